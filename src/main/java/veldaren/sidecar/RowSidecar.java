/*
 * Anchors a sidecar to whichever row is selected now. Each call maps the selection's selected item
 * through the RowMapper to a row index and takes that row's rectangle, capped at 40 pixels wide.
 */
package veldaren.sidecar;

import java.awt.Rectangle;

import jclient.RowSelection;
import jclient.page.RowMapper;

import jtable.basic.BasicTablePanel;

public class RowSidecar implements Sidecar {
	private final BasicTablePanel<?> table;
	private final RowSelection selection;
	private int rowIndex;
	private final RowMapper rowMapper;
	
	@Override
	public BasicTablePanel<?> getTable() {
		return table;
	}
	
	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public RowSidecar(BasicTablePanel<?> table, RowSelection selection, RowMapper rowMapper) {
		this.table = table;
		this.selection = selection;
		this.rowMapper = rowMapper;
	}
	
	@Override
	public Rectangle getBounds() {
		Rectangle r = table.rowRect(rowMapper.indexOf(selection.getSelected()));
		
		r.width = Math.min(r.width, 40);
		return r;
	}

	@Override
	public boolean isShown() {
		// Shown only while the selected item maps to a row, that is, while its index is not -1.
		return (rowMapper.indexOf(selection.getSelected()) != -1);
	}
}
