package jfa.profiles;

/**
 * A named allocation profile: a fixed split of orders among accounts.
 */
public class AllocationProfile {
    private final String m_name;
    private final String m_description;

    public AllocationProfile(String name, String description) {
        m_name = name;
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
