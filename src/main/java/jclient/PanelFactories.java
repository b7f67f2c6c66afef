package jclient;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * Makes the panels that show a piece of information in a tool window.
 */
public enum PanelFactories {
    /** The details of a fund as wrapped, read-only text that follows its document. */
    FUND_INFO;

    public Panel create(Document info) {
        JTextArea text = new JTextArea(info);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        return new Panel(text);
    }

    /** A panel made by a factory. */
    public static final class Panel {
        private final JComponent m_component;

        Panel(JComponent component) {
            m_component = component;
        }

        public JComponent getComponent() {
            return m_component;
        }
    }
}
