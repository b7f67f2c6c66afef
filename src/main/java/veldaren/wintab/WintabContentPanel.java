package veldaren.wintab;

import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import jutils.ErrorLog;

/**
 * The panel that shows the content of a wintab tab; it takes the editor font of its tab.
 */
public class WintabContentPanel extends JPanel {

    public WintabContentPanel() {
        super();
    }

    public WintabContentPanel(LayoutManager layout) {
        super(layout);
    }

    /** Sets the font on this panel and everything it holds. */
    public void applyFont(Font font) {
        ErrorLog.applyFont(font, this);
    }
}
