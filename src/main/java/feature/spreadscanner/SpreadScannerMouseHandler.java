/*
 * Mouse listener with no overridden handlers that keeps a reference to its owning
 * MessageOverlayPane.
 */
package feature.spreadscanner;

import java.awt.event.MouseAdapter;

class SpreadScannerMouseHandler extends MouseAdapter {
	SpreadScannerMouseHandler(MessageOverlayPane owner) {
		this.owner = owner;
	}

	final MessageOverlayPane owner;
}
