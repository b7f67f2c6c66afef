package obtator.belvalio;

/**
 * The layout of records that the ini file keeps in one value.
 */
public class BaseIniFile {
    /**
     * The fields of a Logon/SupportsSSL record, "id,availability,version,lastUsed", by index.
     */
    public enum SupportsSslToken {
        SSL_RECORD_AVAILABILITY(1),
        SSL_RECORD_LAST_CHECKED(2),
        SSL_RECORD_LAST_USED(3);

        public final int index;

        SupportsSslToken(int index) {
            this.index = index;
        }
    }
}
