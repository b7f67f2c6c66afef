package scanner.sidecar;

import java.util.function.Consumer;

import jclient.JWatermark;

/**
 * Takes the watermark that is made for a sidecar scanner tab and puts it under the tab's
 * watermark controller.
 */
class WatermarkInstaller implements Consumer<JWatermark> {
    final SidecarScannerTab tab;

    WatermarkInstaller(SidecarScannerTab tab) {
        this.tab = tab;
    }

    @Override
    public void accept(JWatermark watermark) {
        SidecarScannerTab.createWatermark(tab, watermark);
    }
}
