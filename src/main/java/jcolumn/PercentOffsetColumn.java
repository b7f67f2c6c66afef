package jcolumn;

import norrivio.attribs.PercentOffset;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import ji18n.Language;
import jclient.Quote;
import jclient.RowData;
import jibtypes.OrderState;
import jtable.basic.MiscCellEditor;
import jxmlable.Xmlable;

class PercentOffsetColumn extends AttributeColumn implements Xmlable {
	private static final long serialVersionUID = 1L;

	@Override
	public String getXmlName(){ return "PercentOffsetColumn"; }

	PercentOffsetColumn() {
		super(PercentOffset.ATTRIBUTE, ColumnKind.PERCENT_OFFSET);
		m_alignment = SwingConstants.RIGHT;
		setForeground(Color.black);
		setBackground(Color.white);
		title = Language.getString("P.Offset");
		tooltip = Language.getString("Percent_Offset_Tip");
		cellEditor = MiscCellEditor.DEFAULT;
	}

	/**
	 * Applies the column style only when the row has a quote in a qualifying status.
	 * @param rowData row being rendered
	 * @param label component being updated
	 */
	@Override
	public void applyStyle(RowData rowData, boolean isHighlight, Component label) {
		Quote q = rowData.getQuote();
		
		// Rows without a quote keep the component unstyled.
		if (q == null) return;
		
		// The column style is applied only to submitted orders. Any other status leaves the label
		// exactly as the caller passed it.
		if( OrderState.isSubmitted( q.getStatus())) {
			super.applyStyle(rowData, isHighlight, label);
		}
	}

}
