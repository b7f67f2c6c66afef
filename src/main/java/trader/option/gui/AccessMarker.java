package trader.option.gui;

/**
 * Marks the access that a table of the page gives to the helpers it creates.
 */
interface AccessMarker {
}
