/*
 * Wraps a Callback taking a string-to-string map in AsyncResultCallback by passing it to the
 * superclass constructor.
 */
package feature.partitions.storage;

import java.util.Map;

import jutils.async.Callback;

class MapResultCallback extends AsyncResultCallback<Map<String,String>> {
    public MapResultCallback(Callback<Map<String, String>> resultCallback) {
        super(resultCallback);
    }
}
