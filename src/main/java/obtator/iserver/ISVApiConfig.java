package obtator.iserver;

/**
 * Definitions of the ISV programming interface.
 */
public final class ISVApiConfig {
    /**
     * What an ISV token is for: published for another application, or used to log in.
     */
    public enum IsvLoginType {
        ISV_TOKEN_PUBLISH,
        ISV_TOKEN_LOGIN
    }

    private ISVApiConfig() {
    }
}
