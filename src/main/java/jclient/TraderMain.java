package jclient;

import jcolumn.ArLayout;

/**
 * The trader application as its configurations see it: the layouts of its pages.
 */
public interface TraderMain {
    ArLayout layouts();
}
