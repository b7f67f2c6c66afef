package feature.configure.data_holders.layout;

/**
 * The model behind a row: whether it is shown.
 */
interface ItemModel {
    boolean isShown();
}
