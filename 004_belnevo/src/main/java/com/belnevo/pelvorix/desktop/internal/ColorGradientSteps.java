/*
 * Produces a run of colors stepping evenly from a start color to an end color. The constructor
 * computes a per-channel increment as a float, stores the start channels as the base and resets
 * the current channels to it. Each nextColor call returns the color at the current channels and
 * then advances them by one increment, and resetCurrentChannels rewinds the run to the start
 * color. Serialization writes a leading byte, then all ten fields in a fixed order that readObject
 * reads back.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ColorGradientSteps extends com.belnevo.sfxnet.System.Object implements Serializable
{

/* private field declarations */

	private com.belnevo.sfxnet.System.Single baseRed = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single baseGreen = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single baseBlue = new com.belnevo.sfxnet.System.Single(0.0F);

	/**
	 * Channels of the next color to return, kept as floats so fractional increments add up without
	 * being cut to integers between calls.
	 */
	private com.belnevo.sfxnet.System.Single currentRed = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single currentGreen = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single currentBlue = new com.belnevo.sfxnet.System.Single(0.0F);

	/**
	 * Amount added to each channel per nextColor call: (end minus start) divided by (steps minus
	 * 1).
	 */
	private com.belnevo.sfxnet.System.Single redStep = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single greenStep = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single blueStep = new com.belnevo.sfxnet.System.Single(0.0F);
	/**
	 * Alpha of the start color, used unchanged for every returned color.
	 */
	private Int32 alpha = new Int32(0);

	
	
/* public initialization */

	public ColorGradientSteps(Color startColor, Color endColor, Int32 steps)
	{
		Int32 sR = new Int32(0);
		Int32 sG = new Int32(0);
		Int32 sB = new Int32(0);
		Int32 eR = new Int32(0);
		Int32 eG = new Int32(0);
		Int32 eB = new Int32(0);
		// steps must be at least 1; zero or a negative count raises an ArgumentException with the
		// ErrSteps resource message.
		if (Int32.lessThanOrEqual(steps, new Int32(0)).mValue)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrSteps")));
		} 
		alpha.set(Int32.fromByte(startColor.getA()));
		// The divisor is steps minus 1 so that the last of the steps colors is the end color.
		// Example: red from 0 to 255 with steps 6 gives a divisor of 5 and redStep 51, so six
		// nextColor calls return red 0, 51, 102, 153, 204 and 255.
		Int32.decrement(steps);
		sR.set(Int32.fromByte(startColor.getR()));
		sG.set(Int32.fromByte(startColor.getG()));
		sB.set(Int32.fromByte(startColor.getB()));
		eR.set(Int32.fromByte(endColor.getR()));
		eG.set(Int32.fromByte(endColor.getG()));
		eB.set(Int32.fromByte(endColor.getB()));
		redStep.set(Single.divide(Single.fromInt32(Int32.subtract(eR, sR)), Single.fromInt32(steps)));
		greenStep.set(Single.divide(Single.fromInt32(Int32.subtract(eG, sG)), Single.fromInt32(steps)));
		blueStep.set(Single.divide(Single.fromInt32(Int32.subtract(eB, sB)), Single.fromInt32(steps)));
		baseRed.set(Single.fromInt32(sR));
		baseGreen.set(Single.fromInt32(sG));
		baseBlue.set(Single.fromInt32(sB));
		resetCurrentChannels();
	} 


/* public methods */

	public void resetCurrentChannels()
	{
		// Restores the start color so the same gradient can be produced again from the stored base
		// and step values.
		currentRed.set(baseRed);
		currentGreen.set(baseGreen);
		currentBlue.set(baseBlue);
	} 
	
	public Color nextColor()
	{
		Color next;
		// The color is built before the channels advance, so the first call returns the start
		// color; channels become integers only here.
		next = Color.fromArgb(alpha.copy(), Int32.fromSingle(currentRed.copy()), Int32.fromSingle(currentGreen.copy()), Int32.fromSingle(currentBlue.copy())).copy();
		// Nothing limits the number of calls; each further call keeps adding the increment.
		currentRed = Single.add(currentRed, redStep);
		currentGreen = Single.add(currentGreen, greenStep);
		currentBlue = Single.add(currentBlue, blueStep);
		return next;
	} 

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((ColorGradientSteps)obj);
		// Copies every channel, step and alpha value into this object's own wrappers, including
		// the current position in the run.
		baseRed.set(((ColorGradientSteps)obj).baseRed);
		baseGreen.set(((ColorGradientSteps)obj).baseGreen);
		baseBlue.set(((ColorGradientSteps)obj).baseBlue);
		currentRed.set(((ColorGradientSteps)obj).currentRed);
		currentGreen.set(((ColorGradientSteps)obj).currentGreen);
		currentBlue.set(((ColorGradientSteps)obj).currentBlue);
		redStep.set(((ColorGradientSteps)obj).redStep);
		greenStep.set(((ColorGradientSteps)obj).greenStep);
		blueStep.set(((ColorGradientSteps)obj).blueStep);
		alpha.set(((ColorGradientSteps)obj).alpha);
		return this;
	}
	
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		initialize();
	}
	
	/**
	 * Replaces every field with a fresh wrapper; readObject calls it before reading the stored
	 * fields.
	 */
	public void initialize()
	{
		baseRed = new com.belnevo.sfxnet.System.Single();
		baseGreen = new com.belnevo.sfxnet.System.Single();
		baseBlue = new com.belnevo.sfxnet.System.Single();
		currentRed = new com.belnevo.sfxnet.System.Single();
		currentGreen = new com.belnevo.sfxnet.System.Single();
		currentBlue = new com.belnevo.sfxnet.System.Single();
		redStep = new com.belnevo.sfxnet.System.Single();
		greenStep = new com.belnevo.sfxnet.System.Single();
		blueStep = new com.belnevo.sfxnet.System.Single();
		alpha = new Int32();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = -213857688L;

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.write(0);
		// This order must match the reads in readObject.
		s.writeObject(baseRed);
		s.writeObject(baseGreen);
		s.writeObject(baseBlue);
		s.writeObject(currentRed);
		s.writeObject(currentGreen);
		s.writeObject(currentBlue);
		s.writeObject(redStep);
		s.writeObject(greenStep);
		s.writeObject(blueStep);
		s.writeObject(alpha);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int flags = 0;
		s.readByte();

		initialize();

		baseRed = (com.belnevo.sfxnet.System.Single)s.readObject();
		baseGreen = (com.belnevo.sfxnet.System.Single)s.readObject();
		baseBlue = (com.belnevo.sfxnet.System.Single)s.readObject();
		currentRed = (com.belnevo.sfxnet.System.Single)s.readObject();
		currentGreen = (com.belnevo.sfxnet.System.Single)s.readObject();
		currentBlue = (com.belnevo.sfxnet.System.Single)s.readObject();
		redStep = (com.belnevo.sfxnet.System.Single)s.readObject();
		greenStep = (com.belnevo.sfxnet.System.Single)s.readObject();
		blueStep = (com.belnevo.sfxnet.System.Single)s.readObject();
		alpha = (Int32)s.readObject();
	}
}
