package feature.probabilitylab;

/**
 * Runs on the event thread after the contract failed to load, and opens the lab on the contract
 * as it was asked for.
 */
final class OpenRequestedContractTask implements Runnable
{
   final ContractOpenCallback owner;

   OpenRequestedContractTask(ContractOpenCallback owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {
      ContractOpener.open(owner.listener, owner.window);
   }
}
