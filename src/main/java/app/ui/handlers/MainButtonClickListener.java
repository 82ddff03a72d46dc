/*
 * Handles three MainActivity buttons chosen by action: 0 retries a failed connection, 1 connects
 * or asks to disconnect, and any other value shares the app. Retries are tracked by a per-server
 * failure count in ConfigManager.settings, keyed by the server name text, which ReconnectTimer
 * also reads and resets. Connecting starts the VPN, schedules AdClickRunnable and starts a blink
 * animation that repeats until connected. Disconnecting hands off to DisconnectClickListener.
 */
package app.ui.handlers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.blinkt.openvpn.core.OpenVPNService;
import de.zenredex.app.R;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.activity.ServersListActivityPro;

import ads.ConfigManager;
import connection.ServerConnector;
import security.Obfuscation;
import servers.ServerSelector;

@SuppressWarnings("ALL")
public final class MainButtonClickListener implements android.view.View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainButtonClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The reconnect UI is reset and isReconnecting cleared first, so this happens even
                // when the connection is already up and the method returns.
                activity.reconnectCountdownView.setVisibility(View.GONE);
                activity.reconnectLayout.setVisibility(View.GONE);
                activity.reconnectText.setText("RECONNECT");
                activity.isReconnecting = false;
                if (activity.isConnected()) return;
                try {
                    activity.stopVpn();
                    String serverName = activity.serverNameText.getText().toString().trim();
                    // Adds one failure for the server shown on screen; the trimmed name text is
                    // the settings key.
                    ConfigManager.settings.setInt(serverName, ConfigManager.settings.getInt(serverName) + 1);
                    if (!ServerSelector.getCity().isEmpty()) {
                        String cityName = ServerSelector.getCity();
                        String encodedCity = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), cityName));
                        String hostname = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), ServerSelector.getHostname()));
                        String username = String.valueOf(Obfuscation.decode(ConfigManager.connectedActivity.loadConnectionInfo(2), ServerSelector.getUsername()));
                        String country = "USA";
                        ServerConnector.connect(activity,encodedCity,country,hostname,username);
                        Toast.makeText(activity, "Connecting to backup Server...", Toast.LENGTH_LONG).show();
                    } else {
                        int count = ConfigManager.settings.preferences.getInt(serverName, 0);
                        // Example: counts 1 and 2 switch servers. Count 3 resets the key to 0 and
                        // opens ServersListActivityPro, and break leaves the switch.
                        if (count > 2) {
                            ConfigManager.settings.setInt(serverName, 0);
                            Intent main = new Intent(activity, ServersListActivityPro.class);
                            activity.startActivity(main);
                            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                            Toast.makeText(activity, "Please Select Another Server", Toast.LENGTH_LONG).show();
                            break;
                        }

                        Toast.makeText(activity, "Connecting to another Server....", Toast.LENGTH_LONG).show();
                        activity.serverSwitcher.switchServer();
                        // startVpn runs 200 ms after switchServer through DelayedActionRunnable
                        // action 1.
                        new Handler().postDelayed(new DelayedActionRunnable(activity, 1), 200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (!activity.isConnected()) {
                    if (!ConfigManager.isNetworkConnected()) {
                        Toast.makeText(activity, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                    } else if (OpenVPNService.I.equals("WAIT") || OpenVPNService.I.equals("AUTH") || OpenVPNService.I.equals("RECONNECTING")) {
                        activity.stopVpn();
                        activity.showDisconnectedState();
                    } else {
                        activity.connectButtonView.setVisibility(View.INVISIBLE);
                        activity.connectingAnimationView.setVisibility(View.VISIBLE);
                        activity.connectingAnimationView.h();
                        activity.idleStateView.setVisibility(View.GONE);
                        activity.startVpn();
                        // AdClickRunnable runs 1500 ms after startVpn.
                        new Handler().postDelayed(AdClickRunnable.instance, 1500);
                        activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.connectionStatusText, "alpha", 1f, 0.3f);
                        activity.fadeOutAnimator.setDuration(500);
                        activity.fadeInAnimator = ObjectAnimator.ofFloat(activity.connectionStatusText, "alpha", 0.3f, 1f);
                        activity.fadeInAnimator.setDuration(500);
                        activity.blinkAnimatorSet = new AnimatorSet();
                        // Each blink is a 500 ms fade to 0.3 alpha, then a 500 ms fade back.
                        // AnimationLoopListener restarts the set on each end, giving a one-second
                        // cycle while not connected.
                        activity.blinkAnimatorSet.play(activity.fadeInAnimator).after(activity.fadeOutAnimator);
                        activity.blinkAnimatorSet.addListener(new AnimationLoopListener(activity));
                        activity.blinkAnimatorSet.start();
                        activity.findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_connecting);
                        activity.connectionStatusText.setText(R.string.connecting);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    View myView = activity.getLayoutInflater().inflate(R.layout.disconnect, null);
                    builder.setView(myView);
                    LinearLayout btnCancelDisconnect = myView.findViewById(R.id.btn_cancel_disconnect);
                    LinearLayout btnDisconnect = myView.findViewById(R.id.btn_disconnect);
                    AlertDialog dialog = builder.create();
                    // Building the disconnect dialog also stores terms_of_service as true.
                    ConfigManager.settings.setBoolean("terms_of_service",true);
                    btnCancelDisconnect.setOnClickListener(new ViewActionListener(dialog));
                    // The cancel button gets a ViewActionListener holding the dialog. The
                    // disconnect button gets DisconnectClickListener, which dismisses the dialog
                    // first.
                    btnDisconnect.setOnClickListener(new DisconnectClickListener(activity, dialog));
                    try {
                        // Any exception from showing the dialog is printed instead of propagating.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                activity.ShareApp(null);
                break;
        }
    }
}
