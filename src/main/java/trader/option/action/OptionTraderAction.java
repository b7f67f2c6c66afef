package trader.option.action;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import trader.common.tag.ActionTag;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;
import trader.option.gui.OptionTraderPanel;
import trader.tab.MultiTabFrame;

/**
 * A hotkey action on an option trader page: the page of the option trader it was made for, or
 * else the page that shows the component it runs from.
 */
abstract class OptionTraderAction extends HotkeyAction {
    private final OptionTrader m_trader;

    OptionTraderAction(ActionTag name, OptionTrader trader) {
        super(name, ApplicationMode.FINANCIAL_DATA);
        m_trader = trader;
    }

    /** The page to act on, or null when there is none. */
    OptionTraderPage pageOf(Component component) {
        if (m_trader != null && m_trader.getMasterPage() != null) {
            return m_trader.getMasterPage();
        }
        OptionTraderPanel panel = component == null ? null
                : (OptionTraderPanel) SwingUtilities.getAncestorOfClass(OptionTraderPanel.class, component);
        if (panel != null) {
            return panel.getOwner();
        }
        Window window = component == null ? null : SwingUtilities.getWindowAncestor(component);
        if (window instanceof MultiTabFrame && ((MultiTabFrame) window).getSelectedContent() instanceof OptionTraderPage) {
            return (OptionTraderPage) ((MultiTabFrame) window).getSelectedContent();
        }
        return null;
    }

    /** Runs the page's action as if its menu item were chosen. */
    static void run(Action action, Object source) {
        action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, null));
    }
}
