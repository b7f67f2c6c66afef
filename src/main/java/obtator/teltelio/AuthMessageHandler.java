package obtator.teltelio;

import java.util.StringTokenizer;

import obtator.feature.welcome.WelcomeStatus;
import obtator.teltelio.crypt.CipherContext;
import obtator.teltelio.crypt.CipherFactory;
import obtator.teltelio.crypt.CipherInitResult;
import obtator.teltelio.crypt.CipherStatus;
import obtator.teltelio.crypt.MessageCipher;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.SocketConnection;
import obtator.i18n.LanguageBundles;
import obtator.jutils.Logging;
import obtator.trader.common.tag.ErrorTag;
import obtator.trader.common.url.UrlRegistry;

public class AuthMessageHandler
  implements AuthMessageListener
{
  final AuthDialogController owner;
  private final AuthProgressListener callbacks;
  private final int connectionType;
  private final LoginUser loginSession;
  private String redirectHost;
  private int redirectPort;
  private MessageCipher encryptor;
  private MessageCipher decryptor;

  public AuthMessageHandler(AuthDialogController owner, int connectionType, AuthProgressListener callbacks, LoginUser user)
  {
    this.owner = owner;
    this.redirectHost = null;
    this.redirectPort = 0;
    this.callbacks = callbacks;
    this.connectionType = connectionType;
    this.loginSession = user;
  }

  @Override
  public int getState()
  {
    return this.connectionType;
  }

  @Override
  public MessageCipher getDecryptor() {
    return this.decryptor;
  }

  @Override
  public MessageCipher getEncryptor() {
    return this.encryptor;
  }

  @Override
  public void onAuthStart(ServerMessage msg) {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    if ((this.callbacks.isWelcomeTracking()) && (!debugMode)) {
      WelcomeStatus.recordStep("Step0", AuthDialogController.getWelcomeContext(this.owner));
      WelcomeStatus.recordSeconds((int) (AuthDialogController.getContext(this.owner).getElapsedMillis() / 1000L));
    }
    if ((debugMode) || (msg.getHeaderIndex() >= 0)) {
      String text = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());
      if (debugMode) {
        AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), text, AuthDialogController.getContext(this.owner));
      } else if (this.owner.isExternalAuth()) {
        if (AuthDialogController.hasAuthenticator(this.owner)) {
          AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), text, AuthDialogController.getContext(this.owner));
        } else {
          ((AuthCallbacks) this.callbacks).onError(getState(), msg.getVersion() + ";" + text);
          if (debugMode)
          {
            AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), text, AuthDialogController.getContext(this.owner));
          }
        }
      } else {
        AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), text, AuthDialogController.getContext(this.owner));
      }

      this.callbacks.setLoginUser(this.loginSession);
      AuthDialogController.setPhase(this.owner, 2);
      SocketConnection connection = AuthDialogController.getConnection(this.owner);
      if (debugMode)
      {
        ((JTSAuthConnection)connection).onAuthStarted();
      } else if (connection != null) {
        connection = AuthDialogController.getConnection(this.owner);
        if ((connection instanceof JTSAuthConnection)) {
          connection = AuthDialogController.getConnection(this.owner);
          ((JTSAuthConnection)connection).onAuthStarted();
        }
      }
      if (!debugMode)
        return;
    }
    Logging.logInfo("Cannot parse NS_AUTH_START  msg=" + msg.getRawText());
    this.callbacks.onAuthError(getState(), "Cannot parse NS_AUTH_START  msg=" + msg.getRawText());
  }

  @Override
  public void onSecureConnectionStart(ServerMessage msg)
  {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    if (!debugMode) {
      if (msg.getHeaderIndex() >= 0) {
        String text = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());

        CipherContext cipherContext = this.callbacks.createCipherContext(getState(), false);
        CipherInitResult initResult = cipherContext.init(text);
        if (initResult.isSuccess()) {
          this.decryptor = CipherFactory.create(cipherContext, true);
          this.encryptor = CipherFactory.create(cipherContext, false);
          if (!((this.decryptor.isValid()) && (this.encryptor.isValid())))
          {
            Logging.logInfo("Decryptor or Encryptor is not valid");
            this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
            return;
          }

          AuthDialogController.continueSecureLogin(this.owner, true, AuthDialogController.isSecureRequested(this.owner));
          return;
        }
        Logging.logInfo("Cannot init CipherContext");
        switch (CipherStatusCases.BY_ORDINAL[initResult.getStatus().ordinal()])
        {
        case 1:
          this.callbacks.onAuthError(getState(), ErrorTag.CIPHER_INIT_ERROR.getText());
          break;
        case 2:
          this.callbacks.onAuthError(getState(), ErrorTag.CIPHER_STATUS_ERROR.getText());
          break;
        default:
          this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
        }
        return;
      }
      Logging.logInfo("Cannot parse NS_SECURE_CONNECTION_START  msg=" + msg.getRawText());
    }
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onSecureError(ServerMessage msg) {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    String errorText = msg.getTokenizer().nextToken();
    String proceedText = msg.getTokenizer().nextToken();

    boolean okToProceed = "1".equals(proceedText);

    Logging.logMessage("NS_SECURE_ERROR: " + errorText + "; okToProceed: " + okToProceed);
    if (!debugMode) {
      if (!okToProceed)
      {
        this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
        return;
      }
      okToProceed = AuthDialogController.getConnection(this.owner) instanceof JTSAuthConnection;
    }
    if (okToProceed) {
      ((JTSAuthConnection)AuthDialogController.getConnection(this.owner)).setCipherStatus(CipherStatus.INSECURE_BY_REJECT);
      AuthDialogController.continueLogin(this.owner, true, AuthDialogController.isSecureRequested(this.owner));
      if (!debugMode) return;
    }
    Logging.logWarning("Unexpected connection:" + AuthDialogController.getConnection(this.owner));
    if (!debugMode) {
      this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
      return;
    }

    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onSecureMessage(ServerMessage msg)
  {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    if (!debugMode) {
      if (msg.getHeaderIndex() >= 0) {
        String text = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());
        StringTokenizer tokenizer = new StringTokenizer(text, AuthDialogController.TOKEN_DELIMITERS);
        String encoded = tokenizer.nextToken();
        if (this.decryptor.isValid())
        {
          try
          {
            byte[] decoded = this.decryptor.decode(encoded);
            if (decoded != null) {
              msg.getParser().parse(decoded, decoded.length, false, this);
            } else {
              Logging.logInfo("Cannot decrypt NS_SECURE_MESSAGE");
              this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
            }
          }
          catch (Exception e)
          {
            Logging.logError(e);
            this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
          }
          return;
        }
        Logging.logInfo("Decryptor is not valid");
        this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
        return;
      }
      Logging.logInfo("Cannot parse NS_SECURE_MESSAGE  msg=" + msg.getRawText());
    }
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onFixStart(ServerMessage msg) {
    Logging.logInfo("Received NS_FIX_START");
    this.callbacks.setStep(0);
    this.callbacks.startFix(getState());
  }

  @Override
  public void onReset() {
    this.redirectHost = null;
    this.redirectPort = 0;
  }

  @Override
  public void onBackupHost(ServerMessage msg) {
    Logging.logInfo("Received NS_BACKUP_HOST (ignored)");
  }

  @Override
  public void onRedirect(ServerMessage msg)
  {
    Logging.logInfo("Received NS_REDIRECT");
    String address = msg.getTokenizer().nextToken();
    int i = address.indexOf(':');
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    if (!debugMode)
    {
      if (i > 0)
      {
        this.redirectHost = address.substring(0, i);
        this.redirectPort = Integer.parseInt(address.substring(i + 1));
      }
      this.callbacks.redirectTo(getState(), this.redirectHost, this.redirectPort);
    }
  }

  @Override
  public void onDemoUserResponse(ServerMessage msg) {
    Logging.logInfo("Received NS_DEMO_USER_RESPONSE");
    String status = msg.getTokenizer().nextToken();
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    if (!debugMode) {
      if (status.charAt(0) != 'S')
        return;
      this.loginSession.setUserName(msg.getTokenizer().nextToken());
      this.callbacks.setLoginUser(this.loginSession);
    }
    AuthDialogController.continueLogin(this.owner, true, false);
  }

  @Override
  public void onErrorResponse(ServerMessage msg)
  {
    int i = Integer.parseInt(msg.getTokenizer().nextToken());
    String message = msg.getTokenizer().nextToken();
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    int expectedType = 1;
    if (!debugMode) {
      if (i == 1) {
        if (message.indexOf("IP address") != -1) {
          this.callbacks.onAuthError(getState(), LanguageBundles.getString("BadIP"));
          return;
        }
        if (message.indexOf("lockedout") != -1) {
          this.callbacks.onLockedOut(getState());
          return;
        }
        this.callbacks.onLoginFailed(getState());
        return;
      }
      if (i == 4) {
        Logging.logMessage("NSErrorResponse.SITE_DOWN");
        this.callbacks.onSiteDown(getState());
        return;
      }
      if (i == 5) {
        Logging.logMessage("NSErrorResponse.SITE_NOT_READY");
        this.callbacks.onSiteNotReady(getState());
        return;
      }
      if (i == 10) {
        this.callbacks.onRestricted(getState(), LanguageBundles.getString("OFAC_restriction_message"));
        return;
      }
      if (i == 11) {
        this.callbacks.onRestricted(getState(), LanguageBundles.getString("PROXY_restriction_message"));
        return;
      }
      if (i == 12) {
        this.callbacks.onRestricted(getState(), LanguageBundles.getString("Unknown_restriction_message"));
        return;
      }
      if (i == 13) {
        Logging.logInfo("NSErrorResponse.DEMO_USERNAME_IS_NOT_ALLOCATED");
        this.callbacks.onDemoUserNotAllocated(getState(), AuthDialogController.getContext(this.owner));
        return;
      }
      if (i == 14) {
        Logging.logInfo("NSErrorResponse.PROD_PAPER_INVALID_CHOICE");
        this.callbacks.onAuthError(getState(), LanguageBundles.getString("PROD_PAPER_INVALID_CHOICE"));
        return;
      }
      if (i == 15) {
        Logging.logInfo("NSErrorResponse.NO_PAPER_MAPPING");
        this.callbacks.onAuthError(getState(), LanguageBundles.getString("NO_PAPER_MAPPING"));
        return;
      }
      if (i == 16) {
        Logging.logInfo("NSErrorResponse.MULTIPLE_PAPER_ERROR");
        this.callbacks.onAuthError(getState(), LanguageBundles.getString("MULTIPLE_PAPER_ERROR"));
        return;
      }
      if (i == 17) {
        Logging.logInfo("NSErrorResponse.PAPER_TRADING_NOT_ALLOWED");
        this.callbacks.onAuthError(getState(), LanguageBundles.getString("PAPER_TRADING_NOT_ALLOWED"));
        return;
      }
      expectedType = 18;
    }
    if (i == expectedType) {
      Logging.logInfo("NSErrorResponse.INVALID_USERNAME");
      this.callbacks.onAuthError(getState(), LanguageBundles.getString("PAPER_TRADING_NOT_ALLOWED"));
      if (!debugMode) return;
    }
    Logging.logInfo("Received NS_ERROR_RESPONSE type=" + i + "  msg=" + message);
    this.callbacks.onAuthError(getState(), message);
  }

  @Override
  public void onConnectResponse(ServerMessage msg)
  {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    Logging.logInfo("Received NS_CONNECT_RESPONSE");
    String mode = null;
    msg.getTokenizer().nextToken();
    boolean hasMore = msg.getTokenizer().hasMoreTokens();
    if (!debugMode) {
      if (hasMore) {
        msg.getTokenizer().nextToken();
      }
      hasMore = msg.getTokenizer().hasMoreTokens();
    }
    if (hasMore) {
      mode = msg.getTokenizer().nextToken();
    }
    int i = Integer.parseInt(msg.getVersion());
    if (!debugMode) {
      if (i >= 20) {
        boolean accepted = AuthDialogController.acceptServerInfo(this.owner, msg.getTokenizer().hasMoreTokens() ? msg.getTokenizer().nextToken() : null);
        if (!accepted) return;
      }
      AuthDialogController.applyConnectResponse(this.owner, mode);
    }
  }

  @Override
  public void onMiscUrlResponse(ServerMessage msg)
  {
    Logging.logInfo("Received NS_MISC_URLS");
    UrlRegistry.parseMiscUrls(msg.getTokenizer().nextToken());
  }

  @Override
  public void onUnknownMessage(ServerMessage msg)
  {
    Logging.logInfo("Unknown pre-auth msg type " + msg.getType());
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onTestRequest(ServerMessage msg)
  {
    Logging.logInfo("Received NS_TEST_REQUEST");
    AuthDialogController.handleTestRequest(this.owner, msg.getTokenizer().nextToken());
  }
}
