/*
 * Runnable that shows the problem report handler with the dialog's parent and its content.
 */
package jclient.login;

class ReportDialogTask implements Runnable 
{
	@Override
	public void run() { ProblemReportDialog.getHandler().show( dialog.getParent(), ProblemReportDialog.getContent( dialog)); }
	ReportDialogTask(ProblemReportDialog dialog_) { dialog = dialog_; }
	final ProblemReportDialog dialog;
}
