package jtable.row;

import jclient.Contract2;

import belvalio.NamedDefaultKey;

import jtable.basic.ClientTableModel;

/**
 * Per-row view of mode, expansion, owning table model, selectability and sort key.
 */
public interface RowContext {

	Contract2 getMode();

	boolean isExpanded();

	ClientTableModel getTree();

	boolean isSelectable();

	NamedDefaultKey getSortKey();

}
