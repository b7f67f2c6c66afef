/*
 * Required, right-aligned column showing the current weight of composition rows, where both the
 * weight and its formatting come from CompositionRow. Any other row has a weight of
 * Double.MAX_VALUE and shows nothing. Sorting always uses one shared CurrentWeightComparator.
 */
package jcolumn;

import feature.pb.ui.tile_composition.CompositionRow;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.sort.SortContext;

import trader.common.tag.TimeTagLabels;

public class CurrentWeightColumn extends TickerColumn implements jclient.Requirable
{
    private final static Comparator<ClientContext> weightComparator = new CurrentWeightComparator();

    @Override
    public Comparator getComparator(SortContext sortKey)
    {
        return weightComparator;
    }

    @Override
    public boolean isRequired()
    {
        return true;
    }
    
    public CurrentWeightColumn()
    {
        super(995, 4479, ColumnGroup.CURRENT_WEIGHT);
    }
    
    @Override
    public void configureHeader(AppContext appContext, Layout appearance, int columnType) {
        // Passes 995 whatever columnType is requested.
        super.configureHeader(appContext, appearance, 995);
        setTitle(TimeTagLabels.CURRENT_WEIGHT.getText());
        setToolTip(TimeTagLabels.CURRENT_WEIGHT_TIP.getText());
        setAlignment(SwingConstants.RIGHT);
    }
    
    @Override
    public final Object getDisplayValue(ClientContext node)
    {
        // The weight is checked with ErrorLog.isValid before it is formatted, and an invalid
        // weight gives null.
        double val = getWeight(node);
        if (!jutils.ErrorLog.isValid(val)) {
            return null;
        }
        return node instanceof CompositionRow ?
            ((CompositionRow) node).formatWeight(val) : null;
    }
       
    /**
     * Double.MAX_VALUE marks a row with no weight, which getDisplayValue filters out through
     * ErrorLog.isValid.
     */
    protected static double getWeight(ClientContext node)
    {
        if (node instanceof CompositionRow)
            return ((CompositionRow) node).getWeight();
        
        return Double.MAX_VALUE;
    }
}
