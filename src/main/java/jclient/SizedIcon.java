package jclient;

/**
 * An empty icon of a fixed size, shared by the rows that need the same room for an icon.
 */
public class SizedIcon extends BlankIcon {
    public SizedIcon(int width, int height) {
        super(width, height);
    }
}
