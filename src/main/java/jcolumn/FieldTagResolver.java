package jcolumn;

/**
 * Resolves the fields of a contract description.
 */
public interface FieldTagResolver extends FieldTagSource {
}
