/*
 * Hotkey action in financial-data mode that forwards every invocation to one static
 * OptionAnalyticsHotkeyAction for the full window type, created when the class loads. It registers
 * under that window type's tag.
 */
package pelbetec;

import elradex.OptionAnalyticsHotkeyAction;
import elradex.OptionAnalyticsWindowType;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

public class OptionAnalyticsAction
    extends HotkeyAction
{

  private static final long serialVersionUID = 1L;

  private static final HotkeyAction ANALYTICS_ACTION = new OptionAnalyticsHotkeyAction(OptionAnalyticsWindowType.FULL);

  public OptionAnalyticsAction() {
    super(OptionAnalyticsWindowType.FULL.tag(), true, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public void invoke(AppContext app, Component currentComponent) throws ActionException {
    ANALYTICS_ACTION.invoke(app, currentComponent);
  }

}
