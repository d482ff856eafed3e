package com.belnevo.sfxnet.internal;

/**
 * The text codec of the command forms: its decoder turns a value the browser sent back, encoded
 * as the forms encode it (Page.getEncoder, a URL query value), into the text again.
 */
public class TextCodec
{
	public Page.ServerUtility getDecoder()
	{
		return new Page.ServerUtility();
	}
}
