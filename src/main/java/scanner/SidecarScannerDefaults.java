package scanner;

import feature.backtesting.data.BacktestingToolTemplateList;

/**
 * The predefined templates that the scanner parameters offer.
 */
public class SidecarScannerDefaults {
    private BacktestingToolTemplateList m_templates;

    public BacktestingToolTemplateList getTemplates() {
        return m_templates;
    }
}
