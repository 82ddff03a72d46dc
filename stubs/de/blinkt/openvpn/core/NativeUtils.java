// Stand-in for the OpenVPN library's native loader: there is no native library here.
package de.blinkt.openvpn.core;

public class NativeUtils {
    public static String getjniloader() {
        return "";
    }
}
