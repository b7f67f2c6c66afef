/*
 * Frame consumer for toolbar icon handling, restating IconConsumer's accept.
 */
package trader.common;

import jclient.ClientFrame;

public interface ToolbarIconHandler extends IconConsumer {

  @Override
  public void accept(ClientFrame frame);

}
