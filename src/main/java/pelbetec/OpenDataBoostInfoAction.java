/*
 * Hotkey action that gathers all subscriptions from the model and submits an SSO action built from
 * them. The submit goes through the session holder of the static app context rather than the app
 * argument.
 */
package pelbetec;

import feature.ssoserver.SsoAction;

import java.awt.Component;
import java.util.Set;

import jclient.ApplicationMode;
import jclient.AppContext;

import trader.common.tag.TimeTagLabels;

public class OpenDataBoostInfoAction
    extends HotkeyAction
{

  public OpenDataBoostInfoAction() {
    super(TimeTagLabels.DATA_BOOST_INFO, TimeTagLabels.DATA_BOOST_INFO, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public void invoke(AppContext app, Component currentComponent) {
    Set matched = app.getModel().getSubscriptions().getAll();
    getAppContext().getSessionHolder().submit(SsoAction.fromSubscriptions(matched));
  }

}
