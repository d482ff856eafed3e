/*
 * Static helpers for adornment painting, resource lookup and dock-area tests. qualifyName prepends
 * the namespace of ImageBorderType's underlying type, and createResourceRef pairs that qualified
 * name with this class's assembly. parseMultiValue turns a text value into either one prefixed
 * provider or a composite of several. paintAdornment first lets an optional painter adjust the
 * shared bounds, style and layout, then fills the background rectangle unless the painter's flags
 * turn painting off. PaintContext carries the objects that paintAdornment reads and writes back
 * into.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ResourceManager;

public final class AdornmentUtils extends com.belnevo.sfxnet.System.Object
{
	public static String qualifyName(String name)
	{
		// The namespace comes from a throwaway ImageBorderType.Underlying instance, so a name such
		// as "Border" resolves under that type's namespace, joined with a dot.
		return String.concat(new String(new ImageBorderType.Underlying(0).getType().getNamespace()), new String("."), name);
	}

	public static ResourceManager createResourceRef(String name)
	{
		// The resource base name is namespace-qualified, and the resources are looked up in the
		// assembly that holds AdornmentUtils.
		return new ResourceManager(qualifyName(name), Type.typeOf(AdornmentUtils.class).getAssembly());
	}

	/**
	 * Null or empty input returns the provider unchanged, and input without a leading ';' gives a
	 * single prefixed provider. For ";a;b" (length 4) the loop takes "a" (start 1, next ';' at 2,
	 * count 1), then "b" (start 3, no ';', count 4-3=1) and stops. Consecutive separators produce
	 * empty names, a trailing ';' adds nothing, and ";" alone returns an empty composite.
	 */
	public static NameProvider parseMultiValue(NameProvider provider, String value)
	{
		if ((String.opEquality(value, (String)null)).mValue || (Int32.opEquality(value.getLength(), new Int32(0))).mValue)
		{
			return provider;
		}
		// Only a leading ';' marks a list of ';'-separated names
		if ((Char.opInequality(value.charAt(new Int32(0)), new Char(';'))).mValue)
		{
			return provider.withPrefix(value);
		}
		CompositeAdornments composite = new CompositeAdornments();
		Int32 length = value.getLength().copy();
		Int32 start = new Int32(1);
		Int32 count = new Int32(0);
		for (String name = (String)null; Int32.opLessThan(start, length).mValue;)
		{
			Int32 semiPos = (value.indexOf(new Char(';'), start.copy())).copy();
			// With no further ';', the rest of the string up to its end is the last name.
			if ((Int32.opEquality(semiPos, Int32.opUnaryNegation(new Int32(1)))).mValue)
			{
				count.assign(Int32.opSubtraction(length, start));
			}
			else
			{
				count.assign(Int32.opSubtraction(semiPos, start));
			}
			name = value.substring(start.copy(), count.copy());
			composite.add(provider.withPrefix(name));
			// The break is needed because semiPos is -1 here, so start would become 0 and the loop
			// would rescan from the beginning.
			if (Int32.opEquality(semiPos, Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				break;
			}
			start.assign(Int32.opAddition(semiPos, new Int32(1)));
		}
		return composite;
	}

	/**
	 * Without a painter this just fills context.state with context.color. With one, the painter
	 * sees the Background item together with the current graphics root, bounds, style and layout.
	 */
	public static void paintAdornment(PaintContext context)
	{
		if ((Object.opInequality(context.painter, (AdornmentHost2)null)).mValue)
		{
			AdornmentHost2.AdornmentContext a = new AdornmentHost2.AdornmentContext(AdornmentItem.Background.mUnderlyingValue, context.target.layoutRoot, context.state, context.target.plotState, context.target);
			AdornmentFlags.Underlying result = context.painter.resolveFlags(a);
			// The painter's bounds, style and layout are written back before the Paint check, so
			// they stick even when the fill is skipped.
			context.state.assign(a.bounds);
			context.target.plotState.assign(a.style);
			context.target.copy(a.layout);
			// Painting goes ahead only if the Paint bit is set in the flags that resolveFlags
			// returned.
			if ((AdornmentFlags.Underlying.opEquality(AdornmentFlags.Underlying.opBitwiseAnd(result, AdornmentFlags.Paint.mUnderlyingValue), new AdornmentFlags.Underlying(0))).mValue)
			{
				return;
			}
		}
		// The fill uses context.state as the painter may have changed it, and the brush is
		// disposed after this single fill.
		Brush surface = new SolidBrush(context.color.copy());
		context.target.layoutRoot.fillRectangle(surface, context.state.toRectangleF());
		surface.dispose();
	}

	public static Boolean isTopOrBottom(DockArea.Underlying docArea)
	{
		// Only Top and Bottom return true; every other dock area returns false.
		return new Boolean((DockArea.Underlying.opEquality(docArea, DockArea.Top.mUnderlyingValue)).mValue || (DockArea.Underlying.opEquality(docArea, DockArea.Bottom.mUnderlyingValue)).mValue);
	}

	public static Boolean isLeftOrRight(DockArea.Underlying docArea)
	{
		// Only Left and Right return true, so isTopOrBottom and isLeftOrRight are never both true
		// for the same area.
		return new Boolean((DockArea.Underlying.opEquality(docArea, DockArea.Left.mUnderlyingValue)).mValue || (DockArea.Underlying.opEquality(docArea, DockArea.Right.mUnderlyingValue)).mValue);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}


	/**
	 * target, state and painter are kept as the caller's own objects, so paintAdornment's assign
	 * and copy calls update them in place. color is copied into this context's own Color.
	 */
	public static class PaintContext
	{
		public ChartLayoutState target = new ChartLayoutState();
		public Bounds state = new Bounds();
		public AdornmentHost2 painter = (AdornmentHost2)null;
		public Color color = new Color();

		public PaintContext(ChartLayoutState target, Bounds state, AdornmentHost2 painter, Color color)
		{
			this.target = target;
			this.state = state;
			this.painter = painter;
			this.color.assign(color);
		}
	}
}
