package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.GraphicsContext;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.Rectangle;
import java.util.EnumSet;

public final class FlashFrameRenderer extends FlashBase implements ChartSurface, Canvas, IFileFormat
{
	// enums
	private enum PropertyId
	{
		X(0),
		Y(1),
		Visible(7),
		Width(8),
		Height(9),
		XMouse_V5(20),
		YMouse_V5(21);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int X = 0;
			public static final int Y = 1;
			public static final int Visible = 7;
			public static final int Width = 8;
			public static final int Height = 9;
			public static final int XMouse_V5 = 20;
			public static final int YMouse_V5 = 21;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (PropertyId aKey)
			{
				// The constant's value is copied into this new instance, so the constant's own
				// Underlying is not shared.
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				// The cast is unchecked. Passing anything other than an Underlying throws
				// ClassCastException, and by then the base copy has already run.
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			/**
			 * The values share bits (Visible is 7 and Y is 1), so this is not a flags type.
			 * toEnum, which matches the whole value, is the conversion that returns the named
			 * constant.
			 */
			public boolean isFlags ()
			{
				return false;
			}
			
			public static Underlying fromEnum (PropertyId aKeyEnum)
			{
				// This returns the constant's own shared instance, not a copy. mValue is public
				// and mutable, so writing to the result changes the constant for every later
				// caller. Use copy() or the Underlying(PropertyId) constructor to get an
				// independent value.
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <PropertyId> aKeySet)
			{
				int value = 0;
				for (PropertyId i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static PropertyId toEnum (Underlying aThis)
			{
				for (PropertyId i : PropertyId.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <PropertyId> toSet (Underlying aThis)
			{
				PropertyId[] keys = PropertyId.values ();
				// Keys are walked in declaration order, which is an enum's natural order. Each
				// match removes its bits from rest, so a constant whose bits were already taken by
				// an earlier key is not added.
				java.util.Arrays.sort (keys);
				java.util.EnumSet <PropertyId> keySet = java.util.EnumSet.noneOf (PropertyId.class);
				int t, rest = aThis.mValue;
				for (PropertyId i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				// Equality requires the exact class, so a subclass instance with the same value is
				// not equal. hashValue adds the value to the class hash, so equal values hash
				// alike.
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				// A new assembly object is built on every call.
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private PropertyId (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	private enum TooltipOption
	{
		UserTooltips(1),
		UserUnicode(2),
		UserCompression(4),
		Tooltips(256),
		Unicode(512),
		CurrentObject(1024),
		Compression(2048),
		TipsConstraint(4096);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int UserTooltips = 1;
			public static final int UserUnicode = 2;
			public static final int UserCompression = 4;
			public static final int Tooltips = 256;
			public static final int Unicode = 512;
			public static final int CurrentObject = 1024;
			public static final int Compression = 2048;
			public static final int TipsConstraint = 4096;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (TooltipOption aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (TooltipOption aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <TooltipOption> aKeySet)
			{
				// An empty set gives 0, and no TooltipOption constant has that value.
				int value = 0;
				for (TooltipOption i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static TooltipOption toEnum (Underlying aThis)
			{
				// Only the whole value is matched. A combination such as 257 (UserTooltips plus
				// Tooltips) throws IllegalArgumentException, so use toSet for combined values.
				for (TooltipOption i : TooltipOption.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <TooltipOption> toSet (Underlying aThis)
			{
				TooltipOption[] keys = TooltipOption.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <TooltipOption> keySet = java.util.EnumSet.noneOf (TooltipOption.class);
				int t, rest = aThis.mValue;
				// For example, 769 (1 + 256 + 512) gives UserTooltips, Tooltips and Unicode. Bits
				// that match no constant, such as 8, are dropped.
				for (TooltipOption i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private TooltipOption (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	private enum EvalMode
	{
		ValueEval(1);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int ValueEval = 1;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (EvalMode aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (EvalMode aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <EvalMode> aKeySet)
			{
				int value = 0;
				for (EvalMode i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static EvalMode toEnum (Underlying aThis)
			{
				// Only 1 maps to a constant. The value 0 comes from the no-argument constructor,
				// so calling asEnum on a default instance throws.
				for (EvalMode i : EvalMode.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <EvalMode> toSet (Underlying aThis)
			{
				EvalMode[] keys = EvalMode.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <EvalMode> keySet = java.util.EnumSet.noneOf (EvalMode.class);
				int t, rest = aThis.mValue;
				for (EvalMode i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private EvalMode (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
	
	private enum TextLayoutFlags
	{
		MultiLine(1),
		WordWrap(2),
		AutoSize(4),
		PlaceObject(8),
		Border(16);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int MultiLine = 1;
			public static final int WordWrap = 2;
			public static final int AutoSize = 4;
			public static final int PlaceObject = 8;
			public static final int Border = 16;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (TextLayoutFlags aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (TextLayoutFlags aKeyEnum)
			{
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <TextLayoutFlags> aKeySet)
			{
				int value = 0;
				for (TextLayoutFlags i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static TextLayoutFlags toEnum (Underlying aThis)
			{
				for (TextLayoutFlags i : TextLayoutFlags.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <TextLayoutFlags> toSet (Underlying aThis)
			{
				TextLayoutFlags[] keys = TextLayoutFlags.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <TextLayoutFlags> keySet = java.util.EnumSet.noneOf (TextLayoutFlags.class);
				int t, rest = aThis.mValue;
				// Every constant is a single bit, so each set bit maps to one constant. For
				// example, 10 gives WordWrap and PlaceObject.
				for (TextLayoutFlags i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private TextLayoutFlags (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
		
	private enum LayerFlags
	{
		None(0),
		ClipLayer(1),
		IgnoreOrigin(2),
		Button(4);
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int ClipLayer = 1;
			public static final int IgnoreOrigin = 2;
			public static final int Button = 4;
			
			public Underlying ()
			{
				this (0);
			}
			
			public Underlying (int aValue)
			{
				mValue = aValue;
			}
			
			public Underlying (LayerFlags aKey)
			{
				assign (aKey.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
			{
				super.copyFrom (aObj);
				mValue = ((Underlying) aObj).mValue;
				return this;
			}
			
			/**
			 Sets this instance to the other.
			*/
			public Underlying assign (Underlying aOther)
			{
				return (Underlying) copyFrom (aOther);
			}
			
			/**
			 Returns a copy of this instance.
			*/
			public Underlying copy ()
			{
				return ((Underlying) duplicate ());
			}
			
			public static Underlying ofInt (int aValue)
			{
				return new Underlying (aValue);
			}
			
			public static int toInt (Underlying aThis)
			{
				return aThis.mValue;
			}
			
			public static int enumToInt (com.belnevo.sfxnet.System.Enum aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public static int objectToInt (com.belnevo.sfxnet.System.Object aThis)
			{
				return toInt ((Underlying) aThis);
			}
			
			public boolean isFlags ()
			{
				return true;
			}
			
			public static Underlying fromEnum (LayerFlags aKeyEnum)
			{
				// This hands out the constant's shared instance, as fromEnum does in PropertyId.
				// Copy it before changing mValue.
				return aKeyEnum.mUnderlyingValue;
			}
			
			public static Underlying fromSet (java.util.EnumSet <LayerFlags> aKeySet)
			{
				int value = 0;
				for (LayerFlags i : aKeySet)
					value |= i.mUnderlyingValue.mValue;
				return new Underlying (value);
			}
			
			public static LayerFlags toEnum (Underlying aThis)
			{
				for (LayerFlags i : LayerFlags.values ())
					if (i.mUnderlyingValue.mValue == aThis.mValue)
						return i;
				throw new IllegalArgumentException ();
			}
			
			// Splits the value into the constants whose bits it contains.
			public static java.util.EnumSet <LayerFlags> toSet (Underlying aThis)
			{
				LayerFlags[] keys = LayerFlags.values ();
				java.util.Arrays.sort (keys);
				java.util.EnumSet <LayerFlags> keySet = java.util.EnumSet.noneOf (LayerFlags.class);
				int t, rest = aThis.mValue;
				// An input of 0 gives {None}, because None's value of 0 is contained in any value.
				for (LayerFlags i : keys)
					if ((t = i.mUnderlyingValue.mValue & rest) == i.mUnderlyingValue.mValue)
					{
						rest -= t;
						keySet.add (i);
					}
				return keySet;
			}
			
			public Enum <?> asEnum ()
			{
				return toEnum (this);
			}
			
			public EnumSet <?> asEnumSet ()
			{
				return toSet (this);
			}
			
			protected boolean sameValue (com.belnevo.sfxnet.System.Object aObj)
			{
				if (aObj == null) return false;
				if (!aObj.getClass ().equals (Underlying.class)) return false;
				return mValue == ((Underlying) aObj).mValue;
			}
			
			protected int hashValue ()
			{
				return Underlying.class.hashCode () + mValue;
			}
			
			public static Assembly GetAssembly ()
			{
				return new PelvoRix_WebForms_Writer_Flash ();
			}
			public com.belnevo.sfxnet.System.Enum copyAsEnum ()
			{
				return copy ();
			}
			public IEnumValue copyAsHandle ()
			{
				return copy ();
			}
			
			public int mValue;
		}
		
		private LayerFlags (int aValue)
		{
			mUnderlyingValue = new Underlying (aValue);
		}
		
		public final Underlying mUnderlyingValue;
	}
		
	// Offscreen bitmap that is drawn back onto its owner when rendered.
	public static final class DrawLayer extends com.belnevo.sfxnet.System.Object
	{
		public DrawLayer (FlashFrameRenderer aOwner, ChartBounds aBounds, boolean aFlipYAxis, boolean aCheckFill)
		{
			owner_Field = aOwner;
			// The bitmap covers only the size of the bounds, rounded up to whole pixels. For
			// example, bounds of 10.2 by 5.7 give an 11 by 6 bitmap.
			bitmap_Field = new Bitmap (owner_Field.patternBitmap_Field, aBounds.getSize ().ceiling ().toSize ());
			GraphicsContext subRenderer = GraphicsContext.fromImage (bitmap_Field);
			renderer_Field = new CanvasWrapper (subRenderer);
			// The owner's transform is carried over only when aCheckFill is set. Otherwise no
			// matrix is set on the layer's renderer here.
			if (aCheckFill)
				((Canvas) renderer_Field).setMatrix (aOwner.transform_Field);
			if (aFlipYAxis)
				((Canvas) renderer_Field).translate (-aBounds.getX (), -aBounds.getY (), 1);
			subRenderer.setRenderMode (4);
			// Bit 2 of the owner's options decides whether text gets the same render mode as other
			// drawing.
			if ((aOwner.options_Field & 2) != 0)
				subRenderer.setTextRenderMode (4);
			region_Field.setTo (aBounds);
			com.belnevo.sfxnet.System.Object frmObj = ((Canvas) owner_Field).getContent ();
			// While the layer is open, the owner's Frame content is detached and held here, and
			// render() puts it back. If the layer is disposed without being rendered, the owner
			// keeps null content.
			if ((pendingObject_Field = (frmObj instanceof Frame) ? (Frame) frmObj : null) != null)
				((Canvas) owner_Field).setContent (null);
		}
		
		public Canvas getRenderer ()
		{
			return renderer_Field;
		}
		
		public void render ()
		{
			((Layoutable) renderer_Field).dispose ();
			// The whole bitmap, from (0, 0) to its full width and height, is drawn into the
			// layer's region on the owner.
			owner_Field.drawImage (0, bitmap_Field, region_Field.toRectangle (), 0.0F, 0.0F, bitmap_Field.getWidth (), bitmap_Field.getHeight (), 2, null);
			if (pendingObject_Field != null)
				((Canvas) owner_Field).setContent (pendingObject_Field);
		}
		
		/**
		 * This releases only the bitmap, which render() does not do. Call it after render() and
		 * never before, because render() reads the bitmap.
		 */
		public void dispose ()
		{
			bitmap_Field.dispose ();
		}
		
		public void resetRegion ()
		{
			region_Field = new ChartBounds ();
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
		{
			// This is a shallow copy. The bitmap, renderer and owner are shared with the source,
			// so disposing either layer's bitmap affects both. Only the region is copied by value.
			super.copyFrom ((DrawLayer) aObj);
			bitmap_Field = ((DrawLayer) aObj).bitmap_Field;
			renderer_Field = ((DrawLayer) aObj).renderer_Field;
			owner_Field = ((DrawLayer) aObj).owner_Field;
			region_Field.setTo (((DrawLayer) aObj).region_Field);
			pendingObject_Field = ((DrawLayer) aObj).pendingObject_Field;
			return this;
		}
		
		@Override
		public void initializeFields ()
		{
			super.initializeFields ();
			resetRegion ();
		}
		
		private Bitmap bitmap_Field = null;
		private Canvas renderer_Field = null;
		private FlashFrameRenderer owner_Field = null;
		private ChartBounds region_Field = new ChartBounds ();
		private Frame pendingObject_Field = null;
	}
	
	public static final class ActionCall extends com.belnevo.sfxnet.System.Object
	{
		public ActionCall (String aName, com.belnevo.sfxnet.System.Object[] aArgs)
		{
			this.name = aName;
			// A null array or a null element throws NullPointerException, and an empty array gives
			// no argument names. Each argument is kept only as its text.
			int argCount = aArgs.length;
			argNames = new String[argCount];
			for (int i = 0; i < argCount; i++)
				this.argNames[i] = aArgs[i].toText ();
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
		{
			super.copyFrom ((ActionCall) aObj);
			this.name = ((ActionCall) aObj).name;
			// This shares the source's argNames array instead of copying it, so changing an
			// element changes both calls.
			this.argNames = ((ActionCall) aObj).argNames;
			return this;
		}
		
		public String name = null;
		public String[] argNames = null;
	}
	
	public static final class RenderState extends com.belnevo.sfxnet.System.Object
	{
		public RenderState (int aState)
		{
			id = aState;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object aObj)
		{
			super.copyFrom ((RenderState) aObj);
			// All four fields are copied. A field added to RenderState must be added here as well,
			// or copies will lose it.
			this.id = ((RenderState) aObj).id;
			this.visible = ((RenderState) aObj).visible;
			this.offsetX = ((RenderState) aObj).offsetX;
			this.offsetY = ((RenderState) aObj).offsetY;
			return this;
		}
		
		public int id = 0;
		public boolean visible = false;
		public int offsetX = 0;
		public int offsetY = 0;
	}
		
	/**
	 * DrawLayer reads bit 2 of this value to choose the text render mode.
	 */
	private int options_Field = 0;
	/**
	 * A DrawLayer built with aCheckFill set gives this transform to its renderer.
	 */
	private Matrix transform_Field = null;
	private Bitmap bitmap_Field = null;
	private Bitmap patternBitmap_Field = null;
	private Frame activeFrame_Field = null;

	private static class EdgePoints
	{
		private EdgePoints (Point2D aPoint1, Point2D aPoint2, Point2 aSegments, Point2 aPath)
		{
			startPoint.setTo (aPoint1);
			endPoint_Field.setTo (aPoint2);
			// The two Point2D arguments are copied by value. The Point2 arguments are stored as
			// given, replacing the default instances, so later changes to them show through.
			firstSegments_Field = aSegments;
			endPath_Field = aPath;
		}
		
		public Point2D startPoint = new Point2D ();
		public Point2D endPoint_Field = new Point2D ();
		public Point2 firstSegments_Field = new Point2 ();
		public Point2 endPath_Field = new Point2 ();
	}
	
	private static class DrawRequest
	{
		private DrawRequest (Rectangle aBounds, ChartStyle aStyle, RenderState aState, ChartLayer aLayer, long aStart, long aEnd)
		{
			// Bounds are copied by value. Style, state and layer are kept as references to the
			// caller's objects.
			bounds.setTo (aBounds);
			fillStyle = aStyle;
			placedRef = aState;
			drawOptions = aLayer;
			startOffset = aStart;
			endOffset = aEnd;
		}
		
		public Rectangle bounds = new Rectangle ();
		public ChartStyle fillStyle = null;
		public RenderState placedRef = null;
		public ChartLayer drawOptions = null;
		public long startOffset = 0L;
		public long endOffset = 0L;
	}
	
	private static class CurveSegment
	{
		private CurveSegment (Point2D aStart, Point2D aEnd, float aAngle, float aWeight)
		{
			// Both points are copied by value, so the caller may reuse its Point2D objects
			// afterwards.
			startPoint.setTo (aStart);
			endPoint_Field.setTo (aEnd);
			angle_Field = aAngle;
			endWeight_Field = aWeight;
		}
		
		public Point2D startPoint = new Point2D ();
		public Point2D endPoint_Field = new Point2D ();
		public float angle_Field = 0.0F;
		public float endWeight_Field = 0.0F;
	}
	
	private static class QuadPoints
	{
		private QuadPoints (Point2D aPoint1, Point2D aPoint2, Point2D aPoint3, Point2D aPoint4, boolean aClosed)
		{
			// All four corners are copied by value, so the quad does not change when the caller's
			// points do.
			topLeft.setTo (aPoint1);
			topRight.setTo (aPoint2);
			bottomLeft.setTo (aPoint3);
			bottomRight.setTo (aPoint4);
			closed_Field = aClosed;
		}
		
		public Point2D topLeft = new Point2D ();
		public Point2D topRight = new Point2D ();
		public Point2D bottomLeft = new Point2D ();
		public Point2D bottomRight = new Point2D ();
		public boolean closed_Field = false;
	}
	
	private static class DisplayEntry
	{
		private DisplayEntry (ChartElement aObj, String aName, int aIdentifier, int aDepth, int aStyle, boolean aFlag)
		{
			obj = aObj;
			name = aName;
			id = aIdentifier;
			depth = aDepth;
			style = aStyle;
			flag_Field = aFlag;
		}
		
		public ChartElement obj = null;
		public String name = null;
		public int id = 0;
		public int depth = 0;
		public int style = 0;
		public boolean flag_Field = false;
	}

}
