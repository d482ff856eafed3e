package com.belnevo.sfxnet.internal;

/**
 * The base of the 008 server's licence (.NET System.ComponentModel.License): a licence a
 * LicenseProvider grants, which its holder releases when done with it. The base holds nothing of
 * its own to release; the server's License releases what it holds and then calls this.
 */
public abstract class LicenseBase extends com.belnevo.sfxnet.System.Object implements License
{
	public void release()
	{
	}
}
