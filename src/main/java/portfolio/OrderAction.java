package portfolio;

/**
 * Something an order can be made for, known by a key; T is the implementing type.
 */
public interface OrderAction<T> {

    Object getKey();
}
