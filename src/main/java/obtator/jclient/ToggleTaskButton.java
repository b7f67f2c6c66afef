package obtator.jclient;

import javax.swing.JToggleButton;

import obtator.trader.common.AppIcons;
import obtator.trader.common.ButtonStyles;
import obtator.trader.common.tag.TagText;

/**
 * A flat toggle button that hands its runnable to its action listener and
 * shows a tooltip matching its selection state.
 */
public class ToggleTaskButton extends JToggleButton {
    public ToggleTaskButton(Runnable runnable) {
        ButtonStyles.makeFlat(this);

        setIcon(AppIcons.TOGGLE_OFF.getIcon());
        setRolloverIcon(AppIcons.TOGGLE_OFF.getIcon());

        setSelectedIcon(AppIcons.TOGGLE_ON.getIcon());
        setRolloverSelectedIcon(AppIcons.TOGGLE_ON.getIcon());

        // The listener receives both this button and the runnable.
        addActionListener(new RunThenHideListener(this, runnable));

        // Starts unselected with a matching tooltip, and nothing in this class calls updateTooltip
        // again when the selection changes.
        setSelected(false);
        updateTooltip();
    }

    void updateTooltip() {
        setToolTipText((isSelected() ? TagText.SELECTED_TOOLTIP : TagText.UNSELECTED_TOOLTIP).getText());
    }
}
