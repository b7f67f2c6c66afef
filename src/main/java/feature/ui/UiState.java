package feature.ui;

/**
 * The state of the view of a column, which renders the items of the column's menus.
 */
public interface UiState extends MenuRenderer {
}
