package feature.configupload;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jalrotor.models.Callback;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * Uploads files to the upload service that the settings name, one at a time off the event
 * thread, and tells the caller how it went.
 */
public final class UploadManager {
    private static final UploadManager s_instance = new UploadManager();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return s_instance;
    }

    /**
     * Sends the file with an HTTP PUT; the callback gets the file with its status, and the URL
     * that the service answered with when the upload is signed.
     */
    public void upload(final S3Upload file, final Callback<UploadResult> callback) {
        AppContext.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                UploadSettings settings = AppContext.getInstance().getFeatures().getUploadSettings();
                String url = settings.getBaseUrl() + "/" + settings.getBucketName() + "/" + file.getType().fileName();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(file.getData());
                    } finally {
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    String signed = file.isSigned() ? connection.getHeaderField("Location") : null;
                    file.setResult(code / 100 == 2 ? S3CommunicationDataHolder.STATUS.UPLOADED_SUCCESSFULLY
                            : S3CommunicationDataHolder.STATUS.COMM_WITH_S3_FAILED, signed);
                } catch (IOException e) {
                    ErrorLog.log(e);
                    file.setResult(S3CommunicationDataHolder.STATUS.COMM_WITH_S3_FAILED, null);
                }
                callback.execute(file);
            }
        });
    }
}
