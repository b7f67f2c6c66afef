package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import jcolumn.model.DisplayItem;

/**
 * A text field that offers a list of suggestions under it while it has the focus. Picking one
 * puts its text in the field and tells the selection handler.
 */
public class SuggestionTextField<T> extends JTextField
{
    private final JPopupMenu m_popup = new JPopupMenu();
    private List<DisplayItem> m_suggestions;
    private boolean m_enabled;
    private ActionListener m_selectionHandler;

    public SuggestionTextField()
    {
        addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent e)
            {
                showSuggestions();
            }

            @Override
            public void focusLost(FocusEvent e)
            {
                m_popup.setVisible(false);
            }
        });
    }

    public void setSelectionHandler(ActionListener handler)
    {
        m_selectionHandler = handler;
    }

    /**
     * Sets the suggestions, and the one whose text the field shows.
     */
    public void setSuggestions(List<DisplayItem> suggestions, DisplayItem selected)
    {
        m_suggestions = suggestions;
        setText(selected == null ? "" : selected.toString());
    }

    public void setSuggestionsEnabled(boolean enabled)
    {
        m_enabled = enabled;
        if (!enabled)
            m_popup.setVisible(false);
    }

    private void showSuggestions()
    {
        if (!m_enabled || m_suggestions == null || m_suggestions.isEmpty() || !isShowing())
            return;
        m_popup.removeAll();
        for (final DisplayItem item : m_suggestions) {
            JMenuItem mi = new JMenuItem(item.toString());
            mi.setEnabled(item.isEnabled());
            mi.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    setText(item.toString());
                    if (m_selectionHandler != null)
                        m_selectionHandler.actionPerformed(new ActionEvent(SuggestionTextField.this, ActionEvent.ACTION_PERFORMED, item.toString()));
                }
            });
            m_popup.add(mi);
        }
        m_popup.setFocusable(false);
        m_popup.show(this, 0, getHeight());
    }
}
