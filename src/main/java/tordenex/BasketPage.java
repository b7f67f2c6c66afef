package tordenex;

/**
 * The page that shows a basket of orders.
 */
public interface BasketPage {
}
