package jcolumn;

import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JLabel;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.Page.TooltipColumn;
import jclient.PageModel;
import jclient.RowData;
import jclient.page.TooltipColumnSet;

import jcolumn.style.StyleDecoratedRenderer;

import pelbetec.selection.Selection;

import jtable.row.RowModel;
import jtable.row.RowSelectionListener;

import jutils.ErrorLog;
import jutils.StringConcat;

import trader.common.FontUtil;

/**
 * Decorator for cell renderers.
 */
public abstract class ColumnDecorator implements RowSelectionListener {

   /**
    * Client property key under which render stores this decorator on every icon label it adds, so
    * a label can be traced back to the decorator that made it.
    */
   public static final String EXCHANGE_CURRENCY_ACTION_KEY = "Exchange Currency Action";

   /**
    * Whether a (potential) icon should apply to the provide cell label
    * @param row the row being rendered
    * @param label the cell label
    * @return true if an icon should be rendered
    */
   protected abstract boolean appliesTo(Row row, CellRenderer label);
   
   /**
    * Label text to attach to this decorated label
    * @param layout the column layout
    * @param row the row being rendered
    * @return the label text to attach to the cell renderer
    */
   protected abstract String getLabelText(Layout layout, Row row);
   
   /**
    * Returns extra text that render adds as a further label after the icon label; it is added only
    * when ErrorLog.isNotEmpty accepts it.
    */
   protected abstract String decorate(String originalText, Layout layout, Row row, CellRenderer label);

   /**
    * Get the icon to render for this cell
    * @param row the row being rendered
    * @param label the cell label
    * @return icon or null if not visible right now
    */
   protected abstract Icon getIcon(Row row, CellRenderer label);

   /**
    * @param iconLevel the current level of icon display
    * @return whether this icon should be visible; subclasses with their own opinions
    * must override this method
    */
   protected boolean isVisibleAt(ContractIconLevel iconLevel)
   {
      // By default a decorator shows only at ContractIconLevel.ALL.
      return (ContractIconLevel.ALL == iconLevel);
   }
   
   /**
    * Whether this column is currently shown; subclasses with their
    * own opinions must override this method
    * @return true if showing, false if hidden
    */
   protected boolean isShown() {
      return true;
   }
   
	protected static AppContext getSession() {
   	return AppContext.getInstance();
   }

   /**
    * Only reachable through the DecoratorAccess constructor, so subclasses must go through that
    * one.
    */
   private ColumnDecorator() {
   }

	/**
    * Return the cell's text
    * @param layout the layout
    * @param row the row
    * @param label the cell label
    * @return cell's text
    */
   protected String getText(Layout layout, Row row, CellRenderer label) {
      return label.getText();
   }

   
   /**
    * Whether this column is compact or not.
    * Compact columns expose a different API for constructing the Cell.
    * @return false unless overridden in subclass
    */
   protected boolean isCompact() {
   	return false;
   }

	@Override
	public void onSelection(Selection s, MarketDataContract source) {
		
	}
   /**
    * Shared list that renderFirst, renderLast, renderAll and measureWidth all read from.
    */
   private static final RendererList RENDERERS = new RendererList(null);

   public static void renderFirst(Layout layout, Row row, CellRenderer label) {
      RendererList.first(RENDERERS).render(layout, row, label);
   }

   public static void renderLast(Layout layout, Row row, CellRenderer label) {
      RendererList.last(RENDERERS).render(layout, row, label);
   }

   /**
    * Renders every listed decorator onto the same label, in list order; when Column.flowGuard is
    * nonzero only the first one renders.
    */
   public static void renderAll(Layout layout, Row row, CellRenderer label) {
      boolean moved = Column.flowGuard != 0;
      Iterator itr = RendererList.all(RENDERERS).iterator();
      while (itr.hasNext()) {
         ColumnDecorator renderer = (ColumnDecorator)itr.next();
         renderer.render(layout, row, label);
         if(moved) {
           break;
         } 
      }
   }

   /** As {@link #renderAll(Layout, Row, CellRenderer)}, for a page's row of data. */
   public static void renderAll(Layout layout, RowData row, CellRenderer label) {
      renderAll(layout, new RowDataRow(row), label);
   }

   /**
    * Measure the width of all the subclasses icons
    * @param row the row being measured
    * @param label the cell label
    * @return the width of all the icons; this assumes no overlap
    */
   public static int measureWidth(Row row, CellRenderer label) {
      // With Column.flowGuard nonzero only the first decorator is measured.
      boolean isFixed = Column.flowGuard != 0;
      int width = 0;

      for (ColumnDecorator renderer : RendererList.all(RENDERERS)) {
         width += renderer.measureIcon(row, label);
         if(isFixed) {
         	break;
         }
      }
      return width;
   }

   /** As {@link #measureWidth(Row, CellRenderer)}, for a page's row of data. */
   public static int measureWidth(RowData row, CellRenderer label) {
      return measureWidth(new RowDataRow(row), label);
   }

   /**
    * Template method for rendering
    * @param layout the column layout
    * @param row the row being rendered
    * @param label the label prototype
    */
   protected void render(Layout layout, Row row, CellRenderer label) {
      boolean moved = Column.flowGuard != 0;
      // A decorator shows only if the row's icon level allows it and appliesTo agrees; appliesTo
      // is not asked when the level already hides it, or when Column.flowGuard is nonzero.
      boolean isVisible = isVisibleAt(row.getIconLevel());
      if(!moved) {
	      if(isVisible) {
	        isVisible = appliesTo(row, label);
	      }
      }
      if(isVisible) {
         String old = getText(layout, row, label);
         String curr = decorate(old, layout, row, label);
         
         JLabel decoratedLabel;
        // Compact: the original text gets its own label and the icon goes on a separate
        // single-space label. Otherwise one label carries both text and icon.
        if (this.isCompact()) {
      
        	  JLabel demographicsLabel = label.addText(old);
        	  if (!moved) {
        		  if (label instanceof StyleDecoratedRenderer) {
        			  // Styled renderers only get the font here; their size limits are left alone.
        			  FontUtil.applyFont(demographicsLabel);
        			  if (moved) {
            			  demographicsLabel.setMinimumSize(EMPTY_SIZE);
                          demographicsLabel.setMaximumSize(demographicsLabel.getPreferredSize());
        			  }
        		  } else {
        			  // Plain renderers: the text label may shrink to nothing but never grows past
        			  // its preferred size.
        			  demographicsLabel.setMinimumSize(EMPTY_SIZE);
                      demographicsLabel.setMaximumSize(demographicsLabel.getPreferredSize());
        		  }
              } else {
            	  demographicsLabel.setMaximumSize(demographicsLabel.getPreferredSize());
              }
       
        
        	  decoratedLabel =label.addText(" ", getIcon(row, label), getLabelText(layout, row), this.isShown());
        	  decoratedLabel.putClientProperty(EXCHANGE_CURRENCY_ACTION_KEY, this);
     
        	FontUtil.applyFont(decoratedLabel);
        	// With Column.flowGuard nonzero, a second label holding the original text and the icon
        	// is added as well.
        	if (moved) {
	        	decoratedLabel = label.addText(old, getIcon(row, label), getLabelText(layout, row), this.isShown());
	            FontUtil.applyFont(decoratedLabel);
	            decoratedLabel.putClientProperty(EXCHANGE_CURRENCY_ACTION_KEY, this);
        	}    
    	} else {
    		decoratedLabel = label.addText(old, getIcon(row, label), getLabelText(layout, row), this.isShown());
            FontUtil.applyFont(decoratedLabel);
    		decoratedLabel.putClientProperty(EXCHANGE_CURRENCY_ACTION_KEY, this);
    	}

         
         // Decoration text is added last, so it always follows the icon label.
         if(ErrorLog.isNotEmpty(curr)) {
             JLabel decoration = label.addText(curr);
             FontUtil.applyFont(decoration);
         }
      }
   }

   private static final String HTML_OPEN_TAG = "<html>";
   private static final String HTML_CLOSE_TAG = "</html>";
   private static final String SPAN_CLOSE_TAG = "</span>";
   /**
    * One shared instance is also handed out by getEmptySize, so callers must not modify it.
    */
   private static final Dimension EMPTY_SIZE = new Dimension(0, 0);


   /**
    * Returns null for non-styled renderers and for empty text. For a styled renderer whose code is
    * "X", the text "<span>X</span> rest" is cut to "<span>X</span>". When that closing tag is
    * absent, the whole text is returned.
    */
   private static String extractStyledText(CellRenderer label, MarketDataContract pi) {
   	String cellText = null;
   	if (label instanceof StyleDecoratedRenderer) {
   	String spanTagText = concat(pi.getDescriptor().getCode().toString(),SPAN_CLOSE_TAG);
        String text =label.getText();
        int indexToCut = -1;
        if (!ErrorLog.isNotEmpty(text)) {
        	return cellText;
        }
        // keep the text up to and including the closing span tag, if present
        indexToCut = text.indexOf(spanTagText);
        cellText = indexToCut != -1 ? text.substring(0,indexToCut+spanTagText.length()) : text; 
        }
        return cellText;
   }

   /**
    * A null s1 throws NullPointerException, while a null s2 is appended as "null".
    */
   private static String concat(String s1, String s2) {
		StringBuilder  sb= new StringBuilder(s1);
		sb.append(s2);
		return sb.toString();
	}

   ColumnDecorator(DecoratorAccess access) {
      this();
   }

/**
 *
 * @param label the cell label
 * @param pi the contract of the row
 * @return text of a styled renderer up to its closing span tag, or null
 */
 static String extractText(CellRenderer label, MarketDataContract pi) {
        return extractStyledText(label, pi);
    }

 /**
*
* Glue to put two texts together
* @param rowText the leading text
* @param cellText the trailing text
* @return combined text
*/
static String joinText(String rowText, String cellText) {

   return concat(rowText, cellText);
}

 static Dimension getEmptySize() {
    return EMPTY_SIZE;
 }

/**
 * Icon width plus a 5 px gap, so a 16 px icon counts as 21. The result is 0 when the decorator is
 * hidden, does not apply, has no icon, or Column.flowGuard is nonzero.
 */
private int measureIcon(Row row, CellRenderer label) {
	boolean isTrue = Column.flowGuard != 0;
	int width = 0;

   if (isVisibleAt(row.getIconLevel())) {
		boolean shouldAppy = appliesTo(row, label);
		if(!isTrue) {
	      if (shouldAppy ) {
	         Icon i = getIcon(row, label);
	         width += i == null ? 0 : i.getIconWidth() + 5;
	      }
		}
   }
   return width;
}

/**
 * Whether icons can be drawn for the row
 * @param pi the row
 * @return false if no icons should be drawn
 */
public static boolean isColumnVisible(Row pi) {
   // Checks run in this order: active rows, excluded contracts, unqualified contracts, then
   // invalid descriptors all give false. Only after these does the details' availability decide.
   // The descriptor is only dereferenced once the contract is qualified. With Column.flowGuard
   // nonzero the result is just pi.isActive().
   boolean moved = Column.flowGuard != 0;
   MarketDataContract contractRS = pi.getPositionInfo();
   boolean valid = pi.isActive();

   if(!moved) {
     if(valid) {
       return false;
     }
     valid = MarketDataContract.isExcluded(contractRS);
   }
   if(!moved) {
     if(valid) {
       return false;
     }
     valid = MarketDataContract.isQualified(contractRS);
   }
   if(!moved) {
     if(!valid) {
       return false;
     }
     valid = contractRS.getDescriptor().isValid();
   }
   if(!moved) {
     if(!valid) {
       return false;
     }
     valid = contractRS.getDetails().isAvailable();
   }

   return valid ? true : false;
}

static void showTooltip(Row row) {
   // The row must be a ClientContext. Row models other than PageModel are ignored, and the tooltip
   // shows only the PMCUSIP column.
   RowModel rowModel = ((ClientContext)row).getModel();
   if(Column.flowGuard == 0) {
      if (!(rowModel instanceof PageModel)) {
         return;
      }
   }
   ((PageModel) rowModel).setTooltipColumns(TooltipColumnSet.of(TooltipColumn.PMCUSIP));
}
   
   /**
    * Appends the second HTML text below the first one, two line breaks apart.
    */
   public static String wrapHtml (String firstPart, String secondPart)
   {
      // The closing tag is found case-insensitively, but the opening tag of secondPart only in
      // lower case. For example, "<html>A</html>" with "<html>B" gives "<html>A<br><br>B</html>".
      // If firstPart has no closing tag, or it sits at index 0, the text is wrapped instead, e.g.
      // "A" with "B" gives "<html>&nbsp;&nbsp;&nbsp;A<br><br>B</html>". With Column.flowGuard
      // nonzero firstPart is returned as is.
      boolean moved = Column.flowGuard != 0;
      String htmlTagName = "</html>";
      String lcFirstPart = firstPart.toLowerCase();
      int htmlTagBeginIndex = lcFirstPart.lastIndexOf(htmlTagName);

      // Check whether second part starts with HTML tag.
      boolean isSecondPartStartsWithHTML = secondPart.startsWith(HTML_OPEN_TAG);
      int cutFromindex = 0;
      if(!moved) {
	      if (isSecondPartStartsWithHTML) {
	         cutFromindex = HTML_OPEN_TAG.length();
	      }
      }

      if(!moved) {
	      if (htmlTagBeginIndex > 0) {
	         firstPart = StringConcat.concat((new String[]{firstPart.substring(0,htmlTagBeginIndex), "<br>", "<br>", secondPart.substring(cutFromindex),HTML_CLOSE_TAG})); 
	      } else {
	         firstPart = StringConcat.concat((new String[]{HTML_OPEN_TAG, "&nbsp;", "&nbsp;", "&nbsp;", firstPart, "<br>", "<br>", secondPart.substring(cutFromindex),HTML_CLOSE_TAG})); 
	      }
      }
      
      return firstPart;
   }

   /**
    * Puts the second HTML text above the first one, two line breaks apart.
    */
   public static String wrapHtmlPrefixed(String firstPart, String secondPart) {
	 // Without an opening tag on secondPart, "A" with "B" gives
	 // "<html>&nbsp;&nbsp;B<br><br>A</html>". Everything up to firstPart's first "<html>" is
	 // dropped. With Column.flowGuard nonzero firstPart is returned unchanged.
	 boolean selector = Column.flowGuard != 0;
     
      String htmlTagName = "<html>";
      String lcFirstPart = firstPart.toLowerCase();
      int htmlTagBeginIndex = lcFirstPart.indexOf(htmlTagName);

      // Check whether second part starts with HTML tag.
      boolean isSecondPartStartsWithHTML = secondPart.startsWith(HTML_OPEN_TAG);
      int cutFromindex = 0;
      if(!selector) {
	      if (isSecondPartStartsWithHTML) {
	         cutFromindex = HTML_OPEN_TAG.length();
	      }
      }
      if(!selector) {
	      if (cutFromindex > 0) {
	    	  secondPart = secondPart.substring(cutFromindex);
	      }
      }
      if(!selector) {
		      if (cutFromindex > 0) {
		    	  firstPart = StringConcat.concat(( new String[] {HTML_OPEN_TAG, secondPart, "<br>", "<br>", htmlTagBeginIndex >= 0 ? firstPart.substring(htmlTagBeginIndex+HTML_OPEN_TAG.length()) : firstPart, HTML_CLOSE_TAG }));
		      } else if(!(cutFromindex > 0)){
		    firstPart = StringConcat.concat((new String[] {HTML_OPEN_TAG, "&nbsp;", "&nbsp;", secondPart, "<br>", "<br>", htmlTagBeginIndex >= 0 ? firstPart.substring(htmlTagBeginIndex+HTML_OPEN_TAG.length()):firstPart, HTML_CLOSE_TAG })); 
		      }
		 
      }
      return firstPart;
}

}
