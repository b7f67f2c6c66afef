/*
 * Adapts an X509 certificate to the ValueLookup interface so callers can fetch its detail
 * properties by key. Each property key extracts its own value from the stored certificate through
 * getFrom.
 */
package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;

final class CertificateDetailLookup implements ValueLookup<SslCertificateParserUtility.CertificateDetailProperties, String> {
   final X509Certificate certificate;

   CertificateDetailLookup(X509Certificate cert) {
      this.certificate = cert;
   }

   /**
    * While CertificateMismatchException.state is 0, a key of any other type returns null instead
    * of failing the cast.
    */
   @Override
   public String lookup(Object key) {
      Object target = key;

      if(CertificateMismatchException.state == 0) {
         if(!(target instanceof SslCertificateParserUtility.CertificateDetailProperties)) {
            return null;
         }

         target = key;
      }

      return ((SslCertificateParserUtility.CertificateDetailProperties)target).getFrom(this.certificate);
   }
}
