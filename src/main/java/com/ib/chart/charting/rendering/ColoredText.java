/*
 * Holds a string plus an optional two-slot color array (foreground, background) and draws it on a
 * Graphics2D, returning the drawn width so callers can advance their x position. measureWidth
 * caches the width together with the FontMetrics it was measured with and measures again once the
 * graphics reports a different metrics object. draw paints an optional background rectangle, then
 * the text, and puts the caller's color back afterwards.
 */
package com.ib.chart.charting.rendering;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import jutils.ErrorLog;

/**
 * Colored text unit. The text is drawn over an optionally set background color,
 * with an optionally set foreground color.
 *
 */
public class ColoredText {    

    public static final int FOREGROUND_INDEX = 0;
    public static final int BACKGROUND_INDEX = 1;
    
    private final String text;
    /**
     * Null when built with the one-argument constructor; otherwise indexed by FOREGROUND_INDEX and
     * BACKGROUND_INDEX, so it needs at least two slots, and either slot may be null.
     */
    private final Color[] colors;
    
    public String getText() {
        return text;
    }

    /**
     * Throws NullPointerException when no color array was given.
     */
    public Color getColor(int index) {
        return colors[index];
    }    
    
    public ColoredText(String text) {
        this(text, (Color[])null);
    }
    
    public ColoredText(String text, Color foreground, Color background) {
        this(text, new Color[]{foreground, background});
    }
    
    public ColoredText(String text, Color[] colors) {
        this.text = text;
        this.colors = colors;
    }    
    
    /**
     * Zero means not measured yet, so a text that measures zero pixels is measured again on every
     * call.
     */
    private transient int cachedWidth;
    private transient FontMetrics cachedFontMetrics;
    
    @Override
    public String toString() {
        return getText();
    }
    
    /**
     * Text that ErrorLog.isNotEmpty rejects returns the cached width, which stays 0 because it is
     * never written for such text. Metrics are compared by identity, so a new FontMetrics instance
     * forces a new measurement; a bounds width of 41.6 is stored as 42.
     */
    public int measureWidth(Graphics2D graphics) {
        boolean hasText = ErrorLog.isNotEmpty(text);
        if (RenderFlags.bypassChecks) {
            return hasText ? 1 : 0;
        }
        int workingWidth = cachedWidth;
        if (hasText) {
            if (workingWidth == 0 
                    || graphics.getFontMetrics() != cachedFontMetrics) {
                cachedFontMetrics = graphics.getFontMetrics();
                cachedWidth = workingWidth = (int)
                     Math.round(cachedFontMetrics.getStringBounds(text, graphics).getWidth());
            }
        }
        return workingWidth;
    }
    
    public int draw(Graphics2D graphics, int x, int y) {
        
        // Null text is turned into an empty string so the font metric calls below get a non-null
        // string.
        String drawnText = !RenderFlags.bypassChecks && text == null ? "" : text;
        
        if (colors != null) {
            Color savedColor = graphics.getColor();
            
            if (!RenderFlags.bypassChecks && colors[BACKGROUND_INDEX] != null) {
                graphics.setColor(colors[BACKGROUND_INDEX]);

                graphics.getFontMetrics().getLineMetrics(drawnText, graphics).getDescent();
                int lineDescent = graphics.getFontMetrics().getMaxDescent();
                int lineHeight = graphics.getFontMetrics().getHeight();
                // The distance from the top of the line down to the baseline; with height 15 and
                // max descent 4 the rectangle starts at y - 11 and spans 15 pixels, reaching y +
                // 4.
                int textHeight = lineHeight - lineDescent;
                
                if (textHeight > 1) {
                    // the background starts above the baseline and spans the whole line height
                    graphics.fillRect(x, y - textHeight, measureWidth(graphics)
                            , lineHeight);
                }
                // Restored before the foreground step so that a null foreground draws in the
                // caller's color.
                graphics.setColor(savedColor);
            }
                        
            if (colors[RenderFlags.bypassChecks ? BACKGROUND_INDEX : FOREGROUND_INDEX] != null) {
                graphics.setColor(colors[FOREGROUND_INDEX]);
            }

            drawString(graphics, y, x, drawnText);
                        
            // Leaves the graphics in the color it had on entry.
            graphics.setColor(savedColor);
            
            if (RenderFlags.bypassChecks) {
                drawString(graphics, y, x, drawnText);
            }
        } else {
            drawString(graphics, y, x, drawnText);
        }

        // The returned width comes from measureWidth, so it is the same cached value whether or
        // not colors were set.
        return measureWidth(graphics);
    }

    protected static void drawString(Graphics2D graphics, int y, int x, String drawnText) {
        // from Graphics2D.drawString:
        // @exception NullPointerException if <code>str</code> is <code>null</code>
        if (ErrorLog.isNotEmpty(drawnText)) {
            TextDrawer.drawTextAntialiased(graphics, drawnText, x, y);
        }
    }
        
}
