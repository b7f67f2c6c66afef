/*
 * Contract for a gateway bridge: it reports its GatewayMode, exposes its JFrame and can be shut
 * down.
 */
package obtator.ibgconnect;

import javax.swing.JFrame;

public interface GatewayBridge {
    BaseGatewayBridge.GatewayMode getMode();

    JFrame getFrame();

    void shutdown();
}
