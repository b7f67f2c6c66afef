/*
 * Bond column that shows a contract's payment frequency as text and gives the same frequency's
 * ordinal as a number through getValue. Both paths read bond details only after checking that a
 * contract exists and that its bond state reports a payment frequency.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.SwingConstants;

import ji18n.Language;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.RowData;
import jutils.IconKind;

public class PaymentFrequencyColumn extends BondColumn implements ValueProvider {
	public PaymentFrequencyColumn() {
		super( 125, 1041);
		setAlignment( SwingConstants.LEFT);
	}
	
	@Override
	public void init( AppContext ctx, Layout layout, int modelIndex) {
		// The modelIndex argument is not used: the base is initialised with 124, while the
		// constructor passed 125 and 1041.
		super.init( ctx, layout, 124);
		setTitle( Language.getString( "Column_Payment_Frequency"));
		setTooltip( Language.getString( "Column_Tip_Payment_Frequency"));
		setIconKind( IconKind.DEFAULT);
		setForeground( Color.black);
	}
	
	@Override
	public final Object getCellValue( RowData rd) {
		MarketDataContract c = rd.getContract();
		if ( c == null) return null;
		if ( !c.getBondState().hasPaymentFrequency()) return null;
		return c.getBondDetails().getPaymentFrequency().toString();
	}

	@Override
	public double getValue(RowData rowData) {
		// return assigned payment frequency ordinal
		if ( rowData.getContract() == null) return Double.MAX_VALUE; // no contract
		// A missing contract and a missing frequency both yield Double.MAX_VALUE, so such rows
		// compare above every real ordinal.
		return rowData.getContract().getBondState().hasPaymentFrequency() ? 
				rowData.getContract().getBondDetails().getPaymentFrequency().getOrdinal() : // ordinal value
				Double.MAX_VALUE; // no payment frequency
	}
}
