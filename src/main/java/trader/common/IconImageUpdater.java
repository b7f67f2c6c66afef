/*
 * Runnable that copies the owning spec's iconImages onto that spec's frame.
 */
package trader.common;

class IconImageUpdater implements Runnable {
  final BaseColumnSpec owner;

  IconImageUpdater(BaseColumnSpec spec) {
    owner = spec;
  }

  @Override
  public void run() {
    owner.frame.setIconImages(owner.iconImages);
  }
}
