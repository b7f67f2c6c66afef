package scanner.sidecar.vehicle;

import feature.font.FontType;

import scanner.sidecar.SidecarScannerContent;

/**
 * A window that shows the content of a sidecar scanner template.
 */
public interface ScannerView {
    FontType getFontType();

    void setContent(SidecarScannerContent content);

    /** The result pages that the window shows. */
    ResultModel getResultModel();
}
