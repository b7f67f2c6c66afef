/*
 * Opens order-defaults configuration as an order hotkey action gated by the ORDER_DEFAULTS feature
 * selector. It is applicable when the selection contains contracts and is always enabled.
 * performAction runs one shared DefaultsHandlerImpl and logs any ActionException instead of
 * passing it to the caller.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ConfigureOrderDefaultsAction extends OrderHotkeyAction implements DontObfuscate, SelectionFilter {
  public static final ActionTag TAG = TimeTagLabels.ORDER_DEFAULTS;
  /**
   * Pairs this class with TAG, the same tag given to the superclass constructor.
   */
  public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(ConfigureOrderDefaultsAction.class, TAG);

  private static final DefaultsHandler DEFAULT_HANDLER = new DefaultsHandlerImpl();

  public ConfigureOrderDefaultsAction() {
    super(TimeTagLabels.CONFIGURE_ORDER_DEFAULTS, TAG);
  }

  @Override
  public String getDisplayName() {
    return TimeTagLabels.CONFIGURE_ORDER_DEFAULTS.getText();
  }

  @Override
  public SelectorFeature getSelector() {
    return FeatureKey.ORDER_DEFAULTS;
  }

  @Override
  public void performAction(AppContext context, Component component) {
    try {
      // Caught here because this override declares no throws clause; a failure is logged and the
      // call returns normally.
      runHandler(component, DEFAULT_HANDLER);
    } catch (ActionException e) {
      ErrorLog.error(e);
    }

  }

  @Override
  public boolean isApplicable(Selection selection) {
    return SelectionGroups.hasContracts(selection.getItems());
  }

  @Override
  public boolean isEnabled(Selection selection) {
    return true;
  }

}
