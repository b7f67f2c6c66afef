package jclient.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.PageModel;

import trader.common.tag.TimeTagLabels;

/**
 * The popup of a table's empty area: it pastes the copied rows into the current page.
 */
public class EmptyRowPopupMenu extends JPopupMenu {
    private static final long serialVersionUID = 1L;

    private final JMenuItem m_paste = new JMenuItem(TimeTagLabels.EDIT_PASTE.getLabel());

    /** Adds the items. */
    public void init() {
        m_paste.addActionListener(e -> paste());
        add(m_paste);
    }

    public void show(Component invoker, Point point) {
        m_paste.setEnabled(AppContext.getInstance().getPages().getCurrentPage() != null);
        show(invoker, point.x, point.y);
    }

    private void paste() {
        PageModel page = AppContext.getInstance().getPages().getCurrentPage();
        if (page != null) {
            for (Object row : AppContext.getInstance().getPageNotifier().onPageTickerEditPaste()) {
                page.addRow(row, page.getRowCount());
            }
        }
    }
}
