package obtator.jconnection.ssl;

import obtator.trader.common.tag.LocalizedTag;

/**
 * One row of the certificate view: the key of its value and its label.
 */
final class FieldSpec {
   private final Object key;
   private final LocalizedTag label;

   FieldSpec(Object key, LocalizedTag label) {
      this.key = key;
      this.label = label;
   }

   public Object getKey() {
      return this.key;
   }

   public String getLabel() {
      return this.label.getText();
   }
}
