package pelbetec.privatehk;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

/**
 * A hotkey action of the private hotkeys, which the developers use to check and simulate the
 * client. It is named by its label, registers no menu entry of its own, and works on the
 * application of the session.
 */
public abstract class PrivateHotkeyAction extends HotkeyAction {
    /** Skips the guards of the checks; nothing sets it. */
    public static boolean bypassChecks;

    /** Takes the alternative branch of the filters; nothing sets it. */
    public static boolean controlFlag;

    protected PrivateHotkeyAction(String label) {
        super(label, false, ApplicationMode.FINANCIAL_DATA);
    }

    protected static AppContext app() {
        return AppContext.getInstance();
    }
}
