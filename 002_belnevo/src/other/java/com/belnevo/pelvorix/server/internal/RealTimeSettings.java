/*
 * Tracks real-time data added to a DataValues set, optionally as a fixed-size circular buffer:
 * bufferSize 0 means unbounded, otherwise bufferHead marks where the ring starts. Callers bracket
 * each batch with beginAddData and endAddData, which set and clear the direction bits, grow or cap
 * the point count, rotate the head, and update offsets, scrolling and series flags on the owning
 * ambient. setValues must come before these calls, because values and owner come from it. Of the
 * persisted values, only bufferSize, mode and loopMarker go through the PropertyManager; the
 * counters and flags are plain fields written every time.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDataEx;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NoDataSourceException;

public class RealTimeSettings extends com.belnevo.sfxnet.System.Object implements
		IPersistable, IPropertyManagerContainer {
	private int addedPoints = 0;
	private int bufferHead = 0;
	private int dataOffset = 0;
	private boolean fastScroll = false;
	private int flags = 0;
	private int labelOffset = 0;
	private IDataAmbient owner = null;
	private int bufferSize = 0;
	private IDataEx values = null;
	private Line loopMarker = null;
	private int mode = 0;
	/**
	 * Point count captured by beginAddData; toScreenIndex adds it to indices when the buffer is
	 * unbounded.
	 */
	private int pointsBeforeAdd = 0;
	private PropertyManager propertyManager = new PropertyManager();
	private static String[] propertyNames = null;

	static {
		propertyNames = new String[] { "BufferSize", "BufferHead",
				"AddedPoints", "DataOffset", "LabelOffset", "Mode", "Flags",
				"LoopMarker" };
	}

	static final class PropertySlots extends com.belnevo.sfxnet.System.Object {
		public static final int BUFFER_SIZE = 0;
		public static final int BUFFER_HEAD = 1;
		public static final int ADDED_POINTS = 2;
		public static final int DATA_OFFSET = 3;
		public static final int LABEL_OFFSET = 4;
		public static final int MODE = 5;
		public static final int FLAGS = 6;
		public static final int LOOP_MARKER = 7;

		private PropertySlots() {
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Carries a walk position (manager, level, index) and the hasValue/changed/complete flags from
	 * applyManagerArgs into applyState, which writes changed and complete back into it.
	 */
	public static class PropertyState {
		public DataItem manager = null;
		public int level = 0;
		public int index = 0;
		public boolean hasValue = false;
		public boolean changed = false;
		public boolean complete = false;

		public PropertyState(DataItem manager, int level, int index,
				boolean hasValue, boolean changed, boolean complete) {
			this.manager = manager;
			this.level = level;
			this.index = index;
			this.hasValue = hasValue;
			this.changed = changed;
			this.complete = complete;
		}

		public boolean isChanged() {
			return changed;
		}

		public boolean isComplete() {
			return complete;
		}
	}

	public RealTimeSettings() {
		// The listed slots are exactly those whose setters bypass the property manager and that
		// writeProperties writes without asking shouldWrite.
		propertyManager.registerProperties(propertyNames,
				new int[] { PropertySlots.BUFFER_HEAD,
						PropertySlots.ADDED_POINTS, PropertySlots.DATA_OFFSET,
						PropertySlots.LABEL_OFFSET, PropertySlots.FLAGS });
	}

	public RealTimeSettings(DataValues values) {
		this();
		setValues(values);
	}

	private int getAddedPoints() {
		return addedPoints;
	}

	private void setAddedPoints(int value) {
		addedPoints = value;
	}

	public boolean isAddingData() {
		// True between beginAddData and endAddData, whichever direction the batch runs.
		return ((getFlags() & 3) != 0);
	}

	public int getBufferHead() {
		return bufferHead;
	}

	private void setBufferHead(int value) {
		bufferHead = value;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int value) {
		// Resizing rebuilds the data set. The series count is kept, the old point count and the
		// new size go through MathHelper.limit, and caches and data are reset. values must already
		// be set through setValues.
		bufferSize = (Integer) propertyManager.setValue(Integer.valueOf(value), PropertySlots.BUFFER_SIZE);
		int series = values.getSeries();
		int points = values.getPoints();
		values.clearCache();
		values.Clear();
		values.setSeries(series);
		values.setPoints(MathHelper.limit(points, bufferSize));
		values.resetData();
		notifyHost(1052704);
	}

	public int getDataOffset() {
		return dataOffset;
	}

	private void setDataOffset(int value) {
		dataOffset = value;
	}

	public boolean isFastScroll() {
		return fastScroll;
	}

	public void setFastScroll(boolean value) {
		fastScroll = value;
	}

	// Flag bits: 1 adding forward, 2 adding backward, 4 buffer wrapped.
	private int getFlags() {
		return flags;
	}

	private void setFlags(int value) {
		flags = value;
	}

	public boolean isWrapped() {
		return ((getFlags() & 4) != 0);
	}

	public int getLabelOffset() {
		return labelOffset;
	}

	private void setLabelOffset(int value) {
		labelOffset = value;
	}

	public Line getLoopMarker() {
		// Created on first request with the owner current at that moment, so a marker made after
		// setValues belongs to the data set's ambient.
		if (loopMarker == null)
			loopMarker = new Line(owner, 6);
		return loopMarker;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int value) {
		mode = (Integer) propertyManager.setValue(Integer.valueOf(value), PropertySlots.MODE);
		// Unlike setBufferSize, this only notifies the host and leaves the data untouched.
		notifyHost(32);
	}

	public void beginAddData(int addedPoints, int direction) {
		// Bit 1 or 2 still set means an earlier beginAddData was not closed, so a second call
		// throws NoDataSourceException.
		if ((getFlags() & 3) != 0)
			throw new NoDataSourceException(
					"BeginAddData and EndAddData must be called in pairs");

		// Any direction other than 0 counts as backward.
		setFlags(getFlags() | (direction == 0 ? 1 : 2));

		pointsBeforeAdd = values.getPoints();
		setAddedPoints(addedPoints);
		int points = pointsBeforeAdd + addedPoints;
		// Example: with bufferSize 100, 95 points and 10 added, the total is 105, so the wrapped
		// bit is set and the count is capped at 100. The wrapped bit outlives endAddData, which
		// clears only the direction bits; resetBuffer clears it.
		if (bufferSize != 0 && points > bufferSize) {
			setFlags(getFlags() | 4);
			points = getBufferSize();
		}
		values.setPoints(points);
		values.clearCache();
	}

	public void endAddData(boolean refreshLabel, boolean fullScroll) {
		endAddDataInternal(refreshLabel, fullScroll, true);
	}

	public void endAddDataInternal(boolean refreshLabel, boolean fullScroll,
			boolean animation) {
		if ((getFlags() & 3) == 0)
			throw new NoDataSourceException(
					"BeginAddData and EndAddData must be called in pairs");

		boolean wrapped = (getFlags() & 4) != 0;
		boolean addingForward = (getFlags() & 1) != 0;
		// Holds the head from before this batch; in mode 1, forward batches start configuring
		// points here.
		int bufferHead = getBufferHead();
		if (wrapped) {
			// The head moves only once wrapped, modulo bufferSize. Forward example, bufferSize
			// 100: head 95 plus 10 added gives 5. Backward adds bufferSize before subtracting:
			// head 3 minus 10 gives 93.
			if (addingForward)
				setBufferHead((bufferHead + getAddedPoints()) % bufferSize);
			else
				setBufferHead((bufferHead + bufferSize - getAddedPoints())
						% bufferSize);
		}

		// Stays true only when the axis cannot scroll and the buffer has not wrapped, or when the
		// unwrapped fullScroll branch below scrolls. It chooses the notification code at the end.
		boolean resetComplete = true;
		Axis axisX = owner.getPointDescriptor().axisX;

		if (axisX.isScrollable() || wrapped) {
			resetComplete = false;
			if (mode == 1) {
				int labelSize = 0;
				// With style bit 0x40 set, each configured point gets the label width plus the
				// loop marker's width, or plus 1 while no marker exists. Otherwise labelSize stays
				// 0.
				if ((owner.getPointDescriptor().style & 0x40L) != 0) {
					labelSize = owner.getPointDescriptor().labelWidth;
					if (loopMarker != null)
						labelSize += loopMarker.getWidth();
					else
						labelSize += 1;
				}
				// Forward batches start at the old head, backward ones at the new head. The index
				// then steps forward, wrapping at bufferSize, or grows without limit when
				// bufferSize is 0.
				int index = addingForward ? bufferHead : getBufferHead();
				for (int i = 0; i < getAddedPoints(); i++) {
					owner.configureSeries(index,
							owner.getPointDescriptor().style, true, refreshLabel,
							labelSize);
					index = bufferSize != 0 ? (index + 1) % bufferSize : index + 1;
				}
			} else if (wrapped) {
				// Both directions grow dataOffset by the added count; only the sign passed to
				// setSeriesFlags differs.
				if (addingForward) {
					setDataOffset(getDataOffset() + getAddedPoints());
					owner.setSeriesFlags(getAddedPoints(), refreshLabel, false);
				} else {
					setDataOffset(getDataOffset() + getAddedPoints());
					owner.setSeriesFlags(-getAddedPoints(), refreshLabel, false);
				}
				if (refreshLabel)
					setLabelOffset(getDataOffset());
				// Forward scrolls to the end (1), backward to the start (0).
				if (fullScroll)
					axisX.setScrollPositionPercentage(addingForward ? 1 : 0);
			} else {
				if (fullScroll) {
					axisX.setScrollPositionPercentage(addingForward ? 1 : 0);
					resetComplete = true;
				}
			}
		}

		// Clears only the direction bits so the next beginAddData is allowed; the wrapped bit is
		// kept.
		setFlags(getFlags() & ~3);
		setAddedPoints(0);
		values.resetData();
		// endAddData passes animation true, so through it the host always receives 2097440. Only a
		// direct call with animation false can send 0, and only when no reset was completed.
		if (resetComplete || animation)
			notifyHost(2097440);
		else
			notifyHost(0);
	}

	public int toLogicalIndex(int physicalIndex, boolean fromStart) {
		// With fromStart the index is returned unchanged. Otherwise it is measured from the head:
		// bufferSize 100, head 30, physical 10 gives 80. With bufferSize 0 and fromStart false,
		// the modulus divides by zero and throws ArithmeticException.
		return fromStart ? physicalIndex : (physicalIndex - getBufferHead() + bufferSize)
				% bufferSize;
	}

	public int toPhysicalIndex(int logicalIndex, boolean fromStart) {
		// Inverse of toLogicalIndex: logical 80 with head 30 and bufferSize 100 gives 10.
		return fromStart ? logicalIndex : (logicalIndex + getBufferHead())
				% bufferSize;
	}

	public int toScreenIndex(int logicalIndex) {
		int screenIndex = 0;
		// An unbounded buffer only offsets by the points present before the current batch.
		if (bufferSize == 0)
			screenIndex = logicalIndex + pointsBeforeAdd;
		else {
			// The wrapped bit decides the mapping here, not a caller argument.
			boolean fromStart = (getFlags() & 4) != 0;
			logicalIndex = logicalIndex % bufferSize;
			if ((getFlags() & 1) != 0) {
				// Example: bufferSize 100, head 30, forward and not wrapped, 50 points, logical 5
				// gives 44 here and 74 after the head shift below.
				screenIndex = fromStart ? logicalIndex : values.getPoints()
						- logicalIndex - 1;
			} else if ((getFlags() & 2) != 0) {
				// Backward and wrapped counts from the buffer's end (logical 5 with bufferSize 100
				// gives 94); unwrapped backward keeps the index.
				screenIndex = fromStart ? (bufferSize - logicalIndex - 1 < 0 ? bufferSize
						- logicalIndex - 1 + bufferSize
						: bufferSize - logicalIndex - 1)
						: logicalIndex;
			} else
				screenIndex = logicalIndex;

			// Every bounded case ends with the head shift that toPhysicalIndex applies when
			// fromStart is false.
			screenIndex = toPhysicalIndex(screenIndex, false);
		}
		return screenIndex;
	}

	private PropertyManager.PropertyState createPropertyState() {
		PropertyManager.PropertyState state = new PropertyManager.PropertyState(
				1);

		// Only loopMarker takes part in save/restore and property walks.
		state.add(loopMarker, PropertySlots.LOOP_MARKER);

		return state;
	}

	/**
	 * Every slot follows one pattern. It is read only if shouldRead allows and applied only if the
	 * stream held it. In a full read, a slot the stream lacked falls back to its default: 0, or
	 * null for loopMarker.
	 */
	protected void readProperties(IPersistReader reader) {
		if (!(0 != 0))
		{
			propertyManager.beginRead(reader);

			boolean is46 = (reader.getStyle() & 2) != 0;
			// Without style bit 1, properties missing from the stream are reset to their defaults.
			boolean isFullRead = (reader.getStyle() & 1) == 0;

			boolean isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.BUFFER_SIZE)) {
				IPersistReader.IntProperty prop = new IPersistReader.IntProperty("BufferSize", 0);
				isSet = reader.readInt(prop);
				int bufferSize = prop.value;
				if (isSet) {
					// Only bufferSize, mode and loopMarker are stored through propertyManager; the
					// counters and flags below are assigned straight to their fields.
					this.bufferSize = (Integer) propertyManager.setValue(Integer.valueOf(bufferSize),
							PropertySlots.BUFFER_SIZE);
				}
			}
			if (isFullRead && !isSet) {
				resetBufferSize();
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.BUFFER_HEAD)) {
				IPersistReader.IntProperty prop = new IPersistReader.IntProperty("BufferHead", 0);
				isSet = reader.readInt(prop);
				int bufferHead = prop.value;
				if (isSet) {
					setBufferHead(bufferHead);
				}
			}
			if (isFullRead && !isSet) {
				setBufferHead(0);
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.ADDED_POINTS)) {
				IPersistReader.IntProperty prop = new IPersistReader.IntProperty("AddedPoints", 0);
				isSet = reader.readInt(prop);
				int addedPoints = prop.value;
				if (isSet) {
					setAddedPoints(addedPoints);
				}
			}
			if (isFullRead && !isSet) {
				setAddedPoints(0);
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.DATA_OFFSET)) {
				IPersistReader.IntProperty prop = new IPersistReader.IntProperty("DataOffset", 0);
				isSet = reader.readInt(prop);
				int dataOffset = prop.value;
				if (isSet) {
					setDataOffset(dataOffset);
				}
			}
			if (isFullRead && !isSet) {
				setDataOffset(0);
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.LABEL_OFFSET)) {
				IPersistReader.IntProperty prop = new IPersistReader.IntProperty("LabelOffset", 0);
				isSet = reader.readInt(prop);
				int labelOffset = prop.value;
				if (isSet) {
					setLabelOffset(labelOffset);
				}
			}
			if (isFullRead && !isSet) {
				setLabelOffset(0);
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.MODE)) {
				IPersistReader.EnumProperty eProp = new IPersistReader.EnumProperty("Mode", Type
						.fromClass(RealTimeMode.Underlying.class), isSet);
				long l = reader.readEnum(eProp);
				isSet = eProp.found;
				// Mode and flags arrive as long enum values and are narrowed to int.
				int mode = (int) l;
				if (isSet) {
					this.mode = (Integer) propertyManager.setValue(Integer.valueOf(mode),
							PropertySlots.MODE);
				}
			}
			if (isFullRead && !isSet) {
				resetMode();
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.FLAGS)) {
				IPersistReader.EnumProperty eProp = new IPersistReader.EnumProperty("Flags", Type
						.fromClass(RealTimeFlags.Underlying.class), isSet);
				long l = reader.readEnum(eProp);
				isSet = eProp.found;
				int flags = (int) l;
				if (isSet) {
					setFlags(flags);
				}
			}
			if (isFullRead && !isSet) {
				setFlags(0);
			}

			isSet = false;
			if (propertyManager.shouldRead(reader, PropertySlots.LOOP_MARKER)) {
				IPersistReader.ObjectProperty oProp = new IPersistReader.ObjectProperty("LoopMarker", loopMarker,
						Type.fromClass(Line.class), isSet);
				com.belnevo.sfxnet.System.Object object = reader.readObject(oProp);
				isSet = oProp.found;
				Line loopMarker = (Line) object;
				if (isSet) {
					this.loopMarker = (Line) propertyManager.setValue(loopMarker,
							PropertySlots.LOOP_MARKER);
				}
			}
			if (isFullRead && !isSet) {
				this.loopMarker = (Line) propertyManager.resetValue(
						PropertySlots.LOOP_MARKER, null);
			}
		}
	}

	protected void restorePersistState() {
		createPropertyState().restore(propertyManager);
	}

	private void notifyHost(int reason) {
		// Before setValues there is no owner, so notifications are dropped.
		if (owner != null)
			owner.setActiveIndex(reason);
	}

	public void resetBuffer() {
		// Head and both offsets return to 0; dataOffset copies the just-cleared labelOffset.
		setBufferHead(0);
		setLabelOffset(0);
		setDataOffset(getLabelOffset());
		// Only while a backward batch is open and the buffer has not wrapped is the capacity set
		// to the points being added. The direction bits are left as they are.
		if (((getFlags() & 2) != 0)
				&& ((getFlags() & 4) == 0))
			values.setCapacity(getAddedPoints());
		setFlags(getFlags() & ~4);
	}

	public void resetBufferSize() {
		bufferSize = (Integer) propertyManager.resetValue(PropertySlots.BUFFER_SIZE,
				Integer.valueOf(0));
	}

	protected void storePersistState() {
		createPropertyState().store(propertyManager);
	}

	public void resetMode() {
		mode = (Integer) propertyManager.resetValue(PropertySlots.MODE, Integer.valueOf(0));
	}

	protected void applyState(PropertyState a_state) {
		propertyManager.enterState(a_state.manager, a_state.level, a_state.index);

		// changed and complete both start false for this walk, whatever the caller passed;
		// hasValue is forwarded unchanged.
		a_state.complete = false;
		a_state.changed = a_state.complete;

		PropertyManager.PropertyState.PropertyBatchVisit batch = new PropertyManager.PropertyState.PropertyBatchVisit(
				propertyManager, a_state.manager, a_state.level + 1, 0,
				a_state.hasValue, a_state.changed, a_state.complete);

		// Own slots are visited at level+1, index 0, and the visit's results are copied back for
		// applyManagerArgs.
		createPropertyState().visit(batch);

		a_state.changed = batch.changed;
		a_state.complete = batch.complete;
	}

	protected void applyProperty(ChartItem item, int level, int index,
			boolean hasProperties) {
		propertyManager.enterItem(item, level, index);

		// Attaches at level+1, index 0, the same position applyState visits.
		createPropertyState().attach(propertyManager, item, level + 1, 0,
				hasProperties);
	}

	protected void writeProperties(IPersistWriter writer) {
		if (!(0 != 0))
		{
			propertyManager.beginWrite(writer);

			boolean is46 = (writer.getStyle() & 2) != 0;

			// bufferSize, mode and loopMarker are written only when shouldWrite allows. The
			// counters and flags are always written, matching the slots listed in the constructor.
			if (propertyManager.shouldWrite(writer, PropertySlots.BUFFER_SIZE))
				writer.writeInt("BufferSize", bufferSize);

			writer.writeInt("BufferHead", getBufferHead());
			writer.writeInt("AddedPoints", getAddedPoints());
			writer.writeInt("DataOffset", getDataOffset());
			writer.writeInt("LabelOffset", getLabelOffset());

			if (propertyManager.shouldWrite(writer, PropertySlots.MODE))
				writer.writeEnum("Mode", mode, Type.fromClass(RealTimeMode.Underlying.class));

			writer.writeEnum("Flags", getFlags(), Type.fromClass(RealTimeFlags.Underlying.class));

			if (propertyManager.shouldWrite(writer, PropertySlots.LOOP_MARKER))
				writer.writeObject("LoopMarker", loopMarker, Type.fromClass(Line.class));
		}
	}

	public void setValues(DataValues values) {
		this.values = values;
		// owner comes from the data set's ambient and is what notifyHost, getLoopMarker and
		// endAddData use.
		owner = values.getAmbient();
	}

	private boolean isBufferSizeSet() {
		return propertyManager.isSet(PropertySlots.BUFFER_SIZE);
	}

	private boolean isModeSet() {
		return propertyManager.isSet(PropertySlots.MODE);
	}

	public void read(IPersistReader reader) {
		readProperties(reader);
	}

	public void write(IPersistWriter writer) {
		writeProperties(writer);
	}

	public void restoreState() {
		restorePersistState();
	}

	public void saveState() {
		storePersistState();
	}

	public void applyManagerArgs(IPropertyManagerContainer.PropertyManagerArgs args) {
		// applyState works on its own PropertyState, so changed and complete are copied back into
		// args afterwards.
		PropertyState state = new PropertyState(args.manager, args.level, args.index,
				args.hasValue, args.changed, args.complete);
		applyState(state);
		args.changed = state.changed;
		args.complete = state.complete;
	}

	public void setPropertyLevel(ChartItem item, int level, int index,
			boolean hasProperties) {
		applyProperty(item, level, index, hasProperties);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original) {
		super._shallowCopyFrom((RealTimeSettings) original);
		// Fields are copied directly, so the copy shares values, owner and loopMarker with the
		// original. fastScroll, which is never persisted, is copied as well.
		this.addedPoints = ((RealTimeSettings) original).addedPoints;
		this.bufferHead = ((RealTimeSettings) original).bufferHead;
		this.dataOffset = ((RealTimeSettings) original).dataOffset;
		this.fastScroll = ((RealTimeSettings) original).fastScroll;
		this.flags = ((RealTimeSettings) original).flags;
		this.labelOffset = ((RealTimeSettings) original).labelOffset;
		this.owner = ((RealTimeSettings) original).owner;
		this.bufferSize = ((RealTimeSettings) original).bufferSize;
		this.values = ((RealTimeSettings) original).values;
		this.loopMarker = ((RealTimeSettings) original).loopMarker;
		this.mode = ((RealTimeSettings) original).mode;
		this.pointsBeforeAdd = ((RealTimeSettings) original).pointsBeforeAdd;
		this.propertyManager.copyFrom(((RealTimeSettings) original).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		initPropertyManager();
	}

	public void initPropertyManager() {
		propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
