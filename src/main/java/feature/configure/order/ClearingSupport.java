package feature.configure.order;

import jfix.InstrumentDetails;

/**
 * Which order defaults offer the clearing choices: those of a single security type; a combo's
 * legs are cleared as their own orders.
 */
final class ClearingSupport {

    private ClearingSupport() {
    }

    static boolean isSupported(InstrumentDetails instrumentDetails) {
        return instrumentDetails != null && instrumentDetails.isSecurityType() && !instrumentDetails.isCombo();
    }
}
