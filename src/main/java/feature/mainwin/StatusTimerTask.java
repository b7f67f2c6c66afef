/*
 * Worker loop for StatusTimer.
 */
package feature.mainwin;

class StatusTimerTask implements Runnable {
    final StatusTimer owner;
    
    StatusTimerTask(StatusTimer owner) {
       this.owner = owner;
    }

    /**
     * Refreshes the status, then sleeps 1000 ms, until interrupted. An interrupt during the sleep
     * ends the loop, and in simple mode the loop returns after one pass.
     */
    @Override
    public void run() {
       try {
          while(!Thread.interrupted()) {
             owner.refreshStatus();
 
             Thread.sleep(1000L);
             if (MainWinType.isSimple) {
                return;
             }
          }
       } catch (InterruptedException e) {
          // interruption ends the timer loop
       }
 
    }
 }
