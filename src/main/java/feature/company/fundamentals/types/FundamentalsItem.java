package feature.company.fundamentals.types;

import feature.messages.MessageType;
import feature.selector.SelectorFeature;

import jfix.Entitlement;

import trader.common.tag.ActionTag;

/**
 * An entry of the fundamentals selector: a section that can be shown when the user has access to
 * it, or the message that tells how to get access.
 */
public interface FundamentalsItem {
  ActionTag getTag();

  String getTitle();

  String getDisplayName();

  boolean hasAccess();

  boolean isSelectable();

  boolean isExpandable();

  boolean isRestricted();

  MessageType getMessage();

  /**
   * The subscription that the item needs; null for the account's default one.
   */
  Entitlement getEntitlement();

  /**
   * The features that must be allowed for the item to be accessible.
   */
  SelectorFeature[] getSelectors();

  FundamentalsKind getDefaultType();
}
