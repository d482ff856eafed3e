/*
 * Adapts a JDBC ResultSet into a row-by-row data source. moveNext advances the cursor, getCurrent
 * hands out a JDBCRow that reads whatever row the cursor is on, and GetItemProperties builds
 * column descriptors from the result set metadata once and caches them. JDBCRow uses those
 * descriptors to pick the typed getter for each column, so GetItemProperties must succeed before
 * any value can be read. SQL errors are printed to standard error and turned into fallback results
 * (-1, false or null) instead of being thrown.
 */
package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.server.internal.DataColumnSource;
import com.belnevo.pelvorix.server.internal.IndexedItemAccessor;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker3;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.IndexedRow;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * Data source backed by a JDBC result set.
 */
final class _JDBCDataProvider extends com.belnevo.sfxnet.System.Object implements DataColumnSource {

    public ResultSet m_resultSet;
    /**
     * Built on the first GetItemProperties call and then reused. It stays null if building fails,
     * so the next call tries again.
     */
    private PropertyDescriptorCollection propertyDescriptors = null;
    /**
     * Holds the last row number passed to setPosition with a value other than -1. The cursor
     * itself is the real position.
     */
    public int m_nPos;

    public Enumerator m_enum;

    public _JDBCDataProvider(ResultSet resultSet) {
        m_resultSet = resultSet;
        m_nPos = 0;
    }

    public DataProviderFlags.Underlying getFlags() {
        return DataProviderFlags.None.mUnderlyingValue;
    }

    public Int32 getCount() {
        // Reports -1 instead of a row count, because the result set is never scanned for its size
        // here.
        return new Int32(-1);
    }

    public Int32 getPosition() {
        try {
            // ResultSet.getRow gives the 1-based number of the current row, or 0 when there is no
            // current row.
            return new Int32(m_resultSet.getRow());
        } catch (java.sql.SQLException ex) {
            System.err.println(ex);
        }
        return new Int32(-1);
    }

    public void setPosition(Int32 value) {
        try {
            // A forward-only result set cannot be repositioned, so the request is silently ignored
            // and the cursor stays where it is.
            if (m_resultSet.getType() == ResultSet.TYPE_FORWARD_ONLY) {
                return;
            }

            if (value.mValue == -1) {
                // -1 means "before the first row", so the next moveNext lands on row 1. Any other
                // value is an absolute 1-based row number.
                m_resultSet.beforeFirst();
            } else {
                m_resultSet.absolute(value.mValue);
                m_nPos = value.mValue;
            }
        } catch (java.sql.SQLException ex) {
            System.err.println(ex);
        }
    }

    public com.belnevo.sfxnet.System.Object getCurrent() {
        // Each call returns a new row object that only points back to this provider. Values are
        // read from the result set when asked for, so they reflect the cursor's position at read
        // time, not at the time of this call.
        return new JDBCRow(this);
    }

    public class JDBCRow extends IndexedRow {
        private _JDBCDataProvider provider;

        public JDBCRow(_JDBCDataProvider provider) {
            this.provider = provider;
        }

        /**
         * Gets value with specified int index.
         *
         * @param propertyIndex - used as the 1-based column index for the JDBC result set
         */
        @Override
        public com.belnevo.sfxnet.System.Object getItemObject(Int32 propertyIndex) {
            try {
                ResultSet resultSet = provider.m_resultSet;
                final int i = propertyIndex.mValue;
                // The column type comes from the cached descriptor at 0-based position i - 1,
                // while the JDBC getter uses the 1-based i. For example, propertyIndex 2 takes the
                // type of descriptors[1] and reads column 2. Each case builds the wrapper type
                // shown in its branch.
                switch (Type.getTypeCode(provider.GetItemProperties().getDescriptor(new Int32(i - 1)).getPropertyType()).mValue) {
                    case 3:
                        return new com.belnevo.sfxnet.System.Boolean(resultSet.getBoolean(i));
                    case 4:
                        // Only the first character of the string value is kept.
                        return new Char(resultSet.getString(i).charAt(0));
                    case 6:
                        return new com.belnevo.sfxnet.System.Byte((short) resultSet.getByte(i));
                    case 7:
                        return new Int16(resultSet.getShort(i));
                    case 9:
                        return new Int32(resultSet.getInt(i));
                    case 11:
                        return new Int64(resultSet.getLong(i));
                    case 13:
                        return new Single(resultSet.getFloat(i));
                    case 14:
                        return new com.belnevo.sfxnet.System.Double(resultSet.getDouble(i));
                    case 15:
                        return new Decimal(resultSet.getDouble(i));
                    case 16:
                        return DateTime.fromDate(resultSet.getTimestamp(i));
                    case 18:
                        return com.belnevo.sfxnet.System.String.valueOf(resultSet.getString(i));
                    default:
                        // Any column type without a branch ends here, and the catch below turns
                        // this into a null result.
                        throw new NotSupportedException(new com.belnevo.sfxnet.System.String("Unsupported data type"));
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
            return null;
        }
    }

    public com.belnevo.sfxnet.System.Boolean moveNext() {
        try {
            // Advances the JDBC cursor. It returns false both at the end of the rows and when the
            // driver throws.
            return new com.belnevo.sfxnet.System.Boolean(m_resultSet.next());
        } catch (java.sql.SQLException ex) {
            System.err.println(ex);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public PropertyDescriptorCollection GetItemProperties() {
        if (propertyDescriptors != null) {
            return propertyDescriptors;
        }

        try {
            ResultSetMetaData meta = m_resultSet.getMetaData();
            int columnCount = meta.getColumnCount();
            PropertyDescriptor descriptors[] = null;
            descriptors = new PropertyDescriptor[columnCount];
            // JDBC column numbers start at 1. Column i goes into descriptors[i - 1], and its
            // accessor keeps i so that later reads can pass it back as the JDBC index.
            for (int i = 1; i <= columnCount; i++) {
                DataColumnInfo propertyDescriptor =
                        new DataColumnInfo(
                                new com.belnevo.sfxnet.System.String(meta.getColumnName(i)),
                                Type.forName(new com.belnevo.sfxnet.System.String(this.mapTypeName(meta.getColumnClassName(i)))));

                descriptors[i - 1] =
                        new IndexedItemAccessor(propertyDescriptor, new Int32(i));
            }

            propertyDescriptors = new PropertyDescriptorCollection(descriptors);
            return propertyDescriptors;
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return null;
    }

    private String mapTypeName(String typeName) {
        // The driver may report binary columns as "byte[]", but the JVM name for that array class
        // is "[B".
        if (typeName.equals("byte[]")) {
            return "[B";
        }
        return typeName;
    }

    /**
     * No data-change notifications are raised, so registering or removing a handler has no effect.
     */
    public void addDataChanged(ReflectiveInvoker3 delegate) {
    }

    public void removeDataChanged(ReflectiveInvoker3 delegate) {
    }

}
