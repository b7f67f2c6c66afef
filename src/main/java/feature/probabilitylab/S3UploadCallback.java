/*
 * Handles the result of uploading an exported image. A successful upload is saved to the session
 * through the exporter. A communication failure, or any other status, shows an error on the status
 * label unless the controller already marks the image as uploaded or signed, and both kinds of
 * failure are logged. Afterwards the export button is re-enabled and the PDF state is cleared,
 * unless the controller is disabled.
 */
package feature.probabilitylab;
import feature.configupload.S3CommunicationDataHolder;
import feature.configupload.UploadResult;

import jalrotor.models.Callback;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class S3UploadCallback implements Callback<UploadResult>
{
    final PictureRequest parent;

    S3UploadCallback(PictureRequest pe)
    {
        parent = pe;
    }

    @Override
    public void execute(UploadResult result)
    {
        // A null result returns early, leaving the export button and PDF state as they were.
        if (result == null)
        {
            ErrorLog.warn("Data is not recieved from S3 service");
            return;
        }
        if (result.getStatus() == S3CommunicationDataHolder.STATUS.UPLOADED_SUCCESSFULLY)
        {
            ProbabilityLabExporter.saveImageToSession(parent.exporter, result);
        } else if (result.getStatus() == S3CommunicationDataHolder.STATUS.COMM_WITH_S3_FAILED)
        {
            if (!ProbLabController.isImageUploaded(parent.controller))
            {
                ErrorLog.error(ProbLabController.getStatusLabel(parent.controller), TimeTagLabels.PDF_UPLOAD_FAILED.text());
            }
            ErrorLog.log("ProbLab: pdf image is not uploaded to amazon: %s, %s",
                    new Object[] { result.getStatus(), result.getMessage() });
        } else
        {
            if (!ProbLabController.isImageSigned(parent.controller))
            {
                ErrorLog.error(ProbLabController.getStatusLabel(parent.controller), TimeTagLabels.PDF_IMAGE_ERROR.text());
            }
            ErrorLog.log("ProbLab: pdf image is created or signed: %s, %s",
                    new Object[] { result.getStatus(), result.getMessage() });
        }
        // This step runs after every non-null status, success or failure.
        if (ProbLabController.isDisabled(parent.controller))
        {
            return;
        }
        ProbLabController.getExportButton(parent.controller).setEnabled(true);
        ProbLabController.getExportButton(parent.controller).getButton().getModel().setRollover(true);
        ProbLabController.setPdfState(parent.controller, false);
    }
}
