package feature.configupload;

/**
 * What happened to a file sent to the upload service.
 */
public final class S3CommunicationDataHolder {
    private S3CommunicationDataHolder() {
    }

    public enum STATUS {
        NOT_SENT, UPLOADED_SUCCESSFULLY, COMM_WITH_S3_FAILED
    }
}
