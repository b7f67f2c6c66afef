package obtator.jclient;

/**
 * A key of the on-screen keyboard whose text does not change with shift.
 */
public class StaticCell extends KeyButtonModel {
    private final String m_text;

    public StaticCell(String text) {
        super('\0', '\0');
        m_text = text;
    }

    @Override
    public String getText(boolean shifted) {
        return m_text;
    }
}
