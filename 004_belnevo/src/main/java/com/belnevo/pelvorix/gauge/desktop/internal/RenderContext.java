package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.LocalImageCache;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * What a group's update handlers get while the tree is built: the tree's image cache, the
 * transform from the group's coordinates to the surface (so sizes given in pixels can be turned
 * into item units), text measuring on the surface, and a way to ask for the update to be run again
 * once the rest of the pass has been done.
 */
public class RenderContext extends com.belnevo.sfxnet.System.Object
{
	private final GraphicalTree tree;
	private final GraphicsContext graphics;
	private final TransformState rotation;
	private boolean repeat;

	public RenderContext(GraphicalTree tree, GraphicsContext graphics, TransformState rotation)
	{
		this.tree = tree;
		this.graphics = graphics;
		this.rotation = rotation;
	}

	public LocalImageCache getImageCache()
	{
		return tree.getImageCache();
	}

	/** Group coordinates to surface coordinates. */
	public TransformState getRotation()
	{
		return rotation;
	}

	/** The size of the text in the font, in surface pixels. */
	public SizeCollection measureText(String text, GaugeFont font)
	{
		SizeF size = graphics.getGraphics().measureString(text.mValue, font.getFont());
		return new SizeCollection(new Single(size.getWidth()), new Single(size.getHeight()));
	}

	/** Makes the shapes that draw a vector image (an element's style template). */
	public ShapeBuilder getBuilder()
	{
		return new ShapeBuilder();
	}

	/** The scale items drawn under the group, measured in the group's coordinates. */
	public LabelCollection createNode(DigitGroup group)
	{
		return tree.measureItem(group);
	}

	/** Asks for this group's update to run again after the pass. */
	public void setRepeat(Boolean value)
	{
		repeat = value.mValue;
	}

	public Boolean isRepeat()
	{
		return new Boolean(repeat);
	}

	/** Makes a shape drawing the image given by withDefinition, for an element with its colours. */
	public static class ShapeBuilder extends com.belnevo.sfxnet.System.Object
	{
		private VectorialImageState definition;

		public ShapeBuilder withDefinition(VectorialImageState definition)
		{
			this.definition = definition;
			return this;
		}

		public FillShape build(CharacterRenderable element, ColorSource colors)
		{
			return new LineFill(element, colors, new TransformContext(this.definition));
		}

		/** The same shape, under the name the tickmarks use. */
		public FillShape createFill(CharacterRenderable element, ColorSource colors) { return build(element, colors); }
	}
}
