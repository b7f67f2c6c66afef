package feature.backtesting.data;

/**
 * The key that lets only the classes of this package make a template filter resolver; it is
 * passed as null.
 */
final class TemplateAccess {

    private TemplateAccess() {
    }
}
