package jalrorio.data;

import jalrorio.ComboEc;

import trader.common.data.ComboCallback;

/**
 * Hands a combo that a proxy accepted to the proxy's callback.
 */
final class AcceptTask implements Runnable {
  private final ComboAcceptorProxy proxy;
  private final ComboEc combo;

  AcceptTask(ComboAcceptorProxy proxy, ComboEc combo) {
    this.proxy = proxy;
    this.combo = combo;
  }

  @Override
  public void run() {
    ComboCallback callback = ComboAcceptorProxy.getAcceptor(proxy);
    if (combo.getContract() != null) {
      callback.onSuccess(combo.getContract());
    } else {
      callback.onError(combo.getError());
    }
  }
}
