package feature.error;

import java.io.File;

import jutils.pattern.functor.BiCallback;

/**
* Callback that hands a created report file and its description to the dialog for upload
*/
class FileReportFunctor implements BiCallback<File,String,Void>{

    final ReportProblemDialog dialog;

    FileReportFunctor(ReportProblemDialog dialog){
        this.dialog = dialog;
    }

    /**
     * Hands the file and description to the dialog's panel via uploadReport; the Void result is
     * always null.
     */
    public Void call(File f,String desc){
        dialog.uploadReport(f, desc);

        return null;
    }

}
