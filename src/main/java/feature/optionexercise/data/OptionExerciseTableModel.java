package feature.optionexercise.data;

import java.awt.Color;

import feature.optionexercise.instruction.OptionExerciseInstruction;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

/**
 * The rows of the option exercise table, laid out by the window's layout.
 */
public class OptionExerciseTableModel extends PageModel {

	private static final long serialVersionUID = 1L;

	/** The index of the leading part of the instruction column, which sets the instruction at once. */
	private static final int LEADING_PART = 0;

	public OptionExerciseTableModel(Layout layout) {
		super(layout, TableLayoutMode.DEFAULT, true);
	}

	/** Cell colours are brightened while the window is not active. */
	@Override
	public Color adjust(Color color) {
		return isActive() ? color : BrightnessUtil.brighten(color);
	}

	@Override
	public Layout getLayout() {
		return getPageLayout();
	}

	@Override
	public Column getRowColumn(int col, int row, ClientContext clientContext) {
		return getPageLayout() == null ? null : getPageLayout().getColumn(col, row);
	}

	/**
	 * A click on the leading part of the instruction column gives the row's order the instruction
	 * and ends there (false); a click elsewhere is left to the column (true).
	 */
	public boolean applyInstruction(OptionExerciseRow row, int partIndex, OptionExerciseInstruction instruction) {
		if (partIndex != LEADING_PART || row.isPlaceholder() || row.getOrder().isLocked()) {
			return true;
		}
		row.getOrder().setInstruction(instruction);
		int index = getRows().indexOf(row);
		if (index >= 0) {
			fireTableRowsUpdated(index, index);
		}
		return false;
	}
}
