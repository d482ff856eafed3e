/*
 * Contract for an object that holds chart items. It exposes a collection and an owner, a read-only
 * flag that can be set, lookup of property bags by key, name-to-key resolution and the chart ID.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IChartContainer
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}

	FrameListener getCollection();

	CodecInterface getOwner();

	boolean isReadOnly();

	void setReadOnly( boolean value );

	ChartPropertyBag findItem( String key );

	String resolveKey( String name );

	/** The ID of the chart control (its .NET ID). */
	String getChartId();
}
