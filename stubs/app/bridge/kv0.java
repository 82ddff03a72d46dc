// Stand-in for Google Mobile Ads' RewardItem (obfuscated name app.bridge.kv0).
package app.bridge;

public class kv0 {
}
