package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArgumentException;

/**
 * Walks from one colour toward another in a fixed number of steps: each nextColor gives the
 * current colour and moves one step on. Red, green and blue advance by (end - start) / steps; the
 * alpha of the start colour is kept throughout.
 */
public class ColorGradient extends com.belnevo.sfxnet.System.Object
{
	private final float startRed;
	private final float startGreen;
	private final float startBlue;
	private final float stepRed;
	private final float stepGreen;
	private final float stepBlue;
	private final int alpha;
	private float currentRed;
	private float currentGreen;
	private float currentBlue;

	public ColorGradient(Color startColor, Color endColor, Int32 steps)
	{
		if (steps.mValue == 0)
		{
			throw new ArgumentException(Chart.getLocalizedString(new com.belnevo.sfxnet.System.String("ErrSteps")).mValue);
		}
		this.alpha = startColor.getAwtColor().getAlpha();
		java.awt.Color s = startColor.getAwtColor();
		java.awt.Color e = endColor.getAwtColor();
		this.startRed = s.getRed();
		this.startGreen = s.getGreen();
		this.startBlue = s.getBlue();
		this.stepRed = (e.getRed() - s.getRed()) / (float)steps.mValue;
		this.stepGreen = (e.getGreen() - s.getGreen()) / (float)steps.mValue;
		this.stepBlue = (e.getBlue() - s.getBlue()) / (float)steps.mValue;
		reset();
	}

	/** Starts again from the start colour. */
	public void reset()
	{
		this.currentRed = this.startRed;
		this.currentGreen = this.startGreen;
		this.currentBlue = this.startBlue;
	}

	/**
	 * The current colour, then one step on; nothing stops calls past the last step, which go on
	 * beyond the end colour.
	 */
	public Color nextColor()
	{
		Color color = Color.fromArgb(new Int32(this.alpha), new Int32((int)this.currentRed), new Int32((int)this.currentGreen), new Int32((int)this.currentBlue));
		this.currentRed += this.stepRed;
		this.currentGreen += this.stepGreen;
		this.currentBlue += this.stepBlue;
		return color;
	}
}
