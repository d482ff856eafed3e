/*
 * Holds a chart's personalization settings and moves the chart's serialized state to and from
 * session or cookie storage. The settings are a name, a bit set of flags, a storage kind and a
 * captured reset view state. Each setting goes through a PropertyManager slot (0–7, in
 * propertyNames order), so readState and writeState can track and persist it when called through
 * the IPersistable Read and Write methods. Saving packs the chart into a PersonalizationData block
 * and first offers it to the attached StreamActionEventHandler; otherwise it stores the block
 * under a key of the form name_key, and loading reverses these steps. saveState returns the chart
 * to the view state held in resetViewState, and it acts only once ensureLoaded or a read has
 * filled that field.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.BinaryReader;
import com.belnevo.server.internal.BinaryWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ByteConverter;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.HttpCookie;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ResourceRequest;

public final class PersonalizeAttributes extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer, Disposable
{
	public PersonalizeAttributes(Chart chart)
	{
		
		this.propertyBag.registerProperties(PersonalizeAttributes.propertyNames, new int[0]);
		// Flags start as Default, 0x14, which is EnableRestore (0x04) plus EnableLoadSave (0x10).
		// setFlags assigns the field directly and does not go through the bag.
		this.setFlags(PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.Default).mValue);
		
		this.chart = chart;
	}

	public boolean isAutoLoad()
	{
		// Each boolean getter tests one bit of flags. With the default 0x14 the AutoLoad bit 0x01
		// is clear, so this returns false.
		return (this.getFlags() & ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoLoad)).mValue) != 0;
	}

	public void setAutoLoad(boolean value)
	{
		// The value is stored in bag slot 2 first, so AutoLoad is tracked on its own. The value
		// the bag returns is then merged into flags by setFlag, which also records the combined
		// flags in slot 1. For example, flags 0x14 with value true give 0x15.
		this.setFlag(((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoLoad)).mValue, ((Boolean) (this.propertyBag.setValue(Boolean.valueOf(value), 2))).booleanValue());
	}

	public boolean isAutoSave()
	{
		return (this.getFlags() & ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoSave)).mValue) != 0;
	}

	public void setAutoSave(boolean value)
	{
		// Same pattern as setAutoLoad, using bag slot 3 and bit 0x02.
		this.setFlag(((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoSave)).mValue, ((Boolean) (this.propertyBag.setValue(Boolean.valueOf(value), 3))).booleanValue());
	}

	public boolean hasResetViewState()
	{
		// True only when a non-empty view state has been captured; saveState does nothing
		// otherwise.
		return !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.resetViewState);
	}

	public boolean isEnabled()
	{
		return (this.getFlags() & ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableLoadSave)).mValue) != 0;
	}

	public void setEnabled(boolean value)
	{
		// Enabled maps to the EnableLoadSave bit 0x10 and to bag slot 5.
		this.setFlag(((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableLoadSave)).mValue, ((Boolean) (this.propertyBag.setValue(Boolean.valueOf(value), 5))).booleanValue());
	}

	public boolean isEnableRestore()
	{
		return (this.getFlags() & ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableRestore)).mValue) != 0;
	}

	public void setEnableRestore(boolean value)
	{
		// Same pattern, using bag slot 4 and bit 0x04.
		this.setFlag(((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableRestore)).mValue, ((Boolean) (this.propertyBag.setValue(Boolean.valueOf(value), 4))).booleanValue());
	}

	public int getFlags()
	{
		return this.flags;
	}

	public void setFlags(int value)
	{
		
		this.flags = value;
		
	}

	public boolean canPersist()
	{
		// True when a handler can take the stream, or when the store is 0, the session store, for
		// which writeToStorage reports success. Store 1, the cookie store, reports false.
		return this.changeHandler != null || this.getStore() == 0;
	}

	public String getName()
	{
		// A null or empty name falls back to the chart's ID, so storage keys are built from the ID
		// when no name is set.
		return !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.name) ? this.name : this.chart.getID();
	}

	public void setName(String value)
	{
		
		// setValue returns the value it stored, and the field keeps that returned value; every
		// setter here follows this pattern.
		this.name = (String) this.propertyBag.setValue(value, 0);
		
	}

	public String getResetViewState()
	{
		return this.resetViewState;
	}

	public int getStore()
	{
		
		return this.store;
		
	}

	public void setStore(int value)
	{
		// writeToStorage and loadFromStorage handle only 0 (session) and 1 (cookie). For any other
		// value, only a handler can move the data.
		this.store = ((Integer) (this.propertyBag.setValue(Integer.valueOf(value), 6))).intValue();
	}

	public void closeStream()
	{
		
		// The stream is the one built by saveToStream and left open by saveState(true). It is null
		// before that point and after saveState(false).
		if (this.stream != null)
			
			this.stream.close();
		
	}
	private Chart chart = null;
	/**
	 * Key suffix shared by saveAuto and tryLoadAuto; with a name of "Chart1" it yields the key
	 * "Chart1_Auto".
	 */
	private static final String AUTO_KEY = "Auto";
	private static final char loadMarker = 'L';
	private String name = null;
	private String resetViewState = null;
	private int store = 0;
	/**
	 * Holds the rebuilt reset data from saveToStream until closeStream, when saveState is called
	 * with loading true.
	 */
	private Stream stream = null;
	/**
	 * Multicast handler that is offered every stream before the built-in storage. It is updated
	 * only through the compare-and-swap loops in addChangeHandler and removeChangeHandler.
	 */
	private StreamActionEventHandler changeHandler = null;
	private int flags = 0;
	private PropertyManager propertyBag = new PropertyManager();
	/**
	 * This order fixes each property's bag slot. The literal indices 0–7 used throughout the class
	 * and the PropertyIndex constants both rely on it, so reordering would mismatch reads, writes
	 * and resets.
	 */
	private static String[] propertyNames = new String[]
	{
		"Name",
		"Flags",
		"AutoLoad",
		"AutoSave",
		"EnableRestore",
		"Enabled",
		"Store",
		"ResetViewState"
	};
	private static final char saveMarker = 'S';
	
	/**
	 * Named forms of the bag slot numbers. The methods of this class use the literal numbers
	 * instead, so these must be kept in step with propertyNames by hand.
	 */
	final static class PropertyIndex extends com.belnevo.sfxnet.System.Object
	{
		public static final int Name = 0;
		public static final int Flags = 1;
		public static final int AutoLoad = 2;
		public static final int AutoSave = 3;
		public static final int EnableRestore = 4;
		public static final int Enabled = 5;
		public static final int Store = 6;
		public static final int ResetViewState = 7;
		
		private PropertyIndex()
		{
			
		}
		
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	
	private PropertyManager.PropertyState findEntry()
	{
		return null;
	}
	
	/**
	 * The isXSet helpers ask the bag whether a slot has been given a value. Their slot numbers
	 * follow propertyNames.
	 */
	private boolean isFlagsSet()
	{
		return this.propertyBag.isSet(1);
	}
	
	private boolean isNameSet()
	{
		return this.propertyBag.isSet(0);
	}
	
	private boolean isAutoLoadSet()
	{
		return this.propertyBag.isSet(2);
	}
	
	private boolean isAutoSaveSet()
	{
		return this.propertyBag.isSet(3);
	}
	
	private boolean isEnableRestoreSet()
	{
		return this.propertyBag.isSet(4);
	}
	
	private boolean isEnabledSet()
	{
		return this.propertyBag.isSet(5);
	}
	
	private boolean isStoreSet()
	{
		return this.propertyBag.isSet(6);
	}
	
	private boolean isResetViewStateSet()
	{
		return this.propertyBag.isSet(7);
	}
	
	private String buildKey(String value)
	{
		// Joins name, an underscore and the key; for example, name "Chart1" and key "Auto" give
		// "Chart1_Auto". The same key names both the session entry and the cookie, so a load finds
		// data only under the same name and store used to save it.
		return com.belnevo.sfxnet.System.String.concat(this.getName(), "_", value);
	}
	
	public boolean tryLoadAuto()
	{
		boolean flag = this.loadFromStorage(PersonalizeAttributes.AUTO_KEY);
		// Undo history is cleared whether or not the load found data.
		this.chart.getUndoRedo().clear();
		return flag;
	}
	
	private void readState(IPersistReader reader)
	{
		this.propertyBag.beginRead(reader);
		// style bit 2: flags are stored as separate booleans; style bit 1 clear: missing properties are reset
		boolean flag = (reader.getStyle() & 2) != 0;
		boolean flag1 = (reader.getStyle() & 1) == 0;
		// Every property below follows one pattern. canRead gates the attempt, flag2 ends true
		// only if a value was actually read, and when it is false and flag1 holds, the matching
		// reset method restores the default.
		boolean flag2 = this.propertyBag.canRead(reader, 0);
		if (flag2)
		{
			IPersistReader.StringProperty nameProperty = new IPersistReader.StringProperty("Name", null);
			flag2 = reader.readString(nameProperty);
			String value = nameProperty.value;
			if (flag2)
			{
				
				this.name = (String) this.propertyBag.setValue(value, 0);
				
			}
		}
		if (flag1 && !flag2)
		{
			this.resetName();
		}
		// Flags arrive either as one enum value or, with style bit 2, as four booleans. writeState
		// chooses using the same bit, so a stream must be read with the style it was written with.
		if (flag == false)
		{
			flag2 = this.propertyBag.canRead(reader, 1);
			if (flag2)
			{
				IPersistReader.EnumProperty flagsProperty = new IPersistReader.EnumProperty("Flags", Type.fromClass(PersonalizeFlags.Underlying.class), false);
				long num = reader.readEnum(flagsProperty);
				flag2 = flagsProperty.found;
				// The enum value read from the stream is narrowed to an int before it is stored.
				int value1 = (int)(num & (long)(0xffffffff));
				if (flag2)
				{
					
					// Replaces every bit of flags at once with the stored value.
					this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value1), 1))).intValue());
					
				}
			}
			if (flag1 && !flag2)
			{
				this.setDefaultFlags();
			}
		}
		else
		{
			flag2 = this.propertyBag.canRead(reader, 2);
			if (flag2)
			{
				IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("AutoLoad", false);
				flag2 = reader.readBoolean(booleanProperty);
				boolean value2 = booleanProperty.value;
				int value1 = 0;
				// Each boolean is merged into the current flags, so the four reads build on one
				// another in order. Starting from 0x14, AutoLoad true gives 0x15, and AutoSave
				// false then keeps 0x15. A merged value is kept only if its read succeeded.
				if (value2)
					value1 = this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoLoad)).mValue;
				else
					value1 = this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoLoad)).mValue;
				if (flag2)
				{
					
					this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value1), 2))).intValue());
					
				}
			}
			// When a boolean is missing, the fallback matches Default's bits: AutoLoad and
			// AutoSave are cleared, and EnableRestore and Enabled are set.
			if (flag1 && !flag2)
			{
				this.clearAutoLoadFlag();
			}
			flag2 = this.propertyBag.canRead(reader, 3);
			if (flag2)
			{
				IPersistReader.BooleanProperty booleanProperty2 = new IPersistReader.BooleanProperty("AutoSave", false);
				flag2 = reader.readBoolean(booleanProperty2);
				boolean value3 = booleanProperty2.value;
				int value1 = 0;
				if (value3)
					value1 = this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoSave)).mValue;
				else
					value1 = this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoSave)).mValue;
				if (flag2)
				{
					
					this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value1), 3))).intValue());
					
				}
			}
			if (flag1 && !flag2)
			{
				this.clearAutoSaveFlag();
			}
			flag2 = this.propertyBag.canRead(reader, 4);
			if (flag2)
			{
				IPersistReader.BooleanProperty booleanProperty3 = new IPersistReader.BooleanProperty("EnableRestore", false);
				flag2 = reader.readBoolean(booleanProperty3);
				boolean value4 = booleanProperty3.value;
				int value1 = 0;
				if (value4)
					value1 = this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableRestore)).mValue;
				else
					value1 = this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableRestore)).mValue;
				if (flag2)
				{
					
					this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value1), 4))).intValue());
					
				}
			}
			if (flag1 && !flag2)
			{
				this.setEnableRestoreFlag();
			}
			flag2 = this.propertyBag.canRead(reader, 5);
			if (flag2)
			{
				IPersistReader.BooleanProperty booleanProperty4 = new IPersistReader.BooleanProperty("Enabled", false);
				flag2 = reader.readBoolean(booleanProperty4);
				boolean value5 = booleanProperty4.value;
				int value1 = 0;
				if (value5)
					value1 = this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableLoadSave)).mValue;
				else
					value1 = this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableLoadSave)).mValue;
				if (flag2)
				{
					
					this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value1), 5))).intValue());
					
				}
			}
			if (flag1 && !flag2)
			{
				this.setEnabledFlag();
			}
		}
		flag2 = this.propertyBag.canRead(reader, 6);
		if (flag2)
		{
			IPersistReader.EnumProperty storeProperty = new IPersistReader.EnumProperty("Store", Type.fromClass(PersonalizationStore.Underlying.class), false);
			long num2 = reader.readEnum(storeProperty);
			flag2 = storeProperty.found;
			// Store is narrowed the same way as Flags.
			int value6 = (int)(num2 & (long)(0xffffffff));
			if (flag2)
			{
				
				this.store = ((Integer) (this.propertyBag.setValue(Integer.valueOf(value6), 6))).intValue();
				
			}
		}
		if (flag1 && !flag2)
		{
			this.resetStore();
		}
		flag2 = this.propertyBag.canRead(reader, 7);
		if (flag2)
		{
			IPersistReader.StringProperty viewStateProperty = new IPersistReader.StringProperty("ResetViewState", null);
			flag2 = reader.readString(viewStateProperty);
			String value7 = viewStateProperty.value;
			if (flag2)
			{
				
				// A ResetViewState read from the stream replaces the captured one. Because
				// ensureLoaded captures only while the field is null, a later reset then returns
				// to the persisted view state.
				this.resetViewState = (String) this.propertyBag.setValue(value7, 7);
				
			}
		}
		if (flag1 && !flag2)
		{
			this.resetViewStateValue();
		}
	}
	
	private void applyState(StateArgs args)
	{
		// The bag applies the item, and its changed and removed results are copied into args so
		// that applyPropertyState can report them.
		this.propertyBag.applyState(args.item, args.level, args.index);
		args.changed = this.propertyBag.isChanged();
		args.removed = this.propertyBag.isRemoved();
	}
	
	private void applyItem(ChartItem item, int level, int index, boolean present)
	{
		// Hands the item to the bag, which restores slot values at the given level and index.
		this.propertyBag.restoreItem(item, level, index);
	}
	
	private void writeStateTo(Stream stream, boolean loading)
	{
		BinaryWriter binaryWriter = new BinaryWriter(stream);
		MemoryStream memoryStream = new MemoryStream();
		BinaryWriter binaryWriter2 = new BinaryWriter(memoryStream);
		// Style 1 marks a write made while loading, matching the style bit that
		// applyPersonalization sets when reading.
		binaryWriter2.setStyle(loading ? 1 : 0);
		// The chart writes its state through binaryWriter2 into memoryStream and returns a second
		// stream of property flags. Both byte arrays are then packed into one PersonalizationData
		// block written to the target stream.
		MemoryStream memoryStream2 = this.chart.writeState(binaryWriter2, this.chart.visible(), true);
		PersonalizationData personalizationData = new PersonalizationData();
		personalizationData.setData(memoryStream.toArray());
		personalizationData.setPropertyFlags(memoryStream2.toArray());
		personalizationData.Write(binaryWriter);
		binaryWriter.close();
		binaryWriter2.close();
	}
	
	private void reset()
	{
		this.propertyBag.initialize();
	}
	
	public void ensureLoaded()
	{
		// Captures the view state only once; later calls keep the first value, so the reset target
		// stays the state seen before any personalization was loaded.
		if (this.resetViewState == null)
		{
			this.resetViewState = (String) this.propertyBag.setValue(this.chart.getViewState(), 7);
			
			this.chart.onViewStateSaved();
		}
	}
	
	public void setChart(Chart chart)
	{
		
		this.chart = chart;
		
	}
	
	private void writeState(IPersistWriter writer)
	{
		this.propertyBag.beginWrite(writer);
		// Mirrors readState, using the same slot numbers and the same style bit 2 to choose one
		// Flags enum or four booleans.
		boolean flag = (writer.getStyle() & 2) != 0;
		if (this.propertyBag.canWrite(writer, 0))
		{
			// Writes the raw name field rather than getName, so the chart-ID fallback is never
			// persisted.
			writer.writeString("Name", this.name);
		}
		if (flag == false)
		{
			if (this.propertyBag.canWrite(writer, 1))
				writer.writeEnum("Flags", (int) this.getFlags(), Type.fromClass(PersonalizeFlags.Underlying.class));
		}
		else
		{
			if (this.propertyBag.canWrite(writer, 2))
			{
				writer.writeBoolean("AutoLoad", this.isAutoLoad());
			}
			if (this.propertyBag.canWrite(writer, 3))
			{
				writer.writeBoolean("AutoSave", this.isAutoSave());
			}
			if (this.propertyBag.canWrite(writer, 4))
			{
				writer.writeBoolean("EnableRestore", this.isEnableRestore());
			}
			if (this.propertyBag.canWrite(writer, 5))
			{
				writer.writeBoolean("Enabled", this.isEnabled());
			}
		}
		if (this.propertyBag.canWrite(writer, 6))
		{
			writer.writeEnum("Store", (int) this.getStore(), Type.fromClass(PersonalizationStore.Underlying.class));
		}
		if (this.propertyBag.canWrite(writer, 7))
		{
			writer.writeString("ResetViewState", this.resetViewState);
		}
	}
	
	public boolean saveToStorage(String key)
	{
		MemoryStream memoryStream = new MemoryStream();
		this.writeStateTo(memoryStream, false);
		// Rewinds to the start so that a handler reading the stream begins at the first byte.
		memoryStream.setPosition(0L);
		return this.writeToStorage(memoryStream, key);
	}
	
	private boolean writeToStorage(MemoryStream stream, String key)
	{
		// Kind 0 marks a save. A handler that sets handled takes over the save: built-in storage
		// is skipped and the method returns true.
		StreamActionEventArgs streamActionEventArgs = new StreamActionEventArgs(0,stream);
		this.raiseEvent(streamActionEventArgs);
		if (streamActionEventArgs.isHandled())
			return true;
		// Without a current request nothing is stored, and the method returns false.
		if (ResourceRequest.getCurrent() != null)
		{
			// store 0 keeps the data on the server, store 1 in a cookie
			switch (this.getStore())
			{
			case 0:
				// Stores the whole byte array in the session, replacing any earlier save under the
				// same key.
				ResourceRequest.getCurrent().getSession().set(this.buildKey(key), Array.wrap(stream.toArray()));
				return true;
			case 1:
				{
					// The bytes are turned into text, encoded by the server and built into a
					// cookie assignment string, which is handed to the chart as a special action.
					// Unlike the session branch, this one breaks out, and the method returns
					// false.
					String text = ResourceRequest.getCurrent().getServer().encode(ByteConverter.toText(stream.toArray(), 0, (int)(stream.getLength())));
					String param = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}={1};expires=Fri, 31 Dec 2099 23:59:59 GMT;", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(this.buildKey(key)), com.belnevo.sfxnet.System.String.box(text)});
					this.chart.setSpecialAction(29492, param);
					break;
				}
			}
		}
		return false;
	}
	
	private void raiseEvent(StreamActionEventArgs streamActionEventArgs)
	{
		if (this.changeHandler != null)
			
			this.changeHandler.Invoke(this.chart, streamActionEventArgs);
		
	}
	
	public boolean loadFromStorage(String key)
	{
		// If the chart is not loaded yet, its current view state is captured before
		// personalization overwrites it.
		if (!this.chart.isLoaded())
		{
			this.ensureLoaded();
		}
		// Kind 1 marks a load. The stream starts as null, is filled from the session or cookie
		// when data is found, and the handler can then supply or replace it.
		StreamActionEventArgs streamActionEventArgs = new StreamActionEventArgs(1, null);
		ResourceRequest resourceRequest = ResourceRequest.getCurrent();
		if (resourceRequest != null)
		{
			// store 0 keeps the data on the server, store 1 in a cookie
			switch (this.getStore())
			{
			case 0:
				{
					short[] array = (short[]) Array.unwrap((Array) (ResourceRequest.getCurrent().getSession().get(this.buildKey(key))));
					if (array != null)
					{
						streamActionEventArgs.setStream(new MemoryStream(array));
					}
					break;
				}
			case 1:
				{
					HttpCookie cookie = resourceRequest.getRequest().getCookies().get(this.buildKey(key));
					if (cookie != null)
					{
						String str = cookie.getValue();
						if (str != null)
						{
							// Decoding followed by fromText reverses the encoding done in the
							// cookie branch of writeToStorage.
							short[] data = ByteConverter.fromText(resourceRequest.getServer().decode(str));
							streamActionEventArgs.setStream(new MemoryStream(data));
						}
					}
					break;
				}
			}
		}
		this.raiseEvent(streamActionEventArgs);
		// Returns false when neither storage nor the handler supplied data, or when the handler
		// handled the load itself. Only otherwise is the stream applied to the chart.
		if (streamActionEventArgs.getStream() == null || streamActionEventArgs.isHandled())
		{
			return false;
		}
		this.applyPersonalization(streamActionEventArgs.getStream(), true, true);
		return true;
	}
	
	private void applyPersonalization(Stream stream, boolean loading, boolean applyItems)
	{
		BinaryReader binaryReader = new BinaryReader(stream);
		PersonalizationData personalizationData = new PersonalizationData();
		// The outer reader unpacks the PersonalizationData block; its data part is read by the
		// chart below.
		personalizationData.Read(binaryReader);
		binaryReader.close();
		
		MemoryStream memoryStream = new MemoryStream(personalizationData.getData());
		BinaryReader binaryReader2 = new BinaryReader(memoryStream);
		if (loading == true)
		{
			
			// Sets style bit 1 when loading. In this class's readState that bit keeps properties
			// missing from the stream at their current values instead of resetting them.
			binaryReader2.setStyle(binaryReader2.getStyle() | 1);
			
		}
		this.chart.load(binaryReader2);
		if (loading == true)
		{
			
			// Only real loads mark the chart as personalized; saveState passes false here and
			// clears the mark afterwards.
			this.chart.setPersonalized(true);
			
		}
		
		memoryStream.close();
		binaryReader2.close();
		// Property flags are restored only when applyItems is true. saveState passes false, so a
		// reset applies the state data without them.
		if (applyItems == true)
		{
			MemoryStream memoryStream2 = new MemoryStream(personalizationData.getPropertyFlags());
			
			((IPropertyManagerContainer)(this.chart)).restoreItem(new ChartItem(memoryStream2), 0, 0, false);
			
			memoryStream2.close();
		}
		
	}
	
	// 'S' selects saving (0), anything else loading (1)
	private static int getKindCode(String key)
	{
		// For example, "Save" gives 0, while "Load" and "Xyz" both give 1.
		if (com.belnevo.sfxnet.System.String.charAt(key, 0) == (char) PersonalizeAttributes.loadMarker)
			return 1;
		else if (com.belnevo.sfxnet.System.String.charAt(key, 0) == (char) PersonalizeAttributes.saveMarker)
			return 0;
		return 1;
	}
	
	private void clearBag()
	{
		this.propertyBag.dispose();
	}
	
	// Rebuilds the stored reset view state as personalization data in this.stream.
	private void saveToStream()
	{
		// Converts the captured view-state text back to shorts. On a null result nothing is
		// rebuilt and this.stream is left unchanged.
		short[] value = this.chart.readShorts(this.resetViewState);
		if (value != null)
		{
			Chart chart = new Chart();
			Stream stream = new MemoryStream(value, false);
			// A temporary chart loads the captured view state in format 0 and is serialized with
			// style 0, in the same layout as writeStateTo. This lets applyPersonalization read the
			// result, and the temporary chart is disposed afterwards.
			chart.loadFormat(0, stream);
			stream.close();
			
			// The new stream is left open and positioned at its end; saveState rewinds it before
			// reading.
			this.stream = new MemoryStream();
			
			BinaryWriter binaryWriter = new BinaryWriter(this.stream);
			MemoryStream stream2 = new MemoryStream();
			BinaryWriter binaryWriter2 = new BinaryWriter(stream2);
			binaryWriter2.setStyle(0);
			MemoryStream stream3 = chart.writeState(binaryWriter2, this.chart.visible(), true);
			PersonalizationData personalizationData = new PersonalizationData();
			personalizationData.setData(stream2.toArray());
			personalizationData.setPropertyFlags(stream3.toArray());
			personalizationData.Write(binaryWriter);
			binaryWriter.close();
			binaryWriter2.close();
			
			chart.dispose();
		}
	}
	
	public void loadOrApply(String value)
	{
		// Kind 0 writes the chart's data to storage with a null key; every other kind tries the
		// auto-load.
		if (getKindCode(value) == 0)
		{
			this.writeToStorage(this.chart.getShortData(), null);
		}
		else
		{
			this.tryLoadAuto();
		}
	}
	
	public void clearAutoLoadFlag()
	{
		
		// resetValue resets slot 2 and returns the value to keep, which becomes the new flags. For
		// example, clearing AutoLoad turns 0x15 into 0x14.
		this.setFlags(((Integer) (this.propertyBag.resetValue(2, Integer.valueOf(this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoLoad)).mValue)))).intValue());
		
	}
	
	public void clearAutoSaveFlag()
	{
		
		this.setFlags(((Integer) (this.propertyBag.resetValue(3, Integer.valueOf(this.getFlags() & ~((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.AutoSave)).mValue)))).intValue());
		
	}

	public boolean saveAuto()
	{
		// Pairs with tryLoadAuto through the shared "Auto" key.
		return this.saveToStorage(PersonalizeAttributes.AUTO_KEY);
	}

	public void save()
	{
		this.saveState(false);
	}
	
	public void setEnabledFlag()
	{
		
		this.setFlags(((Integer) (this.propertyBag.resetValue(5, Integer.valueOf(this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableLoadSave)).mValue)))).intValue());
		
	}
	
	public void setEnableRestoreFlag()
	{
		
		this.setFlags(((Integer) (this.propertyBag.resetValue(4, Integer.valueOf(this.getFlags() | ((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.EnableRestore)).mValue)))).intValue());
		
	}

	public void saveState(boolean loading)
	{
		if (this.hasResetViewState())
		{
			
			this.saveToStream();
			
			// Rewinds so that applyPersonalization reads the block from its start.
			this.stream.setPosition(0L);
			
			this.applyPersonalization(this.stream, false, false);
			
			this.chart.setPersonalized(false);
			
			// With loading true the stream stays open in this.stream and must be released later
			// with closeStream.
			if (loading == false)
			{
				
				this.stream.close();
				
				this.stream = null;
			}
			// Undo history is cleared after the reset.
			this.chart.getUndoRedo().clear();
		}
	}
	
	public void setDefaultFlags()
	{
		
		// Resets slot 1 and sets flags to Default, 0x14.
		this.setFlags(((Integer) (this.propertyBag.resetValue(1, Integer.valueOf(((PersonalizeFlags.Underlying) PersonalizeFlags.Underlying.fromFlag(PersonalizeFlags.Default)).mValue)))).intValue());
		
	}
	
	public void resetName()
	{
		
		this.name = (String) this.propertyBag.resetValue(0, null);
		
	}
	
	public void resetViewStateValue()
	{
		
		this.resetViewState = (String) this.propertyBag.resetValue(7, null);
		
	}
	
	public void resetStore()
	{
		
		// Resets the store to 0, the session store.
		this.store = ((Integer) (this.propertyBag.resetValue(6, Integer.valueOf(0)))).intValue();
		
	}
	
	private void setFlag(int f, boolean isSet)
	{
		// For example, clearing f = 0x04 from 0x15 gives 0x11, which is then recorded in bag slot
		// 1.
		int value = 0;
		if (isSet)
			value = this.getFlags() | f;
		else
			value = this.getFlags() & ~f;
		this.setFlags(((Integer) (this.propertyBag.setValue(Integer.valueOf(value), 1))).intValue());
	}
	
	public void Initializeint()
	{
		this.reset();
	}
	
	public void Read(IPersistReader reader)
	{
		this.readState(reader);
	}
	
	public void Write(IPersistWriter writer)
	{
		this.writeState(writer);
	}
	
	public void Dispose()
	{
		this.clearBag();
	}

	public void applyPropertyState(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		// The values are copied into a StateArgs, and only changed and removed are copied back to
		// the caller.
		StateArgs stateArgs = new StateArgs(args.item, args.level, args.index, args.present, args.changed, args.removed);
		this.applyState(stateArgs);
		
		args.changed = stateArgs.changed;
		args.removed = stateArgs.removed;
	}

	public void restoreItem(ChartItem chartItem, int level, int index, boolean recursive)
	{
		this.applyItem(chartItem, level, index, recursive);
	}

	@Override
	public String ToString()
	{
		return "Personalization Attributes";
	}
	
	
	static class StateArgs
	{
		public DataItem item = null;
		public int level = 0;
		public int index = 0;
		public boolean present = false;
		public boolean changed = false;
		public boolean removed = false;
		
		private StateArgs(DataItem item2, int level2, int index2, boolean present2, boolean changed2, boolean removed2)
		{
			this.item = item2;
			this.level = level2;
			this.index = index2;
			
			this.present = present2;
			this.changed = changed2;
			this.removed = removed2;
		}
		
		public boolean isChanged()
		{
			return this.changed;
		}
		
		public boolean isRemoved()
		{
			return this.removed;
		}
		
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		
		// Chart, stream and handler are copied as references and so are shared with the source
		// object; the bag's contents come over through copyFrom.
		super._shallowCopyFrom ((PersonalizeAttributes)obj);
		
		this.flags = ((PersonalizeAttributes)obj).flags;
		
		this.chart = ((PersonalizeAttributes)obj).chart;
		this.name = ((PersonalizeAttributes)obj).name;
		this.resetViewState = ((PersonalizeAttributes)obj).resetViewState;
		this.store = ((PersonalizeAttributes)obj).store;
		this.stream = ((PersonalizeAttributes)obj).stream;
		this.changeHandler = ((PersonalizeAttributes)obj).changeHandler;
		
		this.propertyBag.copyFrom(((PersonalizeAttributes)obj).propertyBag);
		
		return this;
	}
	
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		
		// Replaces the bag with a new PropertyManager.
		this.initPropertyBag();
	}
	
	public void initPropertyBag()
	{
		this.propertyBag = new PropertyManager();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public void addChangeHandler(StreamActionEventHandler value)
	{
		// Lock-free update: read the current handler, combine it with the new one, and
		// compare-exchange against the value read. If another update won the race, the loop
		// repeats with the newer handler.
		StreamActionEventHandler streamActionEventHandler = this.changeHandler;
		StreamActionEventHandler originEvent;
		do
		{
			originEvent = streamActionEventHandler;
			StreamActionEventHandler value2 = (StreamActionEventHandler) (DelegateHelper.Combine (originEvent, value));
			Interlocked.CompareExchangeArgs exchangeArgs = new Interlocked.CompareExchangeArgs (this.changeHandler, value2, originEvent);
			streamActionEventHandler = (StreamActionEventHandler) Interlocked.compareExchange (exchangeArgs);
			// The exchange works on the location held in exchangeArgs, so its result must be
			// written back to the field.
			this.changeHandler = (StreamActionEventHandler) exchangeArgs.location;
		}

		while (streamActionEventHandler != originEvent);
	}

	public void removeChangeHandler(StreamActionEventHandler value)
	{
		StreamActionEventHandler streamActionEventHandler = this.changeHandler;
		StreamActionEventHandler originEvent;
		do
		{
			originEvent = streamActionEventHandler;
			// Same compare-and-swap loop as addChangeHandler, using Remove instead of Combine.
			StreamActionEventHandler value2 = (StreamActionEventHandler) (DelegateHelper.Remove (originEvent, value));
			Interlocked.CompareExchangeArgs exchangeArgs = new Interlocked.CompareExchangeArgs (this.changeHandler, value2, originEvent);
			streamActionEventHandler = (StreamActionEventHandler) Interlocked.compareExchange (exchangeArgs);
			this.changeHandler = (StreamActionEventHandler) exchangeArgs.location;
		}

		while (streamActionEventHandler != originEvent);
	}
	
	
}
