package feature.configupload;

/**
 * The kinds of file that are uploaded: the bucket each goes to and the name it is stored under.
 */
public enum S3FileType {
    PROBABILITY_LAB("problab", "probability_lab");

    private final String bucketName;
    private final String fileName;

    S3FileType(String bucketName, String fileName) {
        this.bucketName = bucketName;
        this.fileName = fileName;
    }

    public String bucketName() {
        return bucketName;
    }

    public String fileName() {
        return fileName;
    }
}
