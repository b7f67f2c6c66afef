package veldaren;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The content of the notification window: the panel that the notifications are shown in. A click
 * on it tells the click listeners.
 */
public class NotificationWindow
{
    private final JPanel m_component = new JPanel(new BorderLayout());
    private final List<ActionListener> m_clickListeners = new CopyOnWriteArrayList<ActionListener>();

    public NotificationWindow()
    {
        m_component.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                ActionEvent event = new ActionEvent(m_component, ActionEvent.ACTION_PERFORMED, "click", e.getModifiers());
                for (ActionListener l : m_clickListeners)
                    l.actionPerformed(event);
            }
        });
    }

    /**
     * Returns the holder of the notification component.
     */
    public NotificationWindow getContent()
    {
        return this;
    }

    public JComponent getComponent()
    {
        return m_component;
    }

    public void addClickListener(ActionListener listener)
    {
        m_clickListeners.add(listener);
    }

    /** Takes off the click listeners, as when the window shows another notification. */
    public void removeClickListeners()
    {
        m_clickListeners.clear();
    }
}
