/*
 * No-op listener, so subclasses override only the callbacks they need.
 */
package obtator.download.util;

public class DownloadListenerAdapter
  implements DownloadListener
{
  public void onProgress(int percent) {}
  
  public void onError(DownloadError error) {}
}
