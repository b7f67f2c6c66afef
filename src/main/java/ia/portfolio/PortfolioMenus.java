/*
 * Builds the portfolio window's File and Edit menus and its popup items. Each entry is backed by
 * an action object that receives this instance and, for most entries, the PortfolioActionHandler.
 * Every File and Edit entry goes through addMenuItem, so the same action is shown in a menu and
 * registered with the MenuBuilder for later binding to an analysis frame. Several choices read
 * PortfolioManager.stopped, the account settings and the extended-mode option at build time, so
 * the menus reflect those values only as they were then. The static invoke methods let the action
 * classes reach this class's private close, save-as, reload and what-if handlers.
 */
package ia.portfolio;

import elradex.AppEnvironment;
import elradex.IAUsageStatistics.IaFeature;

import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import jclient.AppContext;

import veldaren.MenuGroup;

import jutils.ActionMenuItem;
import jutils.ErrorLog;

import calvarel.Directory;
import calvarel.RiskNavAdapterIf;

import feature.demo.FeatureFlags;
import trader.common.tag.TimeTagLabels;

public class PortfolioMenus {

    static final String CLEAR_LABEL = "Clear";
    static final String RELOAD_LABEL = "Reload from file";
    static final String ADD_LABEL = "Add";
    static final String SUBTRACT_LABEL = "Subtract";

    /**
     * These three labels are read once, when the class is initialized, so later changes to the
     * label source do not reach them.
     */
    private static final String editTag = TimeTagLabels.EDIT.getText();
    private static final String betaTag = TimeTagLabels.BETA.getText();
    private static final String customBetaTag = TimeTagLabels.CUSTOM_BETA.getText();

    /**
     * The initial capacity is only a sizing hint; the list grows past it. The primary item always
     * comes first. The extended item appears only in extended mode, and the secondary and tertiary
     * items only while PortfolioManager.stopped is false. Example: extended mode and not stopped
     * gives primary, extended, secondary, tertiary; stopped gives primary alone.
     */
    public List<ActionMenuItem> createPopupItems(final PortfolioActionHandler handler) {
        List<ActionMenuItem> list = new ArrayList<ActionMenuItem>(PortfolioOptions.isExtendedMode() ? 3 : 2);
        list.add(new ActionMenuItem(new PopupPrimaryAction(this, TimeTagLabels.PRIMARY_ACTION.getText(), handler)));
        boolean multiAccount = PortfolioOptions.isExtendedMode();
        if (!PortfolioManager.stopped) {
            if (multiAccount) {
                list.add(new ActionMenuItem(new PopupExtendedAction(this, TimeTagLabels.EXTENDED_ACTION.getText(), handler)));
            }
            list.add(new ActionMenuItem(new PopupSecondaryAction(this, TimeTagLabels.SECONDARY_ACTION.getText(), handler)));
            list.add(new ActionMenuItem(new PopupTertiaryAction(this, TimeTagLabels.TERTIARY_ACTION.getText(), handler)));
        }
        return list;
    }

    /**
     * File is built before Edit, so the builder holds the menus in that order and getMenus returns
     * them that way.
     */
    public MenuModel createMenuModel(final PortfolioActionHandler handler) {
        MenuBuilder builder = new MenuBuilder();
        addFileMenu(handler, builder);
        addEditMenu(handler, builder);
        return builder;
    }

    private void addFileMenu(final PortfolioActionHandler handler, MenuBuilder builder) {
        boolean stop = PortfolioManager.stopped;
        MenuGroup menu = new MenuGroup(TimeTagLabels.FILE_MENU);
        menu.setMnemonic(KeyEvent.VK_F);
        builder.addMenu(menu);
        // add actions
        addMenuItem(menu, builder, KeyEvent.VK_N, KeyStroke.getKeyStroke(KeyEvent.VK_N, Event.CTRL_MASK),
            new NewAction(this, TimeTagLabels.NEW.getText(), handler));
        boolean multiAccount = isMultiAccount();
        // The Open label changes when the account settings report multiple accounts.
        String openLabel = multiAccount ? TimeTagLabels.OPEN_MULTI_ACCOUNT.getMenuText()
                : TimeTagLabels.OPEN.getMenuText();
        addMenuItem(menu, builder, KeyEvent.VK_O, KeyStroke.getKeyStroke(KeyEvent.VK_O, Event.CTRL_MASK),
            new OpenAction(this, openLabel, handler));

        // Writes the group affiliate and the account's getThpAccount value to the log each time
        // the File menu is built.
        ErrorLog.log("IAFrame: groupAffiliate=" + AppContext.getInstance().getGroupAffiliate() + " thpAcc=" //$NON-NLS-1$ //$NON-NLS-2$
                + AppContext.getInstance().getAccountSettings().getThpAccount());

        addMenuItem(menu, builder, KeyEvent.VK_S, KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK),
            new SaveAction(this, TimeTagLabels.SAVE.getText(), handler));
        addMenuItem(menu, builder, KeyEvent.VK_A, null, new SaveAsAction(this, TimeTagLabels.SAVE_AS.getMenuText(), handler));
        menu.addSeparator();
        addMenuItem(menu, builder, KeyEvent.VK_I, null, new ImportAction(this, TimeTagLabels.IMPORT.getMenuText(), handler));
        menu.addSeparator();
        // Rereads the multi-account flag. When not stopped and multi-account, a single
        // multi-account item and a separator are added. Otherwise the primary item is added while
        // not stopped, and the flag is replaced by the extended-mode option, which decides the
        // extended item. Example: not stopped, single account, extended mode on gives primary then
        // extended. When stopped, the extended item follows the multi-account flag instead.
        multiAccount = isMultiAccount();
        if (!stop && multiAccount) {
            addMenuItem(menu, builder, null, null, new MultiAccountAction(this, TimeTagLabels.MULTI_ACCOUNT.getText(), handler));
            menu.addSeparator();
        } else {
            if (!stop) {
                addMenuItem(menu, builder, null, null, new MenuPrimaryAction(this, TimeTagLabels.PRIMARY_ACTION.getText(), handler));
                multiAccount = PortfolioOptions.isExtendedMode();
            }
            if (multiAccount) {
                addMenuItem(menu, builder, null, null, new MenuExtendedAction(this, TimeTagLabels.EXTENDED_ACTION.getText(), handler));
            }
            menu.addSeparator();
        }

        // Close takes no handler; its action reaches closeFrame through invokeClose.
        addMenuItem(menu, builder, KeyEvent.VK_C, null, new CloseAction(this, TimeTagLabels.CLOSE.getText()));
    }

    private void addEditMenu(final PortfolioActionHandler handler, MenuBuilder builder) {
        boolean stop = PortfolioManager.stopped;
        MenuGroup menu = new MenuGroup("Edit"); //$NON-NLS-1$
        menu.setMnemonic(KeyEvent.VK_E);
        builder.addMenu(menu);
        // add actions
        addMenuItem(menu, builder, KeyEvent.VK_C, null, new ClearAction(this, TimeTagLabels.CLEAR.getText(), handler));
        addMenuItem(menu, builder, KeyEvent.VK_R, null, new ReloadAction(this, TimeTagLabels.RELOAD.getText(), handler));
        addMenuItem(menu, builder, KeyEvent.VK_A, null, new AddAction(this, TimeTagLabels.ADD.getMenuText(), handler));
        addMenuItem(menu, builder, KeyEvent.VK_S, null, new SubtractAction(this, TimeTagLabels.SUBTRACT.getMenuText(), handler));
        menu.addSeparator();
        addMenuItem(menu, builder, KeyEvent.VK_E, null, new EditAction(this, editTag));
        // While not stopped, the adapter is asked for beta first and then custombeta, and each
        // supported feature adds its own item. When stopped, the custom beta item follows the beta
        // answer instead.
        RiskNavAdapterIf adapter = Directory.getInstance().getRiskNavAdapter();
        if (stop || adapter != null) {
            boolean added = adapter.isFeatureSupported("beta");
            if (!stop) {
                if (added) {
                    addMenuItem(menu, builder, KeyEvent.VK_B, null, new BetaAction(this, betaTag));
                }
                added = adapter.isFeatureSupported("custombeta");
            }
            if (added) {
                addMenuItem(menu, builder, KeyEvent.VK_C, null, new CustomBetaAction(this, customBetaTag));
            }
        }
    }

    /**
     * Walks from the clicked menu item to the component that owns the menu, then up to the
     * enclosing portfolio frame. While not stopped, an internal frame is closed through its
     * default close action and an AbstractPortfolioFrame is disposed. Anything else, including no
     * frame found, is left open.
     */
    private void closeFrame(ActionEvent e) {
        boolean stop = PortfolioManager.stopped;
        Component owner = findMenuOwner((JMenuItem) e.getSource());
        Component frame = findPortfolioFrame(owner);
        if (stop || frame instanceof JInternalFrame) {
            ((JInternalFrame) frame).doDefaultCloseAction();
        } else if (frame instanceof AbstractPortfolioFrame) {
            // or close the frame
            ((AbstractPortfolioFrame) frame).dispose();
        }
    }

    /**
     * Climbs out of nested menus. A popup is replaced by its invoker, so a submenu's popup leads
     * back to its parent menu item, and a menu item is replaced by its parent. The loop ends at
     * the first component that is neither, such as a menu bar or the component a context popup was
     * shown on. When stopped, only one step is taken.
     */
    private Component findMenuOwner(JMenuItem item) {
        boolean stop = PortfolioManager.stopped;
        Component component = item;
        while (stop || component instanceof JPopupMenu || component instanceof JMenuItem) {
            if (component instanceof JPopupMenu) {
                JPopupMenu jPopupMenu = (JPopupMenu) component;
                component = jPopupMenu.getInvoker();
                if (stop) {
                    break;
                }
                continue;
            }
            component = component.getParent();
            if (stop) {
                break;
            }
        }
        return component;
    }

    /**
     * Starts from the parent of the given component, so the component itself is never returned.
     * Returns the nearest ancestor that is an AbstractPortfolioFrame or a JInternalFrame, or null
     * if neither is found. When stopped, returns the direct parent, or null if there is none.
     */
    private Component findPortfolioFrame(Component body) {
        boolean stop = PortfolioManager.stopped;
        Container frame = body.getParent();
        while (frame != null) {
            if (stop || frame instanceof AbstractPortfolioFrame) {
                return frame;
            } else if (stop || frame instanceof JInternalFrame) {
                return frame;
            } else {
                frame = frame.getParent();
            }
            if (stop) {
                break;
            }
        }
        return null;
    }

    /**
     * Keeps the menu and the builder in step: each action placed in a menu is also registered for
     * attachToFrame.
     */
    private void addMenuItem(JMenu menu, MenuBuilder builder, Integer mnemonic, KeyStroke accelerator,
            FrameAction action) {
        menu.add(createMenuItem(mnemonic, accelerator, action));
        builder.addAction(action);
    }

    /**
     * Mnemonic and accelerator are optional; null leaves the item's default.
     */
    private ActionMenuItem createMenuItem(Integer mnemonic, KeyStroke accelerator, FrameAction action) {
        ActionMenuItem result = new ActionMenuItem(action);
        if (mnemonic != null) {
            result.setMnemonic(mnemonic.intValue());
        }
        if (accelerator != null) {
            result.setAccelerator(accelerator);
        }
        return result;
    }

    private Window getEventWindow(ActionEvent e) {
        // Casts the event source, so this works only for events raised by a JMenuItem.
        return ErrorLog.getWindow((JMenuItem) e.getSource()); // the source is the menu item
    }

    /**
     * Nothing happens while stopped, and in demo mode the command is ignored without logging
     * usage. Otherwise usage is tracked before the handler opens a new what-if over the menu's
     * window.
     */
    private void openNewWhatif(final PortfolioActionHandler handler, final ActionEvent e) {
        if (!PortfolioManager.stopped) {
            if (FeatureFlags.isDemoMode())
                return;

            logFeatureUsage(IaFeature.NewWhatif);
            handler.newWhatif(getEventWindow(e));
        }
    }

    private void saveAs(final PortfolioActionHandler handler, final ActionEvent e) {
        handler.saveAs(getEventWindow(e));
    }

    private void reloadPortfolio(final PortfolioActionHandler handler, final ActionEvent e) {
        handler.reload(getEventWindow(e));
    }

    /**
     * Same gating as openNewWhatif, with the OpenWhatif usage tag.
     */
    private void openWhatif(final PortfolioActionHandler handler, final ActionEvent e) {
        if (!PortfolioManager.stopped) {
            if (FeatureFlags.isDemoMode())
                return;

            logFeatureUsage(IaFeature.OpenWhatif);
            handler.openWhatif(getEventWindow(e));
        }
    }

    static void logFeatureUsage(IaFeature feature) {
        AppEnvironment.getInstance().getUsageStatistics().track(feature);
    }

    private static boolean isMultiAccount() {
        return AppContext.getInstance().getAccountSettings().isMultiAccount();
    }

    /**
     * These static entry points let the action classes call the private instance methods above.
     */
    static void invokeSaveAs(final PortfolioMenus menus, final PortfolioActionHandler handler, final ActionEvent e) {
        menus.saveAs(handler, e);
    }

    static void invokeReload(final PortfolioMenus menus, final PortfolioActionHandler handler, final ActionEvent e) {
        menus.reloadPortfolio(handler, e);
    }

    static void invokeOpenNewWhatif(final PortfolioMenus menus, final PortfolioActionHandler handler, final ActionEvent e) {
        menus.openNewWhatif(handler, e);
    }

    static void invokeOpenWhatif(final PortfolioMenus menus, final PortfolioActionHandler handler, final ActionEvent e) {
        menus.openWhatif(handler, e);
    }

    static Window getEventWindowFor(final PortfolioMenus menus, final ActionEvent e) {
        return menus.getEventWindow(e);
    }

    static boolean isMultiAccountFlag() {
        return PortfolioMenus.isMultiAccount();
    }

    static void invokeClose(final PortfolioMenus menus, final ActionEvent e) {
        menus.closeFrame(e);
    }
}
