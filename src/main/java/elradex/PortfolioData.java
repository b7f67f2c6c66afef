package elradex;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data of an investment analytics portfolio: its positions, and the file that it is kept in;
 * a portfolio that was never saved, or whose file was removed, has none.
 */
public class PortfolioData {
    private final List<PositionSorter> m_positions = new CopyOnWriteArrayList<PositionSorter>();
    private volatile File m_file;

    /** The file that the portfolio is saved in, or null. */
    public File getFile() {
        return m_file;
    }

    public void setFile(File file) {
        m_file = file;
    }

    public void addPosition(PositionSorter position) {
        m_positions.add(position);
    }

    public int getPositionCount() {
        return m_positions.size();
    }
}
