package portfolio;

/**
 * Something an order can be made for, known by a key; T is the implementing type.
 */
public interface OrderTarget<T> {

    Object getKey();
}
