// Stand-in for Google Mobile Ads' internal client API (obfuscated name app.bridge.vk).
package app.bridge;

public class vk {
}
