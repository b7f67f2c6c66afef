package jclient.selectmenu;

import jalrorio.data.DataListener;
import jalrorio.data.DataRequest;

/**
 * Adds the data of the follow-up request to the items of the callback that issued it.
 */
class DataResultHandler implements DataListener {
    final DataCallback callback;
    final DataRequest source;

    DataResultHandler(DataCallback callback, DataRequest source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void onData(DataRequest request) {
        synchronized (callback.items) {
            callback.items.add(request.getData());
        }
    }
}
