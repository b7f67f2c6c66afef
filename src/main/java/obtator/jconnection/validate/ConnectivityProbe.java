/*
 * Contract for a connectivity check that reports status changes to one listener and can be
 * destroyed.
 */
package obtator.jconnection.validate;

import obtator.trader.common.DerivativeManagerHolder;

public interface ConnectivityProbe extends DerivativeManagerHolder {
    void setListener(INetworkConnectivityAcceptor listener);

    @Override
    void destroy();
}
