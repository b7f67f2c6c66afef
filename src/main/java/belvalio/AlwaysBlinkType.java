/*
 * Trade blink type whose isActive is false only when the execution monitor is enabled, not primary
 * and suppressed, and true in every other case; readResolve keeps the one shared instance.
 */
package belvalio;

import jclient.AppClient;

import talrenex.ExecutionMonitor;

final class AlwaysBlinkType extends TradeBlinkType {
    @Override
    public boolean isActive() {
        ExecutionMonitor exec = AppClient.instance().getExecutionMonitor();
        boolean active = exec.isEnabled();

        if (active) {
            active = exec.isPrimary();
            if (!active) {
                // Only a suppressed monitor turns blinking off here.
                active = exec.isSuppressed();
                if (active) {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return true;
    }
    
    /**
     * Keeps the shared instance when this object is deserialized.
     */
    Object readResolve() {
        return TradeBlinkType.ALWAYS;
    }
    
    AlwaysBlinkType() {
        super("Trade_Blink_Always");
    }
}
