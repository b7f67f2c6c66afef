/*
 * Holds shared message key constants, each a short code string wrapped in a typed key class chosen
 * by the kind of value it names. They are created once when the class loads and are only read,
 * mostly passed to FyiMessage.has, as in Configuration.applyMessage, to test which fields a
 * message carries.
 */
package feature.fyi.lib.communication;

import feature.fyi.lib.json.ErrorCode;
import feature.fyi.lib.json.IntJsonKey;
import feature.fyi.lib.json.PairCode;
import feature.fyi.lib.json.StringCode;
import feature.fyi.lib.json.TextCode;

public class MessageCodes
{
	public static final TextCode ACCOUNT = new TextCode("A");
	public static final IntJsonKey BATCH = new IntJsonKey("BN");
	public static final TextCode CLIENT = new TextCode("C");
	public static final TextCode INDEX = new TextCode("I");
	public static final TextCode NAME = new TextCode("NM");
	/**
	 * When a message has this key, Configuration.applyMessage copies the message's active flag.
	 */
	public static final StringCode HASH = new StringCode("H");
	public static final TextCode DATE_TIME = new TextCode("DT");
	public static final ErrorCode ERROR = new ErrorCode("E");
	public static final StringCode MESSAGE = new StringCode("M");
	/**
	 * When a message has this key, Configuration.applyMessage copies the message's enabled flag,
	 * read through isEnabled rather than by key.
	 */
	public static final StringCode ALERT = new StringCode("A");
	public static final TextCode FILE_CONTENT = new TextCode("FC");
	public static final TextCode FILE_DATA = new TextCode("FD");
	public static final TextCode FILE_NAME = new TextCode("FN");
	public static final TextCode ERROR_RESULT = new TextCode("ER");
	public static final StringCode OK_STATUS = new StringCode("OK");
	public static final TextCode SESSION = new TextCode("S");
	public static final TextCode TEXT = new TextCode("T");
	public static final IntJsonKey NUMBER = new IntJsonKey("N");
	public static final TextCode METHOD_DEF = new TextCode("MD");
	public static final TextCode METHOD_SIGNATURE = new TextCode("MS");
	public static final StringCode MODE = new StringCode("MO");
	public static final StringCode MESSAGE_TYPE = new StringCode("MT");
	public static final IntJsonKey DATA = new IntJsonKey("D");
	public static final TextCode IDENTIFIER = new TextCode("ID");
	public static final IntJsonKey VERSION = new IntJsonKey("V");
	/**
	 * Configuration.applyMessage updates a property only when the message has both this key and
	 * PROPERTY_CODE.
	 */
	public static final TextCode PROPERTY_BOUND = new TextCode("PB");
	public static final TextCode PROPERTY_CODE = new TextCode("PC");
	public static final TextCode PROPERTY_NAME = new TextCode("PN");
	public static final PairCode PROTOCOL = new PairCode("P");
	public static final StringCode RESULT = new StringCode("R");
	public static final IntJsonKey TRUE_FLAG = new IntJsonKey("TF");
	public static final IntJsonKey TRUE_TEXT = new IntJsonKey("TT");
	public static final TextCode UI = new TextCode("UI");
	/**
	 * A mutable static int shared across the process; it is not a key like the other fields.
	 */
	public static int handleCount = 0;
}
