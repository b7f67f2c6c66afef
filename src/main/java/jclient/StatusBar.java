package jclient;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The line at the bottom of a main frame that shows the session's status.
 */
public class StatusBar extends JLabel {
    private static final long serialVersionUID = 1L;

    public StatusBar() {
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    }

    /** Shows the current status of the session. */
    public void update() {
        setText(AppContext.getInstance().getStatusText());
    }

    /** Shows the status bar when it is hidden, and hides it when it shows. */
    public void toggle() {
        setVisible(!isVisible());
        if (getParent() != null) {
            getParent().revalidate();
        }
    }
}
