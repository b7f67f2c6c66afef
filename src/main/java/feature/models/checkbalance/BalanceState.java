/*
 * Holds the balance and global position collected while the balance model is computed, reached
 * through static accessors that take the state as their first argument. Each setter returns the
 * value it stored, so a caller can store and use it in one expression.
 */
package feature.models.checkbalance;

import jutils.ErrorLog;

import portfolio.model.GlobalPosition;

/**
 * Struct for model computing.
 */
final class BalanceState
{
    /// The computed balance.
    private double balance;
    /// The global position.
    private GlobalPosition portfolio;

    /**
     * Check if valid.
     * @return if valid
     */
    private boolean hasValue()
    {
        // Only the stored number is checked, so hasBalance reports whether ErrorLog.isValidNumber
        // accepts it, not whether setBalance was ever called.
        return ErrorLog.isValidNumber(balance);
    }
    
    static double setBalance(BalanceState state, double value) {
    	
    	state.balance = value;
    	
    	return value;
    }
    
    static GlobalPosition setPosition(BalanceState state, GlobalPosition value) {
    	
    	state.portfolio = value;
    	
    	return value;
    }
    
    static double getBalance(BalanceState state) {
    	
    	return state.balance;
    }
    
    static boolean hasBalance(BalanceState state) {
    	
    	return state.hasValue();
    }
    
    static GlobalPosition getPosition(BalanceState state) {
    	
    	return state.portfolio;
    }
}
