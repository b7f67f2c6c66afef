/*
 * Runnable that, when run, drops the owner's popup reference by setting it to null.
 */
package jcolumn;

class ClearPopupRunnable implements Runnable {

    final PopupOwner owner;

    ClearPopupRunnable(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.popup = null;
    }
}
