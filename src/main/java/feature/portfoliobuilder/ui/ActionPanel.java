package feature.portfoliobuilder.ui;

import javax.swing.JPanel;

/**
 * A panel of the portfolio builder whose buttons run the tasks that their listeners hold.
 */
class ActionPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
}
