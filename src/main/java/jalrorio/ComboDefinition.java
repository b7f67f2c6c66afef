package jalrorio;

import elrelin.SecDef;

import jfix.ExchangeComboRules;

/**
 * One combo of the combo editor: the security definition it is built on and the rules of its
 * exchange for combos.
 */
public class ComboDefinition {
   private final SecDef secDef;
   private ExchangeComboRules rules;

   public ComboDefinition(SecDef secDef) {
      this.secDef = secDef;
   }

   public SecDef getSecDef() {
      return this.secDef;
   }

   public ExchangeComboRules getRules() {
      return this.rules;
   }

   public void setRules(ExchangeComboRules rules) {
      this.rules = rules;
   }

   @Override
   public String toString() {
      return String.valueOf(this.secDef);
   }
}
