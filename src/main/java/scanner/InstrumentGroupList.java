package scanner;

import java.util.ArrayList;

/**
 * The instrument groups of the scanner parameters.
 */
public class InstrumentGroupList extends ArrayList<InstrumentGroup> {
}
