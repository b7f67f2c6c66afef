/*
 * Picks the auto-update service once, when the class is first loaded, and hands that same instance
 * to every caller. The implementation class is named by the obtator.autoupdate.serviceImpl system
 * property. A missing property or any failure to load, create or cast it falls back to
 * DummyAutoUpdateService, so getService never returns null.
 */
package obtator.autoupdate;

import obtator.jutils.Logging;

public class AutoUpdateServiceHolder {
    private static final String PROPERTY_NAME = "obtator.autoupdate.serviceImpl";

    private static IAutoUpdateService service = null;

    static {
        loadService();
    }

    public static IAutoUpdateService getService() {
        return service;
    }

    private AutoUpdateServiceHolder() {
        // hides implicit constructor
    }

    private static void loadService() {
        String serviceClassName = System.getProperty(PROPERTY_NAME);
        Logging.logAnticipatedFormatted("%s: %s", PROPERTY_NAME, serviceClassName);
        if (serviceClassName != null) {
            try {
                Class<?> serviceClass = Class.forName(serviceClassName);
                // Class.newInstance needs an accessible no-argument constructor, and the cast
                // fails unless the class implements IAutoUpdateService.
                service = (IAutoUpdateService) serviceClass.newInstance();
            } catch (Exception e) {
                Logging.logErrorWithDetails(String.format("Error creating an instance of the '%s' class. Using the default implementation.", serviceClassName), e);
            }
        }

        if (service == null) {
            service = new DummyAutoUpdateService();
        }
    }

}
