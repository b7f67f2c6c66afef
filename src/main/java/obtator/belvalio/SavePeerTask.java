/*
 * Gets the peer for the given server from PeerLookup, writes it as "host:port" to
 * Communication/Peer in the active profile's settings, logs it and saves. The load result is not
 * checked, and the write happens whatever LoginSessionHolder.saveCounter holds.
 */
package obtator.belvalio;

import obtator.jconnection.PeerLookup;
import obtator.jconnection.ServerInfo;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

final class SavePeerTask implements Runnable {

	final ServerInfo client;

	SavePeerTask(ServerInfo client) {
		this.client = client;
	}

	public void run() {
		boolean r = LoginSessionHolder.saveCounter == 0;

		// remember the peer with which we connect
		final String sConnectionProfileKey = SettingsStore
				.getProfileKey();
		SettingsStore connectionProfileKey = new SettingsStore();
		connectionProfileKey.load(sConnectionProfileKey);

		final SettingEntry settingPeer = new SettingEntry(connectionProfileKey,
				"Communication", "Peer", (String) null);

		ServerInfo peer = PeerLookup.getPeer(client);
		// For example host h1 and port 4001 give "h1:4001".
		final String sPeer = peer.getHost() + ":" + peer.getPort();
		settingPeer.setString(sPeer);
		Logging.logInfo("Saved peer:" + sPeer);

		SettingsStore.save(connectionProfileKey, sConnectionProfileKey);
		if( !r ) {
			++ExceptionCauses.counter;
		}
	}
}
