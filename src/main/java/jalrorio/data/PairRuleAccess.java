package jalrorio.data;

/**
 * Lets the classes of this package build pair exchange rules through their package constructor.
 */
final class PairRuleAccess {

  static final PairRuleAccess INSTANCE = new PairRuleAccess();

  private PairRuleAccess() {
  }
}
