/*
 * Applies each font change announced for the main toolbar font type to the toolbar's single
 * button.
 */
package jclient.readonly;

import java.awt.Font;

import jclient.FontListener;

class ToolbarFontListener implements FontListener {
	final ReadOnlyToolbar toolbar;

	ToolbarFontListener(ReadOnlyToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onFontChanged(Font font) {
		ReadOnlyToolbar.buttonOf(this.toolbar).setFont(font);
	}
}
