/*
 * Adapts the model's postEvent to a Consumer, so events given to the model's event sink reach
 * listeners on the UI thread.
 */
package ia.altatec.model;

import com.ib.jolt.util.Consumer;

import veldaren.wintab.ModelEvent;

class EventForwarder implements Consumer<ModelEvent> {
    final AltaTecModel model;

    EventForwarder(AltaTecModel imodel) {
        this.model = imodel;
    }

    @Override
    public void consume(ModelEvent e) {
        this.model.postEvent(e);
    }
}
