/*
 * Checks that a string ends in a tail of 2 × digitCount digits built from its payload, and on
 * success splits out the payload and the embedded checksum. Each constructor runs verify once;
 * valid, payload and checksum keep their defaults of false, empty and -1 unless it passes. verify
 * parses the candidate checksum out of the tail, rebuilds the whole string with appendChecksum and
 * accepts only an exact match.
 */
package com.belnevo.pelvorix.desktop.internal;

import java.text.NumberFormat;

/*
 * A string that ends in checksum digits interleaved with digits derived from the payload.
 */

class ChecksumString {
    public String payload;
    public int checksum;
    public boolean valid;
    private int digitCount;

    public ChecksumString(String strPayload) {
        this.payload = "";
        this.checksum = -1;
        this.valid = false;
        this.digitCount = 6;
        if (this.verify(strPayload))
            this.valid = true;
    }

    public ChecksumString(String strPayload, int iDigitCount) {
        this.payload = "";
        this.checksum = -1;
        this.valid = false;
        this.digitCount = 6;
        // iDigitCount replaces the default of 6 before verify runs, so the expected tail becomes
        // twice this long.
        this.digitCount = iDigitCount;
        if (this.verify(strPayload))
            this.valid = true;
    }

    private boolean verify(String text) {
        try {
            if (text.length() < this.digitCount * 2)
                return false;
            int length = text.length() - this.digitCount * 2;
            String strPayload = text.substring(0, length);
            char[] checksumChars = new char[this.digitCount];
            // Even offsets of the tail hold the checksum digits, so with digitCount 6 offsets 0,
            // 2, 4, 6, 8 and 10 are read.
            for (int i = 0; i < this.digitCount; ++i)
                checksumChars[i] = text.charAt(length + i * 2);
            String strChecksum = new String(checksumChars);
            int incomingChecksum = Integer.valueOf(strChecksum);
            String inputText = this.appendChecksum(strPayload, incomingChecksum);
            if (inputText.compareTo(text) != 0)
                return false;
            this.payload = strPayload;
            this.checksum = incomingChecksum;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private String appendChecksum(String text, int iPresetChecksum) {
        // Seeds with preset × 5967 (13 × 27 × 17), multiplies by each payload byte up to a zero
        // byte and keeps the low 32 bits. Example with digitCount 6, preset 42, payload "A" (65):
        // 16289910; its first six digits 162899, reversed, fill the odd slots and 000042 the even
        // ones, giving A090902084621.
        long checksumValue = iPresetChecksum * 13 * 27 * 17;
        byte[] bytes = text.getBytes();
        for (int i = 0; i < bytes.length && bytes[i] != 0; ++i)
            checksumValue *= bytes[i];
        checksumValue &= 0xffffffffL;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setParseIntegerOnly(true);
        numberFormat.setMinimumIntegerDigits(this.digitCount);
        numberFormat.setGroupingUsed(false);
        String presetChecksumDigits = numberFormat.format(checksumValue);
        numberFormat.setMaximumIntegerDigits(this.digitCount);
        char[] appendedChecksumDigits = numberFormat.format(iPresetChecksum).toCharArray();
        char[] presetChecksumDigitArray = new char[this.digitCount];
        System.arraycopy(presetChecksumDigits.toCharArray(), 0, presetChecksumDigitArray, 0, this.digitCount);
        char[] resultArray = new char[this.digitCount * 2];
        for (int i = 0; i < resultArray.length; i += 2) {
            resultArray[i] = appendedChecksumDigits[i / 2];
            resultArray[i + 1] = presetChecksumDigitArray[presetChecksumDigitArray.length - 1 - i / 2];
        }
        return text + String.valueOf(resultArray);
    }
}
