/*
 * Serves a JDBC ResultSet to the reporting engine as an internal data provider. Column names and
 * types are read from the result set metadata and built once into a cached descriptor collection.
 * getSource returns a JDBCRow that reads the current cursor row, using each column's type code to
 * pick the ResultSet getter. The cursor is moved by setRowCount and also by isEmpty, which calls
 * next. SQL failures are printed to standard error and turned into fallback values instead of
 * being thrown.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.ColumnPropertyDescriptor;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.FieldInfo;
import com.belnevo.sfxnet.internal.IndexedRow;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.NotSupportedException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

final class _JDBCDataProvider
        extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.DataProvider
{
    public _JDBCDataProvider(ResultSet rs)
    {
        m_resultSet = rs;
        m_nPos = 0;
        propertyDescriptors = null;

    }

    @Override
    public com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying getFlags()
    {
        // No provider flags are set.
        return (com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying)com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.None.mUnderlyingValue;
    }

    // Property: 'columnCount'
    @Override
    public Int32 getColumnCount()
    {
        // Always reports -1; the actual columns come from getPropertyDescriptors.
        return new Int32(-1);
    }

    // Property: 'rowCount'
    @Override
    public Int32 getRowCount()
    {
        try
        {
            // ResultSet.getRow gives the number of the current row, or 0 when the cursor is not on
            // a row; a SQLException is printed and -1 is returned.
            return new Int32(m_resultSet.getRow());
        }
        catch (java.sql.SQLException e)
        {
            System.err.println(e);
            return new Int32(-1);
        }
    }
    @Override
    public void setRowCount(Int32 newValue)
    {
        try
        {
            // Forward-only result sets cannot be repositioned.
            if (m_resultSet.getType() == ResultSet.TYPE_FORWARD_ONLY) {
            } else if (newValue.mValue == -1) {
                // Moving before the first row means the next call to next() lands on row 1.
                m_resultSet.beforeFirst();
            } else {
                // absolute counts from 1, so 3 moves to the third row and m_nPos records 3.
                m_resultSet.absolute(newValue.mValue);
                m_nPos = newValue.mValue;
            }
        }
        catch (java.sql.SQLException e)
        {
            System.err.println(e);
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object getSource()
    {
        // Each call returns a new row view, and every view reads whichever row the shared result
        // set's cursor is on.
        return new JDBCRow(this);
    }
    public class JDBCRow extends IndexedRow
    {
        private _JDBCDataProvider provider;
        public JDBCRow(_JDBCDataProvider provider) {
            this.provider = provider;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
        {
            try
            {
                ResultSet rs = provider.m_resultSet;
                // JDBC column indexes start at 1, but the descriptor lookup uses col-1; for
                // example, index 2 reads result set column 2 with descriptor 1.
                int        col = index.mValue;

                // Read the column according to its type code
                switch (com.belnevo.sfxnet.System.Type.getTypeCode(provider.getPropertyDescriptors().getDescriptor(new Int32(col-1)).getPropertyType()).mValue)
                {
                    case 3 : // Boolean
                        return new com.belnevo.sfxnet.System.Boolean(rs.getBoolean(col));
                    case 4 : // Char
                        // An empty or null string throws here, and the catch below turns that into
                        // a null result.
                        return new Char(rs.getString(col).charAt(0));
                    case 6 : // Byte
                        return new com.belnevo.sfxnet.System.Byte((short)rs.getByte(col));
                    case 7 : // Int16
                        return new Int16(rs.getShort(col));
                    case 9 : // Int32
                        return new Int32(rs.getInt(col));
                    case 11 : // Int64
                        return new Int64(rs.getLong(col));
                    case 13 : // Single
                        return new Single(rs.getFloat(col));
                    case 14 : // Double
                        return new com.belnevo.sfxnet.System.Double(rs.getDouble(col));
                    case 15 : // Decimal
                        // Decimal columns are read as double, so any precision beyond a double is
                        // lost.
                        return new Decimal(rs.getDouble(col));
                    case 16 : // DateTime
                        return DateTime.fromTimestamp(rs.getTimestamp(col));
                    case 18 : // String
                        return com.belnevo.sfxnet.System.String.fromJavaString(rs.getString(col));
                    default  :
                        throw new NotSupportedException(new com.belnevo.sfxnet.System.String("Unsupported data type"));
                }
            }
            catch (Exception e) {
                // Every failure, including an unlisted type code or a missing descriptor
                // collection, is printed, and the method then returns null.
                e.printStackTrace(System.err);
            }

            return null;
        }
    }

    // Property: 'isEmpty'
    public com.belnevo.sfxnet.System.Boolean isEmpty()
    {
        try
        {
            // Calls next(), so each call moves the cursor forward one row and reports whether a
            // row was there.
            return new com.belnevo.sfxnet.System.Boolean(m_resultSet.next());
        }
        catch (java.sql.SQLException e)
        {
            System.err.println(e);
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    public PropertyDescriptorCollection getPropertyDescriptors()
    {
        // The collection is built once and cached. A failed build returns null without caching, so
        // the next call tries again.
        if (propertyDescriptors != null)
            return propertyDescriptors;

        try
        {
            ResultSetMetaData    rsmd;

            rsmd                = m_resultSet.getMetaData();
            int colCount         = rsmd.getColumnCount();
            PropertyDescriptor[] descriptors = new PropertyDescriptor[colCount];
            FieldInfo           pmd;

            for (int jj = 1; jj <= colCount; jj++)
            {
                // Each field combines the column name with its Java class name from metadata,
                // after the class name passes through toArrayClassName.
                pmd = new FieldInfo(new com.belnevo.sfxnet.System.String(rsmd.getColumnName(jj)),
                        com.belnevo.sfxnet.System.Type.forName(new com.belnevo.sfxnet.System.String(toArrayClassName(rsmd.getColumnClassName(jj)))));

                // Column jj fills slot jj-1 and keeps jj as its 1-based index.
                descriptors[(jj-1)] = new ColumnPropertyDescriptor(pmd, new Int32(jj));
            }

            propertyDescriptors = new PropertyDescriptorCollection(descriptors);

            return propertyDescriptors;
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }

        return null;
    }

    // Maps the SQL class name of a byte array to its JVM class name.
    private String toArrayClassName(String classN)
    {
        // '[B' is the JVM binary name of byte[]; any other name passes through unchanged.
        if (classN.equals("byte[]"))
            return "[B";
        else return classN;
    }

    /**
     * Both listener methods do nothing, so registered listeners are ignored.
     */
    @Override
    public void addDataChanged(com.belnevo.pelvorix.desktop.internal.BoundMethod value)
    {
    }

    @Override
    public void removeDataChanged(com.belnevo.pelvorix.desktop.internal.BoundMethod value)
    {
    }

    /**
     * Shared with JDBCRow, which reads the current row through this field.
     */
    public ResultSet m_resultSet;
    /**
     * Set only by setRowCount, to the last absolute position.
     */
    public int m_nPos;
    public Enumerator m_enum;
    /**
     * Null until getPropertyDescriptors first builds the collection successfully.
     */
    private PropertyDescriptorCollection propertyDescriptors;
}
