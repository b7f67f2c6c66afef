package jclient;

import javax.swing.JPanel;

/**
 * A panel of the components of actions, each held with its action.
 */
public class ActionPanel extends JPanel {
    private static final long serialVersionUID = 1L;
}
