package ads;

import java.util.HashMap;
import java.util.Map;

public class AuthRequest extends p2.j_2{
    public AuthRequest(int method, String url, o2.p_2.b_2 listener, o2.p_2.a_2 errorListener){
        super(method,url,listener,errorListener);
    }
    
    @Override
    public String h(){
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
    
    @Override
    public Map<String,String> j(){
        Map<String, String> params = new HashMap<>();
        params.put("auth","????");
        return params;
    }
}
