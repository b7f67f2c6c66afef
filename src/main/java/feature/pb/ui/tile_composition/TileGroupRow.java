package feature.pb.ui.tile_composition;

/**
 * A group row of a composition tile; it shows its own expand and collapse glyphs.
 */
public interface TileGroupRow extends TileRow {
}
