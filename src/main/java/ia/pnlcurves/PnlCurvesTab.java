/*
 * The tab component of a PnL curves window. It holds the chart model, the contract lookup sidebar
 * and the header combo controller, and keeps the saved content and the tab title in step with the
 * model's contract. On construction it registers with the group registry and adds its listener to
 * the model; destroy undoes both and detaches the contract listener, and it returns at once on a
 * second call. onTabableReady must run after the tab is in a frame, because it finds that frame
 * among the main frame's tab frames. Payload events that carry option chain data are passed on to
 * the model.
 */
package ia.pnlcurves;

import feature.event.PayloadEvent;
import feature.event.PayloadEventHandler;
import feature.group.GroupRegistry;

import elradex.OptionAnalyticsWindowType;

import jcolumn.style.ContractTitleFormatter;

import veldaren.contract.ContractChangeAdapter;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabContext;

import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.HelpPage;
import trader.option.data.OptionChainData;
import trader.option.data.OptionDataEvent;
import trader.tab.MultiTabFrame;

public class PnlCurvesTab extends AbstractWintabTab implements PayloadEventHandler {

   private final PnlCurvesChartModel chartModel;

   private final ComponentLayout selectionHandler = new FontChangeListener(this);

   private final ContractLookupController sidebar;

   private final ContractComboBoxController headerHandler;

   /**
    * Adapter around this tab. It supplies the contract selector for the contract listener, the
    * component placed in the frame header, and the context's search parameters.
    */
   private final WintabContext hotkeyListener = new ContractSelectorAdapter(this);

   /**
    * Added to the model in the constructor and removed in destroy; dispatchEvent routes
    * PnlCurvesEvent instances into handleEvent from other classes in the package.
    */
   private final WintabCallback payloadListener = new PnlCurvesEventListener(this);

   /**
    * Frame the contract listener was added to, kept so that destroy removes the listener from that
    * same frame. It is null before onTabableReady and after destroy.
    */
   private MultiTabFrame contractFrame;

   private ContractChangeAdapter contractListener;

   public PnlCurvesTab(final PnlCurvesContext container, PnlCurvesContent model) {

      super(container, model);
      // The chart model is built on the owner's model, so the owner has to create its model before
      // constructing this tab.
      chartModel = new PnlCurvesChartModel( container.getEventSource() );
      sidebar = new ContractLookupController(container);
      headerHandler = new ContractPanelFactory( this, container);

      addContent(chartModel);

      // This registration is matched by the unregister call in destroy.
      GroupRegistry.getInstance().register(this);
      getOwner().getEventSource().addListener( payloadListener );
   }

   @Override
   public void destroy() {

      // A repeated call returns here, so listeners and registrations are not removed twice.
      if (isDestroyed() ) {
         return;
      }

      // The frame is null when the tab never became ready, and then there is no contract listener
      // to remove.
      if (contractFrame != null) {
         contractFrame.removeContractListener(contractListener);
         contractFrame = null;
      }
      getOwner().getEventSource().removeListener( payloadListener );
      GroupRegistry.getInstance().unregister(this);
      headerHandler.destroy();

      chartModel.destroy();
      super.destroy();
   }




   @Override public String getWindowName() {

      return OptionAnalyticsWindowType.PNL_CURVES.tag().getDisplayName();
   }

   @Override public String getStyleName() {

      return "Classic";
   }

   @Override public PnlCurvesContent getContent() {

      return (PnlCurvesContent) super.getContent();
   }

   @Override
   public String getTitle() {

      // With a contract, the title is the window name, " - " and the formatted contract; when the
      // formatter yields null, the title is just the window name.
      String contractTitle = ContractTitleFormatter.format(PnlCurvesColumns.FIELD_PROVIDER, getOwner().getEventSource().getContract());
      return contractTitle == null ? getWindowName() : getWindowName() + " - " + contractTitle;
   }

   @Override
   public ComponentLayout getComponentLayout() {

      return selectionHandler;
   }

   @Override public PnlCurvesChartModel getChartModel() {

      return chartModel;
   }

   @Override
   public ActionKey getActionKey() {

      return ActionKeys.PNL_CURVES;
   }

   @Override public PnlCurvesContext getOwner() {

      return (PnlCurvesContext) super.getOwner();
   }

   public WintabContext getHotkeyListener() {

      return hotkeyListener;
   }

   @Override
   public String getShortTitle() {

      return getWindowName();
   }

   // ======================================================================================================================
   // Implementation

   @Override
   public MultiTabFrame getWintabWindow() {

      // The frame is looked up on every call rather than stored.
      return getEnvironment().getMainFrame().getTabFrames().frameOf(this);
   }

   @Override
   public void onTabableReady() {

      addContractListener(getWintabWindow());
   }

   private void addContractListener(MultiTabFrame wintabWindow) {

      // Call this once per tab, because destroy removes only the listener and frame stored here.
      contractListener = new ContractChangeAdapter(hotkeyListener.getContractSelector());
      contractFrame = wintabWindow;
      wintabWindow.addContractListener(contractListener);
   }

   @Override public HelpPage getHelpPage() {

      return HelpPage.OPTION_ANALYTICS;
   }

   @Override
   public void handlePayloadEvent(PayloadEvent event) {

      // Payload events of any other kind are ignored.
      if (event instanceof OptionDataEvent) {
         OptionChainData contract = ((OptionDataEvent) event).getData();
         getOwner().getEventSource().setOptionData(contract);
      }
   }

   private void handleEvent(PnlCurvesEvent event) {

      // Only contract or underlying changes save the new conid-exchange pair into the content and
      // ask the frame to refresh this tab.
      if (event.isECChangeEvent()) {

         getContent().setConidExchangePair( getOwner().getEventSource().getContract().getConidExchangePair());
         getWintabWindow().refreshTab(this);
      }
   }

   /**
    * These static accessors give other classes in the package the private parts of the tab without
    * public getters.
    */
   static PnlCurvesChartModel chartModelOf( PnlCurvesTab wintab ) {
      return wintab.chartModel;
   }

   static ContractLookupController sidebarOf( PnlCurvesTab wintab ) {
      return wintab.sidebar;
   }

   static ContractComboBoxController headerOf( PnlCurvesTab wintab ) {
      return wintab.headerHandler;
   }

   static void dispatchEvent( PnlCurvesTab wintab, PnlCurvesEvent event) {
      wintab.handleEvent(event);
   }
}
