package obtator.jclient;

/**
 * What the login window knows about the ad for the second-factor device, as Logon/dsaAdInfo keeps
 * it: "shown,secondFactor", two booleans.
 */
public class AdInfo {
    private final boolean m_shown;
    private final boolean m_secondFactor;

    public AdInfo(boolean shown, boolean secondFactor) {
        m_shown = shown;
        m_secondFactor = secondFactor;
    }

    /**
     * Reads "shown,secondFactor"; a missing or short text counts as not shown, no device.
     */
    public static AdInfo parse(String text) {
        if (text == null) {
            return new AdInfo(false, false);
        }
        String[] parts = text.split(",");
        return new AdInfo(Boolean.parseBoolean(parts[0].trim()), parts.length > 1 && Boolean.parseBoolean(parts[1].trim()));
    }

    public boolean isShown() {
        return m_shown;
    }

    public boolean hasSecondFactor() {
        return m_secondFactor;
    }

    @Override
    public String toString() {
        return m_shown + "," + m_secondFactor;
    }
}
