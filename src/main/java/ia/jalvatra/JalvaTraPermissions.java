package ia.jalvatra;

/**
 * Whether the risk engine may value a contract: it may when the contract has risk information.
 */
public final class JalvaTraPermissions {
    private JalvaTraPermissions() {
    }

    public static boolean hasAccess(Object riskInfo) {
        return riskInfo != null;
    }
}
