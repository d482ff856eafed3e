package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFormatter;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PersistHelper;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.GenericArguments;
import com.belnevo.sfxnet.internal.ObjectWrapper;
import com.belnevo.sfxnet.internal.TypeConverter;

/** 
 Represents an Operand based parameter. It will work as both IOperand and IOperand&lt;T&gt;.
*/
public class DataAnalysisViewParameterOperand<T> extends DataAnalysisViewParameter implements ILeafOperand,
	IOperand, IOperand_1<T>, IPropertyManagerContainer
{
	// runtime properties:
	private IOperand parent = null;
	private T typedValue = null;
	/**
	 * This manager is separate from the base class's private one. Each level tracks only its own
	 * fields, which is why load, save, read, write and visits all run both levels.
	 */
	private PropertyManager propertyManager = new PropertyManager();
	private static String[] persistedFieldNames = null;
	static
	{
		persistedFieldNames = new String[] {
			/*00*/"TypedValue"
			};
	}
	// ctors, initialization:
	public DataAnalysisViewParameterOperand()
	{
		propertyManager.registerFields(persistedFieldNames, new int[] { 
			0//TypedValue
			});
		// Starts from GenericArguments.defaultValue for this instance, before any value is read or
		// set.
		this.setTypedValue((T)GenericArguments.defaultValue(this));
	}
	// interface:
	/** 
	 Always returns null.
	*/
	public DataField getField()
	{
		// Returns null even when a DataField is assigned. That field is reached through
		// getDataField or getDataFields.
		return null;
	}
	/** 
	 A leaf holds no sub-Operands; always returns null.
	*/
	public IOperand[] getOperands()
	{
		return null;
	}
	/** 
	 Returns the ID of the Operand type.
	*/
	public String getID()
	{
		return "Leaf";
	}
	/** 
	 Returns the parent of this node.
	*/
	public IOperand getParent()
	{
		return this.parent;
	}
	/** 
	 Sets the parent of this node.
	*/
	public void setParent(IOperand value)
	{
		this.parent = value;
	}
	private T getTypedValue()
	{
		return this.typedValue;
	}
	private void setTypedValue(T value)
	{
		this.typedValue = value;
	}
	/** 
	 Returns the value object. The type depends on the concrete parameter type. 
	*/
	@Override
	public com.belnevo.sfxnet.System.Object getValue()
	{
		return this.getValueObject();
	}
	/** 
	 Sets the value object. The type depends on the concrete parameter type. 
	*/
	@Override
	public void setValue(com.belnevo.sfxnet.System.Object value)
	{
		this.setValueObject(value);
	}
	/** 
	 Returns the typed value wrapped as an Object.
	*/
	public com.belnevo.sfxnet.System.Object getValueObject()
	{
		return ObjectWrapper.wrap(this.getTypedValue());
	}
	/** 
	 Converts the value to the parameter type and stores it.
	*/
	public void setValueObject(com.belnevo.sfxnet.System.Object value)
	{
		// The incoming value is converted to this instance's type argument before unwrapping, so
		// the stored value is always the converted one.
		this.setTypedValue((T)ObjectWrapper.unwrap(TypeConverter.changeType(value,
			GenericArguments.typeOf(this))));
	}
	// property state:
	private PropertyManager.PropertyState newTraversal()
	{
		PropertyManager.PropertyState propertyState = null;
		return propertyState;
	}
	public void read(IPersistReader reader) { readState(reader); }

	public void write(IPersistWriter writer) { writeState(writer); }

	@Override
	protected void readState(IPersistReader xmlReader)
	{
		// Base state (DataField) is read before TypedValue from the same reader. writeState keeps
		// the same order.
		super.readState(xmlReader);
		do
		{
			if (0 != 0)
				break;
			propertyManager.beginRead(xmlReader);
			boolean flag = (xmlReader.getStyle() & 2) != 0;
			boolean flag2 = (xmlReader.getStyle() & 1) == 0;
			boolean found = false;

			if (propertyManager.isPresent(xmlReader, 0))
			{
				Object currentValue = this.getTypedValue();
				PersistHelper.PersistArgs persistArgs = new PersistHelper.PersistArgs(
					xmlReader, "TypedValue", GenericArguments.typeOf(this),
					ObjectWrapper.wrap(currentValue), found);
				com.belnevo.sfxnet.System.Object value = PersistHelper.read(persistArgs);
				found = persistArgs.found;
				// The value is unwrapped before the found check but stored only when found.
				T obj = (T)ObjectWrapper.unwrap(value);

				if (found)
				{
					this.setTypedValue(obj);
				}
			}

			// With style bit 1 clear, a missing TypedValue becomes null rather than the default
			// set in the constructor.
			if (flag2 && !found)
			{
				this.setTypedValue(null);
			}
		}
		while (false);
	}
	@Override
	protected void doLoad()
	{
		// Base fields load first, then this level's manager. doSave uses the same order.
		super.doLoad();
		propertyManager.load();
	}
	@Override
	protected void doSave()
	{
		super.doSave();
		propertyManager.save();
	}
	@Override
	protected void visitState(VisitState visitor)
	{
		propertyManager.enterNode(visitor.node, visitor.level, visitor.index);
		// Base state is visited one level below this node, at index 0.
		DataAnalysisViewParameter.VisitState innerVisitor = 
			new DataAnalysisViewParameter.VisitState(visitor.node, visitor.level + 1, 
			0, visitor.changed, visitor.dirty, visitor.modified);
		// The base visit clears the incoming dirty and modified flags. The final result is
		// therefore the base batch result ORed with this level's manager, not with the caller's
		// values.
		super.visitState(innerVisitor);
		visitor.dirty = innerVisitor.dirty;
		visitor.modified = innerVisitor.modified;
		visitor.dirty = propertyManager.isDirty() || visitor.dirty;
		visitor.modified = propertyManager.isModified() || visitor.modified;
	}
	public void loadData(ChartItem item, int level, int index, boolean recursive) { visitNodeState(item, level, index, recursive); }

	@Override
	protected void visitNodeState(ChartItem node, int level, int index, boolean changed)
	{
		// This level enters the item at level. The base enters at level + 1, index 0.
		propertyManager.enterItem(node, level, index);
		super.visitNodeState(node, level + 1, 0, changed);
	}
	// serialization:
	@Override
	protected void writeState(IPersistWriter xmlWriter)
	{
		super.writeState(xmlWriter);
		do
		{
			if (0 != 0)
				break;
			propertyManager.beginWrite(xmlWriter);
			boolean flag = (xmlWriter.getStyle() & 2) != 0;
			// TypedValue is written on every call, whereas the base writes DataField only when
			// shouldWrite allows it.
			PersistHelper.write(xmlWriter, "TypedValue", ObjectWrapper.wrap(this.getTypedValue()),
				GenericArguments.typeOf(this));
		}
		while (false);
	}
	/** 
	 Does nothing for a leaf.
	 @param parentOperand The parent Operand.
	*/
	public void attachOperand(IOperand parentOperand)
	{
	}
	/** 
	 Checks if the given field is the DataField assigned to this parameter.
	 @param fieldID The field to be checked.
	 @return True if it is the assigned field, False otherwise.
	*/
	public boolean isFieldUsed(DataField fieldID)
	{
		// Throws NullPointerException when fieldID is null, since Equals is called on it.
		return fieldID.Equals(super.getDataField());
	}
	/** 
	 Passes this IOperand to the formatter and returns its result.
	 @param formatter The formatter to be used.
	 @return The result generated by the formatter.
	*/
	public <FType> FType format(IFormatter<FType> formatter)
	{
		return (FType)formatter.format(this);
	}
	/** 
	 Returns a list holding the assigned DataField, if there is one.
	*/
	public IList<DataField> getDataFields()
	{
		List<DataField> fields = new List<DataField>();

		// Returns an empty list when no DataField is set. A new list is built on each call.
		if (super.getDataField() != null)
			fields.add(super.getDataField());

		return fields;
	}
	/** 
	 Returns the value as an IComparable, or null if it is not one.
	 @param originalConverter Not used.
	 @return An IComparable object.
	*/
	public IComparable asComparable(com.belnevo.sfxnet.System.Object originalConverter)
	{
		com.belnevo.sfxnet.System.Object obj = this.getValueObject();
		// A value that is not an IComparable, including null, gives null.
		return obj instanceof IComparable ? (IComparable)obj : null;
	}
	/** 
	 Does nothing for a leaf.
	 @param parentOperand The parent Operand.
	*/
	public void detachOperand(IOperand parentOperand)
	{
	}
	/** 
	 Does nothing for a leaf.
	 @param oldOperand The sub-Operand to be replaced.
	 @param newOperand The new sub-Operand.
	*/
	public void replaceOperand(IOperand oldOperand, IOperand newOperand)
	{
	}
	/** 
	 Replaces the assigned DataField with the field of the same ID from the given collection.
	 @param dataFields The DataFields to be aligned with.
	*/
	public void bindFields(DataFieldCollection dataFields)
	{
		// The field is replaced by whatever findField returns for its ID. Nothing happens when no
		// DataField is set.
		if (super.getDataField() != null)
			super.setDataField(dataFields.findById(super.getDataField().getID()));
	}
	/** 
	 Returns the typed value.
	 @param record Not used.
	 @return The strongly typed value.
	*/
	public T evaluate(com.belnevo.sfxnet.System.Object record)
	{
		// The record is ignored, so every record evaluates to the same value.
		return this.getTypedValue();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom((DataAnalysisViewParameterOperand<T>)object);
		// The parent and typedValue references are shared with the source. Only the manager state
		// is copied.
		this.parent = ((DataAnalysisViewParameterOperand<T>)object).parent;
		this.typedValue = ((DataAnalysisViewParameterOperand<T>)object).typedValue;
		this.propertyManager.copyFrom(
			((DataAnalysisViewParameterOperand<T>)object).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// super._initializeValueTypeFields also dispatches to this class's resetPropertyManager.
		this.resetPropertyManager();
	}

	/** Recreates the property manager. */
	@Override
	public void resetPropertyManager()
	{
		this.propertyManager = new PropertyManager();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	static final class OperandDefaults<T> extends com.belnevo.sfxnet.System.Object
	{
		public static final int NONE = 0;

		private OperandDefaults()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class BooleanParameter<T> extends DataAnalysisViewParameterOperand<Boolean>
	{
		public BooleanParameter()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class DateTimeParameter<T> extends DataAnalysisViewParameterOperand<DateTime>
	{
		public DateTimeParameter()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class NumericParameter<T> extends DataAnalysisViewParameterOperand<Double>
	{
		public NumericParameter()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class StringParameter<T> extends DataAnalysisViewParameterOperand<String>
	{
		public StringParameter()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public static final class TimeSpanParameter<T> extends DataAnalysisViewParameterOperand<TimeSpan>
	{
		public TimeSpanParameter()
		{
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
