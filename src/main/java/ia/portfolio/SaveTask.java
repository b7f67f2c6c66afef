/*
 * Runs a save callback and then tidies up. The temp portfolio file is deleted if present, the
 * portfolio data is detached from any file, the frame's save state is reset and the content is
 * released. If the data still holds positions afterwards, the analysis frame is flagged as edited.
 */
package ia.portfolio;

import elradex.PortfolioData;

import jalrotor.models.Callback;

import java.io.File;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class SaveTask implements Runnable {
    final PortfolioManager owner;
    final Callback model;
    final AbstractPortfolioFrame frame;
    final IAPortfolioContent content;
    final PortfolioAnalysisFrameIf analysisFrame;

    SaveTask(
            PortfolioManager owner,
            Callback model,
            AbstractPortfolioFrame frame,
            IAPortfolioContent content,
            PortfolioAnalysisFrameIf analysisFrame) {
        this.owner = owner;
        this.model = model;
        this.frame = frame;
        this.content = content;
        this.analysisFrame = analysisFrame;
    }

    @Override
    public void run() {
        // With PortfolioManager.stopped set, the temp file and content are left alone, and the
        // analysis frame is marked edited whatever the position count.
        boolean stop = PortfolioManager.stopped;
        PortfolioManager.createExecuteTask(model, frame).run();
        String portfolioName = content.getTempFileName();
        File file = PortfolioManager.getPortfolioFile(owner, portfolioName);
        if (!stop && PortfolioManager.fileExists(owner, file))
            file.delete();
        PortfolioData data = (PortfolioData) frame.getPortfolioData();
        data.setFile(null);
        frame.resetSaveState();
        if (!stop)
            content.release();
        // Example: data with 3 positions marks the analysis frame edited; an empty portfolio
        // leaves it unmarked.
        if (stop || data.getPositionCount() > 0) // If there's data.
            analysisFrame.markPositionEdited();
    }
}
