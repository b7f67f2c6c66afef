package feature.combo.position;

import java.util.Collection;

import jclient.Contract;
import jclient.MarketDataContract;

/**
 * Rules for combo positions.
 */
public final class ComboPositions {

    private ComboPositions() {
    }

    /**
     * True when a position in the combo can be backed out of its legs: the contract is a combo and
     * its legs are known.
     */
    public static boolean isBackout(MarketDataContract combo, Object legs) {
        if (!MarketDataContract.isCombo(combo) || legs == null) {
            return false;
        }
        return !(legs instanceof Collection) || !((Collection<?>) legs).isEmpty();
    }

    /** As {@link #isBackout(MarketDataContract, Object)}; a contract without market data is no combo. */
    public static boolean isBackout(Contract combo, Object legs) {
        return combo instanceof MarketDataContract && isBackout((MarketDataContract) combo, legs);
    }
}
