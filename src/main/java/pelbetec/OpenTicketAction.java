/*
 * Hotkey action that opens a ticket by performing the TICKET SSO action, ignoring both the app and
 * the component. As a selection filter, supportsSelection and isEnabledFor both return true for
 * every selection, so no selection ever disables it.
 */
package pelbetec;

import feature.ssoserver.SsoAction;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class OpenTicketAction
    extends HotkeyAction
    implements SelectionFilter {

  private static final long serialVersionUID = 1L;

  public static final ActionTag TICKET_TAG = TimeTagLabels.OPEN_TICKET;

  /**
   * Pairs this class with the same open-ticket tag held in TICKET_TAG.
   */
  public static final ActionDescriptor TICKET_ACTION = new ActionDescriptor(OpenTicketAction.class, TimeTagLabels.OPEN_TICKET);

  @Override
  public String getLabel() {
    return TICKET_TAG.getText();
  }

  public OpenTicketAction() {
    super(TICKET_TAG, TICKET_TAG, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public void invoke(AppContext app, Component currentComponent) throws ActionException {
    SsoAction.TICKET.perform();
  }

  @Override
  public boolean supportsSelection(Selection selection) {
    return true;
  }


  @Override
  public boolean isEnabledFor(Selection selection) {
    return true;
  }

}
