package ia.portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import calvarel.ia.PortfolioAnalysisIf;
import calvarel.risknav.PortfolioAnalysisFrameIf;

import trader.common.SecondaryWindowSlot;
import trader.tab.MultiTabFrame;

/**
 * A frame that shows one portfolio analysis of the risk navigator. It tracks whether the
 * portfolio was edited since it was saved, and asks its controller before it closes.
 */
public abstract class AbstractPortfolioFrame extends MultiTabFrame {
    private final SecondaryWindowSlot slot;
    private final PortfolioController controller;
    private PortfolioAnalysisFrameIf analysisFrame;
    private PortfolioAnalysisIf analysis;
    private boolean edited;

    protected AbstractPortfolioFrame(SecondaryWindowSlot slot, String title) {
        super(title);
        this.slot = slot;
        this.controller = createController();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onClosed();
            }
        });
    }

    protected abstract PortfolioController createController();

    public abstract void saveAsPortfolio();

    /** The label of the frame's title. */
    protected abstract String getTitleLabel();

    public SecondaryWindowSlot getSlot() {
        return slot;
    }

    PortfolioController getCloseHandler() {
        return controller;
    }

    /** Attaches the analysis and its frame; the title follows the portfolio's name. */
    public void attach(PortfolioAnalysisIf newAnalysis, PortfolioAnalysisFrameIf newFrame) {
        analysis = newAnalysis;
        analysisFrame = newFrame;
        setTitle(getTitleLabel() + (newAnalysis != null ? " - " + newAnalysis.getPortfolio().getName() : ""));
    }

    /** Null before an analysis is attached and after clean-up. */
    public PortfolioAnalysisFrameIf getAnalysisFrame() {
        return analysisFrame;
    }

    public PortfolioAnalysisIf getAnalysis() {
        return analysis;
    }

    /** The portfolio shown, or null before an analysis is attached. */
    public Object getPortfolioData() {
        return analysis == null ? null : analysis.getPortfolio();
    }

    boolean isPortfolioEdited() {
        return edited;
    }

    public void markPositionEdited() {
        edited = true;
        if (analysisFrame != null)
            analysisFrame.markPositionEdited();
    }

    /** The portfolio counts as saved again. */
    public void resetSaveState() {
        edited = false;
        if (analysisFrame != null)
            analysisFrame.clearPositionEdited();
    }

    /** The window is closing; subclasses close the portfolio itself. */
    protected void onClosed() {
        controller.setSaving(false);
    }

    /** Forgets the analysis and disposes the frame. */
    protected void cleanUp() {
        analysis = null;
        analysisFrame = null;
        dispose();
    }

    /**
     * Ends the editing of the frame's portfolio and runs the task once it is closed.
     */
    static void closePortfolio(PortfolioAnalysisFrameIf frame, String portfolioName, Runnable task) {
        frame.clearPositionEdited();
        task.run();
    }
}
