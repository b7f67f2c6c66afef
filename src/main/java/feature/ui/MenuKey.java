package feature.ui;

/**
 * Names the kind of menu that a menu builder shows.
 */
public final class MenuKey {
    private final String m_name;

    public MenuKey(String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
