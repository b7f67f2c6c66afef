/*
 * Maps rate selection notifications to AltaTecModel's rate events, with reset mapped to
 * ModelEvent.NONE; it is shared as AltaTecModel.RATE_EVENTS.
 */
package ia.altatec.model;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.SelectionEvents;

final class RateSelectionEvents implements SelectionEvents {
    RateSelectionEvents() {
    }

    @Override
    public ModelEvent getDoneEvent() {
        return AltaTecModel.ON_RATE_SELECTION_DONE;
    }

    @Override
    public ModelEvent getSelectedEvent() {
        return AltaTecModel.ON_RATE_SELECTED;
    }

    @Override
    public ModelEvent getResetEvent() {
        return ModelEvent.NONE;
    }
}
