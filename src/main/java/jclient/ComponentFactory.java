package jclient;

import belvalio.ScannerContent;

import jtable.basic.ScrollTable;

import scanner.sidecar.ScannerSplitPane;

/**
 * Makes the composite components of the client's panels.
 */
public class ComponentFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    private ComponentFactory() {
    }

    /** A split pane with a side panel of columns beside the table of the scroll pane. */
    public ScannerSplitPane createScannerSplitPane(ScrollTable table, ScannerContent content) {
        return new ScannerSplitPane(table, content);
    }
}
