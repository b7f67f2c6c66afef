package feature.spreadbuilder.ui;

/**
 * A row of the spread builder: one leg of the spread, whose values the builder's input columns
 * read and edit.
 */
public interface SpreadRow {
}
