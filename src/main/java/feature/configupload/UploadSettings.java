package feature.configupload;

/**
 * Where files are uploaded: the base URL of the upload service and the bucket on it.
 */
public class UploadSettings {
    private final String baseUrl;
    private final String bucketName;

    public UploadSettings(String baseUrl, String bucketName) {
        this.baseUrl = baseUrl;
        this.bucketName = bucketName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBucketName() {
        return bucketName;
    }
}
