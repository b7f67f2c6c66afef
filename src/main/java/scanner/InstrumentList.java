package scanner;

import java.util.ArrayList;

/**
 * The instrument types of the scanner parameters.
 */
public class InstrumentList extends ArrayList<Instrument> {
}
