package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.Quote;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

/**
 * Places the selected orders again, as coming from the T source.
 */
class SimulationMgr$128 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$128(HotkeyPanelHelper outer) {
        super("Resubmit orders");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        Selection selection = getSelection(component);
        OrderCompletionHandler handler = new OrderCompletionHandler(this);
        int count = 0;
        for (SelectedItem item : selection == null ? new SelectedItem[0] : selection.getSelectedItems()) {
            Quote order = item.getOrder();
            if (order != null) {
                handler.onEvent(null, order);
                count++;
            }
        }
        log().write(count + " orders resubmitted");
    }

    static SimulationSession.Services orderManager() {
        return SimulationSession.main().services();
    }
}
