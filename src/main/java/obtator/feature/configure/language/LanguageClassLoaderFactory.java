package obtator.feature.configure.language;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import obtator.belvalio.JtsSettings;
import obtator.jutils.Logging;

/**
 * Makes the class loader that language bundles are read through: translations that the user put
 * in the languages folder of the jts dir come before those of the program.
 */
public final class LanguageClassLoaderFactory {
    static final String LANGUAGE_DIR = "languages";

    private LanguageClassLoaderFactory() {
    }

    public static ClassLoader wrap(ClassLoader parent) {
        File dir = new File(JtsSettings.getBaseDir(), LANGUAGE_DIR);
        if (!dir.isDirectory())
            return parent;
        try {
            return new URLClassLoader(new URL[] { dir.toURI().toURL() }, parent) {
                @Override
                public URL getResource(String name) {
                    URL own = findResource(name);
                    return own != null ? own : super.getResource(name);
                }
            };
        } catch (MalformedURLException e) {
            Logging.logWarning("Cannot read languages from " + dir + ": " + e);
            return parent;
        }
    }
}
