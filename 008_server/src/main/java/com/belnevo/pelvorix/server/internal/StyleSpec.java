/*
 * Holds four numbers set together by the constructor: a timestamp, a duration, a short kind and a
 * long value. The public fields can be changed afterwards. copyFrom copies all four from another
 * StyleSpec after the base copy and returns this.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StyleSpec extends Object
{
	public long timestamp = 0;
	public long duration = 0;
	public short kind = 0;
	public long value = 0;

	public StyleSpec( long timestamp, long duration, short kind, long value )
		{
			super();
			this.timestamp = timestamp;
			this.duration = duration;
			this.kind = kind;
			this.value = value;
		}

	@Override
	public Object copyFrom( Object obj )
		{
			// The argument must be a StyleSpec; any other type fails the cast with
			// ClassCastException.
			super.copyFrom( ( StyleSpec ) obj );
			timestamp = ( ( StyleSpec ) obj ).timestamp;
			duration = ( ( StyleSpec ) obj ).duration;
			kind = ( ( StyleSpec ) obj ).kind;
			value = ( ( StyleSpec ) obj ).value;
			return this;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Writer_Flash();
		}
}
