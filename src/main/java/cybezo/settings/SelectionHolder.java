package cybezo.settings;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel of check boxes, one per item; it tells which items are checked.
 */
class SelectionHolder extends JPanel {
    private static final long serialVersionUID = 1L;

    private final List<SelectableItem> m_items = new ArrayList<SelectableItem>();
    private final List<Object> m_selection = new ArrayList<Object>();

    SelectionHolder() {
        super(new GridLayout(0, 1));
    }

    void addItem(Object item, String label, boolean selected) {
        SelectableItem box = new SelectableItem(item, label, selected);
        m_items.add(box);
        add(box);
    }

    /** The items that are checked, in the order they were added. */
    List<Object> getSelection() {
        m_selection.clear();
        SelectedItemCollector collector = new SelectedItemCollector(this);
        for (SelectableItem item : m_items) {
            collector.collect(item);
        }
        return new ArrayList<Object>(m_selection);
    }

    static List<Object> getSelectionOf(SelectionHolder holder) {
        return holder.m_selection;
    }
}
