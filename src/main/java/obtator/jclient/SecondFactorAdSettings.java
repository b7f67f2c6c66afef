package obtator.jclient;

/**
 * Whether the login window shows the ad for the second-factor device: once, and only to users
 * without a device.
 */
public class SecondFactorAdSettings implements DsaAdInfoHolder {
    private AdInfo m_info;
    private boolean m_changed;

    public SecondFactorAdSettings(AdInfo info) {
        m_info = info != null ? info : new AdInfo(false, false);
    }

    public boolean isAdEnabled() {
        return !m_info.isShown();
    }

    public boolean hasSecondFactor() {
        return m_info.hasSecondFactor();
    }

    public void markAdShown() {
        m_info = new AdInfo(true, m_info.hasSecondFactor());
        m_changed = true;
    }

    @Override
    public String getDsaAdInfo() {
        return m_info.toString();
    }

    @Override
    public void setDsaAdInfoChanged(boolean changed) {
        m_changed = changed;
    }
}
