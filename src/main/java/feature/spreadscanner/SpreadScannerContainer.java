package feature.spreadscanner;

import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.SidecarWindow;

/**
 * The content area of a spread scanner's sidecar, in the sidecar's background.
 */
class SpreadScannerContainer extends SidecarContainer {

	private static final long serialVersionUID = 1L;

	SpreadScannerContainer(SpreadScannerSidecarWindow owner, SidecarWindow sidecar) {
		super(sidecar);
		setBackground(owner.getSidecarBackground());
	}
}
