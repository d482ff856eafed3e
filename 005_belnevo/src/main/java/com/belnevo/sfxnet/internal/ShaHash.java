package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 hash (.NET SHA1CryptoServiceProvider) that the licence code hands to its signature
 * provider: computeHash digests bytes, Clear lets go of the hash state.
 */
public class ShaHash extends com.belnevo.sfxnet.System.Object
{
	private MessageDigest digest;

	public ShaHash()
	{
		try
		{
			digest = MessageDigest.getInstance("SHA-1");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new FrameworkException(e.getMessage());
		}
	}

	public Byte[] computeHash(Byte[] data)
	{
		return Byte.fromByteArray(digest.digest(Byte.toByteArray(data)));
	}

	public void Clear()
	{
		digest.reset();
	}
}
