/*
 * Counts down to an automatic reconnect. When time runs out, it switches to another server, or
 * falls back to the backup server or the server list. Each tick marks MainActivity as reconnecting
 * and cancels the timer once connected. Failures are counted per server name in
 * ConfigManager.settings, the same counter MainButtonClickListener uses.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import de.zenredex.app.R;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.activity.ServersListActivityPro;

import ads.ConfigManager;
import connection.ServerConnector;
import security.Obfuscation;
import servers.ServerSelector;

@SuppressWarnings("ALL")
public class ReconnectTimer extends CountDownTimer {

    public final MainActivity activity;

    public ReconnectTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long l) {
        // The countdown text shows only below 9 seconds. For example, 8700 ms left gives 8 and
        // shows "8  to Reconnect", while 9400 gives 9 and leaves the text unchanged.
        long secs = l / 1000;

        activity.isReconnecting = true;
        if (activity.isConnected()) {
            activity.isReconnecting = false;
            // Cancelling stops the ticks, and onFinish then does not run.
            cancel();
        } else if (secs < 9) {
            activity.connectionStatusText.setText(secs  + "  to Reconnect");
        }
    }

    @Override
    public void onFinish() {
        // The reconnect UI is reset even when connected. The method then returns before stopVpn,
        // so a live connection is left alone.
        activity.reconnectCountdownView.setVisibility(View.GONE);
        activity.reconnectLayout.setVisibility(View.GONE);
        activity.reconnectText.setText("RECONNECT");
        activity.isReconnecting = false;
        if (activity.isConnected())
            return;

        try {
            activity.stopVpn();
            String serverName = activity.serverNameText.getText().toString().trim();
            ConfigManager.settings.setInt(serverName, ConfigManager.settings.getInt(serverName) + 1);
            int count = ConfigManager.settings.preferences.getInt(serverName, 0);
            // Example: the first and second timeouts on one server give counts 1 and 2 and switch
            // servers. The third gives 3, tries the backup or opens the list, then resets the
            // count to 0.
            if (count > 2) {
                // region Connect Server Backup
                if (!ServerSelector.getCity().isEmpty()) {
                    String cityName = ServerSelector.getCity();
                    String encodedCity = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), cityName));
                    String hostname = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), ServerSelector.getHostname()));
                    String username = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), ServerSelector.getUsername()));
                    String country = "USA";
                    ServerConnector.connect(activity,encodedCity,country,hostname,username);
                    Toast.makeText(activity, "Connecting to backup Server...", Toast.LENGTH_LONG).show();
                } else {
                    Intent main = new Intent(activity, ServersListActivityPro.class);
                    activity.startActivity(main);
                    activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    Toast.makeText(activity, "Please Select Another Server", Toast.LENGTH_LONG).show();
                }
                // endregion
                ConfigManager.settings.setInt(serverName, 0);
                ConfigManager.applyCountryLimit(true);
            } else {
                Toast.makeText(activity, "Connecting to another Server....", Toast.LENGTH_LONG).show();
                activity.serverSwitcher.switchServer();
                // StartVpnOrFinishRunnable receives this timer and runs 200 ms after switchServer.
                new Handler().postDelayed(new StartVpnOrFinishRunnable(this), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
