// Stand-in for Google Mobile Ads' internal mediation adapter factory (obfuscated name app.bridge.fw).
package app.bridge;

public class fw {
}
