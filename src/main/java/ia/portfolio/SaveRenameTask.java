/*
 * Finishes a deferred save. If the user confirms the save-portfolio dialog, the temp file replaces
 * the main file, the frame is reopened and any new name is applied; if the user declines, the temp
 * file is deleted. After either branch, the frame's save state is reset and the content released.
 */
package ia.portfolio;

import feature.messages.MessageDialogs;

import java.io.File;

import calvarel.ia.VirtualPortfolioIf;

class SaveRenameTask implements Runnable {
    final DeferredSaveTask task;

    SaveRenameTask(DeferredSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The stopped flag is read once. When it is set, the dialog is still shown, but neither
        // file is touched and only the final reset and release run.
        boolean stop = PortfolioManager.stopped;
        File file = PortfolioManager.getPortfolioFile(task.owner, task.content.getFileName());
        File tempFile = PortfolioManager.getPortfolioFile(task.owner, task.content.getTempFileName());
        boolean saveSucceeded = MessageDialogs.SAVE_PORTFOLIO.confirm(task.frame);
        if (!stop) {
            if (saveSucceeded) {
                // The delete comes first because File.renameTo may fail on some platforms when the
                // target already exists.
                file.delete(); // delete contents from previous save (or from the main file)
                tempFile.renameTo(file); // and save these contents into the main file
                PortfolioManager.reopenFrame(task.owner, task.analysisFrame, task.frame);
                // set new name on portfolio
                final String newName = task.content.getNewName();
                if (newName != null) {
                    // The cast relies on the frame's portfolio data being a VirtualPortfolioIf
                    // whenever a new name is set.
                    VirtualPortfolioIf portfolio = (VirtualPortfolioIf) task.frame.getPortfolioData();
                    portfolio.setName(newName);
                }
                if (stop) {
                    tempFile.delete();
                }
            } else {
                tempFile.delete();
            } // Delete the temp file.
        }

        task.frame.resetSaveState();
        task.content.release();
    }
}
