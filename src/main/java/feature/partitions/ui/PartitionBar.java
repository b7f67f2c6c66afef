package feature.partitions.ui;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JPanel;

import jutils.ErrorLog;

/**
 * The bar of a partition page: the strip that holds the page's partition controls.
 */
public class PartitionBar extends JPanel {
    private static final long serialVersionUID = 1L;

    public PartitionBar() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
    }

    /** Draws the bar and all that it holds in the font from now on. */
    public void applyFont(Font font) {
        ErrorLog.applyFont(font, this);
        revalidate();
        repaint();
    }
}
