/*
 * Swing tab showing one scenario table. The constructor builds the table panel, and builds an
 * options panel through the model's scenario bridge. It also connects the model's selection
 * provider to GroupRegistry, registers the window there, and subscribes to font changes; destroy
 * undoes these three steps only while the window is not yet destroyed. setFrame attaches the frame
 * and then fillTab lays it out. In contract mode the frame gets a contract selector as top panel
 * and header; in positions mode it gets a fixed title, an empty header and no top panel. Both
 * modes put the options panel at the bottom. Group payload events update the data model's
 * selection, range or expiry, and scenario events are passed to the table panel to schedule an
 * update. Linking, printing, export, hotkeys, locking, detaching, the popup menu and help are all
 * turned off.
 */
package feature.performance.scenario.model;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import jclient.MarketDataContract;
import jclient.FontListener;

import veldaren.contract.ContractSelector;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;

import feature.event.PayloadEvent;
import feature.event.PayloadEventListener;
import feature.font.FontType;
import feature.group.GroupRegistry;
import feature.performance.ExpiryChangedEvent;
import feature.performance.PerformanceSelectionEvent;
import feature.performance.scenario.ui.ScenarioTablePanel;

import trader.action.TabAction;
import trader.common.HelpContext;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;
import trader.tab.TabComponent;

public class PerformanceScenarioWindow extends AbstractWintabTab implements PayloadEventListener {
	
	/**
	 * Client property value that keeps the frame from resizing the marked panel.
	 */
	private static final Boolean NO_RESIZE = Boolean.TRUE;
	
	private final ScenarioTablePanel scenarioPanel;
	private final JPanel optionsPanel;
	/**
	 * Built at field initialisation, before the constructor body registers it; destroy must remove
	 * this same instance.
	 */
	private final FontListener listener = new FontChangeListener(this);
	/**
	 * Stays null, and so does getTitle, until fillTab runs in positions mode.
	 */
	private String title;
	
	private void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public PerformanceScenarioContent getContent() {
		return (PerformanceScenarioContent) super.getContent();
	}
	
	@Override
	public ScenarioModel getContext() {
		return (ScenarioModel) super.getContext();
	}
	
	/**
	 * The same key is used both to add and to remove the font listener.
	 */
	private FontType getFontKey() {
		return getFontType();
	}
	
	/**
	 * Shows the component in the header of the frame that holds the tab.
	 */
	private void setHeaderComponent(JComponent header) {
		MultiTabFrame frame = getTabFrame();
		// With no frame attached there is nowhere to show the header, so it is skipped.
		if (frame != null) {
			frame.setHeader(header);
		}
	}
	
	/**
	 * Places the tab in the frame and lays the frame out for it.
	 */
	public void setFrame(MultiTabFrame tab) {
		// The frame is attached first because fillTab sets the header through getTabFrame, which
		// does nothing while no frame is attached.
		attachFrame(tab, false);
		fillTab(tab);
	}
	
	@Override
	public ScenarioModel getModel() {
		return (ScenarioModel) super.getModel();
	}
	@Override
	public HelpContext getHelpContext() {
		return null;
	}
	@Override
	public boolean isDetachable() {
		return false;
	}

	@Override
	public boolean isClosable() {
		return true;
	}

	@Override
	public TabComponent getMainComponent() {
		return scenarioPanel;
	};
	
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getTooltip() {
		return null;
	}

	@Override
	public void highlight(boolean highlight) {
		scenarioPanel.setHighlighted(highlight);
	}
	@Override
	public JPopupMenu getPopupMenu() {
		return null;
	}
	@Override
	public boolean supportsLinking() {
		return false;
	}
	@Override
	public boolean supportsPrint() {
		return false;
	}

	@Override
	public boolean supportsExport() {
		return false;
	}
	@Override
	public boolean supportsHotkeys() {
		return false;
	}
	@Override
	public boolean supportsLock() {
		return false;
	}
	@Override
	public TabAction createCloseAction(MultiTabFrame owner, Runnable closeCallback) {
		return null;
	}
	@Override
	public ComponentLayout getComponentLayout() {
		return ComponentLayout.NO_OP;
	}
	
	@Override
	public String getWindowId() {
		return "PORTFOLIO_PERFORMANCE_SCENARIOS";
	};

	
	public PerformanceScenarioWindow(ScenarioModel scenarioModel) {
		super(scenarioModel);
		scenarioPanel = new ScenarioTablePanel(this);
		optionsPanel = scenarioModel.getServices().scenarioBridge().createOptionsPanel(scenarioModel);
		// Each of these three registrations is undone in destroy.
		scenarioModel.getSelectionProvider().addListener(GroupRegistry.getInstance());
		GroupRegistry.getInstance().register(this);
		getContext().getFontRegistry().addFontListener(getFontKey(), listener);
	}
	
	@Override
	public void refreshData(){
		//do nothing
	}
	
	@Override
	public void destroy() {
		// The guard stops a repeated destroy from unregistering twice, while super.destroy still
		// runs on every call.
		if (!isDestroyed()){
			GroupRegistry.getInstance().unregister(this);
			getModel().getSelectionProvider().removeListener(GroupRegistry.getInstance());
			getContext().getFontRegistry().removeFontListener(getFontKey(), listener);
		}
		super.destroy();
	}
	
	public void setFont(Font font) {
		scenarioPanel.updateFont(font);
	}
	
	public void fillTab(MultiTabFrame tab) {
		ContractSelector scenarioPanelContractSelector = getModel().getControls().getContractSelector();
			
		// A group-linked tab whose data model has no contract clears the selector to
		// MarketDataContract.EMPTY; a tab that names its own contract leaves the selector as it
		// is.
		if (getModel().getOrMakeContent().isGroupLinked()){
			if (MarketDataContract.isEmpty(getModel().getDataModel().getContract())){
				scenarioPanelContractSelector.setContract(MarketDataContract.EMPTY);
			}
		}
		if (!getModel().getOrMakeContent().isPositionsMode()){
			// The wrapped selector panel serves as both the header source and the top panel; the
			// return skips the positions layout below.
			JPanel panel = ContractSelector.wrap((Component) scenarioPanelContractSelector);	
			panel.putClientProperty("__NO_RESIZE__", NO_RESIZE);
			setHeaderComponent(ContractSelector.createFor(panel));			
			tab.setTopPanel(panel);

			tab.setBottomPanel(optionsPanel);
			return;
		}
		// Positions mode shows no contract selector: a fixed title, an empty header and no top
		// panel.
		setTitle(TimeTagLabels.POSITIONS_TITLE.getText());
		setHeaderComponent(ContractSelector.createEmpty());
		tab.removeTopPanel();	
		tab.setBottomPanel(optionsPanel);	
	}
	
	public void handleEvent(PerformanceScenarioEvent.Type eventType, ScenarioDetails details) {
		// Updates are scheduled on the table panel rather than applied here.
		scenarioPanel.scheduleUpdate(eventType,details);
	}
	
	@Override
	public void handlePayloadEvent(PayloadEvent data) {
		// Selection is set before range. Payload events of any other type are ignored.
		if (data instanceof PerformanceSelectionEvent) {
			PerformanceSelectionEvent e = (PerformanceSelectionEvent)data;			
			getModel().getDataModel().setSelection(e.getSelection());
			getModel().getDataModel().setRange(e.getRangeStart(), e.getRangeEnd());
		} else if (data instanceof ExpiryChangedEvent) {
			ExpiryChangedEvent expiry = (ExpiryChangedEvent)data;
			getModel().getDataModel().setExpiry(expiry.getExpiry());						
		}
	}
}
