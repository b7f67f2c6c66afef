/*
 * Button that switches between two states with matching icons and tooltips. It starts untoggled. A
 * listener registered in the constructor changes the state and refreshes the look through the
 * package-level static accessors.
 */
package trader.common;

import javax.swing.JButton;

import trader.action.ActionHandler;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ToggleTagButton extends JButton {
	private boolean		toggled;
	private ActionTag	primaryTag;
	private ActionTag	secondaryTag;

	public ToggleTagButton(ActionHandler action, ActionTag primaryTag, ActionTag secondaryTag) {
		super(action);
		this.primaryTag = primaryTag;
		this.secondaryTag = secondaryTag;
		// The listener is added before the first appearance update, so the button is wired from
		// the start.
		addActionListener(new ToggleTagListener(this));
		this.toggled = false;
		updateAppearance();
		setName(TimeTagLabels.TOGGLE.getText());
	}

	private void updateAppearance() {
		// Both the normal and the rollover icon follow the state.
		setIcon(this.toggled ? ActionKeys.TOGGLED_ICON.getIcon() : ActionKeys.UNTOGGLED_ICON.getIcon());
		setRolloverIcon(this.toggled ? ActionKeys.TOGGLED_ROLLOVER_ICON.getIcon() : ActionKeys.UNTOGGLED_ROLLOVER_ICON.getIcon());
		String tipKey;
		// The secondary tag's text is the tooltip while toggled, and the primary tag's text
		// otherwise.
		if (this.toggled)
			tipKey = this.secondaryTag.getText();
		else
			tipKey = this.primaryTag.getText();
		setToolTipText(tipKey);
	}

	// Access for the action listener in this package.
	static boolean setToggled(ToggleTagButton button, boolean toggled) {
		// Does not repaint; refreshAppearance must be called to show the change. The argument is
		// returned unchanged.
		button.toggled = toggled;
		return toggled;
	}

	static boolean isToggled(ToggleTagButton button) {
		return button.toggled;
	}

	static void refreshAppearance(ToggleTagButton button) {
		button.updateAppearance();
	}
}
