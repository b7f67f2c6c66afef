/*
 * Hotkey handler that opens the fundamentals window for a detail selection, using the owning
 * OpenFundamentalsAction to choose the window type.
 */
package pelbetec;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

class FundamentalsHotkeyHandler implements DetailSelectionHandler
{
    final OpenFundamentalsAction action;
    
    FundamentalsHotkeyHandler(final OpenFundamentalsAction action) {
        this.action = action;
    }
    
    @Override
    public void execute(final HotkeyHandler hotkeyHandler, final DetailSelection selection) throws ActionException {
        // The selection's contract and source pass straight through; the third argument to open is
        // always null here.
        HotkeyAction.getMainApp().getWindowManager().getFundamentalsOpener().open(selection.getContract(), OpenFundamentalsAction.getTypeOf(this.action), null, selection.getSource());
    }
}
