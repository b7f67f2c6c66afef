package trader.common;

import java.awt.Rectangle;
import java.util.Comparator;

/**
 * Sort rectangles by position (x first, then y) only - not by size.
 */
final class RectangleOrderComparator implements Comparator<Rectangle> {
  @Override
  public int compare(
    Rectangle first,
    Rectangle second)
  {
    // Rectangles at the same position compare as 0 whatever their size, so sorted sets and maps
    // keep only one of them.
    if (first.x == second.x) {
      if (first.y > second.y) {
        return 1;
      }
      else if (first.y < second.y) {
        return -1;
      }
      else {
        return 0;
      }
    }
    else {
      // Compares directly instead of subtracting, so coordinates far apart cannot overflow the int
      // result.
      return ((first.x > second.x) ? 1 : -1);
    }
  }
}
