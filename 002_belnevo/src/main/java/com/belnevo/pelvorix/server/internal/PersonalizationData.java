/*
 * Holds two short arrays, Data and PropertyFlags, and moves them to and from a stream by name
 * through IPersistReader and IPersistWriter, with a PropertyManager that is given their names and
 * key indices in the constructor. read and write hand off to readFields and writeFields, which
 * call beginRead or beginWrite on the manager before any field is touched. onLoad and onSave map
 * to the manager's restore and store. applyProperties packs the caller's args into an EntryState,
 * lets the manager visit the node, then copies the dirty and removed results back into args, while
 * addEntry and loadData hand nodes to the manager's insert.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class PersonalizationData extends com.belnevo.sfxnet.System.Object implements
		IPersistable,
		IPropertyManagerContainer {

	/**
	 * The stream declares this property's type as Byte[], and readFields converts it to a native
	 * short[] with Array.toNative.
	 */
	private short[] data = null;

	private short[] propertyFlags = null;

	/**
	 * Shared by every persistence and node call below; _initializeValueTypeFields swaps in a new
	 * instance through createStore.
	 */
	private PropertyManager store = new PropertyManager();

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

	// indices of the persisted properties
	final static class Keys extends com.belnevo.sfxnet.System.Object {

		private Keys() {
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}

		/**
		 * Each index must match the position of its name in PersistNames, since the constructor
		 * registers both arrays side by side: 0 is "Data" and 1 is "PropertyFlags".
		 */
		public final static int Data = 0;
		public final static int PropertyFlags = 1;

	}


	/**
	 * Carries one node's position and flags into applyState and brings the manager's dirty and
	 * removed answers back out.
	 */
	static class EntryState {

		private EntryState(DataItem node, int level, int index, boolean flagged, boolean dirty, boolean stored) {
			this.node = node;
			this.level = level;
			this.index = index;
			this.flagged = flagged;
			this.dirty = dirty;
			this.stored = stored;
		}

		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean flagged = false;
		public boolean dirty = false;
		public boolean stored = false;

	// public properties
		public boolean getDirty() {
			return dirty;
		}

		public boolean getStored() {
			return stored;
		}

	}


	private PropertyManager.PropertyState emptyEntry() {
		return null;
	}

	// public constructors
	public PersonalizationData() {
		// PersistNames is set in the static initializer, which runs when the class is initialised
		// and so before any constructor.
		this.store.register(
			PersistNames,
			new int[] {
				Keys.Data,
				Keys.PropertyFlags
			});
	}

	// public properties
	public short[] getData() {
		return this.data;
	}

	public void setData(short[] value) {
		this.data = value;
	}

	public short[] getPropertyFlags() {
		return this.propertyFlags;
	}

	public void setPropertyFlags(short[] value) {
		this.propertyFlags = value;
	}

	private static String[] PersistNames = null;
	static {
		PersistNames = new String[]{
			"Data",
			"PropertyFlags"
		};
	}

	private void readFields(IPersistReader reader){
		if (0 == 0){
			this.store.beginRead(reader);
			boolean reset = (reader.getStyle() & 2) != 0;
			// without style bit 1, properties missing from the stream are cleared
			boolean clearMissing = (reader.getStyle() & 1) == 0;
			boolean found = false;
			// When the manager refuses the key, found stays false, so with clearMissing set the
			// property is still nulled below.
			if (this.store.canRead(reader, Keys.Data)){
				IPersistReader.Entry e1 = new IPersistReader.Entry(
					"Data",
					null,
					Type.typeOf(com.belnevo.sfxnet.System.Byte[].class),
					null,
					found);
				Array r1 = reader.readArray(e1);
				// The reader reports through the entry whether the name was present, so found is
				// read back from e1 after readArray.
				found = e1.found;
				short[] a1 = (short[])Array.toNative(r1);
				// Only a value that was actually present overwrites the field.
				if (found){
					this.setData(a1);
				}
			}
			// Example: with style 0 and no Data entry, Data becomes null, but with style 1 the
			// earlier value is kept.
			if (clearMissing && !found){
				this.setData(null);
			}
			// Reset so the PropertyFlags result does not inherit the outcome for Data.
			found = false;
			if (this.store.canRead(reader, Keys.PropertyFlags)){
				IPersistReader.Entry e1 = new IPersistReader.Entry(
					"PropertyFlags",
					null,
					Type.typeOf(com.belnevo.sfxnet.System.Byte[].class),
					null,
					found);
				Array r1 = reader.readArray(e1);
				found = e1.found;
				short[] a1 = (short[])Array.toNative(r1);
				if (found){
					this.setPropertyFlags(a1);
				}
			}
			if (clearMissing && !found){
				this.setPropertyFlags(null);
			}
		}
	}

	private void initializeStore(){
		this.store.restore();
	}

	private void disposeStore(){
		this.store.store();
	}

	private void applyState(PersonalizationData.EntryState value){
		this.store.visit(
			value.node,
			value.level,
			value.index);
		// Read only after visit returns, so the flags reflect that visit.
		value.dirty = this.store.isDirty();
		value.stored = this.store.isRemoved();
	}

	private void insertEntry(ChartItem node, int level, int index, boolean persist){
		this.store.insert(
			node,
			level,
			index);
	}

	private void writeFields(IPersistWriter writer){
		if (0 == 0){
			// Both properties are written on every call, whatever the writer's style.
			this.store.beginWrite(writer);
			boolean reset = (writer.getStyle() & 2) != 0;
			writer.writeArray(
				"Data",
				(Array) Array.fromNative(this.getData()),
				Type.typeOf(com.belnevo.sfxnet.System.Byte[].class),
				(Type) null);
			writer.writeArray(
				"PropertyFlags",
				(Array) Array.fromNative(this.getPropertyFlags()),
				Type.typeOf(com.belnevo.sfxnet.System.Byte[].class),
				(Type) null);
		}
	}

	// IPersistable implementation
	public void read(IPersistReader reader){
		this.readFields(reader);
	}

	public void write(IPersistWriter writer){
		this.writeFields(writer);
	}

	// IPropertyManagerContainer implementation
	public void onLoad(){
		this.initializeStore();
	}

	public void onSave(){
		this.disposeStore();
	}

	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args){
		// args.recursive becomes the flagged field, and modified and complete seed dirty and
		// stored, which applyState then overwrites.
		PersonalizationData.EntryState value = new PersonalizationData.EntryState(
			args.node,
			args.level,
			args.index,
			args.recursive,
			args.modified,
			args.complete);
		this.applyState(value);
		args.modified = value.dirty;
		args.complete = value.stored;
	}

	/**
	 * Same as addEntry, with recursive passed as the persist argument.
	 */
	public void loadData(ChartItem item, int level, int index, boolean recursive) { addEntry(item, level, index, recursive); }

	public void addEntry(ChartItem node, int level, int index, boolean persist){
		this.insertEntry(
			node,
			level,
			index,
			persist);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source){
		super._shallowCopyFrom((PersonalizationData)source);
		// Plain reference assignment, so both objects share one array and element changes show in
		// each.
		this.data = ((PersonalizationData)source).data;
		this.propertyFlags = ((PersonalizationData)source).propertyFlags;
		this.store.copyFrom( ((PersonalizationData)source).store);
		return this;
	}

	/**
	 * Replaces the manager with a new, empty PropertyManager.
	 */
	@Override
	public void _initializeValueTypeFields(){
			super._initializeValueTypeFields();
			this.createStore();
	}

	public void createStore(){
			this.store = new PropertyManager();
	}

}
