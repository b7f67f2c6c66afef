package jalrorio.proxy;

import java.util.ArrayList;
import java.util.List;

import jalrorio.ComboEc;

import jclient.ComboSource;

import jutils.ErrorLog;

/**
 * Takes the combos asked for several sources at once; the first source stands for the request.
 */
public class ListAcceptor extends EcAcceptor {
  private final List<ComboSource> sources;

  public ListAcceptor(List<ComboSource> sources) {
    super(sources.isEmpty() ? null : sources.get(0));
    this.sources = new ArrayList<ComboSource>(sources);
  }

  @Override
  public void accept(ComboEc combo) {
    if (combo.getContract() == null) {
      ErrorLog.log("Combo legs for " + sources.size() + " sources failed: " + combo.getError());
    }
  }
}
