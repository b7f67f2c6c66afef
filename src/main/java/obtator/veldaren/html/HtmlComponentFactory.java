package obtator.veldaren.html;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Makes components that show an html notice whose links perform an action.
 */
public final class HtmlComponentFactory {
    private static final HtmlComponentFactory INSTANCE = new HtmlComponentFactory();

    private HtmlComponentFactory() {
    }

    public static HtmlComponentFactory getInstance() {
        return INSTANCE;
    }

    public JComponent createPanel(String html, ActionListener listener) {
        return HtmlPanelFactory.getInstance().createPanel(html, listener);
    }
}
