package jalrotor.portfolio;

import elradex.Decimals;

import jalrotor.Formatters;

import java.awt.Component;

import jtable.basic.ClientTableModel;
import trader.common.tag.TimeTagLabels;

public class PrivateLocateColumn extends PortfolioTableColumn {
	
	/**
	 * Private locate column: shows the locate quantity only when it is valid.
	 */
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
            Object object;
            PortfolioRow pm = getRow(obj);
            // Invalid values show as an empty cell rather than a formatted number.
            if (!Decimals.isValid(pm.getPrivateLocate()) )  {
                object = ""; 
            } else {
                int plocateSize = pm.getPrivateLocate() ;
                object = Formatters.format(plocateSize);	
            }
            String plocateSizeString = (String)object;
            setCellText(4, plocateSizeString, c);
	}
}
