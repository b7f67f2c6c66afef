package jcolumn.superuser;

import norrivio.attribs.Liquidation;

import jcolumn.BooleanAttributeColumn;
import jcolumn.ColumnStyles;

import trader.common.tag.TimeTagLabels;

public class LiquidationColumn extends BooleanAttributeColumn {

	/** instance of this column class */
	public LiquidationColumn() {
		super(Liquidation.INSTANCE, ColumnStyles.CHECKBOX);
		tooltip = TimeTagLabels.LIQUIDATION.getText();
	}

}
