package pelbetec;

/**
 * Opens the order defaults of the selected contract.
 */
interface DefaultsHandler extends DetailSelectionHandler {
}
