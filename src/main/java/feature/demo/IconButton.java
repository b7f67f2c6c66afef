/*
 * A borderless, unfilled, non-focusable launcher button with rounded styling that shows only the
 * icon from an IconProvider; DemoPopupDialog uses it for its close cross. Its preferred size is
 * exactly the icon's size, so the UI and insets add no padding. Without an icon it falls back to
 * the normal button size.
 */
package feature.demo;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;

import trader.common.IconProvider;

import obtator.veldaren.LauncherButton;
import obtator.veldaren.plaf.LauncherRoundedButtonUI;
import obtator.trader.action.BaseAction;

@SuppressWarnings("javadoc")
class IconButton extends LauncherButton {

    final DemoPopupDialog owner;

    @SuppressWarnings("hiding")
    public IconButton(DemoPopupDialog owner, BaseAction action, IconProvider iconProvider) {
        super(action);

        this.owner = owner;

        setUI(LauncherRoundedButtonUI.createUI(this));
        Icon icon = iconProvider.icon();
        setIcon(icon);
        setAlignmentX(Component.LEFT_ALIGNMENT);
        setAlignmentY(Component.TOP_ALIGNMENT);
        setContentAreaFilled(false);
        // Because the button is not focusable, clicking it does not take keyboard focus from the
        // popup's other buttons.
        setFocusable(false);
        setBorderPainted(false);
        LauncherRoundedButtonUI.setRounded(this, true);
    }

    @Override
    public Dimension getPreferredSize() {
        final Icon icon = getIcon();
        // A 16x16 icon, for example, gives a 16x16 preferred size whatever the border or UI would
        // otherwise add.
        return icon != null ? new Dimension(icon.getIconWidth(), icon.getIconHeight()) : super.getPreferredSize();
    }
}
