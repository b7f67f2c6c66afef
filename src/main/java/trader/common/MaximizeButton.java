/*
 * Icon-only Swing button that runs the given action, styled through FontUtil.
 */
package trader.common;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

import veldaren.plaf.FlatButtonUI;
import trader.action.ActionHandler;
import trader.common.tag.ActionTag;

/**
 * Button to maximize windows. It's just an iconfied button with no text.
 */
public class MaximizeButton extends JButton {
	public MaximizeButton(ActionHandler action, ActionTag tag) {
		// The tag's text becomes the tooltip.
		this(action, tag.getText());
	}

	public MaximizeButton(ActionHandler action, String toolTip) {
		super(action);
		// The flat UI is installed before the icon and style are applied.
		setUI((ButtonUI) FlatButtonUI.createUI(this));
		// Clears any label the action supplied, leaving only the icon.
		setText(null);
		refreshIcon();
		setToolTipText(toolTip);
		FontUtil.styleButton(this);
	}

	public void refreshIcon() {
		// Reads the icon pair from the current UIManager entry, so calling this again picks up a
		// changed entry; the entry must be an IconPair.
		IconPair icon = (IconPair) UIManager.get("InternalFrame.maximizeImage");
		setIcon(icon.getIcon());
		setRolloverIcon(icon.getRolloverIcon());
	}
}
