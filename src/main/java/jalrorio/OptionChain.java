package jalrorio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of an option chain strategy by contract id, and the direction of the strategy:
 * 1 when it is bought, -1 when it is sold.
 */
public class OptionChain {
   private final Map<Integer, OptionPrice> legs = new LinkedHashMap<Integer, OptionPrice>();
   private final int sign;

   public OptionChain(int sign) {
      this.sign = sign < 0 ? -1 : 1;
   }

   public int getSign() {
      return sign;
   }

   public synchronized void addLeg(OptionPrice price) {
      legs.put(price.getConid(), price);
   }

   /** The option of the contract id, or null when it is not part of the strategy. */
   public synchronized OptionPrice getLeg(int conid) {
      return legs.get(conid);
   }
}
