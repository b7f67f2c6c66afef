package feature.probabilitylab;

import jclient.MarketDataContract;

class DataUpdateTask implements Runnable
{
   final MarketDataContract oe;
   final ContractOpenCallback listener;
   
   DataUpdateTask(ContractOpenCallback listener, MarketDataContract remoteContract)
   {
      this.listener = listener;
      this.oe = remoteContract;
   }
   
   @Override
   public void run()
   {
      // Runs on the event thread, queued by ContractOpenCallback, to open the received contract.
      ContractOpener.open(oe, listener.window);
   }
}
