package jtable.row;

import jcolumn.sort.SortDirection;

import jutils.ErrorLog;

/**
 * Sort key for a named group. Equality and hash depend only on the name, and the value is ignored.
 */
public class GenericRowGroup implements SortKey
{
   public static final GenericRowGroup ALL = new WildcardRowGroup("*", null) ;

   private final String name ;

   private Object value ;

   public Object getValue()
   {
      return value ;
   }

   public static GenericRowGroup of(String name, Object value)
   {
      // Empty names collapse to the shared ALL instance.
      return ErrorLog.isEmpty(name) ? ALL : new GenericRowGroup(name, value) ;
   }

   GenericRowGroup(String name, Object value)
   {
      this.name = name ;
      this.value = value ;
   }

   /**
    * Method compareTo.
    * @param  nr SortKey
    * @param  sd1 SortDirection
    * @param  sd2 SortDirection
    * @return int
    */
   @Override
   public int compareTo(SortKey nr, SortDirection sd1, SortDirection sd2)
   {
      // Equal groups return 0. Otherwise sd1 orders through compareKeys with ALL as the default.
      // Ties fall to a name comparison under sd2. A non-group counts as greater before sd2
      // applies.
      if (equals(nr))
      {
         return 0 ;
      }
      int n = DualDirectionComparator.compareKeys(this, nr, sd1, ALL) ;
      if (n != 0)
      {
         return n ;
      }
      n = 1 ;
      if (nr instanceof GenericRowGroup)
      {
         GenericRowGroup Sn = (GenericRowGroup) nr ;
         n = ErrorLog.compare(name, Sn.name) ;
      }
      return sd2.result(n) ;
   }

   /**
    * Method hashCode.
    * @return int
    * @see    Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      return name.hashCode() ;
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
      // Reference equality first. Then any GenericRowGroup with the same name is equal, including
      // ALL.
      boolean same = (this == obj) ;
      if (same)
      {
         return same ;
      }
      // Equality at the identity level is based upon the name property
      same = obj instanceof GenericRowGroup ;
      if (same)
      {
         same = ErrorLog.stringEquals(name, ((GenericRowGroup) obj).name) ;
      }
      return same ;
   }

   /**
    * Method toString.
    * @return String
    */
   @Override
   public String toString()
   {
      return new StringBuilder(50).append("GenericRowGroup [").append(name).append("]").toString() ;
   }
}
