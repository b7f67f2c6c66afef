/*
 * Passes the partition produced by a model delete on to the value callback held by the owning
 * ModelDeleteCallback.
 */
package feature.partitions;

import jutils.ValueCallback;

class DeleteResultHandler implements ValueCallback<Partition> {

    final ModelDeleteCallback owner;

    DeleteResultHandler(ModelDeleteCallback host) {
        owner = host;
    }

    @Override
    public void accept(Partition res) {
        owner.callback.accept(res);
    }
}
