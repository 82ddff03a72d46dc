// Stand-in for Google Mobile Ads' InitializationStatus (renamed sdkinit.StatusReport).
package sdkinit;

public class StatusReport {
}
