package feature.futureselector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import jclient.ContractChoice;
import jclient.selectmenu.MenuItemInfo;

import elrelin.ProcessEvent;
import elrelin.SecDef;

import feature.derivatives.InstrumentKey;

import trader.qx.QuoteMatrixPage;
import trader.tab.TabContent;

/**
 * Lets the user pick among the futures that a contract request found; the picked contracts go to
 * the menu item that asked for them.
 */
public class FutureSelector {

    private final ContractChoice m_context;
    private final InstrumentKey m_key;
    private final ProcessEvent m_event;
    private final MenuItemInfo m_info;
    private final boolean m_multiSelect;

    public FutureSelector(ContractChoice context, InstrumentKey key, ProcessEvent event, MenuItemInfo info, boolean multiSelect) {
        m_context = context;
        m_key = key;
        m_event = event;
        m_info = info;
        m_multiSelect = multiSelect;
    }

    /** Shows the selector over the tab that holds the page. */
    public void showInTab(TabContent tab) {
        open(tab instanceof Component ? (Component) tab : m_info.getComponent());
    }

    /** Shows the selector over the quote page. */
    public void showInQuotePage(QuoteMatrixPage page) {
        open(page);
    }

    /** Shows the selector on its own, over the menu item's component. */
    public void show() {
        open(m_info.getComponent());
    }

    private void open(Component anchor) {
        Window owner = anchor != null ? SwingUtilities.getWindowAncestor(anchor) : null;
        JDialog dialog = new JDialog(owner, title());
        DefaultListModel<SecDef> model = new DefaultListModel<>();
        for (SecDef def : m_event.getSecDefs()) {
            if (!SecDef.isExcluded(def)) {
                model.addElement(def);
            }
        }
        JList<SecDef> list = new JList<>(model);
        list.setSelectionMode(m_multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected, boolean focus) {
                return super.getListCellRendererComponent(l, label((SecDef) value), index, selected, focus);
            }
        });
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            List<SecDef> picked = list.getSelectedValuesList();
            dialog.dispose();
            if (!picked.isEmpty()) {
                m_info.applyOrders(picked.toArray(new SecDef[picked.size()]));
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(anchor);
        dialog.setVisible(true);
    }

    private String title() {
        String title = m_event.getTitle();
        if (title == null || title.isEmpty()) {
            title = m_key != null ? m_key.getSymbol() : m_info.getTitle();
        }
        return title;
    }

    private static String label(SecDef def) {
        String symbol = def.getLocalSymbol() != null ? def.getLocalSymbol() : def.getSymbol();
        return symbol + " " + def.getExpiry() + " " + def.getExchange();
    }
}
