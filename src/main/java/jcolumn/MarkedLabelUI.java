/*
 * Label UI for a tick-dot panel. It paints a small dot in place of the label's enabled text, and
 * update defers to the basic label UI.
 */
package jcolumn;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import qmor.tickdot.TickDotLocation;

class MarkedLabelUI extends BasicLabelUI {
    final TickDotPanel markedOwner;

    @Override
    public void update(Graphics graphics, JComponent jcomponent) {
        super.update(graphics, jcomponent);
    }

    // Only the tick dot is painted; the label text itself is not drawn.
    @Override
    protected void paintEnabledText(JLabel jlabel, Graphics graphics,
                                    String text, int textX, int textY) {
        // The dot is drawn only when the panel's tick-dot location is LEFT and its dot color is
        // non-null; with NONE nothing is drawn.
        if (TickDotPanel.getTickDotLocation(markedOwner)
                != TickDotLocation.NONE) {
            int height = jlabel.getHeight();
            int dotSize = 5;
            // This centres the 5-pixel dot vertically; for example, a 21-pixel-high label gives
            // top = (21 - 5) / 2 = 8.
            int top = (height - 5) / 2;
            if (Column.flowFlag == 0) {
                if (TickDotPanel.getTickDotLocation(markedOwner)
                        != TickDotLocation.LEFT)
                    return;
            }
            // The color is read again here and the dot is drawn 2 pixels from the left edge.
            if (TickDotPanel.getTickDotColor(markedOwner) != null)
                qmor.DotPainter.paintDot(graphics,
                            TickDotPanel.getTickDotColor(markedOwner),
                            2, top, dotSize);
        }
    }

    private MarkedLabelUI(TickDotPanel tickdotpanel) {
        markedOwner = tickdotpanel;
    }

    MarkedLabelUI(TickDotPanel tickdotpanel, TickDotUIAccess access) {
        this(tickdotpanel);
    }
}
