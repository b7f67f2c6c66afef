/*
 * Completion callback that logs the exception it receives, if there is one, and then asks its
 * ReportSender to send the stored file and name lists. A failure therefore still leads to a send.
 */
package feature.error;

import java.util.List;

import jutils.ErrorLog;
import jutils.pattern.functor.Callback;

/**
* Logs a reported error, if any, and then sends the given files.
*/
class ReportCallbackFunctor implements Callback<Exception,Void>{
    final ReportSender owner;

    final List files;
    final List names;
    
    ReportCallbackFunctor(ReportSender owner,List files,List names){
        this.owner = owner;
        this.files = files;
        this.names = names;
    }
    
    public Void call(Exception error){
        // In debug mode nothing is logged and nothing is sent.
        if (ReportProblemDialog.debugMode)
            return null;
        
        if(error != null)
            ErrorLog.log(error);
        
        owner.send(files, names);
        
        return null;
    }

}
