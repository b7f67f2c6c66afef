package com.ib.nia.omed;

import com.ib.nia.model.data.OffsetDecorator.ChangeType;

/**
 * Translates the texts of the model editor into the language of the host application.
 */
public interface Localizer {

    String localize(String key);

    /** Returns the translation of the key as a label. */
    String localizeLabel(String key);

    String localizeChangeType(ChangeType which);
}
