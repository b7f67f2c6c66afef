/*
 * Supplies the row list of invested backtesting templates for a strategy rules panel. Actions and
 * font are forwarded to the panel in the same way as in the hypothetical list, and the tooltip is
 * the summary of the template's definition. The value, value text, icon and label of each row come
 * from the SidecarItemBinding that the panel holds for that template. When the panel has no
 * binding for a template, the value falls back to Double.MAX_VALUE and the value text, icon and
 * label fall back to null.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.PortfolioBuilderUtil;

import javax.swing.Icon;

class InvestedTemplateColumns
extends scanner.sidecar.vehicle.TemplateRowListPanel<BacktestingToolTemplate> {
    final StrategyRulesPanel rulesPanel;

    InvestedTemplateColumns(StrategyRulesPanel strategyRulesPanel) {
        this.rulesPanel = strategyRulesPanel;
    }

    @Override
    public FontType getPanelFontType() {
        return this.rulesPanel.getParentSidecar().getFontType();
    }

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
        return backtestingToolTemplate.getDefinition().getSummary();
    }

    @Override
    protected Double getTemplateValue(BacktestingToolTemplate backtestingToolTemplate) {
        // The binding is looked up on every call, so a binding created or loaded later appears on
        // the next repaint or refresh of the list.
        SidecarItemBinding sidecarItemBinding = StrategyRulesPanel.getItemPanelOf(this.rulesPanel, backtestingToolTemplate);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            // A missing binding gives Double.MAX_VALUE instead of an amount; otherwise the
            // binding's amount is returned unchanged.
            if (sidecarItemBinding == null) {
                return Double.MAX_VALUE;
            }
        }
        return sidecarItemBinding.getAmount();
    }

    @Override
    protected String getTemplateValueText(BacktestingToolTemplate backtestingToolTemplate) {
        // The flag is read once, so both checks below see the same value.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        SidecarItemBinding sidecarItemBinding = StrategyRulesPanel.getItemPanelOf(this.rulesPanel, backtestingToolTemplate);
        if (!suppressed) {
            if (sidecarItemBinding == null) {
                return null;
            }
        }
        String label;
        if (!suppressed) {
            label = sidecarItemBinding == null ? "" : sidecarItemBinding.getLabel();
        } else {
            label = sidecarItemBinding.getLabel();
        }
        // The binding's label is passed through MarketText.format before it is shown.
        return feature.market.MarketText.format(label);
    }

    @Override
    protected PortfolioBuilderUtil.TemplateType getTemplateType() {
        return PortfolioBuilderUtil.TemplateType.INVESTED;
    }

    /**
     * The icon comes straight from the binding and is null when the template has no binding.
     */
    @Override
    public Icon getTemplateIcon(BacktestingToolTemplate backtestingToolTemplate) {
        SidecarItemBinding sidecarItemBinding = StrategyRulesPanel.getItemPanelOf(this.rulesPanel, backtestingToolTemplate);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (sidecarItemBinding == null) {
                return null;
            }
        }
        return sidecarItemBinding.getIcon();
    }

    /**
     * The label shown is the binding's detail text, or null when the template has no binding.
     */
    @Override
    public String getTemplateLabel(BacktestingToolTemplate backtestingToolTemplate) {
        SidecarItemBinding sidecarItemBinding = StrategyRulesPanel.getItemPanelOf(this.rulesPanel, backtestingToolTemplate);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (sidecarItemBinding == null) {
                return null;
            }
        }
        return sidecarItemBinding.getDetail();
    }
}
