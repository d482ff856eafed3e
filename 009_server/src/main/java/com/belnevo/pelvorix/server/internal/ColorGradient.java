/*
 * Steps the red, green and blue channels linearly from a start color toward an end color over a
 * given number of steps. The constructor derives a float increment per channel from the channel
 * difference and the step count, records the start channels, and then calls reset() to put the
 * running values at the start. Each next() returns the running color and then advances it by one
 * increment. colorAt computes a single step directly from the start and step fields. Alpha comes
 * from the start color only and stays fixed.
 */
package com.belnevo.pelvorix.server.internal;

public class ColorGradient extends com.belnevo.sfxnet.System.Object
{
	/**
	 * The start channels as floats. reset() restores the running channels from these, and colorAt
	 * builds on them.
	 */
	private com.belnevo.sfxnet.System.Single startRed = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single startGreen = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single startBlue = new com.belnevo.sfxnet.System.Single(0.0F);
	/**
	 * The running channels. next() reads them and then adds one increment to each.
	 */
	private com.belnevo.sfxnet.System.Single currentRed = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single currentGreen = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single currentBlue = new com.belnevo.sfxnet.System.Single(0.0F);
	/**
	 * The per-channel increment. It is negative when the end channel is lower than the start
	 * channel.
	 */
	private com.belnevo.sfxnet.System.Single stepRed = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single stepGreen = new com.belnevo.sfxnet.System.Single(0.0F);
	private com.belnevo.sfxnet.System.Single stepBlue = new com.belnevo.sfxnet.System.Single(0.0F);
	/**
	 * The start color's alpha, applied unchanged to every color produced.
	 */
	private com.belnevo.sfxnet.System.Int32 alpha = new com.belnevo.sfxnet.System.Int32(0);
	public com.belnevo.sfxnet.System.Drawing.Color next()
	{
		// The color is built before the channels advance, so the first next() after reset()
		// returns the start channels. With start red 0 and stepRed 51, successive calls return red
		// 0, 51, 102 and so on. No bound stops the running values at the end color.
		com.belnevo.sfxnet.System.Drawing.Color red = com.belnevo.sfxnet.System.Drawing.Color.fromArgb(this.alpha.copy(), com.belnevo.sfxnet.System.Int32.fromSingle(this.currentRed.cloneSingle()), com.belnevo.sfxnet.System.Int32.fromSingle(this.currentGreen.cloneSingle()), com.belnevo.sfxnet.System.Int32.fromSingle(this.currentBlue.cloneSingle())).copyColor();
		this.currentRed = com.belnevo.sfxnet.System.Single.opAddition(this.currentRed, this.stepRed);
		this.currentGreen = com.belnevo.sfxnet.System.Single.opAddition(this.currentGreen, this.stepGreen);
		this.currentBlue = com.belnevo.sfxnet.System.Single.opAddition(this.currentBlue, this.stepBlue);
		return red;
	}
	public ColorGradient(com.belnevo.sfxnet.System.Drawing.Color startColor, com.belnevo.sfxnet.System.Drawing.Color endColor, com.belnevo.sfxnet.System.Int32 steps)
	{
		com.belnevo.sfxnet.System.Int32 startR = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 startG = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 startB = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 endR = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 endG = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 endB = new com.belnevo.sfxnet.System.Int32(0);

		// steps must be at least 1. Zero or a negative count throws ArgumentException with the
		// localized "ErrSteps" text before any field is written.
		if (com.belnevo.sfxnet.System.Int32.lessOrEqual(steps, new com.belnevo.sfxnet.System.Int32(0)).mValue)
			throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String(Chart.getLocalizedString("ErrSteps")));
		// Only the start color's alpha is kept. The end color's alpha never enters the gradient.
		this.alpha.assign(com.belnevo.sfxnet.System.Int32.valueOf(startColor.getA()));

		com.belnevo.sfxnet.System.Int32.as(steps);
		startR.assign(com.belnevo.sfxnet.System.Int32.valueOf(startColor.getR()));
		startG.assign(com.belnevo.sfxnet.System.Int32.valueOf(startColor.getG()));
		startB.assign(com.belnevo.sfxnet.System.Int32.valueOf(startColor.getB()));

		endR.assign(com.belnevo.sfxnet.System.Int32.valueOf(endColor.getR()));
		endG.assign(com.belnevo.sfxnet.System.Int32.valueOf(endColor.getG()));
		endB.assign(com.belnevo.sfxnet.System.Int32.valueOf(endColor.getB()));

		// Each increment is derived from the end-minus-start channel difference together with
		// steps. For example, red runs from startR toward endR.
		this.stepRed.set(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.valueOf(com.belnevo.sfxnet.System.Int32.opSubtraction(endR, startR)), com.belnevo.sfxnet.System.Single.valueOf(steps)));

		this.stepGreen.set(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.valueOf(com.belnevo.sfxnet.System.Int32.opSubtraction(endG, startG)), com.belnevo.sfxnet.System.Single.valueOf(steps)));

		this.stepBlue.set(com.belnevo.sfxnet.System.Single.l(com.belnevo.sfxnet.System.Single.valueOf(com.belnevo.sfxnet.System.Int32.opSubtraction(endB, startB)), com.belnevo.sfxnet.System.Single.valueOf(steps)));

		// The start channels are stored as Single, so reset() and colorAt work in the same float
		// space as the increments.
		this.startRed.set(com.belnevo.sfxnet.System.Single.valueOf(startR));

		this.startGreen.set(com.belnevo.sfxnet.System.Single.valueOf(startG));

		this.startBlue.set(com.belnevo.sfxnet.System.Single.valueOf(startB));


		// reset() has to come after the start fields are set, because it copies them into the
		// running channels.
		this.reset();
	}
	/** The color of one step, from the start and step fields (the API ColorBlender's level color); the sequence of next() is left alone. */
	public com.belnevo.sfxnet.System.Drawing.Color colorAt(int step) { return com.belnevo.sfxnet.System.Drawing.Color.a(this.alpha.mValue, (int) (this.startRed.mValue + step * this.stepRed.mValue), (int) (this.startGreen.mValue + step * this.stepGreen.mValue), (int) (this.startBlue.mValue + step * this.stepBlue.mValue)); }
	/**
	 * Rewinds the sequence to the start color. The increments are untouched, so the following
	 * next() calls repeat the same colors.
	 */
	public void reset()
	{
		this.currentRed.set(this.startRed);
		this.currentGreen.set(this.startGreen);
		this.currentBlue.set(this.startBlue);
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		// Every field is taken from other, including the running channels, so the copy continues
		// the sequence from the point other had reached rather than from its start.
		super.copyFrom((ColorGradient)other);
		this.startRed.set(((ColorGradient)other).startRed);
		this.startGreen.set(((ColorGradient)other).startGreen);
		this.startBlue.set(((ColorGradient)other).startBlue);
		this.currentRed.set(((ColorGradient)other).currentRed);
		this.currentGreen.set(((ColorGradient)other).currentGreen);
		this.currentBlue.set(((ColorGradient)other).currentBlue);
		this.stepRed.set(((ColorGradient)other).stepRed);
		this.stepGreen.set(((ColorGradient)other).stepGreen);
		this.stepBlue.set(((ColorGradient)other).stepBlue);
		this.alpha.assign(((ColorGradient)other).alpha);
		com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object)this;
		return object;
	}
	@Override
	public void reinitializeFields()
	{
		// Gives every channel, increment and alpha field a fresh object, so this instance no
		// longer shares any of them.
		super.reinitializeFields();
		this.startRed = new com.belnevo.sfxnet.System.Single();
		this.startGreen = new com.belnevo.sfxnet.System.Single();
		this.startBlue = new com.belnevo.sfxnet.System.Single();
		this.currentRed = new com.belnevo.sfxnet.System.Single();
		this.currentGreen = new com.belnevo.sfxnet.System.Single();
		this.currentBlue = new com.belnevo.sfxnet.System.Single();
		this.stepRed = new com.belnevo.sfxnet.System.Single();
		this.stepGreen = new com.belnevo.sfxnet.System.Single();
		this.stepBlue = new com.belnevo.sfxnet.System.Single();
		this.alpha = new com.belnevo.sfxnet.System.Int32();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
