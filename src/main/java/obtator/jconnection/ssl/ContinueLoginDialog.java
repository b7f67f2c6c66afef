/*
 * Error dialog for a login stopped by a certificate failure. Accepting sets the owning login
 * handler's accepted flag and passes the failing certificate to the certificate store's
 * acceptCertificate.
 */
package obtator.jconnection.ssl;

import java.awt.Window;

import obtator.jutils.Logging;

class ContinueLoginDialog extends SslErrorDialog {
   final LoginHandler owner;

   ContinueLoginDialog(LoginHandler login, Window window, Exception error) {
      super(window, error);
      this.owner = login;
   }

   @Override
   protected void onSecurityExceptionAccepted() {
      this.owner.accepted.set(true);
      Logging.logInfo("User requested to continue login after SSL verification failure.");
      SslTrustFactory.getCertStore().acceptCertificate(this.owner.failure.getCertificate());
   }

}
