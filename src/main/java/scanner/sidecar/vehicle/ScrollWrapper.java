package scanner.sidecar.vehicle;

import javax.swing.JScrollPane;

/**
 * Puts a list of the sidecar into a scroll pane, as {@link ScrollPaneFactory} does.
 */
final class ScrollWrapper {
    private ScrollWrapper() {
    }

    static JScrollPane wrap(ScannerPanel list, int maxHeight) {
        return ScrollPaneFactory.create(list, maxHeight);
    }
}
