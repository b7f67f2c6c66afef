package scanner.filter;

import scanner.filter.ui.LinkableView;
import scanner.sidecar.SidecarScannerModel;

/**
 * Where filter views are made: the scanner model they serve, and the views kept in step with
 * each other.
 */
public interface FilterContext {
    SidecarScannerModel getModel();

    void addLinkedView(LinkableView view);
}
