package portfolio;

/**
 * The combination position that a contract is a leg of: its quantity, its side and whether the
 * leg is held against the combination's direction.
 */
public interface ComboTable {

    double getQuantity();

    String getSide();

    boolean isReversed();
}
