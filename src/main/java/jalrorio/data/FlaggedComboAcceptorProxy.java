/*
 * Keeps the flag and the requester given by ComboRequester.requestComboFull alongside the wrapped
 * callback, and isFlagged reports that flag.
 */
package jalrorio.data;

import trader.common.data.ComboCallback;

/**
 * Conveys the manager for Flagged Combos.
 */
class FlaggedComboAcceptorProxy extends ComboAcceptorProxy {
  final boolean flag;
  final ComboRequester manager;

  FlaggedComboAcceptorProxy(ComboRequester manager, ComboCallback callback, boolean flag) {
    super(callback);
    this.manager = manager;
    this.flag = flag;
  }

  @Override
  public boolean isFlagged() {
    return flag;
  }
}
