package trader.quotedetails;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jcolumn.Column;
import jcolumn.quotedetails.QuoteDetailsColumn;

/**
 * The cells of a quote details cell panel, in a row: one for each details column of the panel.
 */
public class QuoteDetailsCellView extends JPanel {
	private static final long serialVersionUID = 1L;

	/** What the panel shows: the cells, a note that there is no data, or that no free data is. */
	public enum ShowState {
		SHOW_DATA,
		SHOW_NA_PANEL,
		SHOW_NO_FREE_DATA_AVAILABLE
	}

	private final QuoteDetailsCellPanel m_panel;

	QuoteDetailsCellView(QuoteDetailsCellPanel panel) {
		super(new FlowLayout(FlowLayout.LEFT));
		setOpaque(false);
		m_panel = panel;
	}

	/** Removes the cells. */
	public void clear() {
		removeAll();
	}

	/** Makes a cell for each details column of the panel, named by the column's header. */
	public void rebuild() {
		for (QuoteDetailsColumn column : m_panel.items()) {
			JLabel cell = new JLabel(column instanceof Column ? ((Column) column).getHeaderText() : String.valueOf(column));
			add(cell);
		}
		revalidate();
	}
}
