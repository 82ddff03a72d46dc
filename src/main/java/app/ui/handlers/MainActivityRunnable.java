/*
 * Runs one deferred MainActivity step chosen by action. 0 finishes the splash screen and may
 * refetch server config, 1 resets the traffic counters to the nullmb text, and 2 starts the VPN.
 * Any other value completes a pending disconnect. The steps share state through MainActivity and
 * ConfigManager statics such as disconnectDialog and progressDialog.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import de.zenredex.app.R;
import de.zenredex.app.activity.MainActivity;

import ads.ConfigManager;
import ads.ProgressDismissTask;

@SuppressWarnings("ALL")
public final class MainActivityRunnable implements Runnable {

    public final MainActivity activity;
    public final int action;

    public MainActivityRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                if (activity.splashLoadingView != null && activity.findViewById(R.id.splash_layout).getVisibility() == View.VISIBLE) {
                    activity.splashContentView.setVisibility(View.VISIBLE);
                    activity.splashLoadingView.setVisibility(View.GONE);

                    int fetchInit = ConfigManager.settings.preferences.getInt("checkServerContentIsSuccess", 0);
                    int minute = ConfigManager.getEpochMinute();
                    // Leaving by break also skips applyCountryLimit. For example, a stored minute
                    // of 500 suppresses the fetch at minutes 500 and 501 but not at 502.
                    if (fetchInit == minute || fetchInit + 1 == minute) {
                        // server content was checked in the current or previous minute
                        break;
                    }
                    // processFiles stores the day number and hour of day, and a new value triggers one
                    // fetch each hour.
                    if (ConfigManager.settings.preferences.getInt("processFiles", 0) != ConfigManager.getEpochDay() * 100 + ConfigManager.getHour()) {
                        // Example: day 19000 at hour 7 gives 1900007. The key is written before
                        // the fetch, so a repeat within that hour does nothing.
                        ConfigManager.settings.setInt("processFiles", ConfigManager.getEpochDay() * 100 + ConfigManager.getHour());
                   
                        if (ConfigManager.progressDialog == null)
                            ConfigManager.progressDialog = new ProgressDialog(MainActivity.current);
                        ConfigManager.progressDialog.setMessage("Loading servers...");
                        ConfigManager.progressDialog.setCancelable(false);
                        ConfigManager.progressDialog.show();
                        // ProgressDismissTask.instance runs 10000 ms later, regardless of how long
                        // fetchConfig takes.
                        new Handler().postDelayed(ProgressDismissTask.instance, 10000);
                        ConfigManager.fetchConfig("ODFkNWJjMTk0ZThmNDYzM06ubN1pvUaUMFA7r9UGsuBb/x94VcSpfmR5iaQ/cfxLx02+H0iDzHjZIDto7V1mIKBLgk5zyezABXXE3UjjN0CHWYcQoe6HknchsEKera/4", true);
                    }
                    ConfigManager.applyCountryLimit(true);
                }
                break;
            case 1:
                activity.downloadedText.setText(R.string.nullmb);
                activity.uploadedText.setText(R.string.nullmb);
                break;
            case 2:
                activity.startVpn();
                break;
            default:
                // Reached from DisconnectClickListener's delayed post. If the dialog was already
                // dismissed elsewhere, the VPN is not stopped here.
                if (MainActivity.disconnectDialog != null && MainActivity.disconnectDialog.isShowing()) {
                    MainActivity.disconnectDialog.dismiss();
                    activity.stopVpn();
                }
                break;
        }
    }
}
