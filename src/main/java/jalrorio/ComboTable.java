package jalrorio;

/**
 * The table of a combo view.
 */
public interface ComboTable {
   void reload(boolean full, boolean refresh);
}
