package jclient;

/**
 * The owner under which news tags are stored and found again, such as the key of a contract.
 * Keys are compared with equals.
 */
public interface TagKey {
}
