package feature.search.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;

import feature.search.recorder.SearchRecorder;

import trader.common.factory.ToolWindow;
import trader.common.tag.ActionTag;

/**
 * The search window of the application: a field for the text to search for. While a search
 * recording runs, the field takes part in it.
 */
public class SearchPanel extends JPanel implements SearchRecorder, ToolWindow {
    private static final long serialVersionUID = 1L;
    private static final ActionTag SEARCH = new ActionTag("SEARCH");

    private final JTextField m_field = new JTextField(30);

    /**
     * @param app the application whose data the panel searches
     */
    public SearchPanel(AppContext app) {
        super(new BorderLayout(5, 0));
        add(new JLabel(SEARCH.getText()), BorderLayout.WEST);
        add(m_field, BorderLayout.CENTER);
    }
}
