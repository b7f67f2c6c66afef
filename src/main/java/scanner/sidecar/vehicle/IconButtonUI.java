/*
 * Metal button delegate for IconButton whose empty overrides stop the focus outline and the
 * pressed-state fill from being painted, leaving the rest of Metal painting unchanged.
 */
package scanner.sidecar.vehicle;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalButtonUI;

class IconButtonUI extends MetalButtonUI {
    final IconButton popup;

    IconButtonUI(IconButton popup) {
        this.popup = popup;
    }

    @Override
    protected void paintFocus(final Graphics g, final AbstractButton b, final Rectangle viewRect, final Rectangle textRect,
                              final Rectangle iconRect) {}

    @Override
    protected void paintButtonPressed(final Graphics g, final AbstractButton b) {}
}
