package pelbetec;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.ApplicationMode;

import jutils.ErrorLog;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

import veldaren.HotkeyMenuItem;

/**
 * Lists the hotkeys of the window the action is started in; each entry runs its action.
 */
public class ShowHotkeyPopup extends HotkeyAction {

    public static final ShowHotkeyPopup INSTANCE = new ShowHotkeyPopup();

    public ShowHotkeyPopup() {
        super(TimeTagLabels.HOTKEYS, ApplicationMode.FINANCIAL_DATA);
    }

    /** A menu item that shows the hotkeys of the manager's window. */
    public JMenuItem createMenuItem(HotkeyMgr mgr) {
        return new HotkeyMenuItem(new ConfigAction(mgr, this, getTag(), null), mgr, getClass());
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public void performAction(final AppContext app, final Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null || component == null || handler.getHotkeyMgr() == null) {
            return;
        }
        JPopupMenu menu = new JPopupMenu(getLabel());
        for (final Hotkey hotkey : handler.getHotkeyMgr().getHotkeys()) {
            JMenuItem item = new JMenuItem(hotkey.getDefinition().getLabel());
            item.setAccelerator(hotkey.getKeyStroke());
            item.addActionListener(e -> {
                try {
                    hotkey.getAction().takeAction(app, component);
                } catch (ActionException ex) {
                    ErrorLog.error(ex);
                }
            });
            menu.add(item);
        }
        menu.show(component, 0, component.getHeight());
    }
}
