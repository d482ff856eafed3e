/*
 * Wraps one float opacity, meant to lie in 0..1, with conversions to and from the 0..255 byte
 * scale, combination by multiplication, persistence under the name Opacity through
 * ObjectSerializer, value equality, copying and Java serialization. The no-argument constructor
 * leaves the value at 0, and the shared DEFAULT instance is raised to 1 by the static block.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Convertible;

public final class VectorialOpacity extends Convertible implements Persistable, java.io.Serializable
{

	// Property Fields
	private Single opacity = new Single( 0.0F ); //[0..1]

	// Fields
	public static VectorialOpacity DEFAULT = new VectorialOpacity();
	private static final long serialVersionUID = 888564467;

	/**
	 * Runs after DEFAULT has been built with opacity 0 and sets it to 1. DEFAULT is public, static
	 * and mutable, so setOpacity or multiply on it changes the value for every user.
	 */
	static
	{
		DEFAULT.setOpacity( new Single( 1.0F ) );
	}

	public VectorialOpacity( Single opacityValue )
	{
		setOpacity( opacityValue.copy() );
	}

	public VectorialOpacity()
	{
		initialize();
	}

	public Single getOpacity()
	{
		return this.opacity;
	}

	public static Single opacityOf( VectorialOpacity opacity )
	{
		return opacity.getOpacity();
	}

	public Byte toByte()
	{
		// Scales to the byte range: 1.0 gives 255, and 0.5 gives 127.5 before Byte.fromSingle
		// converts it. fromByte divides by 255, so 51 becomes 0.2.
		return Byte.fromSingle( Single.multiply( this.opacity, new Single( 255.0F ) ) );
	}

	public static VectorialOpacity fromByte( Byte theByte )
	{
		return new VectorialOpacity( Single.divide( Single.fromByte( theByte ), new Single( 255.0F ) ).copy() );
	}

	public void syncProperties( Boolean isSave, ObjectSerializer visitor )
	{
		// The entry carries the name Opacity and a default of 0, and the value the serializer
		// leaves in it is assigned back into the field.
		ObjectSerializer.SingleEntry entry = new ObjectSerializer.SingleEntry( new String( "Opacity" ), this.opacity, new Single( 0.0F ) );
		visitor.sync( entry ).copy();
		this.opacity.assign( entry.value );
	}

	public void multiply( VectorialOpacity target )
	{
		// Combines two opacities, so 0.8 times 0.5 gives 0.4, and the product replaces the field
		// object.
		this.opacity = Single.multiply( this.opacity, target.getOpacity() );
	}

	@Override
	public Object copyFrom( Object src )
	{
		super.copyFrom( (VectorialOpacity) src );
		this.opacity.assign( ( (VectorialOpacity) src ).opacity );
		return this;
	}

	@Override
	public void resetState()
	{
		super.resetState();
		reset();
	}

	public void reset()
	{
		// Replaces the field with a new Single instead of assigning into it, so a Single returned
		// earlier by getOpacity is no longer linked to this instance.
		this.opacity = new Single();
	}

	public VectorialOpacity copy( VectorialOpacity src )
	{
		return (VectorialOpacity) copyFrom( src );
	}

	public VectorialOpacity cloneOpacity()
	{
		return (VectorialOpacity) memberwiseClone();
	}

	public static VectorialOpacity[] createArray( Int32 count )
	{
		VectorialOpacity[] values = new VectorialOpacity[ count.mValue ];
		// Gives every slot its own instance at opacity 0, so the array has no nulls and no shared
		// elements.
		for ( Int32 i = new Int32( 0 ); Int32.lessThan( i, count ).mValue; Int32.increment( i ) )
		{
			values[ i.mValue ] = new VectorialOpacity();
		}
		return values;
	}

	/**
	 * Returns true only for another VectorialOpacity whose opacity isEqualTo this one; null and
	 * other types give false.
	 */
	protected Boolean equalsObject( Object obj )
	{
		if ( Object.referenceEquals( obj, (Object) null ).mValue )
		{
			return new Boolean( false );
		}
		if ( Boolean.not( new Boolean( obj instanceof VectorialOpacity ) ).mValue )
		{
			return new Boolean( false );
		}
		if ( Boolean.not( this.opacity.isEqualTo( ( (VectorialOpacity) obj ).opacity.copy() ) ).mValue )
		{
			return new Boolean( false );
		}
		return new Boolean( true );
	}

	protected Int32 hashCodeValue()
	{
		Int32 h = new Int32( 0 );
		Int32.combine( h, this.opacity.hashCodeValue() );
		return h;
	}

	public void setOpacity( Single _opacity )
	{
		this.opacity.assign( _opacity );
	}

	public void initialize()
	{
	}

	public static Assembly GetAssembly()
	{
		Assembly gauges = new PelvoRix_WinForms_Gauge();
		return gauges;
	}

	private void writeObject( java.io.ObjectOutputStream _out ) throws java.io.IOException
	{
		// Writes version byte 1 and then the value; readObject reads the byte, resets, and then
		// reads the value in that order.
		_out.write( 1 );
		_out.writeObject( this.opacity );
	}

	private void readObject( java.io.ObjectInputStream _in ) throws java.io.IOException, ClassNotFoundException
	{
		byte version = _in.readByte();
		reset();
		this.opacity = (Single) _in.readObject();
	}

	public Convertible duplicate()
	{
		return cloneOpacity();
	}
}
