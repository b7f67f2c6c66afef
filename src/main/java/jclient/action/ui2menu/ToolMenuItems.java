package jclient.action.ui2menu;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import com.ib.chart.ChartWindow;

import belvalio.chart.TileStyle;

import feature.benchmarker.ShowBenchmarkerToolAction;
import feature.probabilitylab.ProbLabSettings;
import feature.probabilitylab.ShowOptionPDFLabAction;
import feature.selector.CompositeDestroyable;
import feature.selector.FeatureKey;
import feature.selector.FeatureSelector;
import feature.spreadscanner.ShowSpreadLabAction;
import feature.tape.TimeSalesWindow;
import feature.volatilitylab.ui.ShowVolatilityLabAction;

import jbook.BookManager;

import jclient.AppContext;
import jclient.action.ActionMenuHolder;

import jindexmeter.IndexMeter;

import nia.gui.OptionAnalyticsWindowFactory;

import pelbetec.EditModelAction;
import pelbetec.MainWinHotkeyMgr;
import pelbetec.ShowHotkeyPopup;

import trader.alert.AlertCenter;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

import veldaren.TagMenu;

/**
 * The items of the main menu's tool, analytics and research sections. A tool window's item
 * opens the window, or brings the window that the desktop holds under the item's key to the front; the flag of an item
 * makes it a check box item.
 */
public final class ToolMenuItems {
    private ToolMenuItems() {
    }

    /** Opens a new chart window, which waits for a symbol. */
    public static JMenuItem createNewChartItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.NEW_CHART, (Icon) null, e -> new ChartWindow(null).setVisible(true), null, false);
    }

    /** Opens a new chart window whose charts are tiled. */
    public static JMenuItem createChartLayoutItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.CHART_LAYOUT, (Icon) null, e -> {
            ChartWindow window = new ChartWindow(null);
            window.subchartMgr().setTileStyle(TileStyle.GRID);
            window.setVisible(true);
        }, null, false);
    }

    public static JMenuItem createAlertsItem() {
        return MainMenuItems.createToolWindowItem(TimeTagLabels.ALERTS, AlertCenter::new, false);
    }

    public static JMenuItem createCalculatorItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.CALCULATOR, null, false);
    }

    public static JMenuItem createRebalanceItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.REBALANCE, (Icon) null,
                e -> AppContext.getInstance().getRebalanceManager().open(), null, false);
    }

    public static JMenuItem createBenchmarkerItem() {
        return ShowBenchmarkerToolAction.TOOL_ACTION.createMenuItem(AppContext.getInstance().getActionContext());
    }

    public static JMenuItem createMarketDepthItem() {
        return MainMenuItems.createWindowItem(TimeTagLabels.MARKET_DEPTH, BookManager::new, false);
    }

    public static JMenuItem createHeatMapItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.HEAT_MAP, null, false);
    }

    public static JMenuItem createRiskNavigatorItem(boolean checkable) {
        return MainMenuItems.createToolItem(TimeTagLabels.RISK_NAVIGATOR, null, checkable);
    }

    public static JMenuItem createOptionAnalyticsItem() {
        return MainMenuItems.createWindowItem(TimeTagLabels.OPTION_ANALYTICS, OptionAnalyticsWindowFactory::new, false);
    }

    public static JMenuItem createChartToolsItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.CHART_TOOLS, null, false);
    }

    /**
     * The labs that are available, each an item: the spread lab, which asks for a symbol and opens
     * for its contract, a new probability lab window and the volatility lab.
     */
    public static JMenuItem createLabsItem() {
        TagMenu menu = new TagMenu(TimeTagLabels.LABS);
        if (ShowSpreadLabAction.isAvailable()) {
            menu.add(new ShowSpreadLabAction(AppContext.getInstance(), AppContext.getMainFrame()).createMenuItem());
        }
        if (ShowOptionPDFLabAction.isAvailable()) {
            menu.add(ActionMenuHolder.createItem(TimeTagLabels.PROBABILITY_LAB, (Icon) null, e -> ProbLabSettings.DEFAULTS.open(null), null, false));
        }
        if (ShowVolatilityLabAction.isAvailable()) {
            menu.add(MainMenuItems.createVolatilityLabItem());
        }
        return menu;
    }

    /** Opens a new time and sales window, which waits for a symbol. */
    public static JMenuItem createTimeSalesItem(boolean checkable) {
        return ActionMenuHolder.createItem(TimeTagLabels.TIME_SALES, (Icon) null, e -> new TimeSalesWindow().setVisible(true), null, checkable);
    }

    public static JMenuItem createLaunchpadItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.LAUNCHPAD, null, false);
    }

    public static JMenuItem createCustomizeItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.CUSTOMIZE, null, false);
    }

    public static JMenuItem createResearchItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.RESEARCH, null, false);
    }

    /**
     * A check box item for each feature that the feature selector shows, switching it on and off;
     * the items follow the selector until the holder is destroyed.
     */
    public static TagMenu createSelectorsMenu(CompositeDestroyable holder) {
        final FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        TagMenu menu = new TagMenu(TimeTagLabels.SELECTORS);
        for (final FeatureKey key : FeatureKey.values()) {
            if (!selector.isVisible(key)) {
                continue;
            }
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(key.getName(), selector.isEnabled(key));
            item.addActionListener(e -> selector.setEnabled(key, item.isSelected()));
            holder.addListener(selector.subscribe(key, state -> item.setSelected(selector.isEnabled(key))));
            menu.add(item);
        }
        return menu;
    }

    /** Shows the hotkey popup. */
    public static JMenuItem createHotkeysItem(MainWinHotkeyMgr hotkeyManager) {
        return new ActionDescriptor(ShowHotkeyPopup.class, TimeTagLabels.HOTKEYS).createMenuItem(hotkeyManager);
    }

    public static JMenuItem createEditModelItem(MainWinHotkeyMgr hotkeyManager) {
        return new JMenuItem(EditModelAction.create(hotkeyManager));
    }

    public static JMenuItem createArbitrageMeterItem() {
        return MainMenuItems.createWindowItem(TimeTagLabels.ARBITRAGE_METER, IndexMeter::new, false);
    }

    public static JMenuItem createAuditItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.AUDIT, null, false);
    }
}
