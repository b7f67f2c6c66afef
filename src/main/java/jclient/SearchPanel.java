package jclient;

import java.awt.BorderLayout;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import elrelin.SecDef;

import trader.common.tag.ActionTag;

/**
 * The news topics that a topic search found: a line that tells what was searched, and the list
 * of the topics.
 */
public class SearchPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private static final ActionTag NO_TOPICS = new ActionTag("NO_NEWS_TOPICS", "No news topics to search");

    private final JLabel m_status = new JLabel(" ");
    private final DefaultListModel<String> m_topics = new DefaultListModel<String>();

    public SearchPanel() {
        super(new BorderLayout(0, 5));
        add(m_status, BorderLayout.NORTH);
        add(new JScrollPane(new JList<String>(m_topics)), BorderLayout.CENTER);
    }

    /** Tells that there is no topic to search, in the panel, or over the application without one. */
    public static void showNoTopics(SearchPanel panel) {
        if (panel != null) {
            panel.showTopics(NO_TOPICS.getText(), Collections.<SecDef>emptyList());
        } else {
            JOptionPane.showMessageDialog(AppContext.getParentWindow(), NO_TOPICS.getText(), NO_TOPICS.getKey(),
                JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Shows the title and the topics in place of what the panel showed; any thread. */
    public void showTopics(final String title, final List<SecDef> topics) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    showTopics(title, topics);
                }
            });
            return;
        }
        m_status.setText(title);
        m_topics.clear();
        for (SecDef topic : topics) {
            m_topics.addElement(topic.getSymbol() + "  " + topic.getExchange() + "  " + topic.getDescription());
        }
    }

}
