package optionmodel;

import java.util.EnumMap;
import java.util.Map;

import jclient.TopView;

/**
 * The option model values of one contract, kept for each view of the quotes: the live view and
 * the frozen one.
 */
public class OptionValuesByView {
    private final Map<TopView, OptionValues> m_values = new EnumMap<TopView, OptionValues>(TopView.class);

    /** The values of the view, or null while the model has given none. */
    public synchronized OptionValues getOptionValues(TopView view) {
        return m_values.get(view);
    }

    public synchronized void setOptionValues(TopView view, OptionValues values) {
        m_values.put(view, values);
    }
}
