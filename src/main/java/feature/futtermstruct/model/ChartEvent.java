package feature.futtermstruct.model;

import veldaren.wintab.NullModelEvent;

/**
 * The look of the chart changed.
 */
public class ChartEvent extends NullModelEvent {
}
