/*
 * Summary row that groups composition rows under a label and totals their values. Children are
 * added and removed explicitly. getAccountValue and getStrategyValue add up the valid values of
 * the children and return Double.MAX_VALUE when none is valid. The row cannot be selected or
 * expanded, and it is drawn on the group background. Its label is shown bold in the contract
 * column through a CompositionDecorationProvider.
 */
package feature.pb.ui.tile_composition;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.GroupRow;
import jclient.PageModel;

import jcolumn.Layout;
import jcolumn.StyleProvider;

import jtable.basic.CellRenderer;
import jtable.basic.IColumn;
import jtable.jtsrow.RowView;
import jtable.row.RowAttribute;
import jtable.row.RowDisplaySource;

import veldaren.plaf.PlafColors;

import jutils.ErrorLog;

public class CompositionGroupRow
    extends GroupRow
    implements RowDisplaySource, CompositionRow
{
    /**
     * Default number of decimals
     */
    private static final int DEFAULT_DECIMALS = 3;

    /**
     * Built with this row, so the bold style is applied to this row's label.
     */
    private final StyleProvider columnDecorations = new CompositionDecorationProvider(this);
    /**
     * Rows whose values are totalled, kept in insertion order. A row added twice is counted twice,
     * and removeChild drops one occurrence.
     */
    private final List<CompositionRow> children = new ArrayList<CompositionRow>();
    private final String label;

    @Override
    public boolean isSummary()
    {
        return true;
    }

    @Override
    public int getRowStyle()
    {
        return 0x18;
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    @Override
    public boolean isExpandable()
    {
        return false;
    }

    protected String getLabel()
    {
        return label;
    }

    
    public CompositionGroupRow(PageModel model, String label)
    {
        super(model);
        this.label = label;
        // Group totals are shown with three decimals unless changed later.
        setDecimals(DEFAULT_DECIMALS);
    }
    
    public void addChild(CompositionRow row)
    {
        children.add(row);
    }

    public void removeChild(CompositionRow row)
    {
        children.remove(row);
    }
    
    @Override
    public String getShortName(Layout layout)
    {
        return label;
    }

    @Override
    public String getLongName(Layout layout)
    {
        return label;
    }

    public String getDisplayName()
    {
        return label;
    }
    
    @Override
    public double getStrategyValue()
    {
        boolean flag = StrategyCompositionWeightType.trackingFlag;
        double result = 0.0D;
        boolean go = false;
        for( Iterator iterator = children.iterator(); iterator.hasNext(); )
        {
            double word = ((CompositionRow)iterator.next()).getStrategyValue();
            boolean valid = ErrorLog.isValid(word);
            if( flag )
                return valid ? result : Double.MAX_VALUE;
            // Values that ErrorLog.isValid rejects are skipped; for example, children of 2.5 and
            // 1.0 plus one invalid child total 3.5.
            if( valid )
            {
                result += word;
                go = true;
            }
        }
        // go records whether any child counted, so an empty group or an all-invalid group shows no
        // value instead of 0.
        return go ? result : Double.MAX_VALUE;
    }

    @Override
    public String formatCell(double value)
    {
        // Formatting is delegated to the table model, which knows the selected weight type.
        return ((CompositionTableModel)getTableModel()).formatValue(value);
    }

    @Override
    public double getAccountValue()
    {
        boolean flag = StrategyCompositionWeightType.trackingFlag;
        double result = 0.0D;
        boolean go = false;
        for( Iterator iterator = children.iterator(); iterator.hasNext(); )
        {
            double s = ((CompositionRow)iterator.next()).getAccountValue();
            boolean valid = ErrorLog.isValid(s);
            if( flag )
                return valid ? result : Double.MAX_VALUE;
            // The account total follows the same rule as the strategy total: only valid child
            // values are summed.
            if( valid )
            {
                result += s;
                go = true;
            }
        }
        return go ? result : Double.MAX_VALUE;
    }

    @Override
    public void customizeCell(RowView row, IColumn col, Component component, boolean active, boolean selected, CellRenderer renderer)
    {
        super.customizeCell(row, col, component, active, selected, renderer);
        // The background is set after the superclass customizes the cell, so it replaces any
        // colour chosen there.
        component.setBackground( PlafColors.GROUP_BACKGROUND );
    }
    
    @Override
    public StyleProvider format(RowAttribute att)
    {
        // Only the contract column gets the bold label style; every other attribute gets no
        // styling.
        if (att == RowAttribute.CONTRACT_COLUMN_ATTRIBUTE)
        {
            return columnDecorations;
        }
        return null;
    }

    @Override
    public String describe(RowAttribute att)
    {
        if (att == RowAttribute.CONTRACT_COLUMN_ATTRIBUTE)
        {
            // The contract column is described by the group label, and other attributes yield
            // null.
            return getLabel();
        }
        return null;
    }
    
}
