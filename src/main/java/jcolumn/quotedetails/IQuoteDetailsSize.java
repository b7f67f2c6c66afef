package jcolumn.quotedetails;

import jclient.RowData;

import trader.common.tag.TagLabel;

/**
 * A quote details column whose label and visibility depend on the row.
 */
public interface IQuoteDetailsSize {

	TagLabel getTag();

	boolean isShown(RowData row);
}
