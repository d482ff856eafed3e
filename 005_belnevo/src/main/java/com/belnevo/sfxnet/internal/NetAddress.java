package com.belnevo.sfxnet.internal;

/**
 * An IP address as the container reports it (.NET IPAddress), e.g. "127.0.0.1".
 */
public final class NetAddress extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String address;

	public NetAddress(java.lang.String address)
	{
		this.address = address;
	}

	public java.lang.String toAddressString()
	{
		return address;
	}
}
