package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.TransformState;

import java.awt.geom.AffineTransform;

/**
 * A trace sink the gauge tree renders into: its transform is read as a TransformState, and its
 * whole state is saved before a render and put back after it.
 */
public class GraphicsContext extends TraceSink
{
	public GraphicsContext(Graphics2 graphics)
	{
		super(graphics);
	}

	/** A copy of the current transform. */
	public TransformState getTransform()
	{
		AffineTransform t = getGraphics().getTransform();
		TransformState state = new TransformState();
		state.multiply(new com.belnevo.sfxnet.internal.Matrix(t));
		return state;
	}

	public GraphicsState saveState()
	{
		return getGraphics().saveState();
	}

	public void restoreState(GraphicsState state)
	{
		getGraphics().restore(state);
	}
}
