/*
 * Gathers position items into the model map by key and hands the map to the callback once it holds
 * as many entries as the expected set.
 */
package portfolio.model;

import java.util.Set;

import jalrotor.models.Callback;

class SnapshotCollector implements Callback<PositionItem> {

 final ModelSnapshotMap modelMap;

 final Set expected;

 final Callback callback;

 final AccountSession session;

 SnapshotCollector(AccountSession session, ModelSnapshotMap modelMap, Set expected, Callback callback) {
    this.session = session;
    this.modelMap = modelMap;
    this.expected = expected;
    this.callback = callback;
 }

 @Override
 public void execute(PositionItem item) {
    modelMap.put(item.getKey(), item);
    // Completion counts map size, so an item whose key was already seen replaces the old entry and
    // does not move completion forward.
    if(modelMap.size() != expected.size()) return;
    callback.execute(modelMap);
}
}
