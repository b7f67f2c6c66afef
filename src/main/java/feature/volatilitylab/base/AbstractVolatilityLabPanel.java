/*
 * Base for volatility lab panels. It holds one content object, one model made by the subclass and
 * one controller, and answers the window-tab, hotkey and selection hooks mostly with fixed or
 * empty values. A content event from another panel is merged into this panel's content. A group
 * event is passed straight to the model. Refreshes are queued as PanelRefreshTask, which refreshes
 * the model and then the controller. Package tasks reach the private fields through the static
 * modelOf, controllerOf and contentOf accessors.
 */
package feature.volatilitylab.base;

import javax.swing.TransferHandler;

import feature.event.EventPublisher;
import feature.event.PayloadEvent;
import feature.event.PayloadEventListener;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import belvalio.IContentProvider;

import jutils.ErrorLog;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.MultiTabFrame;

import obtator.trader.common.DerivativeManagerHolder;

public abstract class AbstractVolatilityLabPanel<Model extends VolatilityLabModel, Content extends VolatilityLabContent>
		implements WindowTabContext, DerivativeManagerHolder, IContentProvider, PayloadEventListener {

	/**
	 * Called from the constructor after content is set but before the controller exists. A
	 * subclass implementation therefore runs before the subclass's own field initializers, and
	 * must not rely on them or on getContractPanel.
	 */
	protected abstract Model createModel();

	private final VolatilityLabController controller;

	private final Model model;

	private final Content content;

	protected final static AppContext getApplication() {
		return AppContext.getInstance();
	}

	public AbstractVolatilityLabPanel(Content content) {
		this.content = content;
		this.model = createModel();
		// The controller is built last and receives this panel, so the model and content are
		// already assigned when it reads them.
		this.controller = new VolatilityLabController(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Model getEventSource() {
		return model;
	}

	@Override
	public VolatilityLabController getContractPanel() {
		return controller;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Content getOrMakeContent() {
		return content;
	}

	public boolean isAvailable() {
		return true;
	}

	public MultiTabFrame getTab() {
		return controller == null ? null : controller.getTab();
	}

	@Override
	public void destroy() {
		controller.destroy();
		model.destroy();
	}

	@Override
	public void onActivate() throws ActionException {
		
	}

	protected final void applyTab(MultiTabFrame tab, boolean forceResub) {
		getEventSource().setTab(tab, forceResub);
	}

	protected final void applyTab(MultiTabFrame tab) {
		getEventSource().setTab(tab);
	}
	
	@Override
	public SelectionMode getSelectionProvider() {
		return SelectionMode.NONE;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return HotkeyHandler.NONE;
	}

	@Override
	public WintabContext getSearchParams() {
		return controller.getSearchParams();
	}

	/**
	 * Queues PanelRefreshTask through ErrorLog.invokeLater rather than refreshing inline. Callers
	 * such as SettingsSaveTask and handlePayloadEvent only schedule the model and controller
	 * refresh.
	 */
	public void scheduleRefresh() {
		ErrorLog.invokeLater(new PanelRefreshTask(this));
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	/**
	 * A ContentEvent causes a refresh only when mergeSettings reports a change. The early return
	 * keeps it from also being tested as a GroupEvent. Events of any other type are ignored.
	 */
	@Override
	public void handlePayloadEvent(PayloadEvent event) {
		if (event instanceof ContentEvent) {
			VolatilityLabContent otherContent = ((ContentEvent) event).getContent();
			if (getOrMakeContent().mergeSettings(otherContent)) {
				scheduleRefresh();
			}
			return;
		} 
		if (event instanceof GroupEvent) {
			getEventSource().setGroup(((GroupEvent) event).getGroup());
		}

	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.VOLATITY_LAB;
	}

	@Override
	public String getContextName() {
		return null;
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return null;
	}

	@Override
	public void setSelectionHandler(SelectionHandler h) {
	}

	@Override
	public VolatilityLabConfig getTraderConfig() {
		// The config comes from the shared application user settings, so all panels use the same
		// strike and exchange cache maps that SettingsSaveTask writes.
		return getApplication().getSettings().getUserSettings().getVolatilityLabConfig();
	}

	public Runnable createSettingsSaver() {
		return new SettingsSaveTask(this);
	}

	public void publishEvent(PayloadEvent event) {
		EventPublisher.post(event);
	}

	/**
	 * Invalid contracts are rejected first. Stocks and indexes always qualify. A future qualifies
	 * only when getOptionEligibility equals Boolean.TRUE, so a null flag counts as no. Any other
	 * type needs hasOptions and must also be tradable or quoted. For example, a quoted, untradable
	 * contract with options passes, while a contract with neither flag fails.
	 */
	public static boolean isEligible(MarketDataContract contract) {
		if (MarketDataContract.isInvalid(contract)) {
			return false;
		}
		InstrumentDetails type = contract.getSecType();
		if (type == InstrumentDetails.STOCK) {
			return true;
		}
		if (type == InstrumentDetails.INDEX) {
			return true;
		}
		if (type == InstrumentDetails.FUTURE) {
			return Boolean.TRUE.equals(contract.getOptionEligibility());
		}
		
		if (contract.isTradable()) {
			return contract.hasOptions();
		}
		if (contract.isQuoted()) {
			return contract.hasOptions();
		}
		return false;			
	}

	/**
	 * Package accessors that PanelRefreshTask and SettingsSaveTask use to reach the private fields
	 * without public getters.
	 */
	static VolatilityLabModel modelOf(AbstractVolatilityLabPanel panel) {
		return panel.model;
	}

	static VolatilityLabController controllerOf(AbstractVolatilityLabPanel panel) {
		return panel.controller;
	}

	static VolatilityLabContent contentOf(AbstractVolatilityLabPanel panel) {
		return panel.content;
	}
}
