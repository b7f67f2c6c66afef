/*
 * Maps option selection notifications to AltaTecModel's option events, with reset mapped to
 * ModelEvent.NONE; it is shared as AltaTecModel.SELECTION_EVENTS.
 */
package ia.altatec.model;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.SelectionEvents;

final class OptionSelectionEvents implements SelectionEvents {
    OptionSelectionEvents() {
    }

    @Override
    public ModelEvent getDoneEvent() {
        return AltaTecModel.ON_OPTION_SELECTION_DONE;
    }

    @Override
    public ModelEvent getSelectedEvent() {
        return AltaTecModel.ON_OPTION_SELECTED;
    }

    @Override
    public ModelEvent getResetEvent() {
        return ModelEvent.NONE;
    }
}
