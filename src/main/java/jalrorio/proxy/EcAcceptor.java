package jalrorio.proxy;

import jalrorio.ComboEc;

import jclient.AppContext;
import jclient.ComboSource;

/**
 * Takes the combos that answer a combo request made for a source.
 */
public abstract class EcAcceptor {
  private final ComboSource source;

  protected EcAcceptor(ComboSource source) {
    this.source = source;
  }

  /** The source the combos are for; null when the request had none. */
  public ComboSource getSource() {
    return source;
  }

  public abstract void accept(ComboEc combo);

  /** Whether the combo was asked for with the flag of the request set. */
  public boolean isFlagged() {
    return false;
  }

  protected AppContext context() {
    return AppContext.getInstance();
  }
}
