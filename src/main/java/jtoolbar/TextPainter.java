package jtoolbar;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * The text of a toolbar item.
 */
public class TextPainter extends JLabel {
    private static final long serialVersionUID = 1L;

    public TextPainter(String text) {
        super(text);
    }

    /** Draws the text in the font from now on. */
    public void applyFont(Font font) {
        setFont(font);
        revalidate();
        repaint();
    }
}
