package jclient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Holds what the user copied or cut from a page, for the next paste. */
public class PageNotifier {
    private final List<Object> m_clipboard = Collections.synchronizedList(new ArrayList<Object>());
    private volatile boolean m_cut;

    /** Copies the given rows or contracts. */
    public void copy(List<?> items) {
        synchronized (m_clipboard) {
            m_clipboard.clear();
            m_clipboard.addAll(items);
        }
        m_cut = false;
    }

    /** Copies the given rows; with a cut event they go away with the next paste, as after cut(). */
    public void copy(List<?> items, Object cutEvent) {
        copy(items);
        if (cutEvent != null) {
            cut(cutEvent);
        }
    }

    /** Copies the given items, such as contracts or selected cells, in their order. */
    public void copy(Object[] items) {
        copy(Arrays.asList(items));
    }

    /** True when something was copied that the page can take. */
    public static boolean canPaste(PageModel page) {
        return page != null && !AppContext.getInstance().getPageNotifier().m_clipboard.isEmpty();
    }

    /** Copies the selected rows of the table. */
    public void copy(CustomTable table) {
        List<Object> rows = new ArrayList<Object>();
        for (int row : table.getSelectedRows()) {
            ClientContext context = table.page().getRow(table.convertRowIndexToModel(row));
            if (context != null) {
                rows.add(context);
            }
        }
        copy(rows);
    }

    /** The copied items, or none after a paste of cut items. */
    public List<Object> onPageTickerEditPaste() {
        synchronized (m_clipboard) {
            List<Object> items = new ArrayList<Object>(m_clipboard);
            if (m_cut) {
                m_clipboard.clear();
                m_cut = false;
            }
            return items;
        }
    }

    /** Marks the copied items as cut: they go away with the next paste. */
    public void cut(Object event) {
        m_cut = true;
    }
}
