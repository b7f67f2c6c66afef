/*
 * Runs a save in two stages. It first executes the model callback against the frame, then queues a
 * SaveRenameTask through ErrorLog.invokeLater. That task reads this object's owner, content, frame
 * and analysis frame fields to finish the save.
 */
package ia.portfolio;

import jalrotor.models.Callback;

import jutils.ErrorLog;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class DeferredSaveTask implements Runnable {
    final PortfolioManager owner;
    final Callback model;
    final AbstractPortfolioFrame frame;
    final IAPortfolioContent content;
    final PortfolioAnalysisFrameIf analysisFrame;

    DeferredSaveTask(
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

    /**
     * The callback runs on the calling thread; only the rename and cleanup step is deferred.
     */
    @Override
    public void run() {
        PortfolioManager.createExecuteTask(model, frame).run();
        ErrorLog.invokeLater(new SaveRenameTask(this));
    }
}
