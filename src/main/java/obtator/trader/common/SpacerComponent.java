package obtator.trader.common;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * An empty component that keeps the form's standard gap and grows with the space left.
 */
class SpacerComponent extends JComponent {
    SpacerComponent() {
        setOpaque(false);
        setMinimumSize(TraderUiUtils.mediumGap);
        setPreferredSize(TraderUiUtils.mediumGap);
        setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
    }
}
