package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Draws chart text.
 */
public final class TextDrawer {

    private TextDrawer() {
    }

    /**
     * Draws the text with its baseline at y, antialiased whatever the graphics' own setting; that
     * setting is restored afterwards.
     */
    public static void drawTextAntialiased(Graphics2D graphics, String text, int x, int y) {
        Object hint = graphics.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.drawString(text, x, y);
        if (hint != null)
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, hint);
    }
}
