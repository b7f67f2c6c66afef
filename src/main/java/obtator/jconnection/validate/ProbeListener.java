/*
 * Passes one probe's status reports to the welcome screen's offline flag, on behalf of the
 * NetworkMonitor that created the probe.
 */
package obtator.jconnection.validate;

import obtator.feature.welcome.WelcomeStatus;

class ProbeListener implements INetworkConnectivityAcceptor {

    final ConnectivityProbeImpl probe;

    final NetworkMonitor networkMonitor;

    ProbeListener(NetworkMonitor networkMonitor, ConnectivityProbeImpl probe) {
        this.networkMonitor = networkMonitor;
        this.probe = probe;
    }

    @Override // obtator.jconnection.validate.INetworkConnectivityAcceptor
    public void onStatusChanged(INetworkConnectivityAcceptor.NetworkConnectivityStatus networkConnectivityStatus) {
        // ignore reports from a probe that has since been replaced
        if (NetworkMonitor.getMonitor(this.networkMonitor) == this.probe) {
            // CONNECTION_DOWN sets the offline flag; any other status clears it.
            WelcomeStatus.setOffline(networkConnectivityStatus == INetworkConnectivityAcceptor.NetworkConnectivityStatus.CONNECTION_DOWN);
        }
    }
}
