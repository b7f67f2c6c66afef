package feature.backtesting.data;

/**
 * The key that lets only the classes of this package make filter descriptors and selections; it
 * is passed as null.
 */
final class TableRowModel {

    private TableRowModel() {
    }
}
