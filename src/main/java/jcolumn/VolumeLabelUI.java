/*
 * Label UI that draws volume text in two parts. The text before the marker uses the label's normal
 * font, and the tail from the marker onward uses a smaller, dimmed and raised font that ends where
 * the full-size string would end. Text that is empty or has no marker uses the basic label
 * painting.
 */
package jcolumn;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

class VolumeLabelUI extends BasicLabelUI {
    final DoubleSourceVolumeColumn.VolumeTextRenderer renderer;
    private static final double SMALL_SCALE = 0.65;

    @Override
    protected void paintEnabledText(JLabel jlabel, Graphics graphics,
                                    String text, int textX, int textY) {
        int result = Column.flowFlag;
        if (result == 0) {
            // When Column.flowFlag is zero, only non-empty text that contains the marker takes the
            // split path.
            if (!jutils.ErrorLog.isEmpty(text) && text.indexOf("") >= 0) {
                paintSplit(jlabel, graphics, text, textX, textY);
                return;
            }
            super.paintEnabledText
                    (jlabel, graphics, text, textX, textY);
        }
        if (result == 0)
            return;
        paintSplit(jlabel, graphics, text, textX, textY);
    }

    // Draws the tail after the marker in a smaller, raised font.
    private void paintSplit(JLabel jlabel, Graphics graphics, String text,
                            int textX, int textY) {
        // Sets the label's foreground color explicitly, because TextPainter draws with the current
        // color of the Graphics.
        graphics.setColor(jlabel.getForeground());
        FontMetrics fontmetrics = graphics.getFontMetrics();
        int fullWidth = fontmetrics.stringWidth(text);
        int splitIndex = text.indexOf("");
        // Both widths are measured in the full-size font, before the font is changed below.
        int tailWidth = fontmetrics.stringWidth(text.substring(splitIndex));
        if (Column.flowFlag == 0) {
            obtator.veldaren.plaf.TextPainter.drawString
                    (graphics, text.substring(0, splitIndex), textX, textY);
            // When the marker is at the very end of the text, there is no tail to draw.
            if (splitIndex >= text.length())
                return;
        }
        Font font = graphics.getFont();
        // For example, a 12-point font gives a tail size of (int) (12 * 0.65) = 7.
        graphics.setFont(new Font(font.getName(), font.getStyle(),
                                  (int) (font.getSize() * 0.65)));
        graphics.setColor(obtator.jutils.ColorUtils.dimmed(graphics.getColor()));
        // The tail starts at textX + fullWidth - tailWidth, so its right edge matches the
        // full-size string. The baseline moves up by 0.35 of the font size; with size 12 and textY
        // 20, y = (int) (20 - 4.2) = 15.
        obtator.veldaren.plaf.TextPainter.drawString(graphics, text.substring(splitIndex),
                                    textX + fullWidth - tailWidth,
                                    (int) (textY
                                           - font.getSize() * 0.35));
    }

    private VolumeLabelUI
    (DoubleSourceVolumeColumn.VolumeTextRenderer volumetextrenderer) {
        renderer = volumetextrenderer;
    }

    VolumeLabelUI(DoubleSourceVolumeColumn.VolumeTextRenderer volumetextrenderer,
                  VolumeUIAccess access) {
        this(volumetextrenderer);
    }
}
