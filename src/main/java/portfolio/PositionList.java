package portfolio;

import java.util.ArrayList;

/**
 * The positions of one account, in the order they are shown.
 */
public class PositionList<T extends Position> extends ArrayList<T> {
}
