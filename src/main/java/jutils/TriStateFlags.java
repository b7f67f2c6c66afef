package jutils;

/**
 * Three-state flags (unknown, true, false) packed two bits each into an int: flag i uses bits 2i
 * (true) and 2i+1 (false). INITIAL has every flag unknown.
 */
public final class TriStateFlags {
	public static final int INITIAL = 0;

	private TriStateFlags() {
	}

	private static int trueBit(int index) {
		return 1 << (2 * index);
	}

	private static int falseBit(int index) {
		return 1 << (2 * index + 1);
	}

	public static boolean isUnknown(int flags, int index) {
		return (flags & (trueBit(index) | falseBit(index))) == 0;
	}

	public static boolean isTrue(int flags, int index) {
		return (flags & trueBit(index)) != 0;
	}

	public static boolean isFalse(int flags, int index) {
		return (flags & falseBit(index)) != 0;
	}

	public static int setTrue(int flags, int index) {
		return (flags & ~falseBit(index)) | trueBit(index);
	}

	public static int setFalse(int flags, int index) {
		return (flags & ~trueBit(index)) | falseBit(index);
	}
}
