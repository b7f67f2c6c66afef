package feature.configure.data_holders.layout;

/**
 * A list panel whose rows a {@link VisibilityTransition} shows or hides by their models.
 */
interface FilterModel {
}
