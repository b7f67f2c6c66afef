/*
 * Renders a right-aligned cost-basis column: for each position row it computes a CalcResult, then
 * shows either the formatted amount or an upper-cased calculation-failed label, and puts a failure
 * or warning icon on the cell label. computeCostBasis takes one of three paths. Combo parent rows
 * multiply the combo position's cost by its multiplier, row type 18 rows read their partition's
 * cost basis, and all other rows go through calcCostBasisValue. sumCostBasis totals a group and
 * flags an activity summary row when a stock row fails, and setIconFor reads that flag to show a
 * warning icon. Double.MAX_VALUE stands for a missing amount throughout.
 */
package jcolumn;

import feature.combo.position.AggregatedRow;
import feature.combo.position.ComboPositionAggregation;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import feature.combo.position.ComboRow;
import jclient.MarketDataContract;
import jclient.GroupContext;
import jclient.PositionSummary;
import jclient.record.KeepAlivePreference;

import jcolumn.portfolio.PositionValueColumn;
import jcolumn.portfolio.PositionView;

import talrenex.calc.CalcResult;

import ji18n.Language;

import belvalio.IPortfolioValueAccessor;

import jtable.basic.ClientTableModel;
import jtable.basic.RowCollection;
import jtable.basic.TextRenderer;
import jtable.row.PagePnlInfo;
import jtable.row.PositionPricer;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

public class CostBasisColumn extends SectionPositionColumn implements jalrotor.AccountColumn
{
    /**
     * Static, so one accessor is shared by every instance; getToolTipText hands it to the
     * portfolio aggregation when it builds display text.
     */
    private static IPortfolioValueAccessor valueAccessor = new CostBasisAccessor();

    CostBasisColumn()
    {
        super(389, 1212);

        setAlignment(SwingConstants.RIGHT);
        setColor(Color.white);
        setIconKind(jutils.IconKind.COST_BASIS);
        setWidth(40);
    }

    @Override
    public void configureHeader(AppContext ctl, Layout c, int colType)
    {
        // Passes 389 instead of the caller's colType, so the header is always configured as this
        // column type whatever is requested.
        super.configureHeader(ctl, c, 389);
        setTitle(TimeTagLabels.COST_BASIS.getText());
        setToolTip(Language.get("Cost_Basis_Tip"));
    }

    @Override
    public TableCellRenderer getRenderer(ClientTableModel model)
    {
        // Every model gets the same shared renderer, and renderCell compares the component against
        // it before styling the label.
        return TextRenderer.DEFAULT_RENDERER;
    }

    @Override
    protected double getCostBasis(PositionSummary p)
    {
        return p.getCostBasis();
    }

    @Override
    public void decorateComponent(PositionSummary p, Component c)
    {
        p.decorate(c);
    }

    @Override
    public void prepareRenderer(GroupContext model, boolean selected, Component c)
    {
        // Runs after super.prepareRenderer, so the icon chosen here is the last one applied to the
        // component.
        super.prepareRenderer(model, selected, c);
        setIconFor(model, c);
    }

    /**
     * Shows the warning icon only when the group is an ActivitySummaryRow whose incomplete flag
     * was set by sumCostBasis, and clears it otherwise so a reused label does not keep an earlier
     * row's warning; components that are not labels are left untouched.
     */
    public static void setIconFor(GroupContext model, Component c)
    {
        if (!(c instanceof JLabel))
        {
            return;
        }

        JLabel l = (JLabel) c;

        boolean incomplete = model instanceof feature.activitymonitor.ui.ActivitySummaryRow && ((feature.activitymonitor.ui.ActivitySummaryRow)
            model).hasIncompleteCostBasis();

        if (incomplete)
        {
            l.setIcon(ActionKeys.WARNING.getIcon());
        }
        else
        {
            l.setIcon(null);
        }
    }

    @Override
    public boolean isSortable()
    {
        return true;
    }

    @Override
    public void renderCell(ClientTableModel model, Object value, Component c, boolean hasFocus, boolean visible)
    {
        super.renderCell(model, value, c, hasFocus, visible);
        // Only the shared default renderer gets styled; any other component stays as the
        // superclass rendered it.
        if (c != getRenderer(model))
        {
            return;
        }
        styleLabel(c, value);
    }

    @Override
    public double getCostBasisSum(GroupContext model, RowCollection<ClientContext> rows, boolean hasFocus)
    {
        return sumCostBasis(this, model, rows, hasFocus);
    }

    /**
     * Adds the column value of each stock-position row that computes and is valid; non-stock rows
     * are skipped and failed rows add nothing. Example: rows worth 100 and 250 plus one failed row
     * give 350 and mark the summary row incomplete. If no row adds a valid value, the result is
     * Double.MAX_VALUE rather than 0.
     */
    public static double sumCostBasis(SectionPositionColumn col, GroupContext m, RowCollection<ClientContext> rows, boolean hasFocus)
    {
        double result = 0;
        boolean label = false;

        feature.activitymonitor.ui.ActivitySummaryRow model = null;
        if (m instanceof feature.activitymonitor.ui.ActivitySummaryRow)
        {
            model = (feature.activitymonitor.ui.ActivitySummaryRow) m;
            // Reset before the loop so a flag from an earlier pass does not remain once every row
            // computes again.
            model.setIncompleteCostBasis(false);
        }

        for (ClientContext node : rows)
        {
            // the empty row marker makes the sum unavailable
            if (node == jtable.row.RowNode.EMPTY)
            {
                // Drops any total already built, even one made from earlier valid rows.
                label = false;
                break;
            }

            if (!isStockPosition(node))
            {
                continue;
            }
            // computeCostBasis is called here only to detect failure; the amount that is summed
            // comes from the row's own column value.
            if (computeCostBasis(node).isFailed())
            {
                // mark the summary row as having an incomplete cost basis
                if (model != null)
                {
                    model.setIncompleteCostBasis(true);
                }
                continue;
            }

            double d = node.getColumnValue(col, true);
            if (jutils.ErrorLog.isValid(d))
            {
                result += d;
                label = true;
            }
        }

        // label is true once at least one valid value was added.
        if (label)
        {
            return result;
        }
        return Double.MAX_VALUE;
    }

    /**
     * Clears the icon first, then sets the failure icon only on a non-combo stock-position row
     * whose cost basis failed; combos, rows that computed and values that are not rows end with no
     * icon.
     */
    private void styleLabel(Component c, Object value)
    {
        if (!(c instanceof JLabel))
        {
            return;
        }

        JLabel label = (JLabel)c;
        label.setIcon(null);

        if (!(value instanceof ClientContext))
        {
            return;
        }

        ClientContext node = (ClientContext)value;
        if (!isStockPosition(node) || node.isCombo())
        {
            return;
        }

        CalcResult cb = computeCostBasis(node);
        if (!cb.isFailed())
        {
            return;
        }

        // The icon comes from the CalcResult itself, so each kind of failure can show its own
        // icon.
        label.setIcon(cb.getFailureIcon());
        // The text goes to the left of the failure icon.
        label.setHorizontalTextPosition(SwingConstants.LEFT);
    }
    
    @Override
    public final Object getDisplayValue(ClientContext node)
    {                
        String result = null;
        // Totals rows skip the per-row calculation and show the formatted column total.
        if (node instanceof veldaren.table.TotalsRow)
        {
            return format(getTotal(node));
        }
        
        if (isStockPosition(node))
        {
            CalcResult costBasis = computeCostBasis(node);
            if (costBasis != null && costBasis.isFailed())
            {
                result = TimeTagLabels.CALCULATION_FAILED.getText().toUpperCase();
            }
            else
            {
                double amount = jmarketrules.DecimalConverter.toDouble(costBasis.getDecimalValue());
                if (jutils.ErrorLog.isValid(amount))
                {
                    result = format(amount);
                }
            }
        }

        // Reached for rows that are not stock positions and for stock rows whose amount is
        // invalid; if the numeric value is invalid as well, the result stays null.
        if (result == null)
        {
            double value = getNumericValue(node);
            
            if (elradex.Decimals.isValid(value))
            {
                result = format(value);
            }
        }                     
        
        return result;        
    }
    
    /**
     * True for position rows that are not summary rows, and for every row of type 18 whether or
     * not it is a position row.
     */
    public static boolean isStockPosition(ClientContext node)
    {
        if (isPositionRow(node) && !isSummaryRow(node))
        {
            return true;
        }

        return node.getRowType() == 18;
    }
    
    /**
     * The node must be an AggregatedRow, because its aggregation is read before any branch and
     * reused by the combo path and by calcCostBasisValue.
     */
    public static CalcResult computeCostBasis(ClientContext node)
    {
        ComboPositionAggregation aggregation = getAggregation((AggregatedRow) node);
        
        // Combo parent rows (combo but not leg) take the combo position's TRADES cost times its
        // multiplier. Example: a cost of 2.5 with multiplier 100 gives 250. A missing combo
        // position or a failed or invalid cost gives NONE.
        if (node.isCombo() && !node.isLeg())
        {
            ComboRow leg = (ComboRow) node;

            feature.combo.position.ComboPosition comboPosition = leg.getComboPosition();
            if (comboPosition == null)
            {
                return CalcResult.NONE;
            }

            CalcResult c = comboPosition.getCostBasis(aggregation, PositionView.TRADES);
            if (!c.isFailed() && jutils.ErrorLog.isValid(c.getRawValue()))
            {
                c = new CalcResult(c.getValue() * comboPosition.getMultiplier(aggregation));
            }
            else
            {
                return CalcResult.NONE;
            }
            
            return c;            
        }
        
        // Type 18 rows take the cost basis straight from their partition totals, or NONE when no
        // partition is found.
        if(node.getRowType() == 18)
        {
            feature.partitions.PortfolioTotals leafRow = ((feature.partitions.ui.LeafRow) node).findPartition();
            
            if (leafRow == null)
            {
                return CalcResult.NONE;
            }
            else
            {
                return CalcResult.of(leafRow.getCostBasis());
            }            
        }
                        
        // All other rows are priced from the position's default value and the row's contract.
        return calcCostBasisValue(node, aggregation, PositionPricer.positionDefaultValue(node), node.getContract());
    }

    /**
     * Returns NONE for an invalid value or an empty contract. Spread contracts under BACKOUT
     * aggregation use the matching spread trade's cost. All other contracts feed the
     * calculate-cost average price to PositionPricer.adjustedPrice together with the contract
     * multiplier, price magnifier and value.
     */
    public static CalcResult calcCostBasisValue(ClientContext node, ComboPositionAggregation aggregation, double value, MarketDataContract contract)
    {
        if (!elradex.Decimals.isValid(value))
        {
            return CalcResult.NONE;
        }

        if (MarketDataContract.isEmpty(contract))
        {
            return CalcResult.NONE;
        }

        if (contract.isSpread() && aggregation == ComboPositionAggregation.BACKOUT)
        {
            feature.combo.position.ComboPosition spreadTrade = getPortfolio().findSpreadTrade(contract, PositionView.TRADES);
            if (spreadTrade == null)
            {
                return CalcResult.NONE;
            }      

            CalcResult origCost = spreadTrade.getCostBasis(aggregation, PositionView.TRADES);
            CalcResult cost = origCost;
            // The multiplier is applied only when the cost succeeded and is valid; otherwise the
            // unscaled result, failed or not, is returned as it is.
            if (!cost.isFailed() && jutils.ErrorLog.isValid(cost.getValue()))
            {
                cost = new CalcResult(origCost.getValue() * spreadTrade.getMultiplier(aggregation));
            }
            
            return cost;
        }

        CalcResult v = PositionPricer.averagePriceOf(node, PagePnlInfo.AveragePriceScope.CALCULATE_COST);
        CalcResult c = v;
        if (!c.isFailed() && jutils.ErrorLog.isValid(c.getRawValue()))
        {
            c = PositionPricer.adjustedPrice(contract.getMultiplier(), contract.getPriceMagnifier(), value, v);
        }
        else
        {
            // A failed or invalid average price becomes NONE here rather than a failed result.
            return CalcResult.NONE;
        }
        
        return c;
    }

    /**
     * Turns the cost basis into a double, with Double.MAX_VALUE for a failed result.
     */
    public static double getCostBasisAmount(ClientContext node)
    {
        CalcResult costBasis = computeCostBasis(node);
        if (costBasis == null || costBasis.isFailed())
        {
            return Double.MAX_VALUE;
        }
        return costBasis.getDecimalValue().toDouble();
    }

    @Override
    protected double computeValue(ClientContext node, boolean registerAsDependency)
    {
        // Rows without a position and summary rows get no per-row value here.
        if (!hasPosition(node) || isSummaryRow(node))
        {
            return Double.MAX_VALUE;
        }

        return getCostBasisAmount(node);
    }   

    /**
     * For stock rows, the portfolio aggregation's display text takes priority. When that text is
     * absent on a non-combo row, a successful computation gives no tooltip, while a failed one
     * describes its rule failure using the contract's symbol and currency. A failure that has no
     * RuleFailure is logged and yields null. Other group rows get the position tooltip only when
     * the portfolio setting enables it.
     */
    @Override
    public String getToolTipText(ClientTableModel model, Object value, MouseEvent mouseEvent)
    {
        ClientContext node = (ClientContext)value;
        if (isStockPosition(node))
        {
            String result = getPortfolioAggregation().getDisplayValue(TimeTagLabels.COST_BASIS, node.getContract(), valueAccessor, KeepAlivePreference.NONE, getAggregation((AggregatedRow) node));
            if (result == null && !node.isCombo())
            {
                CalcResult c = computeCostBasis(node);
                if (!c.isFailed())
                {
                    return null;
                }
                
                feature.evrule.RuleFailure failure = c.getFailure();
                if (failure == null)
                {
                    jutils.ErrorLog.warn("Failed calculation without economic value");
                }
                else
                {
                    return failure.describe(node.getContract().getSymbol(), node.getContract().getCurrency());
                }
            }
            return result;
        }
        else if (value instanceof GroupContext && getSettings().getPortfolioSettings().isPositionTooltipEnabled())
        {
            return PositionValueColumn.buildToolTip("", this, node, mouseEvent);
        }

        return null;
    }
}
