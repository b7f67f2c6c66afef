/*
 * Trust manager bound to one hostname that decides whether a server chain may be used. A leaf
 * already in the store's accepted set passes at once. Otherwise the chain goes through the
 * platform's default trust check, then the leaf's validity dates and hostname are checked, and a
 * passing leaf is remembered for this host. The first failure is handed to SslTrustFactory's
 * prompt, and a refusal becomes a CertificateRejectedException, which aborts the handshake.
 */
package obtator.jconnection.ssl;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import obtator.jutils.Logging;

final class HostnameTrustManager implements X509TrustManager {
   /**
    * Checked against the leaf certificate and used as the key when the store remembers a
    * certificate.
    */
   final String hostname;

   HostnameTrustManager(String hostname) {
      this.hostname = hostname;
   }

   @Override
   public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
   }

   @Override
   public X509Certificate[] getAcceptedIssuers() {
      // Returning null means no issuers are advertised to peers.
      return null;
   }

   @Override
   public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      int state = CertificateMismatchException.state;
      // Set before any store use so that rememberCertificate files the leaf under this handshake's
      // host.
      SslTrustFactory.getCertStore().setHost(this.hostname);
      // chain[0] is the server's leaf certificate; the later checks look only at it.
      X509Certificate certificate = chain[0];
      CertificateMismatchException failure;

      verify: {
         if (state == 0) {
            CertificateStore store = SslTrustFactory.getCertStore();
            if (store.isPreviouslyAccepted(certificate)) {
               Logging.log("Using previously accepted certificate");
               if (state == 0) {
                  return;
               }
            }

            try {
               try {
                  SslTrustFactory.checkServerCertificate(chain, authType);
               } catch (CertificateException e) {
                  // Rethrown with chain and host attached. If it is a
                  // CertificateMismatchException, the handler below records it and goes straight
                  // to the prompt, skipping the validity and hostname checks.
                  UntrustedCertificateException untrusted = new UntrustedCertificateException(e.getMessage(), chain, this.hostname);
                  untrusted.initCause(e);
                  throw untrusted;
               }
            } catch (CertificateMismatchException e) {
               failure = e;
               break verify;
            }
         }

         try {
            try {
               // Throws when the current time is outside the leaf's notBefore..notAfter range.
               certificate.checkValidity();
            } catch (CertificateException e) {
               CertificateValidityException invalid = new CertificateValidityException(e.getMessage(), chain, this.hostname);
               invalid.initCause(e);
               throw invalid;
            }

            if (!HostnameMatcher.matches((Certificate)certificate, this.hostname)) {
               throw new HostnameMismatchException("The hostname '" + this.hostname + "' does not match the certificate", chain, this.hostname);
            }

            // Only a leaf that passed every check is remembered; a leaf accepted through the
            // prompt is not stored here.
            SslTrustFactory.getCertStore().rememberCertificate(certificate);
            return;
         } catch (CertificateMismatchException e) {
            failure = e;
         }
      }

      // Let the user decide whether to continue with the failed certificate
      if (!SslTrustFactory.handleCertificateFailure(failure)) {
         throw new CertificateRejectedException();
      }
   }
}
