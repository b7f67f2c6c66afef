package jalrorio.data;

import java.util.function.Consumer;

/**
 * Ends a group that holds the symbols of several exchanges: each exchange's symbols go to the
 * callback, and the group is complete.
 */
final class GroupsReady implements Consumer<SymbolGroup> {
  private final ComboSecDefCallback owner;
  private final GroupCallback callback;

  GroupsReady(ComboSecDefCallback owner, GroupCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void accept(SymbolGroup group) {
    for (String exchange : group.exchanges()) {
      callback.onSymbols(exchange, group.symbolsOf(exchange));
    }
    callback.onComplete();
  }

  @Override
  public String toString() {
    return "groups of " + ComboSecDefCallback.getSymbol(owner);
  }
}
