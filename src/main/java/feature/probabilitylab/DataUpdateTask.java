package feature.probabilitylab;

import jclient.Contract2;

class DataUpdateTask implements Runnable
{
   final Contract2 oe;
   final ContractOpenCallback listener;
   
   DataUpdateTask(ContractOpenCallback listener, Contract2 remoteContract)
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
