package portfolio.model;

/**
 * A row of a model table.
 */
interface ModelRow {
}
