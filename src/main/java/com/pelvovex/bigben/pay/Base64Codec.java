/*
 * Converts between bytes and standard Base64 text that uses the A–Z, a–z, 0–9, '+' and '/'
 * alphabet with '=' padding. The static block at the bottom fills encodeTable and decodeTable
 * once, at class load, and both encode and decode read only those tables. encode packs each 3
 * input bytes into 4 characters and pads a final 1- or 2-byte tail. decode first squeezes
 * whitespace out of the input, then reverses the packing group by group, and it returns null on
 * malformed input instead of throwing. RsaSigner uses it to read keys and to write signatures.
 */
package com.pelvovex.bigben.pay;

public final class Base64Codec {

	private static char padChar = '=';

	/**
	 * Indexed by character code, so only chars below 128 may be looked up; entries outside the
	 * alphabet hold -1, which isBase64Char uses to reject them.
	 */
	private static byte[] decodeTable = new byte[128];

	/**
	 * Maps a 6-bit value 0..63 to its alphabet character; decodeTable is its inverse.
	 */
	private static char[] encodeTable = new char[64];

	/*
	 * 多余的空格或换行符需要移除
	 */
	private static int stripWhitespace(char[] data) {
		// Moves the kept characters to the front of the same array and returns how many there are;
		// slots from that count onward still hold old characters, so callers read only up to the
		// returned length. A null array gives 0.
		int delta = 0;
		if (data != null) {
			for (int idx = 0, len = data.length; idx < len; idx++) {
				char bt = data[idx];
				if (!isWhitespace(bt)) {
					data[delta++] = bt;
				}
			}
		}
		return delta;
	}

	public static String encode(byte[] data) {
		if (data == null)
			return null;
		int bitCount = data.length * 8;
		if (bitCount == 0) {
			return "";
		}
		char[] charBuffer;
		byte byte1;
		byte byte2;
		byte byte3;
		int numTriplets = bitCount / 24;
		// Each full 3-byte group becomes one quartet, and a 1- or 2-byte tail adds one more; e.g.
		// 4 bytes give 32 bits, numTriplets 1 and remainder 8, so 2 quartets and 8 output
		// characters.
		int numberQuartet = (bitCount % 24 != 0) ? numTriplets + 1 : numTriplets;
		charBuffer = new char[numberQuartet * 4];
		byte lBits;
		byte hBits;
		int dataIndex = 0;
		int charIndex = 0;
		int i = 0;
		for (; i < numTriplets; i++) {
			byte1 = data[dataIndex++];
			byte2 = data[dataIndex++];
			byte3 = data[dataIndex++];
			lBits = (byte) (byte2 & 0x0f);
			hBits = (byte) (byte1 & 0x03);
			// Shifting a negative byte sign-extends, so the XOR clears the copied-in high bits and
			// leaves the top 6 bits as 0..63; e.g. 0xFF gives -1 >> 2 = -1, and after the XOR and
			// the cast to byte that is 63. byteA2 and byteA3 do the same for the top 4 and 2 bits.
			byte byteA1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) (((byte1) >> 2) ^ 0xc0);
			byte byteA2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4) : (byte) (((byte2) >> 4) ^ 0xf0);
			byte byteA3 = (byte3 & 0x80) == 0 ? (byte) (byte3 >> 6) : (byte) (((byte3) >> 6) ^ 0xfc);
			// Worked example: "Man" (0x4D 0x61 0x6E) gives indices 19, 22, 5 and 46, which is
			// "TWFu".
			charBuffer[charIndex++] = encodeTable[byteA1];
			charBuffer[charIndex++] = encodeTable[byteA2 | (hBits << 4)];
			charBuffer[charIndex++] = encodeTable[byteA3 | (lBits << 2)];
			charBuffer[charIndex++] = encodeTable[byte3 & 0x3f];
		}
		// One leftover byte gives its 6 high bits, then its 2 low bits moved to the top of a 6-bit
		// slot, then two pad characters.
		if (bitCount % 24 == 8) {
			byte1 = data[dataIndex];
			hBits = (byte) (byte1 & 0x03);
			byte byteA1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) (((byte1) >> 2) ^ 0xc0);
			charBuffer[charIndex++] = encodeTable[byteA1];
			charBuffer[charIndex++] = encodeTable[(hBits << 4)];
			charBuffer[charIndex++] = padChar;
			charBuffer[charIndex++] = padChar;
		} else if (bitCount % 24 == 16) {
			// Two leftover bytes give three characters, the last carrying byte2's low 4 bits
			// shifted left by 2, then one pad character.
			byte1 = data[dataIndex++];
			byte2 = data[dataIndex++];
			lBits = (byte) (byte2 & 0x0f);
			hBits = (byte) (byte1 & 0x03);
			byte byteA1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2) : (byte) (((byte1) >> 2) ^ 0xc0);
			byte byteA2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4) : (byte) (((byte2) >> 4) ^ 0xf0);
			charBuffer[charIndex++] = encodeTable[byteA1];
			charBuffer[charIndex++] = encodeTable[byteA2 | (hBits << 4)];
			charBuffer[charIndex++] = encodeTable[(lBits << 2)];
			charBuffer[charIndex++] = padChar;
		}
		return new String(charBuffer);
	}

	/* Check for white-space character */
	private static boolean isWhitespace(char octect) {
		// Only space, CR, LF and tab count; other control characters stay in and then fail the
		// alphabet check.
		return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
	}

	/**
	 * Returns null for null input, for a length that is not a multiple of 4 after whitespace
	 * removal, for a non-alphabet character, for padding anywhere but the last one or two
	 * positions, or for nonzero pad bits; an empty or all-whitespace string gives an empty array.
	 */
	public static byte[] decode(final String encoded) {
		if (encoded == null)
			return null;
		/* Convert encoded message into array of chars */
		char[] base64Data = encoded.toCharArray();
		/* Strip all the whitespaces from the base64Data */
		int dataLength = stripWhitespace(base64Data);
		/* Check the length of Base64 encoded data */
		if (dataLength % 4 != 0) {
			return null;
		}

		int basicPairs = dataLength / 4;
		if (basicPairs == 0) {
			return new byte[0];
		}
		// Sized at three bytes per quartet; the padded cases below copy into a shorter array
		// instead.
		byte[] decodedBytes = new byte[basicPairs * 3];

		/* Decode Base64 characters to its binary representation */
		int base64CharCounter = 0;
		int decodedDataCounter = 0;
		// Every group but the last must be four alphabet characters, because '=' maps to -1 and
		// fails isBase64Char here.
		for (int i = 0; i < basicPairs - 1; i++) {
			/*
			 * Decode each Base64 characters in the input string to its equivalent 6-bits binary value
			 */
			char char1 = base64Data[base64CharCounter++];
			if (!isBase64Char(char1)) {
				return null;
			}
			char char2 = base64Data[base64CharCounter++];
			if (!isBase64Char(char2)) {
				return null;
			}
			char char3 = base64Data[base64CharCounter++];
			if (!isBase64Char(char3)) {
				return null;
			}
			char char4 = base64Data[base64CharCounter++];
			if (!isBase64Char(char4)) {
				return null;
			}
			/* Character_6Bits = decodeTable[Index_ASCII] */
			byte byte1 = decodeTable[char1];
			byte byte2 = decodeTable[char2];
			byte byte3 = decodeTable[char3];
			byte byte4 = decodeTable[char4];
			// Values from decodeTable are 0..63, so the shifts need no sign masking; the 6+2, 4+4
			// and 2+6 bit splits reverse encode.
			decodedBytes[decodedDataCounter++] = (byte) ((byte1 << 2) | (byte2 >> 4));
			decodedBytes[decodedDataCounter++] = (byte) (((byte2 & 0xf) << 4) | ((byte3 >> 2) & 0xf));
			decodedBytes[decodedDataCounter++] = (byte) ((byte3 << 6) | byte4);
		}

		/* Decode the last Base64 character group */
		char char1 = base64Data[base64CharCounter++];
		if (!isBase64Char(char1))
			return null;
		char char2 = base64Data[base64CharCounter++];
		if (!isBase64Char(char2))
			return null;
		byte byte1 = decodeTable[char1];
		byte byte2 = decodeTable[char2];
		char char3 = base64Data[base64CharCounter++];
		char char4 = base64Data[base64CharCounter++];
		// The last group sets the output length: four data characters give 3 bytes, "xx==" gives 1
		// and "xxx=" gives 2, while a pad followed by a data character returns null.
		if (isBase64Char(char3) && isBase64Char(char4)) {
			byte byte3 = decodeTable[char3];
			byte byte4 = decodeTable[char4];
			decodedBytes[decodedDataCounter++] = (byte) ((byte1 << 2) | (byte2 >> 4));
			decodedBytes[decodedDataCounter++] = (byte) (((byte2 & 0xf) << 4) | ((byte3 >> 2) & 0xf));
			decodedBytes[decodedDataCounter++] = (byte) ((byte3 << 6) | byte4);
		} else if (isPadChar(char3) && isPadChar(char4)) {
			// With two pads only byte2's high 2 bits are data, so nonzero low bits mean the text
			// is not what encode produces.
			if ((byte2 & 0xf) != 0)
				return null;
			byte[] lastDecoded = new byte[basicPairs * 3 - 2];
			/* Copy decoded Bytes to the new array */
			System.arraycopy(decodedBytes, 0, lastDecoded, 0, (basicPairs - 1) * 3);
			lastDecoded[decodedDataCounter++] = (byte) ((byte1 << 2) | (byte2 >> 4));
			return lastDecoded;
		} else if (!isPadChar(char3) && isPadChar(char4)) {
			byte byte3 = decodeTable[char3];
			// One pad leaves byte3's low 2 bits unused, so they must be zero; e.g. "TWE=" has
			// byte3 = 4, passes, and decodes to 'M', 'a'.
			if ((byte3 & 0x3) != 0)
				return null;
			byte[] lastDecoded = new byte[basicPairs * 3 - 1];
			System.arraycopy(decodedBytes, 0, lastDecoded, 0, (basicPairs - 1) * 3);
			lastDecoded[decodedDataCounter++] = (byte) ((byte1 << 2) | (byte2 >> 4));
			lastDecoded[decodedDataCounter++] = (byte) (((byte2 & 0xf) << 4) | ((byte3 >> 2) & 0xf));
			return lastDecoded;
		} else {
			return null;
		}
		return decodedBytes;
	}

	/* Check for pad character */
	private static boolean isPadChar(char value) {
		return value == padChar;
	}

	/* Check for valid Base64 character */
	private static boolean isBase64Char(char value) {
		return (value < 128 && decodeTable[value] != -1);
	}

	static {
		// initialize the decodetable
		for (int idx = decodeTable.length - 1; idx >= 0; idx--) {
			// Every slot starts at -1, so any character not set below is rejected.
			decodeTable[idx] = -1;
		}
		for (int idx = 'Z'; idx >= 'A'; idx--) {
			decodeTable[idx] = (byte) (idx - 'A');
		}
		for (int idx = 'z'; idx >= 'a'; idx--) {
			decodeTable[idx] = (byte) (idx - 'a' + 26);
		}
		for (int idx = '9'; idx >= '0'; idx--) {
			decodeTable[idx] = (byte) (idx - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		for (int idx = 0; idx <= 25; idx++) {
			encodeTable[idx] = (char) ('A' + idx);
		}
		for (int idx = 26, j = 0; idx <= 51; idx++, j++) {
			encodeTable[idx] = (char) ('a' + j);
		}
		for (int idx = 52, j = 0; idx <= 61; idx++, j++) {
			encodeTable[idx] = (char) ('0' + j);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}
}
