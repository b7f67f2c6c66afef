/*
 * Toggle menu item wrapping a Swing menu item; it shows as checked exactly when
 * AppFlags.isDisabled returns false, and it keeps its news menu owner.
 */
package pelbetec;

import javax.swing.JMenuItem;

import feature.rss.AppFlags;

import veldaren.MenuItemToggle;

class CheckableMenuItem extends MenuItemToggle {

	CheckableMenuItem(NewsMenu payloadManuItem, JMenuItem item) {
		super(item);
		this.owner = payloadManuItem;
	}
	@Override
	public boolean isChecked() {
		return !AppFlags.isDisabled();
	}
	
	final NewsMenu owner;
}
