package feature.spreadscanner;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The table of the scan results in its scroll pane.
 */
public class SpreadScannerTablePanel extends JPanel implements ResultTable {

	private static final long serialVersionUID = 1L;

	private static final int VISIBLE_ROWS = 10;

	private final SpreadScannerPageModel m_model;
	private final SpreadScannerTable m_table;

	public SpreadScannerTablePanel(SpreadScannerContext context, SpreadScannerPageModel model) {
		super(new BorderLayout());
		m_model = model;
		m_table = new SpreadScannerTable(context, model);
		m_table.layoutChanged();
		// The view is as wide as all the columns and shows the table's visible rows.
		m_table.setPreferredScrollableViewportSize(new Dimension(m_table.getPreferredSize().width,
				m_table.getRowHeight() * VISIBLE_ROWS));
		JScrollPane scrollPane = new JScrollPane(m_table);
		scrollPane.getViewport().setBackground(Color.BLACK);
		add(scrollPane, BorderLayout.CENTER);
	}

	@Override
	public SpreadScannerPageModel getModel() {
		return m_model;
	}

	public SpreadScannerTable getTable() {
		return m_table;
	}

	@Override
	public void refresh() {
		m_table.refresh();
	}
}
