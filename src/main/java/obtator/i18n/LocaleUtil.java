/*
 * Maps locale names to Locale objects through a fixed, case-insensitive table filled once when the
 * class loads, and derives from it the current locale, CJK tests, a font choice and language keys.
 * The current locale is read from the locale_to_use system property on every call, falling back to
 * US for a missing or unregistered name, and is logged whenever the property value differs from
 * the last one seen. Several results also depend on LanguageBundles.debugMode.
 */
package obtator.i18n;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public class LocaleUtil {
    
    private static final String JAPANESE = "ja";
    
    private static final String CHINESE = "zh";
    
    public static final Locale US_LOCALE = Locale.US;

    public static final String LOCALE_PROPERTY = "locale_to_use";
    
    public static final String LOG_PREFIX = "LOCALE: ";
    
    /**
     * registerLocale stores keys lowercased and lookups lowercase too, so "ZH_CN" and "zh_cn" find
     * the same entry.
     */
    private static final Map<String, Locale> LOCALE_BY_NAME = new HashMap<String, Locale>();
    
    /**
     * The property value seen by the last currentLocale call, used only to decide when to log.
     */
    private static String lastLocaleProperty = null;
    
    static {
        registerDefaultLocales();
    }
    
    public static boolean isUsLocale() {
        return currentLocale().equals(US_LOCALE);
    }
    
    public static boolean isCurrentCjk() {
        return isCjk(currentLocale());
    }
    
    /**
     * Chinese and Japanese locales get "Dialog"; all others, null included, get "Verdana".
     */
    public static String getFontName(Locale locale) {
        return isCjk(locale) ? "Dialog" : "Verdana";
    }
    
    public static boolean isCjk(Locale locale) {
        return locale == null ? false : (ExceptionCauses.areEqual(CHINESE, locale.getLanguage()) || ExceptionCauses.areEqual(JAPANESE, locale.getLanguage()));
    }
    
    
    public static boolean isUsLocaleName(String localeName) {
        // An unregistered name, or null, falls back to US and so also returns true; "de" returns
        // false.
        return US_LOCALE.equals(lookupLocale(localeName, US_LOCALE));        
    }
    
    public static Locale currentLocale() {
        String locale_to_use = System.getProperty(LOCALE_PROPERTY);
        Locale loc = lookupLocale(locale_to_use, US_LOCALE);
        if ((lastLocaleProperty == null) || !lastLocaleProperty.equals(locale_to_use)) {
            lastLocaleProperty = locale_to_use;
            // First time retrieved or property locale changed
            Logging.logInfo(LOG_PREFIX + "Property " + LOCALE_PROPERTY + "=" + locale_to_use);
            Logging.logInfo(LOG_PREFIX + "JTS Locale=" + loc.toString() 
                    + "  country=" + loc.getDisplayCountry() 
                    + "  variant=" + loc.getVariant());
        }
        return loc;
    }
    
    public static Locale parseLocale(String localeName) {
    	// Outside debug mode an unregistered name becomes new Locale(name), so "sv" gives language
    	// "sv"; in debug mode it yields null.
    	Locale locale = lookupLocale(localeName, null);
    	if(!LanguageBundles.debugMode) {
            return locale != null ? locale : new Locale(localeName);
    	}
    	return locale;
    }
    
    /**
     * A null name or a miss returns defaultLocale, which may itself be null.
     */
    private static Locale lookupLocale(String localeName, Locale defaultLocale) {
        Locale locale = null;
        if (localeName != null) {
            locale = LOCALE_BY_NAME.get(localeName.toLowerCase());
        }
        if (locale == null) {
            locale = defaultLocale;
        }
        return locale;
    }
    
    /**
     * Registered locales and the JVM default go into a set, so names sharing a Locale, like "de"
     * and "Germany", give one entry, in no fixed order.
     */
    public static Locale[] getAvailableLocales() {
    	boolean debugMode = LanguageBundles.debugMode;
        Set<Locale> localesS = new HashSet<Locale>();
        localesS.addAll(LOCALE_BY_NAME.values());
        localesS.add(Locale.getDefault());

        final Locale[] retVal = localesS.toArray(new Locale[0]);
    	if(ExceptionCauses.counter != 0){
    		LanguageBundles.debugMode = !debugMode;
    	}

        return retVal;
    }
    
	/**
	 * Outside debug mode null gives null and Chinese keeps its country, so SIMPLIFIED_CHINESE
	 * gives "zh_CN" while GERMANY gives "de"; in debug mode only the language is returned.
	 */
	public static String localeLanguageKey(Locale locale) {
    	boolean eProcess = LanguageBundles.debugMode;
		if(!eProcess) {
			if(locale == null) {
				return null;
			}
		}
		
		String retVal = locale.getLanguage();
		if (!eProcess) { 
	    		if(retVal.equals(LocaleUtil.CHINESE)) {
				return locale.getLanguage() + "_" + locale.getCountry();
			}
			retVal = locale.getLanguage();
		}
		return retVal;
    
    }
    
    /**
     * "Germany" and "de" share Locale.GERMANY and "jp" and "ja" share Locale.JAPAN; US is not
     * registered, so a lookup reaches it only as the fallback.
     */
    private static void registerDefaultLocales() {
        registerLocale("Germany", Locale.GERMANY);
        registerLocale("de", Locale.GERMANY);
        registerLocale("zh_CN", Locale.SIMPLIFIED_CHINESE);
        registerLocale("zh_TW", Locale.TRADITIONAL_CHINESE);
        registerLocale("et", new Locale("et", "EE"));
        registerLocale("fr", Locale.FRENCH);
        registerLocale("pl", new Locale("pl", "PL"));
        registerLocale("ru", new Locale("ru", "RU"));
        registerLocale("hu", new Locale("hu", "HU"));
        registerLocale("es", new Locale("es", "ES"));
        registerLocale("jp", Locale.JAPAN);
        registerLocale("ja", Locale.JAPAN);
        registerLocale("it", Locale.ITALY);
    	registerLocale("sl", new Locale("sl", "SI"));
        registerLocale("nl", new Locale("nl", "NL"));
        registerLocale("cs", new Locale("cs", "CZ"));
        registerLocale("pt", new Locale("pt", "PT"));
    }

    private static void registerLocale(String localeName, Locale locale) {
        LOCALE_BY_NAME.put(localeName.toLowerCase(), locale);
    }
}
