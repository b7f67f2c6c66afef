/*
 * Launches PnL curves windows. open creates a frame described by TAB_NAME, fill packs it and shows
 * default content, and show either opens a tab at once when the content names no contract or loads
 * that contract and opens the tab from PnlCurvesDataCallback. Tabs opened after a load are queued
 * with ErrorLog.runLater, while direct opens run on the calling thread. openNewTab builds the
 * context and tab, places the tab and its contract selector in the frame, marks the tab ready,
 * records feature usage, and only then sets the contract on the model.
 */
package ia.pnlcurves;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import feature.selector.FeatureKey;

import elradex.AppEnvironment;
import elradex.IAUsageStatistics;
import elradex.OptionAnalyticsWindowType;

import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.WindowDescriptor;

import jfix.ConidExchangePair;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.constrained.WindowLauncher;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * Opens the PnL curves tab window.
 */
public class PnlCurvesWindow extends WindowLauncher {

   public static final String TAB_NAME = "Pnl_Curves";

   public PnlCurvesWindow() {

   }

   @Override public ActionTag getActionTag() {

      return OptionAnalyticsWindowType.PNL_CURVES.tag();
   }

   @Override
   public String getName() {

      return TAB_NAME;
   }

   @Override
   protected boolean canShowIn(ClientFrame frame) {

      // A frame qualifies only if it is a multi-tab frame that already holds a PnL curves tab; any
      // other frame type gives false.
      return frame instanceof MultiTabFrame
            ? ((MultiTabFrame) frame).hasTab(PnlCurvesTab.class)
            : false
         ;
   }

   @Override
   public void open(final int windowNr, final boolean replace) {

      final WindowDescriptor dialog = new WindowDescriptor(getName());
      openWindow( windowNr, getName(), dialog );
   }

   /**
    * A new window shows the curves of no contract until one is chosen, under the default
    * scenarios. The frame is made displayable first, because the tab finds its frame among the
    * open frames when it is ready.
    */
   @Override
   protected void fill(final MultiTabFrame frame) {

      frame.pack();
      PnlCurvesContent content = new PnlCurvesContent();
      content.applyDefaults();
      show(frame, content);
   }

   public void show(final MultiTabFrame tabFrame, final PnlCurvesContent model) {

      ConidExchangePair contractIdPair = model.getConidExchangePair();
      // With no saved contract, the tab opens immediately with the empty contract and nothing is
      // loaded.
      if( contractIdPair == null) {

         openNewTab(tabFrame, model, MarketDataContract.EMPTY);

      } else {

         // The load is tagged with the tab name, and the callback opens the tab whether the load
         // succeeds or fails.
         getServices().getContractLoader().loadContract(
            contractIdPair,
            getServices().getSession(),
            TAB_NAME,
            new PnlCurvesDataCallback(this, tabFrame, model)
         );
      }
   }



   // -----------------------------------------------------------------------------------------------

   private void launchOnWorker(final MultiTabFrame tabFrame, final PnlCurvesContent model, final MarketDataContract contract) {

      // The tab is queued with ErrorLog.runLater rather than being built inside the loader's
      // callback.
      ErrorLog.runLater( new Runnable() {

         @Override public void run() {

            openNewTab(tabFrame, model, contract);
         }
      } );
   }

   private void openNewTab(final MultiTabFrame tabFrame, final PnlCurvesContent model, final MarketDataContract contract) {

      final PnlCurvesContext context = new PnlCurvesContext(model);
      final PnlCurvesTab tab = context.getContractPanel();
      // The tab has to be in the frame before onTabableReady, which finds its frame through the
      // main frame's tab frames.
      tabFrame.addTab(tab, TabPlacement.DEFAULT);
      // The contract combo of the tab heads the frame, where the contract is entered.
      JPanel header = new JPanel(new BorderLayout());
      header.add(tab.getHotkeyListener().getComponent(), BorderLayout.CENTER);
      // This replaces the frame's top panel with one that holds only this tab's contract selector
      // component.
      tabFrame.setTopPanel(header);
      tabFrame.selectComponent(tab.getTabComponent());
      tabFrame.refresh();

      tab.onTabableReady();
      getServices().getFeatureTracker().markUsed(FeatureKey.PNL_CURVES);
      AppEnvironment.getInstance().getUsageStatistics().record(IAUsageStatistics.IaFeature.OptionAnalytics);

      // The contract is set last, so the tab's model listener and contract listener are both
      // attached by then.
      context.getEventSource().setContract(contract);
   }

   static void launchFrom(PnlCurvesWindow pnlCurvesWindow, MultiTabFrame tab, PnlCurvesContent model, MarketDataContract contract) {
      pnlCurvesWindow.launchOnWorker(tab, model, contract);
   }

   static void openTabFrom(PnlCurvesWindow pnlCurvesWindow, MultiTabFrame tab, PnlCurvesContent model, MarketDataContract contract) {
      pnlCurvesWindow.openNewTab(tab, model, contract);
   }
}
