package feature.pb.ui.tile_events;

/**
 * A load of the units that a tile shows.
 */
public interface UnitsDataLoadEvent {
  /**
   * Whose units were loaded.
   */
  enum Type {
    PARTITION,
    BENCHMARK,
    STRATEGY
  }
}
