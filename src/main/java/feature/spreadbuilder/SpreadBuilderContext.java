package feature.spreadbuilder;

/**
 * What the order controls of a spread builder need from it.
 */
public interface SpreadBuilderContext {

    /** The builder itself. */
    SpreadBuilder getSpreadBuilder();

    /** True while the builder's contract is a combo or synthetic one, which it edits itself. */
    boolean isRestricted();
}
