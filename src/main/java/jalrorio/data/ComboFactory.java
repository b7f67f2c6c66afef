/*
 * Declares a combo-order factory, extending EcFactory, whose combos are bound either to a window
 * with its source or to an explicit acceptor.
 */
package jalrorio.data;

import java.awt.Window;

import jclient.ComboSource;
import jclient.EcFactory;

import jalrorio.ComboDefinition;
import jalrorio.ComboEc;

import jalrorio.proxy.EcAcceptor;

/**
 * A Factory to construct the Combo Order.
 */
public interface ComboFactory extends EcFactory {
  ComboEc createComboWithWindow(ComboDefinition dialog, ComboSource source, Window window);

  ComboEc createComboWithAccept(ComboDefinition dialog, EcAcceptor spy);
}
