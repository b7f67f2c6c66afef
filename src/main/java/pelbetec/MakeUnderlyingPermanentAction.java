/*
 * Trading-mode action that applies when the selected items match a PatternFilterProvider rule and,
 * when run, passes the selection to a MakeUnderlyingPermanentHandler. isEnabled and canExecute
 * give the same answer, and getActionTag exposes the label's key rather than its text.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * Action to make an underlying quote a permanent one
 */

public class MakeUnderlyingPermanentAction
    extends HotkeyAction
    implements SelectionFilter
{

  public static final ActionDescriptor MENU_FACTORY =
      new ActionDescriptor(MakeUnderlyingPermanentAction.class, TimeTagLabels.MAKE_UNDER_PERM_ACTION);

  /**
   * Default UID
   */
  private static final long serialVersionUID = 1L;

  public static final String getActionTag() {
    return TimeTagLabels.MAKE_UNDER_PERM_ACTION.getKey();
  }

  @Override
  public String getActionName() {
    return TimeTagLabels.MAKE_UNDER_PERM_ACTION.getLabel();
  }

  /**
   * A single static rule instance serves every check made by canExecute.
   */
  private static final SelectionRules underlyingFilter = new PatternFilterProvider();

  public MakeUnderlyingPermanentAction() {
    // Passes true and the TRADING mode to the superclass.
    super(TimeTagLabels.MAKE_UNDER_PERM_ACTION, true, ApplicationMode.TRADING);
  }

  @Override
  public void performAction( AppContext appContext, Component cmpnt) throws ActionException {
    runForSelection( cmpnt, new MakeUnderlyingPermanentHandler(this));
  }

  @Override
  public boolean isEnabled(  Selection selItems) {
    return canExecute( selItems);
  }

  @Override
  public boolean canExecute(  Selection selItems) {
    // Only getItems is matched against the shared filter, and a null selection is not handled
    // here.
    return SelectionGroups.matches( selItems.getItems(), underlyingFilter);
  }

}
