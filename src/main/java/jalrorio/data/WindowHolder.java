package jalrorio.data;

import java.awt.Window;

import jclient.ComboEcCallback;
import jclient.ComboSource;

import elrelin.SecDefList;
import elrelin.ResultHandler;

/**
 * Wraps a window as a ResultHandler so it can be passed to EC callbacks; getWindow returns it and
 * handle does nothing.
 */
final class WindowHolder implements ResultHandler {
  final Window window;

  WindowHolder(Window window) {
    this.window = window;
  }

  @Override
  public Window getWindow() {
    return window;
  }

  @Override
  public void handle(ComboSource source, SecDefList arr, ComboEcCallback ec) {}

}
