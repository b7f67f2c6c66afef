/*
 * Scales the width of every non-null ticker and order column in a table layout by the scale
 * reported by the font source, then flags the whole layout as modified.
 */
package feature.font;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.OrderColumns;
import jcolumn.TickerColumns;

import jtable.layout.LayoutVisitor;

import jutils.LineRenderer;

/**
 * Adjust ticker/order table layouts according to the font scale
 */
public class FontLayoutAdjuster implements LayoutVisitor
{
	private final LineRenderer fontSource;
	
	public FontLayoutAdjuster(LineRenderer fontSource)
	{
		this.fontSource = fontSource;
	}

	@Override
	public void apply(Layout layout)
	{
        TickerColumns tColumns = layout.getTickerColumns();
        OrderColumns oColumns = layout.getOrderColumns();
        for (int i = 0; i < tColumns.size(); i++)
        {
            Column c = tColumns.getColumn(i);
            scaleColumn(c);
        }
        for (int i = 0; i < oColumns.size(); i++)
        {
            Column c = oColumns.getColumn(i);
            scaleColumn(c);
        }
        
        layout.setModified(true);

	}

    private void scaleColumn(Column column)
    {
        if (column == null)
        {
            return;
		}
        column.setWidth(column.getWidth() * fontSource.getScale());
		// The display width is copied from the width already scaled on the line above, so both end
		// equal; e.g. width 80 with scale 1.25 gives 100 for each.
		column.setDisplayWidth(column.getWidth());
	}	
}
