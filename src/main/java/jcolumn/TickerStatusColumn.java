/*
 * Decorates cells with the ticker feature's source icon, only for rows the feature reports as
 * visible for the row's position and ticker. The decorator is compact, has no label, and turns
 * decorated text into an empty string.
 */
package jcolumn;

import javax.swing.Icon;

/**
 * Column decorator which shows the ticker feature icon.
 */
final class TickerStatusColumn extends ColumnDecorator {
    private TickerStatusColumn() {
        super(null);
    }

    private generictick.TickerFeature getTickerFeature() 
    {
        return getSession().getFeatures().getTickerFeature();
    }

    @Override
    protected boolean isCompact()
    {
        return true;
    }

    @Override
    protected String getText(Layout l, Row r, CellRenderer cr) 
    {
        // Cells whose renderer has custom fields show no text; other cells keep the base text.
        return cr.hasCustomFields()?"":super.getText(l, r,cr);
    }

    @Override
    protected Icon getIcon(Row row, CellRenderer renderer) 
    {
        return getTickerFeature().getSource().getIcon();
    }

    @Override
    protected boolean appliesTo(Row r, CellRenderer cr) 
    {
        return getTickerFeature().isVisibleFor(r.getPositionInfo(), TickerColumn.getTicker(r));
    }

    @Override
    protected String getLabelText(Layout l, Row r) 
    {
        return null;
    }

    @Override
    protected String decorate(String text, Layout l, Row r, CellRenderer cr) 
    {
        return "";
    }
}
