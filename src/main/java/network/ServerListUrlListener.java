package network;

import ads.ConfigManager;

// Answer of the server-info request: ServerConfigHandler reads the servers from cachedUrl once the
// request has finished. The constructor arguments are not kept.
public final class ServerListUrlListener implements o2.p_2.b_2 {
    public ServerListUrlListener(String url, int attempt) {
    }

    @Override
    public final void b(Object response) {
        ConfigManager.cachedUrl = ConfigFileListener.plain(response);
    }
}
