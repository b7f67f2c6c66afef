package feature.futtermstruct.model;

import veldaren.wintab.NullModelEvent;

/**
 * The saved content of the window changed.
 */
public class ContentEvent extends NullModelEvent {
}
