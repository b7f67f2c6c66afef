/*
 * Passes each font change it receives on to the owning SpreadScannerPanel through setFont.
 */
package feature.spreadscanner;

import java.awt.Font;

class FontListener implements jclient.FontListener {

    final SpreadScannerPanel owner;

    FontListener(SpreadScannerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void fontChanged(Font font) {
        owner.setFont(font);
    }
}
