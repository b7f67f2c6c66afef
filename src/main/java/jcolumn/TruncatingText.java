/*
 * Holds text split into parts and shortens it to a pixel width by trimming one chosen part. The
 * first constructor joins non-empty parts with spaces to form the text used by compareTo and
 * toString. The second constructor takes that text as given and sets the elide index to
 * Integer.MIN_VALUE, so fit never trims it.
 */
package jcolumn;

import java.awt.FontMetrics;

import jutils.ErrorLog;

/**
 * Text made of parts that can be shortened to fit a width by eliding one part
 */
public class TruncatingText implements Comparable<TruncatingText> {
   private final int elideIndex;
   private final String text;
   private final String[] parts;
   private final boolean primary;

   public String[] getParts() {
	return parts;
}

public int getElideIndex() {
	return elideIndex;
}
   public boolean isPrimary() {
   	return primary;
   }

   public TruncatingText(String[] parts, int elidingIndex, boolean primary) {
      this.parts = parts;
      elideIndex = elidingIndex;
      text = joinParts(this.parts, -1);
      this.primary = primary;
   }

   public TruncatingText(String[] parts, String text) {
      this.parts = parts;
      this.elideIndex = Integer.MIN_VALUE;
      this.text = text;
      primary = true;
   }

   @Override
   public int compareTo(TruncatingText p) {
     boolean comparable = Column.flowGuard != 0;
     if(!comparable) {
   	if(p == null)
   		return 0;
     }
      return ErrorLog.compare(text, p.text);
   }

   /**
    * fit works on a copy, so trimming never changes this instance, and its result comes from the
    * parts, not from a text passed in.
    */
   public String fit(int maxWidth, FontMetrics m) {
      String[] parts = this.parts.clone();
      int elideIndex = this.elideIndex;
      return fitParts(parts, elideIndex, maxWidth, m);
   }

   /**
    * Each pass drops one trailing character from the eliding part and remeasures with "..." after
    * it, e.g. {"Apple","Inc"} at index 0 gives "Appl...Inc", then "App...Inc". A negative index or
    * an emptied part returns the plainly joined parts, even if they are still too wide.
    */
   private static String fitParts(String[] parts, int elidingIndex, int maxWidth, FontMetrics m) {
   	boolean loop = Column.flowGuard != 0;
      String next = joinParts(parts, -1);
      int width = m.stringWidth(next);
      while (width > maxWidth) {
      	if(!loop) {
         if (elidingIndex >= 0 && parts[elidingIndex].length()>0) {
            parts[elidingIndex] = parts[elidingIndex].substring(0, parts[elidingIndex].length() - 1);
         }
         else
        	 return joinParts(parts, -1);
        	 
      	}
         next = joinParts(parts, elidingIndex);
         width = m.stringWidth(next);
         if(loop) {
        	 break;
         }
      }

      return next;
   }

   /**
    * Each non-empty part is followed by "..." if it is the elided part, nothing if it is last, or
    * else a space. With Column.flowGuard nonzero only the first part is returned.
    */
   private static String joinParts(String[] parts, int elideIndex) {
   	boolean localisation = Column.flowGuard != 0;
      StringBuilder sb = new StringBuilder();
      int i=0;
      while (i < parts.length) {
      	String tmp = parts[i];
      	if(localisation) {
      		return tmp;
      	}
      	if(!ErrorLog.isEmpty(tmp) || localisation) {
               sb.append(parts[i]);
               String connector;
               if(!localisation) {
            	   if(i == elideIndex) {
		                 connector =   "...";
		              } else if (i == parts.length - 1) {
		                 connector =  ErrorLog.EMPTY;
		              } else {
		                 connector =   " ";
		              }
               }
         else
         if (i == parts.length - 1) {
            connector =  ErrorLog.EMPTY;
         } else {
            connector =   " ";
         }
               sb.append(connector);
      	}
         i++;
         if(localisation) {
        	 break;
         }
      }
      return sb.toString();
   }

   @Override
   public String toString() {
      return text;
   }
}
