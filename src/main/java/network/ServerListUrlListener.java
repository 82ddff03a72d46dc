package network;

import com.android.volley.Response;

import ads.ConfigManager;

// Answer of the server-info request: ServerConfigHandler reads the servers from cachedUrl once the
// request has finished. The constructor arguments are not kept.
public final class ServerListUrlListener implements Response.Listener<String> {
    public ServerListUrlListener(String url, int attempt) {
    }

    @Override
    public final void onResponse(String response) {
        ConfigManager.cachedUrl = ConfigFileListener.plain(response);
    }
}
