/*
 * Runnable that, unless the owner's covariance engine is closed, passes its set to that engine's
 * update for the owner's portfolio key.
 */
package elradex;

import java.util.Set;

class CovarianceUpdateTask implements Runnable {

    final Set set;
    final CovarianceOwner owner;
    CovarianceUpdateTask(CovarianceOwner own, Set st)
    {
    	owner=own;
    	set = st;
    }
    @Override
    public void run()
    {
    	if (owner.state.covarianceEngine.closed) return;
		CovarianceEngine.getInstance(
				owner.state.covarianceEngine).update(owner.state.key, set);
    }
    
}
