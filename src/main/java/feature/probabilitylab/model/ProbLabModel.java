package feature.probabilitylab.model;

import java.awt.Color;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.Layouts;

import jtable.row.RowModel;

/**
 * The model of the lab's strategy rows: how many legs their strategies have, and which
 * distribution they are shown with. FORECAST stands for the rows of strategies priced on the
 * user's forecast, LEG for the rows of single legs; both lay their rows out as the lab's table.
 */
public class ProbLabModel extends RowModel {
	public static final ProbLabModel FORECAST = new ProbLabModel(LegCount.TWO);
	public static final ProbLabModel LEG = new ProbLabModel(LegCount.ONE);

	private final LegCount m_legCount;
	private final Layout m_layout = Layouts.PROBABILITY_LAB.copy();
	private volatile ViewMode m_labViewMode = ViewMode.DEFAULT;

	public ProbLabModel(LegCount legCount) {
		m_legCount = legCount;
	}

	public int getLegCount() {
		return m_legCount.getCount();
	}

	/** The distribution that the rows are shown with; the table's own view mode is apart from it. */
	public ViewMode getLabViewMode() {
		return m_labViewMode;
	}

	public void setViewMode(ViewMode viewMode) {
		m_labViewMode = viewMode;
	}

	/** The rows are shown in the colours of the lab's table, unshaded. */
	@Override
	public Color adjust(Color color) {
		return color;
	}

	@Override
	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public Column getRowColumn(int col, int row, ClientContext clientContext) {
		return m_layout.getColumn(col, row);
	}
}
