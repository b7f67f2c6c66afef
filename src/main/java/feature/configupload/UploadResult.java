package feature.configupload;

/**
 * A file handed to the upload service: how its upload went, and the URL it can be read from.
 */
public interface UploadResult {
    S3CommunicationDataHolder.STATUS getStatus();

    /**
     * The URL of the file on the service at the base URL, in the bucket.
     */
    String buildUrl(String baseUrl, String bucketName, String lastModified);

    /** What the service said about the upload; its status unless told otherwise. */
    default String getMessage() {
        return String.valueOf(getStatus());
    }
}
