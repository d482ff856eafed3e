/*
 * Interpolates red, green and blue linearly from a start color to an end color over a given number
 * of steps. colorAt computes any step directly from the start channels, while nextColor walks a
 * running position that resetCurrent rewinds. The constructor precomputes the per-channel
 * increments and rewinds once.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;

public class ColorGradient extends com.belnevo.sfxnet.System.Object 
	{
	/**
	 * steps must be positive. For steps above 1, each increment divides the channel difference by
	 * steps minus 1, so step steps minus 1 reaches the end color: start red 0, end red 100 and
	 * steps 5 give redStep 25 and reds 0, 25, 50, 75, 100. With steps 1 the whole difference is
	 * one increment. getSteps still reports the value passed in.
	 */
	public ColorGradient( Color startColor, Color endColor, int steps )
		{
		if ( steps <= 0 )
			throw new ArgumentException( Chart.getLocalizedString( "ErrSteps" ) );
		this.setStartColor( startColor );
		this.setEndColor( endColor );
		this.setSteps( steps );
		// This hash of startColor is the first argument later passed to Color.a.
		this.alpha = startColor.hashCode();
		if ( steps > 1 )
			steps--;
		short sr = startColor.getRedInt();
		short sg = startColor.getGreenInt();
		short sb = startColor.getBlueInt();
		short er = endColor.getRedInt();
		short eg = endColor.getGreenInt();
		short eb = endColor.getBlueInt();
		this.redStep = ( float ) ( er - sr ) / steps;
		this.greenStep = ( float ) ( eg - sg ) / steps;
		this.blueStep = ( float ) ( eb - sb ) / steps;
		this.startRed = sr;
		this.startGreen = sg;
		this.startBlue = sb;
		this.resetCurrent();
		}

	public Color getStartColor()
		{
		return startColor;
		}

	private void setStartColor( Color value )
		{
		startColor.set( value );
		}

	public Color getEndColor()
		{
		return endColor;
		}

	private void setEndColor( Color value )
		{
		endColor.set( value );
		}

	public int getSteps()
		{
		return steps;
		}

	private void setSteps( int value )
		{
		steps = value;
		}

	/**
	 * Channels are cast to int, which drops fractions; for example, redStep 12.5 at step 3 from a
	 * start of 0 gives 37. step is not clamped, so steps past the last one pass channel values
	 * beyond the end color.
	 */
	public Color colorAt( int step )
		{
		return com.belnevo.sfxnet.System.Drawing.Color.a( alpha, ( ( int ) ( startRed + step * redStep ) ), ( ( int ) ( startGreen + step * greenStep ) ), ( ( int ) ( startBlue + step * blueStep ) ) );
		}

	// returns the current color and advances to the next one
	public Color nextColor()
		{
		// The running channels add floats on each call, so after many calls they can differ
		// slightly from what colorAt gives for the same step.
		Color color = Color.a( alpha, ( ( int ) redCurrent ), ( ( int ) greenCurrent ), ( ( int ) blueCurrent ) ).copyColor();
		redCurrent += redStep;
		greenCurrent += greenStep;
		blueCurrent += blueStep;
		return color;
		}

	/**
	 * Restarts nextColor from the start color; colorAt does not depend on this.
	 */
	public void resetCurrent()
		{
		redCurrent = startRed;
		greenCurrent = startGreen;
		blueCurrent = startBlue;
		}

	/**
	 * The color fields are written through set on this instance's own Color objects; the other
	 * fields are plain copies.
	 */
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( ColorGradient ) _source );
		this.startColor.set( ( ( ColorGradient ) _source ).startColor );
		this.endColor.set( ( ( ColorGradient ) _source ).endColor );
		this.steps = ( ( ColorGradient ) _source ).steps;
		this.blueCurrent = ( ( ColorGradient ) _source ).blueCurrent;
		this.blueStep = ( ( ColorGradient ) _source ).blueStep;
		this.greenCurrent = ( ( ColorGradient ) _source ).greenCurrent;
		this.greenStep = ( ( ColorGradient ) _source ).greenStep;
		this.startBlue = ( ( ColorGradient ) _source ).startBlue;
		this.startGreen = ( ( ColorGradient ) _source ).startGreen;
		this.startRed = ( ( ColorGradient ) _source ).startRed;
		this.redCurrent = ( ( ColorGradient ) _source ).redCurrent;
		this.redStep = ( ( ColorGradient ) _source ).redStep;
		this.alpha = ( ( ColorGradient ) _source ).alpha;
		return this;
		}

	/**
	 * Replaces startColor and endColor with fresh Color instances.
	 */
	public void _initializeValueTypeFields()
		{
		super._initializeValueTypeFields();
		this.initColors();
		}

	public void initColors()
		{
		startColor = new Color();
		endColor = new Color();
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private Color startColor = new Color();

	private Color endColor = new Color();

	private int steps = 0;

	private float blueCurrent = 0;

	private float blueStep = 0;

	private float greenCurrent = 0;

	private float greenStep = 0;

	private float startBlue = 0;

	private float startGreen = 0;

	private float startRed = 0;

	private float redCurrent = 0;

	private float redStep = 0;

	private int alpha = 0;
	}
