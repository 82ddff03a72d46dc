/*
 * Handles the confirm button of the disconnect dialog. It closes the dialog and may preload a
 * disconnect interstitial. Then it either stops the VPN at once, or shows a blocking
 * "Disconnecting..." dialog and leaves the stop to a MainActivityRunnable posted 10 seconds later.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.zenredex.app.activity.MainActivity;

import ads.AdLimits;
import ads.InterstitialAds;
import ads.ConfigManager;
import ads.ProgressAdCallback;

@SuppressWarnings("ALL")
public final class DisconnectClickListener implements android.view.View.OnClickListener {
    public final AlertDialog dialog;
    public final de.zenredex.app.activity.MainActivity activity;

    public DisconnectClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Preload the interstitial shown after disconnecting, at most once per stored time slot
        InterstitialAds adsManager = ConfigManager.listener;
        // A preload needs three things: the after-exit ad is on, an ad unit id exists, and the
        // stored currentSecLoad3 differs from ConfigManager.getSecond(). Storing that value first
        // makes a second tap with the same value skip the request.
        if (ConfigManager.isAfterExitAdEnabled() && !ConfigManager.getInterstitialDisconnectId(true).isEmpty()
                && ConfigManager.settings.preferences.getInt("currentSecLoad3", 0) != ConfigManager.getSecond()) {
            if (!AdLimits.isLimitReached(2)) {
                ConfigManager.settings.setInt("currentSecLoad3", ConfigManager.getSecond());
                InterstitialAds.speedupLoading = true;
                i4.e_2 adRequest = new i4.e_2(new i4.e_2.a_2());
                q4.a_2.a(adsManager.activity, ConfigManager.getInterstitialDisconnectId(false), adRequest, new ProgressAdCallback(adsManager));
            }
        }
        MainActivity.disconnectDialog = new ProgressDialog(activity);
        MainActivity.disconnectDialog.setCancelable(false);
        MainActivity.disconnectDialog.setMessage("Disconnecting...");
        if (ConfigManager.isAfterExitAdEnabled() && !ConfigManager.getInterstitialDisconnectId(true).isEmpty()) {
            MainActivity.disconnectDialog.show();
            // Action 3 falls to MainActivityRunnable's default branch. After 10000 ms it stops the
            // VPN only if the dialog is still showing. The return keeps stopVpn from running now.
            if (!AdLimits.isLimitReached(2)) {
                new Handler().postDelayed(new MainActivityRunnable(activity, 3), 10000);
                return;
            } else {
                MainActivity.disconnectDialog.dismiss();
            }
        }
        activity.stopVpn();
    }
}
