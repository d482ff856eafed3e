/*
 * Holds the DataField shared by every parameter kind and persists it through a PropertyManager,
 * where it is registered as entry 0 under the name "DataField". The public IPersistable and
 * IPropertyManagerContainer methods, and their aliases, forward to protected hooks (readState,
 * writeState, doLoad, doSave, visitState, visitNodeState), so a subclass extends behaviour by
 * overriding a hook and calling super. Each load, save and visit builds a fresh PropertyState over
 * the current DataField through newTraversal. Subclasses define how the parameter value is read
 * and set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

/** 
 Serves as a base class for parameter objects.
*/
public abstract class DataAnalysisViewParameter extends com.belnevo.sfxnet.System.Object implements IPersistable, 
	IPropertyManagerContainer
{
	// runtime properties:
	private DataField dataField = null;
	/**
	 * Each instance owns its manager. The index 0 passed to isPresent, resolve, getDefault and
	 * shouldWrite is the position of "DataField" in persistedFieldNames. _shallowCopyFrom calls
	 * copyFrom on this manager, while resetPropertyManager replaces it.
	 */
	private PropertyManager propertyManager = new PropertyManager();
	private static String[] persistedFieldNames = null;
	static
	{
		// Shared by all instances and filled once when the class loads. The ordinal comment marks
		// the index used for this field throughout the class.
		persistedFieldNames = new String[] {
			/*00*/"DataField"
			};
	}
	// ctors, initialization:
	/** Creates a new instance of the object. */
	protected DataAnalysisViewParameter()
	{
		propertyManager.registerFields(persistedFieldNames, new int[] { 
			});
	}
	// interface:
	/** 
	 Returns the DataField assigned to this parameter.
	*/
	public DataField getDataField()
	{
		return this.dataField;
	}
	/** 
	 Sets the DataField assigned to this parameter.
	*/
	public void setDataField(DataField value)
	{
		this.dataField = value;
	}
	/** 
	 Returns the value object. The type depends on the concrete parameter type. 
	*/
	public abstract com.belnevo.sfxnet.System.Object getValue();
	/** 
	 Sets the value object. The type depends on the concrete parameter type. 
	*/
	public abstract void setValue(com.belnevo.sfxnet.System.Object value);
	// property state:
	private PropertyManager.PropertyState newTraversal()
	{
		// Built anew on every call, so load, save and visit see the DataField held at that moment.
		// Slot 0 matches the registered index of "DataField".
		PropertyManager.PropertyState propertyState = new PropertyManager.PropertyState(1);
		propertyState.addField(this.getDataField(), 0);
		return propertyState;
	}
	protected void readState(IPersistReader xmlReader)
	{
		do
		{
			if (0 != 0)
				break;
			propertyManager.beginRead(xmlReader);
			boolean flag = (xmlReader.getStyle() & 2) != 0;
			// Bit 1 of the style decides what happens when DataField is absent or not loaded. With
			// style 0 the field falls back to getDefault(0, null). With style 1 the current field
			// is kept unchanged.
			boolean flag2 = (xmlReader.getStyle() & 1) == 0;
			boolean found = false;

			if (propertyManager.isPresent(xmlReader, 0))
			{
				IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty(
					"DataField", this.getDataField(), null, found);
				DataField value = (DataField)xmlReader.read(property);
				// ObjectProperty starts with loaded equal to found (false), and the reader reports
				// through it whether a value was read. Only then is the read value resolved and
				// assigned.
				found = property.loaded;

				if (found)
				{
					this.setDataField((DataField)propertyManager.resolve(value, 0));
				}
			}

			if (flag2 && !found)
			{
				this.setDataField((DataField)propertyManager.getDefault(0, (DataField)null));
			}
		}
		while (false);
	}
	protected void doLoad()
	{
		PropertyManager.PropertyState propertyState = this.newTraversal();
		propertyState.loadFrom(propertyManager);
	}
	protected void doSave()
	{
		PropertyManager.PropertyState propertyState = this.newTraversal();
		propertyState.saveTo(propertyManager);
	}
	protected void visitState(VisitState visitor)
	{
		propertyManager.enterNode(visitor.node, visitor.level, visitor.index);
		// Both flags are cleared before the batch visit, so the batch starts from false whatever
		// the caller passed in. The batch then works one level below this node, starting at index
		// 0.
		visitor.modified = false;
		visitor.dirty = visitor.modified;
		PropertyManager.PropertyState.PropertyBatchVisit propertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(
			propertyManager, visitor.node, visitor.level + 1, 0, visitor.changed, 
			visitor.dirty, visitor.modified);
		PropertyManager.PropertyState propertyState = this.newTraversal();
		propertyState.visitBatch(propertyBatchVisit);
		// The batch's modified result lands in dirty and its complete result lands in modified.
		// visit copies these back to args.modified and args.complete in the same pairing.
		visitor.dirty = propertyBatchVisit.modified;
		visitor.modified = propertyBatchVisit.complete;
	}
	protected void visitNodeState(ChartItem node, int level, int index, boolean changed)
	{
		propertyManager.enterItem(node, level, index);
		PropertyManager.PropertyState propertyState = this.newTraversal();
		propertyState.visitNode(propertyManager, node, level + 1, 0, changed);
	}
	// serialization:
	protected void writeState(IPersistWriter xmlWriter)
	{
		do
		{
			if (0 != 0)
				break;
			propertyManager.beginWrite(xmlWriter);
			boolean flag = (xmlWriter.getStyle() & 2) != 0;

			if (propertyManager.shouldWrite(xmlWriter, 0))
			{
				xmlWriter.write("DataField", this.getDataField(), null);
			}
		}
		while (false);
	}
	// IPersistable members:
	public void readFrom(IPersistReader xmlReader)
	{
		this.readState(xmlReader);
	}
	public void writeTo(IPersistWriter xmlWriter)
	{
		this.writeState(xmlWriter);
	}
	// IPropertyManagerContainer members:
	public void load()
	{
		this.doLoad();
	}
	public void save()
	{
		this.doSave();
	}
	public void visit(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		// args.recursive becomes changed, args.modified becomes dirty and args.complete becomes
		// modified. The results come back through the same mapping.
		VisitState visitor = new VisitState(args.node, args.level, args.index, 
			args.recursive, args.modified, args.complete);
		this.visitState(visitor);
		args.modified = visitor.dirty;
		args.complete = visitor.modified;
	}
	public void visitNode(ChartItem node, int level, int index,
		boolean changed)
	{
		this.visitNodeState(node, level, index, changed);
	}
	// The same members under the names IPersistable and IPropertyManagerContainer give them.
	public void read(IPersistReader reader) { readFrom(reader); }
	public void write(IPersistWriter writer) { writeTo(writer); }
	public void onLoad() { load(); }
	public void onSave() { save(); }
	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { visit(args); }
	public void loadData(ChartItem node, int level, int index, boolean recursive) { visitNode(node, level, index, recursive); }

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		// The DataField reference is shared with the source rather than duplicated. This object
		// keeps its own PropertyManager object and calls copyFrom on it with the source's manager.
		super._shallowCopyFrom((DataAnalysisViewParameter)object);
		this.dataField = ((DataAnalysisViewParameter)object).dataField;
		this.propertyManager.copyFrom(
			((DataAnalysisViewParameter)object).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.resetPropertyManager();
	}

	/** Recreates the property manager. */
	public void resetPropertyManager()
	{
		this.propertyManager = new PropertyManager();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	static final class ParameterDefaults extends com.belnevo.sfxnet.System.Object
	{
		public static final int NONE = 0;

		private ParameterDefaults()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Mutable carrier for one visit. node, level and index locate the visit, changed is the
	 * incoming flag, and dirty and modified return the results to visit.
	 */
	public static class VisitState
	{
		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean changed = false;
		public boolean dirty = false;
		public boolean modified = false;

		public VisitState(DataItem node, int level, int index, boolean changed,
			boolean dirty, boolean modified)
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.changed = changed;
			this.dirty = dirty;
			this.modified = modified;
		}

		public boolean isDirty()
		{
			return this.dirty;
		}

		public boolean isModified()
		{
			return this.modified;
		}
	}
}
