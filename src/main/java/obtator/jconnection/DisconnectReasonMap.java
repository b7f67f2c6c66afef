/*
 * Maps DisconnectReason constants to small fixed indexes, from 1 to 4, through their ordinals.
 * Constants not listed stay 0.
 */
package obtator.jconnection;

class DisconnectReasonMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index.
     */
    static final int[] reasonIndex =
        new int[DisconnectReason.values().length];

    static {
        // Each entry has its own catch, so a constant that can't be resolved at run time leaves
        // only its slot at 0 and the other entries are still filled.
        try {
            reasonIndex[DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET
                            .ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            reasonIndex[DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE
                            .ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            reasonIndex[DisconnectReason.DISCONNECT_AUTHORIZATION_FAILED
                            .ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            reasonIndex[DisconnectReason.DISCONNECT_CCP_CONNECTION_REQUIRED
                            .ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
