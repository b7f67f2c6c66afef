package feature.probabilitylab.positions;

/**
 * Shows a positions sidecar's view again on the event thread: its positions, or the watermark
 * while it has none.
 */
class RefreshTask implements Runnable {
    final PortfolioCardPanel panel;

    RefreshTask(PortfolioCardPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        PositionsView view = PortfolioCardPanel.accessView(panel);
        view.refreshPositions();
        if (view.getRowCount() == 0) {
            panel.showWatermark();
        } else {
            panel.showPortfolio();
        }
        panel.revalidateSidecar();
    }
}
