package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Sets an alarm on each selected contract.
 */
final class SetAlarmOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        contract.setAlarm(true);
    }
}
