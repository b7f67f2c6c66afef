package obtator.veldaren.html;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Makes single links that perform an action.
 */
public final class LinkFactory {
    private static final LinkFactory INSTANCE = new LinkFactory();

    private LinkFactory() {
    }

    public static LinkFactory getInstance() {
        return INSTANCE;
    }

    public JComponent createLink(String text, ActionListener listener) {
        return HtmlPaneFactory.getInstance().createLink(text, listener);
    }
}
