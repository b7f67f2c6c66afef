package jclient.popup;

import javax.swing.JMenu;

import jclient.ContractInfo;

/**
 * The what-if submenu of a ticker popup: it is offered for the selected contract.
 */
public class WhatIfMenu extends JMenu {
    private static final long serialVersionUID = 1L;

    public WhatIfMenu() {
        super("What If");
        setEnabled(false);
    }

    /** No contract is selected. */
    public void clear() {
        setEnabled(false);
        setToolTipText(null);
    }

    public void update(ContractInfo selection) {
        setEnabled(!ContractInfo.isEmpty(selection));
        setToolTipText(ContractInfo.isEmpty(selection) ? null : selection.getName());
    }
}
