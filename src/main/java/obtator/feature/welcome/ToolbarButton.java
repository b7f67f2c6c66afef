package obtator.feature.welcome;

import javax.swing.Action;
import javax.swing.JButton;

import obtator.trader.common.Icons;

/**
 * A flat icon button of the splash window's toolbar.
 */
class ToolbarButton extends JButton {
    final SplashFrame splash;

    ToolbarButton(SplashFrame splash, Action action, Icons.Entry icon) {
        super(action);
        this.splash = splash;
        setIcon(icon.getIcon());
        setText(null);
        setFocusable(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setOpaque(false);
    }
}
