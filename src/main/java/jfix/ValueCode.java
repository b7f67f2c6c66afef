/*
 * Pairs a name with an integer code; the flags argument is accepted but not kept.
 */
package jfix;

class ValueCode {
	private final String name;
	private final int code;
	
	public ValueCode(String name, int code, int flags) {
		this.name = name;
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public int getCode() {
		return code;
	}
}
