package feature.optionexercise.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

import feature.optionexercise.data.OptionExerciseTableModel;

import jclient.CustomTable;

/**
 * The table of option positions in the option exercise window. It remembers whether the user
 * resized its columns, so that the window keeps the user's layout.
 */
public class OptionExerciseTable extends CustomTable {

	private static final long serialVersionUID = 1L;

	private boolean m_userLayoutResize;

	public OptionExerciseTable(OptionExerciseTableModel model) {
		super(model);
		final JTableHeader header = getTableHeader();
		if (header != null) {
			header.addMouseMotionListener(new MouseAdapter() {
				@Override
				public void mouseDragged(MouseEvent e) {
					if (header.getResizingColumn() != null) {
						m_userLayoutResize = true;
					}
				}
			});
		}
	}

	/** Whether the user has resized a column of the table. */
	public boolean userLayoutResize() {
		return m_userLayoutResize;
	}
}
