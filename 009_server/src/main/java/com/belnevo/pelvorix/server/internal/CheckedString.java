package com.belnevo.pelvorix.server.internal;

import java.text.NumberFormat;

/// <summary>
/// A string followed by interleaved checksum digits.
/// </summary>
class CheckedString
{
	public String text = "";
	public int checksum = -1;
	public boolean valid = false;
	/**
	 * Each checksum digit is paired with a hash digit, so the tail is twice this long: 12
	 * characters by default.
	 */
	private int checksumDigits = 6;

	/// <summary>
	/// Initializes a new instance of the CheckedString class.
	/// </summary>
	public CheckedString( String target )
	{
		if ( validate( target ) )
			valid = true;
	}
	/// <summary>
	/// Initializes a new instance of the CheckedString class.
	/// </summary>
	public CheckedString( String target, int checksumDigits )
	{
		this.checksumDigits = checksumDigits;
		if ( validate( target ) )
			valid = true;
	}

	private boolean validate( String target )
	{
		try
		{
			// Get input string, and checksum
			if ( target.length() < this.checksumDigits * 2 )
				return false;
			// For example, "abc" followed by a 12-character tail gives offset 3 and text "abc".
			int checksumOffset = target.length() - this.checksumDigits * 2;

			String targetOfChecksum = target.substring( 0, checksumOffset );

			char[] checksumChars = new char[ checksumDigits ];
			for ( int index = 0; index < checksumChars.length; index++ )
				checksumChars[ index ] = target.charAt( checksumOffset + index * 2 );
			// Non-digit checksum characters throw here, and the catch turns that into false.
			int targetChecksum = Integer.valueOf( new String( checksumChars ) );

			// Compute checksum
			String checkString = computeChecksum( targetOfChecksum, targetChecksum );

			// Compare checksum
			if ( checkString.compareTo( target ) != 0 )
				return false;

			// If we've made it this far we have a valid checksum
			text = targetOfChecksum;
			// The fields are set only on success. Otherwise text and checksum keep their initial
			// values.
			checksum = targetChecksum;
			return true;
		}
		catch ( Exception e )
		{
			return false;
		}
	}

	private String computeChecksum( String target, int checksum )
	{
		// 13*27*17 is 5967, so the seed is checksum*5967.
		long accumulator = checksum * 13 * 27 * 17;
		byte[] data = target.getBytes();
		// Hashing stops at the first zero byte. The bytes come from the platform default charset.
		for ( int index = 0; index < data.length && data[ index ] != 0; index++ )
		{
			accumulator *= data[ index ];
		}

		// Keeps the low 32 bits, so the hash has at most 10 digits. Only its first checksumDigits
		// digits are used.
		accumulator &= 0xFFFFFFFFL;

		NumberFormat format = NumberFormat.getNumberInstance();
		format.setParseIntegerOnly( true );
		format.setMinimumIntegerDigits( checksumDigits );
		format.setGroupingUsed( false );
		String hashCode = format.format( accumulator );
		format.setMaximumIntegerDigits( checksumDigits );

		char[] checksumCharacters = format.format( checksum ).toCharArray();
		char[] hashCharacters = new char[ checksumDigits ];
		System.arraycopy( hashCode.toCharArray(), 0, hashCharacters, 0, checksumDigits );
		char[] currentChecksumValue = new char[ checksumDigits * 2 ];

		// Interleave the checksum digits with the hash digits in reverse order
		for ( int checksumValueIndex = 0; checksumValueIndex < currentChecksumValue.length; checksumValueIndex += 2 )
		{
			currentChecksumValue[ checksumValueIndex ] = checksumCharacters[ checksumValueIndex / 2 ];
			// Hash digits are taken last to first: tail position 1 holds the last hash digit and
			// position 3 the one before it.
			currentChecksumValue[ checksumValueIndex + 1 ] = hashCharacters[ hashCharacters.length - 1 - checksumValueIndex / 2 ];
		}

		return target + String.valueOf( currentChecksumValue );
	}
}
