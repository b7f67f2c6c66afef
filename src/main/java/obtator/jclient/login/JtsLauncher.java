/*
 * Bootstraps the client at startup. launch sets up language, locale and environment support, turns
 * the command-line arguments into a Properties set, takes the working directory from the first
 * host entry, loads the settings file and copies its Communication, Logon, UI and Pacing values
 * onto a shared login session. It then stores the session, settings and properties in a static
 * LaunchContext. Most later steps run only while FlowControl.counter read 0 on entry; otherwise
 * launch exits the process. The class also keeps a per-machine id in a read-only file (hidden on
 * Windows), one lazily opened socket connection, and a helper that defers work until the install
 * directory exists.
 */
package obtator.jclient.login;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Properties;
import java.util.Random;

import obtator.autoupdate.InstallerType;
import obtator.feature.configure.language.LanguageSupport;
import obtator.i18n.LocaleSupport;
import obtator.i18n.Messages;
import obtator.jclient.AdInfo;
import obtator.belvalio.JtsSettings;
import obtator.belvalio.SettingEntry;
import obtator.belvalio.SettingsStore;
import obtator.jutils.ArgParser;
import obtator.jutils.CommonUtils;
import obtator.jutils.Dialogs;
import obtator.jutils.Environment;
import obtator.jutils.FileUtils;
import obtator.jutils.Log;
import obtator.jutils.LogNames;
import obtator.teltelio.AuthConfig;
import obtator.trader.common.url.UrlHandler;

public class JtsLauncher {
  private static final String fileSeparator = System.getProperty("file.separator");
  private static final String userHome = System.getProperty("user.home");
  private static final String hwdDir = System.getProperty("hwd_prop");
  private static final String hwidName = "hwid";
  private static final String pacingSection = "Pacing";
  /**
   * Only written through setInitialized and read through isInitialized; nothing else in this class
   * uses it.
   */
  private static boolean initialized = false;
  private static final String deepDataDebugKey = "DeepDataDebug";
  private static final String histogramDebugKey = "HistogramDebug";
  private static final String hmdsDebugKey = "HmdsDebug";
  private static final String outOfBandDebugKey = "OutOfBandDebug";
  private static final String msgsPerSliceKey = "MsgsPerSlice";
  private static final String timeSliceKey = "TimeSlice";
  private static final String delayedDirectRouteKey = "delayedDirectRoute";
  /**
   * Assigned only by launch on the counter-0 path; getContext returns null until then.
   */
  private static LaunchContext context = null;
  private static final JtsLauncher instance = new JtsLauncher();
  private final AuthConfig authConfig = new AuthConfig();
  /**
   * Created at most once by openConnection; getConnection returns null before that call.
   */
  private static SocketConnection connection = null;
  /**
   * On Windows the id file is hwid directly in the user home. Elsewhere it is .hwid in the
   * directory named by the hwd_prop system property when that is non-empty, and otherwise in the
   * user home.
   */
  private static final String hwidFilePath = CommonUtils.isWindows() ? userHome + fileSeparator + hwidName
      : (CommonUtils.isNotEmpty(hwdDir) ? hwdDir + fileSeparator + "." + hwidName
          : userHome + fileSeparator + "." + hwidName);
  /**
   * Fallback id, used when the id file cannot be created or read, or when it holds an empty id.
   */
  private static final String defaultTwsId = "499602D2";
  /**
   * padTwsId left-pads ids shorter than this with zeros.
   */
  protected static final int minTwsIdLength = 8;

  public static JtsLauncher getInstance() {
    return instance;
  }

  /**
   * The settings of the login exchange that all connections of this launch share.
   */
  public AuthConfig getAuthConfig() {
    return authConfig;
  }

  public static LaunchContext getContext() {
    return context;
  }

  public static void setInitialized(boolean isInitialized) {
    initialized = isInitialized;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * Install directory for a namespace: the base dir plus the namespace as a path segment, always
   * ending in the file separator.
   */
  public static String getJtsPath(String ns) {
    return JtsSettings.getBaseDir() + CommonUtils.toPathSegment(ns)
        + fileSeparator;
  }

  public static void runWhenInstalled(String ns, Runnable runnable) {
    // Work is deferred only when no installer is set and the namespace's install directory does
    // not exist yet; otherwise the runnable runs at once on the calling thread.
    if (JtsSettings.current().getInstaller() == null && !FileUtils.exists(getJtsPath(ns))) {
      UrlHandler.runDeferred(runnable);
      if (FlowControl.counter == 0)
        return;
    }
    runnable.run();
  }

  /**
   * Returns the static context built below. When the counter was non-zero on entry, this method
   * never returns, because it exits the process further down.
   */
  public static LaunchContext launch(String args[]) {
    // Read once, so every gated step below sees the same value even though the counter is changed
    // at the end.
    int flow = FlowControl.counter;

    // Done before any Messages lookup below.
    LanguageSupport.load();
    LocaleSupport.initialize();
    Environment.setup();

    // Created first so the communication and logon settings below have a session to fill.
    LaunchLoginSession session = createSession();
    LoginHelper.setThreadName("JTS-Main");

    // store all parameter
    Properties props = ArgParser.parse(args, "param");
    // param1 holds the host list. Only the first host's directory is used, as the working
    // directory, so an empty array would throw here.
    ServerHost hosts[] = LoginHelper.parseHosts(props
        .getProperty("param1"));
    // Sets the working directory and opens the launcher log before the settings file is read.
    initJtsDir(session, hosts[0].getDirectory());

    // cache application settings
    SettingsStore settings = createSettings();
    // loadFile's result is carried on as newSettings and decides below whether an invalid logon
    // config is fatal.
    boolean newSettings = settings.loadFile(SettingsStore
        .getSettingsFile());

    // The communication flags go onto the session before prepareSettings runs and before the
    // connection is built from that session.
    applyCommunicationSettings(session, settings, props);
    LoginHelper.prepareSettings(session, settings, newSettings);

    session.setConnection(LoginHelper.createConnection(session, props, settings));

    // get dsa status
    Boolean dsaStatus = SettingsStore.getDsaStatus(session.getLogonConfig());

    // The context is published only here, after the connection has been placed on the session.
    if (flow == 0) {
      if(dsaStatus!=null) session.setDsaStatus(dsaStatus);
      context = new LaunchContext(session, settings, props);
      LoginHelper.initContext(session, newSettings, settings, props);
    }

    if (flow == 0) {
      // When loadFile returned false and the logon config is invalid, the user sees a message and
      // the process exits with status 0.
      if (!newSettings && !session.getLogonConfig().isValid()) {
        Dialogs.showMessage(null, Messages.get("LoginFrame_Inf_3"), 1,
            Messages.get("Settings_Error"), true);
        System.exit(0);
      }
      applyLogonSettings(session, props, settings);

      // setup environment
      LoginHelper.setupEnvironment(session, hosts, settings);
      logJnlpParameters();
    }

    // sanity check
    InstallerType installerType = InstallerType.getInstance();
    // validTypeCheck first holds the installer-type result, which is used only for the log line,
    // and is then overwritten with whether the message resources loaded. On the non-zero path the
    // installer result alone picks exit code 1 or 0.
    boolean validTypeCheck = installerType
        .isInstall4jType();
    if (flow == 0) {
      if (validTypeCheck)
        Log.info("TWS installer type: " + installerType.value());
      validTypeCheck = Messages.isLoaded();
    }

    if (flow == 0) {
      if (!validTypeCheck) {
        Log.error("Error loading language resource file");
        System.exit(0);
      }

      // finish runs only when getDsaStatus returned null.
      if (dsaStatus == null)
        UrlHandler.finish();
    } else
      System.exit(validTypeCheck ? 1 : 0);

    LaunchContext result = context;
    // When CommonUtils.flowCounter is non-zero, FlowControl.counter becomes the entry value plus
    // one (0 becomes 1), so later gated methods see a non-zero counter.
    if (CommonUtils.flowCounter != 0) {
      flow++;
      FlowControl.counter = flow;
    }
    return result;
  }

  public static SocketConnection getConnection() {
    // It only warns here and still returns null when openConnection has not run.
    if (FlowControl.counter == 0)
      if (connection == null)
        Log.warn("you must first open socket via Connection.java");
    return connection;
  }

  /**
   * Registers the new session with CommonUtils and JtsSettings before returning it, so code
   * reaching the session through either of them gets the same object as launch.
   */
  private static LaunchLoginSession createSession() {
    LaunchLoginSession session = new LaunchLoginSession();
    CommonUtils.register(session);
    JtsSettings.setSession(session);
    return session;
  }

  /**
   * Only points the store at the settings file; launch loads the file afterwards.
   */
  private static SettingsStore createSettings() {
    String file = SettingsStore.getSettingsFile();
    SettingsStore settings = new SettingsStore();
    settings.setFile(file);
    return settings;
  }

  /**
   * The method is synchronized and checks for null, so concurrent calls create at most one
   * connection, and any later address is ignored.
   */
  public static synchronized void openConnection(InetAddress inetAddress) {
    if (FlowControl.counter == 0)
      if (connection == null)
        connection = new SocketConnection(inetAddress);
  }

  private static void initJtsDir(LoginSession session, String dir) {
    LoginHelper.setJtsDir(session, dir);

    // setup log file
    setupLogFiles(dir);

    // Logged after setupLogFiles has pointed Log at the launcher log.
    Log.info("Jts dir is " + dir);
  }

  private static void applyCommunicationSettings(LaunchLoginSession session, SettingsStore settings,
      Properties props) {
    // Each flag below reads its section and key with false as the default. Debug, beta and qa can
    // also be switched on by a command-line flag while the counter is 0, but a flag can never turn
    // a true setting off. Debug is checked as the lowercase flag debug.
    boolean isDebug = false;
    isDebug = settings.getBoolean("Communication", "Debug",
        isDebug);
    if (FlowControl.counter == 0)
      if (!isDebug)
        isDebug = LoginHelper.hasFlag(props,
            "Debug".toLowerCase())
            ? true
            : false;
    session.setDebug(isDebug);

    boolean isInternalServer = false;
    isInternalServer = settings.getBoolean("Communication",
        "Internal", isInternalServer);
    session.setInternal(isInternalServer);

    boolean isAdmode = false;
    isAdmode = settings.getBoolean("Communication", "Admode",
        isAdmode);
    session.setAdmode(isAdmode);

    boolean isUseCMPositionTracking = false;
    isUseCMPositionTracking = settings.getBoolean("Communication",
        "useCMPositionTracking",
        isUseCMPositionTracking);
    session.setUseCMPositionTracking(isUseCMPositionTracking);

    boolean isInternalAck = false;
    isInternalAck = settings.getBoolean("Logon", "internalAck",
        isInternalAck);
    session.setInternalAck(isInternalAck);

    boolean isPositionLogging = false;
    isPositionLogging = settings.getBoolean("Communication",
        "enablePositionLogging", isPositionLogging);
    session.setPositionLogging(isPositionLogging);

    boolean isBeta = false;
    isBeta = settings.getBoolean("Logon", "beta", isBeta);
    if (FlowControl.counter == 0)
      if (!isBeta)
        isBeta = LoginHelper.hasFlag(props, "beta")
            ? true
            : false;
    session.setBeta(isBeta);

    // ns and mode come from the command line only and are null when absent.
    session.setNs(props.getProperty("ns"));
    boolean isQA = false;
    isQA = settings.getBoolean("Logon", "qa", isQA);
    if (FlowControl.counter == 0)
      if (!isQA)
        isQA = LoginHelper.hasFlag(props, "qa")
            ? true
            : false;
    session.setQa(isQA);
    session.setMode(props.getProperty("mode"));

    boolean isUiBinding = false;
    isUiBinding = settings.getBoolean("Communication",
        "uibinding", isUiBinding);
    session.setUiBinding(isUiBinding);

    boolean isSslOnDemand = false;
    isSslOnDemand = settings.getBoolean("Communication",
        "OnDemandSSL", isSslOnDemand);
    session.setOnDemandSsl(isSslOnDemand);

    // For these keys a non-empty command-line value wins. Otherwise the UI or Communication
    // setting is used, with an empty string as its default.
    session.setProperty("uiLockCheckDelay",
        getPropertyOrDefault(props, "uiLockCheckDelay", new SettingEntry(
            settings, "UI", "uiLockCheckDelay", "")));
    session.setProperty("uiLockStartGrace",
        getPropertyOrDefault(props, "uiLockStartGrace", new SettingEntry(
            settings, "UI", "uiLockStartGrace", "")));
    session.setProperty("uiLockWindowGrace",
        getPropertyOrDefault(props, "uiLockWindowGrace", new SettingEntry(
            settings, "UI", "uiLockWindowGrace", "")));
    session.setProperty("uiKeepAliveTimeout",
        getPropertyOrDefault(props, "uiKeepAliveTimeout", new SettingEntry(
            settings, "UI", "uiKeepAliveTimeout", "")));
    session.setProperty("disableSSLCustomTrustManager", getPropertyOrDefault(props,
        "disableSSLCustomTrustManager", new SettingEntry(settings,
            "Communication", "disableSSLCustomTrustManager", "")));
    session.setProperty("debugCloud", getPropertyOrDefault(props, "debugCloud",
        new SettingEntry(settings, "Communication", "debugCloud", "")));

    boolean paperSubscriptionManagement = false;
    paperSubscriptionManagement = settings.getBoolean("UI",
        "paperSubscriptionManagement", paperSubscriptionManagement);
    // Stored as the string true or false to fit the string property map.
    session.setProperty("paperSubscriptionManagement", Boolean.toString(paperSubscriptionManagement));

    SettingsStore.setOverridesEnabled(true);
    SettingsStore.setOverrides(props);

    // Runs last, so the map it receives holds every property set above.
    settings.applyProperties(session.getPropertyMap());
  }

  /**
   * Called only on the counter-0 path of launch, after the context exists.
   */
  private static void applyLogonSettings(LaunchLoginSession session, Properties props,
      SettingsStore settings) {
    session.getLogonConfig().setServer(
        LoginHelper.resolveLogonServer(props, settings));
    session.getLogonConfig()
        .setUseSsl(settings.getFlag("Logon", "UseSSL"));
    // When their keys are missing, Steps defaults to 60 and both pacing values default to 0.
    session.setSteps(settings.getInt("Logon", "Steps",
        60));
    boolean isServiceDebug = settings.getFlag("Communication",
        "ServiceDebug");
    // Same rule as Debug: the lowercase flag servicedebug can only turn this setting on, never
    // off.
    if (FlowControl.counter == 0)
      if (!isServiceDebug)
        isServiceDebug = LoginHelper.hasFlag(props,
            "ServiceDebug".toLowerCase())
            ? true
            : false;
    session.setServiceDebug(isServiceDebug);
    session.setDeepDataDebug(settings.getFlag("Communication",
        deepDataDebugKey));
    session.setHistogramDebug(settings.getFlag("Communication",
        histogramDebugKey));
    session.setHmdsDebug(settings.getFlag("Communication",
        hmdsDebugKey));
    session.setOutOfBandDebug(settings.getFlag("Communication",
        outOfBandDebugKey));
    session.setDelayedDirectRoute(settings.getFlag("Communication",
        delayedDirectRouteKey));
    session.getLogonConfig()
        .setTimeSlice(settings.getInt(pacingSection, timeSliceKey, 0));
    session.getLogonConfig().setMsgsPerSlice(
        settings.getInt(pacingSection, msgsPerSliceKey, 0));

    session.setSessionOptions(settings.getSessionOptions());
    session.setExtraOptions(settings.getExtraOptions());

    // set ad info
    session.setAdInfo(AdInfo.parse(settings
        .getString("Logon", "dsaAdInfo")));
  }

  /**
   * With no id file yet, creates one holding a random hex id seeded from the clock and returns
   * that id. Otherwise returns the file contents, left-padded to 8 characters. While the counter
   * is non-zero it returns the default id without touching the file.
   */
  public static String getTwsId() {
    String id = defaultTwsId;
    try {
      File file = new File(hwidFilePath);
      boolean fileExists = file.exists();
      if (FlowControl.counter == 0) {
        if (!fileExists) {
          file.createNewFile();
          // toHexString of a negative int is already 8 digits (-1 gives ffffffff), so padding only
          // changes small positive values: 255 gives ff, which becomes 000000ff.
          id = padTwsId(Integer.toHexString(new Random(System
              .currentTimeMillis()).nextInt()));
          saveTwsId(id, file);
          // Returns the freshly written id directly, without reading the file back.
          if (FlowControl.counter == 0)
            return id;
        }
        id = CommonUtils.readFile(hwidFilePath);
        // A stored id longer than 8 characters is returned unchanged.
        if (id.length() < minTwsIdLength)
          id = padTwsId(id);
      }
    } catch (Exception e) {
      // if hwid cannot be obtained, use the default.
      Log.exception("Err: can't create tws id file ["
          + hwidFilePath + "]", e);
      // Any failure yields the default id instead of an exception.
      id = defaultTwsId;
    }
    return id;
  }

  /**
   * Writes to hwidFilePath using the platform default charset; the File argument is used only to
   * mark the written file read-only.
   */
  public static void saveTwsId(String id, File file) throws FileNotFoundException,
      IOException {
    FileOutputStream fos = new FileOutputStream(hwidFilePath);
    fos.write(id.getBytes());
    fos.close();
    file.setReadOnly();
    if (CommonUtils.isWindows()) {
      // On Windows the attrib command also marks the file hidden; the started process is not
      // waited for.
      Runtime.getRuntime().exec(
          new String[] { "attrib", "+H", hwidFilePath });
    }

  }

  // pad with 0's on the left hand side
  protected static String padTwsId(String id) {
    // An empty id becomes the default. Shorter ids gain leading zeros, so abc becomes 00000abc (8
    // minus 3 gives 5 zeros).
    String result = id;
    if (FlowControl.counter == 0)
      if (CommonUtils.isEmpty(result))
        result = defaultTwsId;
    if (FlowControl.counter == 0) {
      if (result.length() < minTwsIdLength) {
        int diff = minTwsIdLength - result.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < diff; i++)
          sb.append("0");
        sb.append(result);
        result = sb.toString();
      }
    }
    return result;
  }

  private static void logJnlpParameters() {
    String gendate = System.getProperty("jnlp.gendate");
    // Logs jnlp.gendate when it is set, a missing-parameter note under Web Start, and nothing
    // otherwise.
    if (FlowControl.counter == 0)
      if (gendate != null)
        gendate = "JNLP parameters: " + gendate;
      else if (LaunchMode
          .isWebStart())
        gendate = "JNLP parameters are missing for property: jnlp.gendate";
    if (gendate != null)
      Log.info(gendate);
  }

  private static String getPropertyOrDefault(Properties props, String globalKey,
      SettingEntry entry) {
    // A non-empty command-line value wins over the setting entry; while the counter is 0, a null
    // entry yields null.
    String prop = props.getProperty(globalKey);
    if (CommonUtils.isEmpty(prop)) {
      if (FlowControl.counter == 0 && entry == null)
        return null;
      prop = entry.getValue();
    }
    return prop;
  }

  /**
   * Deletes log.txt and oldlog.txt in the working directory, then opens launcher.<suffix>.txt
   * there and makes it Log's file whether or not opening succeeded. The outcome is reported only
   * through logStartup.
   */
  private static void setupLogFiles(final String jtsDir) {
    String logPath = CommonUtils.joinPath(jtsDir, "log.txt");
    FileUtils.delete(logPath);

    logPath = CommonUtils.joinPath(jtsDir, "oldlog.txt");
    FileUtils.delete(logPath);

    logPath = CommonUtils.joinPath(jtsDir, "launcher." + LogNames.getSuffix() + ".txt");
    boolean success = LoginHelper.openLauncherLog(logPath);

    Log.setLogFile(logPath);
    LoginHelper.logStartup("TWS", success);
    LoginHelper.initLogDir(jtsDir);
  }

}
