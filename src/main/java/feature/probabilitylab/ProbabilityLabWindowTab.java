/*
 * Window-tab content for the probability lab. It wraps a ProbabilityLabChartContent and builds the
 * chart from a chart interface looked up in the service registry, falling back to the default one.
 * Around itself it creates the tab panel, session, menu, selection provider, handler and
 * ProbLabController. Most interface methods return one of these parts, or fixed values such as the
 * PROBABILITY_LAB context and TRADING mode. Content that is not yet loaded is loaded into the tab
 * session at the end of construction.
 */
package feature.probabilitylab;

import feature.probabilitylab.gui.ProbabilityLabChart;
import feature.probabilitylab.gui.ProbabilityLabChartInterface;
import feature.probabilitylab.model.PdfSessionState;

import javax.naming.NameNotFoundException;

import jclient.ApplicationMode;
import jclient.MarketDataContract;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import veldaren.contract.ContractEditor;
import veldaren.wintab.DefaultTabSession;
import veldaren.wintab.TabMenu;
import veldaren.wintab.TabPanel;
import veldaren.wintab.TabSelectionProvider;
import veldaren.wintab.TabSession;
import veldaren.wintab.WindowTabContent;

import jutils.ErrorLog;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

public class ProbabilityLabWindowTab implements WindowTabContent
{
   private static final int PANEL_HEIGHT = 120;
   
   private final ProbabilityLabChartContent content;
   private final ProbabilityLabChart chartInterface;
   private final TabPanel chartPanel;
   private final TabSession wintabSession;
   /**
    * Created in field initializers, which run before the constructor body. The menu and handler
    * therefore receive this tab while its chart interface, panel and session are still null, and
    * must not read them during their own construction.
    */
   private final TabMenu
                                 wintabMenu = new ProbabilityLabTabMenu(this);
   private final ProbabilityLabHandler 
                                 chartController = new ProbabilityLabHandler(this);
   private final ProbLabController chart;
   private final TabSelectionProvider 
                                 selectionProvider;


   public ProbabilityLabWindowTab(ProbabilityLabChartContent content)
   {
      this.content = content;
      // Built first, because its chart supplies the session state that getEventSource and getModel
      // return.
      this.chartInterface = 
         createChartInterface().createChart(content);
      this.chartPanel = new ProbabilityLabTabPanel(this);
      this.wintabSession = new DefaultTabSession(this);
      this.selectionProvider = new TabSelectionProvider(this);
      
      chartPanel.setMinWidth(PANEL_HEIGHT);
      chartPanel.getComboBox().setEditorId(ContractEditor.ID.PROBABILITY_LAB);
      chartPanel.getComboBox().setThemeKey("Classic");
      
      // Made last of the parts, so every other field is already set when the controller receives
      // this tab.
      this.chart = new ProbLabController(this,  chartInterface);
      
      // Only content that reports itself not loaded is loaded into the session; content that is
      // already loaded is left as is.
      if (ProbLabController.flag || !getChartContent().isLoaded())
      {
         wintabSession.load(getChartContent());
      }
   }
   
   /**
    * Looks the chart interface up by name in the services registry. A NameNotFoundException is
    * logged, and ProbabilityLabChartInterface.DEFAULT is returned instead.
    */
   private ProbabilityLabChartInterface createChartInterface()
   {
      try
      {
         return (ProbabilityLabChartInterface)
                     ProbLabController.getServices()
                        .getRegistry()
                          .lookup(
                             "ProbabilityLabChartInterface");

      }
      catch (NameNotFoundException ex)
      {
         ErrorLog.log(ex);
      }
      return ProbabilityLabChartInterface.DEFAULT;
   }

   @Override
   public TabMenu getSearchParams()
   {
      return wintabMenu;
   }

   public TabPanel getChartPanel()
   {
      return chartPanel;
   }

   @Override
   public void onClose() throws ActionException
   {
//      do nothing
   }

   @Override
   public SelectionProvider getSelectionProvider()
   {
      return selectionProvider;
   }

   @Override
   public HotkeyHandler getHotkeyHandler()
   {
      return HotkeyHandler.NONE;
   }

   @Override
   public AbstractContent getOrMakeContent()
   {
      return content;
   }

   /**
    * Returns what getModel returns, read from the chart interface on each call.
    */
   @Override
   public PdfSessionState getEventSource()
   {
      return chartInterface.getSessionState();
   }

   @Override
   public HotkeyMgr getHotkeyManager()
   {
      // The hotkey manager comes from the shared session's hotkey context, not from this tab.
      return ProbLabController.getSession().getHotkeyContext().getHotkeyMgr();
   }

   @Override
   public ProbLabController getContractPanel()
   {
      return chart;
   }

   @Override
   public TraderConfig getTraderConfig()
   {
      return ProbLabController.getAppContext().getTraderConfig();
   }

   @Override
   public ApplicationMode getApplicationMode()
   {
      return ApplicationMode.TRADING;
   }

   public ProbabilityLabChartContent getChartContent()
   {
      return content;
   }

   /** The lab's session state, which the chart follows. */
   public PdfSessionState getModel()
   {
      return chartInterface.getSessionState();
   }

   /** The lab's controls. */
   public ProbLabController getController()
   {
      return chart;
   }

   /** How the lab's positions views group their positions, kept in the saved content. */
   public GroupBySetting getGroupBySetting()
   {
      // A new GroupBySetting over the content is made on every call.
      return new GroupBySetting(content);
   }

   /** The settings of the lab, which its saved content keeps. */
   public ProbabilityLabChartContent getSettings()
   {
      return content;
   }

   @Override
   public ProbabilityLabHandler getContextTransferHandler()
   {
      return chartController;
   }

   @Override
   public Context getContext()
   {
      return Context.PROBABILITY_LAB;
   }

   @Override
   public String getTitle()
   {
      return null;
   }

   @Override
   public void addSelectionListener(SelectionListener pane)
   {
//      do nothing  
   }

   /**
    * Whether the tab accepts a contract is decided by the ProbLabController.
    */
   @Override
   public boolean acceptsContract(MarketDataContract remoteContract)
   {
      return chart.accept(remoteContract);
   }

   /**
    * Package-level accessors that let other classes in this package reach the private session and
    * panel.
    */
   static TabSession sessionOf(ProbabilityLabWindowTab tab)
   {
      return tab.wintabSession;
   }

   static TabPanel panelOf(ProbabilityLabWindowTab tab)
   {
      return tab.chartPanel;
   }
}
