package feature.company.fundamentals.types;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.SectionType;
import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;
import feature.messages.MessageType;
import jfix.Entitlement;
import trader.common.tag.ActionTag;

/**
 * The Reuters analyst estimates report. The report text is kept in the contract's FundamentalsData.
 */
final class EstimatesFundamentalsType extends FundamentalsType {
  EstimatesFundamentalsType(ActionTag tag, String key, String shortName, SectionType sectionType) { super(tag, key, shortName, sectionType); }
  @Override
  public FundamentalsKind[] getChildTypes() { return FundamentalsType.getEmptyChildTypes(); }
  @Override
  public boolean isAvailable() { return true; }
  @Override
  public int getCode() { return 4; }
  /**
   * The report text, or "" while none has arrived.
   */
  @Override
  public String format(FundamentalsData data) {
    String text=data.getReport(this);
    return text == null ? "" : text;
  }
  @Override
  public Object getValue(FundamentalsData data) { return data.getReport(this); }
  @Override
  public void setValue(FundamentalsData data, String value) { data.setReport(this, value); }
  @Override
  public boolean isSelectable() { return true; }
  @Override
  public boolean isExpandable() { return getChildTypes().length > 0; }
  @Override
  public String getDescription() { return FundamentalsType.getFinishAppMessageProxy(getEntitlement()); }
  /**
   * Restricted while the user lacks the permissions for the report.
   */
  @Override
  public boolean isRestricted() { return !hasAccess(); }
  @Override
  public MessageType getMessage() { return FundamentalsType.getManagerMessageProxy(); }
  @Override
  public Entitlement getEntitlement() { return FundamentalsType.getSessionProxy().getAccount().getDefaultEntitlement(); }
  private final SelectorFeature[] selectors;
  @Override
  public SelectorFeature[] getSelectors() { return selectors; }
  {
    selectors=new SelectorFeature[] { FeatureKey.RESEARCH };
  }
}
