// Stand-in for Google Mobile Ads' AdError (obfuscated name i4.a_2): a full-screen ad failed to show.
package i4;

public class a_2 {
}
