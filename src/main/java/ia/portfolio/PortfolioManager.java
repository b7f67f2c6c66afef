package ia.portfolio;

import elradex.PortfolioData;
import elradex.PositionSorter;

import java.io.File;

import jalrotor.models.Callback;

import jutils.ErrorLog;

import calvarel.risknav.PortfolioAnalysisFrameIf;

/**
 * Keeps the what-if portfolio files in one folder, saves the portfolio of a frame there, and
 * changes the positions of the portfolio shown.
 */
public class PortfolioManager {

    /**
     * Guard flag of the portfolio actions; stays false.
     */
    public static boolean stopped;

    private static final PortfolioManager INSTANCE =
            new PortfolioManager(new File(new File(System.getProperty("user.home"), "ia"), "portfolios"));

    private final File folder;
    private Object loadedPortfolio;

    PortfolioManager(File folder) {
        this.folder = folder;
    }

    public static PortfolioManager getInstance() {
        return INSTANCE;
    }

    /**
     * Saves the frame's portfolio: the model writes it, then a plain save replaces the file at
     * once, and a renaming save asks the user before it replaces the old file.
     */
    public void save(Callback<AbstractPortfolioFrame> model, AbstractPortfolioFrame frame, IAPortfolioContent content,
            PortfolioAnalysisFrameIf analysisFrame, boolean rename) {
        folder.mkdirs();
        ErrorLog.runLater(rename ? new DeferredSaveTask(this, model, frame, content, analysisFrame)
                : new SaveTask(this, model, frame, content, analysisFrame));
    }

    /** The portfolio whose positions are changed next. */
    public void loadPortfolio(Object portfolio) {
        loadedPortfolio = portfolio;
    }

    /** Adds the position to the frame's portfolio, scaled by the two factors. */
    public void addPosition(PositionSorter position, AbstractPortfolioFrame frame, float xValue, float yValue) {
        PortfolioData data = (PortfolioData) loadedPortfolio;
        new AddPositionAction(this, position, data, position, data, xValue, yValue, frame).run();
    }

    static ExecuteTask createExecuteTask(Callback model, AbstractPortfolioFrame frame) {
        return new ExecuteTask(INSTANCE, model, frame);
    }

    static File getPortfolioFile(PortfolioManager owner, String name) {
        return new File(owner.folder, name);
    }

    static boolean fileExists(PortfolioManager owner, File file) {
        return file.isFile();
    }

    /** Attaches the analysis frame to the frame again after its file was replaced. */
    static void reopenFrame(PortfolioManager owner, PortfolioAnalysisFrameIf analysisFrame, AbstractPortfolioFrame frame) {
        frame.attach(frame.getAnalysis(), analysisFrame);
    }
}
