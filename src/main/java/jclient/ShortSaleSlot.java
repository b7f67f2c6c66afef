package jclient;

/**
 * The place of an order in the queue of short sale checks; the checker answers for it.
 */
public class ShortSaleSlot {
}
