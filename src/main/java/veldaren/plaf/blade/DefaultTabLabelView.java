package veldaren.plaf.blade;

import javax.swing.ListModel;

/**
 * The label of a tab that shows the tab's entry in the strip's model.
 */
public class DefaultTabLabelView extends TabLabelView
{
    private final ListModel<?> m_model;
    private final int m_index;

    public DefaultTabLabelView(ListModel<?> model, int index)
    {
        m_model = model;
        m_index = index;
        refresh();
    }

    @Override
    public void refresh()
    {
        Object name = m_index < m_model.getSize() ? m_model.getElementAt(m_index) : null;
        setText(name == null ? "" : name.toString());
    }
}
