package jclient.popup;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

import jclient.AppContext;
import jclient.CustomTable;

import jcolumn.Layout;

/**
 * Switches the layout of the page that the popup was opened on between full and compact contract
 * descriptions.
 */
public class ContractDisplayModeItem extends JCheckBoxMenuItem {
    private static final long serialVersionUID = 1L;

    public ContractDisplayModeItem(AppContext app) {
        super(Language.get("Compact_Contract_Description"));
        addActionListener(e -> {
            Layout layout = getLayout(getInvoker());
            if (layout != null) {
                layout.setCompact(isSelected());
                getInvoker().repaint();
            }
        });
    }

    /** Shows the mode of the page each time the popup opens. */
    @Override
    public void addNotify() {
        super.addNotify();
        Layout layout = getLayout(getInvoker());
        setSelected(layout != null && layout.isCompact());
        setEnabled(layout != null);
    }

    private Component getInvoker() {
        return getParent() instanceof JPopupMenu ? ((JPopupMenu) getParent()).getInvoker() : null;
    }

    private static Layout getLayout(Component invoker) {
        return invoker instanceof CustomTable ? ((CustomTable) invoker).page().getLayout() : null;
    }
}
