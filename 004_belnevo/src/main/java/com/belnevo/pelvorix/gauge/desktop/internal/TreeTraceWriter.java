/*
 * Builds indented XML text of a tree on top of TreeProcessor's walk: process tracks nesting depth
 * and writes closing tags, visit writes each opening or self-closing tag, and writeTo hands over
 * the text. withContext must be called before process, because the walk takes item states from the
 * context.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.TextWriter;

import java.awt.geom.Rectangle2D;

/**
 * Writes a built tree as XML, for tracing: one element per shown item, nested as the tree is,
 * naming the item's class and owner, and for a shape its bounds on the surface.
 */
public class TreeTraceWriter extends TreeProcessor<TreeTraceWriter>
{
	private final Matrix transform;
	private final StringBuilder text = new StringBuilder();
	private int depth;

	/** transform: the surface's transform while the tree is drawn, written on the root element. */
	public TreeTraceWriter(Matrix transform)
	{
		this.transform = transform;
	}

	@Override
	public void process(GraphicalTreeItem item)
	{
		if (!item.isVisible().mValue)
		{
			return;
		}
		// Computed before the walk so that the closing tag matches visit's choice; a group whose
		// children are all hidden still gets an opening and a closing tag with nothing between
		// them.
		boolean group = item instanceof DigitGroup && ((DigitGroup) item).getChildren().getCount().mValue > 0;
		// Raised before super.process, which calls visit and then this method again for each
		// child, so children are indented one step deeper.
		this.depth++;
		super.process(item);
		this.depth--;
		if (group)
		{
			this.indent().append("</").append(name(item)).append(">\n");
		}
	}

	@Override
	protected void visit(GraphicalTreeItem item, TreeContext.ItemState state)
	{
		this.indent().append('<').append(name(item));
		if (item.getParent() == null)
		{
			float[] e = this.transform.getElements();
			this.text.append(" transform=\"").append(e[0]).append(' ').append(e[1]).append(' ').append(e[2]).append(' ').append(e[3]).append(' ').append(e[4]).append(' ').append(e[5]).append('"');
		}
		if (item.getOwner() != null)
		{
			this.text.append(" owner=\"").append(item.getOwner().getClass().getSimpleName()).append('"');
		}
		if (item instanceof FillShape)
		{
			RectangleConverter b = ((FillShape) item).getBounds();
			// Takes the axis-aligned box of the transformed rectangle: a 10 by 20 rectangle turned
			// a quarter turn gives a box 20 wide and 10 high.
			Rectangle2D r = state.getTransform().getAffineTransform().createTransformedShape(new Rectangle2D.Float(b.getX().mValue, b.getY().mValue, b.getWidth().mValue, b.getHeight().mValue)).getBounds2D();
			this.text.append(" bounds=\"").append((float) r.getX()).append(' ').append((float) r.getY()).append(' ').append((float) r.getWidth()).append(' ').append((float) r.getHeight()).append('"');
		}
		boolean group = item instanceof DigitGroup && ((DigitGroup) item).getChildren().getCount().mValue > 0;
		this.text.append(group ? ">\n" : "/>\n");
	}

	private static java.lang.String name(GraphicalTreeItem item)
	{
		return item.getClass().getSimpleName();
	}

	private StringBuilder indent()
	{
		// Depth 1, the root, gets no indent; depth 3 gets four spaces.
		for (int i = 1; i < this.depth; i++)
		{
			this.text.append("  ");
		}
		return this.text;
	}

	public void writeTo(TextWriter writer)
	{
		// The text is never cleared, so a second walk appends to the first.
		writer.write(this.text.toString());
	}
}
