package jalrorio.data;

import jalrorio.ComboEc;

import jalrorio.proxy.EcAcceptor;

import jutils.ErrorLog;

import trader.common.data.ComboCallback;
import trader.common.data.LiveData;

/**
 * Wraps a combo callback and posts accepted combos as tasks.
 */
class ComboAcceptorProxy extends EcAcceptor {
  private final ComboCallback callback;

  /**
   * Passes null to the EcAcceptor constructor. Results go to the wrapped callback, which
   * getAcceptor exposes within the package.
   */
  public ComboAcceptorProxy(ComboCallback callback) {
    super(null);
    this.callback = callback;
  }

  @Override
  public void accept(ComboEc combo) {
    AcceptTask task = new AcceptTask(this, combo);
    // Live data callbacks are posted directly, all others go through the event queue
    if (callback instanceof LiveData && !CacheEntry.enabled) {
      ErrorLog.post(task);
      return;
    }
    // Reached by every non-LiveData callback, and by all callbacks while CacheEntry.enabled is
    // set.
    context().eventQueue().post(task);
  }

  static ComboCallback getAcceptor(ComboAcceptorProxy proxy) {
    return proxy.callback;
  }
}
