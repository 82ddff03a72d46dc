/*
 * Reacts to a finished server-list request for ServerRequester in one of two ways fixed at
 * construction. It either schedules a delayed task and requests again, or stores the free and pro
 * server lists encrypted in private preferences and starts a server load.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import ads.ConfigManager;
import security.Obfuscation;
import de.zenredex.app.activity.ServersListActivityPro;

import java.util.Objects;

/**
 * Told when a server request has finished. kind 0 retries; any other kind saves the current server JSON
 * and starts a fetch task.
 */
public final class ServersCallback implements RequestQueue.RequestFinishedListener<Object> {
    public final int kind;
    public final ServersListActivityPro.ServerRequester owner;

    public ServersCallback(ServersListActivityPro.ServerRequester owner, int tag) {
        this.kind = tag;
        this.owner = owner;
    }

    @Override
    public final void onRequestFinished(Request<Object> request) {
        switch (this.kind) {
            case 0:
                ServersListActivityPro.ServerRequester owner = this.owner;
                Objects.requireNonNull(owner);
                // new Handler() uses the calling thread's looper and throws if that thread has
                // none. The delayed task runs 2000 ms later, while requestServers starts
                // immediately, before it.
                new Handler().postDelayed(new DelayedTaskRunnable(owner), 2000L);
                owner.requestServers();
                return;

            default:
                ServersListActivityPro.ServerRequester owner3 = this.owner;
                Objects.requireNonNull(owner3);
                try {
                    // Both lists are encrypted with the value from
                    // loadConnectionInfo(1). Any failure is logged, and the fetch below still
                    // starts.
                    SharedPreferences.Editor edit = owner3.activity.getSharedPreferences("YXBwX3ZhbHVlcw==", Context.MODE_PRIVATE).edit();
                    // loadConnectionInfo(1) is called separately for each list, once here and
                    // again for the pro list below.
                    String loadConnectionInfo = ConfigManager.connectedActivity.loadConnectionInfo(1);
                    edit.putString("YXBwX2RldGFpbHM=", String.valueOf(Obfuscation.encrypt(loadConnectionInfo, owner3.activity.freeServersJson)));
                    edit.putString("ZmlsZV9kZXRhaWxz", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), owner3.activity.proServersJson)));
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    edit.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // ServerLoader is an inner class, so it is created on the requester's activity
                // instance.
                owner3.activity.new ServerLoader().loadServers();
                return;
        }
    }
}
