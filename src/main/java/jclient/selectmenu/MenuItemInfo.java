/*
 * The data and callbacks a menu item works from. It covers display data such as title, label,
 * tooltip and order, the router and connection used to act, flags and contract kind, and hooks for
 * selection and for applying orders.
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

public interface MenuItemInfo extends DescribedItem {
  int getDisplayOrder();

  String getTitle();

  OrderRouter getRouter();

  Connection getConnection();

  int getFlags();

  String getKey();

  String getLabel();

  InstrumentDetails getContractKind();

  String getSubtitle();

  boolean isEnabled();

  String getTooltip();

  Set<MenuGroupKey> getRelatedKeys();

  boolean isVisibleToAll();

  String getCommand();

  String getGroupName();

  boolean isAvailable();

  List<String> getOptions();

  void onSelected();

  void applyOrders(SecDef[] orders);

  Component getComponent();
}
