/*
 * Paints a gradient background adornment. A color list supplies the stops, and optional position
 * and factor lists or the effect area shape the blend. paint builds a color blend or a factor
 * blend, then makes a linear, angled or radial brush over the chosen area and fills the paint
 * bounds with it. measure stores bounds that later paint calls prefer over the paint bounds. Most
 * property setters ask the owner to refresh, and setHost hands the same owner to the color list.
 * persist exchanges every property with a store, while Java serialization writes a marker byte and
 * then the fields in a fixed order that readObject reads back.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.PaintBarState;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.ChartElement5;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.AdornmentOwner;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.ChartCell;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.Adornable;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.LinearGradientBrush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The first entry of the color list is the start color and the last entry is the end color. With
 * more than two entries, painting switches to a multi-stop color blend and ignores the factor list
 * and the effect area.
 */
public class GradientBackground extends BaseAdornment implements Adornment, Appearance, IPersistable, Adornable, Serializable
{
	/**
	 * Created by the constructor and replaced by persist, copyFrom and readObject. Only setHost
	 * gives the list its owner.
	 */
	private ColorCollection colors = (ColorCollection)null;
	/**
	 * Null means the caller has supplied no positions. The getter creates the list on first use,
	 * so after any getPositions call paint no longer derives positions from the effect area.
	 */
	private FloatCollection positions = (FloatCollection)null;
	private FloatCollection factors = (FloatCollection)null;
	/**
	 * Set by measure. While empty, paint uses the bounds passed in its arguments.
	 */
	private Bounds bounds = new Bounds();
	private AdornmentOwner owner = (AdornmentOwner)null;
	private GradientType.Underlying gradientType = new GradientType.Underlying();
	private Single angle = new Single(0.0F);
	/**
	 * A percentage held in 0..100 by setEffectArea. At 100 paint builds no default factor blend,
	 * which gives a plain two-color gradient.
	 */
	private Int32 effectArea = new Int32(0);
	private static final int DEFAULT_EFFECT_AREA_VALUE = 20;
	private static final Int32 DEFAULT_EFFECT_AREA = new Int32(20);
	private static final float DEFAULT_ANGLE_VALUE = 45.0F;
	private static final Single DEFAULT_ANGLE = new Single(45.0F);
	private static final long serialVersionUID = 716063948L;

	public GradientBackground()
	{
		// A new instance paints vertically, with a 45 degree angle and a 20 percent effect area.
		this(GradientType.Vertical.mUnderlyingValue);
	}

	public GradientBackground(GradientType.Underlying gradType)
	{
		// The color list starts empty, so getColorFrom and getColorTo fall back to the owner's
		// chart colors until colors are set.
		this.colors = new ColorCollection();
		this.gradientType.assign(gradType);
		this.angle.assign(DEFAULT_ANGLE);
		this.effectArea.assign(DEFAULT_EFFECT_AREA);
	}

	public AdornmentFlags.Underlying getFlags()
	{
		// Reports no adornment flags.
		return new AdornmentFlags.Underlying(0);
	}

	public AdornmentOwner getOwner()
	{
		return this.owner;
	}

	/**
	 * Returns the same reference that getOwner returns.
	 */
	public AdornmentHost2 getHost() { return this.owner; }

	public void setHost(AdornmentHost2 value)
	{
		// The cast requires an AdornmentOwner; a null value clears the host. The color list gets
		// the same owner so that both stay in step.
		this.owner = (AdornmentOwner)value;
		this.colors.owner = this.owner;
	}

	/**
	 * Reads the raw first entry with no fallback to owner colors. The paired setter below writes
	 * the last entry and does not refresh the owner.
	 */
	public Color getColorFromValue()
	{
		return this.colors.getFirstColor();
	}

	public void setColorToValue(Color color)
	{
		this.colors.setSecondColor(color);
	}

	public com.belnevo.sfxnet.System.String getDisplayName()
	{
		// The name is derived from the assembly of the runtime type, so the setter below has
		// nothing to store.
		return getNetType().getAssembly().getAssemblyName().getName();
	}

	public void setDisplayName(com.belnevo.sfxnet.System.String value)
	{
		// Ignored: the name always comes from the assembly.
	}
    
	public Color getColorFrom()
	{
		// An empty start color falls back to the chart element's AlternateBackground color, but
		// only when both the owner and its chart element are present. For example, an empty list
		// gives Color.Empty here, and that falls back.
		Color color = this.colors.getFirstColor().copy();
		if ((color.isEmpty().mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner.getChartElement(), (ChartElement5)null).mValue))
		{
			return this.owner.getChartElement().getColor(ElementColor.AlternateBackground.mUnderlyingValue.copy());
		}
		return color;
	}

	public void setColorFrom(Color value)
	{
		// Replaces entry 0, or appends when the list is empty. The owner is then refreshed with
		// both flags false.
		this.colors.setFirstColor(value);
		if (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue)
		{
			this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), (new com.belnevo.sfxnet.System.Boolean(false)));
		}
	}

	public Color getColorTo()
	{
		// getSecondColor returns Empty unless the list has at least two entries, so a single color
		// counts only as the start. Empty falls back to the chart element's Background color.
		Color color = this.colors.getSecondColor().copy();
		if ((color.isEmpty().mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue) && (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner.getChartElement(), (ChartElement5)null).mValue))
		{
			return this.owner.getChartElement().getColor(ElementColor.Background.mUnderlyingValue.copy());
		}
		return color;
	}

	public void setColorTo(Color value)
	{
		// Writes the last entry when there are at least two. Otherwise it pads: an empty list
		// becomes [Empty, value], and a one-entry list gets value appended.
		this.colors.setSecondColor(value);
		if (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue)
		{
			this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), (new com.belnevo.sfxnet.System.Boolean(false)));
		}
	}

	public ColorCollection getColors()
	{
		// Returns the live list. Changes made through it do not refresh the owner.
		return this.colors;
	}

	public FloatCollection getPositions()
	{
		// Once created, this list replaces the effect-area defaults in paint. With two colors, an
		// empty positions list and no factors, the lengths are 0 and 3, so no blend is applied.
		if (FloatCollection.areEqual(this.positions, (FloatCollection)null).mValue)
		{
			this.positions = new FloatCollection();
		}
		return this.positions;
	}

	/**
	 * Follows the same lazy rule as getPositions. A factor list takes part only when its length
	 * matches the positions array used in paint.
	 */
	public FloatCollection getFactors()
	{
		if (FloatCollection.areEqual(this.factors, (FloatCollection)null).mValue)
		{
			this.factors = new FloatCollection();
		}
		return this.factors;
	}

	public Single getAngle()
	{
		// Returns the field itself. Changing it directly skips the owner refresh that setAngle
		// performs.
		return this.angle;
	}

	public void setAngle(Single value)
	{
		// The angle matters only for the Angled gradient type.
		this.angle.assign(value);
		if (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue)
		{
			this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), (new com.belnevo.sfxnet.System.Boolean(false)));
		}
	}

	public GradientType.Underlying getGradientType()
	{
		return this.gradientType;
	}

	public void setGradientType(GradientType.Underlying value)
	{
		this.gradientType.assign(value);
		if (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue)
		{
			this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), (new com.belnevo.sfxnet.System.Boolean(false)));
		}
	}

	public Int32 getEffectArea()
	{
		return this.effectArea;
	}

	public void setEffectArea(Int32 value)
	{
		// Clamp to the range 0..100
		this.effectArea.assign(IntOps.min(value.copy(), new Int32(100)));
		// A second clamp raises negatives to 0. For example, 150 becomes 100 and stays 100, and -5
		// stays -5 after min and then becomes 0.
		this.effectArea.assign(IntOps.max(this.effectArea.copy(), new Int32(0)));
		if (com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue)
		{
			this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), (new com.belnevo.sfxnet.System.Boolean(false)));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.String toNetString()
	{
		// The string form is the same for every instance, whatever its settings.
		return new com.belnevo.sfxnet.System.String("Gradient");
	}

	public void persist(com.belnevo.sfxnet.System.Boolean keepMax, PersistenceContext store)
	{
		// Each exchange passes the current value and a default, and the result is written back.
		// The same call therefore serves both saving and loading.
		this.gradientType.assign((GradientType.Underlying)store.exchangeValue(new com.belnevo.sfxnet.System.String("Type"), this.gradientType, GradientType.Vertical.mUnderlyingValue));
		// Angle and EffectArea go through argument objects, and the exchanged value is read back
		// from args.value and num.value.
		PersistenceContext.FloatArgs args = new PersistenceContext.FloatArgs(new com.belnevo.sfxnet.System.String("Angle"), this.angle, DEFAULT_ANGLE);
		store.exchange(args).copy();
		this.angle.assign(args.value);
		PersistenceContext.IntProperty num = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("EffectArea"), this.effectArea, DEFAULT_EFFECT_AREA);
		store.exchangeInt32(num).copy();
		this.effectArea.assign(num.value);
		// The three lists are exchanged as external collections, and the returned reference
		// replaces each field. A list that arrives here gets no owner; only setHost sets it.
		this.colors = (ColorCollection)store.exchangeObject(new com.belnevo.sfxnet.System.String("Colors"), this.colors, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
		this.positions = (FloatCollection)store.exchangeObject(new com.belnevo.sfxnet.System.String("Position"), this.positions, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
		this.factors = (FloatCollection)store.exchangeObject(new com.belnevo.sfxnet.System.String("Factor"), this.factors, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
	}

	/** paintBackground on a Java graphics (the public GradientBackground's draw). */
	public void draw(com.belnevo.sfxnet.internal.GraphicsHandle g, Bounds area, Color bg) { paintBackground(new Canvas(g.getGraphics2D()), area, bg); }

	/**
	 * Wraps the canvas in a GraphicsContext and a cell whose back color is bg. The state uses this
	 * adornment as its end anchor. paint then runs as a Background item.
	 */
	public void paintBackground(Canvas canvas, Bounds area, Color bg)
	{
        GraphicsContext g = (GraphicsContext)null;
        ChartCell ps = (ChartCell)null;
        PaintBarState ac = (PaintBarState)null;
        Adornment.PaintArgs paintArgs = null;

        g = new GraphicsContext(canvas);
        ps = new ChartCell();
        ps.backColor.assign(bg);
        ac = new PaintBarState();
        ac.endAnchor = (Adornment)this;
        ac.parent = g;
        paintArgs = new Adornment.PaintArgs(AdornmentItem.Background.mUnderlyingValue, g, area, ps, ac);
        ((Adornment)(Object)this).paint(paintArgs).copy();
        // The results are copied back, so the caller's area object receives whatever bounds paint
        // left in the arguments.
        area.assign(paintArgs.bounds);
        ps.assign(paintArgs.settings);
        ac.assign(paintArgs.context);
        // Detaches the canvas so the context no longer refers to it after the call.
        g.setCanvas((Canvas)null);
    }

	/**
	 * Picks the area, builds either a color blend or a factor blend, makes a brush for the
	 * gradient type and fills the paint bounds. It returns Paint even when it draws nothing.
	 */
	public AdornmentFlags.Underlying paint(Adornment.PaintArgs args)
	{
		Bounds area = new Bounds();
		// Empty stored bounds mean measure has not run or stored empty bounds, so the paint bounds
		// serve as the area.
		if (this.bounds.isEmpty().mValue)
		{
			area.assign(args.bounds);
		}
		else
		{
			area.assign(this.bounds);
			// Stored bounds from measure win over the paint bounds. Outside frame painting
			// they are shifted by the paint origin plus the frame offset; for example, a stored X
			// of 50 with a paint X of 10 and a frame X of 5 gives 35.
			if (PaintBar.Underlying.equal(PaintBar.Underlying.and(args.context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
			{
				area.setX(Int32.subtract(this.bounds.getX(), Int32.add(args.bounds.getX(), args.settings.margin.getX())));
				area.setY(Int32.subtract(this.bounds.getY(), Int32.add(args.bounds.getY(), args.settings.margin.getY())));
			}
			else if (PaintBar.Underlying.equal(PaintBar.Underlying.and(args.context.paintBar, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
			{
				// When a frame is being painted but the Dispatch bit is clear, the stored bounds
				// are dropped. When both bits are set, they are kept without any shift.
				area.assign(args.bounds);
			}
		}
		// A zero width or height skips building the brush and filling.
		if ((!Int32.equal(area.getWidth(), new Int32(0)).mValue) && (!Int32.equal(area.getHeight(), new Int32(0)).mValue))
		{
			Brush gradient = (Brush)null;
			Blend camera = (Blend)null;
			ColorBlend colorBlend = (ColorBlend)null;
			// More than two colors gives a multi-stop ColorBlend. Two or fewer colors give a
			// factor Blend from the positions, factors or effect area.
			if (Int32.greaterThan(this.colors.getCount(), new Int32(2)).mValue)
			{
				Color[] colors = (Color[])null;
				Single[] positions = (Single[])null;
				colors = Color.newArray(this.colors.getCount());
				this.colors.copyColorsTo(colors, new Int32(0));
				// Caller positions are used only when their count equals the color count. Any
				// mismatch falls back to even spacing.
				if ((FloatCollection.areNotEqual(this.positions, (FloatCollection)null).mValue) && (Int32.equal(this.positions.getCount(), new Int32(colors.length)).mValue))
				{
					positions = Single.newArray(this.positions.getCount());
					this.positions.copySinglesTo(positions, new Int32(0));
				}
				else
				{
					// Spread the colors evenly from 0 to 1
					positions = Single.newArray(new Int32(colors.length));
					// The step is 1/(n-1). For 4 colors that is 1/3, which gives 0, 0.333 and
					// 0.667, and the line after the loop pins the last stop to exactly 1 whatever
					// rounding produced.
					Single interval = Single.divide(new Single(1.0F), Single.fromInt32(Int32.subtract(new Int32(positions.length), new Int32(1)))).copy();
					Int32 i = new Int32(0);
					while (Int32.lessThan(i, new Int32(positions.length)).mValue)
					{
						positions[i.mValue].assign(Single.multiply(Single.fromInt32(i), interval));
						Int32.increment(i);
					}
					positions[Int32.subtract(new Int32(positions.length), new Int32(1)).mValue] = new Single(1.0F);
				}
				colorBlend = new ColorBlend(new Int32(colors.length).copy());
				colorBlend.setColors(colors);
				colorBlend.setPositions(positions);
			}
			else
			{
				Single[] positions = (Single[])null;
				Single[] factors = (Single[])null;
				// Caller positions win. Otherwise an effect area below 100 gives three positions;
				// for example, 20 gives 0, 0.2 and 1.
				if (FloatCollection.areNotEqual(this.positions, (FloatCollection)null).mValue)
				{
					positions = Single.newArray(this.positions.getCount());
					this.positions.copySinglesTo(positions, new Int32(0));
				}
				else if (Int32.notEqual(this.effectArea, new Int32(100)).mValue)
				{
					positions = new Single[] { new Single(0.0F), Single.divide(Single.fromInt32(this.effectArea), new Single(100.0F)), new Single(1.0F) };
				}
				// Caller factors win. The default factors 0, 1, 1 ramp from the start color to the
				// full end color at the effect-area position and then hold.
				if (FloatCollection.areNotEqual(this.factors, (FloatCollection)null).mValue)
				{
					factors = Single.newArray(this.factors.getCount());
					this.factors.copySinglesTo(factors, new Int32(0));
				}
				else if (Int32.notEqual(this.effectArea, new Int32(100)).mValue)
				{
					factors = new Single[] { new Single(0.0F), new Single(1.0F), new Single(1.0F) };
				}
				// A Blend is made only when both arrays exist and their lengths match. With an
				// effect area of 100 and no lists, both arrays stay null and the gradient is a
				// plain two-color one.
				if ((Array.areNotEqual(factors, (Single[])null).mValue) && (Array.areNotEqual(positions, (Single[])null).mValue) && (Int32.equal(new Int32(factors.length), new Int32(positions.length)).mValue))
				{
					camera = new Blend(new Int32(positions.length).copy());
					camera.setFactors(factors);
					camera.setPositions(positions);
				}
			}
			// The colors come through the getters, so empty entries take the owner's chart colors.
			Color sc = (Color)getColorFrom().copy();
			Color ec = (Color)getColorTo().copy();
			com.belnevo.sfxnet.System.Boolean clearEllipse = new com.belnevo.sfxnet.System.Boolean(false);
			// The range check covers the four fixed linear types. The switch maps raw values 0 to
			// 3, and mode starts as Horizontal for any value the switch does not list.
			if ((GradientType.Underlying.greaterThanOrEqual(this.gradientType, GradientType.Horizontal.mUnderlyingValue).mValue) && (GradientType.Underlying.lessThanOrEqual(this.gradientType, GradientType.ForwardDiagonal.mUnderlyingValue).mValue))
			{
				LinearGradientMode.Value mode = LinearGradientMode.Horizontal.mUnderlyingValue.copy();
				switch (this.gradientType.mValue)
				{
					case 0:
						mode.assign(LinearGradientMode.Horizontal.mUnderlyingValue);
						break;
					case 1:
						mode.assign(LinearGradientMode.Vertical.mUnderlyingValue);
						break;
					case 2:
						mode.assign(LinearGradientMode.BackwardDiagonal.mUnderlyingValue);
						break;
					case 3:
						mode.assign(LinearGradientMode.ForwardDiagonal.mUnderlyingValue);
						break;
				}
				LinearGradientBrush linearGradient = new LinearGradientBrush(area.toFloatRect(), sc.copy(), ec.copy(), mode.copy());
				// At most one of the two blends is ever built, because they come from separate
				// branches above, so only one of these setters runs.
				if (Blend.areNotEqual(camera, (Blend)null).mValue)
				{
					linearGradient.setBlend(camera);
				}
				else if (ColorBlend.areNotEqual(colorBlend, (ColorBlend)null).mValue)
				{
					linearGradient.setColorBlend(colorBlend);
				}
				gradient = linearGradient;
			}
			else if (GradientType.Underlying.equal(this.gradientType, GradientType.Angled.mUnderlyingValue).mValue)
			{
				// Angled gradients use the stored angle in place of a fixed mode, and they attach
				// a blend the same way.
				LinearGradientBrush linearGradient = new LinearGradientBrush(area.toFloatRect(), sc.copy(), ec.copy(), this.angle.copy(), new com.belnevo.sfxnet.System.Boolean(true));
				if (Blend.areNotEqual(camera, (Blend)null).mValue)
				{
					linearGradient.setBlend(camera);
				}
				else if (ColorBlend.areNotEqual(colorBlend, (ColorBlend)null).mValue)
				{
					linearGradient.setColorBlend(colorBlend);
				}
				gradient = linearGradient;
			}
			else if (GradientType.Underlying.equal(this.gradientType, GradientType.Radial.mUnderlyingValue).mValue)
			{
				// The radial gradient follows an ellipse inscribed in the area. The start color
				// lies on the rim and the end color at the center.
				Mesh mesh = new Mesh();
				mesh.addEllipse(area.toFloatRect());
				PathGradientBrush pathGradient = new PathGradientBrush(mesh);
				if (Blend.areNotEqual(camera, (Blend)null).mValue)
				{
					pathGradient.setBlend(camera);
				}
				else if (ColorBlend.areNotEqual(colorBlend, (ColorBlend)null).mValue)
				{
					pathGradient.setColorBlend(colorBlend);
				}
				gradient = pathGradient;
				pathGradient.setSurroundColors(new Color[] { sc });
				pathGradient.setCenterColor(ec);
				// The mesh is disposed once the brush has been built from it.
				mesh.dispose();
				// This flag makes the fill below paint the start color first, under the ellipse.
				clearEllipse = new com.belnevo.sfxnet.System.Boolean(true);
			}
			// Any gradient type outside the handled values leaves the brush null, so nothing is
			// drawn, but Paint is still returned.
			if (Brush.areNotEqual(gradient, (Brush)null).mValue)
			{
				if (clearEllipse.mValue)
				{
					// Fill the area outside the radial gradient with the start color
					SolidBrush bg = new SolidBrush(sc.copy());
					// Covers the whole paint bounds, so the corners outside the ellipse show the
					// start color.
					args.graphics.fillRectangle(bg, args.bounds);
					bg.dispose();
				}
				// The brush fills the paint bounds, not area. Area only places the gradient's
				// geometry, and the brush is disposed after the fill.
				args.graphics.fillRectangle(gradient, args.bounds);
				gradient.dispose();
			}
			return AdornmentFlags.Paint.mUnderlyingValue;
		}
		return AdornmentFlags.Paint.mUnderlyingValue;
	}

	public void measure(Adornment.BoundsArgs args)
	{
		// Records the bounds for the next paint call. Passing empty bounds restores the use of the
		// paint bounds.
		this.bounds.assign(args.bounds);
	}

	public void layout(Adornment.LayoutArgs args)
	{
		// The adornment reserves no leading or trailing space in layout.
		args.leading = new Int32(0);
		args.trailing.assign(args.leading);
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeColorFrom()
	{
		// Entry 0 is saved only when it holds a real color. An empty list or an empty entry is
		// skipped.
		if (Int32.equal(this.colors.getCount(), new Int32(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return com.belnevo.sfxnet.System.Boolean.not(this.colors.getItemColor(new Int32(0)).isEmpty());
	}

	public void resetColorFrom()
	{
		// Clears entry 0 to Empty without removing it, so getColorFrom falls back to the chart
		// color again.
		if (Int32.notEqual(this.colors.getCount(), new Int32(0)).mValue)
		{
			this.colors.setItemColor(new Int32(0), Color.Empty);
		}
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeColorTo()
	{
		// At least two entries are needed, because with one entry the last entry is also the
		// first.
		Int32 last = this.colors.getCount().copy();
		if (Int32.lessThanOrEqual(last, new Int32(1)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return com.belnevo.sfxnet.System.Boolean.not(this.colors.getItemColor(Int32.subtract(last, new Int32(1)).copy()).isEmpty());
	}

	public void resetColorTo()
	{
		Int32 last = this.colors.getCount().copy();
		// Empties the last entry when there are at least two, which keeps the count unchanged.
		if (Int32.greaterThan(last, new Int32(1)).mValue)
		{
			this.colors.setItemColor(Int32.subtract(last, new Int32(1)).copy(), Color.Empty);
		}
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeAssemblyName()
	{
		// The assembly name is never saved, matching getDisplayName, which derives it.
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public void dispose()
	{
	}

	public com.belnevo.sfxnet.System.Boolean hasOwner()
	{
		return com.belnevo.sfxnet.System.Object.areNotEqual(this.owner, (AdornmentOwner)null);
	}

	public com.belnevo.sfxnet.System.Object getOwnerObject()
	{
		return (com.belnevo.sfxnet.System.Object)this.owner;
	}

	public void setOwnerObject(com.belnevo.sfxnet.System.Object value)
	{
		((Adornment)this).setHost((AdornmentOwner)value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p0)
	{
		// The three lists and the owner are shared by reference, so editing colors on either
		// instance changes both. The other fields are copied by value assignment.
		super.copyFrom((GradientBackground)p0);
		this.colors = ((GradientBackground)p0).colors;
		this.positions = ((GradientBackground)p0).positions;
		this.factors = ((GradientBackground)p0).factors;
		this.bounds.assign(((GradientBackground)p0).bounds);
		this.owner = ((GradientBackground)p0).owner;
		this.gradientType.assign(((GradientBackground)p0).gradientType);
		this.angle.assign(((GradientBackground)p0).angle);
		this.effectArea.assign(((GradientBackground)p0).effectArea);
		return (com.belnevo.sfxnet.System.Object)this;
	}

	@Override
	public void reset()
	{
		// initFields replaces bounds, type, angle and effect area with freshly constructed
		// objects, not with 45 and 20. The colors, lists and owner are left untouched.
		super.reset();
		initFields();
	}

	public void initFields()
	{
		this.bounds = new Bounds();
		this.gradientType = new GradientType.Underlying();
		this.angle = new Single();
		this.effectArea = new Int32();
	}

	/**
	 * Returns a new assembly object on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Adornments();
	}

	/**
	 * An ArrayList of Color values in which the first entry is the start color and the last entry
	 * is the end color.
	 */
	public static class ColorCollection extends com.belnevo.sfxnet.System.Object implements ItemList, Serializable
	{
		public AdornmentOwner owner = (AdornmentOwner)null;
		public ArrayList items = (ArrayList)null;
		private static final long serialVersionUID = 1617009L;

		public ColorCollection()
		{
			this.items = new ArrayList();
		}

		public Color getFirstColor()
		{
			// An empty list gives Color.Empty.
			if (Int32.greaterThan(this.items.getCount(), new Int32(0)).mValue)
			{
				return (Color)this.items.getItemObject(new Int32(0));
			}
			return Color.Empty;
		}

		public void setFirstColor(Color color)
		{
			// Overwrites index 0, or appends when the list is empty.
			if (Int32.greaterThan(this.items.getCount(), new Int32(0)).mValue)
			{
				this.items.setItemObject(new Int32(0), color);
			}
			else
			{
				this.items.add(color.copy());
			}
		}

		public Color getSecondColor()
		{
			// Returns the last entry, not index 1. With three colors it returns the third, and a
			// single entry counts only as the start.
			if (Int32.greaterThan(this.items.getCount(), new Int32(1)).mValue)
			{
				return (Color)this.items.getItemObject(Int32.subtract(this.items.getCount(), new Int32(1)).copy());
			}
			return Color.Empty;
		}

		public void setSecondColor(Color color)
		{
			// A list of one or two or more has its last slot overwritten when it has two or more.
			// An empty list first gets an Empty placeholder so that the new color lands at the
			// end.
			if (Int32.greaterThan(this.items.getCount(), new Int32(1)).mValue)
			{
				this.items.setItemObject(Int32.subtract(this.items.getCount(), new Int32(1)).copy(), color);
			}
			else
			{
				if (Int32.equal(this.items.getCount(), new Int32(0)).mValue)
				{
					this.items.add(Color.Empty.copy());
				}
				this.items.add(color.copy());
			}
		}

		public Color[] toArray()
		{
			// Copies the entries into a typed Color array.
			return (Color[])(Color[])Array.unwrap(this.items.toArray(Type.fromClass(Color.class)));
		}

		public Int32 getCount()
		{
			return this.items.getCount();
		}

		public com.belnevo.sfxnet.System.Boolean isSynchronized()
		{
			return new com.belnevo.sfxnet.System.Boolean(this.items.isSynchronized());
		}

		public com.belnevo.sfxnet.System.Object getSyncRoot()
		{
			return this.items.getSyncRoot();
		}

		public Color getItemColor(Int32 index)
		{
			// An index at or past the count gives Color.Empty instead of reading the list.
			if (Int32.lessThan(index, this.items.getCount()).mValue)
			{
				return (Color)this.items.getItemObject(index.copy());
			}
			return Color.Empty;
		}

		public void setItemColor(Int32 index, Color value)
		{
			// Pad with empty colors up to the requested index
			Int32 i = this.items.getCount().copy();
			// Pads by appending. For example, a count of 1 and an index of 3 appends three Empty
			// entries, at indices 1, 2 and 3, and then overwrites index 3.
			while (Int32.lessThanOrEqual(i, index).mValue)
			{
				this.items.add(Color.Empty.copy());
				Int32.increment(i);
			}
			this.items.setItemObject(index.copy(), value);
		}

		public void Clear()
		{
			this.items.Clear();
		}

		public void Add(Color color)
		{
			this.items.add(color.copy());
		}

		public void copyTo(Array dests, Int32 index)
		{
			this.items.copyTo(dests, index.copy());
		}

		public Enumerator getEnumerator()
		{
			return this.items.getEnumerator();
		}

		public void copyColorsTo(Color[] dests, Int32 index)
		{
			// The destination must have room for every entry starting at index.
			this.items.copyTo(Array.wrap((Object)dests), index.copy());
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p0)
		{
			super.copyFrom((GradientBackground.ColorCollection)p0);
			this.owner = ((GradientBackground.ColorCollection)p0).owner;
			// The copy shares the source's list object, so it does not get a separate copy of its
			// entries.
			this.items = ((GradientBackground.ColorCollection)p0).items;
			return (com.belnevo.sfxnet.System.Object)this;
		}

		private void writeObject(ObjectOutputStream s) throws IOException
		{
			// A single zero byte precedes the list, and readObject skips exactly one byte before
			// reading. The owner is not written, so a restored list has none until setHost.
			s.write(0);
			s.writeObject(this.items);
		}

		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
		{
			s.readByte();
			this.items = (com.belnevo.sfxnet.System.Collections.ArrayList)s.readObject();
		}
	}

	/**
	 * Holds Single values used as blend positions or factors.
	 */
	public static class FloatCollection extends com.belnevo.sfxnet.System.Object implements ItemList, Serializable
	{
		public ArrayList items = (ArrayList)null;
		private static final long serialVersionUID = -708441816L;

		public FloatCollection()
		{
			this.items = new ArrayList();
		}

		public Int32 getCount()
		{
			return this.items.getCount();
		}

		public com.belnevo.sfxnet.System.Boolean isSynchronized()
		{
			return new com.belnevo.sfxnet.System.Boolean(this.items.isSynchronized());
		}

		public com.belnevo.sfxnet.System.Object getSyncRoot()
		{
			return this.items.getSyncRoot();
		}

		public Single getItemSingle(Int32 index)
		{
			// An index at or past the count reads as 0.
			if (Int32.lessThan(index, this.items.getCount()).mValue)
			{
				return (Single)this.items.getItemObject(index.copy());
			}
			return new Single(0.0F);
		}

		public void setItemSingle(Int32 index, Single value)
		{
			// Pad with zeros up to the requested index
			Int32 i = this.items.getCount().copy();
			// Pads with zero values. For example, a count of 0 and an index of 2 appends three
			// zeros and then overwrites index 2.
			while (Int32.lessThanOrEqual(i, index).mValue)
			{
				this.items.add(new Single(0.0F));
				Int32.increment(i);
			}
			this.items.setItemObject(index.copy(), value);
		}

		public void Clear()
		{
			this.items.Clear();
		}

		public void Add(Single value)
		{
			this.items.add(value.copy());
		}

		public void copyTo(Array dests, Int32 index)
		{
			this.items.copyTo(dests, index.copy());
		}

		public Enumerator getEnumerator()
		{
			return this.items.getEnumerator();
		}

		public void copySinglesTo(Single[] dests, Int32 index)
		{
			// The destination must have room for every entry starting at index.
			this.items.copyTo(Array.wrap((Object)dests), index.copy());
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p0)
		{
			super.copyFrom((GradientBackground.FloatCollection)p0);
			// The copy shares the source's list object.
			this.items = ((GradientBackground.FloatCollection)p0).items;
			return (com.belnevo.sfxnet.System.Object)this;
		}

		private void writeObject(ObjectOutputStream s) throws IOException
		{
			// Writes the same one-byte marker as the color list, and readObject consumes it the
			// same way.
			s.write(0);
			s.writeObject(this.items);
		}

		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
		{
			s.readByte();
			this.items = (com.belnevo.sfxnet.System.Collections.ArrayList)s.readObject();
		}
	}

	/**
	 * The write order must match readObject exactly. The owner is never written, so a restored
	 * adornment has no owner until setHost or setOwnerObject runs.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.write(0);
		s.writeObject(this.colors);
		s.writeObject(this.positions);
		s.writeObject(this.factors);
		s.writeObject(this.bounds);
		s.writeObject(this.gradientType);
		s.writeObject(this.angle);
		s.writeObject(this.effectArea);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		s.readByte();
		// initFields runs first, and then every field it created is replaced by the value read
		// from the stream.
		initFields();
		this.colors = (GradientBackground.ColorCollection)s.readObject();
		this.positions = (GradientBackground.FloatCollection)s.readObject();
		this.factors = (GradientBackground.FloatCollection)s.readObject();
		this.bounds = (Bounds)s.readObject();
		this.gradientType = (GradientType.Underlying)s.readObject();
		this.angle = (Single)s.readObject();
		this.effectArea = (Int32)s.readObject();
	}
}
