package jalrorio;

/**
 * The kind of a row of the combo lists, with the label it shows.
 */
public interface RowType {

   String getLabel();
}
