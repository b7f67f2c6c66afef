package feature.common.db;

/**
 * An item of a template database: it has an id in its database and a name that lists show.
 */
public abstract class AbstractTemplate {
    private Integer m_id;
    private String m_name;

    public Integer getId() {
        return m_id;
    }

    public void setId(Integer id) {
        m_id = id;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
