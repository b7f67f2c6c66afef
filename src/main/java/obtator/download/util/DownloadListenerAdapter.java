package obtator.download.util;

public class DownloadListenerAdapter
  implements DownloadListener
{
  public void onProgress(int paramInt) {}
  
  public void onError(DownloadError paramDownloadError) {}
}
