package feature.spreadanalyzer.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.spreadanalyzer.SpreadAnalyzerContent;

/**
 * The panels of a spread analyzer for a content: the main panel, headed by the content's title,
 * and the overlay above it where popups of the analyzer show.
 */
public class SpreadAnalyzerGui<H extends ContentHolder<C>, C extends SpreadAnalyzerContent> {
    private final H m_holder;
    private final JFrame m_frame;
    private final JPanel m_mainPanel = new JPanel(new BorderLayout());
    private final JPanel m_overlay = new JPanel(null);
    private final JLabel m_title = new JLabel();

    public SpreadAnalyzerGui(H holder, JFrame frame) {
        m_holder = holder;
        m_frame = frame;
        m_overlay.setOpaque(false);
        m_title.setText(holder.getContent().getTitle());
        m_mainPanel.add(m_title, BorderLayout.PAGE_START);
    }

    public static <C extends SpreadAnalyzerContent> SpreadAnalyzerGui<ContentHolder<C>, C> create(C content, JFrame frame) {
        return new SpreadAnalyzerGui<ContentHolder<C>, C>(new ContentHolder<C>(content), frame);
    }

    public H getHolder() {
        return m_holder;
    }

    /** The frame that the analyzer's dialogs belong to. */
    public JFrame getFrame() {
        return m_frame;
    }

    public JPanel getMainPanel() {
        return m_mainPanel;
    }

    public Container getOverlay() {
        return m_overlay;
    }

    /** Sets the font on the panels and all that they hold. */
    public void applyFont(Font font) {
        applyFont(m_mainPanel, font);
        applyFont(m_overlay, font);
    }

    private static void applyFont(Component component, Font font) {
        component.setFont(font);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                applyFont(child, font);
            }
        }
    }
}
