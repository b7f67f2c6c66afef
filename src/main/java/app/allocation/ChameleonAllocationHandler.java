/*
 * Supplies the Chameleon form of the allocation handler: requests are TagMessage objects built
 * from the key, plus the user name for group lists, and row settings come from the quote's
 * Chameleon params.
 */
package app.allocation;

import jclient.Quote;

import jfa.allocations.AllocationParams;
import jfa.allocations.ChameleonParams;

import jfix.TagMessage;

public class ChameleonAllocationHandler extends AllocationHandler<TagMessage> {

   /**
    * Logged by the group loader when no user is logged in.
    */
   private static final String NO_USER_MESSAGE = "User Name is not provided for Chameleon Allocation Request";

   @Override
   protected TagMessage newHandler(String key) {
      return new TagMessage(key);
   }

   @Override
   protected TagMessage newNamedHandler(String key, String userName) {
      return new TagMessage(key, userName);
   }

   @Override
   public AllocationParams getParams(Quote instrument) {
      return instrument.getChameleonParams();
   }

   @Override
   protected String getNoUserMessage() {
      return NO_USER_MESSAGE;
   }

   @Override
   public ChameleonParams newParams() {
      return new ChameleonParams();
   }

}
