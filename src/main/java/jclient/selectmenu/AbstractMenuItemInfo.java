/*
 * Gives every MenuItemInfo method a default body, so a subclass overrides only the members it
 * needs. Each getter that returns an object returns null, each int returns 0 and each boolean
 * returns false. Callers of an item that does not override a getter must therefore handle null
 * names, routers, connections, key sets and option lists.
 */
package jclient.selectmenu;

import java.awt.Component;
import java.util.List;
import java.util.Set;

import jclient.Connection;

import jfix.MenuGroupKey;
import jfix.InstrumentDetails;

import elrelin.OrderRouter;
import elrelin.SecDef;

public abstract class AbstractMenuItemInfo implements MenuItemInfo {
  @Override
  public String getName() {
    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public int getDisplayOrder() {
    return 0;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public OrderRouter getRouter() {
    return null;
  }

  @Override
  public Connection getConnection() {
    return null;
  }

  @Override
  public int getFlags() {
    return 0;
  }

  @Override
  public String getKey() {
    return null;
  }

  @Override
  public String getLabel() {
    return null;
  }

  @Override
  public InstrumentDetails getContractKind() {
    return null;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  public boolean isEnabled() {
    // An item that keeps this default reads as disabled, and through isAvailable below as
    // unavailable.
    return false;
  }

  @Override
  public String getTooltip() {
    return null;
  }

  @Override
  public Set<MenuGroupKey> getRelatedKeys() {
    return null;
  }

  @Override
  public boolean isVisibleToAll() {
    return false;
  }

  @Override
  public String getCommand() {
    return null;
  }

  @Override
  public String getGroupName() {
    return null;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public List<String> getOptions() {
    return null;
  }

  /**
   * The selection and order hooks do nothing by default, so an item reacts to neither unless it
   * overrides them.
   */
  @Override
  public void onSelected() {
  }

  @Override
  public void applyOrders(SecDef[] orders) {
  }

  @Override
  public Component getComponent() {
    return null;
  }
}
