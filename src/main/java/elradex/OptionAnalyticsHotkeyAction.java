/*
 * Opens an option analytics window of one window type when its hotkey or menu item fires. perform
 * refreshes the application state and only opens a window when the context is ready. It builds
 * window settings from the source component's selection context and contract, then hands them to
 * the window manager. The static factories wrap a new action in a ConfigAction keyed by the type's
 * tag and the shared OPTION_ANALYTICS resources, and createMenuItem puts that ConfigAction behind
 * a menu item.
 */
package elradex;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.MarketDataContract;

import jclient.action.ActionMenuHolder;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import pelbetec.selection.SelectionContext;

import belvalio.WindowsSettings;

import trader.action.ConfigAction;
import trader.common.ActionKey;
import trader.common.ActionKeys;

public class OptionAnalyticsHotkeyAction extends HotkeyAction {

    private static final ActionKey resources = ActionKeys.OPTION_ANALYTICS;

    private final OptionAnalyticsWindowType m_type;

    public OptionAnalyticsHotkeyAction( OptionAnalyticsWindowType type) {
        // The type's tag serves as the action id here and in the ConfigAction and menu item below.
        super( type.tag(), true, ApplicationMode.FINANCIAL_DATA);
        m_type = type;
    }
    
    @Override
    public void perform( AppContext controller, Component source) {
        // Refresh first so isReady reflects current state; when not ready the action does nothing.
        controller.refreshState();
        if (controller.isReady() ) { 
            MarketDataContract contract = getContract( source);
            WindowsSettings windowSettings = m_type.createSettings( SelectionContext.of( source), contract);
            controller.windowManager().open( windowSettings);
        }
    }

    public static ConfigAction createHotkeyAction( HotkeyMgr hotkeyMgr, OptionAnalyticsWindowType type) {
        HotkeyAction action = new OptionAnalyticsHotkeyAction( type);
        return new ConfigAction( hotkeyMgr, action, type.tag(), resources);
    }

    public static ConfigAction create( HotkeyMgr hotkeyMgr, OptionAnalyticsWindowType type) {
        // Same result as createHotkeyAction, under a shorter name.
        return createHotkeyAction( hotkeyMgr, type);
    }

    public static JMenuItem createMenuItem( HotkeyMgr hotkeyMgr, OptionAnalyticsWindowType type) {

        return ActionMenuHolder.createMenuItem( type.tag(),
            resources.getText(), createHotkeyAction( hotkeyMgr, type), null);
    }

}
