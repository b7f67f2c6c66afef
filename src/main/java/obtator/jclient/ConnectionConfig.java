package obtator.jclient;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * The html message panel of the login window, such as the second-factor ad.
 */
public class ConnectionConfig extends HtmlMessagePanel {
    public ConnectionConfig(String html, Border iconBorder, JComponent parent) {
        super(html, iconBorder, parent);
    }
}
