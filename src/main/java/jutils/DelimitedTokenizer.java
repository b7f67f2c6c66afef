/*
 * Splits a string on a single delimiter character up front, keeping empty fields as empty strings,
 * then hands the fields out in order. nextToken returns each field trimmed, while remainingString
 * rejoins the untrimmed unread fields.
 */
package jutils;

import java.util.NoSuchElementException;

public class DelimitedTokenizer {
    private ArString tokens = new ArString();
    private char delimiter;
    private int tokenIndex = 0;

    public DelimitedTokenizer(String s, char delimiter) {

        this.delimiter = delimiter;
        int position = 0;

        boolean moreTokens = true;
        // With a comma delimiter, "a,,b" gives "a", "" and "b", "a," gives "a" and "", and an
        // empty input gives one empty field. The loop ends once position passes the string length.
        do {
            int tempPosition = s.indexOf(delimiter, position);
            if (tempPosition == -1) {
                tempPosition = s.length();
            }
            // non-empty token
            if (tempPosition != position) {
                tokens.add(s.substring(position, tempPosition));
                moreTokens = true;
            } else {
                moreTokens = false;
            }
            // advance
            position = tempPosition + 1;

            // an empty token is stored as an empty string
            if (!moreTokens){
                tokens.add("");
                moreTokens = true;
            }

        } while (position <= s.length() && moreTokens);
    }

    public boolean hasMoreTokens() {
        return (tokenIndex < tokens.size());
    }

    public String nextToken() {
        if (tokenIndex >= tokens.size()) {
            throw new NoSuchElementException();
        }

        String toReturn = null;

        try {
            toReturn = tokens.getString(tokenIndex).trim();
        } finally {
            // Advanced in finally so the index moves past the field even if reading it throws.
            tokenIndex++;
        }
        return toReturn;
    }

    public String remainingString() {
        StringBuffer buffer = new StringBuffer();

        for (int i = tokenIndex; i < tokens.size(); i++) {
            // After "a" has been read from "a,,b", this yields ",b".
            buffer.append(tokens.get(i));
            if (i < tokens.size() - 1) {
                buffer.append(delimiter);
            }
        }
        return buffer.toString();
    }
}
