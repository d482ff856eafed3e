/*
 * Fills a series with four random values between lower and upper, which are set through
 * setDesignSize, for chart types 9, 16 and 17; any other type leaves the array unchanged. r1 is
 * lower plus a random share of a quarter of the span, and r2 starts three quarters up the span
 * plus a random share of the last quarter. The two inner values sit between r1 and r2 and may be
 * swapped.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IGalleryDesign;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class CurveDesign extends com.belnevo.sfxnet.System.Object implements IGalleryDesign 
	{
	public CurveDesign( int chartType, boolean inverted )
		{
		this.chartType = chartType;
		this.inverted = inverted;
		}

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

	public void applyDesign( double[] values, PseudoRandom random, int count, int seriesCount, int seriesIndex )
		{
		int idx1 = 0;
		int idx2 = 0;
		int idx3 = 0;
		int idx4 = 0;
		double r1 = 0;
		double r2 = 0;
		double r3 = 0;
		double r4 = 0;

		switch ( chartType )
			{
			case 17:
			case 16:
			case 9:
				// Type 9 without inversion fills only slots 0, 1 and 2 and drops r3 (idx2 is -1);
				// otherwise slots 0 to 3 are filled, so values needs that length.
				if ( chartType == 9 && !this.inverted )
					{
					idx1 = 0;
					idx3 = 1;
					idx4 = 2;
					idx2 = -1;
					}
				else
					{
					idx1 = 0;
					idx4 = 3;
					idx3 = 2;
					idx2 = 1;
					}
				double rnd12 = random.nextDouble();
				double rnd34 = random.nextDouble();
				double rnd5 = random.nextDouble();
				r1 = this.lower + ( this.upper - this.lower ) * rnd12 / 4;
				r2 = this.lower + ( this.upper - this.lower ) * ( 0.75 + rnd34 / 4 );
				// r3 moves up from r1 and r4 down from r2, each by a random share of half the gap
				// between them.
				r3 = r1 + rnd5 * ( r2 - r1 ) / 2;
				r4 = r2 - random.nextDouble() * ( r2 - r1 ) / 2;
				// randomly exchange the two inner values
				if ( random.nextDouble() < 0.5 )
					{
					Utils.DoublePair dp = new Utils.DoublePair( r3, r4 );
					Utils.swapDoubles( dp );
					r3 = dp.first;
					r4 = dp.second;
					}
				// r1 goes to idx1 and r2 to idx4, while idx3 gets r4 and idx2 gets r3, so after
				// the possible swap either inner value can land in either slot.
				values[ idx1 ] = r1;
				values[ idx4 ] = r2;
				values[ idx3 ] = r4;
				if ( idx2 != -1 )
					values[ idx2 ] = r3;
				break;
			}
		}

	/**
	 * Call before applyDesign, since both bounds default to 0.
	 */
	public void setDesignSize( double lower, double upper )
		{
		this.upper = upper;
		this.lower = lower;
		}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( CurveDesign ) _source );
		this.inverted = ( ( CurveDesign ) _source ).inverted;
		this.chartType = ( ( CurveDesign ) _source ).chartType;
		this.upper = ( ( CurveDesign ) _source ).upper;
		this.lower = ( ( CurveDesign ) _source ).lower;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private boolean inverted = false;

	private int chartType = 0;

	private double upper = 0;

	private double lower = 0;
	}
