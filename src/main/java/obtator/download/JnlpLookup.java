/*
 * Finds the application's codebase through the JNLP API, reaching it by class and method name via
 * reflection so the javax.jnlp classes are not needed at compile time. getCodeBase looks up
 * BasicService through ServiceManager.lookup, calls its getCodeBase method and turns the result
 * into a string. Exceptions from the reflective calls reach the caller.
 */
package obtator.download;

import obtator.jutils.ReflectionUtils;

public class JnlpLookup {
    
    private final static String JNLP_PREFIX = "javax.jnlp.";
    private final static String BASIC_SERVICE_NAME = JNLP_PREFIX+"BasicService";
    private final static String SERVICE_MANAGER_NAME = JNLP_PREFIX+"ServiceManager";

    private final static String GET_CODE_BASE_METHOD = "getCodeBase";
    private final static String LOOKUP_METHOD = "lookup";

    private JnlpLookup() {
    }
    
    //returns the codebase, or null if the basic service or its codebase is unavailable
    public static String getCodeBase() throws Exception {
        boolean g = DownloadCache.skipChecks;
        String codebase = null;
        Object basicService = lookupService(BASIC_SERVICE_NAME);
        Object codebo;
        try {
            // Normally a null service or a null codebase yields null; while skipChecks is set, the
            // service object itself is converted to text instead.
            codebo = g ? basicService : basicService == null ? null : ReflectionUtils.invokeInstance(basicService, GET_CODE_BASE_METHOD);
            String cb = !g && codebo == null ? null : codebo.toString();
            codebase = cb;
        } catch (Exception e) {
            throw e;
        }
        return codebase;
    }
    
    //returns the jnlp service with the given name, looked up through the ServiceManager
    public static Object lookupService(String serviceName) throws Exception {
        // ServiceManager is loaded by name through the chosen class loader, and its static lookup
        // method is called with the service name.
        return ReflectionUtils.invokeStatic(getServiceClassLoader(), SERVICE_MANAGER_NAME, LOOKUP_METHOD, new Object[]{serviceName});
    }
    
    private static ClassLoader getServiceClassLoader() {
        ClassLoader classloader = Thread.currentThread().getContextClassLoader();
        // Falls back to the system class loader when the thread has no context loader, unless
        // skipChecks is set.
        return DownloadCache.skipChecks ? classloader : classloader != null ? classloader : ClassLoader.getSystemClassLoader();
    }
    
}
