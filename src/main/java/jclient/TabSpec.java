package jclient;

/**
 * Describes a tab that a tool opens in a window of its own: the title it is known by.
 */
public class TabSpec extends WindowDescriptor {
    public TabSpec(String title) {
        super(title);
    }
}
