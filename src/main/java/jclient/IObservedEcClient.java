package jclient;

/**
 * A client whose state is observed; its kind is a {@link ClientType}.
 */
public interface IObservedEcClient {
	/** The kinds of observed clients. */
	enum ClientType {
	}
}
