package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Yields a linear run of colors from the start color to the end color. Each nextColor call
 * returns one color and advances every channel by its step; alpha stays at the start color's.
 */
public class ColorBlenderCore extends com.belnevo.sfxnet.System.Object
{
	private float baseRed = 0.0F;
	private float baseGreen = 0.0F;
	private float baseBlue = 0.0F;
	private float currentRed = 0.0F;
	private float currentGreen = 0.0F;
	private float currentBlue = 0.0F;
	private float redStep = 0.0F;
	private float greenStep = 0.0F;
	private float blueStep = 0.0F;
	private int alpha = 0;

	/**
	 * steps is the number of colors wanted, so the last of them is the end color; zero or fewer
	 * throws with the ErrSteps text.
	 */
	public ColorBlenderCore(Color startColor, Color endColor, int steps)
	{
		if (steps <= 0)
			throw new com.belnevo.sfxnet.internal.ArgumentException(Chart.lookupString("ErrSteps"));
		alpha = startColor.getAlpha().mValue;
		// A count of colors becomes a count of intervals: red 0 to 255 over 6 colors steps by 51.
		steps--;
		int sR = startColor.getRed().mValue;
		int sG = startColor.getGreen().mValue;
		int sB = startColor.getBlue().mValue;
		redStep = (float) (endColor.getRed().mValue - sR) / steps;
		greenStep = (float) (endColor.getGreen().mValue - sG) / steps;
		blueStep = (float) (endColor.getBlue().mValue - sB) / steps;
		baseRed = sR;
		baseGreen = sG;
		baseBlue = sB;
		startBlending();
	}

	/** Starts the run again at the start color. */
	public void startBlending()
	{
		currentRed = baseRed;
		currentGreen = baseGreen;
		currentBlue = baseBlue;
	}

	/** The current color, before the channels advance; nothing stops calls past the end color. */
	public Color nextColor()
	{
		Color next = Color.a(alpha, (int) currentRed, (int) currentGreen, (int) currentBlue);
		currentRed += redStep;
		currentGreen += greenStep;
		currentBlue += blueStep;
		return next;
	}

	public String toText()
	{
		return toString();
	}

	/** Equal when both stand at the same place of the same run. */
	public boolean equalsBlender(ColorBlenderCore other)
	{
		return other != null && baseRed == other.baseRed && baseGreen == other.baseGreen && baseBlue == other.baseBlue
			&& currentRed == other.currentRed && currentGreen == other.currentGreen && currentBlue == other.currentBlue
			&& redStep == other.redStep && greenStep == other.greenStep && blueStep == other.blueStep && alpha == other.alpha;
	}
}
