package jtable.basic;

import javax.swing.table.TableModel;

/**
 * A plain table of a table model.
 */
public class BasicTable extends RollCapable {
	private static final long serialVersionUID = 1L;

	public BasicTable(TableModel model) {
		super(model);
	}
}
