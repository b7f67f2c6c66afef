package feature.pb.ui.tile_composition;

/**
 * A row of a composition tile. Its child rows show no border of their own.
 */
public interface TileRow {
}
