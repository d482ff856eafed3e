package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectangleConverter;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;

/**
 * Measures the items of a scale drawn under a group: each shown shape whose owner is what a scale
 * item shows (a StripPayload) gives a StripItem with the shape's bounds in the group's
 * coordinates.
 */
public class MeasureProcessor extends TreeProcessor<MeasureProcessor>
{
	private final DigitGroup root;
	private final LabelCollection labels = new LabelCollection();

	public MeasureProcessor(DigitGroup root)
	{
		this.root = root;
	}

	public LabelCollection getLabels()
	{
		return this.labels;
	}

	@Override
	protected void visit(GraphicalTreeItem item, TreeContext.ItemState state)
	{
		if (!(item instanceof FillShape) || !(item.getOwner() instanceof StripPayload))
		{
			return;
		}
		AffineTransform toRoot;
		try
		{
			toRoot = this.getContext().getItemState(this.root).getTransform().getAffineTransform().createInverse();
		}
		catch (NoninvertibleTransformException e)
		{
			return;
		}
		toRoot.concatenate(state.getTransform().getAffineTransform());
		RectangleConverter b = ((FillShape) item).getBounds();
		Rectangle2D r = toRoot.createTransformedShape(new Rectangle2D.Float(b.getX().mValue, b.getY().mValue, b.getWidth().mValue, b.getHeight().mValue)).getBounds2D();
		this.labels.add(new StripItem(new RectangleConverter(new Single((float) r.getX()), new Single((float) r.getY()), new Single((float) r.getWidth()), new Single((float) r.getHeight())), (StripPayload) item.getOwner()));
	}
}
