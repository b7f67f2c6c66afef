package veldaren;

public enum OnOffCheckBox$Settings
{
    FLAT,
    FLAT_READ_ONLY_MODE;
}
