package obtator.jconnection.ssl;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

/**
 * Reads the parts of a server certificate that the SSL dialogs show: names, alternative names,
 * fingerprints, and whether it names a host.
 */
public final class SslCertificateParserUtility {
   /**
    * The type of a DNS name among the subject alternative names.
    */
   private static final int DNS_NAME = 2;

   private SslCertificateParserUtility() {
   }

   /**
    * The DNS names among the certificate's subject alternative names.
    */
   public static List<String> subjectAltNames(X509Certificate certificate) throws CertificateParsingException {
      List<String> names = new ArrayList<String>();
      Collection<List<?>> entries = certificate.getSubjectAlternativeNames();
      if (entries != null) {
         for (List<?> entry : entries) {
            if (entry.size() > 1 && entry.get(0) instanceof Integer && (Integer) entry.get(0) == DNS_NAME) {
               names.add(String.valueOf(entry.get(1)));
            }
         }
      }
      return names;
   }

   /**
    * The bytes as two-digit upper-case hex, joined by the separator: "0A:FF".
    */
   public static String toHex(byte[] bytes, String separator) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < bytes.length; i++) {
         if (i > 0) {
            text.append(separator);
         }
         text.append(String.format("%02X", bytes[i] & 0xFF));
      }
      return text.toString();
   }

   /**
    * The digest of the certificate's encoding with the algorithm, e.g. "SHA-1".
    */
   public static byte[] fingerprint(X509Certificate certificate, String algorithm) {
      try {
         return MessageDigest.getInstance(algorithm).digest(certificate.getEncoded());
      } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
         Logging.logException(e);
         return new byte[0];
      }
   }

   /**
    * The attributes of a distinguished name by their type, such as "CN" or "O".
    */
   public static ValueLookup<String, String> nameLookup(Principal principal) throws InvalidNameException {
      final LdapName name = new LdapName(principal.getName());
      return new ValueLookup<String, String>() {
         @Override
         public String lookup(Object key) {
            for (Rdn rdn : name.getRdns()) {
               if (rdn.getType().equalsIgnoreCase(String.valueOf(key))) {
                  return String.valueOf(rdn.getValue());
               }
            }
            return null;
         }
      };
   }

   public static ValueLookup<CertificateDetailProperties, String> detailLookup(X509Certificate certificate) {
      return new CertificateDetailLookup(certificate);
   }

   /**
    * True when the certificate names the host: its common name or one of its DNS names, where a
    * leading "*." stands for one label.
    */
   public static boolean hostMatches(Certificate certificate, String host) {
      if (!(certificate instanceof X509Certificate) || host == null) {
         return false;
      }
      X509Certificate x509 = (X509Certificate) certificate;
      List<String> names = new ArrayList<String>();
      try {
         names.addAll(subjectAltNames(x509));
         String cn = nameLookup(x509.getSubjectX500Principal()).lookup("CN");
         if (cn != null) {
            names.add(cn);
         }
      } catch (CertificateParsingException | InvalidNameException e) {
         Logging.logException(e);
      }
      for (String name : names) {
         if (host.toLowerCase().matches(pattern(name.toLowerCase()))) {
            return true;
         }
      }
      return false;
   }

   private static String pattern(String name) {
      QuotedPatternBuilder builder = new QuotedPatternBuilder();
      for (char c : name.toCharArray()) {
         if (c == '*') {
            builder.appendString("[^.]*");
         } else {
            builder.appendChar(c);
         }
      }
      return builder.toString();
   }

   public enum CertificateDetailProperties {
      ISSUED_ON_KEY,
      EXPIRES_ON_KEY,
      SAN_KEY,
      SERIAL_NUMBER_KEY,
      FINGER_PRINT_SHA1_KEY,
      FINGER_PRINT_MD5_KEY,
      SIGNATURE_KEY;

      private CertificateDetailProperties() {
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
               Logging.logException(e);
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
}
