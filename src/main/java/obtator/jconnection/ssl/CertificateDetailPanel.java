/*
 * Lays out a read-only Swing panel that shows an X509 certificate's subject and issuer name
 * fields, its serial and validity details, and its fingerprints as label and value rows. The
 * constructor builds a GroupLayout and keeps its vertical sequence and horizontal column groups in
 * fields. The helper methods append each component to both axes, because GroupLayout needs every
 * component in a horizontal and a vertical group. Values come from ValueLookup objects built by
 * SslCertificateParserUtility. Any exception while filling the panel is logged and followed by a
 * single error heading.
 */
package obtator.jconnection.ssl;

import java.awt.Font;
import java.awt.LayoutManager;
import java.security.cert.X509Certificate;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout.Group;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obtator.jutils.Logging;
import obtator.trader.common.tag.LocalizedTag;

public class CertificateDetailPanel extends JPanel {
   private GroupLayout layout;
   /**
    * Horizontal parallel group for the full width: headings and separators go here, so they are
    * not split into the label and value columns.
    */
   private Group headingGroup;
   /**
    * Holds the name labels; its widest label sets where the value column starts, 15 pixels to its
    * right.
    */
   private Group labelColumn;
   private Group valueColumn;
   /**
    * Top-to-bottom sequence of headings, separators, gaps and row groups, in the order the helpers
    * add them.
    */
   private Group verticalGroup;
   /**
    * Name attribute keys CN, O and OU, used for both the subject and the issuer distinguished
    * names.
    */
   private final FieldSpec[] subjectFields;
   /**
    * Serial number, validity date and subject alternative name keys, read from the
    * certificate-wide detail lookup rather than from a name.
    */
   private final FieldSpec[] issuerFields;
   private final FieldSpec[] fingerprintFields;
   private final Font labelFont;


   public CertificateDetailPanel(X509Certificate certificate) {
      super((LayoutManager)null);
      FieldSpec[] fields = new FieldSpec[]{new FieldSpec("CN", new LocalizedTag("Common_Name")), new FieldSpec("O", new LocalizedTag("Organization")), new FieldSpec("OU", new LocalizedTag("Organizational_Unit"))};
      this.subjectFields = fields;
      fields = new FieldSpec[]{new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.SERIAL_NUMBER_KEY, new LocalizedTag("Serial_Number")), new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.ISSUED_ON_KEY, new LocalizedTag("Issued_On")), new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.EXPIRES_ON_KEY, new LocalizedTag("Expires_On")), new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.SAN_KEY, new LocalizedTag("Subject_Alternative_Name"))};
      this.issuerFields = fields;
      fields = new FieldSpec[]{new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.FINGER_PRINT_SHA1_KEY, new LocalizedTag("Certificate_Fingerprint_SHA1")), new FieldSpec(SslCertificateParserUtility.CertificateDetailProperties.FINGER_PRINT_MD5_KEY, new LocalizedTag("Certificate_Fingerprint_MD5"))};
      this.fingerprintFields = fields;
      // createLayout must run before the try block, because every add helper writes into the
      // groups it creates.
      this.setLayout(this.createLayout());
      // Must be set before the first heading, since addHeading derives its font from this one.
      this.labelFont = UiFactory.getTheme().getDefaultFont();

      try {
         // Gap sizes in pixels: 5 between a separator and its rows, 10 between sections.
         byte smallGap = 5;
         byte largeGap = 10;
         this.addHeading((new LocalizedTag("Issued_To")).getText() + ":");
         this.addSeparator();
         this.verticalGroup.addGap((int)smallGap);
         this.addFieldRows(this.subjectFields, SslCertificateParserUtility.nameLookup(certificate.getSubjectDN()));
         this.verticalGroup.addGap((int)largeGap);
         this.addHeading((new LocalizedTag("Issued_By")).getText() + ":");
         this.addSeparator();
         this.verticalGroup.addGap((int)smallGap);
         // The issuer name reuses subjectFields, so the same CN, O and OU rows appear under both
         // headings.
         this.addFieldRows(this.subjectFields, SslCertificateParserUtility.nameLookup(certificate.getIssuerDN()));
         this.verticalGroup.addGap((int)largeGap);
         // One detail lookup serves both the serial and date rows and the fingerprint rows.
         ValueLookup details = SslCertificateParserUtility.detailLookup(certificate);
         this.addFieldRows(this.issuerFields, details);
         this.verticalGroup.addGap((int)largeGap);
         this.addFieldRows(this.fingerprintFields, details);
      } catch (Exception e) {
         Logging.logException(e);
         this.addHeading((new LocalizedTag("Unable_to_parse_certificate")).getText());
      }

   }

   /**
    * Adds one row per field: a name label ending in a colon and a value label, joined in a
    * vertical group and placed in the label and value columns. A null value shows the localized
    * Not_Part_of_Certificate text in angle brackets.
    */
   private void addFieldRows(FieldSpec[] fields, ValueLookup<?, ?> values) {
      int state = CertificateMismatchException.state;
      int count = fields.length;

      for(int index = 0; index < count; ++index) {
         FieldSpec field = fields[index];
         JLabel nameLabel = new JLabel(field.getLabel() + ":");
         nameLabel.setFont(this.labelFont);
         Object value = values.lookup(field.getKey());
         JLabel valueLabel = new JLabel(value != null ? value.toString()
               : "<" + (new LocalizedTag("Not_Part_of_Certificate")).getText() + ">");
         valueLabel.setFont(this.labelFont);
         this.add(nameLabel);
         this.add(valueLabel);
         // Baseline alignment lines up the name text and the value text within the row.
         this.verticalGroup.addGroup(this.layout.createParallelGroup(Alignment.BASELINE).addComponent(nameLabel).addComponent(valueLabel));
         Group column = this.labelColumn;
         column.addComponent(nameLabel);
         column = this.valueColumn;
         column.addComponent(valueLabel);
         if(state != 0) {
            break;
         }
      }

   }

   /**
    * Headings use the label font one point larger, so a 12-point label font gives 13-point
    * headings, and they span the full width through headingGroup.
    */
   private void addHeading(String text) {
      JLabel label = new JLabel(text);
      this.add(label);
      label.setFont(this.labelFont.deriveFont((float)(this.labelFont.getSize() + 1)));
      this.verticalGroup.addComponent(label);
      this.headingGroup.addComponent(label);
   }

   /**
    * Separators also go into headingGroup, so they stretch across both columns, up to the
    * 65535-pixel maximum width that UiFactory gives them.
    */
   private void addSeparator() {
      JComponent separator = UiFactory.createSeparator();
      this.add(separator);
      this.verticalGroup.addComponent(separator);
      Group group = this.headingGroup;
      group.addComponent(separator);
   }

   /**
    * The horizontal axis is a parallel group holding the heading group and a row sequence of label
    * column, 15-pixel gap and value column. The vertical axis is the single sequence that the
    * helpers extend. Automatic container gaps inset the content from the panel edges.
    */
   private GroupLayout createLayout() {
      this.layout = new GroupLayout(this);
      this.layout.setAutoCreateContainerGaps(true);
      this.verticalGroup = this.layout.createSequentialGroup();
      this.headingGroup = this.layout.createParallelGroup();
      Group rowGroup = this.layout.createSequentialGroup();
      this.labelColumn = this.layout.createParallelGroup();
      this.valueColumn = this.layout.createParallelGroup();
      rowGroup.addGroup(this.labelColumn).addGap(15).addGroup(this.valueColumn);
      Group horizontalGroup = this.layout.createParallelGroup().addGroup(this.headingGroup).addGroup(rowGroup);
      this.layout.setHorizontalGroup(horizontalGroup);
      this.layout.setVerticalGroup(this.verticalGroup);
      return this.layout;
   }
}
