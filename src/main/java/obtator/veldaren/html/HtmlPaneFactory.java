package obtator.veldaren.html;

import java.awt.event.ActionListener;

import javax.swing.JTextPane;

import obtator.veldaren.plaf.HtmlStyler;

/**
 * Makes the styled html panes of the launcher: messages whose links perform an action, and single
 * links.
 */
public final class HtmlPaneFactory {
    private static final HtmlPaneFactory INSTANCE = new HtmlPaneFactory();

    private HtmlPaneFactory() {
    }

    public static HtmlPaneFactory getInstance() {
        return INSTANCE;
    }

    /** A pane of the html whose clicked links perform the action with the link as command. */
    public JTextPane createPane(String html, ActionListener listener) {
        JTextPane pane = veldaren.html.HtmlPaneFactory.getInstance().createHtmlPane(html, listener);
        style(pane);
        return pane;
    }

    /** A pane that shows the text as one link performing the action. */
    public JTextPane createLink(String text, ActionListener listener) {
        JTextPane pane = veldaren.html.HtmlPaneFactory.getInstance().createLinkPane(text, listener);
        style(pane);
        return pane;
    }

    private static void style(JTextPane pane) {
        pane.setOpaque(false);
        HtmlStyler.restyle(pane);
    }
}
