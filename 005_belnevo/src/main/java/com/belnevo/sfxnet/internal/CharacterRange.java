package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A run of characters in a string (.NET's CharacterRange): the index of its first character and
 * its length, as StringFormat.setCharacterRanges takes them for measureCharacterRanges.
 */
public class CharacterRange
{
	private final int first;
	private final int length;

	public CharacterRange(Int32 first, Int32 length)
	{
		this.first = first.mValue;
		this.length = length.mValue;
	}

	public int getFirst() { return first; }

	public int getLength() { return length; }
}
