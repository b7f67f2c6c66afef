/*
 * Opens option trader tabs for tickers and decides which tickers the option trader accepts. A
 * ticker that fails checkTicker is first replaced by the default ticker. A tradable ticker opens
 * directly; otherwise its details are requested, with a task such as TickerOpenTask or
 * ConstrainedTickerTask wrapped in TickerLoadedCallback. showOptionTrader reuses a page already
 * showing one of the tickers or creates an OptionTrader in a frame, then records the feature use.
 * The open methods synchronize on the manager, and the static bridges at the end let other classes
 * in the package reach its private methods.
 */
package trader.option.logic;

import feature.ad.AdToolDescriptor;
import feature.messages.NoticeMessages;
import feature.selector.FeatureKey;
import feature.spreadbuilder.ui.SpreadBuilderWindow;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import ji18n.Language;

import belvalio.OptionTraderContent;
import belvalio.WindowGroup;

import jutils.ErrorLog;

import pelbetec.selection.SelectionRequest;

import trader.common.data.DataCallback;
import trader.common.factory.ComponentFactory;
import trader.common.tag.TimeTagLabels;
import trader.constrained.TickerConstraints;
import trader.option.OptionTrader;
import trader.option.gui.OptionTraderPage;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabException;
import trader.tab.TabFilter;
import trader.tab.TabPlacement;

import obtator.jutils.CollectionUtils;

public class OptionTraderManager {
	/**
	 * One shared single-element list, passed as is whenever the resolved ticker is the default
	 * one.
	 */
	public static final List<MarketDataContract> defaultTickers = ErrorLog
			.toList(new MarketDataContract[] { MarketDataContract.DEFAULT });
	private TableRowTransferHandler transferHandler;
	private TableRowTransferHandler optionTransferHandler;

	// control variables
	public static boolean suppressed;

	private static AppContext getApplication() {
		return AppContext.getInstance();
	}

	public OptionTraderManager() {
		this.transferHandler = new TableRowTransferHandler();
		this.optionTransferHandler = new OptionTransferHandler();
	}

	public TransferHandler getTransferHandler() {
		if (!OptionTraderManager.suppressed) {
			if (null == this.transferHandler) {
				this.transferHandler = new TableRowTransferHandler();
			}
		}
		return this.transferHandler;
	}

	public TransferHandler getOptionTransferHandler() {
		if (!OptionTraderManager.suppressed) {
			if (null == this.optionTransferHandler) {
				this.optionTransferHandler = new OptionTransferHandler();
			}
		}
		return this.optionTransferHandler;
	}

	public synchronized void openTicker(MarketDataContract ticker) {
		openTickerInTab(ticker, new SelectionRequest(WindowGroup.GROUP_NONE));
	}

	/**
	 * A ticker with an unsupported security type fails the check, is resolved to the default and,
	 * if that tests tradable, opens with defaultTickers. A supported ticker opens as a one-element
	 * list of itself.
	 */
	public synchronized void openTickerInTab(MarketDataContract ticker,
			final SelectionRequest request) {
		// An invalid ticker is replaced by MarketDataContract.DEFAULT before the tradable check.
		ticker = resolveTicker(ticker);
		if (isTradable(ticker)) {
			boolean IS_OPTION = MarketDataContract.isDefault(ticker);
			final List<MarketDataContract> optionTickers = IS_OPTION ? defaultTickers
					: ErrorLog.toList(new MarketDataContract[] { ticker });
			this.showOptionTrader(optionTickers, TabPlacement.DEFAULT,
					request);
			return;
		}

		// the ticker details are loaded before the option trader opens
		this.openInTab(ticker, TabPlacement.DEFAULT, request);
	}

	public synchronized void openTickerWithConstraints(MarketDataContract ticker,
			SelectionRequest request) {
		this.openTickerConstrained(ticker, request,
				getApplication().getTools().getTickerConstraints());
	}

	/**
	 * The tradable test uses the resolved key, but a ticker that fails it is subscribed as passed
	 * in, unresolved, with the constraints and request carried by ConstrainedTickerTask.
	 */
	public synchronized void openTickerConstrained(final MarketDataContract ticker,
			final SelectionRequest request,
			final TickerConstraints constraints) {
		final boolean s = OptionTraderManager.suppressed;
		final MarketDataContract key = resolveTicker(ticker);
		if (!s) {
			if (isTradable(key)) {
				// key is valid, open directly
				constraints.open(key, request);
				return;
			}
		}
		this.subscribeTicker(ticker, new ConstrainedTickerTask(this,
				constraints, request));
	}

	/**
	 * Only the first ticker decides the root: itself if tradable, otherwise its underlying. The
	 * whole list still goes to the spread builder window, and a null or empty list does nothing.
	 */
	public synchronized void dispatchTickers(final List<MarketDataContract> tickers,
			final SelectionRequest request, final SpreadBuilderWindow window) {
		final boolean s = OptionTraderManager.suppressed;
		if (!s) {
			if (CollectionUtils.isNullOrEmpty(tickers))
				return;
		}
		MarketDataContract ticker = tickers.get(0);
		MarketDataContract rootTicker;
		if (!s) {
			rootTicker = isTradable(ticker) ? ticker : ticker.getUnderlying();
		} else {
			rootTicker = ticker.getUnderlying();
		}
		window.showForSelectionWithList(rootTicker, request, false, false,
				tickers);
	}

	/**
	 * Only looks pages up: returns the page found for the first ticker, in list order, that any
	 * tab shows. It returns null for an empty list or when no tab shows any of them;
	 * showOptionTrader then adds the tickers itself.
	 */
	public OptionTraderPage addInstrumentsToTab(List<MarketDataContract> tickers,
			TabFilter filter) {
		boolean s = OptionTraderManager.suppressed;
		OptionTraderPage page = null;
		for (MarketDataContract ticker : tickers) {
			if (s)
				return page;
			page = findOptionTraderFor(ticker, filter);
			if (s)
				return page;
			if (null != page) {
				return page;
			}
		}
		return page;
	}

	// check if this tab has an option trader
	public static boolean isOptionTrader(MultiTabFrame tab) {
		return tab.contains(OptionTraderPage.class);
	}

	/**
	 * The TickerPageFilter carries the tab filter and the ticker, and a match is cast to
	 * OptionTraderPage.
	 */
	private OptionTraderPage findOptionTraderFor(final MarketDataContract ticker,
			final TabFilter filter) {
		final boolean s = OptionTraderManager.suppressed;
		final TabContent component = getApplication().getTabManager()
				.findContent(new TickerPageFilter(this, filter, ticker));
		if (!s) {
			if (null == component)
				return null;
		}
		return (OptionTraderPage) component;
	}

	public static boolean hasOptionTrader() {
		final TabContent page = getApplication().getTabManager().findContent(
				new OptionTraderPageFilter());
		return page != null;
	}

	/**
	 * A declined confirmation returns before the feature is marked used. A TabException is shown
	 * on the main window, after which markUsed and the ad tracker still run. A new page needs
	 * confirmation only when its frame already has tabs.
	 */
	private synchronized void showOptionTrader(List<MarketDataContract> tickers,
			final TabPlacement position, final SelectionRequest request) {
		// first try to find an existing tab that shows one of the tickers
		// and add the new tickers to that tab if the page exists
		OptionTraderPage page = addInstrumentsToTab(tickers,
				request.getTabFilter());
		if (page != null) {
			if (!ComponentFactory.getInstance().confirmOpen(
					TimeTagLabels.OPTION_TRADER, page.getFrame())) {
				return;
			}
			page.getOptionTrader().addTickers(tickers);
			page.activate();
		} else {
			try {
				final MultiTabFrame tabFrame = getApplication()
						.getTabManager().getOrCreateFrame(OptionTraderPage.class,
								request);
				if (tabFrame.getTabCount() > 0) {
					if (!ComponentFactory.getInstance().confirmOpen(
							TimeTagLabels.OPTION_TRADER, tabFrame))
						return;
				}
				// create option trader and set to the tab
				new OptionTrader(tickers,
						tabFrame, new OptionTraderContent(getApplication()
								.getSession().getUser().getSettings()
								.getOptionTraderSettings()), position);
				tabFrame.setGroup(request.getGroup());
				request.getTabFilter().register(tabFrame, true);
				// show window
				tabFrame.setVisible(true);
				tabFrame.getSelectedContent().activate();
				final boolean quietMode = getApplication()
						.isQuietMode();
				if (!quietMode) {
					NoticeMessages.INSTANCE
							.apply(tabFrame);
				}
			} catch (final TabException e) {
				ErrorLog.showError(AppContext.getMainWindow(), e.getUserMessage());
			}
		}
		getApplication().getFeatureSelector().markUsed(
				FeatureKey.OPTION_TRADER);
		getApplication().getTools().getAdTracker().toolOpened(AdToolDescriptor.OPT_TRADER);
	}

	/**
	 * Unless suppressed, empty tickers count as tradable, and any other ticker only when its
	 * security type is supported; while suppressed, only empty tickers do.
	 */
	public static boolean isTradable(MarketDataContract ticker) {
		boolean s = OptionTraderManager.suppressed;
		boolean tradable = MarketDataContract.isEmpty(ticker);
		if (!s) {
			if (!tradable) {
				tradable = ticker.getSecType().isSupported();
				if (s)
					return tradable;
				if (!tradable)
					return false;
			}
			tradable = true;
		}
		return tradable;
	}

	/**
	 * Empty and invalid tickers fail, and any other ticker passes only if normalizeSecType maps
	 * its type to a non-null value. The error dialog appears only when silent is false, and window
	 * may be null, as resolveTicker passes it.
	 */
	public static boolean checkTicker(MarketDataContract ticker,
			final Window window, final boolean silent) {
		final boolean s = OptionTraderManager.suppressed;
		// a ticker is valid when its security type is supported by the
		// option trader
		boolean valid;
		if (MarketDataContract.isEmpty(ticker)) {
			valid = false;
		} else if (!s && MarketDataContract.isInvalid(ticker)) {
			valid = false;
		} else {
			valid = null != OptionTraderManager.normalizeSecType(ticker.getSecType());
		}
		boolean result = valid;
		if (!s) {
			if (!valid) {
				if (!silent) {
					ErrorLog.showError(window,
							Language.get("please_select_valid_ticker"));
				}
			}
			result = valid;
		}
		return result;
	}

	/**
	 * @param currentTicker
	 *            the ticker that should be resolved to an option trader
	 *            compatible ticker
	 * @return option trader ticker. This is the current ticker or the default
	 *         ticker if the current ticker is not an option trader compatible
	 *         ticker
	 */
	public static MarketDataContract resolveTicker(MarketDataContract currentTicker) {
		{
			if (!OptionTraderManager.suppressed) {
				if (!checkTicker(currentTicker, null, true)) {
					currentTicker = MarketDataContract.DEFAULT;
				}
			}
		}
		return currentTicker;
	}

	/**
	 * EXCLUDED maps to null, PRIMARY to PRIMARY_MAPPED and SECONDARY to SECONDARY_MAPPED. Any
	 * other type is returned unchanged when it is non-null and supported, and null otherwise. The
	 * constants are the receivers of equals, so a null type reaches the explicit null check
	 * without throwing.
	 */
	private static InstrumentDetails normalizeSecType(
			InstrumentDetails ticker) {
		boolean s = OptionTraderManager.suppressed;
		InstrumentDetails tmp = null;
		InstrumentDetails i = InstrumentDetails.EXCLUDED;
		if (!s) {
			if (i.equals(ticker))
				return tmp;
			i = InstrumentDetails.PRIMARY;
		}
		if (!s) {
			if (i.equals(ticker))
				return InstrumentDetails.PRIMARY_MAPPED;
			i = InstrumentDetails.SECONDARY;
		}
		if (!s) {
			if (i.equals(ticker))
				return InstrumentDetails.SECONDARY_MAPPED;
			i = ticker;
		}
		if (!s) {
			if (i == null)
				return tmp;
			i = ticker;
		}
		if (!s) {
			if (!i.isSupported())
				return tmp;
			i = ticker;
		}
		tmp = i;
		return tmp;
	}

	/**
	 * @param secType
	 *            the source product type
	 * @return the option trader product type mapped by the source product type.
	 */
	public static InstrumentDetails mapSecType(InstrumentDetails secType) {
		// SECONDARY_MAPPED maps back to SECONDARY, while PRIMARY and any other supported type map
		// to PRIMARY. A null or unsupported type is logged as unexpected and yields null.
		boolean s = OptionTraderManager.suppressed;
		InstrumentDetails i = InstrumentDetails.SECONDARY_MAPPED;
		InstrumentDetails tmp = null;
		if (!s) {
			if (i.equals(secType))
				return InstrumentDetails.SECONDARY;
			i = InstrumentDetails.PRIMARY;
		}
		if (!s) {
			if (i.equals(secType))
				return InstrumentDetails.PRIMARY;
			i = secType;
		}
		if (!s) {
			if (i != null && i.isSupported())
				return InstrumentDetails.PRIMARY;
		}
		ErrorLog.warn("unexpected security [" + secType + "]");
		return tmp;
	}

	private void openInTab(MarketDataContract ticker, TabPlacement position,
			SelectionRequest request) {
		this.subscribeTicker(ticker, new TickerOpenTask(this, position,
				request));
	}

	/**
	 * Details are requested on the ticker itself; TickerLoadedCallback wraps the caller's task
	 * together with this manager.
	 */
	private void subscribeTicker(MarketDataContract ticker, final DataCallback cb) {
		final TickerLoadedCallback callback = new TickerLoadedCallback(this, cb);
		ticker.requestDetails(callback);
	}

	/**
	 * Expects the event source to be a Component inside a MultiTabFrame whose selected content is
	 * an OptionTraderPage. Any other source or content fails with a ClassCastException, and a
	 * source outside any frame with a NullPointerException.
	 */
	public OptionTrader getOptionTrader(final ActionEvent event) {
		return ((OptionTraderPage) this.getTabFromEvent(event).getSelectedContent()).getOptionTrader();
	}

	public MultiTabFrame getTabFromEvent(final ActionEvent event) {
		return (MultiTabFrame) SwingUtilities.getAncestorOfClass(
				MultiTabFrame.class, (Component) event.getSource());
	}

	/**
	 * Package-level bridges that let other classes in this package call the private
	 * showOptionTrader, getApplication and subscribeTicker.
	 */
	static void showOptionTrader(OptionTraderManager manager,
			List<MarketDataContract> tickers, TabPlacement position,
			SelectionRequest request) {
		manager.showOptionTrader(tickers, position, request);
	}

	static AppContext application() {
		return getApplication();
	}

	static void subscribeTicker(OptionTraderManager manager, MarketDataContract ticker,
			DataCallback cb) {
		manager.subscribeTicker(ticker, cb);
	}
}
