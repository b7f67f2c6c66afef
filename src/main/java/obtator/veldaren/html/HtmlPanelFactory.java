package obtator.veldaren.html;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Makes panels that hold an html text whose links perform an action.
 */
public final class HtmlPanelFactory {
    private static final HtmlPanelFactory INSTANCE = new HtmlPanelFactory();

    private HtmlPanelFactory() {
    }

    public static HtmlPanelFactory getInstance() {
        return INSTANCE;
    }

    public JComponent createPanel(String html, ActionListener listener) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(HtmlPaneFactory.getInstance().createPane(html, listener), BorderLayout.CENTER);
        return panel;
    }
}
