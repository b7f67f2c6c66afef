package feature.futtermstruct.model;

import veldaren.wintab.NullModelEvent;

/**
 * The data of the chart changed.
 */
public class DataEvent extends NullModelEvent {
}
