/*
 * Action listener that forwards a click to the sidecar holder's current content, switching it to
 * the library view; the click is ignored when that content is not a SidecarPanelBase.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.sidecar.TitledSidecarPanel;

class SwitchToLibraryListener implements ActionListener {
	SwitchToLibraryListener(BacktestingToolSidecar btSidecarPanel) {
		owner = btSidecarPanel;
	}

	final BacktestingToolSidecar owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		final TitledSidecarPanel sidecar = owner.getHolder().getContent();
		if (!(sidecar instanceof SidecarPanelBase))
			return;
		final SidecarPanelBase sp = (SidecarPanelBase) sidecar;
		sp.onSwitchToLibraryClick();

	}
}
