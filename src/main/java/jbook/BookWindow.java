package jbook;

import jclient.Contract2;

/**
 * A window that shows the book of one contract.
 */
public interface BookWindow {
    Contract2 getContract();
}
