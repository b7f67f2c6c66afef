/*
 * Delivers one ModelEvent to each listener of a model; postEvent runs it on the UI thread and
 * fireEvent runs it on the caller's.
 */
package ia.altatec.model;

import java.util.Set;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class EventDispatcher
implements Runnable {
    final ModelEvent event;
    final AltaTecModel model;

    EventDispatcher(AltaTecModel imodel, ModelEvent ievent) {
        this.model = imodel;
        this.event = ievent;
    }

    @Override
    public void run() {
        int n = AltaTecModel.reentryCount;
        // The loop sees a snapshot of the copy-on-write set, so a listener removed mid-dispatch
        // still gets this event, and an exception from one callback stops delivery to the rest.
        for (WintabCallback callback : (Set<WintabCallback>) AltaTecModel.getListeners(this.model)) {
            callback.onEvent(this.event);
            if (n != 0) {
                break;
            }
        }
    }
}
