/*
 * Server address taken from a region's host and port, which still prints as that region.
 */
package obtator.jclient.login;

import obtator.jconnection.ServerInfo;
import obtator.trader.common.url.ServerRegion;

public class ServerConnection extends ServerInfo {

	private final ServerRegion urlInfo;

	public ServerConnection(ServerRegion urlInfo) {
		super(urlInfo.getHost(), urlInfo.getPort());
		this.urlInfo = urlInfo;
	}

	@Override
	public String toString() {
		return urlInfo.toString();
	}
}
