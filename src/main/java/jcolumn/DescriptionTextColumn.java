/*
 * Decorator for the description cell that marks rows with an upcoming dividend. It shows the
 * DIVIDEND icon and a label from AbstractDividendColumn.describe, and is visible at every icon
 * level in compact form. getText chooses which text appears next to the icon; decorate returns
 * null.
 */
package jcolumn;

import javax.swing.Icon;

import jclient.MarketDataContract;

import jcolumn.style.StyleDecoratedRenderer;

final class DescriptionTextColumn extends ColumnDecorator {
    @Override
    protected boolean isVisibleAt(ContractIconLevel contracticonlevel) {
        return true;
    }

    @Override
    protected boolean isCompact() {
        return true;
    }

    @Override
    protected Icon getIcon(Row row, CellRenderer renderer) {
        return trader.common.ActionKeys.DIVIDEND.icon();
    }

    /**
     * When Column.flowFlag is zero, active rows and rows with an empty contract never get the
     * decoration. Any other row gets it exactly when its contract has a dividend.
     */
    @Override
    public boolean appliesTo(Row row, CellRenderer renderer) {
        int result = Column.flowFlag;
        MarketDataContract contract = row.getPositionInfo();
        boolean on = row.isActive();
        if (result == 0) {
            if (on)
                return false;
            on = MarketDataContract.isEmpty(contract);
        }
        if (result == 0) {
            if (on)
                return false;
            on = contract.hasDividend();
        }
        if (result != 0)
            return on;
        if (on)
            return true;
        return false;
    }

    @Override
    protected String getLabelText(Layout layout, Row row) {
        int result = Column.flowFlag;
        MarketDataContract contract = row.getPositionInfo();
        boolean on = MarketDataContract.isEmpty(contract);
        MarketDataContract current;
        if (result == 0) {
            if (on)
                return null;
            current = contract;
            if (result != 0)
                return AbstractDividendColumn.describe(current);
            on = current.hasDividend();
        }
        if (!on)
            return null;
        current = contract;
        return AbstractDividendColumn.describe(current);
    }

    @Override
    protected String getText(Layout layout, Row row, CellRenderer renderer) {
        int result = Column.flowFlag;
        String description = (DescriptionColumn.getDescription(row, layout.descriptionMode(),
                                                               false));
        String prefix = null;
        String text = renderer.getText();
        // For a style-decorated renderer, the whole renderer text counts as the prefix.
        int state = renderer instanceof StyleDecoratedRenderer ? 1 : 0;
        boolean hasCustomFields;
        resolve:
        {
            if (result == 0) {
                if (state != 0) {
                    prefix = text;
                    hasCustomFields = renderer.hasCustomFields();
                    break resolve;
                }
                // If the renderer text is empty, no prefix is set, so the row's own description is
                // shown.
                state = jutils.ErrorLog.isNotEmpty(text) ? 1 : 0;
            }
            if (result == 0) {
                if (state == 0) {
                    hasCustomFields = renderer.hasCustomFields();
                    break resolve;
                }
                // For example, with "<span>A</span>B" the last "</span>" starts at 7, so the
                // prefix becomes substring(0, 14), which is "<span>A</span>".
                state = text.lastIndexOf("</span>");
            }
            int spanEnd = state;
            int spanLength = ("</span>".length());
            if (spanEnd >= 0)
                prefix = text.substring(0, spanEnd + spanLength);
            String compared = prefix;
            if (result == 0) {
                if (compared != null) {
                    hasCustomFields = renderer.hasCustomFields();
                    break resolve;
                }
                compared = text;
            }
            // Without a span, a renderer text that differs from the description replaces it. In
            // both cases the renderer text is what gets shown.
            hasCustomFields = compared.equals(description);
            if (result == 0) {
                if (!hasCustomFields)
                    description = text;
                hasCustomFields = renderer.hasCustomFields();
            }
        }
        String shown;
        if (!hasCustomFields) {
            shown = prefix;
            if (result == 0)
                shown = (shown != null ? prefix : description);
        } else
            shown = null;
        return shown;
    }

    @Override
    public String decorate(String text, Layout layout, Row row,
                           CellRenderer renderer) {
        return null;
    }

    private DescriptionTextColumn() {
        super(null);
    }

    DescriptionTextColumn(IconDecoratorAccess access) {
        this();
    }
}
