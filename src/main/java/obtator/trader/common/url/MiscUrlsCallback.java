/*
 * Refreshes UrlRequestState first, then runs the optional callback through
 * ExceptionCauses.runSafely; with a null callback only the refresh happens.
 */
package obtator.trader.common.url;

import obtator.jutils.ExceptionCauses;

final class MiscUrlsCallback implements Runnable
{
   final Runnable callback;
   
   MiscUrlsCallback(Runnable callback)
   {
      super();
      this.callback = callback;
   }
   
   public void run()
   {
      UrlRequestState.refresh();
      
      // user-provided action
      if (callback != null)
      {
         ExceptionCauses.runSafely( callback);
      }
   }
}
