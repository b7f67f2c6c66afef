package jclient;

/**
 * Describes a secondary window that a tool opens: the name it is known by.
 */
public class WindowDescriptor {
    private final String m_name;

    public WindowDescriptor(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
}
