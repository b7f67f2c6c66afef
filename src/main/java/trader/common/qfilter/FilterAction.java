package trader.common.qfilter;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;

/**
 * Applies the filter of a field again, with the icon of its key.
 */
public class FilterAction extends TaggedActionHandler
{
    private final FilterField m_field;

    public FilterAction(FilterField field, ActionKey key)
    {
        super(key.text(), key);
        m_field = field;
    }

    @Override
    public void onAction(ActionEvent event)
    {
        m_field.fireFilterChanged();
    }
}
