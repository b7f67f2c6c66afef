package pelbetec.privatehk;

import jclient.AppContext;
import jclient.ApplicationMode;

import obtator.jutils.LogWriter;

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

    private volatile LogWriter m_log = LogWriter.DEFAULT;

    protected PrivateHotkeyAction(String label) {
        super(label, false, ApplicationMode.FINANCIAL_DATA);
    }

    protected static AppContext app() {
        return AppContext.getInstance();
    }

    /** The log that the action writes to: that of the panel that ran it last, else standard output. */
    LogWriter log() {
        return m_log;
    }

    void setLog(LogWriter log) {
        m_log = log;
    }

    /** The session, whose log takes the action's notes. */
    AppContext logger() {
        return app();
    }
}
