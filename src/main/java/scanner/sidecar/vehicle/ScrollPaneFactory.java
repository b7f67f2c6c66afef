package scanner.sidecar.vehicle;

import javax.swing.JScrollPane;

/**
 * Scroll panes of the sidecar's lists, as {@link ScrollPanes}.
 */
final class ScrollPaneFactory {
    private ScrollPaneFactory() {
    }

    static JScrollPane create(ScannerPanel list, int maxHeight) {
        return ScrollPanes.wrap(list, maxHeight);
    }
}
