package jalrorio;

/**
 * The messages that the combo panel shows when its legs do not make a valid combo.
 */
final class LegMessages {
   static final String TOO_FEW_LEGS = "A combo needs at least two legs.";
   static final String NO_SYMBOL = "Enter the symbol of the leg.";
   static final String BAD_QUANTITY = "The quantity of a leg must be a whole number above zero.";
   static final String BAD_EXPIRY = "Enter the expiry of the option as yyyyMMdd.";
   static final String BAD_STRIKE = "The strike of the option must be a number above zero.";
   static final String NO_COMBOS = "The exchange takes no combo orders.";
   static final String NOT_FOUND = "No contract matches the leg.";

   private LegMessages() {
   }
}
