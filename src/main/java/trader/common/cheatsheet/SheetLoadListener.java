package trader.common.cheatsheet;

/**
 * Hears when the image of a cheat sheet has loaded, or why it could not.
 */
public interface SheetLoadListener {

  void onLoaded();

  void onLoadFailed(String errorMsg);
}
