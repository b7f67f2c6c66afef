/*
 * Ties one PnL curves window together. It owns the content holding the saved settings, the model
 * that fires events, and the tab that shows them, and it answers the window framework's questions
 * about mode, hotkeys and selection. The constructor builds the content, then the model, then the
 * tab, because the tab's constructor reads the model through getEventSource. destroy tears down
 * the tab before the model; the tab's own destroy removes its listener from that model.
 */
package ia.pnlcurves;

import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;

import obtator.trader.common.DerivativeManagerHolder;

public class PnlCurvesContext implements WindowTabContext, DerivativeManagerHolder {

   private final PnlCurvesContent content;

   private final PnlCurvesTab window;

   private final PnlCurvesModel dataContext;

   protected static final AppContext getApp() {
      return AppContext.getInstance();
   }

   // ========================================================================================

   public PnlCurvesContext(PnlCurvesContent content) {

      // Null content means a fresh window, whose content is loaded from the PnL curves
      // configuration in the trader settings.
      this.content = content != null
         ? content
         : new PnlCurvesContent().loadFromConfig( getTraderConfig() );

      // The model has to exist before the tab, because PnlCurvesTab's constructor calls
      // getEventSource() to build its chart model and attach its listener.
      dataContext = new PnlCurvesModel(this);
      window = new PnlCurvesTab(this, this.content);
   }

   @Override public ApplicationMode getApplicationMode() {

      return ApplicationMode.FINANCIAL_DATA;
   }

   @Override
   public String getContextName() {

      return null;
   }

   @Override
   public Context getHotkeyContext() {

      return Context.PNL_CURVES;
   }

   /**
    * This delegates to the tab, so it works only after the constructor has assigned the window
    * field.
    */
   @Override
   public WintabContext getSearchParams() {

      return getContractPanel().getHotkeyListener();
   }

   @Override
   public HotkeyHandler getHotkeyHandler() {

      return HotkeyHandler.DEFAULT;
   }

   @Override
   public HotkeyMgr getHotkeyManager() {

      return null;
   }

   @Override public PnlCurvesTab getContractPanel() {

      return window;
   }

   @Override
   public PnlCurvesContent getOrMakeContent() {

      return content;
   }

   @Override
   public SelectionMode getSelectionProvider() {

      return SelectionMode.DEFAULT;
   }

   @Override
   public PnlCurvesModel getEventSource() {

      return dataContext;
   }

   @Override
   public void performAction() throws ActionException {

   }

   @Override
   public void destroy() {

      window.destroy();
      dataContext.destroy();
   }

   @Override
   public TransferHandler getContextTransferHandler() {

      return null;
   }

   @Override
   public PnlCurvesConfig getTraderConfig() {

      // The configuration is read through the application singleton on every call; no copy is kept
      // here.
      return getApp().getSettings().getTraderSettings().getPnlCurvesConfig();
   }

   @Override
   public void setSelectionHandler(SelectionHandler handler) {

   }
}
