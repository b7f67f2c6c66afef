package obtator.feature.configure.language;

/**
 * Loads the program's language bundles at start.
 */
public final class LanguageSupport {
    private LanguageSupport() {
    }

    public static void load() {
        Language.loadBundles();
    }
}
