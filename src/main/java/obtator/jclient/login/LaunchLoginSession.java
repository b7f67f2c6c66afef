package obtator.jclient.login;

import java.util.HashMap;
import java.util.Map;

import obtator.jclient.AdInfo;
import obtator.jclient.context.AppContext;
import obtator.jconnection.ServerInfo;

/**
 * The session of one launch, as JtsLauncher builds it from the ini file and the command line:
 * the debug and mode flags, the properties given to the program and the server to log on to.
 */
public class LaunchLoginSession extends DefaultLoginSession implements AppContext {
    private final Map<String, String> m_properties = new HashMap<String, String>();
    private String m_jtsDir;
    private ServerInfo m_connection;
    private Boolean m_dsaStatus;
    private boolean m_debug;
    private boolean m_internal;
    private boolean m_admode;
    private boolean m_useCMPositionTracking;
    private boolean m_internalAck;
    private boolean m_positionLogging;
    private boolean m_beta;
    private boolean m_qa;
    private boolean m_uiBinding;
    private boolean m_onDemandSsl;
    private boolean m_serviceDebug;
    private boolean m_deepDataDebug;
    private boolean m_histogramDebug;
    private boolean m_hmdsDebug;
    private boolean m_outOfBandDebug;
    private boolean m_delayedDirectRoute;
    private String m_ns;
    private String m_mode;
    private int m_steps;
    private String m_sessionOptions;
    private String m_extraOptions;
    private AdInfo m_adInfo;

    public LoginConfig getLogonConfig() {
        return getConfig();
    }

    @Override
    public ServerInfo getServerInfo() {
        return m_connection != null ? m_connection : super.getServerInfo();
    }

    /**
     * The server that the login window connects to first.
     */
    public void setConnection(ServerInfo connection) {
        m_connection = connection;
    }

    @Override
    public String getInstallDir() {
        return m_jtsDir != null ? m_jtsDir : super.getInstallDir();
    }

    public void setJtsDir(String jtsDir) {
        m_jtsDir = jtsDir;
    }

    public void setDsaStatus(Boolean dsaStatus) {
        m_dsaStatus = dsaStatus;
    }

    public void setDebug(boolean debug) {
        m_debug = debug;
    }

    public void setInternal(boolean internal) {
        m_internal = internal;
        setInternalUser(internal);
    }

    public void setAdmode(boolean admode) {
        m_admode = admode;
    }

    public void setUseCMPositionTracking(boolean use) {
        m_useCMPositionTracking = use;
    }

    public void setInternalAck(boolean internalAck) {
        m_internalAck = internalAck;
    }

    public void setPositionLogging(boolean positionLogging) {
        m_positionLogging = positionLogging;
    }

    public void setBeta(boolean beta) {
        m_beta = beta;
    }

    public void setNs(String ns) {
        m_ns = ns;
    }

    public void setQa(boolean qa) {
        m_qa = qa;
    }

    public void setMode(String mode) {
        m_mode = mode;
    }

    public void setUiBinding(boolean uiBinding) {
        m_uiBinding = uiBinding;
    }

    public void setOnDemandSsl(boolean onDemandSsl) {
        m_onDemandSsl = onDemandSsl;
    }

    /**
     * A property of the launch; it is also the session's setting of that name.
     */
    public void setProperty(String key, String value) {
        m_properties.put(key, value);
        putSetting(key, value);
    }

    public Map<String, String> getPropertyMap() {
        return new HashMap<String, String>(m_properties);
    }

    public void setSteps(int steps) {
        m_steps = steps;
    }

    public void setServiceDebug(boolean serviceDebug) {
        m_serviceDebug = serviceDebug;
    }

    public void setDeepDataDebug(boolean deepDataDebug) {
        m_deepDataDebug = deepDataDebug;
    }

    public void setHistogramDebug(boolean histogramDebug) {
        m_histogramDebug = histogramDebug;
    }

    public void setHmdsDebug(boolean hmdsDebug) {
        m_hmdsDebug = hmdsDebug;
    }

    public void setOutOfBandDebug(boolean outOfBandDebug) {
        m_outOfBandDebug = outOfBandDebug;
    }

    public void setDelayedDirectRoute(boolean delayedDirectRoute) {
        m_delayedDirectRoute = delayedDirectRoute;
    }

    public void setSessionOptions(String sessionOptions) {
        m_sessionOptions = sessionOptions;
    }

    public void setExtraOptions(String extraOptions) {
        m_extraOptions = extraOptions;
    }

    public void setAdInfo(AdInfo adInfo) {
        m_adInfo = adInfo;
    }
}
