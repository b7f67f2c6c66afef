/*
 * Runnable that gives focus to the leg row's field at the stored index.
 */
package jalrorio;


class FocusRequestTask implements Runnable {
   final int index;
   final LegRow owner;

   FocusRequestTask(LegRow owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public void run() {
      LegRow.fieldsOf(this.owner).get(this.index).requestFocus();
   }
}
