/*
 * Class loader that serves only resources, filtered by name, to ResourceBundle lookups. It refuses
 * every class request. It checks each resource request against one name set, used either as an
 * allow list or a deny list. It reads a permitted name from the parent, or through the name's URL
 * with caching off once enableOwnResourceLookup has been called.
 */
package obtator.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public class ResourceClassLoader extends ClassLoader {
    /**
     * In allow-list mode these are the permitted names and in deny-list mode the refused ones.
     * newDenyListLoaderForSet stores the caller's set as given, so later changes to that set
     * change the filter.
     */
    private final Set<String> allowedNames;
    private final boolean allowList;
    private boolean ownResourcesOnly;

    public static ClassLoader createAllowListLoader(String[] names) {
        return new ResourceClassLoader(Thread.currentThread().getContextClassLoader(), new HashSet(Arrays.asList(names)), true);
    }

    public static ClassLoader createDenyListLoader(String[] deniedNames) {
        return newDenyListLoader(deniedNames, Thread.currentThread().getContextClassLoader());
    }

    public static ResourceClassLoader newDenyListLoader(String[] deniedNames, ClassLoader parent) {
        return new ResourceClassLoader(parent, new HashSet(Arrays.asList(deniedNames)), false);
    }

    public static ClassLoader newDenyListLoaderForSet(Set<String> names, ClassLoader parent) {
        return new ResourceClassLoader(parent, names, false);
    }

    private ResourceClassLoader(ClassLoader parent, Set<String> names, boolean allowListMode) {
        super(parent);
        this.allowedNames = names;
        this.allowList = allowListMode;
    }

    public void enableOwnResourceLookup() {
        this.ownResourcesOnly = true;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        Logging.logInfo("prohibiting class lookup [" + name + "]");
        // Refusing classes makes ResourceBundle fall back to properties files.
        throw new ClassNotFoundException();
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        boolean debug = LanguageBundles.debugMode;
        boolean allowed = this.allowList;
        // Example: a deny-list loader holding "ji18n/Language_en_US.properties" computes false ==
        // true for that name, so the name is refused and null returned; any other name gives false
        // == false and passes.
        if (!debug) {
            // in allow-list mode the name must be listed, otherwise it must not be
            allowed = allowed == this.allowedNames.contains(name);
            if (!allowed) {
                Logging.logInfo("prohibiting resource lookup [" + name + "]");
            }
        }
        InputStream result;
        if (!debug && !allowed) {
            result = null;
        } else {
            boolean useOwn = debug ? allowed : this.ownResourcesOnly;
            result = useOwn ? findOwnResource(name) : super.getResourceAsStream(name);
        }
        if (debug) {
            ExceptionCauses.counter++;
        }
        return result;
    }

    private InputStream findOwnResource(String name) {
        URL url = getResource(name);
        if (!LanguageBundles.debugMode) {
            if (url == null) {
                return null;
            }
        }
        try {
            URLConnection conn = url.openConnection();
            // With caching off, each request reads the resource afresh, so a reload sees the
            // current file contents; an IOException is treated like a missing resource.
            conn.setUseCaches(false);
            return conn.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }
}
