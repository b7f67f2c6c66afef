package elradex;

import talrenex.PositionChange;

/**
 * Receives position updates of accounts.
 */
public interface PositionListener {

    default void onPositionChanged(Decimals position) {
    }

    default void onPositionChange(PositionChange positionChange) {
    }
}
