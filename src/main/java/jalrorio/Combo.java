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
}
