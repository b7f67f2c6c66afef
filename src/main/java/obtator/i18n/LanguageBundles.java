/*
 * Loads and serves the application's localized strings from static ResourceBundle state. load
 * installs the main and riskNav bundles through a class loader the caller supplies and clears the
 * launcher bundle. reload builds a filtered loader with createLanguageLoader, installs only the
 * launcher bundle and clears the other two. Lookups go through findInBundles, which searches the
 * launcher bundle before the main one, and the current Branding then replaces placeholders in the
 * found text. The bundle fields hold whatever the last load call set, so lookups made before any
 * load behave as if every key were missing.
 */
package obtator.i18n;

import java.io.StringReader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

import obtator.jconnection.BrandingContext;
import obtator.jconnection.BrandingContextProvider;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

import trader.common.tag.Tag;

public class LanguageBundles {
    /**
     * Resources that createLanguageLoader refuses to serve, so the filtered loader never reads
     * this US English properties file.
     */
    private static final String[] DEFAULT_BUNDLES = {"ji18n/Language_en_US.properties"};
    private static final String LAUNCHER_BUNDLE_NAME = "obtator.ji18n.LauncherLanguage";
    private static final String MAIN_BUNDLE_NAME = "ji18n.Language";
    private static final String RISKNAV_BUNDLE_NAME = "risknav.ji18n.RiskNavLanguage";
    private static final String METATAG_VERIFIED_KEY = "metatag_translation_verified";
    private static ResourceBundle mainBundle;
    private static ResourceBundle riskNavBundle;
    private static ResourceBundle launcherBundle;
    /**
     * Launcher bundle fixed to the US locale and read from the thread's context class loader;
     * nothing in this class resets it once it is set.
     */
    private static ResourceBundle cachedLauncherBundle;
    public static boolean debugMode;

    protected static ResourceBundle getMainBundle() {
        return mainBundle;
    }

    /**
     * True once either load path has left a bundle in place: load sets mainBundle and reload sets
     * launcherBundle.
     */
    public static boolean isLoaded() {
        return (!debugMode && mainBundle != null) || launcherBundle != null;
    }

    public static Locale getLocale() {
        // Gives null until load has installed a main bundle, and again after reload, which clears
        // it.
        if (debugMode || mainBundle != null) {
            return mainBundle.getLocale();
        }
        return null;
    }

    public static void reload() {
        // Installs only the launcher bundle, read through a freshly built filtered loader; the
        // main and riskNav bundles are cleared.
        loadBundles(createLanguageLoader(), false);
    }

    protected static void load(ClassLoader loader) {
        loadBundles(loader, true);
    }

    private static void loadBundles(ClassLoader loader, boolean includeMainBundle) {
        Locale locale;
        boolean debug = debugMode;
        try {
            locale = obtator.i18n.LocaleUtil.currentLocale();
            Logging.logInfo("Locale=" + locale + "  country=" + locale.getDisplayCountry() + "  variant=" + locale.getVariant());
            // Setting the JVM default locale first also shapes ResourceBundle fallback, since
            // getBundle tries the default locale when no bundle exists for the requested one.
            Locale.setDefault(locale);
            // Loaded only on the first call; later loads keep the same instance.
            if (!debug && cachedLauncherBundle == null) {
                cachedLauncherBundle = ResourceBundle.getBundle(LAUNCHER_BUNDLE_NAME, obtator.i18n.LocaleUtil.US_LOCALE, Thread.currentThread().getContextClassLoader());
            }
            if (includeMainBundle) {
                mainBundle = ResourceBundle.getBundle(MAIN_BUNDLE_NAME, locale, loader);
                logBundle("full", mainBundle, locale);
                try {
                    riskNavBundle = ResourceBundle.getBundle(RISKNAV_BUNDLE_NAME, locale, loader);
                    logBundle("risknav", riskNavBundle, locale);
                } catch (MissingResourceException e) {
                    Logging.logInfo("IA Warn! Couldn't load default risknav bundle for locale " + locale + ", using default values in RiskNav");
                    // An empty bundle stands in for a missing riskNav bundle, so the load still
                    // succeeds and every riskNav lookup reports its key as missing.
                    riskNavBundle = new PropertyResourceBundle(new StringReader(""));
                }
                // Only the main source stays active here, so lookup never mixes main and launcher
                // entries from different loads.
                launcherBundle = null;
                if (!debug) {
                    return;
                }
            }
            mainBundle = null;
            riskNavBundle = null;
            launcherBundle = ResourceBundle.getBundle(LAUNCHER_BUNDLE_NAME, locale, loader);
            logBundle("launcher", launcherBundle, locale);
        } catch (Exception e) {
            Logging.logErrorWithDetails("LOCALE: Error loading language resource file", e);
        }
    }

    private static Set<String> getKeys(ResourceBundle resourceBundle) {
        // ResourceBundle.getKeys includes keys inherited from parent bundles, so the logged size
        // counts the whole fallback chain.
        return new HashSet(Collections.list(resourceBundle.getKeys()));
    }

    private static void logBundle(String type, ResourceBundle bundle, Locale intendedLocale) {
        Logging.logInfo("LOCALE: type: " + type + " intended: " + intendedLocale + " actual: " + bundle.getLocale() + " size: " + getKeys(bundle).size());
    }

    protected static ClassLoader createLanguageLoader() {
        // The resulting loader refuses every class and the en_US properties file named in
        // DEFAULT_BUNDLES; it reads every other resource through getResource with connection
        // caching off.
        ClassLoader loader = obtator.feature.configure.language.LanguageClassLoaderFactory.wrap(Thread.currentThread().getContextClassLoader());
        ResourceClassLoader classLoader = ResourceClassLoader.newDenyListLoader(DEFAULT_BUNDLES, loader);
        classLoader.enableOwnResourceLookup();
        return classLoader;
    }

    /**
     * Three-way result: FALSE for the exact text "false", TRUE for "true", and null when the key
     * is missing or holds anything else; matching is case-sensitive, so "True" gives null.
     */
    public static Boolean getTranslationVerified() {
        String value = getStringOrNull(METATAG_VERIFIED_KEY);
        boolean exists = "false".equals(value);
        if (!debugMode) {
            if (exists) {
                return Boolean.FALSE;
            }
            exists = "true".equals(value);
        }
        if (exists) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * For a missing key, strict mode rethrows; otherwise the text made from the key is returned
     * ({@link Tag#toDisplayText}).
     */
    public static String getString(String key) {
        try {
            return lookup(key);
        } catch (MissingResourceException e) {
            Logging.logMessage("Error: Language.getString() can't find tag " + key);
            if (Logging.isStrictMode()) {
                throw e;
            }
            Logging.logWarning(e.toString());
            return Tag.toDisplayText(key);
        }
    }

    /**
     * Searches only the riskNav bundle; a missing key or a null bundle returns the text made from
     * the key (the key itself in debug mode).
     */
    public static String getTranslatedString(String key) {
        try {
            return getTranslator().replacePlaceholders(findInBundles(key, riskNavBundle));
        } catch (MissingResourceException e) {
            Logging.logMessage("Error: Language.getString() can't find tag " + key);
            if (debugMode) {
                return key;
            }
            if (Logging.isStrictMode()) {
                throw e;
            }
            Logging.logWarning(e.toString());
            return Tag.toDisplayText(key);
        }
    }

    public static String getStringOrNull(String key) {
        try {
            return lookup(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * A null key yields null, because the catch builds display text only for a non-null key.
     */
    public static String getDisplayString(String key) {
        try {
            return lookup(key);
        } catch (Exception e) {
            // Any failure, not only a missing key, gives the text made from the key, e.g.
            // "order_type" becomes "Order type".
            return key != null ? Tag.toDisplayText(key) : key;
        }
    }

    public static String getFormattedString(String key, String... parms) {
        // A missing key goes through getString first, so strict mode throws before formatting;
        // otherwise the display text made from the key is formatted.
        return ExceptionCauses.format(getString(key), parms);
    }

    public static boolean hasString(String key) {
        // The main bundle is checked before the launcher bundle; if both are null the result is
        // false.
        if (containsKey(mainBundle, key)) {
            return true;
        }
        return containsKey(launcherBundle, key);
    }

    public static boolean hasRiskNavString(String key) {
        return containsKey(riskNavBundle, key);
    }

    private static boolean containsKey(ResourceBundle rb, String key) {
        if (rb != null) {
            // handleGetObject sees only this bundle's own entries, while the getString fallback
            // also searches its parent chain. The cast requires every bundle passed here to be a
            // PropertyResourceBundle.
            if (((PropertyResourceBundle) rb).handleGetObject(key) != null) {
                return true;
            }
            try {
                rb.getString(key);
                return true;
            } catch (MissingResourceException e) {
                return false;
            }
        }
        return false;
    }

    public static Boolean getBoolean(String key) {
        try {
            // Skips placeholder replacement. Boolean.valueOf gives TRUE only for "true" in any
            // letter case, so a present value such as "yes" gives FALSE and only a missing key
            // gives null.
            return Boolean.valueOf(findInBundles(key, launcherBundle, mainBundle));
        } catch (MissingResourceException e) {
            return null;
        }
    }

    protected static String lookup(String key) {
        // Launcher entries take precedence over main ones when both bundles are set.
        return getTranslator().replacePlaceholders(findInBundles(key, launcherBundle, mainBundle));
    }

    /**
     * Returns the value from the first non-null bundle that holds the key. If none does, it throws
     * the first MissingResourceException raised, or a new one naming this class and the key when
     * every bundle is null. For example, (null, a main bundle without the key) rethrows the main
     * bundle's exception.
     */
    private static String findInBundles(String key, ResourceBundle... rbs) {
        MissingResourceException exception = null;
        for (ResourceBundle rb : rbs) {
            if (rb != null) {
                try {
                    return rb.getString(key);
                } catch (MissingResourceException e) {
                    if (exception == null) {
                        exception = e;
                    }
                }
            }
        }
        if (exception == null) {
            exception = new MissingResourceException("Can't find resource for bundle " + LanguageBundles.class.getName() + ", key " + key, LanguageBundles.class.getName(), key);
        }
        throw exception;
    }

    private static Branding getTranslator() {
        BrandingContext context = BrandingContextProvider.current();
        Branding branding = context != null ? context.getBranding() : null;
        // Falls back to the shared Branding.INSTANCE when no context is current or the context has
        // no branding.
        if (branding == null) {
            return Branding.INSTANCE;
        }
        return branding;
    }

    public static Set<String> getAllKeys() {
        ResourceBundle bundle = getMainBundle();
        // Null when ExceptionCauses.isEmpty reports the main bundle empty; otherwise keySet also
        // includes keys from parent bundles.
        if (!debugMode && ExceptionCauses.isEmpty(bundle)) {
            return null;
        }
        return bundle.keySet();
    }
}
