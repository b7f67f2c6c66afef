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
        HotkeyMgr mgr = hotkeysOf(app, component);
        Component anchor = showingAnchor(component);
        if (mgr == null || anchor == null) {
            return;
        }
        JPopupMenu menu = new JPopupMenu(getLabel());
        for (final Hotkey hotkey : mgr.getHotkeys()) {
            JMenuItem item = new JMenuItem(hotkey.getDefinition().getLabel());
            item.setAccelerator(hotkey.getKeyStroke());
            item.addActionListener(e -> {
                try {
                    hotkey.getAction().takeAction(app, anchor);
                } catch (ActionException ex) {
                    ErrorLog.error(ex);
                }
            });
            menu.add(item);
        }
        menu.show(anchor, 0, anchor.getHeight());
    }

    /**
     * The hotkeys of the component's window; a window without hotkeys of its own, such as the main
     * window whose menu runs the action, lists those of the main window, set up on first use.
     */
    private static HotkeyMgr hotkeysOf(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        HotkeyMgr mgr = handler == null ? null : handler.getHotkeyMgr();
        if (mgr == null && app != null) {
            mgr = app.getHotkeyManager();
            if (mgr.getHotkeys().isEmpty()) {
                mgr.attach(app);
            }
        }
        return mgr;
    }

    /**
     * The component, or, when it lies in a popup that has closed (a menu item), the nearest
     * showing invoker of that popup.
     */
    private static Component showingAnchor(Component component) {
        Component c = component;
        while (c != null && !c.isShowing()) {
            c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
        }
        return c;
    }
}
