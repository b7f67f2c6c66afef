package jalrorio.data;

import java.util.function.Consumer;

import jutils.ErrorLog;

/**
 * Marks the end of one exchange's sorted symbols, which it logs.
 */
final class ExchangeReady implements Consumer<SymbolGroup> {
  private final ComboSecDefCallback owner;
  private final String exchange;

  ExchangeReady(ComboSecDefCallback owner, String exchange) {
    this.owner = owner;
    this.exchange = exchange;
  }

  @Override
  public void accept(SymbolGroup group) {
    ErrorLog.logDetail("Combo symbols for " + ComboSecDefCallback.getSymbol(owner) + " on " + exchange + ": "
        + group.symbolsOf(exchange));
  }
}
