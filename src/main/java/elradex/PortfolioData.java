package elradex;

import java.io.File;

/**
 * The data of an investment analytics portfolio that is kept in a file; a portfolio that was
 * never saved, or whose file was removed, has none.
 */
public class PortfolioData {
    private volatile File m_file;

    /** The file that the portfolio is saved in, or null. */
    public File getFile() {
        return m_file;
    }

    public void setFile(File file) {
        m_file = file;
    }
}
