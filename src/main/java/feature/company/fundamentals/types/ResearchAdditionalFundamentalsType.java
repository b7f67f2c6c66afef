package feature.company.fundamentals.types;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.SectionType;
import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;
import feature.messages.MessageType;
import jfix.Entitlement;
import trader.common.tag.ActionTag;

/**
 * Section for additional research. Never available itself and holds no data; access needs the research feature.
 */
final class ResearchAdditionalFundamentalsType extends FundamentalsType {
  ResearchAdditionalFundamentalsType(ActionTag tag, String key, String shortName, SectionType sectionType) { super(tag, key, shortName, sectionType); }
  @Override
  public FundamentalsKind[] getChildTypes() { return FundamentalsType.getEmptyChildTypes(); }
  @Override
  public boolean isAvailable() { return false; }
  @Override
  public int getCode() { return 12; }
  @Override
  public String format(FundamentalsData data) { return null; }
  @Override
  public Object getValue(FundamentalsData data) { return null; }
  @Override
  public void setValue(FundamentalsData data, String value) { }
  @Override
  public boolean isSelectable() { return true; }
  @Override
  public boolean isExpandable() { return true; }
  @Override
  public String getDescription() { return null; }
  @Override
  public boolean isRestricted() { return false; }
  @Override
  public MessageType getMessage() { return FundamentalsType.getAccessMessage(); }
  @Override
  public Entitlement getEntitlement() { return null; }
  private final SelectorFeature[] selectors;
  @Override
  public SelectorFeature[] getSelectors() { return selectors; }
  {
    selectors=new SelectorFeature[] { FeatureKey.RESEARCH };
  }
}
