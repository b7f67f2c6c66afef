package talrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a drilldown table by name: all of them in model order, and the visible ones in
 * the order they are shown.
 */
public class ColumnSet {
    private final List<String> m_columns = new ArrayList<String>();
    private final List<String> m_visible = new ArrayList<String>();

    /** Adds a column at the end; a visible one is also shown last. */
    public void add(String name, boolean visible) {
        m_columns.add(name);
        if (visible) {
            m_visible.add(name);
        }
    }

    public int visibleCount() {
        return m_visible.size();
    }

    /** The model index of the column, or -1 when there is none of that name. */
    public int modelIndexOf(String name) {
        return m_columns.indexOf(name);
    }

    /** The position of the column among the visible ones, or -1 when it is hidden. */
    public int viewIndexOf(String name) {
        return m_visible.indexOf(name);
    }

    /** The name of the visible column at the position. */
    public String visibleName(int viewIndex) {
        return m_visible.get(viewIndex);
    }
}
