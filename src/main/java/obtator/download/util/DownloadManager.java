/*
 * Tracks files to fetch from a base URL into a local jars directory, picks those that are missing
 * or whose length differs from the remote size, and builds one class loader over the local copies.
 * Each DownloadableFile reads the directory, data dir name and URL back through the static
 * accessors. The loader is cached and dropped by addFile, so ensureClassLoader should follow the
 * last addFile. The static enabled flag is shared with the other classes here and switches most
 * checks to short paths when true.
 */
package obtator.download.util;

import java.io.File;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import obtator.jclient.context.AppContext;
import obtator.jclient.login.LoginEnvironment;
import obtator.jclient.login.LoginSession;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.FileNames;
import obtator.jutils.Logging;

public class DownloadManager
{
  private final ArrayList<DownloadableFile> files;
  private final File jarsDir;
  private final String dataDir;
  private final URL url;
  private ClassLoader classLoader;
  public static boolean enabled;
  
  public ClassLoader getClassLoader()
  {
    return this.classLoader;
  }
  
  private static final String JARS_DIR = "jars";
  private static final String DATA_DIR = "dat";
  /**
   * The jars directory sits under the login session's install directory only when enabled is false
   * and the context is a LoginSession; otherwise it is relative to the working directory. When
   * ExceptionCauses.mode is nonzero, enabled ends up inverted from its value at entry.
   */
  public DownloadManager(URL url)
  {
    boolean bypass = enabled;
    this.files = new ArrayList();
    AppContext appContext = ExceptionCauses.getAppContext();
    File dir;
    if ((!bypass) && ((appContext instanceof LoginSession)))
    {
      dir = new File(((LoginSession)appContext).getInstallDir(), "jars");
    }
    else
    {
      if (!bypass) {
        Logging.logInfo("ObtaTorInfo did not get a valid application context");
      }
      dir = new File("jars");
    }
    this.jarsDir = dir;
    this.dataDir = "dat";
    this.url = url;
    if (ExceptionCauses.mode != 0) {
      enabled = !bypass;
    }
  }
  
  public void addFile(String relativePath, boolean useLocalTime)
  {
    // Drops the cached loader so the next ensureClassLoader includes the new file.
    this.classLoader = null;
    this.files.add(new DownloadableFile(this, relativePath, useLocalTime));
  }
  
  public boolean needsDownload()
  {
    int i = getFilesToDownload(false).size();
    if (!enabled) {
      i = i == 0 ? 1 : 0;
    }
    return (i & 0x1) != 0;
  }
  
  public boolean needsForcedDownload()
  {
    int i = getFilesToDownload(true).size();
    if (!enabled) {
      i = i == 0 ? 1 : 0;
    }
    return (i & 0x1) != 0;
  }
  
  /**
   * When enabled is true the live internal list is returned, otherwise a copy.
   */
  public List<DownloadItem> getFiles()
  {
    Object list = this.files;
    if (!enabled) {
      list = list != null ? new ArrayList(this.files) : new ArrayList();
    }
    return (List<DownloadItem>)list;
  }
  
  public List<DownloadItem> getOutdatedFiles()
  {
    return getFilesToDownload(false);
  }
  
  // Collects the files that are missing locally or whose local size differs from the remote size
  public List<DownloadItem> getFilesToDownload(boolean force)
  {
    boolean bypass = enabled;
    
    ArrayList filesToDownload = new ArrayList();
    Iterator iterator = this.files.iterator();
    while (iterator.hasNext())
    {
      DownloadableFile item = (DownloadableFile)iterator.next();
      File file = item.getLocalFile();
      boolean outdated;
      // When enabled is true the loop stops after the first item without adding it, so the result
      // is empty.
      if (bypass)
      {
        outdated = file.exists();
      }
      else if (!file.exists())
      {
        outdated = true;
      }
      else
      {
        // A negative (unknown) remote size never equals a file length, so without force it counts
        // as outdated; a remote size of 2048 against a local length of 2000 is outdated too.
        long remoteSize = item.getRemoteSize();
        long localSize = file.length();
        if (force)
        {
          // Refetches even after an earlier fetch, unless size and modified time are already both
          // positive.
          item.refreshRemoteInfo(true);
          remoteSize = item.getRemoteSize();
          // an unknown remote size does not count as outdated here
          outdated = (remoteSize > 0L) && (remoteSize != localSize);
        }
        else
        {
          outdated = remoteSize != localSize;
        }
      }
      if ((!bypass) && (outdated)) {
        filesToDownload.add(item);
      }
      if (bypass) {
        break;
      }
    }
    return filesToDownload;
  }
  
  /**
   * Prints the jars listing, then a line for each missing file or each file whose positive remote
   * size differs; it stops before any file when enabled is true, and logs any throwable.
   */
  public void printListing(PrintStream out)
  {
    boolean bypass = enabled;
    try
    {
      out.println("Listing of: " + this.jarsDir);
      FileNames.listDirectory(out, this.jarsDir);
      Iterator iterator = this.files.iterator();
      while (iterator.hasNext())
      {
        DownloadableFile item = (DownloadableFile)iterator.next();
        File file = item.getLocalFile();
        if (bypass) {
          return;
        }
        if (!file.exists())
        {
          out.println("  Local file " + file + " does not exist");
        }
        else
        {
          long remoteSize = item.getRemoteSize();
          long localSize = file.length();
          if ((remoteSize > 0L) && (remoteSize != localSize)) {
            out.println("  Local file " + file + " exists but has wrong size, local=" + localSize + ", remote=" + remoteSize);
          }
        }
      }
    }
    catch (Throwable t)
    {
      Logging.logError(t);
    }
  }
  
  public void clearClassLoader()
  {
    this.classLoader = null;
  }
  
  public boolean hasClassLoader()
  {
    return this.classLoader != null;
  }
  
  /**
   * Built once from the local file URLs of all files in list order and cached until addFile or
   * clearClassLoader; a URL that cannot be formed is logged and skipped.
   */
  public ClassLoader ensureClassLoader()
  {
    if (this.classLoader == null)
    {
      ArrayList urls = new ArrayList();
      Iterator iterator = this.files.iterator();
      while (iterator.hasNext())
      {
        DownloadableFile item = (DownloadableFile)iterator.next();
        try
        {
          urls.add(item.getLocalFile().toURI().toURL());
        }
        catch (MalformedURLException e)
        {
          Logging.logError(e);
        }
      }
      this.classLoader = buildClassLoader((URL[])urls.toArray(new URL[urls.size()]));
    }
    return this.classLoader;
  }
  
  /**
   * Applies the new loader as context loader on the current thread when that is the event dispatch
   * thread, and otherwise through a ContextLoaderTask run with invokeAndWait, whose failure is
   * only logged. It then sets the loader on each thread of the current group whose name starts
   * with JTS.
   */
  public static ClassLoader buildClassLoader(URL[] urls)
  {
    ClassLoader loader = newUrlClassLoader(urls);
    applyContextClassLoader(loader);
    propagateClassLoader(loader);
    return loader;
  }
  
  public static void initThread(String name)
  {
    Thread.currentThread().setName(name);
    try
    {
      URLConnection.setDefaultAllowUserInteraction(false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Clears the security manager first, logging a refusal; the parent is the caller's context
   * loader, and LoginEnvironment decides between a plain URLClassLoader and TwsClassLoader.
   */
  private static ClassLoader newUrlClassLoader(URL[] urls)
  {
    try
    {
      System.setSecurityManager(null);
    }
    catch (Exception e)
    {
      Logging.logErrorWithDetails("Unable to set security manager for TWS", e);
    }
    ClassLoader parent = Thread.currentThread().getContextClassLoader();
    try
    {
      if (!LoginEnvironment.useTwsClassLoader()) {
        return new URLClassLoader(urls, parent);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    return new TwsClassLoader(urls, parent);
  }
  
  private static void applyContextClassLoader(ClassLoader loader)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread())
      {
        Thread.currentThread().setContextClassLoader(loader);
        return;
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    try
    {
      SwingUtilities.invokeAndWait(new ContextLoaderTask(loader));
    }
    catch (Exception e)
    {
      Logging.logError(e);
    }
  }
  
  private static void propagateClassLoader(ClassLoader loader)
  {
    ThreadGroup group = Thread.currentThread().getThreadGroup();
    int i = group.activeCount();
    Thread[] threads;
    int j;
    // activeCount is only an estimate, so five spare slots are added; enumerate also counts
    // threads in subgroups.
    do
    {
      i += 5;
      threads = new Thread[i];
      j = group.enumerate(threads);
    } while (j > threads.length);
    for (int k = 0; k < j; k++)
    {
      Thread thread = threads[k];
      if (thread.getName().startsWith("JTS")) {
        thread.setContextClassLoader(loader);
      }
    }
  }
  
  static File getJarsDir(DownloadManager manager)
  {
    return manager.jarsDir;
  }
  
  static String getDataDir(DownloadManager manager)
  {
    return manager.dataDir;
  }
  
  static URL getUrl(DownloadManager manager)
  {
    return manager.url;
  }
}
