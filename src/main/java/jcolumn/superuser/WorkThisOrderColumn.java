package jcolumn.superuser;

import norrivio.attribs.WorkThisOrder;

import jclient.ClientContext;

import jcolumn.BooleanAttributeColumn;
import jcolumn.ColumnStyles;

import ji18n.Language;

import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

/**
 * Work This Order column.
 */
public class WorkThisOrderColumn extends BooleanAttributeColumn {
    /** switches the solicited columns between their two evaluation paths */
    public static boolean inverted;
    
	/** instance of this column class */
	public WorkThisOrderColumn() {
		super(WorkThisOrder.INSTANCE, ColumnStyles.CHECKBOX);
		tooltip = Language.get("Work_this_order_Tip");
	}
	
	/** test whether this column's attribute can be set */
	@Override
	public boolean isSettable(ClientContext a_clientContext) {
		return attribute().isEnabled();
	}
	
	/** set the action tag, and then return the value string */
	@Override
	public String getValueText(ClientTableModel a_tab) {
		setActionTag(TimeTagLabels.WORK_THIS_ORDER_ACTION);
		return super.getValueText(a_tab);
	}
}
