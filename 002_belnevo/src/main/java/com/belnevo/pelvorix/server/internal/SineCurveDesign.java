package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IGalleryDesign;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class SineCurveDesign extends com.belnevo.sfxnet.System.Object implements IGalleryDesign 
	{
	public int getDesignWidth()
		{
		return -1;
		}

	public int getDesignHeight()
		{
		return -1;
		}

	public String getDesignName( int seriesIndex )
		{
		return null;
		}

	public void applyDesign( double[] p1, PseudoRandom random, int n, int i, int j )
		{
		// Fills p1[0..n-1]. Because sin*cos stays within [-1, 1], each value lies between lower
		// and upper. The cos factor depends only on i and n, so it scales the whole series
		// uniformly. An n of 1 divides by 1, not by zero.
		for ( int k = 0; k < n; k++ )
			p1[ k ] = this.lower + ( 1 + MathHelper.sin( k * 2 * 3.141592653589793 / Math.max( n - 1, 1 ) ) * MathHelper.cos( ( i + 5 ) * 2 * 3.141592653589793 / Math.max( n - 1, 1 ) ) ) * ( this.upper - this.lower ) / 2;
		}

	public void setDesignSize( double lower, double upper )
		{
		this.lower = lower;
		this.upper = upper;
		}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( SineCurveDesign ) _source );
		this.upper = ( ( SineCurveDesign ) _source ).upper;
		this.lower = ( ( SineCurveDesign ) _source ).lower;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private double upper = 0;

	private double lower = 0;
	}
