package feature.spreadscanner;

import feature.font.FontType;

import veldaren.sidecar.SidecarBase;
import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarOptions;
import veldaren.sidecar.SidecarSideLocation;

import trader.tab.MultiTabFrame;

/**
 * Places the sidecar of a spread scanner beside its tabbed window, right of it where it fits.
 */
class SpreadScannerSidecarFactory extends SidecarBase {

	SpreadScannerSidecarFactory(MultiTabFrame frame, SpreadScannerContext request) {
		super(frame, null, new SidecarOptions().setFontType(FontType.OPTION_CHAIN));
	}

	@Override
	public SidecarSideLocation[] getSideLocations() {
		return new SidecarSideLocation[] { SidecarSideLocation.RIGHT, SidecarSideLocation.LEFT,
				SidecarSideLocation.BOTTOM, SidecarSideLocation.TOP };
	}

	/** The layout of a new sidecar window. */
	SidecarLayoutBase create() {
		return createState();
	}
}
