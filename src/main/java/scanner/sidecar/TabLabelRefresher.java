package scanner.sidecar;

import trader.tab.MultiTabFrame;

/**
 * Shows the labels of a sidecar scanner tab again after its content changed: the tab's title in
 * its frame and the watermark.
 */
class TabLabelRefresher implements Runnable {
    final SidecarScannerTab tab;

    TabLabelRefresher(SidecarScannerTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        MultiTabFrame frame = tab.getTabFrame();
        if (frame != null) {
            frame.updateTab(tab);
        }
        tab.refreshWatermark();
    }
}
