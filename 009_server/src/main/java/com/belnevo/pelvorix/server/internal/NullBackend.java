/*
 * A ClusterSeriesCollection with nothing in it: count and length are 0, isEmpty is true, every
 * index has an empty name, and apply marks the request as not handled and returns Size.Empty.
 * setName and close trip a debug assertion. One shared instance is handed out by getInstance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.Size;

public final class NullBackend extends com.belnevo.sfxnet.System.Object implements ClusterSeriesCollection
{
	private static ClusterSeriesCollection instance = (ClusterSeriesCollection)null;

	public Int32 getCount()
	{
		return new Int32(0);
	}

	public Int32 getLength()
	{
		return new Int32(0);
	}

	public Boolean isEmpty()
	{
		return new Boolean(true);
	}

	public String getName(Int32 index)
	{
		return String.Empty;
	}

	public void setName(Int32 index, String value)
	{
		// The assertion fires whenever a name is set, because this collection has no names to
		// change.
		Debug.assertTrue(new Boolean(false));
	}

	public static ClusterSeriesCollection getInstance()
	{
		// The instance is created on the first call, and later calls return that same object.
		if ((Object.opEquality(instance, (ClusterSeriesCollection)null)).mValue)
		{
			instance = new NullBackend();
		}
		return instance;
	}

	public Size apply(ClusterSeriesCollection.ProviderRequest request)
	{
		// Marks the request as not handled and reports no size.
		request.handled = new Boolean(false);
		return Size.Empty;
	}

	public void close()
	{
		// The assertion fires whenever the shared instance is closed.
		Debug.assertTrue(new Boolean(false));
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
