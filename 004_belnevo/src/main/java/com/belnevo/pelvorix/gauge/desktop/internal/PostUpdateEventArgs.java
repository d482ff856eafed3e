package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * What a node's post-update handlers get once the tree has been updated: the update's context
 * and the number of the pass (1 for the first; a handler that asks for a repeat is called again
 * with the next number).
 */
public class PostUpdateEventArgs extends RenderContext
{
	private final Int32 pass;

	public PostUpdateEventArgs(GraphicalTree tree, GraphicsContext graphics, TransformState rotation, Int32 pass)
	{
		super(tree, graphics, rotation);
		this.pass = pass.copy();
	}

	public Int32 getPass()
	{
		return this.pass.copy();
	}

	/**
	 * The transform from the node's coordinates to the surface (the context's, which is that of
	 * the node whose handler runs) with matrix applied first; the caller disposes it when done.
	 */
	public TransformState pushTransform(Matrix matrix, GraphicalTreeItem node)
	{
		TransformState state = this.getRotation() != null ? this.getRotation().copy() : new TransformState();
		if (matrix != null)
			state.multiply(matrix, MatrixOrder.Prepend.mUnderlyingValue);
		return state;
	}
}
