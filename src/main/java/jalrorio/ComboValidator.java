package jalrorio;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import jfix.ExchangeComboRules;
import jutils.ValidationResult;

/**
 * Checks the fields of a leg row before its contract is asked for: a symbol, a whole quantity
 * above zero and, for an option leg, an expiry and a strike; and that the exchange takes combos
 * once its rules are known. The first fault found goes to the result with the index of its field.
 */
final class ComboValidator {

   private ComboValidator() {
   }

   static boolean validate(List<JComponent> fields, ExchangeComboRules rules, ValidationResult result) {
      if (text(fields, LegColumn.SYMBOL).isEmpty()) {
         result.setError(LegColumn.SYMBOL.ordinal(), LegMessages.NO_SYMBOL);
         return false;
      }
      if (!isPositiveInteger(text(fields, LegColumn.QUANTITY))) {
         result.setError(LegColumn.QUANTITY.ordinal(), LegMessages.BAD_QUANTITY);
         return false;
      }
      LegTypeComboBox typeBox = (LegTypeComboBox) fields.get(LegColumn.TYPE.ordinal());
      if (LegType.fromCode(typeBox.getSelectedCode()) == LegType.OPTION) {
         if (!text(fields, LegColumn.EXPIRY).matches("\\d{8}")) {
            result.setError(LegColumn.EXPIRY.ordinal(), LegMessages.BAD_EXPIRY);
            return false;
         }
         if (!isPositiveNumber(text(fields, LegColumn.STRIKE))) {
            result.setError(LegColumn.STRIKE.ordinal(), LegMessages.BAD_STRIKE);
            return false;
         }
      }
      if (rules.isReady() && !rules.allowsSpread()) {
         result.setError(-1, LegMessages.NO_COMBOS);
         return false;
      }
      return true;
   }

   private static String text(List<JComponent> fields, LegColumn column) {
      return ((JTextComponent) fields.get(column.ordinal())).getText().trim();
   }

   private static boolean isPositiveInteger(String text) {
      try {
         return Integer.parseInt(text) > 0;
      } catch (NumberFormatException e) {
         return false;
      }
   }

   private static boolean isPositiveNumber(String text) {
      try {
         return Double.parseDouble(text) > 0;
      } catch (NumberFormatException e) {
         return false;
      }
   }
}
