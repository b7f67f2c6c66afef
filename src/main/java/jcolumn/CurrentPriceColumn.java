/*
 * Read-only order column that shows the quote's current price text, right-aligned, with a price
 * tooltip and sorting by CurrentPriceComparator. Rows whose quote is missing show no text and no
 * tooltip. The column is excluded from additional parameters.
 */
package jcolumn;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ClientTableModel;

import jutils.QuoteTable;
import jutils.ReadinessState;

import qmor.ap.AdditionalParameterType;

public class CurrentPriceColumn extends NonEditableOrderColumn
{	
	public CurrentPriceColumn()
	{
		super(3235, ColumnGroup.CURRENT_PRICE);
		m_alignment = SwingConstants.RIGHT;
		setTitle( Language.get("Current_Price"));
		setToolTip(Language.get("Column_Tip_Current_Price"));
	}
	
    @Override
    public void configureHeader(AppContext ctl, Layout c, int colType)
    {
        // Passes 3235 whatever colType is requested.
        super.configureHeader(ctl, c, 3235);
    }
    
    @Override
    public SelectorFeature getSelector()
    {
    	return FeatureKey.CURRENT_PRICE;
    }

    @Override
    public Object getDisplayValue(ClientContext node)
    {
        // Catches a null node, since instanceof is false for null.
        if (!(node instanceof ClientContext))
        {
        	return null;		
        }
        Quote q = node.getQuote();
        return Quote.isMissing(q) ? null : q.getPriceText(false);
    }

	@Override
	public String getToolTipText(ClientTableModel table, Object value, MouseEvent mouseEvent)
	{
	  // The readiness state is posted on every tooltip request, even when the value is not a row
	  // and null is returned.
	  QuoteTable.INSTANCE.post(new ReadinessState(mouseEvent, false));    
      
	  if (!(value instanceof ClientContext))
	  {
	    return null;
	  }
	  Quote q = ((ClientContext)value).getQuote();
	  return Quote.isMissing(q) ? null : q.getPriceToolTip();
	}
	
    /**
     * A single comparator instance serves every sort key.
     */
    private static final Comparator priceComparator = new CurrentPriceComparator();

    @Override
    public AdditionalParameterType getParameterType(ClientContext node)
    {
        return AdditionalParameterType.EXCLUDE;
    }
    
    @Override
    public Comparator getComparator(SortContext sortKey)
    {
        return priceComparator;
    }

}
