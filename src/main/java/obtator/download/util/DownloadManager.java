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
import obtator.jutils.Log2;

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
  public DownloadManager(URL paramURL)
  {
    boolean bool = enabled;
    this.files = new ArrayList();
    AppContext localAppContext = ExceptionCauses.getAppContext();
    File localFile;
    if ((!bool) && ((localAppContext instanceof LoginSession)))
    {
      localFile = new File(((LoginSession)localAppContext).getInstallDir(), "jars");
    }
    else
    {
      if (!bool) {
        Log2.logInfo("ObtaTorInfo did not get a valid application context");
      }
      localFile = new File("jars");
    }
    this.jarsDir = localFile;
    this.dataDir = "dat";
    this.url = paramURL;
    if (ExceptionCauses.mode != 0) {
      enabled = !bool;
    }
  }
  
  public void addFile(String paramString, boolean paramBoolean)
  {
    this.classLoader = null;
    this.files.add(new DownloadableFile(this, paramString, paramBoolean));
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
  
  public List<DownloadItem> getFiles()
  {
    Object localObject = this.files;
    if (!enabled) {
      localObject = localObject != null ? new ArrayList(this.files) : new ArrayList();
    }
    return (List<DownloadItem>)localObject;
  }
  
  public List<DownloadItem> getOutdatedFiles()
  {
    return getFilesToDownload(false);
  }
  
  // Collects the files that are missing locally or whose local size differs from the remote size
  public List<DownloadItem> getFilesToDownload(boolean paramBoolean)
  {
    boolean bool = enabled;
    
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = this.files.iterator();
    while (localIterator.hasNext())
    {
      DownloadableFile localDownloadableFile = (DownloadableFile)localIterator.next();
      File localFile = localDownloadableFile.getLocalFile();
      boolean outdated;
      if (bool)
      {
        outdated = localFile.exists();
      }
      else if (!localFile.exists())
      {
        outdated = true;
      }
      else
      {
        long l1 = localDownloadableFile.getRemoteSize();
        long l2 = localFile.length();
        if (paramBoolean)
        {
          localDownloadableFile.refreshRemoteInfo(true);
          l1 = localDownloadableFile.getRemoteSize();
          // an unknown remote size does not count as outdated here
          outdated = (l1 > 0L) && (l1 != l2);
        }
        else
        {
          outdated = l1 != l2;
        }
      }
      if ((!bool) && (outdated)) {
        localArrayList.add(localDownloadableFile);
      }
      if (bool) {
        break;
      }
    }
    return localArrayList;
  }
  
  public void printListing(PrintStream paramPrintStream)
  {
    boolean bool = enabled;
    try
    {
      paramPrintStream.println("Listing of: " + this.jarsDir);
      FileNames.listDirectory(paramPrintStream, this.jarsDir);
      Iterator localIterator = this.files.iterator();
      while (localIterator.hasNext())
      {
        DownloadableFile localDownloadableFile = (DownloadableFile)localIterator.next();
        File localFile = localDownloadableFile.getLocalFile();
        if (bool) {
          return;
        }
        if (!localFile.exists())
        {
          paramPrintStream.println("  Local file " + localFile + " does not exist");
        }
        else
        {
          long l1 = localDownloadableFile.getRemoteSize();
          long l2 = localFile.length();
          if ((l1 > 0L) && (l1 != l2)) {
            paramPrintStream.println("  Local file " + localFile + " exists but has wrong size, local=" + l2 + ", remote=" + l1);
          }
        }
      }
    }
    catch (Throwable localThrowable)
    {
      Log2.logError(localThrowable);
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
  
  public ClassLoader ensureClassLoader()
  {
    if (this.classLoader == null)
    {
      ArrayList localArrayList = new ArrayList();
      Iterator localIterator = this.files.iterator();
      while (localIterator.hasNext())
      {
        DownloadableFile localDownloadableFile = (DownloadableFile)localIterator.next();
        try
        {
          localArrayList.add(localDownloadableFile.getLocalFile().toURI().toURL());
        }
        catch (MalformedURLException localMalformedURLException)
        {
          Log2.logError(localMalformedURLException);
        }
      }
      this.classLoader = buildClassLoader((URL[])localArrayList.toArray(new URL[localArrayList.size()]));
    }
    return this.classLoader;
  }
  
  public static ClassLoader buildClassLoader(URL[] paramArrayOfURL)
  {
    ClassLoader localClassLoader = newUrlClassLoader(paramArrayOfURL);
    applyContextClassLoader(localClassLoader);
    propagateClassLoader(localClassLoader);
    return localClassLoader;
  }
  
  public static void initThread(String paramString)
  {
    Thread.currentThread().setName(paramString);
    try
    {
      URLConnection.setDefaultAllowUserInteraction(false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  private static ClassLoader newUrlClassLoader(URL[] paramArrayOfURL)
  {
    try
    {
      System.setSecurityManager(null);
    }
    catch (Exception localException1)
    {
      Log2.logErrorWithDetails("Unable to set security manager for TWS", localException1);
    }
    ClassLoader localClassLoader = Thread.currentThread().getContextClassLoader();
    try
    {
      if (!LoginEnvironment.useTwsClassLoader()) {
        return new URLClassLoader(paramArrayOfURL, localClassLoader);
      }
    }
    catch (Exception localException2)
    {
      throw localException2;
    }
    return new TwsClassLoader(paramArrayOfURL, localClassLoader);
  }
  
  private static void applyContextClassLoader(ClassLoader paramClassLoader)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread())
      {
        Thread.currentThread().setContextClassLoader(paramClassLoader);
        return;
      }
    }
    catch (Exception localException)
    {
      throw localException;
    }
    try
    {
      SwingUtilities.invokeAndWait(new ContextLoaderTask(paramClassLoader));
    }
    catch (Exception localException)
    {
      Log2.logError(localException);
    }
  }
  
  private static void propagateClassLoader(ClassLoader paramClassLoader)
  {
    ThreadGroup localThreadGroup = Thread.currentThread().getThreadGroup();
    int i = localThreadGroup.activeCount();
    Thread[] arrayOfThread;
    int j;
    do
    {
      i += 5;
      arrayOfThread = new Thread[i];
      j = localThreadGroup.enumerate(arrayOfThread);
    } while (j > arrayOfThread.length);
    for (int k = 0; k < j; k++)
    {
      Thread localThread = arrayOfThread[k];
      if (localThread.getName().startsWith("JTS")) {
        localThread.setContextClassLoader(paramClassLoader);
      }
    }
  }
  
  static File getJarsDir(DownloadManager paramDownloadManager)
  {
    return paramDownloadManager.jarsDir;
  }
  
  static String getDataDir(DownloadManager paramDownloadManager)
  {
    return paramDownloadManager.dataDir;
  }
  
  static URL getUrl(DownloadManager paramDownloadManager)
  {
    return paramDownloadManager.url;
  }
}
