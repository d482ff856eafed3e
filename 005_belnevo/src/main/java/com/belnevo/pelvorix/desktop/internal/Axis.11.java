package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.HighlightBrush;
import com.belnevo.sfxnet.internal.HighlightPen;
import com.belnevo.sfxnet.internal.LabelFormat;
import com.belnevo.sfxnet.internal.MathEx;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Style;
import com.belnevo.sfxnet.internal.TextBrush;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.TextRenderFlags;
import java.io.Serializable;

public abstract class Axis extends ChartElement6 implements Paintable, HitTarget, IScalable, CommandCallback, Scrollable, Gridded, IPersistable, Editable, AxisHost, com.belnevo.sfxnet.internal.NetObject, Serializable
{
	/**
	 * Must be set before any label is formatted; both label methods call it without a null check.
	 */
	private AxisLink labelRenderer = (AxisLink)null;

	private ValueFormat valueFormat = (ValueFormat)null;
	private Double scaleFactor = new Double(0.0D);
	private Int16 labelAngle = new Int16((short)0);

	/**
	 * Insets for the label band: on a horizontal axis gridCount is cut from the left and indexH
	 * from the right; on a vertical axis indexH is cut from the top and gridCount from the bottom.
	 */
	private Int32 gridCount = new Int32(0);
	private Int32 indexH = new Int32(0);
	private Bounds bounds = new Bounds();

	public static class DoubleRange
	{
		public Double min = new Double(0.0D);
		public Double max = new Double(0.0D);

		public DoubleRange(Double min, Double max)
		{
			this.min = min;
			this.max = max;
		}
	}

	public static class BoundsWithFlag
	{
		public Double min = new Double(0.0D);
		public Double max = new Double(0.0D);

		public Boolean flag = new Boolean(false);

		public BoundsWithFlag(Double min, Double max, Boolean flag)
		{
			this.min = min;
			this.max = max;
			this.flag.assign(flag);
		}
	}

	private static class BoundsContext
	{
		public PaintContext owner = (PaintContext)null;

		public ValueBuffer layout = new ValueBuffer();

		public StyleCache paintInfo = new StyleCache();

		public Int32 primaryOffset = new Int32(0);
		public Int32 secondaryOffset = new Int32(0);

		private BoundsContext(PaintContext owner, ValueBuffer layout, StyleCache paintInfo, Int32 primaryOffset, Int32 secondaryOffset)
		{
			this.owner = owner;

			this.layout = layout;

			this.paintInfo = paintInfo;

			this.primaryOffset.assign(primaryOffset);
			this.secondaryOffset.assign(secondaryOffset);
		}
	}

	private static class TickSet
	{
		public Bounds[] handles = (Bounds[])null;

		public ValueBuffer state = new ValueBuffer();

		private TickSet(Bounds[] handles, ValueBuffer state)
		{
			this.handles = handles;

			this.state = state;
		}
	}

	private static class LabelDrawContext
	{
		public PaintContext owner = (PaintContext)null;

		public Bounds[] handles = (Bounds[])null;

		public ValueBuffer layout = new ValueBuffer();

		public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

		private LabelDrawContext(PaintContext owner, Bounds[] handles, ValueBuffer layout, DrawTextStyles.Underlying textStyles)
		{
			this.owner = owner;

			this.handles = handles;

			this.layout = layout;

			this.textStyles = textStyles;
		}
	}

	private static class IndexContext
	{
		public PaintContext owner = (PaintContext)null;

		public ValueBuffer layout = new ValueBuffer();

		public Int32 secondaryOffset = new Int32(0);

		public StyleCache paintInfo = new StyleCache();

		public Int32 markSize = new Int32(0);

		private IndexContext(PaintContext owner, ValueBuffer layout, Int32 secondaryOffset, StyleCache paintInfo, Int32 markSize)
		{
			this.owner = owner;

			this.layout = layout;

			this.secondaryOffset.assign(secondaryOffset);

			this.paintInfo = paintInfo;

			this.markSize.assign(markSize);
		}
	}

	private static class ForwardLabelPass
	{
		public PaintContext owner = (PaintContext)null;

		public ValueBuffer layout = new ValueBuffer();

		public Int32 primaryOffset = new Int32(0);

		public StyleCache paintInfo = new StyleCache();

		public Int32 markSize = new Int32(0);

		private ForwardLabelPass(PaintContext owner, ValueBuffer layout, Int32 primaryOffset, StyleCache paintInfo, Int32 markSize)
		{
			this.owner = owner;

			this.layout = layout;

			this.primaryOffset.assign(primaryOffset);

			this.paintInfo = paintInfo;

			this.markSize.assign(markSize);
		}
	}

	private static class FormatContext
	{
		public PaintContext owner = (PaintContext)null;

		public LabelFormat format = (LabelFormat)null;

		public Int32 secondaryOffset = new Int32(0);

		public Boolean enabled = new Boolean(false);

		public ValueBuffer layout = new ValueBuffer();

		public Int32 markSize = new Int32(0);

		private FormatContext(PaintContext owner, LabelFormat format, Int32 secondaryOffset, Boolean enabled, ValueBuffer layout, Int32 markSize)
		{
			this.owner = owner;

			this.format = format;

			this.secondaryOffset.assign(secondaryOffset);

			this.enabled.assign(enabled);

			this.layout = layout;

			this.markSize.assign(markSize);
		}
	}

	/**
	 * Draws a highlighted tick and value label for the axis value under the highlight. It acts
	 * only when the On mode is set, the axis is Highlighted and its values are highlightable.
	 */
	private void drawHighlightedLabel(BoundsContext ctx)
	{
		if (HighlightModes.Underlying.isEqual(HighlightModes.Underlying.and(ctx.owner.highlightModes, HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0)).mValue)
		{
			return;
		}

		RenderOptions options = ctx.owner.markerA;

		AxisPoint data = new AxisPoint(this);

		HighlightProvider highlighter = ctx.owner.eventHandler.getHighlighter();

		Boolean hl = new Boolean(false);

		if (HighlightState.Underlying.isEqual(highlighter.getState(HighlightType.Axis.mUnderlyingValue.copy(), data), HighlightState.Highlighted.mUnderlyingValue).mValue)
		{
			hl.assign(Highlightable.Underlying.notEqual(highlighter.isHighlightable(HighlightType.AxisValue.mUnderlyingValue.copy(), data), Highlightable.No.mUnderlyingValue));
		}

		if (hl.mValue)
		{
			ctx.paintInfo.setup(ctx.owner, getChart().getHighlightStyle(), getChart().getHighlightStyle().getFill().getColor(), new Boolean(true), HighlightState.Always.mUnderlyingValue.copy());

			Double value = data.getValue().copy();

			Int32 i2 = valueToIndex(Double.add(value, ctx.layout.valueOffset).copy()).copy();

			// The current smoothing is saved so it can be turned off for the tick pass and put
			// back afterwards. The restore uses the same disableSmoothing test.
			SmoothFlags.Underlying smooth = (options.getSmoothing()).copy();

			if (ctx.paintInfo.disableSmoothing.mValue)
			{
				(options).setSmoothing(SmoothFlags.None.mUnderlyingValue);
			}

			if (ctx.layout.isHorizontal.mValue)
			{
				ctx.primaryOffset.assign(i2);

				ForwardLabelPass fl = new ForwardLabelPass(ctx.owner, ctx.layout, ctx.primaryOffset, ctx.paintInfo, ctx.layout.markSize);

				drawTickMarksAlt(fl);

				// The pass may change layout and paint info, so both are copied back before they
				// are used below.
				ctx.layout.assign(fl.layout);

				ctx.paintInfo.assign(fl.paintInfo);

			}
			else
			{
				ctx.secondaryOffset.assign(i2);

				IndexContext tm = new IndexContext(ctx.owner, ctx.layout, ctx.secondaryOffset, ctx.paintInfo, ctx.layout.markSize);

				drawTickMarks(tm);

				ctx.layout.assign(tm.layout);

				ctx.paintInfo.assign(tm.paintInfo);
			}

			if (ctx.paintInfo.disableSmoothing.mValue)
			{
				(options).setSmoothing(smooth);
			}

			// With paintAfter no label is drawn here. The After and Grid flags are added to the
			// layout's paint flags instead.
			if (ctx.layout.paintAfter.mValue)
			{
				ctx.layout.paintFlags = AxisPaint.Underlying.or(ctx.layout.paintFlags, AxisPaint.Underlying.or(AxisPaint.After.mUnderlyingValue, AxisPaint.Grid.mUnderlyingValue));

			}
			else
			{
				// For example, value 3, baseIndex 1 and indexOffset 0.5 give label value 4.5.
				Double labelValue = Double.add(Double.add(value, Double.fromInt32(ctx.layout.baseIndex)), ctx.layout.indexOffset).copy();

				String text = labelRenderer.formatValue(labelValue.copy(), getEffectiveValueFormat());

				Style style = ctx.layout.graphics.measureString(text, getFont()).toSize().copy();

				if (ctx.layout.isHorizontal.mValue)
				{
					// A 6-pixel gap separates the label from the tick. When the axis is not
					// opposite, the label sits right of the tick and above it: height 12 raises it
					// by 18.
					if (Boolean.not(ctx.layout.opposite).mValue)
					{
						ctx.primaryOffset = Int32.add(ctx.primaryOffset, new Int32(6));

						ctx.secondaryOffset = Int32.subtract(ctx.secondaryOffset, Int32.add(style.getHeight(), new Int32(6)));
					}
					else
					{
						ctx.primaryOffset = Int32.subtract(ctx.primaryOffset, Int32.add(style.getWidth(), new Int32(6)));

						ctx.secondaryOffset = Int32.add(ctx.secondaryOffset, new Int32(6));
					}
				}
				else
				{

					if (ctx.layout.opposite.mValue)
					{
						ctx.primaryOffset = Int32.subtract(ctx.primaryOffset, Int32.add(style.getWidth(), new Int32(6)));

					}
					else
					{
						ctx.primaryOffset = Int32.add(ctx.primaryOffset, new Int32(6));
					}

					ctx.secondaryOffset = Int32.add(ctx.secondaryOffset, new Int32(4));
				}

				Bounds box = new Bounds(new PointD(ctx.primaryOffset.copy(), ctx.secondaryOffset.copy()).copy(), style.copy());

				// Frame the value label with a small margin, then draw the text inside it
				box.inflate(new Int32(2), new Int32(1));

				ctx.layout.graphics.fillRectangle(HighlightBrush.get(), box.copy());

				ctx.layout.graphics.drawRectangle(HighlightPen.get(), box.copy());

				// Undoing the inflate puts the text at the unpadded origin. A box at (100,50)
				// sized 40x12 is framed as (98,49) sized 44x14.
				box.inflate(Int32.negate(new Int32(2)).copy(), Int32.negate(new Int32(1)).copy());

				ctx.layout.graphics.drawString(text, getFont(), TextBrush.get(), box.getX().copy(), box.getY().copy(), TextFormat.get());
			}
		}
	}

	private void drawAxisLabel(RangeContext rangeContext)
	{
		// The position is recomputed from the value only when startValue differs from the layout's
		// valueOffset. Otherwise the offsets already in the context are used.
		if ((Double.notEqual(rangeContext.startValue, rangeContext.layout.valueOffset)).mValue)
		{
			Int32 i2 = valueToIndex(Double.add(rangeContext.value, rangeContext.startValue).copy()).copy();

			if (rangeContext.layout.isHorizontal.mValue)
			{
				rangeContext.primaryOffset.assign(i2);

			}
			else
			{
				rangeContext.secondaryOffset.assign(i2);
			}
		}

		// The X and Y offsets are applied before the 3D projection and before the staggered shift.
		rangeContext.primaryOffset = Int32.subtract(rangeContext.primaryOffset, rangeContext.layout.offsetX);

		rangeContext.secondaryOffset = Int32.add(rangeContext.secondaryOffset, rangeContext.layout.offsetY);

		PointD sz = new PointD();

		if (rangeContext.layout.is3D.mValue)
		{
			Point3D point = new Point3D();

			point.x.assign(rangeContext.primaryOffset);

			point.y.assign(rangeContext.secondaryOffset);

			point.z.assign(rangeContext.layout.depth);

			ViewInfo view = rangeContext.owner.viewInfo;

			// A label at the depth limit is pushed further in z by depthStep per depth unit before
			// projection. For example, step 10 and 2 units add 20.
			if (Int32.isEqual(rangeContext.layout.depth, view.depthLimit).mValue)
			{
				point.z = Int32.add(point.z, Int32.multiply(Int32.fromInt16(view.depthStep), rangeContext.layout.depthUnits));
			}

			Transform3D.HitInfo context = new Transform3D.HitInfo(point);

			PointD projected = (rangeContext.owner.chartOwner.project(context)).copy();

			point.assign(context.point);

			sz.assign(projected);

		}
		else
		{
			sz.setLocation(rangeContext.primaryOffset.copy(), rangeContext.secondaryOffset.copy());
		}

		// Staggered labels alternate rows by index parity
		Boolean custom = new Boolean((rangeContext.layout.staggered.mValue) && (Int32.isEqual(Int32.and(rangeContext.labelIndex, new Int32(1)), Int32.and(rangeContext.layout.baseIndex, new Int32(1))).mValue)).copy();

		// Shifted labels move down by staggerLines text heights on a horizontal axis, or left by
		// staggerLines text widths on a vertical one. For example, staggerLines 1 and height 14
		// moves the label 14 pixels down.
		if (custom.mValue)
		{
			if (rangeContext.layout.isHorizontal.mValue)
			{
				sz.setY(Int32.add(sz.getY(), Int32.multiply(rangeContext.layout.staggerLines, rangeContext.layout.textSize.getHeight())));
			}
			else
			{
				sz.setX(Int32.subtract(sz.getX(), Int32.multiply(rangeContext.layout.staggerLines, rangeContext.layout.textSize.getWidth())));
			}
		}

		// With Far alignment the anchor moves right by one text width.
		if ((rangeContext.layout.adjustAlignment.mValue) && (StringAlignment.Underlying.isEqual(rangeContext.layout.alignment, StringAlignment.Far.mUnderlyingValue)).mValue)
		{
			sz.setX(Int32.add(sz.getX(), rangeContext.layout.textSize.getWidth()));
		}

		String text = String.Empty;

		// The 0.1 added before flooring absorbs rounding error, so a quotient of 2.9999999 gives
		// step 3 instead of 2. Any quotient with a fraction of 0.9 or more also rounds up, e.g.
		// 2.95 gives 3.
		Int32 step = Int32.valueOf(MathUtil.floor(Double.add(Double.divide(Double.add(Double.subtract(rangeContext.value, rangeContext.layout.labelShift), rangeContext.layout.indexOffset), scaleFactor), new Double(0.10000000000000001D)).copy())).copy();

		if (rangeContext.layout.useLabels.mValue)
		{
			// A step equal to labelCount leaves the text empty rather than reading a label past
			// the last one.
			if (Int32.notEqual(step, rangeContext.layout.labelCount).mValue)
			{
				text = rangeContext.layout.labels.getLabel(step.copy());
			}

		}
		else
		{
			text = labelRenderer.formatValue(rangeContext.labelValue.copy(), valueFormat);

			if (new Boolean(Boolean.not(rangeContext.layout.wrapText).mValue && rangeContext.checkOverlap.mValue).mValue || rangeContext.alwaysCheckOverlap.mValue)
			{
				// Staggered and plain labels keep separate last positions, so each row is spaced
				// against its own neighbours.
				Int32 distance = MathEx.abs(Int32.subtract(rangeContext.position, custom.mValue ? rangeContext.lastStaggeredPosition : rangeContext.lastPosition).copy()).copy();

				Style style = rangeContext.layout.graphics.measureString(text, rangeContext.paintInfo.font).toSize().copy();

				if (Int32.notEqual(Int32.fromInt16(labelAngle), new Int32(0)).mValue)
				{
					SizeState rotation = new SizeState(rangeContext.layout.isHorizontal, style, Int32.fromInt16(labelAngle));

					rotateLabelSize(rotation);

					style.assign(rotation.size);
				}

				// Drop the label when it does not fit in the space since the previous one
				if (!new Boolean(rangeContext.layout.isHorizontal.mValue && Int32.greaterThan(style.getWidth(), distance).mValue).mValue
						&& !new Boolean(Boolean.not(rangeContext.layout.isHorizontal).mValue && Int32.greaterThan(style.getHeight(), distance).mValue).mValue)
				{
					// Only a kept label advances its row's last position, so after a dropped label
					// the next one is measured from the last label actually drawn in that row.
					if (custom.mValue)
					{
						rangeContext.lastStaggeredPosition.assign(rangeContext.position);

					}
					else
					{
						rangeContext.lastPosition.assign(rangeContext.position);
					}
				}
				else
				{
					// A dropped label still gets its box and draw call below, just with empty
					// text.
					text = String.Empty;
				}
			}
		}

		Bounds box = new Bounds(Int32.add(rangeContext.layout.labelBounds.getLeft(), sz.getX()).copy(), Int32.add(rangeContext.layout.labelBounds.getTop(), sz.getY()).copy(), rangeContext.layout.labelBounds.getWidth().copy(), rangeContext.layout.labelBounds.getHeight().copy());

		// In hit-test mode the whole label box is filled, even for a dropped label, and formatting
		// and text drawing are skipped.
		if (rangeContext.owner.hitTestMode.mValue)
		{
			rangeContext.layout.graphics.fillRectangle(TextBrush.get(), box.copy());

			return;
		}

		text = rangeContext.owner.formatLabel(this, text);

		if (rangeContext.layout.wrapText.mValue)
		{
			// Without KeepHeight the wrapped text box is stretched to the label extent.
			if (TextRenderFlags.Underlying.isEqual(TextRenderFlags.Underlying.and(rangeContext.paintInfo.textRenderer.getFlags(), TextRenderFlags.KeepHeight.mUnderlyingValue), new TextRenderFlags.Underlying(0)).mValue)
			{
				box.setHeight(rangeContext.layout.labelExtent);
			}

			TextPainter.RunPaintArgs args = new TextPainter.RunPaintArgs(rangeContext.layout.graphics, rangeContext.paintInfo.font, text, box);

			rangeContext.paintInfo.textRenderer.drawText(args);

			box.assign(args.textBounds);

		}
		else
		{
			rangeContext.paintInfo.textRenderer.drawTextAt(rangeContext.layout.graphics, rangeContext.paintInfo.font, text, sz.copy());
		}
	}

	/**
	 * Carves this axis's label band out of handles[sideIndex] and stores the band in bounds.
	 * Example: area (0,0,200,100) with labelExtent 30 on a horizontal axis that is not opposite
	 * gives band (0,0,200,30) and leaves (0,30,200,70). With gridCount 5 and indexH 3 the band
	 * becomes (5,0,192,30).
	 */
	private void layoutTickLabel(TickSet tk)
	{
		Bounds hitInfo = tk.handles[tk.state.sideIndex.mValue].copy();

		if (tk.state.isHorizontal.mValue)
		{
			// Taking the minimum keeps the band within the area, so the remaining height never
			// drops below zero.
			Int32 w = MathEx.min(tk.state.labelExtent.copy(), hitInfo.getHeight().copy()).copy();

			if (tk.state.opposite.mValue)
			{
				bounds.setBounds(hitInfo.getLeft().copy(), Int32.subtract(hitInfo.getBottom(), w).copy(), hitInfo.getWidth().copy(), w.copy());

			}
			else
			{
				bounds.setBounds(hitInfo.getLeft().copy(), hitInfo.getTop().copy(), hitInfo.getWidth().copy(), w.copy());

				hitInfo.setY(Int32.add(hitInfo.getY(), w));
			}

			hitInfo.setHeight(Int32.subtract(hitInfo.getHeight(), w));

			bounds.setX(Int32.add(bounds.getX(), gridCount));

			bounds.setWidth(Int32.subtract(bounds.getWidth(), Int32.add(gridCount, indexH)));

		}
		else
		{
			Int32 w = MathEx.min(tk.state.labelExtent.copy(), hitInfo.getWidth().copy()).copy();

			if (tk.state.opposite.mValue)
			{
				bounds.setBounds(hitInfo.getLeft().copy(), hitInfo.getTop().copy(), w.copy(), hitInfo.getHeight().copy());

				hitInfo.setX(Int32.add(hitInfo.getX(), w));
			}
			else
			{
				bounds.setBounds(Int32.subtract(hitInfo.getRight(), w).copy(), hitInfo.getTop().copy(), w.copy(), hitInfo.getHeight().copy());
			}

			hitInfo.setWidth(Int32.subtract(hitInfo.getWidth(), w));

			bounds.setY(Int32.add(bounds.getY(), indexH));

			bounds.setHeight(Int32.subtract(bounds.getHeight(), Int32.add(gridCount, indexH)));
		}

		// The reduced area is written back to the same handles slot.
		tk.handles[tk.state.sideIndex.mValue].assign(hitInfo);
	}

	/**
	 * Returns Never when no highlight mode is set at all; this differs from drawHighlightedLabel,
	 * which tests only the On bit. A Dimmed state darkens both border and fill colors of cp in
	 * place.
	 */
	private HighlightState.Underlying getHighlightState(Axis.ColorPair cp)
	{
		HighlightState.Underlying result = HighlightState.Never.mUnderlyingValue.copy();

		if ((HighlightModes.Underlying.isEqual(cp.owner.highlightModes, new HighlightModes.Underlying(0))).mValue)
		{
			return result;
		}

		Boolean result2 = new Boolean(false);

		Boolean result3 = new Boolean(false);

		AxisPoint data = new AxisPoint(this);

		HighlightProvider highlighter = (cp.owner).eventHandler.getHighlighter();

		if ((Highlightable.Underlying.notEqual(highlighter.isHighlightable(HighlightType.Axis.mUnderlyingValue.copy(), data), Highlightable.No.mUnderlyingValue)).mValue)
		{
			data.setTarget(this);

			result.assign(highlighter.getState(HighlightType.Axis.mUnderlyingValue.copy(), data));

			if ((HighlightState.Underlying.isEqual(result, HighlightState.Dimmed.mUnderlyingValue)).mValue)
			{
				result2 = new Boolean(true);
				result3.assign(result2);
			}

		}
		else
		{
			// An axis that is not highlightable reports Normal and keeps its colors.
			result.assign(HighlightState.Normal.mUnderlyingValue);
		}

		if (result3.mValue)
		{
			cp.borderColor.setColor(cp.owner.dimColor(cp.borderColor.getColor()));
		}

		if (result2.mValue)
		{
			cp.fillColor.setColor(cp.owner.dimColor(cp.fillColor.getColor()));
		}

		return result;
	}
}
