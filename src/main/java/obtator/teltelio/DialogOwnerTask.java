/*
 * Wraps DialogOwner.refresh for one owner as a Runnable, so the refresh can be queued and run
 * later.
 */
package obtator.teltelio;

class DialogOwnerTask implements Runnable {
    final DialogOwner owner;

    DialogOwnerTask(DialogOwner ownerArg) {
        this.owner = ownerArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        DialogOwner.refresh(this.owner);
    }
}
