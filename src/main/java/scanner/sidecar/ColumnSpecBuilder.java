package scanner.sidecar;

/**
 * Applies the pending filters of a panel's content: the selected filter values that are no
 * longer available are dropped, and the content no longer waits.
 */
class ColumnSpecBuilder implements Runnable {
    final SidecarScannerPanel panel;

    ColumnSpecBuilder(SidecarScannerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        SidecarScannerContent content = panel.getContent();
        if (content == null || !content.isFilterApplyPending()) {
            return;
        }
        content.setFilterApplyPending(false);
        panel.removeSelectedFilters();
    }
}
