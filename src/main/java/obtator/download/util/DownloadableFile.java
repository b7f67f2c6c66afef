/*
 * Describes one file of a DownloadManager: its remote URL, resolved from the owner's base URL and
 * relative path, its remote size and modification time, fetched lazily, and a local file name
 * derived from them. The remote info is cached after the first fetch, and the local File is
 * computed once and cached, so the name is fixed by whatever modification time was known at that
 * moment.
 */
package obtator.download.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import obtator.jutils.RemoteFileInfo;
import obtator.jutils.FileNames;
import obtator.jutils.Logging;
import obtator.jutils.UrlUtil;

class DownloadableFile
  implements DownloadItem
{
  private final DownloadManager owner;
  private final String relativePath;
  private final String fileName;
  private long remoteModified;
  private long remoteSize;
  private boolean fetched;
  private File localFile;
  private final boolean useLocalTime;
  
  public String getFileName()
  {
    return this.fileName;
  }
  
  public File getDirectory()
  {
    return DownloadManager.getJarsDir(this.owner);
  }
  
  public String getDataDirName()
  {
    return DownloadManager.getDataDir(this.owner);
  }
  
  public long getRemoteSize()
  {
    refreshRemoteInfo(false);
    return this.remoteSize;
  }
  
  public long getRemoteModified()
  {
    refreshRemoteInfo(false);
    return this.remoteModified;
  }
  
  public DownloadableFile(DownloadManager owner, String relativePath, boolean useLocalTime)
  {
    this.owner = owner;
    this.relativePath = relativePath;
    this.fileName = new File(relativePath).getName();
    // -1 marks the remote size as unknown until fetched.
    this.remoteSize = -1L;
    this.useLocalTime = useLocalTime;
  }
  
  /**
   * Built once: a positive remote modification time is joined to the base name with an underscore,
   * the extension is replaced with the data dir name, and the result is placed in the jars
   * directory.
   */
  public File getLocalFile()
  {
    boolean bypass = DownloadManager.enabled;
    File file = this.localFile;
    // When enabled is true the cached field is returned as it is, possibly null.
    if (!bypass)
    {
      if (this.localFile == null)
      {
        refreshRemoteInfo(false);
        String name = this.fileName;
        String dataDirName = getDataDirName();
        if (this.remoteModified > 0L) {
          name = FileNames.replaceBaseName(name, FileNames.getBaseName(name) + "_" + this.remoteModified);
        }
        if (!bypass)
        {
          if (dataDirName != null) {
            name = FileNames.replaceExtension(name, dataDirName);
          }
        }
        else {
          name = dataDirName;
        }
        this.localFile = new File(getDirectory(), name);
      }
      file = this.localFile;
    }
    return file;
  }
  
  /**
   * Returns null, after logging, when the path cannot be resolved against the base URL.
   */
  public URL getRemoteUrl()
  {
    try
    {
      return UrlUtil.resolve(DownloadManager.getUrl(this.owner), this.relativePath);
    }
    catch (MalformedURLException e)
    {
      Logging.logError(e);
    }
    return null;
  }
  
  // Fetches the remote info unless both values are known; without force it is fetched at most once
  public void refreshRemoteInfo(boolean force)
  {
    boolean bypass = DownloadManager.enabled;
    // When enabled is true this sign alone decides, so a fetch happens only while the modified
    // time is exactly zero.
    int i = this.remoteModified < 0L ? -1 : this.remoteModified == 0L ? 0 : 1;
    if (!bypass)
    {
      if ((i > 0) && (this.remoteSize > 0L)) {
        return;
      }
      i = force ? 0 : this.fetched ? 1 : 0;
    }
    if (i != 0) {
      return;
    }
    // Marked before the fetch, so a fetch that throws is not retried without force.
    this.fetched = true;
    RemoteFileInfo remoteInfo = UrlUtil.fetchInfo(getRemoteUrl());
    
    // With useLocalTime the current clock replaces the remote time, so the time is positive after
    // any fetch and later calls skip refetching once the size is positive too.
    this.remoteModified = (this.useLocalTime ? System.currentTimeMillis() : remoteInfo.getLastModified());
    this.remoteSize = remoteInfo.getSize();
  }
  
  /**
   * Calling this may trigger a remote fetch and fix the local file name.
   */
  public String toString()
  {
    return "LocalFile:" + getLocalFile() + ", RemoteFile:" + getRemoteUrl() + ", Modified:" + getRemoteModified() + ", Size:" + getRemoteSize();
  }
}
