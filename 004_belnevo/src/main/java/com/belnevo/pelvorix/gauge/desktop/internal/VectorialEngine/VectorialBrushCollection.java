/*
 * Holds VectorialBrush items in the inner list that CollectionBase provides, appending them in
 * order, finding one by id, and releasing the transform of every item in one pass. The custom Java
 * serialization writes and reads only a version byte and none of the items.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class VectorialBrushCollection extends CollectionBase implements Cloneable, java.io.Serializable
{
	private static final long serialVersionUID = -944003076;

	/**
	 * Scans the items in insertion order and returns the first whose id equals the argument. With
	 * duplicate ids the earliest one added wins, and an empty collection or no match yields null.
	 */
	public VectorialBrush findBrush( String id )
	{
		Enumerator enumerator = ( (Enumerable) this ).getEnumerator();
		VectorialBrush localVectorialBrush;
		while ( Boolean.equal( enumerator.moveNext(), new Boolean( true ) ).mValue )
		{
			VectorialBrush vBrush = (VectorialBrush) enumerator.getCurrent();
			if ( String.equal( vBrush.getId(), id ).mValue )
			{
				localVectorialBrush = vBrush;
				return localVectorialBrush;
			}
		}
		return (VectorialBrush) null;
	}

	public void dispose()
	{
		Enumerator enumerator;
		VectorialBrush vBrush;
		// The update clause runs after the body has fetched the current item, so releaseTransform
		// is called once on each brush in list order; the items stay in the collection.
		for ( enumerator = ( (Enumerable) this ).getEnumerator(); Boolean.equal( enumerator.moveNext(), new Boolean( true ) ).mValue; vBrush.releaseTransform() )
		{
			vBrush = (VectorialBrush) enumerator.getCurrent();
		}
	}

	public void Add( VectorialBrush brush )
	{
		super.getInnerList().add( brush );
	}

	public static Assembly GetAssembly()
	{
		Assembly gauges = new PelvoRix_WinForms_Gauge();
		return gauges;
	}

	private void writeObject( java.io.ObjectOutputStream _out ) throws java.io.IOException
	{
		_out.write( 1 );
	}

	private void readObject( java.io.ObjectInputStream _in ) throws java.io.IOException, ClassNotFoundException
	{
		byte version = _in.readByte();
	}
}
