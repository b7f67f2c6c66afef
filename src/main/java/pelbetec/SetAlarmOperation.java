package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Sets an alarm on each selected contract.
 */
final class SetAlarmOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        contract.setAlarm(true);
    }
}
