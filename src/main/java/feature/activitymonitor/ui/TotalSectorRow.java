/*
 * Defines a total row, of type TOTAL_SECTOR_ROW or, when a side is given,
 * TOTAL_SECTOR_AND_SIDE_ROW. Both the title passed to AssetRow and the display label come from the
 * contract's name. When the contract is empty or its name is empty, the text of the ALL row group
 * is used instead. The side variant appends the side to both the title and the label.
 */
package feature.activitymonitor.ui;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.ContractInfo;
import jclient.PageModel;

import jalrorio.Combo;

import jfix.InstrumentDetails;
import jfix.OrderSide;

import jtable.row.GenericRowGroup;

import jutils.ErrorLog;

import portfolio.asset.AssetRowType;

import trader.common.tag.TimeTagLabels;

public class TotalSectorRow extends AssetRow {
	

	
	public TotalSectorRow(PageModel pageModel, MarketDataContract con, AccountSpec account) {
		// The title is built without a side. The label is the contract's name, or the ALL text as
		// a fallback.
		super(pageModel, null, account, AssetRowType.TOTAL_SECTOR_ROW, buildTitle(con, null));
		label = describeAccount(con);
	}
	
	@Override
	public int getDisplayRows() {
		return 15;
	}

	@Override
	public InstrumentDetails getRowFormat() {
		return InstrumentDetails.DEFAULT;
	}

	protected TotalSectorRow(PageModel pageModel, MarketDataContract con,
			AccountSpec account, OrderSide side) {
		super(pageModel, null, account, AssetRowType.TOTAL_SECTOR_AND_SIDE_ROW, buildTitle(con, side));
		// The label is the name, a space and the side's text. A side other than BUY, SELL or SHORT
		// leaves only the name followed by a trailing space.
		StringBuilder lb = new StringBuilder();
		lb.append(describeAccount(con)).append(" ");
		if (side == OrderSide.BUY) {
			lb.append(TimeTagLabels.BUY.text());
		} else if (side == OrderSide.SELL) {
			lb.append(TimeTagLabels.SELL.text());
		} else if (side == OrderSide.SHORT) {
			lb.append(TimeTagLabels.SHORT.text());
		}
		label = lb.toString();
	}
	
    private static String describeAccount(MarketDataContract con) {
    	String name = resolveAccountName(con);
    	if (ErrorLog.isEmpty(name)) {
    		name = GenericRowGroup.ALL.toString();
    	}
    	return name;
    }
	
	public static String buildTitle(MarketDataContract con, OrderSide side) {
		String name = resolveAccountName(con);
		if (ErrorLog.isEmpty(name)) {
			name = GenericRowGroup.ALL.toString();
		}
		if (side != null) {
			// The title appends side.toString() with no separator, unlike the label.
			name += side.toString();
		}
		return name;
	}
	
	// For a combo with legs, the first leg's contract info is used when that contract is present.
	private static String resolveAccountName(MarketDataContract con) {
		// Returning null here makes both callers fall back to the ALL group text.
		if (MarketDataContract.isEmpty(con)) {
			return null;
		}
		ContractInfo ac = con.getInfo();
		if (!con.isCombo()) {
			return ac.getName();
		}
		Combo combo = con.getCombo();
		// A combo without combo data, or without legs, uses its own contract info.
		if (combo == null)
			return ac.getName();
		if (!combo.hasLegs())
			return ac.getName();
		MarketDataContract cc = combo.getLeg(0).getContract();
		if (!MarketDataContract.isEmpty(cc))
			ac = cc.getInfo();
		return ac.getName();
	}
	
	private final String label;

	public String getLabel() {
		return label;
	}
	
}
