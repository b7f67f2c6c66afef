package jclient;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

import trader.common.tag.TimeTagLabels;

/**
 * The window of the news topic chooser: it holds the panel that shows the topics found.
 */
public class SearchDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    private final SearchPanel m_panel = new SearchPanel();

    public SearchDialog(Window owner) {
        super(owner, TimeTagLabels.TOPIC_CHOOSER.getText());
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(m_panel, BorderLayout.CENTER);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(420, 300);
        setLocationRelativeTo(owner);
    }

    public SearchPanel getSearchPanel() {
        return m_panel;
    }
}
