package trader.common.quote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import feature.ui.CollapsiblePanel;

import jclient.MarketDataContract;
import jclient.Instrument;

import trader.common.tag.ActionTag;

/**
 * A collapsible section of a trading page that shows the quotes of its instruments in a table.
 * The rows follow their market data while the panel is active.
 */
public class QuotePanel extends CollapsiblePanel {
	private static final long serialVersionUID = 1L;

	private final QuoteModel m_model;
	private final QuoteTable m_table;

	public QuotePanel(ActionTag title, QuoteModel model) {
		this(title, model, new QuoteTable(model));
	}

	/** A section over a table that a page made for the quotes of the model. */
	protected QuotePanel(ActionTag title, QuoteModel model, QuoteTableBase table) {
		this(title, model, (QuoteTable) table);
	}

	private QuotePanel(ActionTag title, QuoteModel model, QuoteTable table) {
		super(title, true, table.getComponent());
		m_model = model;
		m_table = table;
	}

	public QuoteTable getTable() {
		return m_table;
	}

	public QuoteModel getQuoteModel() {
		return m_model;
	}

	/** The section that holds the table. */
	public CollapsiblePanel getContainer() {
		return this;
	}

	/** The underlying of the instruments shown, or null when none is. */
	public MarketDataContract getUnderlying() {
		return m_model.getUnderlying();
	}

	/** The instruments of the selected rows, in table order. */
	public List<Instrument> getSelectedInstruments() {
		List<Instrument> selected = new ArrayList<>();
		for (int row : m_table.getSelectedRows()) {
			selected.add(m_model.getRow(m_table.convertRowIndexToModel(row)).getInstrument());
		}
		return selected;
	}

	public void setInstruments(List<? extends Instrument> instruments) {
		m_model.setInstruments(instruments);
	}

	/** Shows the rows again, with their current values. */
	public void reload() {
		m_model.fireTableDataChanged();
	}

	public void activate() {
		m_model.setActive(true);
		reload();
	}

	public void deactivate() {
		m_model.setActive(false);
	}

	/** Shows, on a popup click, the menu that expands or collapses the section and reloads it. */
	public MouseListener getPopupAdapter() {
		return new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}
		};
	}

	private void showPopup(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		JMenuItem toggle = new JMenuItem(isExpanded() ? "Collapse" : "Expand");
		toggle.addActionListener(event -> setExpanded(!isExpanded()));
		menu.add(toggle);
		JMenuItem reload = new JMenuItem("Reload");
		reload.addActionListener(event -> reload());
		menu.add(reload);
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	@Override
	public void destroy() {
		m_model.setActive(false);
		super.destroy();
	}
}
