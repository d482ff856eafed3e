/*
 * Event arguments built from a ChartElement3 hit result. The constructor reads item 2 as a
 * TargetInfo that supplies the URL and target, items 0 and 1 give the point and series numbers,
 * and the hit type gives the count.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HitEventArgs extends EventArgs
{
	private TargetInfo link = null;
	private ChartElement3 hitInfo = null;

	/**
	 * value must not be null, because getItem is called on it straight away.
	 */
	public HitEventArgs( ChartElement3 value )
	{
		hitInfo = value;

		com.belnevo.sfxnet.System.Object idx = hitInfo.getItem( 2 );
		// If item 2 is not a TargetInfo, link stays null, and then getUrl and getTarget both
		// return null.
		link = ( idx instanceof TargetInfo ) ? ( TargetInfo )idx : null;
	}

	public String getUrl()
	{
		return link == null ? null : link.getName();
	}

	public String getTarget()
	{
		return link == null ? null : link.getTarget();
	}

	public int getCount()
	{
		return hitInfo.getHitType().mValue;
	}

	public int getPoint()
	{
		com.belnevo.sfxnet.System.Object idx = hitInfo.getItem( 0 );
		// An item that is not an Int32, including null, gives 0. So a result of 0 cannot tell a
		// missing point apart from point 0.
		return ( idx instanceof Int32 ) ? Int32.unbox( idx ) : 0;
	}

	public int getSeries()
	{
		com.belnevo.sfxnet.System.Object idx = hitInfo.getItem( 1 );
		return ( idx instanceof Int32 ) ? Int32.unbox( idx ) : 0;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super.copyFrom( ( HitEventArgs )obj );

		link = ( ( HitEventArgs )obj ).link;
		hitInfo = ( ( HitEventArgs )obj ).hitInfo;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
