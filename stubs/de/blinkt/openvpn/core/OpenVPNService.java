// Stand-in for the OpenVPN library's service (the device's VPN): no tunnel is built. start() walks the
// status I through WAIT, AUTH and CONNECTED on the main looper; stop() returns it to NOPROCESS.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class OpenVPNService extends Service {
    public static String I = "NOPROCESS";
    public static StateListener listener;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface StateListener {
        void updateState(String state);
    }

    public static void setState(String state) {
        I = state;
        if (listener != null) listener.updateState(state);
    }

    public static void start(Context context, String config, String username, String password) {
        handler.removeCallbacksAndMessages(null);
        String[] states = {"WAIT", "AUTH", "CONNECTED"};
        for (int n = 0; n < states.length; n++) {
            String state = states[n];
            handler.postDelayed(() -> setState(state), 500L * n);
        }
    }

    public static void stop() {
        handler.removeCallbacksAndMessages(null);
        setState("NOPROCESS");
    }

    public String s4(Object a, int b, String c) {
        return c;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
