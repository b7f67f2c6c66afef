/*
 * Runnable that preloads all cheat sheet items when run.
 */
package trader.common.cheatsheet;

final class SpecPreloadTask implements Runnable {
  
  SpecPreloadTask() {
    super();
  }


  @Override
  public void run() {
    CheatSheetItem.preloadAll();
  }
  
  
}
