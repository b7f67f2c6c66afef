/*
 * Hotkey action bound to one fundamentals type, running in trading mode with the given tag used
 * for both keys. The accessors map type properties to action flags: expandable means enabled and
 * selectable means default. invoke hands the work to a FundamentalsHotkeyHandler built around this
 * action, which package helpers can query through getTypeOf.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import feature.company.fundamentals.types.FundamentalsType;

import trader.common.tag.ActionTag;

public class OpenFundamentalsAction
    extends HotkeyAction
{

  private final FundamentalsType m_type;

  public boolean isEnabledType() {
    return m_type.isExpandable();
  }

  public boolean isDefaultType() {
    return m_type.isSelectable();
  }

  public String getTypeName() {
    return m_type.getMessageText();
  }

  public FundamentalsType getType() {
    return m_type;
  }

  public OpenFundamentalsAction(FundamentalsType type, ActionTag tag) {
    super(tag, tag, ApplicationMode.TRADING);
    m_type = type;
  }


  @Override
  public void invoke(AppContext app, Component currentComponent)  throws ActionException {
    runWithHandler(currentComponent, new FundamentalsHotkeyHandler(this));
  }

  // gives helper classes of this package access to the type
  static FundamentalsType getTypeOf(OpenFundamentalsAction action) {
    return action.m_type;
  }

}
