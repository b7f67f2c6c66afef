package obtator.jconnection.ssl;

import java.security.cert.Certificate;

/**
 * Whether a certificate names the host that was connected to.
 */
final class HostnameMatcher {
   private HostnameMatcher() {
   }

   static boolean matches(Certificate certificate, String host) {
      return SslCertificateParserUtility.hostMatches(certificate, host);
   }
}
