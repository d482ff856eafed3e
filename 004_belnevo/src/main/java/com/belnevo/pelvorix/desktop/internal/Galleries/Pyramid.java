/*
 * Draws a pyramid or cone chart where each non-zero series becomes one stacked level whose area is
 * proportional to its share of the total. The setters store five shape options and ask the
 * attached owner for a repaint. onStateChanged and the Java serialization hooks save and restore
 * those same options, and filter does the drawing pass. filter walks the series in an order chosen
 * from the inverted flag and the view angle, and computes each level's vertical span from the
 * accumulated value. It then draws the level as a pyramid or cone, and either hit-tests it or
 * hands it to drawLevelLabel for its label.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.BorderEffect;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartOwner;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.DataValues;
import com.belnevo.pelvorix.desktop.internal.DrawListener;
import com.belnevo.pelvorix.desktop.internal.DrawingContext2;
import com.belnevo.pelvorix.desktop.internal.FormatHost;
import com.belnevo.pelvorix.desktop.internal.FormatSource;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.SeriesState;
import com.belnevo.pelvorix.desktop.internal.RichTextPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Pyramid extends com.belnevo.sfxnet.System.Object implements IGalleryType, DrawListener, FormatSource, FormatHost, Serializable
{
	/**
	 * Chart host set through onEvent; until it is set, isActive is false and invalidate sends no
	 * repaint.
	 */
	private ChartOwner owner = null;
	/**
	 * Side count for pyramid levels in 3D; the constructor starts it at 4.
	 */
	private Int32 faces = new Int32(0);
	private Boolean shadow2D = new Boolean(false);
	private Boolean inverted = new Boolean(false);
	private Boolean conic = new Boolean(false);
	/**
	 * Gap between adjacent levels in drawing units; the constructor starts it at 5, and it also
	 * shrinks the height shared by the levels.
	 */
	private Int32 separation = new Int32(0);

	public Pyramid()
	{
		super();
		this.faces = new Int32(4);
		this.separation = new Int32(5);
	}

	public Int32 getFaces()
	{
		return this.faces;
	}

	public void setFaces(Int32 value)
	{
		// Raises anything below three sides to 3, so setFaces(2) stores 3.
		this.faces.set(IntMath.max(value.copy(), new Int32(3)));
		this.invalidate();
	}

	public Boolean getShadow2D()
	{
		return this.shadow2D;
	}

	public void setShadow2D(Boolean value)
	{
		this.shadow2D.set(value);
		this.invalidate();
	}

	public Boolean getInverted()
	{
		return this.inverted;
	}

	public void setInverted(Boolean value)
	{
		this.inverted.set(value);
		this.invalidate();
	}

	public Boolean getConic()
	{
		return this.conic;
	}

	public void setConic(Boolean value)
	{
		this.conic.set(value);
		this.invalidate();
	}

	public Int32 getSeparation()
	{
		return this.separation;
	}

	public void setSeparation(Int32 value)
	{
		this.separation.set(value);
		this.invalidate();
	}

	public void onEvent(ChartHost2 owner)
	{
		this.owner = owner;
	}

	public Boolean isActive()
	{
		return com.belnevo.sfxnet.System.Object.notEquals(this.owner, (ChartOwner) null);
	}

	public Object getState()
	{
		return (Object) this.owner;
	}

	/**
	 * Routes the value through onEvent, so a non-null value that is not a ChartHost2 throws
	 * ClassCastException.
	 */
	public void setValue(Object value)
	{
		((DrawListener) ((this instanceof DrawListener)? this : null)).onEvent((ChartHost2) value);
	}

	public void onStateChanged(Boolean loading, PersistenceHost store)
	{
		// Each option goes through the store with its default (4 faces, 5 separation, false
		// flags). The value the store leaves in the entry is copied back into the field, so this
		// one sequence serves both saving and loading.
		PersistenceHost.Int32Entry entry = new PersistenceHost.Int32Entry(new String("Faces"), this.faces, new Int32(4));
		store.transferInt32(entry).copy();
		this.faces.set(entry.first);

		PersistenceHost.StringEntry entry2 = new PersistenceHost.StringEntry(new String("Shadow2D"), this.shadow2D, new Boolean(false));
		store.transferBoolean(entry2).copy();
		this.shadow2D.set(entry2.enabled);

		entry2 = new PersistenceHost.StringEntry(new String("Conic"), this.conic, new Boolean(false));
		store.transferBoolean(entry2).copy();
		this.conic.set(entry2.enabled);

		entry2 = new PersistenceHost.StringEntry(new String("Inverted"), this.inverted, new Boolean(false));
		store.transferBoolean(entry2).copy();
		this.inverted.set(entry2.enabled);

		entry = new PersistenceHost.Int32Entry(new String("Separation"), this.separation, new Int32(5));
		store.transferInt32(entry).copy();
		this.separation.set(entry.first);
	}

	public void reset()
	{
	}

	/**
	 * Returns 1 for every index.
	 */
	public Int32 getItem(Int32 index)
	{
		return new Int32(1);
	}

	public GalleryProp.Underlying getProp(Int32 index)
	{
		// Combines the OneSeries, AcumSeries, NoCluster, Percentage and NoDetect flags, the same
		// for every index.
		return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.OneSeries.mUnderlyingValue, GalleryProp.AcumSeries.mUnderlyingValue), GalleryProp.NoCluster.mUnderlyingValue), GalleryProp.Percentage.mUnderlyingValue), GalleryProp.NoDetect.mUnderlyingValue);
	}

	public Object setAttribute(Int32 index, GalleryAttribute.Underlying attr, Object value, ChartElement4 change)
	{
		// Only attribute value 7 is handled, by delegating to the pie gallery's point attributes;
		// every other attribute returns null.
		switch (attr.mValue)
		{
		case 7:
			return Chart.getPointAttributes(Gallery.Pie.mUnderlyingValue.copy(), value);
		default:
			return null;
		}
	}

	/**
	 * Bundles the per-level values drawLevelLabel needs; series and both points are held by
	 * reference, not copied.
	 */
	private static class LevelState
	{
		public ChartElement4 change = null;
		public SeriesState series = new SeriesState();
		public Int32 size2 = new Int32(0);
		public Int32 size1 = new Int32(0);
		public Point3D topPoint = new Point3D();
		public Point3D bottomPoint = new Point3D();
		public Int32 middle = new Int32(0);
		public Int32 top = new Int32(0);
		public Double level = new Double(0.0);

		private LevelState(ChartElement4 change, SeriesState series, Int32 size2, Int32 size1, Point3D top, Point3D bottom, Int32 middle, Int32 y, Double level)
		{
			this.change = change;
			this.series = series;
			this.size2.set(size2);
			this.size1.set(size1);
			this.topPoint = top;
			this.bottomPoint = bottom;
			this.middle.set(middle);
			this.top.set(y);
			this.level.set(level);
		}
	}

	public void filter(IGalleryType.GalleryArgs e)
	{
		// Defaults to row 1, column 0; a hit during hit testing later sets both to 0.
		e.row = new Int32(1);
		e.column = new Int32(0);

		SeriesState series = new SeriesState();

		// Update sizes

		ChartElement4.SeriesHolder beforeSetSeriesEventArgs = new ChartElement4.SeriesHolder(series);
		// The owner fills the holder's series state, which is then copied into the local used for
		// label formatting.
		e.owner.attach(beforeSetSeriesEventArgs);

		series.copyFrom(beforeSetSeriesEventArgs.series);

		Int32 nSeries = e.owner.layout.seriesCount.copy();

		// Shrinks the plot area by plotLeft in width and height and moves its top down by the same
		// amount; size1 is the remaining height and size2 the width.
		Bounds renderCtx = e.owner.plotArea.copy();
		renderCtx.setWidth(Int32.subtract(renderCtx.getWidth(), e.owner.layout.plotLeft));
		renderCtx.setY(Int32.add(renderCtx.getY(), e.owner.layout.plotLeft));
		renderCtx.setHeight(Int32.subtract(renderCtx.getHeight(), e.owner.layout.plotLeft));
		Int32 size1 = renderCtx.getHeight().copy();
		Int32 size2 = renderCtx.getWidth().copy();
		// aspect is the area of a triangle whose base is the width and whose height is what
		// remains after the nSeries-1 gaps. volume is height over width. Example: width 200,
		// height 100, separation 5 and three series give aspect (100-10)*200/2 = 9000 and volume
		// 0.5.
		Double aspect = Double.divide(Double.multiply(Double.subtract(Double.fromInt32(size1), Double.fromInt32(Int32.multiply(this.separation, Int32.subtract(nSeries, new Int32(1))))), Double.fromInt32(renderCtx.getWidth())), new Double(2.0)).copy();
		Double volume = Double.divide(Double.fromInt32(size1), Double.fromInt32(size2)).copy();
		// Starts from all faces except top and bottom, plus the faces taken from the border
		// effect.
		Face.Underlying faces = Face.Underlying.union(Face.Underlying.intersect(Face.All.mUnderlyingValue, Face.Underlying.complement(Face.Underlying.union(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue))), Face.Underlying.fromInt(BorderEffect.Underlying.toInt(e.owner.attributes.borderEffect))).copy();

		if (Boolean.not(e.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue)
		{
			faces = Face.Underlying.union(faces, Face.NoShadows.mUnderlyingValue);
		}

		// With a gap between levels, every level gets its own top and bottom caps.
		if (Int32.isNotEqual(this.separation, new Int32(0)).mValue)
		{
			faces = Face.Underlying.union(faces, Face.Underlying.union(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue));
		}

		// Draw levels

		Int32 left = new Int32(0);
		Int32 direction = new Int32(0);
		Int32 top = new Int32(0);
		Int32 bottom = new Int32(0);

		// direction is the sign of every vertical offset. Inverted measures from the plot bottom
		// toward its top, and passes left negated to the draw calls.
		if (this.inverted.mValue)
		{
			left.set(Int32.negate(size1));
			direction.set(Int32.negate(new Int32(1)));
			top.set(renderCtx.getBottom());
			bottom.set(renderCtx.getY());
		}
		else
		{
			left.set(size1);
			direction.set(Int32.plus(new Int32(1)));
			top.set(renderCtx.getY());
			bottom.set(renderCtx.getBottom());
		}

		Point3D topPoint = new Point3D();
		Point3D bottomPoint = new Point3D();

		topPoint.x.set(renderCtx.getLeft());
		// Seeded so the first level of a reversed walk gets bottomPoint.y = this value -
		// direction*separation = bottom.
		topPoint.y.set(Int32.add(bottom, Int32.multiply(direction, this.separation)));
		topPoint.z = new Int32(0);

		bottomPoint.x.set(renderCtx.getRight());
		// Seeded so the first level of a forward walk gets topPoint.y = this value +
		// direction*separation = top.
		bottomPoint.y.set(Int32.subtract(top, Int32.multiply(direction, this.separation)));
		bottomPoint.z.set(e.owner.depth);

		Boolean showText = new Boolean(false);
		Int32 middle = Int32.divide(Int32.add(renderCtx.getRight(), renderCtx.getLeft()), new Int32(2)).copy();
		// Series are walked from last to first when inverted with a view angle above 90, or
		// upright with one at most 90; otherwise first to last. Each level is placed from the
		// previous level's edge, so this order decides the stacking.
		Boolean flag3 = new Boolean((this.inverted.mValue) && Int32.greaterThan(e.owner.view3D.getLeft(), new Int32(90)).mValue);
		Boolean flag4 = new Boolean(Boolean.not(this.inverted).mValue && Int32.lessThanOrEqual(e.owner.view3D.getLeft(), new Int32(90)).mValue);
		Boolean flag5 = new Boolean((flag3.mValue) || flag4.mValue);

		if (flag5.mValue)
		{
			e.owner.seriesStep.set(Int32.negate(new Int32(1)));
			e.owner.firstSeries.set(Int32.subtract(nSeries, new Int32(1)));
			e.owner.currentSeries.set(e.owner.firstSeries);
			e.owner.lastSeries = new Int32(0);
		}
		else
		{
			e.owner.seriesStep.set(Int32.plus(new Int32(1)));
			e.owner.firstSeries = new Int32(0);
			e.owner.currentSeries.set(e.owner.firstSeries);
			e.owner.lastSeries.set(Int32.subtract(nSeries, new Int32(1)));
		}

		// Pyramids use the configured side count only in 3D; flat charts use 4.
		Int32 extent3 = ((e.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue) ? this.faces : new Int32(4);
		Int32 extent2 = extent3.copy();
		Int32 extent4 = new Int32(0);

		for ( ; Int32.lessThan(extent4, nSeries).mValue; Int32.increment(extent4))
		{
			e.owner.loadValue();

			// Zero or empty values draw no level. The loop advances to the next series without
			// using up a separation gap.
			if ((Double.isEqual(e.owner.value, new Double(0.0))).mValue || (DataValues.isEmptyValue(e.owner.value.copy())).mValue)
			{
				e.owner.advance(new Int32(0), new Int32(1));
				continue;
			}

			// Level heights follow the square root of the accumulated area
			if ((Int32.lessThan(e.owner.seriesStep, new Int32(0))).mValue)
			{
				Double val = Double.subtract(aspect, Double.divide(Double.multiply(e.owner.accumulated, aspect), e.owner.total)).copy();
				// extent is the height whose triangle has area val. The base grows as x/volume, so
				// the area is x*x/(2*volume) and x = sqrt(2*val*volume). With the example above
				// and half the total accumulated, val = 4500 and extent = round(sqrt(4500)) = 67.
				Int32 extent = Int32.fromDouble(IntMath.round(IntMath.sqrt(Double.multiply(Double.multiply(new Double(2.0), val), volume).copy()).copy())).copy();

				bottomPoint.y.set(Int32.subtract(topPoint.y, Int32.multiply(direction, this.separation)));
				topPoint.y.set(Int32.add(top, Int32.multiply(direction, extent)));
			}
			else
			{
				// Forward walk: val is the accumulated share of aspect. The new top sits one gap
				// past the previous bottom, and the new bottom at top + direction*extent.
				Double val = Double.divide(Double.multiply(e.owner.accumulated, aspect), e.owner.total).copy();
				Int32 extent = Int32.fromDouble(IntMath.round(IntMath.sqrt(Double.multiply(Double.multiply(new Double(2.0), val), volume).copy()).copy())).copy();

				topPoint.y.set(Int32.add(bottomPoint.y, Int32.multiply(direction, this.separation)));
				bottomPoint.y.set(Int32.add(top, Int32.multiply(direction, extent)));
			}

			// Signed distance from bottomPoint.y to the plot bottom (to the plot top when
			// inverted), passed to the draw calls after left.
			Int32 extent = ((this.inverted.mValue) ? Int32.subtract(renderCtx.getY(), bottomPoint.y) : Int32.subtract(renderCtx.getBottom(), bottomPoint.y)).copy();
			Flag3D.Underlying flags3d = Flag3D.None.mUnderlyingValue.copy();

			// Flat charts drop the shadow unless shadow2D is set.
			if (Boolean.not(e.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue && Boolean.not(this.shadow2D).mValue)
			{
				flags3d = Flag3D.Underlying.union(flags3d, Flag3D.NoShadow.mUnderlyingValue);
			}

			if ((e.owner.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy())).mValue)
			{
				flags3d = Flag3D.Underlying.union(flags3d, Flag3D.InternalBorder.mUnderlyingValue);
			}

			e.owner.selectPoint(e.owner.currentPoint.copy(), e.owner.currentSeries.copy(), new Boolean(false));
			e.owner.setPainting(new Boolean(true));
			Face.Underlying drawFaces = faces.copy();

			// The iteration for the final series always closes with top and bottom faces.
			if (Int32.isEqual(extent4, Int32.subtract(nSeries, new Int32(1))).mValue)
			{
				drawFaces = Face.Underlying.union(drawFaces, Face.Underlying.union(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue));
			}

			if (this.conic.mValue)
			{
				e.owner.view3D.drawCone(e.owner.graphics, topPoint.copy(), bottomPoint.copy(), e.owner.fill, e.owner.borderColor, (Pen) null, drawFaces.copy(), flags3d.copy(), left.copy(), extent.copy());
			}
			else
			{
				e.owner.view3D.drawPyramid(e.owner.graphics, topPoint.copy(), bottomPoint.copy(), e.owner.fill, e.owner.borderColor, (Pen) null, drawFaces.copy(), flags3d.copy(), left.copy(), extent.copy(), extent2.copy());
			}

			// Share of the total shown in the label; value 25 of total 100 gives 0.25.
			Double level = Double.divide(e.owner.value, e.owner.total).copy();

			// In hit testing, no labels are drawn, and the first hit level ends the loop before
			// advance is called.
			if (e.owner.hitTesting.mValue)
			{
				if (e.owner.isHit().mValue)
				{
					showText = new Boolean(true);
					break;
				}
			}
			else if (e.owner.attributes.pointLabels.visible.mValue)
			{
				// Labels are drawn only outside hit testing and only when point labels are
				// visible.
				LevelState state = new LevelState(e.owner, series, size2, size1, topPoint, bottomPoint, middle, top, level);
				drawLevelLabel(state);

				series.copyFrom(state.series);
				topPoint.copyFrom(state.topPoint);
				bottomPoint.copyFrom(state.bottomPoint);
			}

			e.owner.advance(new Int32(0), new Int32(1));
		}

		// A hit sets row and column to 0. Otherwise the owner's point count loses nSeries-1, and
		// currentSeries ends at lastSeries.
		if (showText.mValue)
		{
			e.column = new Int32(0);
			e.row.set(e.column);
		}
		else
		{
			e.owner.pointCount = Int32.subtract(e.owner.pointCount, Int32.subtract(nSeries, new Int32(1)));
			e.owner.currentSeries.set(e.owner.lastSeries);
		}
	}

	private void drawLevelLabel(LevelState state)
	{
		Point3D textPosition = new Point3D();
		StringAlignment.Underlying horzAlignment = state.change.attributes.pointLabels.alignment.copy();
		StringAlignment.Underlying vertAlignment = state.change.attributes.pointLabels.lineAlignment.copy();

		// In 3D, the horizontal alignment is forced to Near.
		if (state.change.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)
		{
			horzAlignment.set(StringAlignment.Near.mUnderlyingValue);
		}

		// Vertical alignment picks the label's y: value 0 takes topPoint.y (bottomPoint.y when
		// inverted), 2 takes the other point, and anything else the midpoint.
		switch (vertAlignment.mValue)
		{
		case 0:
		{
			textPosition.y.set(this.inverted.mValue ? state.bottomPoint.y : state.topPoint.y);
			break;
		}
		case 2:
		{
			textPosition.y.set(this.inverted.mValue ? state.topPoint.y : state.bottomPoint.y);
			break;
		}
		default:
			textPosition.y.set(Int32.divide(Int32.add(state.topPoint.y, state.bottomPoint.y), new Int32(2)));
		}

		if (StringAlignment.Underlying.isNotEqual(horzAlignment, StringAlignment.Center.mUnderlyingValue).mValue)
		{
			// Half the level's width at the label's height, scaled linearly by its distance from
			// top. With size2 200, size1 100 and the label 50 below top, mulDiv gives 50*100/100 =
			// 50.
			Int32 leftOffset = AttributeUtils.mulDiv(Int32.subtract(textPosition.y, state.top).copy(), Int32.divide(state.size2, new Int32(2)).copy(), state.size1.copy()).copy();

			// Far goes left of middle when upright and Near goes left when inverted; any other
			// non-center case goes right.
			if ((this.inverted.mValue ? StringAlignment.Underlying.isEqual(horzAlignment, StringAlignment.Near.mUnderlyingValue) : StringAlignment.Underlying.isEqual(horzAlignment, StringAlignment.Far.mUnderlyingValue)).copy().mValue)
			{
				textPosition.x.set(Int32.subtract(state.middle, leftOffset));
			}
			else
			{
				textPosition.x.set(Int32.add(state.middle, leftOffset));
			}

			// Then shifts by half the marker size: left for Far, right otherwise.
			if (StringAlignment.Underlying.isEqual(horzAlignment, StringAlignment.Far.mUnderlyingValue).mValue)
			{
				textPosition.x = Int32.subtract(textPosition.x, Int32.divide(state.change.markerSize, new Int32(2)));
			}
			else
			{
				textPosition.x = Int32.add(textPosition.x, Int32.divide(state.change.markerSize, new Int32(2)));
			}
		}
		else
		{
			textPosition.x.set(state.middle);
		}

		// The label sits at half the depth; drawItem projects that 3D point to the screen position
		// used as the text anchor.
		textPosition.z.set(Int32.divide(state.change.depth, new Int32(2)));
		DrawingContext2.ItemRef itemRef = new DrawingContext2.ItemRef(textPosition);
		com.belnevo.sfxnet.internal.Point endPoint = state.change.view3D.drawItem(itemRef); PointD endCurve = new PointD(endPoint.getX(), endPoint.getY());
		textPosition.copyFrom(itemRef.p);

		PointD baseCurve1 = endCurve.copy();
		// The text is the level fraction formatted for this series, then passed through the label
		// format.
		String format = state.change.formatValue(state.series.copy(), state.level.copy());
		String text = state.change.applyFormat(state.change.labelFormat, format);
		DrawTextStyles.Underlying flags = new DrawTextStyles.Underlying(0);

		if (state.change.attributes.pointLabels.richText.mValue)
		{
			flags.copyFrom(DrawTextStyles.RichText.mUnderlyingValue);
		}

		// RichText styling is used only when the point labels ask for it; the painter is disposed
		// right after its single drawText call.
		RichTextPainter drawer = new RichTextPainter(state.change.attributes.pointLabels.textColor.copy(), horzAlignment.copy(), vertAlignment.copy(), flags.copy());
		state.change.drawText(drawer, text, baseCurve1.copy());
		drawer.dispose();
	}

	private void invalidate()
	{
		// Repaint requests go out only while an owner is attached.
		if ((com.belnevo.sfxnet.System.Object.notEquals(this.owner, (ChartOwner) null)).mValue)
		{
			this.owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
		}
	}

	public String getTypeName()
	{
		return new String("Pyramid");
	}

	@Override
	public Object copyFrom(Object copySource)
	{
		super.copyFrom((Pyramid) copySource);
		// The owner reference itself is shared, so both instances then repaint the same owner; the
		// option values are copied with set.
		this.owner = ((Pyramid) copySource).owner;
        this.faces.set(((Pyramid) copySource).faces);
        this.shadow2D.set(((Pyramid) copySource).shadow2D);
        this.inverted.set(((Pyramid) copySource).inverted);
        this.conic.set(((Pyramid) copySource).conic);
        this.separation.set(((Pyramid) copySource).separation);
        return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetFields();
	}

	public void resetFields()
	{
        // Replaces each option with a fresh default-constructed wrapper, not the constructor's 4
        // and 5; readObject calls this before overwriting the fields.
        this.faces = new Int32();
        this.shadow2D = new Boolean();
        this.inverted = new Boolean();
        this.conic = new Boolean();
        this.separation = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * {@method writeObject} method of java.io.Serializable object.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// manually serializes 
		// this version
	 	final int version = 0x00000000;
	 	// ObjectOutputStream.write sends only the low byte, which readObject reads back with
	 	// readByte. The five options follow in a fixed order that readObject mirrors, and owner is
	 	// not written.
	 	out.write(version);

		out.writeObject(this.faces);
		out.writeObject(this.shadow2D);
		out.writeObject(this.inverted);
		out.writeObject(this.conic);
		out.writeObject(this.separation);
	}

	/**
	 * {@method readObject} method of java.io.Serializable object.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// manually deserializes 
		// this version
		final int version = 0x00000000;
	 	int thisVersion = in.readByte();

		this.resetFields();

		// Fields are read in the order writeObject wrote them; owner stays null, so isActive is
		// false until onEvent attaches a host.
		this.faces = (Int32) in.readObject();
		this.shadow2D = (Boolean) in.readObject();
		this.inverted = (Boolean) in.readObject();
		this.conic = (Boolean) in.readObject();
		this.separation = (Int32) in.readObject();
   	}

	/**
	 * The version id
	 */
	private static final long serialVersionUID = 1102641695L; 


}
