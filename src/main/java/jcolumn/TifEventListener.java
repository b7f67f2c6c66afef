/*
 * Result listener that triggers a global UI update for every event it receives and does nothing
 * when the stream finishes.
 */
package jcolumn;

import feature.lh.Result;
import feature.lh.ResultListener;

import jutils.UiSupport;

class TifEventListener implements ResultListener {

    final TIFColumn column;

    TifEventListener(TIFColumn column) {
        this.column = column;
    }

    @Override
    public void onEvent(Result event) {
        // Every event refreshes the whole UI instead of a single column or row.
        UiSupport.instance.update();
    }

    @Override
    public void onDone() {
    }
}
