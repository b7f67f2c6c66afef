/*
 * Swing button delegate that replaces the Metal look with a flat box. update paints a one-pixel
 * gray frame around a white fill, draws a black arrow through ArrowPainter, then lets the
 * inherited paint draw the text and icon. Empty overrides suppress focus and pressed feedback, so
 * the button looks the same in every state.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

import veldaren.plaf.ArrowPainter;

/**
 * Button UI that paints a bordered box with an arrow.
 */
class ArrowButtonUI extends MetalButtonUI {
    /**
     * Paints the bordered background, the arrow and the button content.
     *
     * @param g graphics
     * @param c button component
     */
    @Override
    public void update(final Graphics g, final JComponent c) {
        // The casts require this delegate to be installed on a JButton; any other component throws
        // ClassCastException here.
        paintArrowButton((Graphics2D) g, (JButton) c);
    }

    private void paintArrowButton(final Graphics2D g, final JButton c) {
        g.setPaint(Color.GRAY);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.setPaint(Color.WHITE);
        g.fillRect(1, 1, c.getWidth() - 2, c.getHeight() - 2);
        // The last argument offsets the arrow from the button centre: for a 60-pixel-wide button
        // it is -30 + 18 = -12.
        ArrowPainter.paintArrow(g, new Rectangle(0, 0, c.getWidth(), c.getHeight()), Color.BLACK, new Dimension(ARROW_SIZE, ARROW_HALF_SIZE), -c.getWidth() / 2 + (int) (ARROW_SIZE * 1.5));
        paint(g, c);
    }

    @Override protected void paintFocus(final Graphics g, final AbstractButton b, final Rectangle viewRect, final Rectangle textRect, final Rectangle iconRect) {}

    @Override protected void paintButtonPressed(final Graphics g, final AbstractButton b) {}

    ArrowButtonUI() {}

    private static int ARROW_SIZE = 12;
    /**
     * Computed once when the class loads, giving 6 while ARROW_SIZE is 12.
     */
    private static int ARROW_HALF_SIZE = ARROW_SIZE / 2;
}
