package feature.configupload;

/**
 * A file to upload: its kind, its id, its bytes and, once the service answered, its status and
 * the signed URL that it can be read from.
 */
public abstract class S3Upload implements UploadResult {
    private final S3FileType type;
    private final Object id;
    private final byte[] data;
    private volatile S3CommunicationDataHolder.STATUS status = S3CommunicationDataHolder.STATUS.NOT_SENT;
    private volatile String signedUrl;

    protected S3Upload(S3FileType type, Object id, byte[] data) {
        this.type = type;
        this.id = id;
        this.data = data;
    }

    /**
     * Whether the service answers with a signed URL to read the file from.
     */
    public abstract boolean isSigned();

    /**
     * The path of the file on the service, after the base URL.
     */
    protected abstract String buildUrl(String fileName, String lastModified);

    public S3FileType getType() {
        return type;
    }

    public Object getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    @Override
    public S3CommunicationDataHolder.STATUS getStatus() {
        return status;
    }

    void setResult(S3CommunicationDataHolder.STATUS status, String signedUrl) {
        this.status = status;
        this.signedUrl = signedUrl;
    }

    @Override
    public String buildUrl(String baseUrl, String bucketName, String lastModified) {
        return baseUrl + buildUrl(type.fileName(), lastModified);
    }
}
