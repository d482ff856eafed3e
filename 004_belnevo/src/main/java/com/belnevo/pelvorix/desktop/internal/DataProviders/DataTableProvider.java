/*
 * Exposes an InternalDataTable as a row-by-row data provider and relays the table's change events.
 * It hooks its own row-deleted, column-changed and row-changed handlers onto the table and turns
 * each into a DataChanged event for the handlers added through addDataChanged. Reading works as a
 * cursor: isEmpty advances a lazily made row enumerator and bumps the position kept in version,
 * getSource returns the current row, and reset puts the position back to -1. setSource must run
 * before any method that reads source, since most of them dereference it.
 */
package com.belnevo.pelvorix.desktop.internal.DataProviders;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.BoundMethod;
import com.belnevo.pelvorix.desktop.internal.ColumnPropertyDescriptor;
import com.belnevo.pelvorix.desktop.internal.DataChangedEventArgs;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataColumnChangeHandler;
import com.belnevo.sfxnet.internal.DataRowChangeHandler;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DataTableProvider extends com.belnevo.sfxnet.System.Object implements DataProvider, Serializable
{
	/**
	 * The three handler objects are made once and reused, so that attachSource can later remove
	 * the same instances it added.
	 */
	public DataTableProvider() 
	{
		super();
		source = (InternalDataTable) null;
		version = new Int32(0);
		m_enum = (Enumerator) null;
		rowDeletedHandler = (DataRowChangeHandler) null;
		columnChangedHandler = (DataColumnChangeHandler) null;
		rowChangedHandler = (DataRowChangeHandler) null;
		// Handlers are bound to the methods below by name
		rowDeletedHandler = new DataRowChangeHandler(this, new com.belnevo.sfxnet.System.String("OnRowDeleted"));
		columnChangedHandler = new DataColumnChangeHandler(this, new com.belnevo.sfxnet.System.String("OnColumnChanged"));
		rowChangedHandler = new DataRowChangeHandler(this, new com.belnevo.sfxnet.System.String("OnRowChanged"));
		// -1 marks the position before the first row; the first successful isEmpty call moves it
		// to 0.
		version.set(Int32.negate(new Int32(1)));
	}
	
	public DataTableProvider(InternalDataTable m_source) 
	{
		this();
		this.setSource(m_source);
	}
	
	public InternalDataTable getSource2() 
	{
		return source;
	}
	
	/**
	 * attachSource must run while source still holds the old table, because it unhooks handlers
	 * from that field; swapping the two lines would detach from the new table. reset then drops
	 * any enumerator over the old rows.
	 */
	public void setSource(InternalDataTable m_source)
	{
		attachSource(m_source);
		source = m_source;
		reset();
	}
	
	public com.belnevo.sfxnet.System.Object getSource()
	{
		// Null when the table has no rows, since getEnumerator only creates an enumerator once
		// rows exist.
		if (opInequality(getEnumerator(), (Enumerator) null).mValue)
		{
			return getEnumerator().getCurrent();
		}
		return (com.belnevo.sfxnet.System.Object) null;
	}
	
	public Int32 getRowCount()
	{
		// Returns the cursor position rather than a count: -1 before the first advance, 0 after
		// it.
		return version;
	}
	
	public void setRowCount(Int32 m_value)
	{
		version.set(m_value);
		// Any negative value triggers reset, which forces it back to -1; for example,
		// setRowCount(-5) leaves the position at -1 with no enumerator.
		if (Int32.lessThan(version, new Int32(0)).mValue)
		{
			reset();
		}
	}
	
	public Int32 getColumnCount()
	{
		return source.getRows().getCount();
	}

	public DataProviderFlags.Underlying getFlags()
	{
		// Combines the ColumnNames and ChangedEvent flags.
		return DataProviderFlags.Underlying.bitwiseOr(DataProviderFlags.ColumnNames.mUnderlyingValue, DataProviderFlags.ChangedEvent.mUnderlyingValue);
	}
	
	// Created lazily, only once the table has rows
	private Enumerator getEnumerator()
	{
		// While the table is empty this returns null and creates nothing; once made, the
		// enumerator is kept until reset, even if rows are later deleted.
		if (opEquality(m_enum, (Enumerator) null).mValue && Int32.greaterThan(source.getRows().getCount(), new Int32(0)).mValue)
		{
			m_enum = source.getRows().getEnumerator();
		}
		return m_enum;
	}
	
	private void setEnumerator(Enumerator m_value)
	{
		m_enum = m_value;
	}
	
	public void OnRowDeleted(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs args)
	{
		// All three handlers discard the table's event args and raise a fresh
		// DataChangedEventArgs.
		raiseDataChanged(new DataChangedEventArgs());
	}
	
	public void OnColumnChanged(com.belnevo.sfxnet.System.Object sender, DataColumnChangeEventArgs args)
	{
		raiseDataChanged(new DataChangedEventArgs());
	}
	
	public void OnRowChanged(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs args)
	{
		raiseDataChanged(new DataChangedEventArgs());
	}
	
	// Moves the change handlers from the current table to the new one
	private void attachSource(InternalDataTable value)
	{
		// On the first setSource the current source is null, so handlers are only attached;
		// passing null as value only detaches.
		if (InternalDataTable.opInequality(source, (InternalDataTable) null).mValue)
		{
			source.removeRowDeleted(rowDeletedHandler);
			source.removeColumnChanged(columnChangedHandler);
			source.removeRowChanged(rowChangedHandler);
		}
		
		if (InternalDataTable.opInequality(value, (InternalDataTable) null).mValue)
		{
			value.addRowDeleted(rowDeletedHandler);
			value.addColumnChanged(columnChangedHandler);
			value.addRowChanged(rowChangedHandler);
		}
	}
	
	public PropertyDescriptorCollection getPropertyDescriptors()
	{
		Int32 count = new Int32(0);
		Int32 index = new Int32(0);
		PropertyDescriptor[] descriptorArray;
		DataColumnCollection dataColumnCollection;

		dataColumnCollection = source.getColumns();
		// One descriptor is made per column, carrying its index; with 3 columns they get indices
		// 0, 1 and 2, and with no columns the collection is empty.
		count.set(dataColumnCollection.getCount());
		
		descriptorArray = new PropertyDescriptor[count.mValue];
		index = new Int32(0);
		
		while (Int32.lessThan(index, count).mValue)
		{
			descriptorArray[index.mValue] = new ColumnPropertyDescriptor(dataColumnCollection.getItem(index.intValue()), index.intValue());
			Int32.increment(index);
		}
		
		return new PropertyDescriptorCollection(descriptorArray);
	}
	
	public com.belnevo.sfxnet.System.Boolean isEmpty()
	{
		if (opInequality(getEnumerator(), (Enumerator) null).mValue)
		{
			// The position is bumped before moveNext, so it rises even on the call that finds no
			// more rows. With 2 rows: -1→0 returns true, 0→1 returns true, 1→2 returns moveNext's
			// result at the end.
			Int32.increment(version);
			return getEnumerator().moveNext();
		}
		
		// An empty table returns false without touching the position.
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	
	private void raiseDataChanged(DataChangedEventArgs args)
	{
		// Does nothing when no handler has been added.
		if (BoundMethod.opInequality(dataChangedHandlers, (BoundMethod) null).mValue)
		{
			dataChangedHandlers.invoke(new Object[] {this, args});
		}
	}
	
	// Drops the enumerator and puts the position before the first row
	private void reset()
	{
		setEnumerator((Enumerator) null);
		version.set(Int32.negate(new Int32(1)));
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object srcObject)
	{
		// References are copied, so both objects share the table, the enumerator and the handler
		// instances; only the position value goes into this object's own Int32.
		// dataChangedHandlers is not copied.
		super.copyFrom((DataTableProvider) srcObject);
		source = ((DataTableProvider) srcObject).source;
		version.set(((DataTableProvider) srcObject).version);
		m_enum = ((DataTableProvider) srcObject).m_enum;
		rowDeletedHandler = ((DataTableProvider) srcObject).rowDeletedHandler;
		columnChangedHandler = ((DataTableProvider) srcObject).columnChangedHandler;
		rowChangedHandler = ((DataTableProvider) srcObject).rowChangedHandler;
		return this;
	}

	public void resetState()
	{
		super.initializeClone();
		resetVersion();
	}
	
	public void resetVersion()
	{
		// Replaces the Int32 object instead of calling set, so an Int32 that getRowCount returned
		// earlier no longer follows this provider's position.
		version = new Int32();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * Holds the combined handler list, or null when none is registered; combine and remove return
	 * the new list, so the result must be stored back.
	 */
	private BoundMethod dataChangedHandlers = (BoundMethod) null;
	private static final long serialVersionUID = 169788082L;
	private InternalDataTable source;
	private Int32 version;
	private Enumerator m_enum;
	private DataRowChangeHandler rowDeletedHandler;
	private DataColumnChangeHandler columnChangedHandler;
	private DataRowChangeHandler rowChangedHandler;

	private void addChangedHandler(BoundMethod value)
	{
		dataChangedHandlers = (BoundMethod) BoundMethod.combine(dataChangedHandlers, value);
	}
	
	private void removeChangedHandler(BoundMethod value)
	{
		dataChangedHandlers = (BoundMethod) BoundMethod.remove(dataChangedHandlers, value);
	}
	
	public void addDataChanged(BoundMethod value)
	{
		dataChangedHandlers = (BoundMethod) BoundMethod.combine(dataChangedHandlers, value);
	}
	
	public void removeDataChanged(BoundMethod value)
	{
		dataChangedHandlers = (BoundMethod) BoundMethod.remove(dataChangedHandlers, value);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Writes a one-byte tag of 0, then the fields in a fixed order that readObject must read
		// back in the same order. dataChangedHandlers is not written, so a deserialized provider
		// has no listeners.
		byte version = 0;
		
		oos.write(version);
		
    	oos.writeObject(source);
    	oos.writeObject(this.version);
    	oos.writeObject(m_enum);
    	oos.writeObject(rowDeletedHandler);
    	oos.writeObject(columnChangedHandler);
    	oos.writeObject(rowChangedHandler);
	}
	
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
        byte version = 0;
        
        // The tag is read to keep the stream in step but its value is not checked.
        version = ois.readByte(); /*version*/
        
        resetVersion();
        
        source = (InternalDataTable) ois.readObject();
        this.version = (Int32) ois.readObject();
        m_enum = (Enumerator) ois.readObject();
        rowDeletedHandler = (DataRowChangeHandler) ois.readObject();
        columnChangedHandler = (DataColumnChangeHandler) ois.readObject();
        rowChangedHandler = (DataRowChangeHandler) ois.readObject();
	}
}
