package feature.spreadbuilder.ui;

import veldaren.wintab.WinTabEvent;
import veldaren.wintab.WinTabListener;

import jutils.ClientUtils;

class ResizeListener implements WinTabListener {
	final SidecarHost sidecar;

	ResizeListener(SidecarHost host) {
		this.sidecar = host;
	}

	/**
	 * The title is set first, with a null title shown as empty, then the sidecar is resized to its
	 * policy's preferred size.
	 */
	public void tabChanged(WinTabEvent event) {
		SidecarHost.getTitlePanel(sidecar).setTitle(
				ClientUtils.nullToEmpty(SidecarHost.getWindow(sidecar).getTitle()));
		sidecar.setSize(sidecar.getLayoutPolicy().preferredSize(sidecar));
	}
}
