package ads;

// Hides nothing: decode returns its argument unchanged.
public class AdsHolder {
    public String decode(String text) {
        return text;
    }
}
