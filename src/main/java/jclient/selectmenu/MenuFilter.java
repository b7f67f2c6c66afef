/*
 * Decides which instrument kinds and groups a menu accepts; its shared instances accept all or
 * exclude LIMITED.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;

public interface MenuFilter {

  static final MenuFilter ACCEPT_ALL = new AcceptAllFilter();
  static final MenuFilter EXCLUDE_LIMITED = new ExcludeLimitedFilter();

  boolean accepts(InstrumentDetails kind);

  boolean acceptsGroup(String group);
}
