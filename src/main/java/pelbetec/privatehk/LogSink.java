package pelbetec.privatehk;

/**
 * Hears of the private hotkey actions that are picked.
 */
interface LogSink
{
    void onAction(PrivateHotkeyAction action);
}
