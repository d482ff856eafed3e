/*
 * Declares a store of named values. It has typed write calls, generic read and write for values
 * and enums, key and name lookup, and a clear operation. Flags, index, offset, culture and a
 * CreateObjectEventHandler are exposed as settable properties. Each tryWrite method takes one
 * entry object bundling a name with the value or values to store and returns a Boolean. The nested
 * entry classes only carry those arguments; none of them checks its inputs, so null names or
 * values pass through.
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

public interface FormatStore extends Disposable {
	PersFlags.Underlying getFlags();
	void setFlags(PersFlags.Underlying value);
	Int32 getIndex();
	void setIndex(Int32 value);
	Int32 getOffset();
	void setOffset(Int32 value);
	CultureInfo getCulture();
	void setCulture(CultureInfo value);
	CreateObjectEventHandler getFormat();
	void setFormat(CreateObjectEventHandler value);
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
	Enum readEnum(String name, Enum value, Enum flags);
	Object readValue(String requestId, Object value, String margin, ObjFlags.Underlying data);
	Boolean writeValue(Object value, String flags, PersFlags.Underlying data);
	Boolean containsKey(String key);
	Boolean containsName(String name);
	void clearEntries();
	
	static class StringEntry {
		public String name = (String)null;
		public Boolean enabled = new Boolean(false);
		public Boolean cached = new Boolean(false);
		
		/**
		 * enabled takes the caller's Boolean object, while cached keeps its own object and is
		 * passed cached0 through setBool.
		 */
		public StringEntry(String name0, Boolean enabled0, Boolean cached0) {
			name = name0;
			enabled = enabled0;
			cached.setBool(cached0);
		}
	}
	
	static class Int16Entry {
		public String name = (String)null;
		public Int16 first = new Int16((short)0);
		public Int16 second = new Int16((short)0);
		
		/**
		 * first stores the caller's Int16 object, while second keeps its own instance and is
		 * passed second0 through unboxShort.
		 */
		public Int16Entry(String name0, Int16 first0, Int16 second0) {
			name = name0;
			first = first0;
			second.unboxShort(second0);
		}
	}
	
	static class Int32Entry {
		public String name = (String)null;
		public Int32 first = new Int32(0);
		public Int32 second = new Int32(0);
		
		/**
		 * The same split as Int16Entry: first is the caller's object, and second is updated in
		 * place through assign; DoubleEntry and SingleEntry do the same with set.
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
		
		public SingleEntry(String name0, Single first0, Single second0) {
			name = name0;
			first = first0;
			second.set(second0);
		}
	}
	
	/**
	 * TextEntry, ColorEntry, FontEntry, ImageEntry and ObjectEntry each store a name and one value
	 * exactly as passed. Where a field starts with a default object, as in ColorEntry and
	 * ObjectEntry, the constructor replaces it with the argument.
	 */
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
	 * The value carried to tryWriteObject is typed Point, and the caller's Point replaces the
	 * default one.
	 */
	static class ObjectEntry {
		public String name = (String)null;
		public Point value = new Point();
		
		public ObjectEntry(String name0, Point value0) {
			name = name0;
			value = value0;
		}
	}
	
	static class AsObject {
		/**
		 * Returns a new PelvoRix_WinForms_Base on every call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}
	}
}
