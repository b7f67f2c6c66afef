package obtator.veldaren.html;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;

import obtator.veldaren.plaf.HtmlStyler;

/**
 * Makes styled html panes whose links go to a hyperlink listener.
 */
public final class HtmlPanes {
    private static final HtmlPanes INSTANCE = new HtmlPanes();

    private HtmlPanes() {
    }

    public static HtmlPanes get() {
        return INSTANCE;
    }

    public JTextPane createPane(String html, HyperlinkListener listener) {
        JTextPane pane = veldaren.html.HtmlPaneFactory.getInstance().createPane(html, null, listener);
        HtmlStyler.restyle(pane);
        return pane;
    }
}
