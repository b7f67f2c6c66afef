/*
 * Maps the numeric error codes of density feedback to entries, each of which carries an action
 * tag.
 */
package feature.probabilitylab.model;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.Tags;

public enum PdfFeedback {
	
	CATCH_ALL    (-1, Tags.PDF_FEEDBACK_CATCH_ALL),
	DATA_ERROR   ( 1, Tags.PDF_FEEDBACK_DATA_ERROR),
	MARKET_NOT_OPEN ( 2, Tags.PDF_FEEDBACK_MARKET_NOT_OPEN),
	NO_MARKET_DATA  ( 3, Tags.PDF_FEEDBACK_NO_MARKET_DATA);
	
	private final int m_errorCode;
	private final ActionTag m_tag;
	
	public ActionTag tag() {
		return m_tag;
	}

	PdfFeedback( int errorCode, ActionTag tag) {
		m_errorCode = errorCode;
		m_tag = tag;
	}

	/**
	 * Searches the values in order; an unknown code such as 7 falls back to CATCH_ALL and is
	 * logged. The log test compares the result, so an exact match on -1 is logged as well.
	 */
	public static PdfFeedback find(int code){
		PdfFeedback res = CATCH_ALL;
		for( PdfFeedback f: PdfFeedback.values()){
			if( f.m_errorCode == code){
				res = f;
				break;
			}
		}
		if( res == PdfFeedback.CATCH_ALL)
			ErrorLog.log( "pdf error code %s cannot be mapped, using catch all case", code );
		return res;
	}
}
