package feature.configure.data_holders.layout;

/**
 * A row that wraps a model, or none.
 */
interface ItemWrapper {
    ItemModel getModel();
}
