package jalrorio;

import elrelin.SecDefList;

import jclient.AppContext;

import jfix.ContractSpec;
import jfix.InstrumentDetails;
import jfix.SecDefRequest;

import jutils.ErrorLog;

/**
 * Asks the server for the definition of a contract by its id, on the exchange when one is given.
 * The listener gets the first definition of the answer, with the combo definition it was asked for.
 */
public class ContractRequest {
   private final ResultListener listener;
   private final ContractSpec spec;
   private final String exchange;
   private final int conid;
   private final ComboLegsDefinition alternative;

   public ContractRequest(ResultListener listener, ContractSpec spec, String exchange, int conid, ComboLegsDefinition alternative) {
      this.listener = listener;
      this.spec = spec;
      this.exchange = exchange;
      this.conid = conid;
      this.alternative = alternative;
   }

   /** Sends the request; an answer without definitions is logged and not passed on. */
   public void start() {
      SecDefRequest request = SecDefRequest.create(null, InstrumentDetails.DEFAULT, this.exchange, this.conid);
      AppContext.getInstance().requestSecDefs(request, "Contract", event -> {
         SecDefList secDefs = event.getSecDefs();
         if (secDefs.isEmpty()) {
            ErrorLog.warn("No contract for " + this.spec);
         } else {
            this.listener.onResult(secDefs.get(0), this.alternative);
         }
      });
   }
}
