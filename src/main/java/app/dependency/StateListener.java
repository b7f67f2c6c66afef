package app.dependency;

/**
 * Told each time the state of a dependency changes.
 */
public interface StateListener {

  void onStateChanged(Dependency dpd);
}
