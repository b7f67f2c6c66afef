package trader.option;

import javax.swing.TransferHandler;

import jutils.ReadyCondition;

import trader.common.ContractListFilter;
import trader.common.data.table.TablePeer;
import trader.option.logic.OptionTraderActions;
import trader.option.gui.OptionChainView;

/**
 * What the sections of an option trader page share with the page: its chain view, its
 * instruments, the handler of what is dropped on it and the filter of the contracts whose
 * statistics it shows.
 */
public class OptionTraderContext implements TablePeer {
	private final OptionTraderModel m_model;
	private final OptionChainView m_chainView;
	private OptionTraderActions m_actions;

	public OptionTraderContext(OptionTraderModel model, OptionChainView chainView) {
		m_model = model;
		m_chainView = chainView;
	}

	/** The actions of the page's toolbar, made on first use. */
	public OptionTraderActions getActions() {
		if (m_actions == null) {
			m_actions = new OptionTraderActions(m_model.getTrader());
		}
		return m_actions;
	}

	/** The chain view of the page. */
	public OptionChainView getChainPanel() {
		return m_chainView;
	}

	/** The statistics are those of single contracts, the underlyings of the chain. */
	public ContractListFilter getFilter() {
		return ContractListFilter.SINGLES;
	}

	/** Takes the contracts dropped on the page. */
	public TransferHandler getDropHandler() {
		return m_model.getTransferHandler();
	}

	/** The instruments of the page; the current one is the one it shows. */
	public InstrumentSelection getSelection() {
		return m_model.getInstrumentSelection();
	}

	/** Ready once the chain of the page has rows. */
	public ReadyCondition getStatus() {
		return () -> m_chainView.getDataModel() != null && m_chainView.getDataModel().hasData();
	}
}
