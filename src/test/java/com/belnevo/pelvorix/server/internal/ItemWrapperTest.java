package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.InternalDataTable;
import org.junit.jupiter.api.Test;

/** ItemWrapper describes one column of a table row by the column's name and type. */
public class ItemWrapperTest
{
	@Test
	public void readsTheColumnOfARowByIndex()
	{
		InternalDataTable table = new InternalDataTable();
		table.addColumn(new com.belnevo.sfxnet.System.String("Month"), Type.forClass(com.belnevo.sfxnet.System.String.class));
		DataColumnInfo sales = table.addColumn(new com.belnevo.sfxnet.System.String("Sales"), Type.forClass(com.belnevo.sfxnet.System.Double.class));
		DataRowInfo row = table.addRow(new com.belnevo.sfxnet.System.String("Jan"), new com.belnevo.sfxnet.System.Double(12.5));

		ItemWrapper wrapper = new ItemWrapper(sales, 1);

		assertEquals("Sales", String.valueOf(wrapper.getName()));
		assertEquals(sales.getItemType(), wrapper.getPropertyType());
		assertEquals(12.5, ((com.belnevo.sfxnet.System.Double)wrapper.getValue(row)).mValue);
		// A column added after the row was made reads as null in it.
		assertNull(new ItemWrapper(sales, 2).getValue(row));
	}
}
