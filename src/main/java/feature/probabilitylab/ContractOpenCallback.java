package feature.probabilitylab;

import feature.desktop.DesktopHost;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractCallback;

/**
 * Forwards contract results to the event thread. A contract is opened in the window, and an error
 * runs an OpenRequestedContractTask.
 */
final class ContractOpenCallback implements ContractCallback
{
   final DesktopHost window;
   final MarketDataContract listener;
   
   ContractOpenCallback(DesktopHost window, MarketDataContract listener)
   {
      this.window = window;
      this.listener = listener;
   }
   
   @Override
   public void onContract(MarketDataContract oe)
   {
      ErrorLog.invokeLater(new DataUpdateTask(this, oe));
   }
   
   @Override
   public void onError(String s)
   {
      ErrorLog.invokeLater(new OpenRequestedContractTask(this));
   }
}
