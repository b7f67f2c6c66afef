package feature.configure;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * The panel of the configuration dialog that shows one of its pages at a time; each page is added
 * under its label.
 */
public class ConfigurePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final CardLayout pages = new CardLayout();

    public ConfigurePanel() {
        setLayout(pages);
    }

    /** Shows the page added under the label. */
    public void select(String label) {
        pages.show(this, label);
    }
}
