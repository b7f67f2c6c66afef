package jclient.page;

import java.awt.Component;
import java.awt.event.ActionEvent;

import jclient.AppContext;

import jutils.ErrorLog;

import pelbetec.HotkeyAction;

/**
 * A page command that runs a hotkey action on the component that the command came from.
 */
public class WrappedPageAction implements PageAction {
    private final HotkeyAction m_action;

    public WrappedPageAction(HotkeyAction action) {
        m_action = action;
    }

    public HotkeyAction getWrappedAction() {
        return m_action;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e == null ? null : e.getSource();
        try {
            m_action.takeAction(AppContext.getInstance(), source instanceof Component ? (Component) source : null);
        } catch (Exception ex) {
            ErrorLog.logError(ex);
        }
    }
}
