/*
 * Defines a property store in two layers: abstract core methods (flags, index, offset, culture,
 * format handler, one tryWrite per value kind, readEnum, readValue, writeValue, key and section
 * calls) and, built on them as defaults, the PersistenceContext methods plus many alias names. A
 * PersistenceContext exchange copies the property into the matching entry, hands the entry to a
 * tryWrite method and copies the entry's value field back before returning the Boolean. Alias
 * defaults pass their argument on untouched.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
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
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.CreateObjectEventHandler;

public interface PersistenceHost extends Disposable, PersistenceContext {
	PersFlags.Underlying getFlags();
	void setFlags(PersFlags.Underlying value);
	/**
	 * Index and offset double as contents and version: getContents, setContents, getVersion and
	 * setVersion below forward to these, and PersistenceContextHost maps them the other way.
	 */
	Int32 getIndex();
	void setIndex(Int32 value);
	Int32 getOffset();
	void setOffset(Int32 value);
	CultureInfo getCulture();
	void setCulture(CultureInfo value);
	CreateObjectEventHandler getFormat();
	void setFormat(CreateObjectEventHandler value);
	/**
	 * Each tryWrite method gets an entry it may update; the default exchanges read the entry's
	 * value field afterwards, so whatever an implementation stores there reaches the property.
	 */
	Boolean tryWriteString(StringEntry data);
	Boolean tryWriteInt16(Int16Entry data);
	Boolean tryWriteInt32(Int32Entry data);
	Boolean tryWriteDouble(DoubleEntry data);
	Boolean tryWriteSingle(SingleEntry data);
	Boolean tryWriteText(TextEntry data);
	Boolean tryWriteColor(ColorEntry data);
	Boolean tryWriteFont(FontEntry data);
	Boolean tryWriteImage(ImageEntry data);
	Boolean tryWriteObject(ObjectEntry data);
	/**
	 * Enums and objects travel without entries: readEnum and readValue return the result, and the
	 * exchange and alias defaults below return it unchanged.
	 */
	Enum readEnum(String name, Enum value, Enum flags);
	Object readValue(String requestId, Object value, String margin, ObjFlags.Underlying data);
	Boolean writeValue(Object value, String flags, PersFlags.Underlying data);
	Boolean containsKey(String key);
	Boolean containsName(String name);
	void clearEntries();

	// The same store seen as a PersistenceContext: index is the contents, offset the version, and
	// each property goes through the matching entry and takes the entry's value back.
	default Int32 getContents() { return getIndex(); }
	default void setContents(Int32 value) { setIndex(value); }
	default Int32 getVersion() { return getOffset(); }
	default void setVersion(Int32 value) { setOffset(value); }
	/**
	 * A BoolProperty travels as a StringEntry: value becomes enabled and defaultValue becomes
	 * cached, and only enabled is copied back, so p.defaultValue is never reassigned.
	 */
	default Boolean exchange(BoolProperty p) { StringEntry e = new StringEntry(p.name, p.value, p.defaultValue); Boolean r = tryWriteString(e); p.value = e.enabled; return r; }
	/**
	 * Numeric properties put value in first and defaultValue in second; afterwards only first goes
	 * back to p.value, and the three numeric overloads below follow the same order.
	 */
	default Boolean exchange(IntProperty p) { Int32Entry e = new Int32Entry(p.name, p.value, p.defaultValue); Boolean r = tryWriteInt32(e); p.value = e.first; return r; }
	default Boolean exchange(Int16Args p) { Int16Entry e = new Int16Entry(p.name, p.value, p.defaultValue); Boolean r = tryWriteInt16(e); p.value = e.first; return r; }
	default Boolean exchange(DoubleProperty p) { DoubleEntry e = new DoubleEntry(p.name, p.value, p.defaultValue); Boolean r = tryWriteDouble(e); p.value = e.first; return r; }
	default Boolean exchange(FloatArgs p) { SingleEntry e = new SingleEntry(p.name, p.value, p.defaultValue); Boolean r = tryWriteSingle(e); p.value = e.first; return r; }
	default Boolean exchange(StringProperty p) { TextEntry e = new TextEntry(p.name, p.value); Boolean r = tryWriteText(e); p.value = e.text; return r; }
	default Boolean exchange(ColorProperty p) { ColorEntry e = new ColorEntry(p.name, p.value); Boolean r = tryWriteColor(e); p.value = e.color; return r; }
	/**
	 * The PointD is rebuilt as a Point for tryWriteObject, and p.value is then replaced by a new
	 * PointD made from the entry's point, whether or not anything was read.
	 */
	default Boolean exchange(BrushProperty p) { ObjectEntry e = new ObjectEntry(p.name, new Point(p.value.getX(), p.value.getY())); Boolean r = tryWriteObject(e); p.value = new com.belnevo.sfxnet.internal.PointD(e.value.getX(), e.value.getY()); return r; }
	default Boolean exchange(ImageProperty p) { ImageEntry e = new ImageEntry(p.name, p.image); Boolean r = tryWriteImage(e); p.image = e.image; return r; }
	default Boolean exchange(FontArgs p) { FontEntry e = new FontEntry(p.name, p.font); Boolean r = tryWriteFont(e); p.font = e.font; return r; }
	default Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readValue(name, value, typeName, flags); }

	// The names callers use for the entry exchanges above: each reads or writes the entry as the
	// host's direction says.
	default Boolean readInt32(Int32Entry data) { return tryWriteInt32(data); }
	/**
	 * Like readInt32 above and the four names below, this hands the entry to tryWriteInt32 as is
	 * and returns its result.
	 */
	default Boolean exchangeInt32(Int32Entry data) { return tryWriteInt32(data); }
	/**
	 * Overload choice matters: an Int32Entry argument picks this plain forwarder, while an
	 * IntProperty picks the copying exchange above.
	 */
	default Boolean exchange(Int32Entry data) { return tryWriteInt32(data); }
	default Boolean persistInt32(Int32Entry data) { return tryWriteInt32(data); }
	default Boolean transferInt32(Int32Entry data) { return tryWriteInt32(data); }
	default Boolean persist(Int32Entry data) { return tryWriteInt32(data); }
	/**
	 * Four names reach tryWriteString with a StringEntry; serializeInt16, readDouble and the two
	 * TextEntry and two ImageEntry names below do the same for their kinds.
	 */
	default Boolean persistBoolean(StringEntry data) { return tryWriteString(data); }
	default Boolean transferBoolean(StringEntry data) { return tryWriteString(data); }
	default Boolean exchangeEntry(StringEntry data) { return tryWriteString(data); }
	default Boolean exchange(StringEntry data) { return tryWriteString(data); }
	default Boolean serializeInt16(Int16Entry data) { return tryWriteInt16(data); }
	default Boolean readDouble(DoubleEntry data) { return tryWriteDouble(data); }
	default Boolean persistText(TextEntry data) { return tryWriteText(data); }
	default Boolean exchange(TextEntry data) { return tryWriteText(data); }
	default Boolean exchangeImage(ImageEntry data) { return tryWriteImage(data); }
	default Boolean persistImage(ImageEntry data) { return tryWriteImage(data); }
	/**
	 * serializeObject, exchangeObject and persist join the object exchange above as names for
	 * readValue.
	 */
	default Object serializeObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readValue(name, value, typeName, flags); }
	default Object exchangeObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readValue(name, value, typeName, flags); }
	default Object persist(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readValue(name, value, typeName, flags); }
	/**
	 * Seven Enum names, this one included, pass name, value and defaultValue to readEnum in that
	 * order and return its result.
	 */
	default Enum exchange(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum readFlags(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum serializeFlags(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum exchangeEnum(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum exchangeValue(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum readProperty(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	default Enum persistValue(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
	/**
	 * beginSection returns containsName's answer and endSection calls clearEntries;
	 * PersistenceContextHost in turn maps containsName to its context's beginSection.
	 */
	default Boolean beginSection(String name) { return containsName(name); }
	default void endSection() { clearEntries(); }
	
	static class StringEntry {
		public String name = (String)null;
		public Boolean enabled = new Boolean(false);
		public Boolean cached = new Boolean(false);
		
		/**
		 * enabled takes the caller's Boolean, while cached is applied through C to the instance
		 * this entry created.
		 */
		public StringEntry(String name0, Boolean enabled0, Boolean cached0) {
			name = name0;
			// enabled keeps the caller's reference, so mutating it in place changes the caller's
			// Boolean, while replacing it is seen only by code that reads the entry.
			enabled = enabled0;
			cached.setBool(cached0);
		}
	}
	
	static class Int16Entry {
		public String name = (String)null;
		public Int16 first = new Int16((short)0);
		public Int16 second = new Int16((short)0);
		
		public Int16Entry(String name0, Int16 first0, Int16 second0) {
			name = name0;
			// first is the caller's Int16 by reference; the value left in first is what
			// exchange(Int16Args) copies back.
			first = first0;
			second.unboxShort(second0);
		}
	}
	
	static class Int32Entry {
		public String name = (String)null;
		public Int32 first = new Int32(0);
		public Int32 second = new Int32(0);
		
		/**
		 * Same split as Int16Entry: first is shared, second keeps its own instance.
		 */
		public Int32Entry(String name0, Int32 first0, Int32 second0) {
			name = name0;
			first = first0;
			second.assign(second0);
		}
	}
	
	static class DoubleEntry {
		public String name = (String)null;
		public Double first = new Double(0.0);
		public Double second = new Double(0.0);
		
		/**
		 * Same split as Int16Entry: first is shared, second keeps its own instance.
		 */
		public DoubleEntry(String name0, Double first0, Double second0) {
			name = name0;
			first = first0;
			second.set(second0);
		}
	}
	
	static class SingleEntry {
		public String name = (String)null;
		public Single first = new Single(0.0F);
		public Single second = new Single(0.0F);
		
		/**
		 * Same split as Int16Entry: first is shared, second keeps its own instance.
		 */
		public SingleEntry(String name0, Single first0, Single second0) {
			name = name0;
			first = first0;
			second.set(second0);
		}
	}
	
	static class TextEntry {
		public String name = (String)null;
		public String text = (String)null;
		
		public TextEntry(String name0, String text0) {
			name = name0;
			text = text0;
		}
	}
	
	static class ColorEntry {
		public String name = (String)null;
		public Color color = new Color();
		
		/**
		 * The default Color is replaced by color0, so the entry holds the caller's object.
		 */
		public ColorEntry(String name0, Color color0) {
			name = name0;
			color = color0;
		}
	}
	
	static class FontEntry {
		public String name = (String)null;
		public Font font = (Font)null;
		
		public FontEntry(String name0, Font font0) {
			name = name0;
			font = font0;
		}
	}
	
	static class ImageEntry {
		public String name = (String)null;
		public Image image = (Image)null;
		
		public ImageEntry(String name0, Image image0) {
			name = name0;
			image = image0;
		}
	}
	
	/**
	 * Entry for tryWriteObject; exchange(BrushProperty) and PersistenceContextHost convert between
	 * PointD and this Point around the call.
	 */
	static class ObjectEntry {
		public String name = (String)null;
		public Point value = new Point();
		
		/**
		 * value is the caller's ht, not the one created by the initializer.
		 */
		public ObjectEntry(String name0, Point value0) {
			name = name0;
			value = value0;
		}

		/** A point held as a PointD goes in as a point of its coordinates (the caller reads value back). */
		public ObjectEntry(String name0, com.belnevo.sfxnet.internal.PointD value0) {
			// Chains to the Point constructor so both forms fill the same field; a null value0
			// throws NullPointerException at getX.
			this(name0, new Point(value0.getX(), value0.getY()));
		}
	}
	
	/**
	 * Int32Entry under the name some callers build it by.
	 */
	static class DecimalsParam extends Int32Entry {
		/**
		 * Adds no state, so tryWriteInt32 and every Int32Entry name accept it like any Int32Entry.
		 */
		public DecimalsParam(String name0, Int32 first0, Int32 second0) {
			super(name0, first0, second0);
		}
	}

	/**
	 * TextEntry under the name some callers build it by.
	 */
	static class CustomFormatParam extends TextEntry {
		/**
		 * Adds no state, so tryWriteText, persistText and exchange(TextEntry) take it as a
		 * TextEntry.
		 */
		public CustomFormatParam(String name0, String text0) {
			super(name0, text0);
		}
	}

	/**
	 * Holds only the static GetAssembly, which builds a PelvoRix_WinForms_Base as the Assembly.
	 */
	static class AsObject {
		/**
		 * Returns a new PelvoRix_WinForms_Base on every call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}
	}
}
