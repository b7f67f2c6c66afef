/*
 * Holds two rectangles in final fields. They are read only through the static firstOf and secondOf
 * helpers, which take the pair as an argument and call the private getters.
 */
package trader.common;

import java.awt.Rectangle;

/** Holds two rectangles */
class RectanglePair {
	private final Rectangle a;
	private final Rectangle b;
	
	 public RectanglePair(Rectangle a, Rectangle b) { this.a = a; this.b = b; }
	 
	 static Rectangle firstOf(RectanglePair self) {
		 return self.getFirst();
	}
	static Rectangle secondOf(RectanglePair self) {
		return self.getSecond();
	}
	private Rectangle getFirst() { return a;}
	private Rectangle getSecond() { return b;}
}
