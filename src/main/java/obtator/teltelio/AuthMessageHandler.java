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
import obtator.i18n.Language2;
import obtator.jutils.Log2;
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
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    if ((this.callbacks.isWelcomeTracking()) && (!bool)) {
      WelcomeStatus.recordStep("Step0", AuthDialogController.getWelcomeContext(this.owner));
      WelcomeStatus.recordSeconds((int) (AuthDialogController.getContext(this.owner).getElapsedMillis() / 1000L));
    }
    if ((bool) || (msg.getHeaderIndex() >= 0)) {
      String str = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());
      if (bool) {
        AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), str, AuthDialogController.getContext(this.owner));
      } else if (this.owner.isExternalAuth()) {
        if (AuthDialogController.hasAuthenticator(this.owner)) {
          AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), str, AuthDialogController.getContext(this.owner));
        } else {
          ((AuthCallbacks) this.callbacks).onError(getState(), msg.getVersion() + ";" + str);
          if (bool)
          {
            AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), str, AuthDialogController.getContext(this.owner));
          }
        }
      } else {
        AuthDialogController.getAuthenticator(this.owner).start(getState(), msg.getVersion(), str, AuthDialogController.getContext(this.owner));
      }

      this.callbacks.setLoginUser(this.loginSession);
      AuthDialogController.setPhase(this.owner, 2);
      SocketConnection connection = AuthDialogController.getConnection(this.owner);
      if (bool)
      {
        ((JTSAuthConnection)connection).onAuthStarted();
      } else if (connection != null) {
        connection = AuthDialogController.getConnection(this.owner);
        if ((connection instanceof JTSAuthConnection)) {
          connection = AuthDialogController.getConnection(this.owner);
          ((JTSAuthConnection)connection).onAuthStarted();
        }
      }
      if (!bool)
        return;
    }
    Log2.logInfo("Cannot parse NS_AUTH_START  msg=" + msg.getRawText());
    this.callbacks.onAuthError(getState(), "Cannot parse NS_AUTH_START  msg=" + msg.getRawText());
  }

  @Override
  public void onSecureConnectionStart(ServerMessage msg)
  {
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    if (!bool) {
      if (msg.getHeaderIndex() >= 0) {
        String str = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());

        CipherContext cipherContext = this.callbacks.createCipherContext(getState(), false);
        CipherInitResult initResult = cipherContext.init(str);
        if (initResult.isSuccess()) {
          this.decryptor = CipherFactory.create(cipherContext, true);
          this.encryptor = CipherFactory.create(cipherContext, false);
          if (!((this.decryptor.isValid()) && (this.encryptor.isValid())))
          {
            Log2.logInfo("Decryptor or Encryptor is not valid");
            this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
            return;
          }

          AuthDialogController.continueSecureLogin(this.owner, true, AuthDialogController.isSecureRequested(this.owner));
          return;
        }
        Log2.logInfo("Cannot init CipherContext");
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
      Log2.logInfo("Cannot parse NS_SECURE_CONNECTION_START  msg=" + msg.getRawText());
    }
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onSecureError(ServerMessage msg) {
    boolean bool2 = AbstractAuthMessage.DEBUG_MODE;
    String str1 = msg.getTokenizer().nextToken();
    String str2 = msg.getTokenizer().nextToken();

    boolean bool1 = "1".equals(str2);

    Log2.logMessage("NS_SECURE_ERROR: " + str1 + "; okToProceed: " + bool1);
    if (!bool2) {
      if (!bool1)
      {
        this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
        return;
      }
      bool1 = AuthDialogController.getConnection(this.owner) instanceof JTSAuthConnection;
    }
    if (bool1) {
      ((JTSAuthConnection)AuthDialogController.getConnection(this.owner)).setCipherStatus(CipherStatus.INSECURE_BY_REJECT);
      AuthDialogController.continueLogin(this.owner, true, AuthDialogController.isSecureRequested(this.owner));
      if (!bool2) return;
    }
    Log2.logWarning("Unexpected connection:" + AuthDialogController.getConnection(this.owner));
    if (!bool2) {
      this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
      return;
    }

    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onSecureMessage(ServerMessage msg)
  {
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    if (!bool) {
      if (msg.getHeaderIndex() >= 0) {
        String str2 = msg.getRawText().substring(msg.getHeaderIndex() + msg.getHeader().length());
        StringTokenizer tokenizer = new StringTokenizer(str2, AuthDialogController.TOKEN_DELIMITERS);
        String str1 = tokenizer.nextToken();
        if (this.decryptor.isValid())
        {
          try
          {
            byte[] arrayOfByte = this.decryptor.decode(str1);
            if (arrayOfByte != null) {
              msg.getParser().parse(arrayOfByte, arrayOfByte.length, false, this);
            } else {
              Log2.logInfo("Cannot decrypt NS_SECURE_MESSAGE");
              this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
            }
          }
          catch (Exception e)
          {
            Log2.logError(e);
            this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
          }
          return;
        }
        Log2.logInfo("Decryptor is not valid");
        this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
        return;
      }
      Log2.logInfo("Cannot parse NS_SECURE_MESSAGE  msg=" + msg.getRawText());
    }
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onFixStart(ServerMessage msg) {
    Log2.logInfo("Received NS_FIX_START");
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
    Log2.logInfo("Received NS_BACKUP_HOST (ignored)");
  }

  @Override
  public void onRedirect(ServerMessage msg)
  {
    Log2.logInfo("Received NS_REDIRECT");
    String str = msg.getTokenizer().nextToken();
    int i = str.indexOf(':');
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    if (!bool)
    {
      if (i > 0)
      {
        this.redirectHost = str.substring(0, i);
        this.redirectPort = Integer.parseInt(str.substring(i + 1));
      }
      this.callbacks.redirectTo(getState(), this.redirectHost, this.redirectPort);
    }
  }

  @Override
  public void onDemoUserResponse(ServerMessage msg) {
    Log2.logInfo("Received NS_DEMO_USER_RESPONSE");
    String str = msg.getTokenizer().nextToken();
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    if (!bool) {
      if (str.charAt(0) != 'S')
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
    String str = msg.getTokenizer().nextToken();
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    int expectedType = 1;
    if (!bool) {
      if (i == 1) {
        if (str.indexOf("IP address") != -1) {
          this.callbacks.onAuthError(getState(), Language2.getString("BadIP"));
          return;
        }
        if (str.indexOf("lockedout") != -1) {
          this.callbacks.onLockedOut(getState());
          return;
        }
        this.callbacks.onLoginFailed(getState());
        return;
      }
      if (i == 4) {
        Log2.logMessage("NSErrorResponse.SITE_DOWN");
        this.callbacks.onSiteDown(getState());
        return;
      }
      if (i == 5) {
        Log2.logMessage("NSErrorResponse.SITE_NOT_READY");
        this.callbacks.onSiteNotReady(getState());
        return;
      }
      if (i == 10) {
        this.callbacks.onRestricted(getState(), Language2.getString("OFAC_restriction_message"));
        return;
      }
      if (i == 11) {
        this.callbacks.onRestricted(getState(), Language2.getString("PROXY_restriction_message"));
        return;
      }
      if (i == 12) {
        this.callbacks.onRestricted(getState(), Language2.getString("Unknown_restriction_message"));
        return;
      }
      if (i == 13) {
        Log2.logInfo("NSErrorResponse.DEMO_USERNAME_IS_NOT_ALLOCATED");
        this.callbacks.onDemoUserNotAllocated(getState(), AuthDialogController.getContext(this.owner));
        return;
      }
      if (i == 14) {
        Log2.logInfo("NSErrorResponse.PROD_PAPER_INVALID_CHOICE");
        this.callbacks.onAuthError(getState(), Language2.getString("PROD_PAPER_INVALID_CHOICE"));
        return;
      }
      if (i == 15) {
        Log2.logInfo("NSErrorResponse.NO_PAPER_MAPPING");
        this.callbacks.onAuthError(getState(), Language2.getString("NO_PAPER_MAPPING"));
        return;
      }
      if (i == 16) {
        Log2.logInfo("NSErrorResponse.MULTIPLE_PAPER_ERROR");
        this.callbacks.onAuthError(getState(), Language2.getString("MULTIPLE_PAPER_ERROR"));
        return;
      }
      if (i == 17) {
        Log2.logInfo("NSErrorResponse.PAPER_TRADING_NOT_ALLOWED");
        this.callbacks.onAuthError(getState(), Language2.getString("PAPER_TRADING_NOT_ALLOWED"));
        return;
      }
      expectedType = 18;
    }
    if (i == expectedType) {
      Log2.logInfo("NSErrorResponse.INVALID_USERNAME");
      this.callbacks.onAuthError(getState(), Language2.getString("PAPER_TRADING_NOT_ALLOWED"));
      if (!bool) return;
    }
    Log2.logInfo("Received NS_ERROR_RESPONSE type=" + i + "  msg=" + str);
    this.callbacks.onAuthError(getState(), str);
  }

  @Override
  public void onConnectResponse(ServerMessage msg)
  {
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    Log2.logInfo("Received NS_CONNECT_RESPONSE");
    String str2 = null;
    msg.getTokenizer().nextToken();
    boolean bool2 = msg.getTokenizer().hasMoreTokens();
    if (!bool) {
      if (bool2) {
        msg.getTokenizer().nextToken();
      }
      bool2 = msg.getTokenizer().hasMoreTokens();
    }
    if (bool2) {
      str2 = msg.getTokenizer().nextToken();
    }
    int i = Integer.parseInt(msg.getVersion());
    if (!bool) {
      if (i >= 20) {
        boolean bool1 = AuthDialogController.acceptServerInfo(this.owner, msg.getTokenizer().hasMoreTokens() ? msg.getTokenizer().nextToken() : null);
        if (!bool1) return;
      }
      AuthDialogController.applyConnectResponse(this.owner, str2);
    }
  }

  @Override
  public void onMiscUrlResponse(ServerMessage msg)
  {
    Log2.logInfo("Received NS_MISC_URLS");
    UrlRegistry.parseMiscUrls(msg.getTokenizer().nextToken());
  }

  @Override
  public void onUnknownMessage(ServerMessage msg)
  {
    Log2.logInfo("Unknown pre-auth msg type " + msg.getType());
    this.callbacks.onAuthError(getState(), ErrorTag.GENERAL_ERROR.getText());
  }

  @Override
  public void onTestRequest(ServerMessage msg)
  {
    Log2.logInfo("Received NS_TEST_REQUEST");
    AuthDialogController.handleTestRequest(this.owner, msg.getTokenizer().nextToken());
  }
}
