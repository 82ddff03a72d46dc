/*
 * Handles a text response from an IP lookup by parsing it as JSON and showing one field in a
 * TextView. In country mode it reads "Country", stores it under "CountryCode" and compares it with
 * a decrypted reference value. If they differ, it switches the country limit off. Otherwise it
 * reads "IP".
 */
package ads;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;

import security.Obfuscation;

import org.json.JSONObject;

public final class IpCountryResponseCallback implements Response.Listener<String> {
    public final View targetView;
    public final boolean countryMode;

    /**
     * The view must be a TextView, or be null to skip display, because onResponse casts it without
     * a check.
     */
    public IpCountryResponseCallback(boolean countryMode, View targetView) {
        this.countryMode = countryMode;
        this.targetView = targetView;
    }

    @Override
    public final void onResponse(String response) {
        final boolean countryMode = this.countryMode;
        final View targetView = this.targetView;
        String result = "";

        // An empty response leaves the view untouched, so earlier text stays visible.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (countryMode) {
                    // Extract the country name
                    result = jsonResponse.getString("Country");
                    // Save it into settings and verify the "CountryCode"
                    ConfigManager.settings.setString("CountryCode", result);
                    // The stored value is read back from preferences and compared with the
                    // reference decrypted using the key from loadConnectionInfo(1). Any mismatch
                    // calls setCountryLimit(false).
                    if (!ConfigManager.settings.preferences
                            .getString("CountryCode", "")
                            .equals(
                                    String.valueOf(
                                            Obfuscation.decrypt(
                                                    ConfigManager.connectedActivity.loadConnectionInfo(1),
                                                    "ODhkMjk2ZGVlMmQzY2E0Y+wb2KgabLIZBcIIrzl2HS8="
                                            )
                                    )
                            )
                    ) {
                        ConfigManager.setCountryLimit(false);
                    }
                } else {
                    // Extract the IP string
                    result = jsonResponse.getString("IP");
                }
            } catch (Exception e) {
                // After a parse failure the view still gets the text: "" if the field was never
                // read, or the country if only the later steps failed.
                e.printStackTrace();
            }

            // Update the provided TextView with the trimmed result
            if (targetView != null) {
                ((TextView) targetView).setText(result.trim());
            }
        }
    }
}
