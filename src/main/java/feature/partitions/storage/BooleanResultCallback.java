/*
 * Wraps a Callback of Boolean in AsyncResultCallback by handing it to the superclass constructor.
 */
package feature.partitions.storage;

import jutils.async.Callback;

class BooleanResultCallback extends AsyncResultCallback<Boolean> {
    public BooleanResultCallback(Callback<Boolean> callbackInterface) {
        super(callbackInterface);
    }
}
