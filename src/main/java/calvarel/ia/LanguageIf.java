package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

/**
 * Localized texts by key.
 */
@DontObfuscate
public interface LanguageIf {

    /** The text of a key in the application's own texts. */
    String getJtsString(String key);

    /** The text of a key in the investment analytics texts. */
    String getString(String key);
}
