/*
 * On every tab change, copies the owner frame's title into the sidecar title panel, with null
 * shown as empty. It then resizes the sidecar to its layout policy's preferred size.
 */
package feature.spreadbuilder.ui;

import veldaren.wintab.WinTabEvent;
import veldaren.wintab.WinTabListener;

import jutils.ClientUtils;

class ResizeListener implements WinTabListener {
	final SpreadBuilderSidecar sidecar;

	ResizeListener(SpreadBuilderSidecar host) {
		this.sidecar = host;
	}

	public void tabChanged(WinTabEvent event) {
		SpreadBuilderSidecar.getTitlePanel(sidecar).setTitle(
				ClientUtils.nullToEmpty(SpreadBuilderSidecar.getWindow(sidecar).getTitle()));
		sidecar.setSize(sidecar.getLayoutPolicy().preferredSize(sidecar));
	}
}
