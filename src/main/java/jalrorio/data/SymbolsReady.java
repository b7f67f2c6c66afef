package jalrorio.data;

import java.util.function.Consumer;

/**
 * Ends a group that holds the symbols of one exchange: they go to the callback, and the group is
 * complete.
 */
final class SymbolsReady implements Consumer<SymbolGroup> {
  private final ComboSecDefCallback owner;
  private final GroupCallback callback;

  SymbolsReady(ComboSecDefCallback owner, GroupCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void accept(SymbolGroup group) {
    String exchange = ComboSecDefCallback.getExchange(owner);
    callback.onSymbols(exchange, group.symbolsOf(exchange));
    callback.onComplete();
  }
}
