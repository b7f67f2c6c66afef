package jcolumn;

/**
 * The group a ticker column belongs to in the column chooser.
 */
public enum ColumnGroup {
	COUPON, CREATE_OMS_TICKET, CURRENT_PRICE, CURRENT_WEIGHT
}
