package jalrorio;

import elrelin.ProcessEvent;

import jalrorio.proxy.EcAcceptor;
import jalrorio.proxy.Proxy;

import jclient.ContractProcessor;
import jclient.RequestContext;

/**
 * The combo made of the contracts that a proxied contract request found: the first of them
 * becomes the combo contract. The acceptor takes the combo; without one, a combo that could not
 * be made goes back to the processor as its error.
 */
public class ComboRequest {

   /**
    * @param definition the combo's definition, or null when the request had none
    * @param proxy the order entry that the request was made for
    * @param requester whoever asked for the contracts
    * @param acceptor takes the combo, or null for the processor
    */
   public ComboRequest(ContractProcessor processor, ProcessEvent event, ComboDefinition definition, Proxy proxy,
         RequestContext requester, EcAcceptor acceptor) {
      new ComboEc(definition, acceptor != null ? acceptor : new ProcessorAcceptor(processor)).process(event);
   }

   /** Tells the processor of a combo that could not be made. */
   private static final class ProcessorAcceptor extends EcAcceptor {
      private final ContractProcessor processor;

      ProcessorAcceptor(ContractProcessor processor) {
         super(null);
         this.processor = processor;
      }

      @Override
      public void accept(ComboEc combo) {
         if (combo.getContract() == null) {
            processor.onError(combo.getError());
         }
      }
   }
}
