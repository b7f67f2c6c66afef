package scanner.sidecar;

import scanner.ScanParameterResponse;

/**
 * The model of a sidecar scanner window: its content and the scanner parameters it uses.
 */
public class SidecarScannerModel {
    private SidecarScannerContent m_content = SidecarScannerContent.EMPTY;

    private ScanParameterResponse m_parameters = ScanParameterResponse.EMPTY;

    public SidecarScannerContent getContent() {
        return m_content;
    }

    public void setContent(SidecarScannerContent content) {
        m_content = content == null ? SidecarScannerContent.EMPTY : content;
    }

    public ScanParameterResponse getScanParameters() {
        return m_parameters;
    }

    public void setScanParameters(ScanParameterResponse parameters) {
        m_parameters = parameters == null ? ScanParameterResponse.EMPTY : parameters;
    }

    /**
     * The content whose name the window's watermark shows.
     */
    public SidecarScannerContent getWatermarkSource() {
        return m_content;
    }
}
