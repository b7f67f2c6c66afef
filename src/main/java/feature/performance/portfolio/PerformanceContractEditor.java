/*
 * ContractEditor for the performance portfolio panel that paints one fixed background:
 * backgroundFor ignores the color it is given and returns the color passed in at construction.
 */
package feature.performance.portfolio;

import feature.company.fundamentals.logic.QuoteElementSource;

import java.awt.Color;

import veldaren.contract.ContractEditor;

class PerformanceContractEditor extends ContractEditor {
    final PerformancePortfolioPanel panel;
    final Color backgroundColor;

    PerformanceContractEditor(PerformancePortfolioPanel panel, QuoteElementSource source, Color color) {
        super(source);
        this.panel = panel;
        this.backgroundColor = color;
    }

    @Override
    protected Color backgroundFor(Color color) {
        return this.backgroundColor;
    }
}
