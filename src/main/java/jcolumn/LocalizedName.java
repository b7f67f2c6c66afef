/*
 * Pairs a fixed key with a mutable category, and sorts and prints them through Language.translate,
 * so order and display follow the translated text.
 */
package jcolumn;

import ji18n.Language;

/**
 * A customizable object that provides a categorization with each ID
 */
public class LocalizedName implements Comparable<LocalizedName> {
   private final String key;
   private String category;

   /**
    * @return the category
    */
   public String getCategory() {
      return category;
   }
   /**
    * @return the key
    */
   public String getKey() {
      return key;
   }
   /**
    * @param category the category to set
    */
   public void setCategory(String category) {
      this.category = category;
   }

   public LocalizedName(String key, String category) {
      this.category = category;
      this.key = key;
   }

   @Override
   public int compareTo(LocalizedName that) {
     boolean ctb = Column.flowGuard != 0;
     String category = that.getCategory();
     if(!ctb) {
	   if (category==null) {
		   if(!ctb)
		   {

			   if (this.getCategory()!=null)
		         return 1;
		   }
       	return compareKeys(this, that);
	   }
	   category = this.getCategory();
     }

      if(!ctb) {
          if(category==null ) {
        	  return -1;
          }
       category = Language.translate(this.category);
      }
      int k = category.compareTo(Language.translate(that.getCategory()));
      
      if(!ctb)
	      if(k == 0)
	     	k = compareKeys(this, that);
      return k;
   }

   private static int compareKeys(LocalizedName l, LocalizedName r) {
      return Language.translate(l.getKey())
      .compareTo(Language.translate(r.getKey()));
   }

   @Override
   public String toString() {
      // With Column.flowGuard zero, this builds "category - key" from the translated parts, or
      // only the translated key when the category is null.
      StringBuilder buf = new StringBuilder();
      String category = this.category;
      if(Column.flowGuard == 0) {
          if (category!=null)  {
             String cat = Language.translate(this.category);
             buf.append(cat + " - ");
          }  
          String cat = (Language.translate(key));
          buf.append(cat);

    	  category = buf.toString();
      }
    	  
          return category;  
   }
}
