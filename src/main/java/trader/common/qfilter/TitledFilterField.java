package trader.common.qfilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A filter field with a title and a button beside it. The field listeners are told of every
 * change of the value.
 */
public abstract class TitledFilterField extends JPanel
{
    private final JTextField m_field;
    private final JComponent m_button;
    private final List<FilterChangeListener> m_listeners = new CopyOnWriteArrayList<FilterChangeListener>();

    protected TitledFilterField(JTextField field, String title)
    {
        super(new BorderLayout());
        m_field = field;
        setBorder(BorderFactory.createTitledBorder(title));
        m_button = createButton();
        m_button.setVisible(false);
        add(field, BorderLayout.CENTER);
        add(m_button, BorderLayout.EAST);
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e)
            {
                fireValueChanged();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                fireValueChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    /** The button beside the field. */
    protected abstract JComponent createButton();

    public JComponent getButton()
    {
        return m_button;
    }

    public void setButtonVisible(boolean visible)
    {
        m_button.setVisible(visible);
    }

    public void setFieldBackground(Color color)
    {
        m_field.setBackground(color);
    }

    public void setFieldForeground(Color color)
    {
        m_field.setForeground(color);
    }

    /** The colour of the title above the field. */
    public void setTitleColor(Color color)
    {
        if (getBorder() instanceof TitledBorder) {
            ((TitledBorder) getBorder()).setTitleColor(color);
            repaint();
        }
    }

    /** The colour of the field's text while the field takes no input. */
    public void setHintColor(Color color)
    {
        m_field.setDisabledTextColor(color);
    }

    public void addFieldListener(FilterChangeListener listener)
    {
        m_listeners.add(listener);
    }

    private void fireValueChanged()
    {
        FilterChangeEvent event = new FilterChangeEvent(this, m_field.getText());
        for (FilterChangeListener listener : m_listeners) {
            listener.filterChanged(event);
        }
    }
}
