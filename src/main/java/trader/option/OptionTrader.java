package trader.option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.MarketDataContract;

import belvalio.OptionTraderContent;

import trader.option.data.OptionDataModel;
import trader.option.data.OptionTraderConfig;
import trader.option.gui.OptionTraderPage;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * The option trader of a tab window: it builds a page for the tickers it is opened with and adds
 * it to the window. Tickers added later go to the master page, the first one.
 */
public class OptionTrader {
	private final MultiTabFrame m_frame;
	private final List<OptionTraderPage> m_pages = new CopyOnWriteArrayList<>();
	private final OptionDataModel m_dataModel = new OptionDataModel(this::getContracts);

	public OptionTrader(List<MarketDataContract> tickers, MultiTabFrame frame, OptionTraderContent content, TabPlacement position) {
		m_frame = frame;
		OptionTraderConfig config = AppContext.getInstance().getConfiguration().getOptionTrader().getConfig();
		OptionTraderModel model = new OptionTraderModel(this, frame, content, config);
		model.getInstrumentSelection().add(tickers);
		model.getInstrumentSelection().addListener(e -> m_dataModel.fireDataChanged(0));
		OptionTraderPage page = new OptionTraderPage(model);
		m_pages.add(page);
		frame.addTab(page, position);
	}

	public MultiTabFrame getFrame() {
		return m_frame;
	}

	/** The first page of the trader, or null once all pages are closed. */
	public OptionTraderPage getMasterPage() {
		return m_pages.isEmpty() ? null : m_pages.get(0);
	}

	/** Shows the tickers on the master page, after those it shows already. */
	public void addTickers(List<MarketDataContract> tickers) {
		OptionTraderPage master = getMasterPage();
		if (master != null) {
			master.getModel().getInstrumentSelection().add(tickers);
		}
	}

	/** Whether a page of the trader shows the contract or options on it. */
	public boolean isTracked(MarketDataContract contract) {
		for (OptionTraderPage page : m_pages) {
			if (page.showsInstrument(contract)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a page of the trader shows a contract of the conid. */
	public boolean isTracked(int conid) {
		for (OptionTraderPage page : m_pages) {
			for (MarketDataContract contract : page.getContracts()) {
				if (contract.getConid() == conid) {
					return true;
				}
			}
		}
		return false;
	}

	/** The contracts that the pages show, by conid. */
	public OptionDataModel getDataModel() {
		return m_dataModel;
	}

	/** The window that the trader trades in; it is active while the user works in it. */
	public MultiTabFrame getTradingContext() {
		return m_frame;
	}

	private Collection<MarketDataContract> getContracts() {
		List<MarketDataContract> contracts = new ArrayList<>();
		for (OptionTraderPage page : m_pages) {
			contracts.addAll(page.getContracts());
		}
		return contracts;
	}

	void removePage(OptionTraderPage page) {
		m_pages.remove(page);
	}
}
