package pelbetec;

import jclient.HotkeyDestination;

/**
 * Makes the handlers that send the selected contracts and orders to a hotkey destination.
 */
final class HotkeyTargetFactory {

    /**
     * @return a handler sending each selected contract or order to the destination
     */
    HotkeyDestinationAction create(HotkeyDestination destination) {
        HotkeyDestinationAction action = new HotkeyDestinationAction(this);
        HotkeyDestinationAction.injectTarget(action, destination);
        return action;
    }
}
