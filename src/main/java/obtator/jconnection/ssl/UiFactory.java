/*
 * Supplies shared UI pieces for the certificate screens: a frame showing one certificate's
 * details, a title builder, the current theme and a themed etched separator.
 * CertificateDetailPanel and SslErrorDialog use the static helpers.
 */
package obtator.jconnection.ssl;

import java.awt.Dimension;
import java.security.cert.X509Certificate;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import obtator.veldaren.plaf.Theme;
import obtator.veldaren.plaf.ThemeProvider;
import obtator.jutils.ExceptionCauses;
import obtator.trader.common.tag.LocalizedTag;

public class UiFactory extends JFrame {
   private final X509Certificate certificate;

   public X509Certificate getCertificate() {
      return this.certificate;
   }

   /**
    * No pack or size is set here, so the caller decides the frame's size before showing it.
    */
   public UiFactory(X509Certificate certificate, String host) {
      super(buildTitle(host));
      JScrollPane scrollPane = new JScrollPane(new CertificateDetailPanel(certificate));
      this.getContentPane().add(scrollPane);
      this.certificate = certificate;
   }

   /**
    * While state is 0, a non-empty host is appended in parentheses, so host h1 gives the localized
    * Certificate text followed by (h1). A null or empty host gives the localized text alone.
    */
   public static String buildTitle(String host) {
      StringBuilder title = new StringBuilder().append((new LocalizedTag("Certificate")).getText());
      String suffix = host;
      if(CertificateMismatchException.state == 0) {
         suffix = ExceptionCauses.isNotEmpty(suffix) ? " (" + host + ")" : "";
      }

      return title.append(suffix).toString();
   }

   public static Theme getTheme() {
      return ThemeProvider.getTheme();
   }

   /**
    * A fixed 2-pixel height with a width of 0 to 65535 lets layouts stretch the separator sideways
    * but not vertically. The etched border uses the theme's highlight and shadow colors.
    */
   public static JComponent createSeparator() {
      JComponent separator = new EtchedSeparator();
      Theme theme = getTheme();
      separator.setBorder(BorderFactory.createEtchedBorder(theme.getHighlightColor(), theme.getShadowColor()));
      separator.setMinimumSize(new Dimension(0, 2));
      separator.setMaximumSize(new Dimension(65535, 2));
      if(ExceptionCauses.flowCounter != 0) {
         CertificateMismatchException.state++;
      }

      return separator;
   }
}
