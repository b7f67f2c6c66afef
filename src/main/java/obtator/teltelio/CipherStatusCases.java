package obtator.teltelio;

import obtator.teltelio.crypt.CipherStatus;

/**
 * Maps a cipher status to the case of the error shown for it: 1 for a failed initialisation, 2
 * for a key the server sent in a form that cannot be used, 0 for the others.
 */
final class CipherStatusCases {
    static final int[] BY_ORDINAL = new int[CipherStatus.values().length];

    static {
        BY_ORDINAL[CipherStatus.INIT_FAILED.ordinal()] = 1;
        BY_ORDINAL[CipherStatus.BAD_KEY.ordinal()] = 2;
    }

    private CipherStatusCases() {
    }
}
