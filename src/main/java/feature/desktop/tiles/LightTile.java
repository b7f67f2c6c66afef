package feature.desktop.tiles;

/**
 * A tile built from its saved content.
 */
public abstract class LightTile extends TileModel {

    private final LightTileContent content;

    protected LightTile(LightTileContent content) {
        this.content = content;
    }

    public LightTileContent getContent() {
        return content;
    }

    /** The content that controls the tile: its own. */
    public LightTileContent getControlContent() {
        return content;
    }
}
