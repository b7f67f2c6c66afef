package feature.oats.dialog;

import jutils.ArString;

import trader.common.tag.TagLabel;

/**
 * The values a user typed into an input before, offered again, and the label of the input.
 */
public interface InputMemory {

    /** The values, most recent last; the list is the one that is stored with the settings. */
    ArString getValues();

    TagLabel getLabel();
}
