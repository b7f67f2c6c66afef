package trader.configuration.data.button;

import java.util.ArrayList;

/**
 * An ordered list of configurable buttons.
 */
public class ArButton extends ArrayList<ConfigurableButton> {
}
