package jcolumn;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import jclient.MarketDataContract;
import jclient.TableRow;

import jfix.InstrumentDetails;

import jtable.row.RowAction;

/**
 * The exchange currency action of the position column: the cells of forex positions carry its icon,
 * and its tooltip names the currency pair that the page converts with.
 */
class ExchangeCurrencyAction implements RowAction {
	private static final int ICON_SIZE = 10;

	private final Icon m_icon = new ImageIcon(new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB));
	private volatile String m_fxPair;

	/** True for a row that holds a forex contract. */
	boolean appliesTo(TableRow row) {
		MarketDataContract contract = row != null ? row.getContract() : null;
		return !MarketDataContract.isInvalid(contract) && contract.getSecType() == InstrumentDetails.CASH;
	}

	Icon getIcon() {
		return m_icon;
	}

	void setFxPair(String fxPair) {
		m_fxPair = fxPair;
	}

	/** The currency pair of the page, else the row's currency; null when neither is known. */
	String getToolTipText(TableRow row) {
		if (m_fxPair != null) {
			return m_fxPair;
		}
		MarketDataContract contract = row != null ? row.getContract() : null;
		return contract != null ? contract.getCurrency() : null;
	}
}
