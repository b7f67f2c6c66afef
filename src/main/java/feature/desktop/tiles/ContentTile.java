package feature.desktop.tiles;

/**
 * The tile of a content that makes no tile of its own.
 */
public class ContentTile extends LightTile {

    public ContentTile(LightTileContent content) {
        super(content);
    }
}
