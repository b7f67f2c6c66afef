package feature.probabilitylab;

import feature.desktop.DesktopHost;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ProbLabWindow;

/**
 * Opens the probability lab on a contract, in a new lab window of the desktop's session.
 */
final class ContractOpener
{
   private static final String TITLE = "Probability Lab";

   private ContractOpener()
   {
   }

   static void open(MarketDataContract contract, DesktopHost host)
   {
      AppContext app = host.getAppServices();
      new ProbLabWindow(app, app.getDesktop().findFreeSlot(TITLE), ProbLabSettings.DEFAULTS).showContract(contract);
   }
}
