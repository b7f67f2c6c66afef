/*
 * Immutable pair of a double value and an int size. It is valid when ErrorLog.isFinite accepts the
 * value and ErrorLog.isValidSize accepts the size. MAXIMUM holds the largest double and int, and
 * toString puts size first.
 */
package jutils;

public class BoundedValue
   {
   public static final BoundedValue MAXIMUM = new BoundedValue(Double.MAX_VALUE, Integer.MAX_VALUE);

   public double getValue() { return this.value; }
   
   public int getSize() { return this.size; }

   public boolean isValid() { return ErrorLog.isFinite(this.value) && ErrorLog.isValidSize(this.size); }

   public BoundedValue(double value, int size)
      {
      this.value = value;
      this.size = size;
      }

   private final double value;
   private final int size;

   @Override
   public String toString()
      {
      return this.size + ErrorLog.SEPARATOR + this.value;
      }
   }
