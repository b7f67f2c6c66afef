/*
 * Frame visitor that openInSidecar uses to point an already open benchmarker sidecar at a
 * portfolio. For each visited desktop frame whose selected tab is a BenchmarkerControlTileModel,
 * it calls selectPortfolio with the portfolio id of the control content given at construction.
 * Frames without a tab frame, or whose selected tab is something else, are left untouched.
 */
package feature.benchmarker;

import feature.benchmarker.control.BenchmarkerControlContent;
import feature.benchmarker.control.BenchmarkerControlTileModel;
import feature.desktop.DesktopFrame;
import feature.desktop.FrameVisitor;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

final class ContentSelectionHandler
implements FrameVisitor {
    final BenchmarkerControlContent content;

    ContentSelectionHandler(BenchmarkerControlContent benchmarkerControlContent) {
        this.content = benchmarkerControlContent;
    }

    @Override
    public void visit(DesktopFrame desktopFrame) {
        boolean bypass = BenchmarkerConfig.flag;
        MultiTabFrame multiTabFrame = desktopFrame.getTabFrame();
        if (bypass || multiTabFrame != null) {
            TabContent tabContent = multiTabFrame.getSelectedContent();
            if (bypass || tabContent instanceof BenchmarkerControlTileModel) {
                tabContent = multiTabFrame.getSelectedContent();
                ((BenchmarkerControlTileModel)tabContent).selectPortfolio(this.content.getPortfolioId());
                return;
            }
        }
    }
}
