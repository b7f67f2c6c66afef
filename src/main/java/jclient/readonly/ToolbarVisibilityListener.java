/*
 * Shows the toolbar while read-only mode is active and hides it otherwise, then revalidates so the
 * surrounding layout adjusts.
 */
package jclient.readonly;

import obtator.jclient.readonly.ReadOnlyListener;

class ToolbarVisibilityListener implements ReadOnlyListener {
	final ReadOnlyToolbar toolbar;

	ToolbarVisibilityListener(ReadOnlyToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onReadOnlyChanged(boolean isReadOnlyActive) {
		this.toolbar.setVisible(isReadOnlyActive);
		this.toolbar.revalidate();
	}
}
