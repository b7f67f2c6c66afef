package portfolio.model;

import java.util.List;

import portfolio.Position;

/**
 * The positions that a global model holds over all its accounts, in one currency.
 */
public interface GlobalPosition {

    String getAccount();

    List<Position> getPositions();

    String getCurrency();
}
