/*
 * Hit-tests a built tree. Only fill shapes whose owner is a CharacterRenderable take part, and
 * each one visited raises the level, so the level follows drawing order. The point is mapped into
 * each shape's local coordinates through the inverse of its transform. A shape whose outline holds
 * that point is recorded as a Target with its level. Read getFoundBounds once processing has run.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.Processing.FoundTargetBoundCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.Point;

import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

/**
 * The hit test of a built tree: every shown shape whose outline holds the point (in surface
 * coordinates) is found, with the order it is drawn in as its level.
 */
public class TargetBoundFinder extends TreeProcessor<TargetBoundFinder>
{
	private final Point point;
	private final FoundTargetBoundCollection found = new FoundTargetBoundCollection();
	private int level;

	public TargetBoundFinder(Point point)
	{
		this.point = point.copy();
	}

	public FoundTargetBoundCollection getFoundBounds()
	{
		return this.found;
	}

	@Override
	protected void visit(GraphicalTreeItem item, TreeContext.ItemState state)
	{
		if (!(item instanceof FillShape) || !(item.getOwner() instanceof CharacterRenderable))
		{
			return;
		}
		// The level is raised before the inverse step, so a shape whose transform cannot be
		// inverted still takes its place in drawing order and is only skipped.
		this.level++;
		Point2D local;
		try
		{
			local = state.getTransform().getAffineTransform().inverseTransform(new Point2D.Float(this.point.getX().mValue, this.point.getY().mValue), null);
		}
		catch (NoninvertibleTransformException e)
		{
			return;
		}
		BoundsAccumulator outline = ((FillShape) item).getOutline();
		try
		{
			if (outline.getPath().isVisible((float) local.getX(), (float) local.getY()))
			{
				this.found.indexOfBound(new Target((CharacterRenderable) item.getOwner()), new Int32(this.level));
			}
		}
		finally
		{
			// The outline is disposed whether or not the test finds the point, and also when
			// isVisible throws.
			outline.dispose();
		}
	}
}
