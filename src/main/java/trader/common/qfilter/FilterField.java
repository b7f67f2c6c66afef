package trader.common.qfilter;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import trader.action.TaggedActionHandler;

/**
 * A field for filter text, with a button that clears it. The listeners are told of every change
 * of the text; Escape runs the escape listeners, and Enter runs the field's action if it has one.
 */
public abstract class FilterField extends JPanel
{
    private final JTextComponent m_textComponent;
    private final JComponent m_trailingComponent;
    private final List<FilterListener> m_listeners = new CopyOnWriteArrayList<FilterListener>();

    protected FilterField(JTextComponent textComponent, String hint)
    {
        super(new BorderLayout());
        m_textComponent = textComponent;
        textComponent.setToolTipText(hint);
        m_trailingComponent = createClearButton();
        add(textComponent, BorderLayout.CENTER);
        add(m_trailingComponent, BorderLayout.EAST);
        textComponent.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e)
            {
                fireFilterChanged();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                fireFilterChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
        TaggedActionHandler action = createAction();
        if (action != null) {
            textComponent.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "filter");
            textComponent.getActionMap().put("filter", action);
        }
    }

    public JTextComponent getTextComponent()
    {
        return m_textComponent;
    }

    public JComponent getTrailingComponent()
    {
        return m_trailingComponent;
    }

    public String getFilterText()
    {
        return m_textComponent.getText();
    }

    public void addFilterListener(FilterListener listener)
    {
        m_listeners.add(listener);
    }

    /** Escape in the field runs the listener. */
    public void addEscapeListener(ActionListener listener)
    {
        m_textComponent.registerKeyboardAction(listener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_FOCUSED);
    }

    /** Tells the listeners the current text. */
    protected void fireFilterChanged()
    {
        FilterEvent event = new FilterEvent(this, getFilterText());
        for (FilterListener listener : m_listeners) {
            listener.filterChanged(event);
        }
    }

    /** The component at the end of the field: a button that clears the text. */
    protected JComponent createClearButton()
    {
        JButton clear = new JButton("x");
        clear.addActionListener(e -> m_textComponent.setText(""));
        return clear;
    }

    /** The action that Enter runs, or null when the field has none. */
    protected TaggedActionHandler createAction()
    {
        return null;
    }
}
