package obtator.trader.common.tag;

/**
 * Messages of the errors that can end a login.
 */
public enum ErrorTag {
    GENERAL_ERROR("Login_failed_general_error"),
    CIPHER_INIT_ERROR("Login_failed_cipher_initialization_error"),
    CIPHER_STATUS_ERROR("Login_failed_cipher_status_error");

    private final Tag m_tag;

    ErrorTag(String key) {
        m_tag = new Tag(key);
    }

    public String getText() {
        return m_tag.getText();
    }
}
