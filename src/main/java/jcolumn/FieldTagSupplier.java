package jcolumn;

/**
 * A source of the fields of a contract description that other sources may delegate to.
 */
public interface FieldTagSupplier extends FieldTagSource {
}
