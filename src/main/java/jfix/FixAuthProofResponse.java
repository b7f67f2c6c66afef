/*
 * Copies an integer response id and a proof string out of the given reference at construction;
 * both stay fixed afterwards, and toString prints them together.
 */
package jfix;

public class FixAuthProofResponse extends BaseSpec {
	private final int responseId;
	private final String proof;

	public int getResponseId() {return responseId;}
	public String getProof() {return proof;}

	public FixAuthProofResponse( ContractRef refId) {
		this.responseId = refId.getInt( 6556);
		this.proof = refId.getString( 8041);
	}

	@Override
	public String toString() {
		return "FixServiceAuthProofResponse id:" + responseId + " [" + proof + "]";
	}

}
