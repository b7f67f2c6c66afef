/*
 * Holds at most one GatewayBridge in a public static field and answers null and mode checks about
 * it.
 */
package obtator.ibgconnect;

public class GatewayBridgeRegistry {
    public static GatewayBridge bridge = null;
    public static int flags;

    public static boolean hasBridge() {
        return bridge != null;
    }

    public static boolean noBridge() {
        return bridge == null;
    }

    /**
     * True only when a bridge is set and its mode is INPROCESS; with no bridge it returns false
     * instead of throwing.
     */
    public static boolean isInProcess() {
        return (bridge == null || bridge.getMode() != BaseGatewayBridge.GatewayMode.INPROCESS) ? false : true;
    }

    protected GatewayBridgeRegistry() {
    }
}
