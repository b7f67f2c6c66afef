package app.allocation;

import jclient.Quote;

/**
 * Applies advisor allocations to orders.
 */
public final class FAController {

   private FAController() {
   }

   /** The order's quantity becomes the allocated amount. */
   public static void setAllocation(Quote quote, double amount) {
      quote.setQuantity(amount);
   }

   /** The order's observers hear that its allocation params were edited. */
   public static void commit(Quote quote) {
      quote.setAccount(quote.getAccount());
   }
}
