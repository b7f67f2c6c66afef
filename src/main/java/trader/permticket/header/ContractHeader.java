package trader.permticket.header;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSearch;

import veldaren.contract.ContractEditor;

import trader.permticket.PanelFactory;
import trader.permticket.embed.EntryContext;

/**
 * The contract part of a ticket's header: the editor in which the user enters the contract to
 * trade. A contract chosen there, or the contract of a symbol typed there, becomes the contract
 * of the ticket; a symbol that the session does not know yet is looked up on the server.
 */
public class ContractHeader {
	private final EntryContext m_context;
	private final ContractEditor m_editor = new ContractEditor();
	private final ActionListener m_chooseListener = e -> contractChosen();
	private int m_width;

	public ContractHeader(PanelFactory panelFactory) {
		m_context = panelFactory.getContext();
		m_editor.setContract(m_context.getContract());
		m_editor.addActionListener(m_chooseListener);
		m_editor.addEnterListener(e -> symbolEntered(e.getActionCommand()));
	}

	public ContractEditor getEditor() {
		return m_editor;
	}

	public int getWidth() {
		return m_width;
	}

	public void setWidth(int width) {
		m_width = width;
	}

	/** Gives the editor the header's width at the editor's own height. */
	public void refreshSize() {
		Dimension size = new Dimension(m_width, m_editor.getPreferredSize().height);
		m_editor.setPreferredSize(size);
		m_editor.setMinimumSize(size);
		m_editor.revalidate();
	}

	public void destroy() {
		m_editor.removeActionListener(m_chooseListener);
	}

	private void contractChosen() {
		MarketDataContract contract = m_editor.getContract();
		if (contract != null && !MarketDataContract.isUndefined(contract)) {
			m_context.setContract(contract);
		}
	}

	/** The text typed into the editor when Enter was pressed. */
	private void symbolEntered(String text) {
		String symbol = text == null ? "" : text.trim().toUpperCase();
		if (symbol.isEmpty()) {
			return;
		}
		MarketDataContract known = AppContext.getInstance().getContracts().lookup(symbol);
		if (!MarketDataContract.isEmpty(known)) {
			m_context.setContract(known);
			return;
		}
		ContractSearch.search(symbol, null, false, event -> {
			if (event.getSecDefs() != null && !event.getSecDefs().isEmpty()) {
				MarketDataContract found = AppContext.getInstance().getContracts().create(event.getSecDefs().get(0));
				SwingUtilities.invokeLater(() -> m_context.setContract(found));
			}
		}, null, null, null, null, null);
	}
}
