package pelbetec.privatehk;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import pelbetec.ActionException;

import obtator.jutils.LogWriter;

/**
 * The private hotkeys: their actions, in the order given, and the panel that lists them while it
 * is shown. An action runs with the application of the session and writes to the given log.
 */
public class HotkeyPanelHelper
{
    private final List<PrivateHotkeyAction> actions;
    private LogPanel panel;

    public HotkeyPanelHelper(List<PrivateHotkeyAction> actions) {
        this.actions = new ArrayList<PrivateHotkeyAction>(actions);
    }

    static List<PrivateHotkeyAction> allActions(HotkeyPanelHelper helper) {
        return helper.actions;
    }

    static void setPanel(HotkeyPanelHelper helper, LogPanel panel) {
        helper.panel = panel;
    }

    /**
     * Selects the action in the panel, when one is shown.
     */
    void select(PrivateHotkeyAction action) {
        if (panel != null) {
            LogPanel.select(panel, action);
        }
    }

    /**
     * Runs the action from the component and logs its start and any failure.
     */
    static void run(PrivateHotkeyAction action, Component component, LogWriter log) {
        log.write("Running " + action.getDisplayName());
        action.setLog(log);
        try {
            action.takeAction(AppContext.getInstance(), component);
        } catch (ActionException e) {
            log.write(action.getDisplayName() + " failed: " + e.getMessage());
        }
    }

    /**
     * Runs the actions that the lines of the text name, one a line, in order; names are matched
     * without regard to case.
     */
    static void process(HotkeyPanelHelper helper, LogWriter log, String text) {
        for (String line : text.split("\\R")) {
            String name = line.trim();
            if (name.isEmpty()) {
                continue;
            }
            PrivateHotkeyAction found = null;
            for (PrivateHotkeyAction action : helper.actions) {
                if (action.getDisplayName().equalsIgnoreCase(name)) {
                    found = action;
                    break;
                }
            }
            if (found != null) {
                run(found, null, log);
            } else {
                log.write("No private hotkey named " + name);
            }
        }
    }
}
