/*
 * Holds the analysis views shown on a chart and tracks which one is current, by a stored index
 * plus a lazily resolved cached view. Selection goes through setCurrent, which adds unknown views,
 * unloads the old current view and applies the new one to the chart held as the ambient. Removing
 * items keeps the index pointing at the same view or at a nearby one. Two persistence paths exist:
 * saveTo/loadFrom stream the item list with a count, while readProperties/writeProperties and the
 * state methods handle CurrentIndex and LoadedCollection through a shared PropertyManager.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DataAnalysisViewCollection extends TraceableCollection<DataAnalysisView> implements IRequiresAmbient, IPersistable, IPropertyManagerContainer {
	
	/**
	 * Position of the current view; it can be out of range or -1 after removals, and getCurrent
	 * corrects it lazily.
	 */
	private int currentIndex = 0;
	private IAmbient ambient = null;
	/**
	 * Cached current view; cleared when the list is reloaded or the current item is removed, then
	 * rebuilt from currentIndex on the next getCurrent.
	 */
	private DataAnalysisView current = null;
	private DataAnalysisViewCollection loadedCollection = null;
	private PropertyManager persistence = new PropertyManager();
	
	private static String[] persistNames = 
	  new String[] {
	    "CurrentIndex", 
	    "LoadedCollection" };
	
	public DataAnalysisViewCollection() {
		persistence.register(persistNames, new int[1]);
	}

	public DataAnalysisViewCollection(IAmbient ambient) {
		persistence.register(persistNames, new int[1]);
		this.ambient = ambient;
	}

	/**
	 * Resolves the cached view from currentIndex, falling back to item 0 and resetting the index
	 * when it is out of range; for example with 3 items and index 5 it returns item 0 and sets the
	 * index to 0. On an empty collection it returns null and leaves the index untouched.
	 */
	public DataAnalysisView getCurrent() {
		if (this.current == null) {
			if (this.getCurrentIndex() >= 0 && this.getCurrentIndex() < super.getCount()) {
				this.current = (DataAnalysisView)super.getItem(this.getCurrentIndex());
			}
			else if (super.getCount() > 0) {
				this.current = (DataAnalysisView)super.getItem(0);
				this.setCurrentIndex(0);
			}
		}
		return this.current;
	}

	/**
	 * A null value is ignored. A view not yet in the list gets index count before it is appended,
	 * so with 2 items it becomes index 2, exactly where add puts it.
	 */
	public void setCurrent(DataAnalysisView value) {
		if (value != null) {
			this.setCurrentIndex(super.indexOf(value));
			if (this.getCurrentIndex() < 0) {
				this.setCurrentIndex(super.getCount());
				super.add(value);
			}
			// The previous view is unloaded even when the same view is selected again, after which
			// it is reapplied to the chart.
			if (this.current != null) {
				this.current.setLoaded(false);
				this.current.resetIsLoaded();
			}
			this.current = value;
			// The ambient is cast to Chart here, so selection expects the ambient to be the owning
			// chart.
			this.current.applyToChart((Chart)this.ambient);
		}
	}

	private int getCurrentIndex() {
		return this.currentIndex;
	}

	private void setCurrentIndex(int value) {
		this.currentIndex = value;
	}

	public DataAnalysisViewCollection getLoadedCollection() {
		return this.loadedCollection;
	}

	public void setLoadedCollection(DataAnalysisViewCollection value) {
		// Routed through the property manager so the value is tracked for change snapshots and
		// defaults.
		this.loadedCollection = (DataAnalysisViewCollection)persistence.store(value, CollectionPropertyKeys.loadedCollection);
	}

	/**
	 * Stores the ambient and pushes it to every view already in the list; views added later
	 * receive it in insertView.
	 */
	public void setAmbient(IAmbient ambient) {
		this.ambient = ambient;
		com.belnevo.sfxnet.internal.Enumerator enumerator = this.getEnumerator();
		while (enumerator.moveNext().mValue) {
			AmbientUtils.applyAmbient((DataAnalysisView)enumerator.getCurrent(), ambient);
		}
	}

	/**
	 * Linear scan comparing each view's ID with the library's string equality; returns false on an
	 * empty collection.
	 */
	public boolean containsId(String id) {
		com.belnevo.sfxnet.internal.Enumerator enumerator = this.getEnumerator();
		while (enumerator.moveNext().mValue) {
			if (com.belnevo.sfxnet.System.String.areEqual(((DataAnalysisView)enumerator.getCurrent()).getID(), id).mValue) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes Count first so loadFrom knows how many objects follow, then each view; the writer is
	 * closed even if writing fails.
	 */
	public void saveTo(int format, DataStream stream) {
		IPersistWriter writer = DataAnalysisView.createWriter(format, stream);
		try {
			writer.begin(this, "DataAnalysisViewCollection");
			writer.writeInt("Count", super.getCount());
			com.belnevo.sfxnet.internal.Enumerator enumerator = this.getEnumerator();
			while (enumerator.moveNext().mValue) {
				PropertyManager.writeItem((DataAnalysisView)enumerator.getCurrent(), writer, false);
			}
		}
		finally {
			writer.close();
		}
	}

	private PropertyManager.PropertyState createState() {
		PropertyManager.PropertyState state = new PropertyManager.PropertyState(1);
		state.add(this.loadedCollection, CollectionPropertyKeys.loadedCollection);
		return state;
	}

	public void loadFrom(int format, DataStream stream) {
		// Items and the cached view are dropped before reading, but currentIndex is kept, so
		// getCurrent later resolves it against the reloaded list.
		super.Clear();
		this.current = null;
		IPersistReader reader = DataAnalysisView.createReader(format, stream);
		try {
			int itemCount = 0;
			// Registers the assembly that contains DataField with the reader before any object is
			// read.
			reader.registerType(Type.forClass(DataField.class).getAssembly().getFullName());
			reader.begin(this, "DataAnalysisViewCollection");
			IPersistReader.IntProperty intProperty = new IPersistReader.IntProperty("Count", itemCount);
			reader.readInt(intProperty);
			itemCount = intProperty.value;
			// Reads exactly Count objects named Container; a count of 0 leaves the collection
			// empty.
			for (int index = 0; index < itemCount; ++index) {
				IPersistReader.ObjectProperty objProperty = new IPersistReader.ObjectProperty("Container", null, Type.forClass(DataAnalysisView.class), false);
				com.belnevo.sfxnet.System.Object dav = reader.readObject(objProperty);
				boolean found = objProperty.loaded;
				super.add((DataAnalysisView)dav);
			}
		}
		finally {
			reader.close();
		}
	}

	/**
	 * Applies the ambient, when one is set, before the view enters the list; insertItem routes
	 * every insertion through here.
	 */
	protected void insertView(int index, DataAnalysisView view) {
		if (this.ambient != null) {
			AmbientUtils.applyAmbient(view, this.ambient);
		}
		super.insertItem(index, view);
	}

	public void read(IPersistReader reader) { readProperties(reader); }

	public void write(IPersistWriter writer) { writeProperties(writer); }

	/**
	 * Reads the base collection data first, then each property. resetChanged is cleared between
	 * properties so one property's result cannot trigger or suppress the reset of the next.
	 */
	protected void readProperties(IPersistReader reader) {
		super.read(reader);
		persistence.beginRead(reader);
		boolean reread = (reader.getStyle() & 2) != 0;
		// when bit 1 is clear, properties missing from the stream are reset to their defaults
		boolean resetMode = (reader.getStyle() & 1) == 0;
		boolean resetChanged = false;
		if (persistence.isRead(reader, CollectionPropertyKeys.currentIndex)) {
			IPersistReader.IntProperty property = new IPersistReader.IntProperty("CurrentIndex", 0);
			resetChanged = reader.readInt(property);
			int value = property.value;
			if (resetChanged) {
				this.setCurrentIndex(value);
			}
		}
		if (resetMode && !resetChanged) {
			// In reset mode a missing CurrentIndex falls back to 0.
			this.setCurrentIndex(0);
		}
		resetChanged = false;
		if (persistence.isRead(reader, CollectionPropertyKeys.loadedCollection)) {
			boolean value_TEMP_3 = resetChanged;
			IPersistReader.CollectionProperty property = new IPersistReader.CollectionProperty("LoadedCollection", this.loadedCollection, Type.forClass(DataAnalysisViewCollection.class), Type.forClass(DataAnalysisView.class), value_TEMP_3);
			com.belnevo.sfxnet.System.Object o = reader.readCollection(property);
			resetChanged = property.found;
			DataAnalysisViewCollection value = (DataAnalysisViewCollection)o;
			if (resetChanged) {
				this.loadedCollection = (DataAnalysisViewCollection)persistence.store(value, CollectionPropertyKeys.loadedCollection);
			}
		}
		if (resetMode && !resetChanged) {
			// Falls back to the manager's stored default, or null when it has none.
			this.loadedCollection = (DataAnalysisViewCollection)persistence.defaultValue(CollectionPropertyKeys.loadedCollection, null);
		}
	}

	@Override
	protected void acceptChanges() {
		// The snapshot holds only LoadedCollection; currentIndex is not part of accepted or reset
		// state.
		super.acceptChanges();
		PropertyManager.PropertyState state = this.createState();
		state.writeTo(persistence);
	}

	@Override
	public void removeAt(int index) {
		if (this.getCurrentIndex() == index) {
			this.current = null;
			super.removeAt(index);
			// While the chart is locked no new view is selected and the index keeps the removed
			// position.
			if (this.ambient == null || !((Chart)this.ambient).isLocked()) {
				// Clamps to the last item; for example removing index 2 of 3 leaves 2 items and
				// selects index min(2, 1) = 1. Removing the only item gives -1, and no view is
				// selected.
				this.setCurrentIndex(MathHelper.min(index, super.getCount() - 1));
				if (this.getCurrentIndex() >= 0) {
					this.setCurrent((DataAnalysisView)super.getItem(this.getCurrentIndex()));
				}
			}
		}
		else {
			super.removeAt(index);
			// Removing a view before the current one shifts it down by one; removals after it
			// leave the index as is.
			if (index < this.getCurrentIndex()) {
				this.setCurrentIndex(this.getCurrentIndex() - 1);
			}
		}
	}

	@Override
	protected void resetChanges() {
		super.resetChanges();
		PropertyManager.PropertyState state = this.createState();
		state.readFrom(persistence);
	}

	@Override
	protected void trace(TraceableCollection.TraceArgs<DataAnalysisView> visit) {
		persistence.enter(visit.target, visit.level, visit.index);
		TraceableCollection.TraceArgs<DataAnalysisView> visitSuper = new TraceableCollection.TraceArgs<DataAnalysisView>(visit.target, visit.level + 1, 0, visit.context, visit.hasChanges, visit.hasValues);
		super.trace(visitSuper);
		visit.hasChanges = visitSuper.hasChanges;
		visit.hasValues = visitSuper.hasValues;
		PropertyManager.PropertyState.PropertyBatchVisit visitState = new PropertyManager.PropertyState.PropertyBatchVisit(persistence, visit.target, visit.level + 1, CollectionPropertyKeys.loadedCollection, visit.context, visit.hasChanges, visit.hasValues);
		PropertyManager.PropertyState state = this.createState();
		state.visit(visitState);
		visit.hasChanges = visitState.modified;
		visit.hasValues = visitState.complete;
	}

	public void loadData(ChartItem item, int level, int index, boolean recursive) { visitChild(item, level, index, recursive); }

	/**
	 * Same order as trace: the base collection data at level + 1, then the LoadedCollection
	 * property.
	 */
	protected void visitChild(ChartItem child, int level, int index, boolean reuse) {
		persistence.enter(child, level, index);
		super.loadData(child, level + 1, 0, reuse);
		PropertyManager.PropertyState state = this.createState();
		state.visitChild(persistence, child, level + 1, CollectionPropertyKeys.loadedCollection, reuse);
	}

	protected void writeProperties(IPersistWriter writer) {
		super.write(writer);
		persistence.beginWrite(writer);
		boolean saveMode = (writer.getStyle() & 2) != 0;
		// CurrentIndex is written unconditionally, while LoadedCollection is written only when the
		// manager asks for it.
		writer.writeInt("CurrentIndex", this.getCurrentIndex());
		if (persistence.isWritten(writer, CollectionPropertyKeys.loadedCollection)) {
			writer.writeCollection("LoadedCollection", this.loadedCollection, Type.forClass(DataAnalysisViewCollection.class), Type.forClass(DataAnalysisView.class));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	  {
	    // Copies every field by reference, including the cached view and the ambient, and copies
	    // the property manager's state.
	    super._shallowCopyFrom((DataAnalysisViewCollection)source);
	   this.currentIndex = ((DataAnalysisViewCollection)source).currentIndex;
	   this.ambient = ((DataAnalysisViewCollection)source).ambient;
	   this.current = ((DataAnalysisViewCollection)source).current;
	   this.loadedCollection = ((DataAnalysisViewCollection)source).loadedCollection;
	   this.persistence.copyFrom(((DataAnalysisViewCollection)source).persistence);
	    return this;
	  }

	/**
	 * Property keys in the same order as persistNames: 0 is CurrentIndex, 1 is LoadedCollection.
	 */
	static final class CollectionPropertyKeys extends com.belnevo.sfxnet.System.Object {

	  public static final int currentIndex = 0;
	  public static final int loadedCollection = 1;

	  private CollectionPropertyKeys() { }

	  public static Assembly GetAssembly() {
	    return new PelvoRix_WebForms_8();
	  }
	}

	/**
	 * Replaces the property manager with a new one, dropping any stored values.
	 */
	public void initPersistence() {
	  persistence = new PropertyManager();
	}

	@Override
	public void _initializeValueTypeFields() {
	  super._initializeValueTypeFields();
	  initPersistence();
	}

	public static Assembly GetAssembly() {
	  return new PelvoRix_WebForms_8();
	}

	@Override
	protected void insertItem(int index, DataAnalysisView item) {
		insertView(index, (DataAnalysisView) item);
	}
}
