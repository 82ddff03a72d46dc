// Stand-in for Google Mobile Ads' internal client singletons (obfuscated name app.bridge.xk); f.b is the client API.
package app.bridge;

public class xk {
    public static final xk f = new xk();
    public final vk b = new vk();
}
