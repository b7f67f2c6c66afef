/*
 * Adds the "SS" news source only when the user is both permitted and has enabled social sentiment.
 */
package belvalio;

public class SocialSentimentContent extends NewswirePageContent {

	protected SocialSentimentContent() {}

	@Override
	protected void addSocialTagIfEnabled() {
		if (getSession().getPermissions().isSocialSentimentAllowed() &&
			getSession().getUserSettings().getNewsSettings().isSocialSentimentEnabled()) {
			getSources().add("SS");
		}
	}

}
