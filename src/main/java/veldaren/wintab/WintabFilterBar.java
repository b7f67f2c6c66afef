package veldaren.wintab;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import jutils.thread.QueueConsumer;

import veldaren.ChoiceBox;

/**
 * The bar in which a tab's filter is chosen. When another filter is chosen, the bar keeps it and
 * hands the tab's current result to its listener.
 */
public class WintabFilterBar extends JPanel
{
    private final ChoiceBox<String> m_selector;
    private final QueueConsumer<Object> m_listener;
    private final ValueHolder<Object> m_result;
    private String m_filter;

    public WintabFilterBar(Object[] filters, QueueConsumer<Object> listener, ValueHolder<Object> result)
    {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
        setOpaque(false);
        m_selector = new ChoiceBox<String>(filters);
        m_listener = listener;
        m_result = result;
        m_selector.addActionListener(new WintabFilterActionListener(this));
        add(m_selector);
    }

    public String getFilter()
    {
        return m_filter;
    }

    public void setFilter(String filter)
    {
        m_filter = filter;
    }

    static ChoiceBox<String> selectorOf(WintabFilterBar bar)
    {
        return bar.m_selector;
    }

    /**
     * The bar keeps the chosen filter itself.
     */
    static WintabFilterBar stateOf(WintabFilterBar bar)
    {
        return bar;
    }

    static QueueConsumer<Object> listenerOf(WintabFilterBar bar)
    {
        return bar.m_listener;
    }

    static ValueHolder<Object> resultOf(WintabFilterBar bar)
    {
        return bar.m_result;
    }
}
