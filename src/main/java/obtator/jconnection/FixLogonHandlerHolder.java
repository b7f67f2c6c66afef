/*
 * Lazily creates a logon handler factory by loading a class by name. It uses the download
 * manager's class loader when one exists, and otherwise the thread's context loader.
 */
package obtator.jconnection;

import obtator.download.DownloadService;
import obtator.download.util.DownloadManager;
import obtator.jutils.Logging;

public class FixLogonHandlerHolder
{
  private static final String FACTORY_CLASS_NAME = "jconnection.FixLogonHandlerFactory";
  private static LogonHandlerFactory factory = null;
  
  public static boolean hasFactory() {
    return factory != null;
  }
  
  private FixLogonHandlerHolder() {}
  
  public static LogonHandlerFactory getFactory()
  {
    if (factory == null) {
      try {
        DownloadManager downloadManager = DownloadService.getManager();
        ClassLoader classLoader = downloadManager != null ? downloadManager.ensureClassLoader() : Thread.currentThread().getContextClassLoader();
        factory = (LogonHandlerFactory)Class.forName("jconnection.FixLogonHandlerFactory", true, classLoader).newInstance();
      }
      catch (Throwable t) {
        Logging.logError(t);
      }
    }
    return factory;
  }
}
