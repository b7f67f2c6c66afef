package obtator.trader.common;

import javax.swing.AbstractButton;

/**
 * Looks of buttons.
 */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    /** Draws only the button's content: no margin, fill, border or focus ring. */
    public static void makeFlat(AbstractButton button) {
        TraderUiUtils.makeFlat(button);
    }
}
