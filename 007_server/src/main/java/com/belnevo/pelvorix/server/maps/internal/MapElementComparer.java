/*
 * Orders map elements by name, for sorting through the IComparer interface.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Maps.MapElement;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IComparer;

public class MapElementComparer extends com.belnevo.sfxnet.System.Object implements IComparer
{
	/**
	 * Both arguments must be MapElement instances, because anything else becomes null and getName
	 * then throws NullPointerException. Names are compared case-sensitively under y's culture; a
	 * negative result puts x first.
	 */
	public Int32 compare(com.belnevo.sfxnet.System.Object lx, com.belnevo.sfxnet.System.Object ly)
	{
		MapElement x = (lx instanceof MapElement) ? ((MapElement) lx) : ((MapElement) null);
		MapElement y = (ly instanceof MapElement) ? ((MapElement) ly) : ((MapElement) null);
		return String.compare(x.getName(), y.getName(), new com.belnevo.sfxnet.System.Boolean(false), y.getCulture());
	} // Compare method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // MapElementComparer method

} // MapElementComparer class
