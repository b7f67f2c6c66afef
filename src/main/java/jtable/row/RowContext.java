/*
 * Exposes a row's market data mode, expansion state, owning table model, selectability and sort
 * key.
 */
package jtable.row;

import jclient.MarketDataContract;

import belvalio.NamedDefaultKey;

import jtable.basic.ClientTableModel;

public interface RowContext {

	MarketDataContract getMode();

	boolean isExpanded();

	ClientTableModel getTree();

	boolean isSelectable();

	NamedDefaultKey getSortKey();

}
