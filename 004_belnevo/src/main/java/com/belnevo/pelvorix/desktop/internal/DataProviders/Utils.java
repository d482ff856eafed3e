/*
 * Loads a localized string table once and answers key lookups from it. On the first getString call
 * the shared static table is still null, so ensureStringTable builds a ResourceManager and takes
 * its resource set for the current UI culture. Later calls read from that cached set. The
 * manager's base name comes from this class's namespace, and its assembly comes from this class's
 * Type.
 */
package com.belnevo.pelvorix.desktop.internal.DataProviders;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;

public final class Utils extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	/**
	 * Shared cache that stays null until first use; once loaded it is never reset.
	 */
	private static ResourceSet stringTable;
	
	
	static
	{
		Utils.stringTable = (ResourceSet)null;
	}
	// Builds the resource base name from this class's namespace, mapping "DataProviders" to "Data".
	private static String resourceName(String p0)
	{
		// Example: namespace "com.belnevo.pelvorix.desktop.internal.DataProviders" plus
		// "StringTable" gives "com.belnevo.pelvorix.desktop.internal.Data.StringTable".
		return new String(String.concat(Type.fromClass(com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.class).getNamespace(), new String("."), p0).replace("DataProviders", "Data"));
	}
	private static ResourceManager createManager(String p0, Type p1)
	{
		return new ResourceManager(Utils.resourceName(p0), Type.fromClass(com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.class).getAssembly(), p1);
	}
	private static ResourceSet loadStringTable(String p0, Type p1)
	{
		// The culture is read only at load time, so later changes to the current UI culture do not
		// change which strings are returned.
		return Utils.createManager(p0, p1).getResourceSet(CultureInfo.getCurrentUICulture(), new Boolean(true), new Boolean(true));
	}
	private static void ensureStringTable()
	{
		if (ResourceSet.opEquality(com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.stringTable, (ResourceSet)null).mValue)
		{
			// Passes no Type, so the manager gets only the base name and the assembly.
			com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.stringTable = Utils.loadStringTable(new String("StringTable"), (Type)null);
		}
	}
	public static String getString(String p0)
	{
		if (ResourceSet.opEquality(com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.stringTable, (ResourceSet)null).mValue)
		{
			Utils.ensureStringTable();
		}
		return com.belnevo.pelvorix.desktop.internal.DataProviders.Utils.stringTable.getString(p0);
	}
	/** The name the crosstab fields use for getString. */
	public static String getResourceString(String p0) { return getString(p0); }
	public static Assembly GetAssembly()
	{
		// Creates a new assembly object on every call, separate from the one createManager takes
		// from this class's Type.
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Data();
	}
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException 
	{
		// Instances hold no fields, so a single zero byte is all that gets written.
		stream.write(0);
	}
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException 
	{
		// Reads back and discards the byte written by writeObject so the stream stays aligned.
		int tmp = stream.readByte();
	}
	
  private static final long serialVersionUID = 1461261498L;
}
