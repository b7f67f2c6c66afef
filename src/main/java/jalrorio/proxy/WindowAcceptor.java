package jalrorio.proxy;

import java.awt.Window;

import jalrorio.ComboEc;

import jclient.ComboSource;

import jutils.ErrorLog;

/**
 * Takes combos for a window: a combo that failed is reported over the window, a defined one
 * brings the window to the front.
 */
public class WindowAcceptor extends EcAcceptor {
  private final Window window;

  public WindowAcceptor(Window window, ComboSource source) {
    super(source);
    this.window = window;
  }

  @Override
  public void accept(ComboEc combo) {
    if (combo.getContract() == null) {
      ErrorLog.showError(window, combo.getError());
    } else if (window != null) {
      window.toFront();
    }
  }
}
