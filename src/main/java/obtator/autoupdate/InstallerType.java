/*
 * Names the ways the application can have been installed and reads the current one from the
 * install4jType system property. Each constant carries the property value that selects it and
 * whether it is an install4j kind. The query methods group the four install4j kinds into
 * standalone, updatable and white-labeled sets.
 */
package obtator.autoupdate;

public enum InstallerType {
    INSTALL4J_STANDALONE("standalone", true),
    INSTALL4J_UPDATABLE("updatable", true),
    INSTALL4J_STANDALONE_WHITE_LABEL("standalone-white-label", true),
    INSTALL4J_UPDATABLE_WHITE_LABEL("updatable-white-label", true),
    LEGACY("legacy", false);

    private final static String INSTALL4J_TYPE_KEY = "install4jType";
    private final String m_value;
    private final boolean m_install4jType;

    private InstallerType(final String value, boolean install4jType) {
        this.m_value = value;
        this.m_install4jType = install4jType;
    }

    public String value() {
        return m_value;
    }

    /**
     * Compares the property with each constant's value in declaration order, case-sensitively. A
     * missing property (null) or an unknown value leaves LEGACY, while "updatable-white-label"
     * gives INSTALL4J_UPDATABLE_WHITE_LABEL.
     */
    public static InstallerType getInstance() {
        InstallerType type = LEGACY;
        String prop = System.getProperty(INSTALL4J_TYPE_KEY);
        for (InstallerType installerType : values()) {
            if (installerType.value().equals(prop)) {
                type = installerType;
                break;
            }
        }
        return type;
    }
    
    public boolean isInstall4jStandalone() {
        // The white-label variant counts as standalone too, so one type can be both standalone and
        // white-labeled.
        return this == INSTALL4J_STANDALONE | this == INSTALL4J_STANDALONE_WHITE_LABEL;
    }

    public boolean isInstall4jUpdatable() {
        return this == INSTALL4J_UPDATABLE | this == INSTALL4J_UPDATABLE_WHITE_LABEL;
    }

    public boolean isInstall4jWhiteLabeled() {
        return this == INSTALL4J_STANDALONE_WHITE_LABEL | this == INSTALL4J_UPDATABLE_WHITE_LABEL;
    }
    
    public boolean isInstall4jType() {
        return m_install4jType;
    }

}
