package scanner.sidecar;

import jclient.JWatermark;

/**
 * Shows the watermark of a sidecar scanner tab while one of its panels has no contracts to show.
 */
class SidecarWatermarkController {
    private final SidecarScannerTab m_tab;

    private final JWatermark m_watermark;

    SidecarWatermarkController(SidecarScannerTab tab, JWatermark watermark) {
        m_tab = tab;
        m_watermark = watermark;
    }

    /** Places the watermark over the tab again, shown only while a panel reports no contracts. */
    void refresh() {
        boolean empty = false;
        for (SidecarScannerPanel panel : m_tab.getPanels()) {
            if (panel.getContractsMessage() != null) {
                empty = true;
                break;
            }
        }
        m_watermark.refresh(empty);
    }

    void dispose() {
        m_watermark.destroy();
    }
}
