package feature.pb.ui.sidecar;

/**
 * The renderers that a row binding of the strategy rules may be given. The rows draw themselves
 * from their binding, so callers pass none and no instance is made.
 */
final class RendererList {
   private RendererList() {
   }
}
