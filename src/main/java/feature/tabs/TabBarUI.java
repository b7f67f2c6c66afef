package feature.tabs;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import jutils.IconKind;

import veldaren.plaf.TabPaneUi;
import veldaren.plaf.blade.TabStripButton;

/**
 * The look of a desktop's tab bar and its buttons: they paint their background only when they
 * are opaque, so the bar's own background shows through. The button of the selected tab gets the
 * selected tab's background, with a marker line along its bottom.
 */
public class TabBarUI extends ComponentUI {
    private static final int MARKER_HEIGHT = 2;

    @Override
    public void update(Graphics g, JComponent c) {
        if (c.isOpaque()) {
            g.setColor(c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        paint(g, c);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        if (!(c instanceof TabStripButton) || !((TabStripButton) c).isSelectedTab())
            return;
        // An inverted bar is dark, so its selected tab takes the darker selection colour.
        g.setColor(((TabStripButton) c).getStrip().isInverted()
                ? IconKind.SELECTION_BACKGROUND
                : TabPaneUi.tabBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        ((Graphics2D) g).setPaint(IconKind.MARKER_PAINT);
        g.fillRect(0, c.getHeight() - MARKER_HEIGHT, c.getWidth(), MARKER_HEIGHT);
    }
}
