package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

/**
 * Opens the executions of the selected contract.
 */
public class ShowExecutionsAction extends HotkeyAction {
    private final boolean m_selectedOnly;

    /**
     * @param selectedOnly true to do nothing without a selected contract
     */
    public ShowExecutionsAction(boolean selectedOnly) {
        super(TimeTagLabels.SHOW_EXECUTIONS, ApplicationMode.FINANCIAL_DATA);
        m_selectedOnly = selectedOnly;
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        Contract2 contract = getSelectedContract(component);
        if (handler == null || (m_selectedOnly && contract == null)) {
            return;
        }
        handler.handleWindow(contract != null ? contract : Contract2.EMPTY, new HotkeySelection(getSelection(component)));
    }
}
