package scanner.sidecar;

/**
 * Applies the pending filters of a panel's content: the selected filter values that are no
 * longer available are dropped, and the content no longer waits.
 */
class ApplyPendingFiltersTask implements Runnable {
    final SidecarScannerPanel panel;

    ApplyPendingFiltersTask(SidecarScannerPanel panel) {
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
