package veldaren;

/**
 * The looks of an on/off check box: flat, and flat in read-only mode, where the user cannot
 * switch it.
 */
public enum OnOffCheckBox$Settings
{
    FLAT,
    FLAT_READ_ONLY_MODE
}
