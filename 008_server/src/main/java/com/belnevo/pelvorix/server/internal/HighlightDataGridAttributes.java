/*
 * Keeps highlight appearance values on top of the flag word and owner held by
 * HighlightLegendAttributes: three ColorSlot colors, a font style, a GridFlags bit word and a cell
 * style. Both constructors end in init, which sets the same defaults that handleChange later
 * passes to the property bag as fallbacks. handleChange hands each field to a ChartPropertyBag,
 * base flags first, and stores back what the bag returns. applyRenderSettings turns the stored
 * values into a brush, a pen, a text color, an optional font and a dim flag on a RenderSettings.
 * assign copies another instance in, and resetReferences drops the shared owner and the color
 * slots.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Pen;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Highlight settings for the data grid.
 */
public final class HighlightDataGridAttributes extends HighlightLegendAttributes
{
	/**
	 * Highlight color.
	 */
	private ColorSlot color;
	/**
	 * Highlight border color.
	 */
	private ColorSlot borderColor;
	/**
	 * Highlight text color.
	 */
	private ColorSlot textColor;
	/**
	 * Font style.
	 */
	private int fontStyle;
	/**
	 * Grid flags.
	 */
	private int flags;
	/**
	 * Specifies highlight style for data-bound cells.
	 */
	private int cellStyle;
	
	/**
	 * Initializes a new instance of the HighlightDataGridAttributes class.
	 */
	public HighlightDataGridAttributes()
	{
		// The implicit super() skips the base init, so the base m_flags stays 0 here, unlike the
		// owner constructor, where it becomes Flags.Default (0x700).
		color = new ColorSlot();
		borderColor = new ColorSlot();
		textColor = new ColorSlot();
		fontStyle = 0;
		flags = 0;
		cellStyle = 0;
	
		// init must run after the three slots exist, because it calls initialize on each of them;
		// it also overwrites flags with Immediate and cellStyle with 2.
		init();
	}
	
	/**
	 * super(owner) sets the base flag word to 0x700 and stores owner before any field of this
	 * class is set.
	 */
	public HighlightDataGridAttributes(ChartHost owner)
	{
		super(owner);
		color = new ColorSlot();
		borderColor = new ColorSlot();
		textColor = new ColorSlot();
		fontStyle = 0;
		flags = 0;
		cellStyle = 0;
	
		init();
	}
	
	/**
	* Highlight color.
	*/
	public final Color getColor()
	{
		// getHost() is not overridden in this final class and the base version returns null, so
		// the slot receives a null host here, as do the other two color getters.
		return color.resolveColor(getHost());
	}
	public final void setColor(Color value)
	{
	    // A null value throws NullPointerException at value.copy(), before the slot is touched.
	    color.setColor(value.copy());
	}
	
	/**
	* Highlight border color.
	*/
	public final Color getBorderColor()
	{
		return borderColor.resolveColor(getHost());
	}
	public final void setBorderColor(Color value)
	{
	    borderColor.setColor(value.copy());
	}
	
	/**
	* Highlight text color.
	*/
	public final Color getTextColor()
	{
		return textColor.resolveColor(getHost());
	}
	public final void setTextColor(Color value)
	{
	    textColor.setColor(value.copy());
	}
	
	/**
	* Font style.
	*/
	public final int getFontStyle()
	{
		return fontStyle;
	}
	public final void setFontStyle(int value)
	{
		fontStyle = value;
	}
	
	/**
	* Specifies whether the Immediate flag is set.
	*/
	public final boolean isImmediate()
	{
		// Immediate is bit 0x1 of flags; init sets it, so a newly built instance reports true.
		return (flags & GridFlags.Underlying.Immediate) != 0;
	}
	public final void setImmediate(boolean value)
	{
	    // Sets or clears only bit 0x1 and keeps DimText; for example flags 3 with false gives 3 &
	    // ~1 = 2.
	    flags = value ? flags | GridFlags.Underlying.Immediate : flags & ~GridFlags.Underlying.Immediate;
	}
	
	/**
	* Specifies whether grid text will be dimmed.
	*/
	public final boolean isDimText()
	{
		// DimText is bit 0x2 and is cleared after init.
		return (flags & GridFlags.Underlying.DimText) != 0;
	}
	public final void setDimText(boolean value)
	{
	    flags = value ? flags | GridFlags.Underlying.DimText : flags & ~GridFlags.Underlying.DimText;
	}
	
	/**
	* Specifies highlight style for data-bound cells.
	*/
	public final int getCellStyle()
	{
		return cellStyle;
	}
	public final void setCellStyle(int value)
	{
		cellStyle = value;
	}
	
	/**
	 * Private, so it is a separate method from the base class's private init and does not replace
	 * it when the base constructor runs.
	 */
	private void init()
	{
		flags = GridFlags.Underlying.Immediate;
		cellStyle = 2;
	
		textColor.initialize(24);
		color.initialize(25);
		borderColor.initialize(23);
	}
	
	/**
	 * Applies settings from the specified serializer.
	 */
	@Override
	public void handleChange(boolean fromView, ChartPropertyBag s)
	{
		// fromView is not read. Base flags come first under the key Flags; each later call passes
		// the current field and the init default, and the returned value replaces the field.
		loadFlags(s);
		// The fallback Immediate matches init; the result is cast to GridFlags.Underlying, so any
		// other enum type throws ClassCastException.
		flags = GridFlags.Underlying.toIntFromEnum(s.serializeEnum("GridFlags", GridFlags.Underlying.fromInt(flags), GridFlags.Underlying.fromInt(GridFlags.Underlying.Immediate)));
		// Goes through DataGridHighlightStyle with 2 as the fallback, the same value init sets.
		cellStyle = DataGridHighlightStyle.Underlying.rawValueOfEnum(s.serializeEnum("DataCells", DataGridHighlightStyle.Underlying.fromInt(cellStyle), DataGridHighlightStyle.Underlying.fromInt(2)));
		// Each slot handles its own key: Color, BorderColor and TextColor.
		color.applyChange("Color", s);
		borderColor.applyChange("BorderColor", s);
		textColor.applyChange("TextColor", s);
		// The int is wrapped in Int32 for FontStyle.Underlying.valueOf; the returned wrapper's
		// mValue becomes fontStyle, with 0 as the fallback.
		fontStyle = ((com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying) s.serializeEnum("FontStyle", com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.valueOf(new com.belnevo.sfxnet.System.Int32(fontStyle)), com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.valueOf(new com.belnevo.sfxnet.System.Int32(0)))).mValue;
	}
	
	/**
	 * Applies settings to the specified rendering settings.
	 */
	public void applyRenderSettings(RenderSettings settings)
	{
		// A new brush and pen are built on every call from the resolved colors, replacing whatever
		// settings held before.
		settings.background = new SolidBrush(getColor().copy());
		settings.border = new Pen(getBorderColor().copy());
		settings.textColor.setValue(getTextColor());
	
		// An empty resolved text color is replaced by Color.Transparent.
		if (Color.areEqual(settings.textColor.copy(), Color.getEmpty().copy()).mValue)
		{
			settings.textColor.setValue(Color.Transparent);
		}
	
		// fontStyle 0 leaves settings.font and hasFont as they were; any other value derives a new
		// Font from the font already in settings, with that style.
		if (fontStyle != 0)
		{
			settings.font = new Font(settings.font, fontStyle);
			settings.hasFont = true;
		}
	
		// Copies bit 0x2 of flags as a boolean.
		settings.dimText = isDimText();
	}
	
	/**
	 *  Assigns the values of another instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
	{
		// obj must be a HighlightDataGridAttributes, or the casts throw ClassCastException. Colors
		// are copied into this instance's own ColorSlot objects, so none are shared, but the base
		// owner reference is shared.
		super.assign(obj);
		this.color.copyFrom(((HighlightDataGridAttributes)obj).color);
		this.borderColor.copyFrom(((HighlightDataGridAttributes)obj).borderColor);
		this.textColor.copyFrom(((HighlightDataGridAttributes)obj).textColor);
		// flags here is this class's GridFlags word; the base m_flags was already copied by
		// super.assign.
		this.fontStyle = ((HighlightDataGridAttributes)obj).fontStyle;
		this.flags = ((HighlightDataGridAttributes)obj).flags;
		this.cellStyle = ((HighlightDataGridAttributes)obj).cellStyle;
	
		return this;
	}
	
	@Override
	public void resetReferences()
	{
		// The base call clears the owner reference that assign shared.
		super.resetReferences();
		// The fresh ColorSlot objects from resetColors are not passed through initialize, so the
		// codes from init() are not restored.
		resetColors();
	}
	
	/**
	 * Replaces all three slots with new ones, so colors set through the setters or loaded in
	 * handleChange are lost, while fontStyle, flags and cellStyle keep their values.
	 */
	public void resetColors()
	{
		this.color = new ColorSlot();
		this.borderColor = new ColorSlot();
		this.textColor = new ColorSlot();
	}
	
	/**
	 * Flags for highlighting data grid.
	 **/
	public enum GridFlags
	{
		/**
		 * Each constant is a distinct single bit, so the values 0 to 3 cover every combination of
		 * the two.
		 */
		Immediate(0x1),
		DimText(0x2);
	
		public final Underlying mUnderlyingValue;
	
		GridFlags(int value)
		{
			mUnderlyingValue = new Underlying(value);
		}
	
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			/**
			 * Plain int copies of the constant values, used for the bit tests on flags without
			 * going through the enum objects.
			 */
			public static final int Immediate = 1;
			public static final int DimText = 2;
	
	
			public int mValue;
	
			public Underlying()
			{
				this(0);
			}
	
			public Underlying(int value)
			{
				mValue = value;
			}
	
			/**
			 * mValue first becomes 0 from the field default and is then overwritten from the
			 * constant's Underlying through copyFrom and assign.
			 */
			public Underlying(GridFlags enumValue)
			{
				this.copyFrom(enumValue.mUnderlyingValue);
			}
	
			@Override
			public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
			{
				super.assign(obj);
				this.mValue = ((Underlying)obj).mValue;
	
				return this;
			}
	
			public Underlying copyFrom(Underlying obj)
			{
				return (Underlying)assign(obj);
			}
	
			public Underlying copy()
			{
				return (Underlying)cloneObject();
			}
	
			public static Underlying fromInt(int value)
			{
				return new Underlying(value);
			}
	
			public static int toInt(Underlying obj)
			{
				return obj.mValue;
			}
	
			public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum obj)
			{
				return Underlying.toInt((Underlying)obj);
			}
	
			public static int toIntFromObject(com.belnevo.sfxnet.System.Object obj)
			{
				return Underlying.toInt((Underlying)obj);
			}
	
			public boolean isFlags()
			{
				return true;
			}
	
			public static Underlying toUnderlying(GridFlags enumValue)
			{
				return enumValue.mUnderlyingValue;
			}
	
			/**
			 * ORs the value of every member; an empty set gives 0 and {Immediate, DimText} gives
			 * 3.
			 */
			public static Underlying combine(EnumSet<GridFlags> flags)
			{
				int combinedValue = 0;
				Iterator<GridFlags> it = flags.iterator();
				while (it.hasNext())
					combinedValue |= it.next().mUnderlyingValue.mValue;
	
				return new Underlying(combinedValue);
			}
	
			/**
			 * Needs an exact match with one constant: 1 and 2 resolve, while 0 or 3 throw
			 * IllegalArgumentException, so combined words go through toEnumSet.
			 */
			public static GridFlags toEnum(Underlying obj)
			{
				GridFlags[] enums = GridFlags.values();
				for(int i=0; i<enums.length; i++)
					if (enums[i].mUnderlyingValue.mValue == obj.mValue)
						return enums[i];
	
				throw new IllegalArgumentException();
			}
	
			/**
			 * Keeps each constant whose bits are all still present and subtracts them; 3 gives
			 * Immediate (remaining 2) then DimText (remaining 0), and bits outside 0x3 are
			 * ignored.
			 */
			public static EnumSet<GridFlags> toEnumSet(Underlying obj)
			{
				GridFlags[] enums = GridFlags.values();
				// Enum constants sort by declaration order, the same order values() already
				// returns.
				Arrays.sort(enums);
	
				EnumSet<GridFlags> flags = EnumSet.noneOf(GridFlags.class);
	
				int flagsValue = obj.mValue;
	
				for(int i=0; i < enums.length; i++)
				{
					GridFlags candidate = enums[i];
					if((candidate.mUnderlyingValue.mValue & flagsValue) == candidate.mUnderlyingValue.mValue)
					{
						flagsValue -= candidate.mUnderlyingValue.mValue;
						flags.add(candidate);
					}
				}
	
				return flags;
			}
	
			public Enum<?> asEnum()
			{
				return toEnum(this);
			}
	
			public EnumSet<?> asEnumSet()
			{
				return toEnumSet(this);
			}
	
			@Override
			protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
			{
				if(obj == null) return false;
				// Only an object of exactly this Underlying class compares equal; an Underlying of
				// another enum with the same number does not.
				if(!obj.getClass().equals(Underlying.class))
					return false;
	
				return this.mValue == ((Underlying)obj).mValue;
			}
	
			@Override
			protected int computeHash()
			{
				// Adding mValue to the class hash gives equal objects equal hashes, as
				// equalsUnderlying requires.
				return Underlying.class.hashCode() + mValue;
			}
	
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}
	
			@Override
			public com.belnevo.sfxnet.System.Enum copyEnum()
			{
				return copy();
			}
	
			@Override
			public IEnumValue copyValue()
			{
				return copy();
			}
		}
	}
	
	
	/**
	 * Returns a new PelvoRix_WebForms object on every call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
