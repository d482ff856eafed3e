/*
 * Serves in-memory arrays and lists as a row-by-row DataProvider. The add overloads collect
 * columns, fix the row count from the first column and choose a layout: plain columns of one array
 * or list each, one nested array whose inner arrays become columns named "1", "2" and so on, or
 * one array of beans whose getter properties become columns. getPropertyDescriptors builds a
 * TypedValue descriptor per column for that layout, and each descriptor's normalize reads the
 * value at a 1-based row. isEmpty advances the shared position, so it must be called before the
 * first value is read.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.BoundMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.desktop.internal.TypedValue;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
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
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.TypeCode;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

final class _ListProvider extends com.belnevo.sfxnet.System.Object implements DataProvider {

    /**
     * One column: value holds either an array of any component type, primitive arrays included, or
     * a List, and isList tells normalize which of the two to cast to.
     */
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
    /**
     * Column entries, each a Data; getList returns this same list object, not a copy.
     */
    private List<Object> items;
    /**
     * 1-based number of the current row: 0 before the first isEmpty call, then 1, 2 and so on up
     * to count.
     */
    private int position;
    /**
     * Number of rows, -1 until the first column is added; only the first add call sets it, so
     * later columns must have at least this many rows or normalize reads past their end.
     */
    private int count = -1;
    /**
     * Set when an added array's element type code is Object and the array is not nested; it is
     * never cleared, and it makes getPropertyDescriptors treat the first column as beans.
     */
    private boolean isBusinessObject = false;
    /**
     * Recomputed by every array add that has rows, so the last such column decides whether the
     * nested layout is used.
     */
    private boolean isNestedArray = false;

    public _ListProvider() {
        super();

        items = new ArrayList<Object>();
    }

    public List<Object> getList() {
        return items;
    }

    /**
     * A null argument leaves the current list in place.
     */
    public void setList(List<Object> items) {

        if (items != null) {
            this.items = items;
        }

    }

    /**
     * Adds an array column; a null array is skipped. The column is stored before the row count is
     * checked, so an empty first array still becomes a column while count becomes 0, and every
     * later add then returns early without setting the layout flags.
     */
    public void add(String columnName, Object array) {

        if (array == null) {
            return;
        }

        Data v = new Data(columnName, array);

        this.items.add(v);

        boolean first = count == -1;

        if (first) {
            // Array.getLength reads primitive and object arrays alike; a non-array argument throws
            // IllegalArgumentException here.
            count = Array.getLength(array);
        }

        if (count <= 0) {
            return;
        }

        // Type of the array's elements, used below to tell arrays of arbitrary objects from typed
        // columns.
        Type type = Type.fromClass(v.value.getClass().getComponentType());

        // isElementArray looks only at element 0, so the array needs a non-null first element.
        isNestedArray = isElementArray(array);

        // A nested first column has one row per element of its inner arrays.
        if (isNestedArray && first) {
            // For example int[][]{{1,2,3},{4,5,6}}: count is first set to 2 from the outer array
            // and then replaced by 3, the length of the first inner array.
            count = Array.getLength(Array.get(array, 0));
        }

        // Only arrays whose element type code is Object count as beans; arrays with any other type
        // code stay plain columns, and a nested array is excluded even though its elements are
        // objects.
        if (TypeCode.Underlying.isEqual(Type.getTypeCode(type), TypeCode.Object.mUnderlyingValue).mValue
                && isNestedArray == false) {

            isBusinessObject = true;
        }

    }

    /**
     * True when the first element is itself an array; other elements are not inspected.
     */
    private boolean isElementArray(Object array) {

        Object obj = Array.get(array, 0);
        Class type = obj.getClass();

        if (type.isArray()) {
            return true;
        }

        return false;
    }

    /**
     * Adds a list column; null or empty lists are skipped without touching count. The first column
     * added sets count from its size, but unlike the array overload this one never sets the nested
     * or bean flags.
     */
    public void add(String columnName, List<Object> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        Data v = new Data(columnName, list);

        this.items.add(v);

        if (count == -1) {
            count = list.size();
        }
    }

    /**
     * Builds the column descriptors for the layout chosen by add, checking the bean layout first,
     * then the nested one, then plain columns.
     */
    public PropertyDescriptorCollection getPropertyDescriptors() {

        PropertyDescriptor[] descriptors = null;

        if (isBusinessObject) {

            PropertyInfo[] descs;
            // Only the first column is used in the bean layout: every property of its element
            // class becomes one column, and each descriptor keeps the whole array to index into by
            // row.
            Data data = (Data) items.get(0);

            descs = Type.fromClass(data.value.getClass().getComponentType()).getProperties();

            descriptors = new PropertyDescriptor[descs.length];

            int i = 0;

            for (int j = 0; j < descs.length; j++) {
                PropertyInfo desc = descs[j];

                descriptors[i++] = new BusinessObjectPropertyDescriptor(desc, data.value);
            }

        } else if (isNestedArray) {

            // In the nested layout only the first column is read; outer element i becomes column i
            // + 1, typed by the inner array's element class and named by that 1-based number.
            Data d = (Data) items.get(0);

            descriptors = new PropertyDescriptor[Array.getLength(d.value)];

            for (int i = 0; i < descriptors.length; i++) {
                Object obj = Array.get(d.value, i);
                Class<?> type = obj.getClass().getComponentType();

                Data column = new Data(String.valueOf(i + 1), obj);

                descriptors[i] = new ListPropertyDescriptor(Type.forName(new com.belnevo.sfxnet.System.String(type.getName())), column);
            }

        } else {

            // Plain layout: one descriptor per added column, in the order added.
            descriptors = new PropertyDescriptor[items.size()];

            int i = 0;

            for (Data v : (List<Data>) (List) items) {

                Class<?> type = null;

                if (v.isList) {
                    List<Object> list = (List<Object>) v.value;

                    // A list carries no element type at run time, so the column type comes from
                    // the class of its first element; add rejects empty lists, so element 0
                    // exists.
                    type = list.get(0).getClass();
                } else {
                    type = v.value.getClass().getComponentType();
                }

                descriptors[i] = new ListPropertyDescriptor(Type.forName(new com.belnevo.sfxnet.System.String(type.getName())), v);

                i++;
            }

        }

        return new PropertyDescriptorCollection(descriptors);
    }

    /**
     * Advances to the next row and reports whether one was available: with count 3, successive
     * calls return true, true, true, false, leaving position at 1, 2, 3 and then still 3. A count
     * of -1 or 0 gives false at once.
     */
    @Override
    public com.belnevo.sfxnet.System.Boolean isEmpty() {

        if (position >= count) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }

        ++position;

        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Returns count, which is the number of rows, not the number of added columns.
     */
    @Override
    public Int32 getColumnCount() {
        return new Int32(count);
    }

    /**
     * Returns the current 1-based position as an Int32, the same form both descriptor classes read
     * as their row argument in normalize.
     */
    @Override
    public com.belnevo.sfxnet.System.Object getSource() {
        return new Int32(position);
    }

    /**
     * Plain list columns report None; array, nested and bean layouts report ColumnNames.
     */
    @Override
    public DataProviderFlags.Underlying getFlags() {
        return (isListData()) ? DataProviderFlags.None.mUnderlyingValue : DataProviderFlags.ColumnNames.mUnderlyingValue;
    }

    /**
     * Returns position, the 1-based current row.
     */
    @Override
    public Int32 getRowCount() {
        return new Int32(position);
    }

    /**
     * Sets position directly; values outside 0 to count - 1 are ignored. Since rows are 1-based
     * here, setting n makes the next isEmpty move to row n + 1.
     */
    @Override
    public void setRowCount(Int32 rowCount) {
        if (rowCount.mValue >= 0 && rowCount.mValue < this.count) {
            this.position = rowCount.mValue;
        }
    }

    /**
     * True only when there is at least one column, neither the bean nor the nested layout is
     * active, and the first column is a List.
     */
    private boolean isListData() {

        return (items == null
                || items.size() == 0
                || isBusinessObject == true
                || isNestedArray == true
                || ((Data) items.get(0)).isList == false) ? false : true;
    }

    /**
     * Descriptor for a plain or nested column; normalize turns the 1-based row it receives into an
     * index into the column's array or list and wraps that element in the sfxnet type for the
     * column's type code.
     */
    final class ListPropertyDescriptor extends TypedValue {

        private Data data;

        protected ListPropertyDescriptor(Type p, Data d) {
            super(new com.belnevo.sfxnet.System.String(d.name), p);

            data = d;
        }

        @Override
        public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object obj) {

            // Row 1 reads element 0; a position of 0, before the first isEmpty, gives -1 and the
            // lookup throws.
            int index = ((Int32) obj).mValue - 1;

            // Array columns must hold the matching primitive array, such as int[] for Int32 or
            // short[] for Int16; list columns hold the boxed values.
            switch (Type.getTypeCode(this.dataType).mValue) {

                case 18: { // String
                    if (data.isList) {
                        List<String> v = (List<String>) data.value;

                        return new com.belnevo.sfxnet.System.String(v.get(index));
                    } else {
                        String[] v = (String[]) data.value;

                        return new com.belnevo.sfxnet.System.String(v[index]);
                    }
                }

                case 7: { // Int16
                    if (data.isList) {
                        List<Short> v = (List<Short>) data.value;

                        return new Int16(v.get(index));
                    } else {
                        short[] v = (short[]) data.value;

                        return new Int16(v[index]);
                    }
                }

                case 9: { // Int32
                    if (data.isList) {
                        List<Integer> v = (List<Integer>) data.value;

                        return new Int32(v.get(index));
                    } else {
                        int[] v = (int[]) data.value;

                        return new Int32(v[index]);
                    }
                }

                case 11: { // Int64
                    if (data.isList) {
                        List<Long> v = (List<Long>) data.value;

                        return new Int64(v.get(index));
                    } else {
                        long[] v = (long[]) data.value;

                        return new Int64(v[index]);
                    }
                }

                case 13: { // Single
                    if (data.isList) {
                        List<Float> v = (List<Float>) data.value;

                        return new Single(v.get(index));
                    } else {
                        float[] v = (float[]) data.value;

                        return new Single(v[index]);
                    }
                }

                // Decimal columns are read as float values, from a float[] or a List<Float>.
                case 15: { // Decimal
                    if (data.isList) {
                        List<Float> v = (List<Float>) data.value;

                        return new Decimal(v.get(index));
                    } else {
                        float[] v = (float[]) data.value;

                        return new Decimal(v[index]);
                    }
                }

                case 14: { // Double
                    // Double accepts three forms: a list element, a double[] whose value is
                    // returned directly, or an element of an Object[] that is converted below.
                    Object obj1 = null;

                    if (data.isList) {
                        obj1 = ((List<?>) data.value).get(index);
                    } else if (data.value.getClass().isArray() && data.value.getClass().getComponentType().equals(double.class)) {
                        double[] v = (double[]) data.value;

                        return new com.belnevo.sfxnet.System.Double(v[index]);
                    } else {
                        Object[] v = (Object[]) data.value;

                        obj1 = v[index];
                    }

                    // Boxed Double and BigDecimal become sfxnet Double, an sfxnet Double passes
                    // through, and any other value is cast to the sfxnet Object type as it is.
                    if (obj1 instanceof java.lang.Double) {
                        return new com.belnevo.sfxnet.System.Double(((java.lang.Double) obj1).doubleValue());
                    } else if (obj1 instanceof com.belnevo.sfxnet.System.Double) {
                        return (com.belnevo.sfxnet.System.Double) obj1;
                    } else if (obj1 instanceof BigDecimal) {
                        return new com.belnevo.sfxnet.System.Double(((BigDecimal) obj1).doubleValue());
                    }

                    return (com.belnevo.sfxnet.System.Object) obj1;
                }

                case 6: { // Byte
                    if (data.isList) {
                        List<Byte> v = (List<Byte>) data.value;

                        return new com.belnevo.sfxnet.System.Byte(v.get(index).shortValue());
                    } else {
                        byte[] v = (byte[]) data.value;

                        return new com.belnevo.sfxnet.System.Byte((short) v[index]);
                    }
                }

                case 3: { // Boolean
                    if (data.isList) {
                        List<Boolean> v = (List<Boolean>) data.value;

                        return new com.belnevo.sfxnet.System.Boolean(v.get(index).booleanValue());
                    } else {
                        boolean[] v = (boolean[]) data.value;

                        return new com.belnevo.sfxnet.System.Boolean(v[index]);
                    }
                }

                case 4: { // Char
                    if (data.isList) {
                        List<Character> v = (List<Character>) data.value;

                        return new Char(v.get(index).charValue());
                    } else {
                        char[] v = (char[]) data.value;

                        return new Char(v[index]);
                    }
                }

                case 16: { // DateTime
                    Object obj1 = null;

                    if (data.isList) {
                        obj1 = ((List<?>) data.value).get(index);
                    } else {
                        Object[] v = (Object[]) data.value;

                        obj1 = v[index];
                    }

                    // DateTime values pass through; Calendar is tested before Date and both are
                    // wrapped; any other value, null included, yields null.
                    if (obj1 instanceof DateTime) {
                        return (DateTime) obj1;
                    }

                    DateTime dateTime = null;

                    if (obj1 instanceof java.util.Date
                            || obj1 instanceof java.util.Calendar) {

                        dateTime = (obj1 instanceof Calendar) ? new DateTime((Calendar) obj1) : new DateTime((Date) obj1);
                    }

                    return dateTime;

                }

                // Other type codes expect the column to hold sfxnet Objects already, in a list or
                // an sfxnet Object array, and return them unchanged.
                default: {
                    if (data.isList) {
                        List<Object> v = (List<Object>) data.value;

                        return (com.belnevo.sfxnet.System.Object) v.get(index);
                    } else {
                        com.belnevo.sfxnet.System.Object[] v = (com.belnevo.sfxnet.System.Object[]) data.value;

                        return v[index];
                    }

                }
            }
        }
    }

    /**
     * Descriptor for one bean property; component is the whole bean array, and normalize picks the
     * element for the row and reads the property through its getter by reflection.
     */
    final class BusinessObjectPropertyDescriptor extends TypedValue {

        private PropertyInfo property;
        private Object component;

        protected BusinessObjectPropertyDescriptor(PropertyInfo d, Object c) {
            super(d.getSimpleName2(), d.getPropertyType());

            property = d;
            component = c;
        }

        @Override
        public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object obj) {

            int index = ((Int32) obj).mValue;

            // Fetches the bean for the 1-based row; row 1 is element 0.
            Object array = Array.get(component, index - 1);

            // the property value is read through its bean getter
            String methodName = "get" + property.getSimpleName2().mValue;

            // The getter name is "get" plus the property's simple name unchanged, so a property
            // Total is read with getTotal; no other prefix is tried.
            Object result = null;

            try {

                // Each case unboxes the getter result by casting to the primitive for the
                // property's type code, Decimal as float; a getter returning another type throws
                // ClassCastException, which the catches below do not handle.
                switch (Type.getTypeCode(property.getPropertyType()).mValue) {

                    case 3: { // Boolean
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new com.belnevo.sfxnet.System.Boolean((boolean) result);
                    }

                    case 6: { // Byte
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new com.belnevo.sfxnet.System.Byte((short) ((byte) result));
                    }

                    case 4: { // Char
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Char((char) result);
                    }

                    case 7: { // Int16
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Int16((short) result);
                    }

                    case 9: { // Int32
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Int32((int) result);
                    }

                    case 11: { // Int64
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Int64((long) result);
                    }

                    case 15: { // Decimal
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Decimal((float) result);

                    }

                    case 13: { // Single
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new Single((float) result);

                    }

                    case 14: { // Double
                        result = array.getClass().getMethod(methodName).invoke(array);
                        return new com.belnevo.sfxnet.System.Double((double) result);

                    }

                    case 16: { // DateTime
                        result = array.getClass().getMethod(methodName).invoke(array);

                        if (result instanceof Date) {
                            return new DateTime((Date) result);
                        } else if (result instanceof Calendar) {
                            return new DateTime((Calendar) result);
                        }

                        // A DateTime getter returning neither Date nor Calendar leaves the switch
                        // and reaches the generic call below, which invokes the getter a second
                        // time.
                        break;
                    }

                    case 18: { // String
                        result = array.getClass().getMethod(methodName).invoke(array);

                        return new com.belnevo.sfxnet.System.String((java.lang.String) result);

                    }

                }

                // Type codes without a case, and that DateTime leftover, return the getter result
                // only if it is already an sfxnet Object; otherwise the method ends with null.
                result = array.getClass().getMethod(methodName).invoke(array);

                if (result instanceof com.belnevo.sfxnet.System.Object) {
                    return (com.belnevo.sfxnet.System.Object) result;
                }

            } catch (InvocationTargetException ex) {
                // Reflection failures are logged at SEVERE and the method returns null instead of
                // throwing.
                Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, ex);
            } catch (NoSuchMethodException ex) {
                Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SecurityException ex) {
                Logger.getLogger(_ListProvider.class.getName()).log(Level.SEVERE, null, ex);
            }

            return null;

        }
    }

    /**
     * Change handlers are accepted and dropped; this class neither keeps nor calls them.
     */
    @Override
    public void addDataChanged(BoundMethod dc) {
    }

    @Override
    public void removeDataChanged(BoundMethod dc) {
    }
}
