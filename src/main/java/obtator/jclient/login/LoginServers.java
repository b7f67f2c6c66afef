package obtator.jclient.login;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import obtator.jconnection.ServerInfo;
import obtator.trader.common.url.ServerRegion;

/**
 * The servers that the login window offers: one per public or WAN region.
 */
public final class LoginServers {
    public static final List<ServerInfo> SERVERS;

    static {
        List<ServerInfo> servers = new ArrayList<ServerInfo>();
        for (ServerRegion region : ServerRegion.PUBLIC_REGIONS) {
            servers.add(new ServerConnection(region));
        }
        for (ServerRegion region : ServerRegion.WAN_REGIONS) {
            servers.add(new ServerConnection(region));
        }
        SERVERS = Collections.unmodifiableList(servers);
    }

    private LoginServers() {
    }
}
