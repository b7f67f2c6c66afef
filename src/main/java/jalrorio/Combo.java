package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The legs of a combo contract, in order.
 */
public class Combo {
   private final List<ComboLeg> legs;

   public Combo(List<ComboLeg> legs) {
      this.legs = Collections.unmodifiableList(new ArrayList<ComboLeg>(legs));
   }

   public boolean hasLegs() {
      return !legs.isEmpty();
   }

   public int getLegCount() {
      return legs.size();
   }

   public ComboLeg getLeg(int index) {
      return legs.get(index);
   }

   /**
    * Writes the legs into a request for the combo as FIX fields: the security type BAG (167), the
    * number of legs (555), then for each leg its contract id (602), side (624) and ratio (623).
    */
   public void writeLegs(Appendable out) {
      jfix.FixMessageBase.appendField(out, 167, "BAG");
      jfix.FixMessageBase.appendField(out, 555, legs.size());
      for (ComboLeg leg : legs) {
         jfix.FixMessageBase.appendField(out, 602, leg.getConid());
         jfix.FixMessageBase.appendField(out, 624, leg.getSide());
         jfix.FixMessageBase.appendField(out, 623, leg.getRatio());
      }
   }
}
