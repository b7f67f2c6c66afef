package talrenex;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The items of a list that the user checks and unchecks one by one; a toggle tells the list's
 * listeners that the item changed.
 */
public class CheckListModel<T> extends AbstractListModel<T> {
    private final List<T> m_items;
    private final BitSet m_checked = new BitSet();

    public CheckListModel(List<T> items) {
        m_items = new ArrayList<T>(items);
    }

    @Override
    public int getSize() {
        return m_items.size();
    }

    @Override
    public T getElementAt(int index) {
        return m_items.get(index);
    }

    public boolean isChecked(int index) {
        return m_checked.get(index);
    }

    /** Checks an unchecked item and unchecks a checked one. */
    public void toggle(int index) {
        m_checked.flip(index);
        fireContentsChanged(this, index, index);
    }
}
