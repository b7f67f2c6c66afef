package feature.portfoliobuilder.ui;

import feature.desktop.tiles.LightTileContent;
import feature.pb.ui.tile_chart.StrategyReturnChartContent;
import feature.pb.ui.tile_composition.StrategyCompositionContent;
import feature.pb.ui.tile_industry_comparison.StrategyIndustryComparisonContent;
import feature.portfolio_builder.ui.tile_control.StrategyControlContent;

import java.awt.Rectangle;

import jclient.AppContext;
import jclient.RestorableWindow;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettingsLabsHelper;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Opens the portfolio builder: a group of tabbed windows that share one WindowGroup, each showing
 * one tile of the builder.
 */
public final class PortfolioBuilderWindows {
    private static final Rectangle CHART_BOUNDS = new Rectangle(100, 100, 650, 400);
    private static final Rectangle INDUSTRY_BOUNDS = new Rectangle(750, 100, 300, 400);
    private static final Rectangle COMPOSITION_BOUNDS = new Rectangle(100, 520, 950, 300);
    private static final Rectangle CONTROL_BOUNDS = new Rectangle(1060, 100, 330, 720);

    private PortfolioBuilderWindows() {
    }

    /**
     * Does nothing while the builder is not available to the session.
     */
    public static void open() {
        if (!ShowPortfolioBuilderAction.isAvailable()) {
            return;
        }
        try {
            WindowGroup group = WindowGroup.create();
            openTile(group, CHART_BOUNDS, new StrategyReturnChartContent());
            openTile(group, INDUSTRY_BOUNDS, new StrategyIndustryComparisonContent());
            openTile(group, COMPOSITION_BOUNDS, new StrategyCompositionContent());
            openTile(group, CONTROL_BOUNDS, new StrategyControlContent());
        }
        catch (Exception exception) {
            ErrorLog.error("Unable to open portfolio builder", exception);
            ErrorLog.logException(exception);
        }
    }

    /**
     * Opens a window of the group at the bounds, which the content's tile fills.
     */
    private static void openTile(WindowGroup group, Rectangle bounds, LightTileContent content) {
        AppContext client = AppContext.getInstance();
        WindowConfiguration configuration = WindowsSettingsLabsHelper.createTabbedWindow(client.getWindowManager().getDesktop(), "Tabbed Window", null, group, false);
        configuration.setBounds(bounds);
        configuration.setVisible(true);
        content.initialize();
        configuration.setContent(content);
        RestorableWindow window = new RestorableWindow(client, null, TimeTagLabels.PORTFOLIO_BUILDER.text());
        window.setWindowGroup(group);
        client.getDesktop().restoreWindow(0, window, configuration);
    }
}
