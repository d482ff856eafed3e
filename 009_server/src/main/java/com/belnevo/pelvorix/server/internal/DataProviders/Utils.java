package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;

/**
 * The data providers' messages, read from the string table internal.Data.StringTable in the
 * current UI culture. The table is loaded on first use.
 */
public final class Utils extends com.belnevo.sfxnet.System.Object
{
	private static ResourceSet stringTable;

	public static String getResourceString(String name)
	{
		if (stringTable == null)
		{
			ResourceManager manager = new ResourceManager(new String(com.belnevo.pelvorix.server.internal.Data.StringTable.class.getName()), null, Type.fromClass(Utils.class));
			stringTable = manager.getResourceSet(CultureInfo.getCurrentUICulture(), true, true);
		}
		return stringTable.getString(name);
	}

	public static String getResourceString(java.lang.String name)
	{
		return getResourceString(new String(name));
	}
}
