/*
 * Describes a data-less fundamentals entry with code 20 and no selectors. It has no children, is
 * never available and holds no values. It has no message, description or entitlement.
 */
package feature.company.fundamentals.types;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.SectionType;
import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;
import feature.messages.MessageType;

import jfix.Entitlement;

import trader.common.tag.ActionTag;

final class SimilarProductsFundamentalsType extends FundamentalsType {

  SimilarProductsFundamentalsType(ActionTag tag, String key, String shortName, SectionType sectionType) { super(tag, key, shortName, sectionType); }

  @Override
  public FundamentalsKind[] getChildTypes() { return FundamentalsType.getEmptyChildTypes(); }

  @Override
  public boolean isAvailable() { return false; }

  @Override
  public int getCode() { return 20; }

  /**
   * format and getValue return null, and setValue drops its input.
   */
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
  public MessageType getMessage() { return null; }

  @Override
  public Entitlement getEntitlement() { return null; }

  /**
   * Empty selectors mean hasAccess asks the session about no features at all, unlike the research
   * and trading entries, which each name one.
   */
  @Override
  public SelectorFeature[] getSelectors() { return FeatureKey.EMPTY; }
}
