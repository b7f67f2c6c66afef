package obtator.ibgconnect;

/**
 * Base of the bridges that attach the gateway to this process.
 */
public abstract class BaseGatewayBridge implements GatewayBridge {
    /**
     * Whether the gateway runs inside this process or as a program of its own.
     */
    public enum GatewayMode {
        INPROCESS,
        STANDALONE
    }

    private final GatewayMode m_mode;

    protected BaseGatewayBridge(GatewayMode mode) {
        m_mode = mode;
    }

    @Override
    public GatewayMode getMode() {
        return m_mode;
    }
}
