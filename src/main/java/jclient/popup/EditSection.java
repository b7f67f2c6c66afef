package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.CustomTable;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.tag.TimeTagLabels;

/**
 * The edit item of a ticker popup menu: it copies the selected rows of the table that the menu
 * was opened on, for a later paste.
 */
public class EditSection extends PopupSection {
    private final Context m_context;
    private final JMenuItem m_copy = new JMenuItem(TimeTagLabels.EDIT_COPY.getLabel());
    private CustomTable m_table;

    public EditSection(Context context) {
        m_context = context;
        m_copy.addActionListener(e -> {
            if (m_table != null) {
                AppContext.getInstance().getPageNotifier().copy(m_table);
            }
        });
    }

    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.singletonList(m_copy);
    }

    /** Before the menu shows: copy is offered for the selected rows of a page's table. */
    public void prepare(TickerPopupMenu menu) {
        m_table = menu.getInvoker() instanceof CustomTable ? (CustomTable) menu.getInvoker() : null;
        m_copy.setVisible(m_context.isPageSupported() && m_table != null && m_table.getSelectedRowCount() > 0);
    }
}
