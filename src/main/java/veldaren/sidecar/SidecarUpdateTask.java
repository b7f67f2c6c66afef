package veldaren.sidecar;

import jclient.DeferredTask;

/**
 * Task that resets the cache of a {@link CachedSidecarLayout} when it runs.
 */
class SidecarUpdateTask extends DeferredTask {

  final CachedSidecarLayout window;

  SidecarUpdateTask(CachedSidecarLayout window) {
    this.window = window;
  }

  @Override
  protected void execute() {
    // The cache is cleared here; nothing else about the layout is changed.
    CachedSidecarLayout.clearCache(window);
  }

}
