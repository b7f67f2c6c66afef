/*
 * Callback that runs once exchange combo rules are ready. It validates the leg row's fields
 * against those rules, and on success it builds a contract request from the row and submits it. If
 * validation fails, the message is shown on the leg's panel and the method stops before the row is
 * marked as submitting.
 */
package jalrorio;

import feature.combo.ConfigCallback;
import jclient.ContractRequest;
import jfix.ExchangeComboRules;
import jfix.InstrumentDetails;
import jfix.OptionRight;
import jutils.ValidationResult;

class ComboSubmitHandler implements ConfigCallback {
   final String text;
   final LegRow owner;

   ComboSubmitHandler(LegRow owner, String text) {
      this.owner = owner;
      this.text = text;
   }

   @Override
   public void onConfigReady(ExchangeComboRules result) {
      ValidationResult validation = new ValidationResult();
      if (!ComboValidator.validate(LegRow.fieldsOf(this.owner), result, validation)) {
         LegRow.panelOf(this.owner).showMessage(validation.getMessage());
         return;
      }

      LegRow.setSubmitting(this.owner, true);
      // The request is routed to the exchange that the rules name, with the row's symbol and
      // instrument type.
      ContractRequest order = new ContractRequest(this.owner.getSymbol(),
              result.getRoutingExchange(), this.owner.getInstrumentType(),
              0);
      order.setLocalSymbol(this.text);
      // The strike is set only for option and future-option types.
      if (order.getInstrumentType() == InstrumentDetails.FUTURE_OPTION || order.getInstrumentType() == InstrumentDetails.OPTION) {
         order.setStrike(String.valueOf(this.owner.getStrike()));
      }

      // Types that have a right also carry the expiry and the right, which is parsed from the
      // first character of the row's right text.
      if (order.getInstrumentType()
              .hasRight()) {
         order.setRight(OptionRight.fromChar(this.owner.getRight()
                 .charAt(0)));
         order.setExpiry(this.owner.getExpiry());
      }

      LegRow.submit(this.owner, order);
   }
}
