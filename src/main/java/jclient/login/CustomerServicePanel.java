package jclient.login;

import java.awt.GridLayout;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The customer service links of the login window: a button per link opens its page.
 */
public class CustomerServicePanel extends JPanel {
    private static final long serialVersionUID = 1L;

    /**
     * @param links the text of each button and the page it opens, in order
     */
    public CustomerServicePanel(Map<String, String> links) {
        super(new GridLayout(0, 1));
        for (Map.Entry<String, String> link : links.entrySet()) {
            add(new TraderActionItem(this, link.getKey(), link.getValue()).createButton());
        }
    }
}
