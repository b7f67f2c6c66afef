/*
 * Builds the request path for the probability lab image upload, which always reports itself as
 * signed. When a signed URL is present, the path is the part of that URL from the bucket name on,
 * with a leading slash. Otherwise the path is built from the bucket name and the lab file name
 * with a png extension.
 */
package feature.probabilitylab;

import feature.configupload.S3FileType;
import feature.configupload.S3Upload;

import jutils.Strings;
import jutils.Utils;

final class ProbabilityLabFile extends S3Upload {

    ProbabilityLabFile(S3FileType type, Object id, byte[] imageData) {
        super(type, id, imageData);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    protected String buildUrl(String fileName, String lastModified) {

        if (ProbLabController.flag
                || !Utils.isEmpty(getSignedUrl())) {
            return signedPath();
        }

        return bucketUrl();
    }

    private String bucketUrl() {
        return Strings.concat(new String[]{
                "/",
                this.getType().bucketName(),
                "/",
                S3FileType.PROBABILITY_LAB.fileName(),
                ".",
                "png"
        });
    }

    private String signedPath() {
        String result = "";

        if (!ProbLabController.flag
                && Utils.isNotEmpty(getSignedUrl())) {
            // The bucket name must appear after the start of the signed URL; for example
            // "x/bucket/img" gives "/bucket/img". A match at index 0, or no match, is logged and
            // yields the empty string.
            if (getSignedUrl().indexOf(this.getType().bucketName()) > 0) {
                result = Strings.concat(
                        new String[]{"/",
                                getSignedUrl().substring(getSignedUrl().indexOf(this.getType().bucketName()))});
                return result;
            }
        }

        Utils.log(
                "ProbLab: invalid signed string " + getSignedUrl());

        return result;
    }
}
