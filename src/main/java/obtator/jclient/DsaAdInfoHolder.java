package obtator.jclient;

/**
 * The holder of the second-factor ad info that is saved to the ini file.
 */
public interface DsaAdInfoHolder {
    String getDsaAdInfo();

    void setDsaAdInfoChanged(boolean changed);
}
