package jalrorio.data;

import elrelin.SecDef;

import jalrorio.ComboListener;
import jalrorio.ComboLegsDefinition;

import jclient.AppContext;
import jclient.ComboSource;
import jclient.MarketDataContract;

import jfix.ComboFactors;

import jutils.ErrorLog;

/**
 * Takes the combo that the legs of a source were resolved to: the combo contract becomes known to
 * the session, and the second leg of a two-leg combo is recorded for the combo's orders.
 */
class ComboLegResolver implements ComboListener {
  private final ComboSource source;
  private final ComboFactors factors;
  private final String legExchange;

  ComboLegResolver(ComboSource source, ComboFactors factors, String legExchange) {
    this.source = source;
    this.factors = factors;
    this.legExchange = legExchange;
  }

  @Override
  public void onCombo(SecDef def, ComboLegsDefinition legs) {
    if (def == null) {
      ErrorLog.log("No combo for the legs " + factors + " at " + legExchange + " of " + source);
      return;
    }
    AppContext context = AppContext.getInstance();
    MarketDataContract combo = context.getContracts().create(def);
    if (legs.legCount() > 1) {
      context.getEcManager().getContractCache().record(combo.getConid(), legs.getLeg(1).getConid());
    }
  }
}
