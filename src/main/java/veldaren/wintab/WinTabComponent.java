package veldaren.wintab;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A component shown in a window tab.
 */
public class WinTabComponent extends JPanel {

    public WinTabComponent(LayoutManager layout) {
        super(layout);
        setOpaque(false);
    }
}
