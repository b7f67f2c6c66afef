package feature.spreadscanner;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import veldaren.sidecar.SidecarController;
import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

import trader.tab.MultiTabFrame;

/**
 * The sidecar of a spread scanner tab: attaching it opens the sidecar window beside the tab's
 * frame, and the tab keeps it until the window closes.
 */
class SpreadScannerSidecarEntry implements SidecarController {

	private final SpreadScannerContext m_request;
	private SpreadScannerSidecarWindow m_window;

	SpreadScannerSidecarEntry(SpreadScannerContext request) {
		m_request = request;
	}

	@Override
	public SidecarWindow getSidecar() {
		return m_window;
	}

	@Override
	public SidecarType getSidecarType() {
		return SidecarType.SPREAD_SCANNER;
	}

	@Override
	public void show() {
		show(false, false);
	}

	@Override
	public void hide(boolean evt) {
		if (m_window != null) {
			m_window.setVisible(false);
		}
	}

	@Override
	public void show(boolean evt, boolean bringToFront) {
		if (m_window != null) {
			m_window.setVisible(true);
			if (bringToFront) {
				m_window.toFront();
			}
		}
	}

	@Override
	public void attach(SidecarType type, Window owner, final SidecarHost host) {
		m_window = new SpreadScannerSidecarWindow((MultiTabFrame) owner, m_request);
		host.sidecarAttached(type, this);
		m_window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				host.sidecarDetached(SpreadScannerSidecarEntry.this);
			}
		});
		m_window.setVisible(true);
	}
}
