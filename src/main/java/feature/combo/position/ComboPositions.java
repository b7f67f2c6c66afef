package feature.combo.position;

import java.util.Collection;

import jclient.Contract2;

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
    public static boolean isBackout(Contract2 combo, Object legs) {
        if (!Contract2.isCombo(combo) || legs == null) {
            return false;
        }
        return !(legs instanceof Collection) || !((Collection<?>) legs).isEmpty();
    }
}
