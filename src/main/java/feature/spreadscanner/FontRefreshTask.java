/*
 * Applies the panel's font settings to its sections. The title label gets the bigger font, and the
 * content, extra and button panels get the regular font.
 */
package feature.spreadscanner;

import java.awt.Font;

class FontRefreshTask implements Runnable {

    final SpreadScannerPanel mainTable;

    FontRefreshTask(SpreadScannerPanel panel) {
        this.mainTable = panel;
    }

    @Override
    public void run() {
        final boolean bypass = SpreadScannerRequestField.bypass;
        SpreadScannerPanel.getTitleLabel(mainTable).setFont(mainTable.getFontSettings().biggerFont());
        Font font = mainTable.getFontSettings().font();
        SpreadScannerPanel.getContentPanel(mainTable).setFont(font);
        // The extra panel can be null, so it is only updated when present.
        if (!bypass
                && SpreadScannerPanel.getExtraPanel(mainTable) != null) {
            SpreadScannerPanel.getExtraPanel(mainTable).setFont(font);
        }
        SpreadScannerPanel.getButtonPanel(mainTable).setFont(font);
    }

}
