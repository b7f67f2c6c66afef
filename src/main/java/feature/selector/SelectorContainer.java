package feature.selector;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The window part that shows the panel of one selector tab at a time.
 */
public class SelectorContainer extends JPanel {
    private static final long serialVersionUID = 1L;

    public SelectorContainer() {
        super(new BorderLayout());
    }

    /**
     * Shows the panel of the tab in place of the panel shown before.
     */
    public void showPanel(SelectorPanelBase tab, JComponent panel) {
        removeAll();
        add(panel, BorderLayout.CENTER);
        setToolTipText(tab.getTitle());
        revalidate();
        repaint();
    }
}
