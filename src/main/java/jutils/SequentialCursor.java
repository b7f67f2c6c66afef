/*
 * Cursor that reads an indicator's values in order, from its position up to the indicator's end.
 */
package jutils;

import com.ib.support.indicator.IndicatorBase;

class SequentialCursor extends IndicatorCursor
   {
   @Override
   public int nextValue()
      {
      // When already at the end, no value is read and the position itself is returned.
      int value = this.position;
      if (this.position < getEnd())
         {
         // prepare is called once per call, and only when at least one value remains.
         this.indicator.prepare();
         }
      while (this.position < getEnd())
         {
         value = this.indicator.valueAt(this.position++);
         }

      return value;
      }

   @Override
   public void reset()
      {
      // MAX_VALUE puts the position past any end, so nextValue then reads nothing and returns
      // MAX_VALUE.
      position = Integer.MAX_VALUE;
      }

   @Override
   public int getSize()
      {
      return this.getIndicator().getEnd();
      }

   @Override
   public int getStart()
      {
      return position;
      }

   @Override
   public int getEnd()
      {
      return this.indicator.getEnd();
      }

   public SequentialCursor(IndicatorBase indicatorBase)
      {
      super(indicatorBase);
      }

   private int position;
   }
