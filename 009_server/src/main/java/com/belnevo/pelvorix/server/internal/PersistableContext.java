/*
 * Contract for a context that exchanges named values of fixed kinds: flags, short, int, double and
 * float pairs, text, colors, fonts, images and points. It can also resolve enums and objects and
 * check whether a value is persisted. It holds persistence flags, a count, an index, a culture and
 * a parent service provider. Default methods give other names for the add and resolve methods. The
 * nested Named classes only pair a name with one or two values for those calls.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.PointF;

public interface PersistableContext extends AdornmentBase
{
	PersFlags.Underlying getPersFlags();

	void setPersFlags(PersFlags.Underlying flags);

	Int32 getCount();

	void setCount(Int32 value);

	Int32 getIndex();

	/**
	 * Pairs with getIndex, even though its name differs.
	 */
	void setIndex2(Int32 value);

	CultureInfo getCulture();

	void setCulture(CultureInfo value);

	ServiceProvider getParent();

	void setParent(ServiceProvider value);

	Boolean addFlag(PersistableContext.NamedFlag flag);

	Boolean addShortPair(PersistableContext.NamedShortPair pair);

	Boolean addIntPair(PersistableContext.NamedIntPair pair);

	Boolean addDoublePair(PersistableContext.NamedDoublePair pair);

	/**
	 * Takes a float pair, even though its name differs from the others.
	 */
	Boolean addAdornment(PersistableContext.NamedFloatPair pair);

	Boolean addText(PersistableContext.NamedText text);

	/**
	 * Takes a NamedColor, and serializeColor forwards here.
	 */
	Boolean addDockState(PersistableContext.NamedColor color);

	Boolean addFont(PersistableContext.NamedFont font);

	Boolean addImage(PersistableContext.NamedImage image);

	Boolean addValue(PersistableContext.NamedValue value);

	Enum resolveEnum(String name, Enum value, Enum type);

	/**
	 * The value, the current text and the ObjFlags are passed along, and what they resolve to is
	 * up to the implementation.
	 */
	Object resolveObject(String name, Object value, String current, ObjFlags.Underlying flags);

	Boolean checkPersisted(Object o, String name, PersFlags.Underlying flags);

	Boolean isSupported2(String name);

	Boolean isSupported(String name);

	void onInit();

	// The names other callers give the add and resolve methods above; each exchanges the same value.
	default Boolean exchange(PersistableContext.NamedFlag flag) { return addFlag(flag); }
	default Boolean exchange(PersistableContext.NamedText text) { return addText(text); }
	default Boolean exchange(PersistableContext.NamedDoublePair pair) { return addDoublePair(pair); }
	default Boolean serializeFlag(PersistableContext.NamedFlag flag) { return addFlag(flag); }
	default Boolean serializeShort(PersistableContext.NamedShortPair pair) { return addShortPair(pair); }
	default Boolean serializeInt(PersistableContext.NamedIntPair pair) { return addIntPair(pair); }
	default Boolean persist(PersistableContext.NamedIntPair pair) { return addIntPair(pair); }
	default Boolean serializeColor(PersistableContext.NamedColor color) { return addDockState(color); }
	/**
	 * The default passed in reaches resolveEnum as its third parameter.
	 */
	default Enum serializeValue(String name, Enum value, Enum defaultValue) { return resolveEnum(name, value, defaultValue); }
	default Enum exchangeValue(String name, Enum value, Enum defaultValue) { return resolveEnum(name, value, defaultValue); }

	/**
	 * The nested class supplies this interface's assembly accessor, which returns
	 * PelvoRix_WebForms_Base.
	 */
	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
	/**
	 * The caller's Color object itself is stored, replacing the one created by the field
	 * initializer.
	 */
	static class NamedColor
	{
		public String name = (String)null;
		public Color color = new Color();

		public NamedColor(String name, Color c)
		{
			this.name = name;
			this.color = c;
		}
	}
	/**
	 * start keeps the caller's Double object, while end copies the value with assign. A later
	 * change to the caller's start object shows through here, and a change to its end object does
	 * not. NamedFlag, NamedFloatPair, NamedIntPair and NamedShortPair follow the same pattern.
	 */
	static class NamedDoublePair
	{
		public String name = (String)null;
		public Double start = new Double(0.0D);
		public Double end = new Double(0.0D);

		public NamedDoublePair(String name, Double start, Double end)
		{
			this.name = name;
			this.start = start;
			this.end.assign(end);
		}
	}
	static class NamedFlag
	{
		public String name = (String)null;
		public Boolean enabled = new Boolean(false);
		public Boolean readOnly = new Boolean(false);

		public NamedFlag(String name, Boolean enabled, Boolean readOnly)
		{
			this.name = name;
			this.enabled = enabled;
			this.readOnly.assign(readOnly);
		}
	}
	static class NamedFloatPair
	{
		public String name = (String)null;
		public Single start = new Single(0.0F);
		public Single end = new Single(0.0F);

		public NamedFloatPair(String name, Single start, Single end)
		{
			this.name = name;
			this.start = start;
			this.end.assign(end);
		}
	}
	static class NamedFont
	{
		public String name = (String)null;
		/**
		 * Stays null unless the constructor is given a font.
		 */
		public Font font = (Font)null;

		public NamedFont(String name, Font font)
		{
			this.name = name;
			this.font = font;
		}
	}
	static class NamedImage
	{
		public String name = (String)null;
		/**
		 * Stays null unless the constructor is given an image.
		 */
		public Image image = (Image)null;

		public NamedImage(String name, Image image)
		{
			this.name = name;
			this.image = image;
		}
	}
	static class NamedIntPair
	{
		public String name = (String)null;
		public Int32 start = new Int32(0);
		public Int32 end = new Int32(0);

		public NamedIntPair(String name, Int32 s, Int32 e)
		{
			this.name = name;
			this.start = s;
			this.end.assign(e);
		}
	}
	static class NamedShortPair
	{
		public String name = (String)null;
		public Int16 minValue = new Int16((short)0);
		public Int16 maxValue = new Int16((short)0);

		public NamedShortPair(String name, Int16 minValue, Int16 maxValue)
		{
			this.name = name;
			this.minValue = minValue;
			this.maxValue.assign(maxValue);
		}
	}
	static class NamedText
	{
		public String name = (String)null;
		public String value = (String)null;

		public NamedText(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
	}
	static class NamedValue
	{
		public String name = (String)null;
		/**
		 * The caller's PointF is stored as passed, replacing the initial one, and addValue takes
		 * this holder.
		 */
		public PointF value = new PointF();

		public NamedValue(String name, PointF value)
		{
			this.name = name;
			this.value = value;
		}
	}
}
