/*
 * Serves named columns of values, each given as a Java array or a List, as a data source whose
 * rows are positions within those columns. add records each column and fixes the row count from
 * the first column added. moveNext and getCurrent walk 1-based row numbers, and each
 * ListPropertyDescriptor that GetItemProperties creates turns a row number into the matching
 * element, wrapped in the framework type chosen from the column's element class.
 */
package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.server.internal.DataColumnSource;
import com.belnevo.pelvorix.server.internal.TypedElement;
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

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Data source whose columns are named arrays or lists of values.
 */
final class _ListProvider extends com.belnevo.sfxnet.System.Object implements DataColumnSource {

    /**
     * Declared as a list of Object, but GetItemProperties casts every entry to Data. Any list
     * given to setList must therefore hold only Data entries, or that loop throws
     * ClassCastException.
     */
    private List<Object> items;
    /**
     * Starts at 0, before the first row. moveNext raises it to 1 for the first row.
     */
    private int position;
    /**
     * -1 until the first column is added. After that it keeps that column's length, and later
     * columns do not change it.
     */
    private int length = -1;

    protected class Data {
        public String name;
        public Object value;
        public boolean isList = false;

        public Data(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Data(String name, List<Object> value) {
            this.name = name;
            this.value = value;
            this.isList = true;
        }
    }

    public _ListProvider() {
        items = new ArrayList<Object>();
    }

    public List<Object> getList() {
        return items;
    }

    public void setList(List<Object> list) {
        // A null list is ignored. A new list replaces the columns but leaves length as it was.
        if (list != null)
            items = list;
    }

    public void add(String name, Object values) {
        if (values == null)
            return;

        Data data = new Data(name, values);
        items.add(data);

        // Array.getLength works on arrays of primitives or objects, so values must be an array.
        // For example, adding new int[]{1,2,3} first sets length to 3.
        if (length == -1)
            length = Array.getLength(values);
    }

    public void add(String name, List<Object> values) {
        // Empty lists are skipped as well as null, because GetItemProperties reads element 0 to
        // learn the column type.
        if (values == null || values.isEmpty())
            return;

        Data data = new Data(name, values);
        items.add(data);

        if (length == -1)
            length = values.size();
    }

    public PropertyDescriptorCollection GetItemProperties() {
        PropertyDescriptor array[] = null;

        array = new PropertyDescriptor[items.size()];
        int idx = 0;
        // Builds a new descriptor collection on every call, one entry per column, in the order the
        // columns were added.
        for (Data data : (List<Data>) (List) items) {
            Class type;
            if (data.isList)
                type = ((List<Object>)data.value).get(0).getClass();
            else
                type = data.value.getClass().getComponentType();

            array[idx] = new ListPropertyDescriptor(Type.forName(new com.belnevo.sfxnet.System.String(type.getName())), data);
            ++idx;
        }
        return new PropertyDescriptorCollection(array);
    }

    public com.belnevo.sfxnet.System.Boolean moveNext() {
        // With length 3, successive calls return true, true, true and then false, leaving position
        // at 1, 2, 3 and then 3.
        if (position >= length)
            return new com.belnevo.sfxnet.System.Boolean(false);

        ++position;
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    public com.belnevo.sfxnet.System.Object getCurrent() {
        // The current row number is the row object itself. ListPropertyDescriptor.getValue
        // receives it and converts it to an array or list index.
        return new Int32(position);
    }

    public DataProviderFlags.Underlying getFlags() {
        return DataProviderFlags.ColumnNames.mUnderlyingValue;
    }

    public Int32 getCount() {
        return new Int32(length);
    }

    public Int32 getPosition() {
        return new Int32(position);
    }

    public void setPosition(Int32 position) {
        // Only 0 through length - 1 are accepted, so with length 3 a request for 3 is ignored.
        // When length is -1, every value is ignored.
        if (position.mValue >= 0 && position.mValue < length)
            this.position = position.mValue;
    }

    /**
     * No data-change notifications are raised, so registering or removing a handler has no effect.
     */
    public void addDataChanged(ReflectiveInvoker3 handler) {
    }

    public void removeDataChanged(ReflectiveInvoker3 handler) {
    }

    /**
     * Reads one column. The column's element type, fixed when the descriptor is built, picks the
     * switch branch and the wrapper type for each value.
     */
    final class ListPropertyDescriptor extends TypedElement {

        private Data data;
        
        protected ListPropertyDescriptor(Type propertyType, Data data) {
            super(new com.belnevo.sfxnet.System.String(data.name), propertyType);
            this.data = data;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component) {
            // Row numbers from getCurrent are 1-based, so row 1 reads index 0 of the array or
            // list.
            int row = ((Int32)component).mValue - 1;
            Object result;

            // values are stored either as a list of boxed values or as a primitive array
            switch (Type.getTypeCode(type).mValue) {
                case 1:
                    // Elements are returned as they are, so they must already be framework
                    // objects.
                    if (data.isList)
                        return (com.belnevo.sfxnet.System.Object)((List<Object>)data.value).get(row);
                    else
                        return ((com.belnevo.sfxnet.System.Object[])data.value)[row];
                case 3:
                    if (data.isList)
                        return new com.belnevo.sfxnet.System.Boolean(((Boolean)((List<Object>)data.value).get(row)).booleanValue());
                    else
                        return new com.belnevo.sfxnet.System.Boolean(((boolean[])data.value)[row]);
                case 4:
                    if (data.isList)
                        return new Char(((Character)((List<Object>)data.value).get(row)).charValue());
                    else
                        return new Char(((char[])data.value)[row]);
                case 6:
                    if (data.isList)
                        return new com.belnevo.sfxnet.System.Byte(((Byte)((List<Object>)data.value).get(row)).shortValue());
                    else
                        return new com.belnevo.sfxnet.System.Byte((short)((byte[])data.value)[row]);
                case 7:
                    if (data.isList)
                        return new Int16(((Short)((List<Object>)data.value).get(row)).shortValue());
                    else
                        return new Int16(((short[])data.value)[row]);
                case 9:
                    if (data.isList)
                        return new Int32(((Integer)((List<Object>)data.value).get(row)).intValue());
                    else
                        return new Int32(((int[])data.value)[row]);
                case 11:
                    if (data.isList)
                        return new Int64(((Long)((List<Object>)data.value).get(row)).longValue());
                    else
                        return new Int64(((long[])data.value)[row]);
                case 13:
                    if (data.isList)
                        return new Single(((Float)((List<Object>)data.value).get(row)).floatValue());
                    else
                        return new Single(((float[])data.value)[row]);
                case 14:
                    // The branch that builds Double has to handle list elements, primitive double
                    // arrays and object arrays. It also accepts several number kinds in the same
                    // column.
                    if (data.isList)
                        result = ((List<Object>)data.value).get(row);
                    else {
                        // A double[] cannot be cast to Object[], so it is detected here and read
                        // directly.
                        if(data.value.getClass().isArray() && data.value.getClass().getComponentType().equals(Double.TYPE))
                        {
                            double[] values = (double[])data.value;
                            return new com.belnevo.sfxnet.System.Double(values[row]);
                        }
                        else
                            result = ((Object[])data.value)[row];
                    }
                    // Java Double and BigDecimal values are converted to the framework Double, a
                    // framework Double is returned unchanged, and any other element is passed
                    // through as it is.
                    if (result instanceof Double)
                        return new com.belnevo.sfxnet.System.Double(((Double)result).doubleValue());
                    else
                    if (result instanceof com.belnevo.sfxnet.System.Double)
                        return (com.belnevo.sfxnet.System.Double)result;
                    else
                    if (result instanceof BigDecimal)
                        return new com.belnevo.sfxnet.System.Double(((BigDecimal)result).doubleValue());

                    return (com.belnevo.sfxnet.System.Object)result;
                case 15:
                    if (data.isList)
                        return new Decimal(((Float)((List<Object>)data.value).get(row)).floatValue());
                    else
                        return new Decimal(((float[])data.value)[row]);
                case 16:
                    if (data.isList)
                        result = ((List<Object>)data.value).get(row);
                    else
                        result = ((Object[])data.value)[row];

                    // Framework DateTime values are returned unchanged, while Date and Calendar
                    // values are converted, with Calendar converted through getTime. Anything
                    // else, including null, yields null.
                    if (result instanceof DateTime)
                        return (DateTime)result;
                    else
                    if (result instanceof Date || result instanceof Calendar)
                        return new DateTime(result instanceof Calendar ? ((Calendar)result).getTime() : (Date)result);
                    return null;
                case 18:
                    if (data.isList)
                        return new com.belnevo.sfxnet.System.String((String)((List<Object>)data.value).get(row));
                    else
                        return new com.belnevo.sfxnet.System.String(((String[])data.value)[row]);
                default:
                    // Element types without their own branch are passed through, so they must
                    // already be framework objects.
                    if (data.isList)
                        return (com.belnevo.sfxnet.System.Object)((List<Object>)data.value).get(row);
                    else
                        return ((com.belnevo.sfxnet.System.Object[])data.value)[row];
            }
        }
    }
}
