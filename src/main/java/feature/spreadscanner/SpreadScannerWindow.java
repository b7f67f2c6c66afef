/*
 * Spread scanner tab that builds a quote zone on the owning context's data model, a controller and
 * a ProbBasis filter panel. It registers a font listener, which destroy removes again. A basis
 * chosen in the panel is stored in the owner's config when one exists, and the controller's result
 * model is told. Payload events either apply spread builder layouts or add built spreads to the
 * owner's spread store. On the first ready call the tab requests its contract; later calls
 * schedule a refocus instead. Static helpers give the package's listener and task classes access
 * to private state.
 */
package feature.spreadscanner;

import feature.desktop.DesktopHandle;
import feature.event.PayloadEvent;
import feature.event.PayloadEventListener;
import feature.font.FontType;
import feature.spreadbuilder.SpreadBuilderEvent;
import feature.spreadscanner.filter.ProbBasisFilterPanel;

import feature.spreadscanner.filter.SpreadScannerFilterModel;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import jclient.AppContext;
import jclient.FontListener;
import jclient.MarketUpdate;
import trader.tab.TabContent;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordListener;

import pelbetec.selection.Context;

import veldaren.contract.ContractSupport;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabContext;
import veldaren.wintab.quotezone.QuoteZone;

import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.HelpPage;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

import obtator.jutils.thread.Scheduler;

public class SpreadScannerWindow extends AbstractWintabTab implements TabContent, RecordListener, PayloadEventListener {

	/**
	 * Initialized with the field, before the constructor body runs, so it already exists when the
	 * filter panel is built.
	 */
	private final ActionListener actionListener = new ProbBasisSelectionListener(this);

	private final FontListener fontListener = new FontChangeListener(this);

	private final ProbBasisFilterPanel filterPanel;

	private final SpreadScannerController controller;

	private final QuoteZone quoteZone;

	private DesktopHandle desktop;

	/**
	 * While true, the next onTabableReady requests the contract and clears it; later calls
	 * schedule ShowTabRunnable instead.
	 */
	private boolean firstShow;

	public SpreadScannerWindow(SpreadScannerContext context, boolean firstShow) {

		super(context);

		// Built on the same context data model that SpreadScannerDataListener writes received
		// contracts into.
		this.quoteZone = new QuoteZone(context.getDataModel(),
				KeepAlivePreference.CACHE_IS_OK, getFontType());

		this.firstShow = firstShow;

		this.controller = new SpreadScannerController(this);

		this.filterPanel = new ProbBasisFilterPanel(actionListener,
				getProbBasisType());

		this.filterPanel.setFontType(getFontType());

		// Registered under the tab's font type; destroy removes it under the same key, which works
		// because getFontType returns a constant.
		AppContext.instance().getFontSettings().addListener(getFontType(), fontListener);

		this.setController(controller);
	}

	private void onProbBasisSelected() {

		SpreadScannerConfig config = getOwner().getConfig();

		// Without a config the choice is not stored, but the result model is still notified.
		if (config != null) {

			config.setProbBasisType(filterPanel.getSelectedType());

		}

		controller.getResultModel().onProbBasisSelected();
	}

	public SpreadScannerTablePanel getTablePanel() {
		return controller.getTablePanel();
	}

	@Override
	public String getTabName() {
		return TimeTagLabels.SPREAD_SCANNER.getText();
	}

	public JComponent getComponent() {
		return controller.getComponent();
	}

	public SpreadScannerFilterModel getFilterModel() {
		return controller.getFilterModel();
	}

	public ProbBasisFilterPanel.ProbBasisFilterType getProbBasisType() {

		SpreadScannerConfig config = getOwner().getConfig();

		// Falls back to MY_FORECAST when the owner has no config.
		return config == null ? ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST :

			config.getProbBasisType();
	}

	@Override
	public void handlePayloadEvent(PayloadEvent event) {

		if (event instanceof ApplyLayoutEvent) {

			ApplyLayoutEvent lc = (ApplyLayoutEvent) event;

			// Only layouts from the spread builder context are applied; other layout events are
			// consumed here and never reach the spread branch.
			if (lc.getContext() == Context.SPREAD_BUILDER) {

				getOwner().getDataModel().applyLayout(lc);
			}

			return;
		}

		if (event instanceof SpreadBuilderEvent) {

			SpreadBuilderEvent se = (SpreadBuilderEvent) event;

			// Spreads are dropped when the owner has no spread store.
			if (getOwner().getSpreadStore() != null){

				getOwner().getSpreadStore().add(se.getSpread());

			}
		}
	}

	@Override
	public SpreadScannerContext getOwner() {
		return (SpreadScannerContext) super.getOwner();
	}

	@Override
	public SpreadScannerController getContentController() {
		return (SpreadScannerController) super.getContentController();
	}

	@Override
	public HelpPage getHelpPage() {
		return HelpPage.OPTION_STRATEGY;
	}

	@Override
	public ActionKey getActionKey() {
		return ActionKeys.SPREAD_SCANNER;
	}

	@Override
	public void activate(boolean creation) {
		
		controller.activate(creation);
		
		super.activate(creation);
		
	}

	@Override
	public ComponentLayout getComponentLayout() {
		return ComponentLayout.NO_OP;
	}

	@Override
	public void onTabableReady() {

		MultiTabFrame tab = getWintabWindow();

		// A desktop handle from an earlier ready call is destroyed before a new one replaces it,
		// so the tab holds one at a time.
		if (desktop != null) {

			desktop.destroy();
		}

		desktop = new DesktopHandle(tab, ContractSupport.wrap(quoteZone.getContract()));

		setTabTitle(tab);

		tab.setVisible(true);

		updateLayout();
		
		// The cast selects the AbstractButton overload for the null argument.
		tab.getToolbar().setActionButton((AbstractButton) null);

		tab.setFilterBar(filterPanel);

		if (!firstShow) {

			// Repeat shows skip the contract request and only schedule ShowTabRunnable with a
			// delay of 1000.
			Scheduler.runLater(1000, new ShowTabRunnable(this, tab));

			return;

		}else{
			
			firstShow = false;
		}
		
		getScannerContent().requestContract(new SpreadScannerDataListener(this));
	}

	@Override
	public MultiTabFrame getWintabWindow() {
		return getAppContext().getDesktop().getTabFactory().createFrame(this);
	}

	@Override
	public FontType getFontType() {

		return FontType.SPREAD_ANALYZER;
	}

	@Override
	public void destroy() {

		// The controller is destroyed only on the first call; the base destroy, quote zone cleanup
		// and listener removal run on every call.
		if (!isDestroyed()) {

			controller.destroy();
		}

		super.destroy();

		quoteZone.destroy();

		if (desktop != null) {

			desktop.destroy();

			desktop = null;
		}
		
		AppContext.instance().getFontSettings().removeListener(getFontType(), fontListener);

	}

	public void setTabTitle(MultiTabFrame new_name) {
		new_name.setTitle(TimeTagLabels.SPREAD_SCANNER.getText());

	}

	/** The sidecar of the type that the tab keeps, or null. */
	SidecarEntry findSidecar(SidecarType type) {
		return getSidecar(type);
	}

	@Override
	public void onChange(MarketUpdate update) {
		// Every market update refreshes the whole table panel.
		getTablePanel().refresh();
	}

	public Runnable createFocusRunnable() {
		return new SpreadScannerFocusTask(this);
	}

	/** The content that the tab scans; the base's content model is the tab's page model. */
	public SpreadScannerContent getScannerContent() {
		return (SpreadScannerContent) getContent();
	}

	public WintabContext getWintabContext() {
		return null;
	}
	
	/**
	 * Gives package classes a way to run the private onProbBasisSelected.
	 */
	static void applyProbBasis(SpreadScannerWindow window){
		window.onProbBasisSelected();
	}

	static ProbBasisFilterPanel getFilterPanel(SpreadScannerWindow window){
		return window.filterPanel;
	}

	/**
	 * Despite its name, it only restores the tab's focus through the base restoreFocus.
	 */
	static void refreshTable(SpreadScannerWindow window){
		window.restoreFocus();
	}

	/**
	 * A destroyed tab counts as closing; SpreadScannerFocusTask checks this before it touches the
	 * controller.
	 */
	static boolean isClosing(SpreadScannerWindow window){
		return window.isDestroyed();
	}

	static SpreadScannerController getController (SpreadScannerWindow window){
		return window.controller;
	}
}
