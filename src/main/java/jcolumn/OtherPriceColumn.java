/*
 * Defines a table column that shows a quote's other price as right-aligned text. renderCell builds
 * the text from the quote's other-price string and adds a unit suffix chosen by the quote's price
 * type. It then passes the cell to an OtherPriceCellModel, which also handles decoration,
 * editability, editors and writing values. That model is created in initialize, so initialize must
 * run before any render, edit or set call. isApplicable asks the base class about the trailing
 * amount, relative offset and touched trigger attributes, and every sort context gets one shared
 * comparator.
 */
package jcolumn;

import norrivio.Attribute;
import norrivio.attribs.TouchedTrigger;
import norrivio.attribs.holder.RelativeOffsetHolder;
import norrivio.attribs.holder.TrailingAmountHolder;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import jcolumn.model.OtherPriceCellModel;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.TableComponent;

import veldaren.table.sparse.SparseRow;

import jutils.ErrorLog;

import qmor.ap.AdditionalParameterType;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.Unit;
import trader.permticket.flowline.FlowLineColumn;
import trader.permticket.flowline.IFlowLineOrderColumn;

public class OtherPriceColumn extends OrderColumn implements ConditionalColumn, FlowLineColumn {
   /**
    * Transient, so it is not serialized with the column; it stays null until initialize builds it,
    * and every delegating method below depends on that.
    */
   private transient OtherPriceCellModel cellModel;

   @Override
   public ActionTag getTag() {
      return TimeTagLabels.OTHER_PRICE_TAG;
   }

   @Override
   public IFlowLineOrderColumn.FlowLineDecoration getFlowLineDecoration() {
      return IFlowLineOrderColumn.FlowLineDecoration.NONE;
   }

   /**
    * Package-private constructor that fixes column code 3230 and the ORDER category, with
    * right-aligned black-on-white cells 70 pixels wide.
    */
   OtherPriceColumn() {
      super(3230, ColumnCategory.ORDER);
      setAlignment(SwingConstants.RIGHT);
      setForegroundColor(Color.black);
      setBackgroundColor(Color.white);
      setPreferredWidth(70);
   }

   @Override
   public AdditionalParameterType getAdditionalParameterType(ClientContext row) {
      // A row whose quote price type excludes additional parameters gets EXCLUDE; a null row, a
      // row without a quote, or any other price type falls back to the base class rule.
      return row != null && row.getQuote() != null && row.getQuote().getPriceType().isAdditionalParamsExcluded() ? AdditionalParameterType.EXCLUDE : super.getAdditionalParameterType(row);
   }

   @Override
   public void initialize(AppContext context, Layout layout, int columnId) {
      // Passes the fixed id 3230 on rather than the columnId argument, matching the code given in
      // the constructor.
      super.initialize(context, layout, 3230);
      this.setTitle(TimeTagLabels.OTHER_PRICE_LABEL.text());
      this.setHeaderToolTip(Language.translate("Column_Tip_25"));
      this.cellModel = new OtherPriceCellModel(this);
   }

   @Override
   public TableCellEditor getCellEditor(TableComponent table, Object row) {
      return this.cellModel.getCellEditor(table, (ClientContext)row);
   }

   @Override
   public boolean isApplicable(ClientContext row) {
      // The attribute array is built anew on each call, and the false flag is passed unchanged to
      // the base class check.
      Attribute[] attributes = new Attribute[]{TrailingAmountHolder.INSTANCE, RelativeOffsetHolder.INSTANCE, TouchedTrigger.INSTANCE};
      return super.hasAttributes(row, false, attributes);
   }

   @Override
   public String getQuoteText(Quote quote) {
      // A null quote, or a price type whose label key has no text, falls back to the generic
      // other-price label; otherwise the label key is translated.
      return quote == null ? TimeTagLabels.OTHER_PRICE_LABEL.text() : (ErrorLog.hasText(quote.getPriceType().getLabelKey()) ? Language.translate(quote.getPriceType().getLabelKey()) : TimeTagLabels.OTHER_PRICE_LABEL.text());
   }

   @Override
   public void renderCell(TableComponent table, Object row, Component component, boolean selected, boolean focused) {
      Quote quote = ((ClientContext)row).getQuote();
      String text = quote == null ? null : quote.getOtherPrice();
      JLabel label = (JLabel)component;
      if (text != null) {
         if (quote == null) {
            label.setText((String)null);
            this.cellModel.renderCell(table, (ClientContext)row, component, selected, focused);
            return;
         }

         // A contract unit takes precedence over the default unit; when the price type sets
         // neither, the raw text is shown unchanged.
         if (quote.getPriceType().hasContractUnit()) {
            text = Unit.withUnit(text, quote.getContract().getPriceUnit());
         } else if (quote.getPriceType().hasDefaultUnit()) {
            text = Unit.withUnit(text, Unit.DEFAULT);
         }

         label.setText(text);
         label.setHorizontalAlignment(SwingConstants.RIGHT);
         // Sparse rows skip the default style and keep whatever styling they already carry.
         if (!(row instanceof SparseRow)) {
            this.applyDefaultStyle(component);
         }
      } else {
         // Clearing the text matters because the label component is reused across cells, so stale
         // text from another row would otherwise remain.
         label.setText((String)null);
      }

      // The cell model renders after the text and alignment are set, so its changes override them.
      this.cellModel.renderCell(table, (ClientContext)row, component, selected, focused);
   }

   @Override
   public boolean isCellEditable(TableComponent table, Object row) {
      return this.cellModel.isCellEditable(table, (ClientContext)row);
   }

   @Override
   public final Object getValue(ClientContext row) {
      // Final and null: the visible text comes from renderCell, and edits are written through the
      // cell model in setValue.
      return null;
   }

   @Override
   public void decorateCell(TableComponent table, Object row, Component component, boolean selected) {
      this.cellModel.decorateCell(table, (ClientContext)row, component, selected);
   }

   @Override
   public final void setValue(TableComponent table, Object row, Object value) {
      this.cellModel.setValue(table, (ClientContext)row, value);
   }

   @Override
   public String getCellToolTip(TableComponent table, Object row, MouseEvent event) {
      String toolTip = null;
      // only show a tooltip when the column is narrower than its content needs
      if (this.getRequiredWidth() > 0 && this.getCurrentWidth() < this.getRequiredWidth()) {
         Object value = this.getValue((ClientContext)row);
         String valueText = ErrorLog.toText(value);
         // The tooltip is the header text, followed by a space and the value text only when that
         // text is not empty.
         toolTip = this.getHeaderText() + (ErrorLog.isEmpty(valueText) ? "" : " " + valueText);
      }

      return toolTip;
   }

   @Override
   public Comparator getComparator(SortContext sortContext) {
      return COMPARATOR;
   }

   /**
    * A single static comparator instance is returned for every sort context.
    */
   private static final Comparator COMPARATOR = new OtherPriceComparator();
}
