/*
 * Relays each action reported through the LogSink interface to the hotkey panel helper, which
 * selects it.
 */
package pelbetec.privatehk;

class ActionSink implements LogSink
{
    final HotkeyPanelHelper helper;

    ActionSink(HotkeyPanelHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(PrivateHotkeyAction action) {
        this.helper.select(action);
    }
}
