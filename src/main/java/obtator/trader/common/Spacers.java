package obtator.trader.common;

import java.awt.Component;

import javax.swing.Box;

/**
 * Gaps between the components of a form.
 */
public final class Spacers {
    private Spacers() {
    }

    /** The gap between two buttons of a row. */
    public static Component buttonGap() {
        return Box.createHorizontalStrut(TraderUiUtils.mediumGap.width);
    }
}
