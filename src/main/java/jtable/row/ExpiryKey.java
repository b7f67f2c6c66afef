package jtable.row;

import jcolumn.sort.SortDirection;

import elrelin.SecDef;

import jutils.ErrorLog;

import optionmodel.Expiry;

public class ExpiryKey implements SortKey
{

   /**
    * Returned when a security has no usable expiry. It is also the default key passed to
    * compareKeys.
    */
   private static final ExpiryKey DEFAULT_KEY = new DefaultExpiryKey(0) ;

   private final int expiry ;

   /**
    * Method fromSecurity.
    * @param  key SecDef
    * @return ExpiryKey
    */
   public static ExpiryKey fromSecurity(SecDef key)
   {
      String expiryMonth = key.getExpiry() ;

      if (ErrorLog.isEmpty(expiryMonth))
      {
         return DEFAULT_KEY ;
      }

      if (! key.getSecType().hasExpiry()  )
      {
         return DEFAULT_KEY ;
      }

      if (Expiry.isNoExpiry(expiryMonth))
      {
         // A fixed large value, so in ascending order it sorts after every smaller parsed expiry.
         return new ExpiryKey(99999999) ;
      }

      return new ExpiryKey(ErrorLog.parseInt(expiryMonth)) ;
   }

   ExpiryKey(int n)
   {
      expiry = n ;
   }

   /**
    * Method hashCode.
    * @return int
    * @see    Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      // Consistent with equals, which compares only the expiry value.
      return expiry ;
   }

   /**
    * @param  nr SortKey
    * @param  sd1 SortDirection
    * @param  sd2 SortDirection
    * @return int
    */
   @Override
   public int compareTo(SortKey nr, SortDirection sd1, SortDirection sd2)
   {
      // Equal keys return 0 before any direction is applied. Unequal keys never return 0. sd1
      // orders through compareKeys, and ties fall to expiry under sd2. A non-ExpiryKey counts as
      // greater before sd2 applies.
      if (equals(nr))
      {
         return 0 ;
      }
      int n = DualDirectionComparator.compareKeys(this, nr, sd1, DEFAULT_KEY) ;
      if (n != 0)
      {
         return n ;
      }
      n = 1 ;
      if (nr instanceof ExpiryKey)
      {
         ExpiryKey nd = (ExpiryKey) nr ;
         n = expiry < nd.expiry ? -1 : 1  ;
      }
      return sd2.result(n) ;
   }

   /**
    * Method equals.
    * @param  obj Object
    * @return boolean
    * @see    Object#equals(Object)
    */
   @Override
   public boolean equals(Object obj)
   {
      return (obj instanceof ExpiryKey) && expiry == ((ExpiryKey) obj).expiry;
   }

   /**
    * Method toString.
    * @return String
    */
   @Override
   public String toString()
   {
      return "Expiry " + expiry ;
   }
}
