package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.SizeCollection;

/**
 * Draws one item along a scale into its group: a tickmark (its shape and label at its offset) or
 * a marker (its shape and text at its value). The group is placed on the scale: on a radial scale
 * turned to the item's angle and moved out to the scale's radius, on a linear one moved along the
 * gauge's long axis to the item's offset.
 */
public class ItemRenderer extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final ItemData data;

	public ItemRenderer(ItemData data)
	{
		this.data = data;
	}

	/** A tickmark item. */
	public void render(TickmarkItem item, RenderContext context)
	{
		Tickmark tickmark = item.getTickmark();
		place(item.getScale(), data.getLocation());
		FillShape shape = tickmark.createFillShape(tickmark);
		if (shape != null)
		{
			shape.setSize(tickmark.getSize());
			data.getGroup().add(shape);
		}
		addLabel(tickmark.getLabel(), tickmark.getLabel().getFont(), tickmark.getLabel().getColor(), context);
	}

	/** A marker, through the reference that gives it; the group is the marker's own root node. */
	public void render(OwnerProvider item, RenderContext context)
	{
		Marker marker = (Marker) data.getGroup().getOwner();
		place(marker.getScale(), marker.getScale().valueToOffset(data.getValue()));
		if (data.getShape() != null)
		{
			data.getShape().setSize(marker.getSize());
			data.getGroup().add(data.getShape());
		}
		addLabel((CharacterRenderable) marker, marker.getGauge().getFont(), marker.getColor(), context);
	}

	private void place(Scale scale, Single offset)
	{
		if (scale == null || offset == null)
		{
			return;
		}
		Matrix placing = new Matrix();
		if (scale instanceof RadialScale)
		{
			placing.rotate(offset.mValue);
			placing.translate(((RadialScale) scale).getRadius().mValue, 0.0f);
		}
		else if (scale.getGauge() != null && scale.getGauge().getRenderingContext().getOrientation().mValue == com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation.Vertical.mUnderlyingValue.mValue)
		{
			placing.translate(0.0f, offset.mValue);
		}
		else
		{
			placing.translate(offset.mValue, 0.0f);
		}
		data.getGroup().setTransform(placing);
	}

	private void addLabel(CharacterRenderable owner, GaugeFont font, Color color, RenderContext context)
	{
		if (data.getLabel() == null || String.toJava(data.getLabel()).isEmpty())
		{
			return;
		}
		SizeCollection measured = context.measureText(data.getLabel(), font);
		GraphicalTitleItem label = new GraphicalTitleItem(owner, new LabelLayout(data.getLabel(), font, color, measured));
		label.setSize(owner instanceof com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable && ((com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable) owner).getGauge() != null ? ((com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable) owner).getGauge().getRenderingContext().getDefaultSize() : new Single(1.0f / 300.0f));
		data.getGroup().add(label);
	}

	/** The label's text, font and colour, centred on the item. */
	private static final class LabelLayout extends com.belnevo.sfxnet.System.Object implements ILayoutInfo
	{
		private static final long serialVersionUID = 1L;

		private final String text;
		private final GaugeFont font;
		private final Color color;
		private final SizeCollection layout;

		LabelLayout(String text, GaugeFont font, Color color, SizeCollection layout)
		{
			this.text = text;
			this.font = font;
			this.color = color;
			this.layout = layout;
		}

		public GaugeFont getTextFont()
		{
			return font;
		}

		public Color getTextColor()
		{
			return color;
		}

		public String getLabelText()
		{
			return text;
		}

		public StringAlignment.Underlying getHorizontalAlignment()
		{
			return StringAlignment.Center.mUnderlyingValue;
		}

		public StringAlignment.Underlying getVerticalAlignment()
		{
			return StringAlignment.Center.mUnderlyingValue;
		}

		public SizeCollection getLayout()
		{
			return layout;
		}
	}
}
