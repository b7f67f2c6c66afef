/*
 * Shows a portfolio row's private locate as a right-aligned formatted integer and leaves the cell
 * blank when Decimals.isValid rejects the value. locateValue applies the same validity test for
 * callers that hold a ClientContext.
 */
package jalrotor.portfolio;

import elradex.Decimals;

import jalrotor.Formatters;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.ClientContext;

import jtable.basic.ClientTableModel;
import trader.common.tag.TimeTagLabels;

public class PrivateLocateColumn extends PortfolioTableColumn {
	
	PrivateLocateColumn() {
		super(TimeTagLabels.PRIVATE_LOCATE.getText(), 
                      TimeTagLabels.PRIVATE_LOCATE_TIP.getText(), 
                      15, 6);
	}

	@Override
	protected void renderCell(ClientTableModel clientTableModel, 
                              Object obj, 
                              Component c, 
                              boolean isSelected, 
                              boolean hasFocus) {
            String text;
            PortfolioRow pm = getRow(obj);
            // An invalid locate renders as an empty string, so no number appears in the cell.
            if (!Decimals.isValid(pm.getPrivateLocate()) )  {
                text = ""; 
            } else {
                int plocateSize = pm.getPrivateLocate() ;
                text = Formatters.format(plocateSize);	
            }
            setCellText(SwingConstants.RIGHT, text, c);
	}

	/** The private locate of the portfolio row that the table row shows; NaN when it has none or it is not valid. */
	public static double locateValue(ClientContext row) {
		// A null context, or one whose owner is not a PortfolioRow, yields NaN just like an
		// invalid locate.
		Object owner = row != null ? row.getOwner() : null;
		if (!(owner instanceof PortfolioRow)) {
			return Double.NaN;
		}
		int locate = ((PortfolioRow) owner).getPrivateLocate();
		return Decimals.isValid(locate) ? locate : Double.NaN;
	}
}
