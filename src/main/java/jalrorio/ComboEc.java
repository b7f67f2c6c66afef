package jalrorio;

import elrelin.SecDefList;
import elrelin.ProcessEvent;

import jalrorio.proxy.EcAcceptor;

import jclient.AppContext;
import jclient.ComboEcCallback;
import jclient.MarketDataContract;

/**
 * A combo asked of the server: it takes the security definition that answers the request,
 * makes the combo contract of it and hands itself to the acceptor.
 */
public class ComboEc implements ComboEcCallback {
   private final ComboDefinition definition;
   private final EcAcceptor acceptor;
   private volatile MarketDataContract contract;
   private volatile String error;

   public ComboEc(ComboDefinition definition, EcAcceptor acceptor) {
      this.definition = definition;
      this.acceptor = acceptor;
   }

   @Override
   public void process(ProcessEvent event) {
      SecDefList defs = event.getSecDefs();
      if (defs == null || defs.isEmpty()) {
         this.error = "No combo was defined for " + this.definition;
      } else {
         this.contract = AppContext.getInstance().getContracts().create(defs.get(0));
      }
      this.acceptor.accept(this);
   }

   /** The combo contract; null until the answer came, or when it failed. */
   public MarketDataContract getContract() {
      return this.contract;
   }

   /** Why no contract was made; null when there is one. */
   public String getError() {
      return this.error;
   }
}
