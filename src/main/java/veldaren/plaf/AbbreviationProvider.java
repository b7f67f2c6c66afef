package veldaren.plaf;

/**
 * Gives the short form of the selected item, for displays with little room.
 */
public interface AbbreviationProvider
{
    String getSelectedAbbr();
}
