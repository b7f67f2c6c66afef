/*
 * Defines the shared base for fundamentals entries and a fixed registry of them. Each entry
 * carries an action tag, a lookup key, a short name and a section type, while subclasses supply
 * the code, availability, messages and data access. The static constants are built once at class
 * load and gathered in ALL_TYPES. findByName and findByTitle scan that array in order and fall
 * back to NONE. showPopup resolves an entitlement for an item and then either shows a feature
 * popup dialog or, for an actionable message that uses SSO, opens the SSO action.
 */
package feature.company.fundamentals.types;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.Section;
import feature.company.fundamentals.SectionType;
import feature.popup.FeaturePopup;
import feature.popup.FeaturePopupDialog;
import feature.messages.MessageType;
import feature.messages.Messages;
import feature.ssoserver.SsoAction;

import java.awt.Component;

import jclient.AppContext;

import jfix.Entitlement;

import ji18n.Language;

import jutils.ErrorLog;
import jutils.Feed;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public abstract class FundamentalsType implements FundamentalsItem {
  /**
   * When true, findByName returns the first registry entry without comparing any names.
   */
  public static boolean flag;
  private final ActionTag tag;
  private String key;
  private final String shortName;
  private final SectionType sectionType;

  /**
   * Shared zero-length array handed out by getEmptyChildTypes, so leaf types need no array of
   * their own.
   */
  private static final FundamentalsKind[] EMPTY_CHILDREN=new FundamentalsKind[0];
  static FundamentalsKind[] getEmptyChildTypes() { return EMPTY_CHILDREN; }
  /**
   * The selector arrays below are each a single shared instance returned directly by their
   * getters, so writing into one changes what every caller sees.
   */
  private static final FundamentalsKind[] PRIMARY_SELECTORS=new FundamentalsKind[] {ProfileSelectors.KIND, MarketSelectors.KIND};
  static FundamentalsKind[] getPrimarySelectors() { return PRIMARY_SELECTORS; }
  private static final FundamentalsKind[] RATIO_SELECTORS=new FundamentalsKind[] {RatioSelectors.KIND};
  static FundamentalsKind[] getRatioSelectors() { return RATIO_SELECTORS; }
  private static final FundamentalsKind[] ACTIVE_SELECTORS=new FundamentalsKind[] {FundamentalsConfig.KIND};
  static FundamentalsKind[] getActiveSelectors() { return ACTIVE_SELECTORS; }

  @Override
  public ActionTag getTag() { return tag; }

  /**
   * Composes the title from the tag's id and label through Section.title; getDisplayName reuses
   * it.
   */
  @Override
  public String getTitle() { return Section.title(tag.getId(), tag.getLabel()); }

  protected String getKey() { return key; }

  public String getShortName() { return shortName; }

  public SectionType getSectionType() { return sectionType; }

  @Override
  public String getDisplayName() { return getTitle(); }

  public FundamentalsType getSelf() { return this; }

  /**
   * Asks the current session's permissions about whatever getSelectors returns, so each subclass
   * defines its access rule entirely through its selectors.
   */
  @Override
  public boolean hasAccess() { return getSession().getPermissions().isAllowed(getSelectors()); }

  public abstract FundamentalsKind[] getChildTypes();

  @Override
  public abstract boolean isSelectable();

  @Override
  public abstract boolean isExpandable();

  public abstract boolean isAvailable();

  @Override
  public abstract boolean isRestricted();

  @Override
  public abstract MessageType getMessage();

  /**
   * Requires getMessage to be non-null; the subclasses shown here return null, so calling this on
   * them throws NullPointerException.
   */
  public String getMessageText() { return getMessage().getText(); }

  @Override
  public String toString() { return "FundamentalsType=" + getTag().getLabel(); }

  public Feed getFeed() { return null; }

  public abstract int getCode();

  public abstract String getDescription();

  /**
   * Returning null here makes showPopup use FeaturePopup's shared research popup whenever the
   * entitlement has a vendor.
   */
  public FeaturePopup getPopup() { return null; }

  public abstract void setValue(FundamentalsData data, String value);

  public abstract Object getValue(FundamentalsData data);

  public abstract String format(FundamentalsData data);

  /**
   * Uses the item's entitlement, or the account default when the item has none. A vendor
   * entitlement always leads to a popup dialog. Otherwise, only an actionable message that uses
   * SSO, in a session with a subscription manager, opens the SSO action. Every other case returns
   * without showing anything.
   */
  public static void showPopup(Component component, FundamentalsItem fi) {
    Entitlement entitlement = fi.getEntitlement();
    if (entitlement == null)
      entitlement=getSession().getAccount().getDefaultEntitlement();
    FeaturePopup popup=null;
    // Only FundamentalsType items can supply their own popup; any other FundamentalsItem always
    // gets the shared research popup.
    if (entitlement.getVendor() != null) {
      popup=(fi instanceof FundamentalsType) ? ((FundamentalsType)fi).getPopup() : null;
      if (popup == null) popup=FeaturePopup.MORNINGSTAR_RESEARCH;
    }
    // Reached only when the entitlement has no vendor, because the vendor branch always leaves
    // popup non-null.
    if (popup == null) {
      MessageType message=fi.getMessage();
      if (message == null) return;
      message=fi.getMessage();
      // Example: an actionable SSO message in a session without the subscription manager feature
      // still returns here, so nothing opens.
      if (!message.isActionable() || !fi.getMessage().usesSso() || !getSession().getFeatures().hasSubscriptionManager()) return;
      SsoAction.open(entitlement);
      return;
    }
    FeaturePopupDialog.show(component, popup);
  }

  /**
   * Picks the subscription message when the session has a subscription manager, otherwise the
   * permissions message; getManagerMessage and getResearchMessage make the same choice.
   */
  final public static MessageType getAccessMessage() { return getSession().getFeatures().hasSubscriptionManager() ? Messages.RESEARCH_SUBSCRIPTION : Messages.RESEARCH_PERMISSIONS; }

  /**
   * Vendor entitlements get a localized prompt naming the vendor and the subscription action
   * label. Others get a subscription-manager or adjust-permissions prompt, chosen as in
   * getAccessMessage. getFinishAppMessage and getWshMessage follow the same two-step choice with
   * their own strings.
   */
  private static final String getSubscriptionPrompt(Entitlement entitlement) {
    if (entitlement.getVendor() != null) return Language.get("Morningstar_Subscription_Msg", Entitlement.vendorOf(entitlement).getName(), TimeTagLabels.SUBSCRIPTION_ACTION.getLabel());
    return getSession().getFeatures().hasSubscriptionManager() ? Language.get("Open_Research_Subscription_Manager_prompt") : Language.get("Adjust_research_permissions");
  }

  private static final MessageType getManagerMessage() { return getSession().getFeatures().hasSubscriptionManager() ? Messages.REUTERS_SUBSCRIPTION : Messages.REUTERS_PERMISSIONS; }

  private static final String getFinishAppMessage(Entitlement entitlement) {
    if (entitlement.getVendor() != null) return Language.get("Request_Reuters_Finish_App_Msg_html", Entitlement.vendorOf(entitlement).getName(), TimeTagLabels.SUBSCRIPTION_ACTION.getLabel());
    return getSession().getFeatures().hasSubscriptionManager() ? TimeTagLabels.REUTERS_SUBSCRIPTION_PROMPT.getLabel() : TimeTagLabels.REUTERS_PERMISSIONS_PROMPT.getLabel();
  }

  private static final MessageType getResearchMessage() { return getSession().getFeatures().hasSubscriptionManager() ? Messages.WSH_SUBSCRIPTION : Messages.WSH_PERMISSIONS; }

  private static final String getWshMessage(Entitlement entitlement) {
    if (entitlement.getVendor() != null) return Language.get("Request_WSH_Finish_App_Msg_html", Entitlement.vendorOf(entitlement).getName(), TimeTagLabels.SUBSCRIPTION_ACTION.getLabel());
    return getSession().getFeatures().hasSubscriptionManager() ? Language.get("Request_WSH_Subscription_Msg_html") : Language.get("Request_WSH_Adjust_permissions_Msg_html");
  }

  /**
   * Key and short name may be null, as several registry constants below pass; getKey exposes the
   * key only to subclasses and to this package.
   */
  protected FundamentalsType(ActionTag tag, String key, String shortName, SectionType sectionType) {
    this.tag=tag;
    this.shortName=shortName;
    this.key=key;
    this.sectionType=sectionType;
  }

  /**
   * Matches the name against each entry's key or short name in ALL_TYPES order, returning the
   * first hit or else NONE. With flag false, order settles ties: ESTIMATES and ESTIMATES_ALT share
   * key RESC and short name estimates, so findByName("estimates") yields ESTIMATES, which comes
   * earlier.
   */
  public static FundamentalsType findByName(String name) {
    // The flag is read once per call, so a change made during the scan does not affect it.
    boolean doesEq=flag;
    for (int i=0; i < ALL_TYPES.length; i++) {
      if (doesEq)
        return ALL_TYPES[i];
      if (ErrorLog.equal(ALL_TYPES[i].getKey(), name) || ErrorLog.equal(ALL_TYPES[i].getShortName(), name))
        return ALL_TYPES[i];
      if (doesEq) break;
    }
    return NONE;
  }

  /**
   * Compares against the raw tag id, not the composed getTitle string, and returns NONE when
   * nothing matches.
   */
  public static FundamentalsType findByTitle(String title) {
    for (int i=0; i < ALL_TYPES.length; i++) {
      if (ALL_TYPES[i].getTag().getId().equals(title))
        return ALL_TYPES[i];
    }
    return NONE;
  }

  /**
   * Every session-dependent check in this class reads the AppContext singleton at call time, so
   * results follow the current session.
   */
  private static AppContext getSession() { return AppContext.getInstance(); }

  /**
   * Returned by both lookups when nothing matches; it is kept out of ALL_TYPES, so no lookup ever
   * matches it directly.
   */
  public static final FundamentalsType NONE=new NoneFundamentalsType(TimeTagLabels.NONE, "", "", SectionType.NONE);

  /**
   * The key and short name feed findByName, the tag id feeds findByTitle, and the section type is
   * stored for getSectionType.
   */
  public static final FundamentalsType SNAPSHOT=new SnapshotReportFundamentalsType(TimeTagLabels.SNAPSHOT, "ReportSnapshot", "snapshot", SectionType.RESEARCH);
  public static final FundamentalsType RATIOS=new RatiosFundamentalsType(TimeTagLabels.RATIOS, "ReportRatios", "ratios", SectionType.REUTERS_RESEARCH);
  public static final FundamentalsType FIN_STATEMENTS=new FinStatementsFundamentalsType(TimeTagLabels.FIN_STATEMENTS, "ReportsFinStatements", "finstat", SectionType.REUTERS_RESEARCH);
  public static final FundamentalsType ESTIMATES=new EstimatesFundamentalsType(TimeTagLabels.ESTIMATES, "RESC", "estimates", SectionType.REUTERS_RESEARCH);
  public static final FundamentalsType ESTIMATES_ALT=new AlternateEstimatesFundamentalsType(TimeTagLabels.ESTIMATES_ALT, "RESC", "estimates", SectionType.REUTERS_RESEARCH);
  public static final FundamentalsType CALENDAR=new CalendarFundamentalsType(TimeTagLabels.CALENDAR, "CalendarReport", "calendar", SectionType.INFORMATION_TOOLS);
  public static final FundamentalsType RESEARCH_OTHER=new ResearchOtherFundamentalsType(TimeTagLabels.RESEARCH_OTHER, null, null, SectionType.RESEARCH);
  public static final FundamentalsType RESEARCH_SUPPLEMENT=new ResearchSupplementFundamentalsType(TimeTagLabels.RESEARCH_SUPPLEMENT, null, null, SectionType.RESEARCH);
  public static final FundamentalsType INFO_SELECTOR=new InformationSelectorFundamentalsType(TimeTagLabels.INFO_SELECTOR, null, null, SectionType.INFORMATION_TOOLS);
  public static final FundamentalsType INFO_TOOLS=new InformationFundamentalsType(TimeTagLabels.INFO_TOOLS, null, null, SectionType.INFORMATION_TOOLS);
  public static final FundamentalsType TRADING_TOOLS=new TradingFundamentalsType(TimeTagLabels.TRADING_TOOLS, null, null, SectionType.TRADING_TOOLS);

  public static final FundamentalsType RESEARCH=new ResearchFundamentalsType(TimeTagLabels.RESEARCH, null, null, SectionType.RESEARCH);

  public static final FundamentalsType SIMILAR_PRODUCTS=new SimilarProductsFundamentalsType(TimeTagLabels.SIMILAR_PRODUCTS, null, null, SectionType.SIMILAR_PRODUCTS);

  public static final FundamentalsType FIN_SUMMARY=new FinSummaryFundamentalsType(TimeTagLabels.FIN_SUMMARY,"ReportsFinSummary", "finsum", SectionType.RESEARCH);

  public static final FundamentalsType OWNERSHIP=new OwnershipFundamentalsType(TimeTagLabels.OWNERSHIP,"ReportsOwnership", "ownstat", SectionType.RESEARCH);

  public static final FundamentalsType RESEARCH_ADDITIONAL=new ResearchAdditionalFundamentalsType(TimeTagLabels.RESEARCH_ADDITIONAL, null, null, SectionType.RESEARCH);

  public static final FundamentalsType RESEARCH_EXTENDED=new ResearchExtendedFundamentalsType(TimeTagLabels.RESEARCH_EXTENDED, null, null, SectionType.RESEARCH);
  /**
   * Package-private proxies that let the subclasses in this package use the private message and
   * prompt helpers and the session accessor.
   */
  static String getSubscriptionPromptProxy(Entitlement entitlement) { return getSubscriptionPrompt(entitlement); }

  static MessageType getManagerMessageProxy() { return getManagerMessage(); }

  static String getFinishAppMessageProxy(Entitlement entitlement) { return getFinishAppMessage(entitlement); }

  static MessageType getResearchMessageProxy() { return getResearchMessage(); }

  static String getWshMessageProxy(Entitlement entitlement) { return getWshMessage(entitlement); }

  static AppContext getSessionProxy() { return getSession(); }

  /**
   * Must stay declared after every constant it lists, because static fields initialize in source
   * order; an entry declared below this line would be stored as null. The order here also sets
   * lookup priority.
   */
  public static final FundamentalsType[] ALL_TYPES=new FundamentalsType[] {FundamentalsType.SNAPSHOT,FundamentalsType.FIN_SUMMARY,FundamentalsType.OWNERSHIP,FundamentalsType.RESEARCH_ADDITIONAL,FundamentalsType.CALENDAR,FundamentalsType.INFO_TOOLS,FundamentalsType.ESTIMATES,FundamentalsType.RATIOS,FundamentalsType.FIN_STATEMENTS,FundamentalsType.ESTIMATES_ALT,FundamentalsType.SIMILAR_PRODUCTS,FundamentalsType.RESEARCH_OTHER,FundamentalsType.RESEARCH_SUPPLEMENT,FundamentalsType.INFO_SELECTOR,FundamentalsType.TRADING_TOOLS,FundamentalsType.RESEARCH,FundamentalsType.RESEARCH_EXTENDED};

  /**
   * Built after ALL_TYPES. Its getSelectors returns that array on each call, so it reflects the
   * registry itself rather than a snapshot.
   */
  public static final FundamentalsKind DEFAULT_TYPE=new SnapshotFundamentalsType("type");

  /**
   * Every entry returns this same shared default kind.
   */
  @Override
  public FundamentalsKind getDefaultType() { return DEFAULT_TYPE; }
}
