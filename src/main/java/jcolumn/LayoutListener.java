package jcolumn;

/**
 * Has a single method, so a lambda or method reference can implement it.
 */
public interface LayoutListener {
   /**
    * Handle a layout change event.
    * 
    * @param layout the layout that changes
    */
   void accept(Layout layout);
}
