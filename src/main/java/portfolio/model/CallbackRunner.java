/*
 * Runnable that calls the ResultPublisher's listener with a null argument when run; with no
 * listener set it does nothing.
 */
package portfolio.model;

class CallbackRunner implements Runnable{
    final ResultPublisher owner;
    
    CallbackRunner(ResultPublisher rpb){
        this.owner = rpb;
    }
    
    @Override
    public void run() {
        if (ResultPublisher.getListener(owner) != null){
            ResultPublisher.getListener(owner).execute(null);
        }
    }

    
}
