/*
 * Progress task that does nothing and reports zero total and zero downloaded bytes.
 */
package obtator.download.util;

class NullProgressTask
  implements ProgressTask
{
  public final void run() {}
  
  public final long getTotalSize()
  {
    return 0L;
  }
  
  public final long getDownloadedBytes()
  {
    return 0L;
  }
}
