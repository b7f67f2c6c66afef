package jclient.popup;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.ClosePositionAction;
import pelbetec.HotkeyAction;
import pelbetec.OpenPortfolioEnhancerAction;
import pelbetec.OptionExerciseAction;
import pelbetec.OptionLapseAction;
import pelbetec.PortfolioAnalyticsAction;
import pelbetec.ReversePositionAction;
import pelbetec.ShowMarginAction;
import pelbetec.ShowPositionsAction;
import pelbetec.selection.SelectedItem;

import trader.action.ConfigAction;

/**
 * The items that a ticker popup shows on the account portfolio page: closing or reversing the
 * selected positions at the top, exercise and the account's views at the bottom. Lapsing an
 * option is offered only where the account may exercise.
 */
public class PortfolioMenuItems {
    private final JMenuItem m_closeItem = createItem(new ClosePositionAction());
    private final JMenuItem m_reverseItem = createItem(new ReversePositionAction());
    private final JMenuItem m_exerciseItem = createItem(new OptionExerciseAction());
    private final JMenuItem m_lapseItem = AppContext.getInstance().getPermissions().canExercise() ? createItem(new OptionLapseAction()) : null;
    private final JMenuItem m_marginItem = createItem(new ShowMarginAction());
    private final JMenuItem m_analyticsItem = createItem(new PortfolioAnalyticsAction());
    private final JMenuItem m_positionsItem = createItem(new ShowPositionsAction());
    private final JMenuItem m_enhancerItem = createItem(new OpenPortfolioEnhancerAction());

    private static JMenuItem createItem(HotkeyAction action) {
        return new JMenuItem(new ConfigAction(null, action));
    }

    /** True when the rows selected in the component are positions, each with its contract. */
    public static boolean canLiquidate(Component component) {
        SelectedItem[] items = HotkeyAction.getSelectedItems(component);
        if (items.length == 0) {
            return false;
        }
        for (SelectedItem item : items) {
            if (!item.hasContract() || item.hasOrder()) {
                return false;
            }
        }
        return true;
    }

    /** The position items act only while positions are selected in the component. */
    public void updateFor(Component component) {
        boolean positions = canLiquidate(component);
        m_closeItem.setEnabled(positions);
        m_reverseItem.setEnabled(positions);
        m_exerciseItem.setEnabled(positions);
        if (m_lapseItem != null) {
            m_lapseItem.setEnabled(positions);
        }
    }

    public JMenuItem getFirstHeaderItem() {
        return m_closeItem;
    }

    public JMenuItem getSecondHeaderItem() {
        return m_reverseItem;
    }

    public JMenuItem getFirstFooterItem() {
        return m_exerciseItem;
    }

    /** The lapse item, or null where the account may not exercise. */
    public JMenuItem getOptionalFooterItem() {
        return m_lapseItem;
    }

    public JMenuItem getSecondFooterItem() {
        return m_marginItem;
    }

    public JMenuItem getThirdFooterItem() {
        return m_analyticsItem;
    }

    public JMenuItem getFourthFooterItem() {
        return m_positionsItem;
    }

    public JMenuItem getFifthFooterItem() {
        return m_enhancerItem;
    }
}
