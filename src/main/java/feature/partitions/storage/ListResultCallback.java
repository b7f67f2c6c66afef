/*
 * Wraps a Callback taking a list of strings in AsyncResultCallback via the superclass constructor.
 */
package feature.partitions.storage;

import java.util.List;

import jutils.async.Callback;

class ListResultCallback extends AsyncResultCallback<List<String>> {
    public ListResultCallback(Callback<List<String>> resultCallback) {
        super(resultCallback);
    }
}
