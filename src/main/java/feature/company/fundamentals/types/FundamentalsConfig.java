package feature.company.fundamentals.types;

import feature.company.fundamentals.SectionType;

import jclient.AppContext;

import trader.common.tag.TimeTagLabels;

/**
 * Chooses between the Reuters reports and the default research items, from the user's news
 * settings.
 */
final class FundamentalsConfig {
  private static final FundamentalsConfig CONTEXT=new FundamentalsConfig();

  /**
   * The kind whose items follow the Reuters setting at the time they are asked for.
   */
  static final FundamentalsKind KIND=new ConditionalFundamentalsType("config");

  /**
   * This class is first loaded while FundamentalsType is still creating its constants, so the
   * arrays are filled by getContext, once those constants exist.
   */
  static final FundamentalsItem[] REUTERS_ITEMS=new FundamentalsItem[3];
  static final FundamentalsItem[] DEFAULT_ITEMS=new FundamentalsItem[3];
  static final FundamentalsItem FALLBACK=new NoneFundamentalsType(TimeTagLabels.NONE, "", "", SectionType.NONE);

  private FundamentalsConfig() { }

  static synchronized FundamentalsConfig getContext() {
    if (REUTERS_ITEMS[0] == null) {
      REUTERS_ITEMS[0]=FundamentalsType.RATIOS;
      REUTERS_ITEMS[1]=FundamentalsType.FIN_STATEMENTS;
      REUTERS_ITEMS[2]=FundamentalsType.ESTIMATES;
      DEFAULT_ITEMS[0]=FundamentalsType.SNAPSHOT;
      DEFAULT_ITEMS[1]=FundamentalsType.FIN_SUMMARY;
      DEFAULT_ITEMS[2]=FundamentalsType.OWNERSHIP;
    }
    return CONTEXT;
  }

  boolean useReuters() { return AppContext.getInstance().getUserSettings().getNewsSettings().isReutersEnabled(); }

  /**
   * The item that stands for the kind: the first of the items in use.
   */
  static FundamentalsItem alternateItem() { return getContext().useReuters() ? REUTERS_ITEMS[0] : DEFAULT_ITEMS[0]; }
}
