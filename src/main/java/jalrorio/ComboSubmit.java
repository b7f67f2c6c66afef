package jalrorio;

import elrelin.SecDefList;

import jclient.AppContext;
import jclient.ComboOrderRequest;

import jfix.ComboFactors;

/**
 * Asks the server for the combo contract of a set of legs at the primary exchange, routed by the
 * secondary one, and hands the definition that answers, with the legs, to the listener. Legs that
 * are not given are made from the factors: one leg a contract id, bought in its ratio.
 */
public class ComboSubmit {
   private final ComboListener listener;
   private final ComboFactors factors;
   private final ComboLegsDefinition legs;
   private final String primary;
   private final String secondary;
   private String name;
   private boolean types;

   public ComboSubmit(ComboListener listener, ComboFactors factors, ComboLegsDefinition legs, String primary, String secondary) {
      this.listener = listener;
      this.factors = factors;
      this.legs = legs != null ? legs : legsOf(factors);
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The submit of the combo of the key: its legs are the definition the key was made from, else
    * the key's legs. With types set, the request names the types of the first two legs.
    */
   public static ComboSubmit create(ComboListener listener, ConidExchangeComboKey key, boolean types) {
      ComboLegsDefinition legs = key.getSource() instanceof ComboLegsDefinition ? (ComboLegsDefinition) key.getSource() : null;
      ComboSubmit submit = new ComboSubmit(listener, key.getFactors(), legs, key.getPrimary(), key.getSecondary());
      submit.name = key.getSymbol();
      submit.types = types;
      return submit;
   }

   /** Sends the request; an answer without a definition reaches the listener as a null definition. */
   public void submit() {
      int firstConid = this.legs.legCount() > 0 ? this.legs.getLeg(0).getConid() : 0;
      int ratio = this.factors == null ? 0 : (int) this.factors.factor();
      ComboOrderRequest request = new ComboOrderRequest(this.name, this.primary, this.secondary, ratio, null, null, firstConid);
      if (this.types && this.legs.legCount() > 1) {
         request.setFirst(this.legs.getLeg(0).getInstrumentType());
         request.setSecond(this.legs.getLeg(1).getInstrumentType());
         request.setSecond(this.legs.getLeg(1).getConid());
      }
      AppContext.getInstance().requestSecDefs(request.toSecDefRequest(), "Combo", event -> {
         SecDefList defs = event.getSecDefs();
         this.listener.onCombo(defs.isEmpty() ? null : defs.get(0), this.legs);
      });
   }

   private static ComboLegsDefinition legsOf(ComboFactors factors) {
      ComboLegsDefinition legs = new ComboLegsDefinition(null, null);
      if (factors != null) {
         for (String key : factors.keys()) {
            double ratio = factors.factorFor(key);
            legs.addLeg(new ComboLeg(Integer.parseInt(key), ratio < 0 ? '2' : '1', (int) Math.abs(ratio)));
         }
      }
      return legs;
   }
}
