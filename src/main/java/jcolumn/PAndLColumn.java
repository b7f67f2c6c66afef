/*
 * Defines the profit-and-loss column for position tables. Its header, values and tooltips switch
 * between a money mode and a price mode read from the P&L preferences. getValue produces display
 * text for each row type, while getPnl produces a numeric value that uses Double.MAX_VALUE for
 * rows without P&L. Both pick a position the same way: a combo row with BACKOUT aggregation takes
 * the trades-view position from the portfolio model, and other position rows use their own. A
 * shared CalcStatus collects errors and warnings and is reset at the start of getValue and getPnl;
 * getValue shows n/a on error, and styleCell applies the status left by the latest calculation.
 */
package jcolumn;

import feature.activitymonitor.ui.MonitorSortContext;
import feature.combo.position.ComboPositionAggregation;
import feature.combo.position.ComboRow;
import feature.partitions.ui.ExpandableRow;
import feature.partitions.ui.LeafRow;
import feature.partitions.ui.PartitionRow;
import feature.partitions.ui.PositionSource;
import feature.performance.portfolio.trades.TradeRecord;
import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import jalrotor.AccountColumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.GroupRow;
import jclient.PnlRow;
import jclient.PositionRow;
import jclient.record.MarketDataUnit;
import jclient.record.PnlFormatter;

import jcolumn.portfolio.PositionView;
import jcolumn.sort.CustomSortColumn;
import jcolumn.sort.RowComparator;
import jcolumn.sort.SortContext;

import talrenex.calc.CalcStatus;

import jtable.basic.IColumn;
import jtable.basic.TableComponent;
import jtable.basic.TextRenderer;

import veldaren.table.TotalRow;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class PAndLColumn extends SectionPositionColumn implements AccountColumn, CustomSortColumn {
   /**
    * Holds only the monetary market price unit, assigned in the static block at the end of the
    * class.
    */
   private static final List<MarketDataUnit> MARKET_DATA_UNITS;
   private static final int defaultLevel = 1;
   /**
    * One status object is shared by every row; it is reset before each value calculation and read
    * afterwards by getValue and styleCell, so calculations for different rows must not interleave.
    */
   private final transient CalcStatus calculator;
   /**
    * Created on the first request from a monitor sort context and reused after that.
    */
   private transient RowComparator sorter;

   /**
    * True selects price mode; the calculations below pass its negation as their money-mode flag.
    */
   private boolean isPriceModeEnabled() {
      return this.getPreferences().getPositionPreferences().getPnlPreferences().isPriceMode();
   }

   @Override
   public IColumn.CellColoringRule getCellColoringRule(Object value) {
      return IColumn.CellColoringRule.FROZEN_BG_ALLOWED;
   }

   public PAndLColumn() {
      // Default column id 15 and code 1207; subclasses pass their own values through the protected
      // constructor.
      this(15, 1207);
      this.setPreferredWidth(69);
   }

   protected PAndLColumn(int columnId, int columnCode) {
      super(columnId, columnCode);
      this.setAlignment(SwingConstants.RIGHT);
      this.calculator = new CalcStatus();
   }

   @Override
   public void initialize(AppContext context, Layout layout, int columnId) {
      // Passes the fixed id 15 on rather than the columnId argument, then sets the title from the
      // header text for the mode active at that moment.
      super.initialize(context, layout, 15);
      this.setTitle(this.getHeaderText());
   }

   @Override
   public SelectorFeature getSelectorFeature() {
      return FeatureKey.PNL;
   }

   @Override
   public String getHeaderText() {
      return this.isPriceModeEnabled() ? TimeTagLabels.PNL_PRICE_MODE_HEADER.text() : TimeTagLabels.PNL_HEADER.text();
   }

   @Override
   public double getPnlValue(PnlRow row) {
      // Price mode off means money P&L is requested from the row.
      return row.computePnl(!this.isPriceModeEnabled(), null);
   }

   @Override
   public boolean isSummable() {
      return true;
   }

   @Override
   protected void styleCell(Component component, boolean selected, ClientContext row, Object value) {
      super.styleCell(component, selected, row, value);
      // Applies the status from the most recent calculation to the label, after the base styling.
      PnlRow.applyStatus((JLabel)component, this.calculator, false, true);
   }

   @Override
   public Object getValue(ClientContext row) {
      // Resetting first stops an error left by an earlier row from turning this row into n/a.
      this.calculator.reset();
      // Trade-record rows and group rows show nothing, and total rows format the summed column
      // value.
      if (row.getSource() instanceof TradeRecord) {
         return null;
      } else if (row instanceof GroupRow) {
         return null;
      } else if (row instanceof TotalRow) {
         return this.formatTotal(this.getTotalValue(row));
      } else {
         MarketDataContract contract = row.getContract();
         // Partition rows bypass the tradable, defined-contract and exclusion checks; any other
         // row that fails one of them is left blank.
         if (!(row instanceof PartitionRow) && (!this.isTradable(row) || MarketDataContract.isUndefined(contract) || row.isExcluded())) {
            return null;
         } else {
            portfolio.PositionData position = null;
            // Combo rows with BACKOUT aggregation take their position from the trades view, and
            // plain position rows use their own position.
            if (row.isCombo() && this.getAggregation((ComboRow)row) == ComboPositionAggregation.BACKOUT) {
               position = this.getPortfolioModel().findPosition(contract, PositionView.TRADES);
            } else if (row.hasPosition()) {
               position = ((PositionRow)row).getPosition();
            }

            String text = null;
            // Row types 20, 19, 18 and 22 reuse getPnl. Type 20 uses the row's formatter, the
            // others are formatted as a change from 0.0, and an invalid value leaves the cell
            // blank.
            if (row.getRowType() == 20) {
               double value = this.getPnl(row, false);
               text = ErrorLog.isValid(value) ? this.getFormatter(row).format(value, this.isRounded()) : null;
            } else if (row.getRowType() == 19) {
               double value = this.getPnl(row, false);
               text = ErrorLog.isValid(value) ? PnlFormatter.formatChange(UnrPnLColumn.ShowState.SHOW_VALUE, 0.0D, value, this.isRounded(), null) : null;
            } else if (row.getRowType() == 18) {
               double value = this.getPnl(row, false);
               text = ErrorLog.isValid(value) ? PnlFormatter.formatChange(UnrPnLColumn.ShowState.SHOW_VALUE, 0.0D, value, this.isRounded(), null) : null;
            } else if (row.getRowType() == 22) {
               double value = this.getPnl(row, false);
               text = ErrorLog.isValid(value) ? PnlFormatter.formatChange(UnrPnLColumn.ShowState.SHOW_VALUE, 0.0D, value, this.isRounded(), null) : null;
            } else if (this.isPnlApplicable(row) && !this.isPnlHidden(row)) {
               double value;
               // Without a position object, the value is computed from the row itself at its
               // reference price.
               if (position == null) {
                  value = jtable.row.PositionPricer.positionValueWith(row, this.getReferencePrice(row), !this.isPriceModeEnabled(), this.calculator);
               } else {
                  value = position.computePnl(this.getReferencePrice(row), !this.isPriceModeEnabled(), this.calculator);
               }

               text = this.getFormatter(row).format(value, this.isRounded());
            }

            // Any error recorded during this call replaces the text with n/a, even when text was
            // produced.
            return this.calculator.hasError() ? "n/a" : text;
         }
      }
   }

   @Override
   protected double getPnl(ClientContext row, boolean sorting) {
      // Double.MAX_VALUE marks rows without a P&L value
      this.calculator.reset();
      MarketDataContract contract = row.getContract();
      // Uses the same exclusion rule as getValue, but returns the Double.MAX_VALUE marker instead
      // of a blank cell.
      if (!(row instanceof PartitionRow) && (!this.isTradable(row) || MarketDataContract.isUndefined(contract) || row.isExcluded())) {
         return Double.MAX_VALUE;
      } else if (row instanceof GroupRow) {
         return Double.MAX_VALUE;
      } else {
         ComboPositionAggregation aggregation = this.getAggregation((ComboRow)row);
         portfolio.PositionData position = null;
         if (row.isCombo() && aggregation == ComboPositionAggregation.BACKOUT) {
            position = this.getPortfolioModel().findPosition(contract, PositionView.TRADES);
         } else if (row.hasPosition()) {
            position = row.isExcluded() ? null : ((PositionRow)row).getPosition();
         }

         double value;
         // Partition detail rows replace any position found above. Type 20 uses the row's own
         // position, type 19 its expanded detail, and others their partition, with
         // Double.MAX_VALUE passed as the reference price.
         if (ClientContext.isPartitionDetail(row)) {
            if (row.getRowType() == 20) {
               position = (portfolio.PositionData)((PositionSource)row).getPosition();
            } else if (row.getRowType() == 19) {
               position = ((ExpandableRow)row).findDetail();
            } else {
               position = ((LeafRow)row).findPartition();
            }

            value = position == null ? Double.MAX_VALUE : position.computePnl(Double.MAX_VALUE, !this.isPriceModeEnabled(), this.calculator);
         } else if (row.getRowType() == 22) {
            MarketDataContract underlying = row.getUnderlyingContract();
            if (MarketDataContract.isUndefined(underlying)) {
               value = Double.MAX_VALUE;
            } else {
               double referenceValue = jtable.row.PositionPricer.referenceValue(row.getContract(), underlying);
               value = position == null ? jtable.row.PositionPricer.positionValueWith(row, referenceValue, !this.isPriceModeEnabled(), this.calculator) : position.computePnl(referenceValue, !this.isPriceModeEnabled(), this.calculator);
            }
         } else if (this.isPnlApplicable(row) && !this.isPnlHidden(row)) {
            value = position == null ? jtable.row.PositionPricer.positionValueWith(row, this.getReferencePrice(row), !this.isPriceModeEnabled(), this.calculator) : position.computePnl(this.getReferencePrice(row), !this.isPriceModeEnabled(), this.calculator);
         } else {
            value = Double.MAX_VALUE;
         }

         // Rounding skips the Double.MAX_VALUE marker; with Math.round, 12.5 becomes 13 and -12.5
         // becomes -12.
         value = this.isRounded() ? (value == Double.MAX_VALUE ? Double.MAX_VALUE : (double)Math.round(value)) : value;
         return value;
      }
   }

   @Override
   public void styleSummaryCell(PnlRow row, Component component) {
      // Styles with the money-mode flag, which is the negation of price mode.
      row.applyStyle(component, !this.isPriceModeEnabled());
   }

   @Override
   public String getCellToolTip(TableComponent table, Object value, MouseEvent event) {
      ClientContext row = (ClientContext)value;
      if (row instanceof GroupRow) {
         return null;
      } else {
         String toolTip = null;
         // A fresh status object keeps tooltip calculations from disturbing the shared calculator
         // that rendering reads.
         CalcStatus status = new CalcStatus();
         if (value instanceof PnlRow) {
            toolTip = null;
            PnlRow pnlRow = (PnlRow)value;
            pnlRow.computePnl(!this.isPriceModeEnabled(), status);
            if (status.hasError()) {
               toolTip = TimeTagLabels.PNL_ERROR.text();
               String detail = status.getDetail();
               // Detail text that CalcStatus reports as formattable is inserted into the detail
               // template; otherwise the plain error text is kept.
               toolTip = CalcStatus.isFormattable(detail) ? TimeTagLabels.PNL_ERROR_DETAIL.format(new String[]{detail}) : toolTip;
            } else if (status.hasWarning()) {
               // Errors take priority over warnings, and with neither the tooltip stays null.
               toolTip = TimeTagLabels.PNL_WARNING.text();
            }

            return toolTip;
         } else {
            String rowToolTip = null;
            MarketDataContract contract = row.getContract();
            ComboPositionAggregation aggregation = this.getAggregation((ComboRow)row);
            portfolio.PositionData position = null;
            if (row.isCombo() && aggregation == ComboPositionAggregation.BACKOUT) {
               position = this.getPortfolioModel().findPosition(contract, PositionView.TRADES);
            } else if (row.hasPosition()) {
               position = row.isExcluded() ? null : ((PositionRow)row).getPosition();
            }

            if (this.isPnlApplicable(row) && !this.isPnlHidden(row)) {
               // In descriptive mode the formatter's description becomes the tooltip; otherwise
               // the calculation runs only to fill the status, and its result is discarded.
               if (this.getTooltipSettings().isDescriptive()) {
                  rowToolTip = this.getFormatter(row).describe(!this.isPriceModeEnabled(), row.getPositionSize(), this.getAggregation((ComboRow)row), status);
               } else if (position == null) {
                  jtable.row.PositionPricer.positionValueWith(row, this.getReferencePrice(row), !this.isPriceModeEnabled(), status);
               } else {
                  position.computePnl(this.getReferencePrice(row), !this.isPriceModeEnabled(), status);
               }

               if (status.hasError()) {
                  String message = status.getErrorMessage();
                  // A blank message falls back to the generic position error, a formattable one is
                  // wrapped in the detail template, and any other message is shown as it is.
                  String errorText = ErrorLog.isBlank(message) ? TimeTagLabels.POSITION_PNL_ERROR.text() : (CalcStatus.isFormattable(message) ? TimeTagLabels.PNL_ERROR_DETAIL.format(new String[]{message}) : message);
                  rowToolTip = errorText;
                  return errorText;
               } else {
                  if (status.hasWarning()) {
                     rowToolTip = TimeTagLabels.POSITION_PNL_WARNING.text();
                  }

                  // A warning replaces the descriptive text; otherwise this returns the
                  // description, or null outside descriptive mode.
                  return rowToolTip;
               }
            } else {
               return null;
            }
         }
      }
   }

   @Override
   public TableCellRenderer getCellRenderer(TableComponent table) {
      return TextRenderer.DEFAULT_RENDERER;
   }

   @Override
   public List<MarketDataUnit> getMarketDataUnits() {
      return MARKET_DATA_UNITS;
   }

   @Override
   public Comparator<ClientContext> getComparator(SortContext sortContext) {
      if (sortContext instanceof MonitorSortContext) {
         // Monitor sort contexts get the cached PnLSortKey, and every other context uses the base
         // class comparator.
         return this.sorter == null ? (this.sorter = new PnLSortKey(this)) : this.sorter;
      } else {
         return super.getComparator(sortContext);
      }
   }

   @Override
   public String getHeaderToolTip(TableComponent table) {
      String toolTip = super.getHeaderToolTip(table);
      if (ErrorLog.isBlank(toolTip)) {
         // no explicit tooltip: pick one from the layout and the display preferences
         Layout layout = this.getLayout();
         ActionTag tag;
         // Compact or grouped layouts choose the layout tips and other layouts the plain tips;
         // either one switches to its extended variant when the extended or detailed view is on.
         if (layout != null && (this.getLayout().isCompact() || this.getLayout().isGrouped())) {
            if (!this.getPreferences().isExtendedView() && !this.getPreferences().isDetailedView()) {
               tag = TimeTagLabels.PNL_LAYOUT_TIP;
            } else {
               tag = TimeTagLabels.PNL_LAYOUT_EXTENDED_TIP;
            }
         } else if (!this.getPreferences().isExtendedView() && !this.getPreferences().isDetailedView()) {
            tag = TimeTagLabels.PNL_TIP;
         } else {
            tag = TimeTagLabels.PNL_EXTENDED_TIP;
         }

         this.setHeaderToolTip(tag.text());
      }

      // Reads the tooltip back from the base class so that a tip stored just above is the one
      // returned.
      toolTip = super.getHeaderToolTip(table);
      return toolTip;
   }

   static {
      // Arrays.asList gives a fixed-size list, so callers of getMarketDataUnits cannot add or
      // remove units.
      MARKET_DATA_UNITS = Arrays.asList(MarketDataUnit.MONETARY_MARKET_PRICE);
   }
}
