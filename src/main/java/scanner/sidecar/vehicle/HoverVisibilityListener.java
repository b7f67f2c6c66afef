/*
 * Mouse listener that makes the given IconButton visible while the pointer is over the component
 * it is attached to, and hides it again when the pointer leaves.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hover button while the mouse is over the component.
 */
class HoverVisibilityListener extends MouseAdapter {
    final IconButton hoverPanel;
    final ScannerTemplateListPanel owner;

	HoverVisibilityListener(ScannerTemplateListPanel owner, IconButton hoverPanel) {
		this.owner = owner;
		this.hoverPanel = hoverPanel;
	}

	@Override
	public void mouseEntered(final MouseEvent ev) {
        hoverPanel.setVisible(true);
    }

	@Override
	public void mouseExited(final MouseEvent ev) {
        hoverPanel.setVisible(false);
    }
}
