/*
 * Keeps a legend's highlight settings in one int of bit flags and forwards highlight work to a
 * highlight manager taken from the ambient. The constructor that takes a target starts the flags
 * at 0x700. setAmbient then fetches the manager, copies its mode into the low three bits and lets
 * updateHandler register a listener for the target; until setAmbient runs, the manager is null.
 * Calls such as highlightAt, applyMode, addSource and release act only while bit 0x100 is set.
 * Persistence runs through a PropertyManager whose slot 0 tracks Flags and slot 1 tracks Enabled,
 * and HighlightFlags wraps the bit values in Underlying objects that convert between ints,
 * constants and EnumSets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightSource;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.DataItem;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Holds the highlight settings of a legend.
*/
public class HighlightLegendAttributes extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
	/** 
	 An enumeration representing the highlight flags available.
	*/
	public enum HighlightFlags
	{
		/**
		 * Default and Serialized both equal 256 | 512 | 1024 = 1792 (0x700), the same value that
		 * resetFlags and resetDefaults store; GlobalUrls (32) lies outside that group.
		 */
		GlobalUrls(32),
		Source(256),
		Target(512),
		Urls(1024),
		Default(256 | 512 | 1024),
		Serialized(256 | 512 | 1024);

		private HighlightFlags(int value)
		{
			// Each constant owns one Underlying, and fromFlag returns that same instance rather
			// than a copy, so writing its public mValue would change the constant for every
			// caller.
			mUnderlyingValue = new Underlying(value);
		}

		public final Underlying mUnderlyingValue;

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int GlobalUrls = 32;

			public static final int Source = 256;

			public static final int Target = 512;

			public static final int Urls = 1024;

			public static final int Default = 1792;

			public static final int Serialized = 1792;

			/**
			 * Raw bit value; it may hold a combination, such as 768, that equals no single
			 * constant.
			 */
			public int mValue;

			public Underlying()
			{
				this(0);
			}

			public Underlying(int value)
			{
				mValue = value;
			}

			public Underlying(HighlightFlags value)
			{
				// Copies the constant's value into this new wrapper through _shallowCopyFrom, so
				// this object does not share the constant's instance.
				assign(value.mUnderlyingValue);
			}

			public Underlying assign(Underlying src)
			{
				return (Underlying)_shallowCopyFrom(src);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
			{
				super._shallowCopyFrom(src);

				// The cast throws ClassCastException when src is not an Underlying.
				mValue = ((Underlying)src).mValue;

				return this;
			}

			public Underlying cloneUnderlying()
			{
				return (Underlying)_memberwiseClone();
			}

			public static Underlying fromInt(int value)
			{
				return new Underlying(value);
			}

			public static int toInt(Underlying value)
			{
				return value.mValue;
			}

			public static int toInt(com.belnevo.sfxnet.System.Enum value)
			{
				return toInt((Underlying)value);
			}

			public static int toInt(com.belnevo.sfxnet.System.Object value)
			{
				return toInt((Underlying)(value));
			}

			public boolean isFlags()
			{
				return true;
			}

			public static Underlying fromFlag(HighlightFlags flag)
			{
				return flag.mUnderlyingValue;
			}

			public static Underlying combine(EnumSet<HighlightFlags> flags)
			{
				// ORs the bits of every member; an empty set gives 0, and {Source, Urls} gives 256
				// | 1024 = 1280.
				int value = 0;
				for (HighlightFlags flag : flags)
				{
					value |= flag.mUnderlyingValue.mValue;
				}

				return new Underlying(value);
			}

			public static HighlightFlags toFlags(Underlying value)
			{
				// Needs an exact match, scanned in declaration order, so 1792 returns Default and
				// never Serialized, while a mix like 768 falls through and throws.
				for (HighlightFlags flag : HighlightFlags.values())
				{
					if (flag.mUnderlyingValue.mValue == value.mValue)
					{
						return flag;
					}
				}

				throw new IllegalArgumentException();
			}

			public static EnumSet<HighlightFlags> toFlagSet(Underlying value)
			{
				HighlightFlags[] flags = HighlightFlags.values();
				// Enum natural order is declaration order, so the sort leaves values() as declared
				// and flags are tested from GlobalUrls to Serialized.
				Arrays.sort(flags);

				EnumSet<HighlightFlags> flagSet = EnumSet.noneOf(HighlightFlags.class);
				int flagsValue = value.mValue;

				for (HighlightFlags flag : flags)
				{
					// A flag is taken only if all of its bits are still left, and those bits are
					// then removed. For 1792 this yields Source, Target and Urls and leaves 0, so
					// Default and Serialized no longer fit. Bits that belong to no flag are
					// ignored.
					if ((flag.mUnderlyingValue.mValue & flagsValue) == flag.mUnderlyingValue.mValue)
					{
						flagsValue -= flag.mUnderlyingValue.mValue;
						flagSet.add(flag);
					}
				}

				return flagSet;
			}
			
			public Enum<?> toEnum()
			{
				return toFlags(this);
			}

			public EnumSet<?> toEnumSet()
			{
				return toFlagSet(this);
			}

			protected boolean equalsValue(com.belnevo.sfxnet.System.Object o)
			{
				if (o == null)
				{
					return false;
				}

				// The class must match exactly, so a subclass instance holding the same value is
				// not equal.
				if ((o.getClass().equals(Underlying.class)) == false)
				{
					return false;
				}

				return mValue == ((Underlying)(o)).mValue;
			}

			protected int valueHashCode()
			{
				// Equal values give equal hashes, which keeps this consistent with equalsValue.
				return (Underlying.class.hashCode() + mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum()
			{
				return cloneUnderlying();
			}

			public CloneableValue cloneValue()
			{
				return cloneUnderlying();
			}
		}
	}

	/** 
	 Carries the property state passed to restoreSnapshot.
	*/
	public static class Snapshot
	{
		/**
		 * restoreSnapshot overwrites hasValue and hasDefault, so the caller reads those results
		 * back from this object after the call.
		 */
		public DataItem properties;
		public int level;
		public int index;
		public boolean isNew;
		public boolean hasValue;
		public boolean hasDefault;

		public boolean getHasValue()
		{
			return hasValue;
		}

		public boolean getHasDefault()
		{
			return hasDefault;
		}

		public Snapshot(DataItem properties, int level, int index, boolean isNew, boolean hasValue, boolean hasDefault)
		{
			this.properties = properties;
			this.level = level;
			this.index = index;
			this.isNew = isNew;
			this.hasValue = hasValue;
			this.hasDefault = hasDefault;
		}
	}

	static final class Defaults extends com.belnevo.sfxnet.System.Object
	{
		private Defaults()
		{
		}

		public static final int Set = 1;

		public static final int Clear = 0;

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	private IAmbient mAmbient = null;
	/**
	 * Bit layout: the low three bits hold the mode from setMode, 0x100 means enabled, 0x200 must
	 * be set for updateHandler to keep a listener, and 0x400 is set only by the 0x700 defaults.
	 */
	private int mFlags = 0;
	private IHighlightManager mHighlightManager = null;
	private IHighlightTarget mHighlightTarget = null;
	/**
	 * Non-null while updateHandler holds a listener; updateHandler creates at most one at a time.
	 */
	private HighlightEventHandler mHighlightHandler = null;
	private boolean mOnHighlightEnabled = false;
	private PropertyManager mPropertyManager = new PropertyManager();

	private static String[] mPropertyNames = null;

	static
	{
		// Array order fixes the PropertyManager slots: 0 is Flags and 1 is Enabled, the indices
		// passed to setValue, canRead, canWrite, resetValue and isModified.
		mPropertyNames = new String[] { "Flags", "Enabled" };
	}

	public HighlightLegendAttributes(IHighlightTarget highlightTarget)
	{
		// Flags start at 0x700, so highlighting is on, but no manager exists until setAmbient
		// runs.
		mPropertyManager.initialize(mPropertyNames, new int[] { });
		resetFlags();
		setHighlightTarget(highlightTarget);
	}

	/** 
	 Initializes a new instance of the <strong>HighlightLegendAttributes</strong> class.
	*/ 
	public HighlightLegendAttributes()
	{
		// Flags stay 0 here, so isEnabled is false and every bit-0x100 check below skips its work
		// until flags are set or read.
		mPropertyManager.initialize(mPropertyNames, new int[] { });
	}

	/** 
	 Gets the Ambient instance.
	 @return The <code>IAmbient</code> result.
	*/ 
	public com.belnevo.pelvorix.server.internal.Internal.IAmbient getAmbient()
	{
		return mAmbient;
	}

	private void assignAmbient(com.belnevo.pelvorix.server.internal.Internal.IAmbient value)
	{
		mAmbient = value;
	}

	/** 
	 Returns whether highlighting is enabled.
	 @return The <code>boolean</code> result.
	*/ 
	public boolean isEnabled()
	{		
		// Bit 0x100 is the same bit as HighlightFlags.Source (256).
		return (getFlags() & 0x00000100) != 0;
	}
	/** 
	 Setter for property Enabled.
	 @param value The value argument.
	*/ 
	public void setEnabled(boolean value)
	{
		int flags = getFlags();
		// The value returned by the property manager decides which branch runs, not the raw
		// argument.
		if ((Boolean)(mPropertyManager.setValue(value, 1)))
		{
			// Target bit 0x200 moves together with the enabled bit, so the updateHandler call
			// below registers or drops the listener to match.
			flags = flags | (0x00000100 | 0x00000200);
		}
		else
		{
			flags = flags & ~(0x00000100 | 0x00000200);
		}
		// Storing through slot 0 keeps the Flags property in the property manager in step with
		// mFlags.
		setFlags((Integer)(mPropertyManager.setValue(flags, 0)));

		updateHandler();
	}

	private int getFlags()
	{
		return mFlags;
	}

	private void setFlags(int value)
	{
		mFlags = value;
	}

	public IHighlightManager getHighlightManager()
	{
		return mHighlightManager;
	}

	private void setHighlightManager(IHighlightManager value)
	{
		mHighlightManager = value;
	}

	public IHighlightTarget getHighlightTarget()
	{
		return mHighlightTarget;
	}

	/** 
	 Setter for property HighlightTarget.
	 @param value The value argument.
	*/ 
	public void setHighlightTarget(IHighlightTarget value)
	{
		mHighlightTarget = value;
	}

	public void setAmbient(IAmbient value)
	{
		assignAmbient(value);
		// value and its highlight manager are both dereferenced here and must not be null. The
		// manager's mode is copied in before updateHandler runs, and updateHandler can now
		// register the listener because a manager exists.
		setHighlightManager(getAmbient().getHighlightManager());
		setMode(getHighlightManager().getMode());
		updateHandler();
	}

	public void release()
	{
		if ((getFlags() & 0x00000100) != 0)
		{
			// Needs a manager from setAmbient whenever the enabled bit is set.
			getHighlightManager().reset((com.belnevo.sfxnet.System.Object)getHighlightTarget());
		}
	}

	private PropertyManager.PropertyState getPersistEntry()
	{
		return null;
	}

	private IHitTestElement hitTest(int x, int y, IHighlightSource source)
	{
		IHitTestElement hitElement = null;
		HighlightEventArgs2 args = new HighlightEventArgs2();
		// Uses the same mode value, 0x00010000, that highlightAt sets.
		args.setMode(0x00010000);
		// A false result ends the test before the manager is consulted; otherwise the manager
		// resolves the element from the args that the source filled.
		boolean b = source.hitTest(null, new Point(x, y), args);
		if (!b)
		{
			return null;
		}

		hitElement = getHighlightManager().findHitElement(args);

		// Only elements with a link that has a URL count as hits
		if (hitElement != null)
		{
			ILink linked = hitElement.getLink();
			if (linked != null && linked.getUrl() != null)
			{
			}
			else
			{
				hitElement = null;
			}
		}

		return hitElement;
	}

	public void highlightAt(Chart chart, int x, int y)
	{
		if ((getFlags() & 0x00000100) != 0)
		{
			HighlightEventArgs2 e = new HighlightEventArgs2(1);
			// The resolver receives the chart and the pixel point, and the manager applies the
			// highlight to the target using these args.
			e.setResolver(new SeriesPointHighlightResolver(chart, x, y));
			e.setMode(0x00010000);
			getHighlightManager().applyHighlight((com.belnevo.sfxnet.System.Object)getHighlightTarget(), e);
		}
	}

	/**
	 * Registers or removes the highlight listener depending on the target flag and OnHighlightEnabled.
	 */
	private void updateHandler()
	{
		if ((mOnHighlightEnabled == true) && ((getFlags() & 0x00000200) != 0))
		{
			// Registers only once, and only when a manager exists; a call made before setAmbient
			// does nothing, and setAmbient calls this method again.
			if ((mHighlightHandler == null) && (getHighlightManager() != null))
			{
				mHighlightHandler = new HighlightEventHandler(getHighlightTarget(), "OnHighlight");
				getHighlightManager().addListener(mHighlightHandler);
				// Brings the low mode bits back in line with the manager after registering.
				setMode(getHighlightManager().getMode());
			}
		}
		else
		{
			if (mHighlightHandler != null)
			{
				// Without a manager, the reference is only dropped and removeListener is not
				// called.
				if (getHighlightManager() != null)
				{
					getHighlightManager().removeListener(mHighlightHandler);
				}

				mHighlightHandler = null;
			}
		}
	}

	private void resetFlags()
	{
		// 0x700 equals HighlightFlags.Default (1792), and the mode bits become 0.
		setFlags(0x00000100 | 0x00000200 | 0x00000400);
	}

	protected void readState(IPersistReader reader)
	{
		if (false)
			return;

		mPropertyManager.beginRead(reader);

		// Style bit 2 turns on reading Enabled; when style bit 1 is clear, a property missing from
		// the reader is reset to its default.
		boolean writeDefaults = (reader.getStyle() & 2) != 0;
		boolean optimizeDefaultWrite = (reader.getStyle() & 1) == 0;
		boolean flagsRead = false;

		if (mPropertyManager.canRead(reader, 0))
		{
			IPersistReader.TypedProperty property = new IPersistReader.TypedProperty("Flags", Type.typeOf(HighlightFlags.Underlying.class), flagsRead);
			long read = reader.readEnum(property);
			// present reports whether the reader held Flags; if it did, the read value replaces
			// every bit, the mode bits included.
			flagsRead = property.present;
			int value = (int)read;

			if (flagsRead)
			{
				int flags = (Integer)(mPropertyManager.setValue(value, 0));
				setFlags(flags);
			}
		}

		// When Flags is missing under this style, resetDefaults restores 0x700.
		if (optimizeDefaultWrite && !flagsRead)
		{
			resetDefaults();
		}

		if (writeDefaults)
		{
			boolean enabledRead = false;
			if (mPropertyManager.canRead(reader, 1))
			{
				IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("Enabled", false);
				enabledRead = reader.readBoolean(property);
				boolean value = property.value;

				// Only bit 0x100 changes here, while setEnabled also changes 0x200. readState
				// calls no updateHandler, so listener registration follows only on a later
				// setEnabled, setAmbient or setOnHighlightEnabled call.
				int flagsValue = (value ? (getFlags() | 0x00000100) : (getFlags() & ~0x00000100));

				if (enabledRead)
				{
					// The whole flags int, not the boolean, goes through slot 1, and the returned
					// value becomes mFlags.
					int flags = (Integer)(mPropertyManager.setValue(flagsValue, 1));
					setFlags(flags);
				}
			}

			// When Enabled is missing under this style, only bit 0x100 is cleared.
			if (optimizeDefaultWrite && !enabledRead)
			{
				clearEnabled();
			}
		}
	}

	public void applyMode(int mode)
	{
		if ((getFlags() & 0x00000100) != 0)
		{
			getHighlightManager().resolveIndex(mode);
		}
	}

	protected void onBeginPersistence()
	{
		mPropertyManager.beginPersistence();
	}

	public void addSource(IHighlightSource source)
	{
		// Gated on bit 0x100, as removeSource is: a source added while disabled never reaches the
		// manager, and one removed while disabled stays registered there.
		if ((getFlags() & 0x00000100) != 0)
		{
			getHighlightManager().addSource(source);
		}
	}

	public void removeSource(IHighlightSource source)
	{
		if ((getFlags() & 0x00000100) != 0)
		{
			getHighlightManager().removeSource(source);
		}
	}

	/**
	 * Setter for property OnHighlightEnabled.
	 */
	public void setOnHighlightEnabled(boolean value)
	{
		mOnHighlightEnabled = value;
		// Re-checks registration at once, so changing this adds or removes the listener when a
		// manager is set.
		updateHandler();
	}

	protected void onEndPersistence()
	{
		mPropertyManager.endPersistence();
	}

	public void clearEnabled()
	{
		// Slot 1 is reset with the enabled bit cleared, and the returned value is stored; for
		// example, 0x705 becomes 0x605.
		setFlags((Integer)(mPropertyManager.resetValue(1, getFlags() & ~0x00000100)));
	}

	public void resetDefaults()
	{
		// Slot 0 is reset to 0x700, which also zeroes the mode bits.
		setFlags((Integer)(mPropertyManager.resetValue(0, 0x00000100 | 0x00000200 | 0x00000400)));
	}

	protected void restoreSnapshot(Snapshot value)
	{
		// The manager applies the state first, so hasValue and hasDefault describe the state just
		// applied.
		mPropertyManager.applyState(value.properties, value.level, value.index);
		value.hasValue = mPropertyManager.hasValue();
		value.hasDefault = mPropertyManager.hasDefault();
	}

	protected void restoreProperty(ChartItem data, int level, int index, boolean isNew)
	{
		mPropertyManager.readProperty(data, level, index);
	}

	protected void writeState(IPersistWriter writer)
	{
		if (false)
			return;

		mPropertyManager.beginWrite(writer);

		// Flags is written as the full int, mode bits included. Enabled is written only under
		// style bit 2, the same bit that readState checks before reading it.
		boolean writeDefaults = (writer.getStyle() & 2) != 0;

		if (mPropertyManager.canWrite(writer, 0))
		{
			int flags = getFlags();
			writer.writeEnum("Flags", flags, Type.typeOf(HighlightFlags.Underlying.class));
		}

		if (writeDefaults && mPropertyManager.canWrite(writer, 1))
		{
			boolean enabled = isEnabled();
			writer.writeBoolean("Enabled", enabled);
		}
	}

	/** 
	 Stores the highlight mode in the lowest three bits of the flags.
	 @param mode The mode argument.
	*/
	public void setMode(int mode)
	{
		// Clears the three mode bits, then ORs in mode & 7, because & binds tighter than |. With
		// flags 0x705 and mode 10, this gives 0x700 and then 0x702.
		setFlags(getFlags() & ~7);
		setFlags(getFlags() | mode & 7);
	}

	private boolean hasEnabledValue()
	{
		return mPropertyManager.isModified(1);
	}

	private boolean hasFlagsValue()
	{
		return mPropertyManager.isModified(0);
	}

	public void load(IPersistReader reader)
	{
		// The public persistence entry points only delegate to the protected hooks, so a subclass
		// changes them by overriding readState, writeState, onBeginPersistence or
		// onEndPersistence.
		readState(reader);
	}

	public void save(IPersistWriter writer)
	{
		writeState(writer);
	}

	public void beginPersistence()
	{
		onBeginPersistence();
	}

	public void endPersistence()
	{
		onEndPersistence();
	}

	public void applyPropertyState(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		// args works as an in/out object: its fields seed the snapshot, and the hasValue and
		// hasDefault values that restoreSnapshot sets are copied back.
		Snapshot snapshot = new Snapshot(args.item, args.level, args.index, args.isNew, args.hasValue, args.hasDefault);
		restoreSnapshot(snapshot);
		args.hasValue = snapshot.hasValue;
		args.hasDefault = snapshot.hasDefault;
	}

	public void readProperty(ChartItem item, int level, int index, boolean isNew)
	{
		restoreProperty(item, level, index, isNew);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
	{
		// Throws ClassCastException when src is not a HighlightLegendAttributes.
		super._shallowCopyFrom((HighlightLegendAttributes)(src));

		HighlightLegendAttributes orig = (HighlightLegendAttributes)(src);

		mAmbient = orig.mAmbient;
		mFlags = orig.mFlags;
		mHighlightManager = orig.mHighlightManager;
		mHighlightTarget = orig.mHighlightTarget;
		// The handler reference is copied, not recreated, so both objects point to one listener
		// object.
		mHighlightHandler = orig.mHighlightHandler;
		mOnHighlightEnabled = orig.mOnHighlightEnabled;
		// copyFrom fills this object's own manager instead of sharing the reference held by orig.
		mPropertyManager.copyFrom(orig.mPropertyManager);

		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		// Gives this instance a new PropertyManager after the base fields are initialized.
		resetPropertyManager();
	}

	public void resetPropertyManager()
	{
		mPropertyManager = new PropertyManager();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		// Returns a new assembly object on every call.
		return new PelvoRix_WebForms_8();
	}
}
