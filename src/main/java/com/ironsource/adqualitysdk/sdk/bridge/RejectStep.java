/*
 * Ends the nearest enclosing loop: execute returns an empty result marked broken, which
 * SequenceStep passes outward unchanged and ConditionalStep absorbs. toString builds its text with
 * decode, which maps a reversed source through a lookup table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RejectStep extends Step {

	// Decodes an obfuscated string literal by reading the chosen source backwards through the lookup table.
	private static String decode(String msgBytesStr, int[] key, int a, String keyBytesStr) {
		try {
		// ISO-8859-1 maps each char to one byte; the checked encoding exception is rethrown
		// unchecked in the catch below.
		byte[] keyBytes = (keyBytesStr != null) ? keyBytesStr.getBytes("ISO-8859-1") : null;
		char[] chars = (msgBytesStr != null) ? msgBytesStr.toCharArray() : null;
		String message;
		synchronized (DecodeState3.lock) {
			char[] reverseMapping = decodeTable;
			final int offset = decodeOffset;

			// useBytes is tested first, so the byte path wins when both flags are set. Bytes are
			// signed, so a is added on that path, while the char and int paths subtract it.
			if (useBytes) {
				final char[] msg = new char[DecodeState3.length = keyBytes.length];

				DecodeState3.pos = 0;
				while (DecodeState3.pos < DecodeState3.length) {
					// Reading from the end reverses the source, and each table entry is lowered by
					// decodeOffset.
					msg[DecodeState3.pos] = (char) (reverseMapping[keyBytes[DecodeState3.length - 1 - DecodeState3.pos] + a] - offset);
					DecodeState3.pos++;
				}
				message = new String(msg);
			} else if (useChars) {
				final char[] msg = new char[DecodeState3.length = chars.length];

				DecodeState3.pos = 0;
				while (DecodeState3.pos < DecodeState3.length) {
					msg[DecodeState3.pos] = (char) (reverseMapping[chars[DecodeState3.length - 1 - DecodeState3.pos] - a] - offset);
					DecodeState3.pos++;
				}
				message = new String(msg);
			} else {
				final char[] msg = new char[DecodeState3.length = key.length];

				DecodeState3.pos = 0;
				while (DecodeState3.pos < DecodeState3.length) {
					msg[DecodeState3.pos] = (char) (reverseMapping[key[DecodeState3.length - 1 - DecodeState3.pos] - a] - offset);
					DecodeState3.pos++;
				}
				message = new String(msg);
			}

		}
		return message;
		}catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}
	}

	private static char[] decodeTable = {

	};

	private static int decodeOffset = 144;
	private static boolean useChars = true;
	private static boolean useBytes = true;

	@Override
	public final String toString() {
		return decode(null, null,
						127 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
					"").intern();

	}

	@Override
	public final Result2 execute(Context2 context2, BridgeCall bridgeCall) {
		Result2 result = new Result2(null);
		result.markBroken();
		return result;
	}

	/**
	 * Casting to the inferred type parameter lets a checked Throwable escape without a throws
	 * clause; the declared return type only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
		throw (T) exception;
	}
}
