package jclient.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.PageModel;

import trader.common.page.PageEvent;

/**
 * Tells a page and the rows registered with it of the page's events, on the event thread. Rows
 * are held weakly: a row dropped from the page leaves with it.
 */
public class PageNotifier {
    private final PageModel m_page;
    private final Set<ClientContext> m_rows = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<ClientContext, Boolean>()));

    public PageNotifier(PageModel page) {
        m_page = page;
    }

    /** The row hears the page's events from now on. */
    public void register(ClientContext row) {
        m_rows.add(row);
    }

    /** Tells the event: on a refresh, the registered rows and the page show their data again. */
    public void post(PageEvent event) {
        if (event != PageEvent.REFRESH) {
            return;
        }
        SwingUtilities.invokeLater(() -> {
            List<ClientContext> rows;
            synchronized (m_rows) {
                rows = new ArrayList<ClientContext>(m_rows);
            }
            for (ClientContext row : rows) {
                row.refresh();
            }
            m_page.fireTableDataChanged();
        });
    }
}
