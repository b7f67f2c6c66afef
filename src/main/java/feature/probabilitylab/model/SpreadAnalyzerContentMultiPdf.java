/*
 * Multi-leg spread content that adds flagged and marked flags, reports the MULTI_PDF type and the
 * lab font, and carries both flags through copying and comparison.
 */
package feature.probabilitylab.model;

import feature.font.FontType;
import feature.font.FontTypeProvider;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

public class SpreadAnalyzerContentMultiPdf extends SpreadAnalyzerContentMulti implements FontTypeProvider{

	/**
	 * Both fields are transient, so Java serialization skips them and they come back false.
	 */
	private transient boolean flagged;
	private transient boolean marked;
	
	@Override
	public boolean isFlagged() {
		return flagged;
	}

	@Override
	public SpreadAnalyzerContent.Type getType() {
		return SpreadAnalyzerContent.Type.MULTI_PDF;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/** In PDF mode the content is drawn with the density of its lab; the flag tells it. */
	public void setPdfMode(boolean pdfMode) {
		setFlagged(pdfMode);
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	@Override
	public <T extends SpreadAnalyzerContent> T copyTo( T struct) {
		super.copyTo(struct);
		// The flags are copied only when the target is of this class; other targets get only the
		// base fields.
		if( struct instanceof SpreadAnalyzerContentMultiPdf) {
			SpreadAnalyzerContentMultiPdf content = (SpreadAnalyzerContentMultiPdf)struct;
			content.setFlagged( flagged);
			content.setMarked( marked);                
		}
		return struct;
	}

	@Override
	public boolean isSame(SpreadAnalyzerContentMulti other) {
		// The variable holds sameness. marked must also match, but flagged is not compared, so two
		// contents that differ only in flagged count as the same.
		boolean changed = super.isSame(other);
        if (changed && other instanceof SpreadAnalyzerContentMultiPdf ) { 
        	changed = ( marked == ( (  SpreadAnalyzerContentMultiPdf) other ).marked );        	
        }
        return changed;
	}
	
	@Override
	public FontType getFontType() {
		return FontType.PROBABILITY_LAB;
	}
}
