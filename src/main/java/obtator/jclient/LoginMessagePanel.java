package obtator.jclient;

import java.awt.Color;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * The html message panel of the login window, such as the second-factor ad, on its own
 * background.
 */
public class LoginMessagePanel extends HtmlMessagePanel {
    public LoginMessagePanel(String html, Border iconBorder, Color background) {
        super(html, iconBorder, new JSeparator(SwingConstants.HORIZONTAL));
        setBackground(background);
    }
}
