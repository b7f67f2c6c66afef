package obtator.jconnection.ssl;

import java.math.BigInteger;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Log2;

public enum SslCertificateParserUtility$CertificateDetailProperties {
   ISSUED_ON_KEY,
   EXPIRES_ON_KEY,
   SAN_KEY,
   SERIAL_NUMBER_KEY,
   FINGER_PRINT_SHA1_KEY,
   FINGER_PRINT_MD5_KEY,
   SIGNATURE_KEY;

   private SslCertificateParserUtility$CertificateDetailProperties() {
   }

   /**
    * Returns the field this key names as display text. Byte values are rendered by toHex with ':'
    * as the separator.
    */
   public String getFrom(X509Certificate certificate) {
      BigInteger serialNumber;
      switch(this) {
      case ISSUED_ON_KEY:
         return certificate.getNotBefore().toString();
      case EXPIRES_ON_KEY:
         return certificate.getNotAfter().toString();
      case SAN_KEY:
         try {
            return ExceptionCauses.join(", ", SslCertificateParserUtility.subjectAltNames(certificate));
         } catch (CertificateParsingException e) {
            String message = e.getMessage();
            Log2.logException(e);
            return message;
         }
      case SERIAL_NUMBER_KEY:
         serialNumber = certificate.getSerialNumber();

         // Serials under 32 bits fit in an int and print as decimal, e.g. 4096. Longer ones print
         // as hex bytes.
         if(CertificateMismatchException.state == 0 && serialNumber.bitLength() < 32) {
            return Integer.toString(serialNumber.intValue());
         }

         return SslCertificateParserUtility.toHex(serialNumber.toByteArray(), ":");
      case FINGER_PRINT_MD5_KEY:
         return SslCertificateParserUtility.toHex(SslCertificateParserUtility.fingerprint(certificate, "MD5"), ":");
      case FINGER_PRINT_SHA1_KEY:
         return SslCertificateParserUtility.toHex(SslCertificateParserUtility.fingerprint(certificate, "SHA-1"), ":");
      case SIGNATURE_KEY:
         return SslCertificateParserUtility.toHex(certificate.getSignature(), ":");
      default:
         return null;
      }
   }
}
