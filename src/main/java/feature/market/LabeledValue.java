package feature.market;

/**
 * An entry of a ladder: a number and the text it is shown as.
 */
public class LabeledValue<T> {
   private final T value;
   private final String label;

   public LabeledValue(T value, String label) {
      this.value = value;
      this.label = label;
   }

   public T getValue() {
      return this.value;
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * The label, so that lists and combo boxes show it.
    */
   @Override
   public String toString() {
      return this.label;
   }
}
