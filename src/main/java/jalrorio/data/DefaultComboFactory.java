/*
 * Supplies the default ComboFactory. Combos are built directly from the given definition with
 * either a WindowAcceptor or the given acceptor, and both EC callback overloads delegate to the
 * shared EcFactory.INSTANCE.
 */
package jalrorio.data;

import java.awt.Window;

import jclient.ComboEcCallback;
import jclient.ComboSource;
import jclient.ComboSpec;
import jclient.EcFactory;

import jalrorio.ComboDefinition;
import jalrorio.ComboEc;

import jalrorio.proxy.EcAcceptor;
import jalrorio.proxy.WindowAcceptor;

import elrelin.ResultHandler;

/**
 * Provide a factory for creating default combos.
 */
final class DefaultComboFactory implements ComboFactory {
  @Override
  public ComboEc createComboWithWindow(ComboDefinition columns, ComboSource source, Window window) {
    // The window and source are wrapped together in a WindowAcceptor.
    return new ComboEc(columns, new WindowAcceptor(window, source));
  }

  @Override
  public ComboEcCallback create(ComboSpec order, ComboSource source, ResultHandler handler) {
    return EcFactory.INSTANCE.create(order, source, handler);
  }

  @Override
  public ComboEc createComboWithAccept(ComboDefinition columns, EcAcceptor acceptor) {
    return new ComboEc(columns, acceptor);
  }

  /**
   * This overload, taking an acceptor rather than a source, is the one ComboUtils.createComboEc
   * reaches.
   */
  @Override
  public ComboEcCallback create(ComboSpec order, EcAcceptor acceptor, ResultHandler window) {
    return EcFactory.INSTANCE.create(order, acceptor, window);
  }
}
