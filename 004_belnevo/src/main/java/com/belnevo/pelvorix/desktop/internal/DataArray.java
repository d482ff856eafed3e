/*
 * Holds a two-dimensional grid of Double cells, indexed by row and then by column, which setBounds
 * allocates and resizes and which getCell and setCell read and write. Column indices pass through
 * the attached ChartBuffer on both paths. getCell converts them with mapIndex. setCell converts
 * them with unmapIndex and also hands every write to the buffer through addSegment and
 * setViewport. The shared flag collapses the grid to a single row that every read uses. Row-level
 * edits (reorder, remove, shift within rows) work directly on the row arrays, and onStateChanged
 * and the Java serialization hooks move the grid and its flags to and from storage.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.InvalidArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataArray extends com.belnevo.sfxnet.System.Object implements AdornmentHost, StateListener, Serializable
{

	/**
	 * While true, getCell reads row 0 whatever row is asked for and setBounds forces the height to
	 * 1. setCell leaves this mode when it writes any row above 0.
	 */
	private Boolean shared;
	/**
	 * These counts are the grid's dimensions. getCell bounds-checks against them, and setBounds,
	 * setIndex, Clear and onStateChanged keep them in step with values.
	 */
	private Int32 columnCount;
	private Int32 rowCount;
	private ChartBuffer table;
	/**
	 * Null until setBounds allocates it or onStateChanged supplies it; isEnabled reports exactly
	 * this.
	 */
	private Double[][] values;
	/**
	 * Passed to the buffer's setViewport on every write and stored under IsXValue.
	 */
	private Boolean isXValue;
	private DynamicInvoker2 formulas;
	private static final long serialVersionUID = 1833256190L;

	public DataArray()
	{
		this.table = (ChartBuffer) null;
		this.values = (Double[][]) (Double[][]) null;
		this.isXValue = new Boolean(false);
		this.formulas = (DynamicInvoker2) null;
		this.rowCount = new Int32(0);
		this.columnCount = new Int32(0);
		this.shared = new Boolean(false);
		this.formulas = CompactFormulas.describeLastFormula();
	}

	public DataArray(ChartBuffer table, Boolean isXValue)
	{
		this();
		this.table = table;
		this.isXValue.assignBoolean(isXValue);
		// An X-value array therefore starts in shared mode, with every row read from row 0.
		this.shared.assignBoolean(this.isXValue);
	}

	public ChartBuffer getLayout()
	{
		return table;
	}

	public void setLayout(ChartBuffer value)
	{
		table = value;
	}

	public Boolean isEnabled()
	{
		return Array.referenceNotEquals(values, (Double[][]) (Double[][]) null);
	}

	public DynamicInvoker2 getFormat()
	{
		return formulas;
	}

	public void setFormat(DynamicInvoker2 value)
	{
		formulas = value;
	}

	public Boolean isVisible()
	{
		// Returns the field object itself. setEnabled's in-place assignment is visible through it,
		// but setCell's replacement of the field is not.
		return shared;
	}

	public void setEnabled(Boolean value)
	{
		shared.assignBoolean(value);
		if (value.mValue && Array.referenceNotEquals(values, (Double[][]) (Double[][]) null).mValue)
		{
			// Turning sharing on reshapes to one row at the current width, filling any new cells
			// with EMPTY_VALUE_OBJ.
			setBounds(new Int32(1), columnCount.copyInt32(), new Boolean(true));
		}
	}

	public Double getCell(Int32 row, Int32 column)
	{
		// Reading before allocation throws. Once the grid is allocated, a row or column at or past
		// the counts returns DataValues.EMPTY_VALUE_OBJ instead of failing.
		if (Array.referenceEquals((Object) values, (Object) (Double[][]) (Double[][]) null).mValue)
		{
			throw new InvalidArgumentException(new String("series"));
		}
		if (shared.mValue)
		{
			row = new Int32(0);
		}
		// The bounds check uses the column before mapIndex converts it. The stored cell object
		// itself is returned, so assigning to it changes the grid.
		return Int32.isLess(row, rowCount).mValue && Int32.isLess(column, columnCount).mValue ? values[row
				.mValue][table.mapIndex(column.copyInt32()).mValue] : DataValues.EMPTY_VALUE_OBJ;
	}

	public void setCell(Int32 row, Int32 column, Double val)
	{
		// Writing any row above 0 ends shared mode, so later reads use their own rows again.
		if (Int32.isGreater(row, new Int32(0)).mValue)
		{
			shared = new Boolean(false);
		}

		// The unmapped index is written into the caller's column object, which is why
		// setItemDouble passes a copy; every later step uses this unmapped index.
		column.assignInt32(table.unmapIndex(column.copyInt32()));
		// addSegment runs before the local write. If values is still null afterwards, only the
		// buffer receives the value through setViewport.
		table.addSegment(this, row.copyInt32(), column.copyInt32());
		if (Array.referenceNotEquals(values, (Double[][]) (Double[][]) null).mValue)
		{
			// assignDouble writes into the existing cell object rather than replacing it.
			values[row.mValue][column.mValue].assignDouble(val);
		}

		table.setViewport(row.copyInt32(), column.copyInt32(), isXValue.copyBoolean(), val.copyDouble());
	}

	/**
	 * Item accessors address row 0, which in shared mode is the only row.
	 */
	public Double getItemDouble(Int32 index)
	{
		return getCell(new Int32(0), index.copyInt32());
	}

	public void setItemDouble(Int32 index, Double val)
	{
		setCell(new Int32(0), index.copyInt32(), val);
	}

	public void onStateChanged(Boolean restored, PersistenceHost io)
	{
		// The array io returns replaces values.
		values = (Double[][]) (Double[][]) Array.unwrap((Array) io.readValue(new String("Data"),
				Array.wrap((Object) values), (String) null, ObjFlags.Array.mUnderlyingValue.copy()));
		PersistenceHost.StringEntry isXValueEntry = new PersistenceHost.StringEntry(new String("IsXValue"), isXValue, new Boolean(false));
		
		// The result of exchangeEntry is dropped; the flag is taken back from the entry's enabled
		// field.
		io.exchangeEntry(isXValueEntry).copyBoolean();
		isXValue.assignBoolean(isXValueEntry.enabled);
		PersistenceHost.StringEntry sharedEntry = new PersistenceHost.StringEntry(new String("Shared"), shared, new Boolean(false));
		
		io.exchangeEntry(sharedEntry).copyBoolean();
		shared.assignBoolean(sharedEntry.enabled);
		// When restored is false, the counts are rebuilt from the array. For example, 3 rows of 5
		// cells give rowCount 3 and columnCount 5, and a null or empty array gives 0 and 0. The
		// column count comes from row 0 only.
		if (Boolean.negate(restored).mValue)
		{
			if (Array.referenceNotEquals(values, (Double[][]) (Double[][]) null).mValue && Int32.isGreater(new Int32(values.length), new Int32(0)).mValue)
			{
				rowCount.assignInt32(new Int32(values.length));
				columnCount.assignInt32(new Int32(values[0].length));
			}
			else
			{
				columnCount = new Int32(0);
				rowCount.assignInt32(columnCount);
			}
		}
	}

	/**
	 * Resizes to height by width and keeps the overlapping top-left cells. With init true, every
	 * cell of a rebuilt or new row outside that overlap gets EMPTY_VALUE_OBJ. Resizing 2 by 3 to 4
	 * by 2 rebuilds rows 0 and 1 with their first two cells and adds new rows 2 and 3. Only rows 2
	 * and 3 are then filled, because no column was added.
	 */
	public void setBounds(Int32 height, Int32 width, Boolean init)
	{
		if (shared.mValue)
		{
			height = new Int32(1);
		}

		// Only the counts are compared, so a null grid asked for the size the counts already hold
		// stays null, for example 0 by 0 after Clear. init is ignored on this path.
		if (Int32.isEqual(rowCount, height).mValue && Int32.isEqual(columnCount, width).mValue)
		{
			// size unchanged
		}
		else
		{
			Double[][] oldValues = values;
			values = new Double[height.mValue][];
			Int32 keptRows = new Int32(0);
			Int32 keptColumns = new Int32(0);
			// Without an old grid, keptRows and keptColumns stay 0, so the loop below builds every
			// row.
			if (Array.referenceNotEquals(oldValues, (Double[][]) (Double[][]) null).mValue)
			{
				keptRows.assignInt32(IntMath.min(height.copyInt32(), rowCount.copyInt32()));
				keptColumns.assignInt32(IntMath.min(width.copyInt32(), columnCount.copyInt32()));
				// With an unchanged width, the branch below moves the old row arrays over as they
				// are, so init does not touch their cells.
				if (Int32.isNotEqual(width, columnCount).mValue)
				{
					// row length changes: copy the kept cells into new rows
					Int32 row = new Int32(0);
					while (Int32.isLess(row, keptRows).mValue)
					{
						values[row.mValue] = Double.newArray(width);
						Int32 column = new Int32(0);
						while (Int32.isLess(column, keptColumns).mValue)
						{
							values[row.mValue][column.mValue].assignDouble(oldValues[row.mValue][column.mValue]);
							Int32.increment(column);
						}
						if (init.mValue)
						{
							Int32 fillColumn = keptColumns.copyInt32();
							while (Int32.isLess(fillColumn, width).mValue)
							{
								values[row.mValue][fillColumn.mValue].assignDouble(DataValues.EMPTY_VALUE_OBJ);
								Int32.increment(fillColumn);
							}
						}
						Int32.increment(row);
					}
				}
				else
				{
					// same row length: reuse the existing rows
					Int32 row = new Int32(0);
					while (Int32.isLess(row, keptRows).mValue)
					{
						values[row.mValue] = oldValues[row.mValue];
						Int32.increment(row);
					}
				}
			}
			
			// Rows past the kept ones are always new; when the grid shrinks, this loop does
			// nothing.
			Int32 newRow = keptRows.copyInt32();
			while (Int32.isLess(newRow, height).mValue)
			{
				values[newRow.mValue] = Double.newArray(width);
				if (init.mValue)
				{
					Int32 column = new Int32(0);
					while (Int32.isLess(column, width).mValue)
					{
						values[newRow.mValue][column.mValue].assignDouble(DataValues.EMPTY_VALUE_OBJ);
						Int32.increment(column);
					}
				}
				Int32.increment(newRow);
			}
			// The counts change only now, because the width test and the kept sizes above needed
			// the old values.
			rowCount.assignInt32(height);
			columnCount.assignInt32(width);
		}
	}

	/**
	 * Reorders rows so that new row i is old row order[i]. With order {2, 0, 1}, the rows become
	 * old rows 2, 0 and 1. order needs rowCount entries, each below rowCount, and a repeated index
	 * makes two rows the same array. Nothing happens while unallocated or shared.
	 */
	public void setItems(Int32[] order)
	{
		if (!Array.referenceEquals((Object) values, (Object) (Double[][]) (Double[][]) null).mValue
				&& !shared.mValue)
		{
			Double[][] oldValues = values;
			values = new Double[rowCount.mValue][];
			for (Int32 row = new Int32(0); Int32.isLess(row, rowCount).mValue; Int32.increment(row))
			{
				values[row.mValue] = oldValues[order[row.mValue].mValue];
			}

		}
	}

	/**
	 * Removes one row by building a row array one shorter. With 4 rows and row 1, the result holds
	 * old rows 0, 2 and 3. columnCount is untouched, and an index at or past rowCount is ignored.
	 */
	public void setIndex(Int32 row)
	{
		if (Int32.isLess(row, rowCount).mValue)
		{
			// drop the given row and move the following rows up
			Double[][] oldValues = values;
			values = new Double[Int32.minus(rowCount, new Int32(1)).mValue][];
			Int32 current = new Int32(0);
			while (Int32.isLess(current, row).mValue)
			{
				values[current.mValue] = oldValues[current.mValue];
				Int32.increment(current);
			}
			current = Int32.plus(row, new Int32(1)).copyInt32();
			while (Int32.isLess(current, rowCount).mValue)
			{
				values[Int32.minus(current, new Int32(1)).mValue] = oldValues[current.mValue];
				Int32.increment(current);
			}
			Int32.decrement(rowCount);
		}
	}

	public void setCount(Int32 count)
	{
		// The shift covers table.getSpacing() positions, not columnCount.
		Int32 pointCount = table.getSpacing().copyInt32();
		if (Array.referenceNotEquals(values, (Double[][]) (Double[][]) null).mValue)
		{
			// shift every row's cells towards the end by count positions
			for (Int32 row = new Int32(0); Int32.isLess(row, rowCount).mValue; Int32.increment(row))
			{
				// Walking down from the last column reads each source before it is overwritten.
				// With pointCount 5 and count 2, columns 4, 3 and 2 take columns 2, 1 and 0, and
				// columns 0 and 1 keep their old values.
				for (Int32 column = Int32.minus(pointCount, new Int32(1)).copyInt32(); Int32.isGreaterOrEqual(column, count)
						.mValue; Int32.decrement(column))
				{
					values[row.mValue][column.mValue].assignDouble(values[row.mValue][Int32.minus(column, count).mValue]);
				}
			}

		}
	}

	/**
	 * Undoes setCount: moves every row's cells towards the start by count positions and gives the
	 * freed cells at the end the empty value. With pointCount 5 and count 2, columns 0, 1, 2 get
	 * 2, 3, 4, and columns 3 and 4 become empty.
	 */
	public void removeAt(Int32 count)
	{
		Int32 pointCount = table.getSpacing().copyInt32();
		if (Array.referenceNotEquals(values, (Double[][]) (Double[][]) null).mValue)
		{
			for (Int32 row = new Int32(0); Int32.isLess(row, rowCount).mValue; Int32.increment(row))
			{
				// Walking up is safe because each source lies to the right of its target and has
				// not yet been overwritten.
				for (Int32 column = new Int32(0); Int32.isLess(column, pointCount).mValue; Int32.increment(column))
				{
					Int32 source = Int32.plus(column, count);
					values[row.mValue][column.mValue].assignDouble(Int32.isLess(source, pointCount).mValue ? values[row.mValue][source.mValue] : DataValues.EMPTY_VALUE_OBJ);
				}
			}
		}
	}

	/**
	 * From here to getAggregator, members forward to the methods above under series and point
	 * names: series is the row and point is the column.
	 */
	public Double getValue(Int32 series, Int32 point) { return getCell(series, point); }

	public void setValue(Int32 series, Int32 point, Double value) { setCell(series, point, value); }

	public void allocate(Int32 series, Int32 points, Boolean init) { setBounds(series, points, init); }

	public Boolean isAllocated() { return isEnabled(); }

	public void applyIndices(Int32[] order) { setItems(order); }

	public void removeSeries(Int32 series) { setIndex(series); }

	public void attach(ChartBuffer table) { setLayout(table); }

	public Boolean isShared() { return isVisible(); }

	public DynamicInvoker2 getAggregator() { return getFormat(); }

	/**
	 * Drops the grid and zeroes both counts; shared, isXValue, the buffer and formulas are kept.
	 */
	public void Clear()
	{
		values = (Double[][]) (Double[][]) null;
		columnCount = new Int32(0);
		rowCount.assignInt32(columnCount);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object value)
	{
		// table, values and formulas are taken as references, so both objects share the same rows
		// and cells until one of them reallocates. Counts and flags are copied into this object's
		// own holders.
		super.copyFrom((DataArray) value);
		table = ((DataArray) value).table;
		values = ((DataArray) value).values;
		isXValue.assignBoolean(((DataArray) value).isXValue);
		formulas = ((DataArray) value).formulas;
		rowCount.assignInt32(((DataArray) value).rowCount);
		columnCount.assignInt32(((DataArray) value).columnCount);
		shared.assignBoolean(((DataArray) value).shared);
		return this;
	}

	public void initialize()
	{
		// reset gives this object new holders for the counts and flags so it does not share them
		// with another instance; table, values and formulas stay as they are.
		super.initializeClone();
		reset();
	}

	public void reset()
	{
		isXValue = new Boolean();
		rowCount = new Int32();
		columnCount = new Int32();
		shared = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream output) throws IOException
	{
		// A leading byte 0 precedes the fields. readObject reads that byte first and then the
		// fields in this exact order, so both lists must change together.
		output.write((byte) 0);

		output.writeObject((Object) table);
		output.writeObject((Object) values);
		output.writeObject((Object) isXValue);
		output.writeObject((Object) formulas);
		output.writeObject((Object) rowCount);
		output.writeObject((Object) columnCount);
		output.writeObject((Object) shared);
	}

	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
	{
		int version = 0;
		version = input.readByte();
		reset();
		table = (ChartBuffer) input.readObject();
		values = (Double[][]) (Double[][]) input.readObject();
		isXValue = (Boolean) input.readObject();
		formulas = (DynamicInvoker2) input.readObject();
		rowCount = (Int32) input.readObject();
		columnCount = (Int32) input.readObject();
		shared = (Boolean) input.readObject();
	}
}
