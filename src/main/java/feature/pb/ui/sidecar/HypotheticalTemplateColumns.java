/*
 * Supplies the row list of hypothetical backtesting templates for a strategy rules panel. Opening,
 * editing and duplicating a row are forwarded to the panel, and the font comes from the panel's
 * parent sidecar. Each row shows only the template's name: the tooltip is a fixed placeholder, the
 * value is Double.MAX_VALUE, the value text is empty, and there is no icon or label.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.PortfolioBuilderUtil;

import javax.swing.Icon;

class HypotheticalTemplateColumns
extends scanner.sidecar.vehicle.TemplateRowListPanel<BacktestingToolTemplate> {
    final StrategyRulesPanel rulesPanel;

    HypotheticalTemplateColumns(StrategyRulesPanel strategyRulesPanel) {
        this.rulesPanel = strategyRulesPanel;
    }

    @Override
    public FontType getPanelFontType() {
        return this.rulesPanel.getParentSidecar().getFontType();
    }

    /**
     * setupTemplate maps to openTemplate, refreshTemplate to editTemplate, and updateTemplate to
     * duplicateTemplate, so the list's hooks and the panel's actions have different names.
     */
    @Override
    public void setupTemplate(BacktestingToolTemplate backtestingToolTemplate) {
        StrategyRulesPanel.openTemplate(this.rulesPanel, backtestingToolTemplate);
    }

    @Override
    public void refreshTemplate(BacktestingToolTemplate backtestingToolTemplate) {
        StrategyRulesPanel.editTemplate(this.rulesPanel, backtestingToolTemplate);
    }

    @Override
    public void updateTemplate(BacktestingToolTemplate backtestingToolTemplate) {
        StrategyRulesPanel.duplicateTemplate(this.rulesPanel, backtestingToolTemplate);
    }

    @Override
    public String getTemplateName(BacktestingToolTemplate backtestingToolTemplate) {
        return backtestingToolTemplate.getName();
    }

    @Override
    protected String getTemplateTooltip(BacktestingToolTemplate backtestingToolTemplate) {
        return jutils.ErrorLog.PLACEHOLDER_TEXT;
    }

    /**
     * This is the same value InvestedTemplateColumns returns for a template that has no item
     * binding.
     */
    @Override
    protected Double getTemplateValue(BacktestingToolTemplate backtestingToolTemplate) {
        return Double.MAX_VALUE;
    }

    @Override
    protected String getTemplateValueText(BacktestingToolTemplate backtestingToolTemplate) {
        return "";
    }

    @Override
    protected PortfolioBuilderUtil.TemplateType getTemplateType() {
        return PortfolioBuilderUtil.TemplateType.HYPOTHETICAL;
    }

    /**
     * Null here, and null from getTemplateLabel, means that no hypothetical row has an icon or a
     * label.
     */
    @Override
    public Icon getTemplateIcon(BacktestingToolTemplate backtestingToolTemplate) {
        return null;
    }

    @Override
    public String getTemplateLabel(BacktestingToolTemplate backtestingToolTemplate) {
        return null;
    }

}
