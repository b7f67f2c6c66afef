/*
 * On each change of the filter field's text, shows a search icon while the text is empty and a
 * clear icon otherwise.
 */
package scanner.sidecar.vehicle.fields.selector;

import javax.swing.Icon;

import veldaren.ChangeHandler;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.IconButton;

import trader.common.ActionKeys;

/**
 * 根据面板内容更新按钮的Icon
 */
class IconUpdater extends ChangeHandler {
	final IconButton button;
	final SelectorFilterField panel;

	IconUpdater(final SelectorFilterField panel, final IconButton button) {
		super();
		this.panel = panel;
		this.button = button;
	}

	@Override
	public void onChange() {
		final boolean empty = ErrorLog.isEmpty(this.panel.getText());
		final Icon icon = empty ? ActionKeys.SEARCH.getIcon() : ActionKeys.CLEAR.getIcon();
		this.button.setIcon(icon);
		// The same icon is set for the rollover and pressed states, so the button's look does not
		// change on hover or press. The button can take focus only while the field is empty.
		this.button.setRolloverIcon(icon);
		this.button.setPressedIcon(icon);
		this.button.setFocusable(empty);
	}
}
