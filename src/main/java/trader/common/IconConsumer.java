/*
 * Callback interface that receives a ClientFrame to act on.
 */
package trader.common;

import jclient.ClientFrame;

public interface IconConsumer {
  void accept(ClientFrame frame);
}
