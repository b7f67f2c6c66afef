package jalrorio;

/**
 * The kinds of leg a combo leg row offers: a derivative leg, then a stock leg.
 */
final class LegTypeOptions {

   static final String[] VALUES = { "Option", "Stock" };

   private LegTypeOptions() {
   }
}
