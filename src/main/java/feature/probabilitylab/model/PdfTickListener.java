/*
 * Turns each density tick of an observer into an OptionPdf for the observer's callback, and drops
 * ticks once the callback has been cleared.
 */
package feature.probabilitylab.model;

import feature.probabilitylab.calc.OptionPdf;

import jalrotor.models.Callback;

import jutils.ErrorLog;

import optionmodel.SmartExpiry;

class PdfTickListener implements PdfTickHandler {
	
	final PdfObserver observer;
	
	PdfTickListener( PdfObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onTick(final TickData _tick_) {

		final Callback<OptionPdf> callback = observer.getContext();
		
		if( callback == null) {
			return;
		}
		
		ErrorLog.debug( "pdf gen tick came in for session %s, strike count %s", observer.getSessionId( observer), _tick_.getStrikes().length);
		
		// Error codes come first: a positive code becomes an error density even when strikes are
		// present, and an empty strike list becomes OptionPdf.INVALID.
		if( _tick_.getErrorCode() > 0 ){
			callback.execute( OptionPdf.fromErrorCode( _tick_.getErrorCode() ) );			
			return;
		}
		if( _tick_.getStrikes().length <= 0 ){
			ErrorLog.log( "got mailformed pdf for session %s", observer.getSessionId( observer) );
			callback.execute( OptionPdf.INVALID);
			return;
		}
		SmartExpiry expiry = observer.getExpiry( observer);
		// A valid tick is built with the expiry's days, the strikes and the probabilities.
		callback.execute( OptionPdf.create( expiry.getExpiry().getDays(), _tick_.getStrikes(), _tick_.getProbabilities() ) );
	}
}
