package feature.configure.data_holders.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JColorChooser;
import javax.swing.JComponent;

import ji18n.Language;

/**
 * A pair of colours, the primary one drawn on the secondary one, shown as a small swatch; the
 * static pickers let the user choose a colour.
 */
public class ColorSwatch extends JComponent {

    private static final long serialVersionUID = 1L;

    private final Color primaryColor;
    private final Color secondaryColor;

    public ColorSwatch(Color primaryColor, Color secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        setPreferredSize(new Dimension(32, 16));
    }

    public Color getPrimaryColor() {
        return primaryColor;
    }

    public Color getSecondaryColor() {
        return secondaryColor;
    }

    /** The colour drawn in front: the primary one. */
    public Color getForegroundColor() {
        return primaryColor;
    }

    /** The colour drawn behind: the secondary one. */
    public Color getBackgroundColor() {
        return secondaryColor;
    }

    @Override
    protected void paintComponent(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        if (secondaryColor != null) {
            g.setColor(secondaryColor);
            g.fillRect(0, 0, w, h);
        }
        if (primaryColor != null) {
            g.setColor(primaryColor);
            g.fillRect(w / 4, h / 4, w / 2, h / 2);
        }
    }

    /** Lets the user pick a colour, starting from the given one; cancelling keeps it. */
    public static Color pickColor(Component parent, Color initial) {
        Color chosen = JColorChooser.showDialog(parent, Language.get("Choose_color"), initial);
        return chosen != null ? chosen : initial;
    }

    public static Color choose(Component parent, Color initial) {
        return pickColor(parent, initial);
    }
}
