/*
 * Builds strategy messages from a text and a numeric code, and replaces the text of known codes
 * with tag text.
 */
package feature.probabilitylab.model;

import trader.common.tag.ActionTag;
import trader.common.tag.Tags;

public class PdfMessage {
	
	public static final int NO_ID = Integer.MAX_VALUE;
	/**
	 * Has null text and id 0; create(..., 0) returns this same instance.
	 */
	public static final PdfMessage EMPTY = new PdfMessage( (String)null, 0);
	
	private String text;
	private int id;
	
		
	public int getId() { return id;	}

	public String getText() { return text; }

	/**
	 * Code 0 returns the shared EMPTY and ignores msg; codes 1 and 6 take their text from tags and
	 * also ignore msg; any other code keeps msg, so create("x", 3) gives text x and id 3.
	 */
	public static PdfMessage create( String msg, int c){
		PdfMessage res;
		
		switch(c) {
			case 0:
				res = EMPTY;
				break;
			case 1:
				res = new PdfMessage(Tags.STRATEGY_MESSAGE_CODE_1, c);
				break;
			case 6:
				res = new PdfMessage(Tags.STRATEGY_MESSAGE_CODE_6, c);
				break;
			default:
				res = new PdfMessage(msg, c);
				break;
		}
		return res;
	}

	private PdfMessage( ActionTag msg, int c){
		this( msg.text() , c);
	}
	
	private PdfMessage( String msg, int c){
		text = msg;
		id = c;
	}

	@Override
	public String toString() {
		return "message " + text + " id " + id;
	}
}
