package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.DynamicInvoker2;
import com.belnevo.pelvorix.desktop.internal.IDataGrid;

/**
 * Wrapper around an internal DataArray; every operation delegates to internalArray, and Resolver
 * maps between the two types.
 */
public class DataArray implements IDataArray, java.io.Serializable {
    /**
     Initializes a new instance of the class.
     */
    public DataArray() {
        this(new com.belnevo.pelvorix.desktop.internal.DataArray());
    }

    /**
     Returns true if the data array is not empty; otherwise false.
     @return Boolean indicator.
     */
    public boolean isNotEmpty() {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalArray.isEnabled());
    }

    /**
     * Held only on this wrapper; the internal array sees the relay, never the listener itself.
     */
    private CompactFormulaListener compactFormula = (CompactFormulaListener) null;

    protected CompactFormulaListener compactFormulaListener() {
        return this.compactFormula;
    }

    /**
     * Adapts a relay already on the internal array back into a CompactFormulaListener, for
     * getCompactFormula when this wrapper holds no listener.
     */
    private static class HandlerOf_CompactFormula implements CompactFormulaListener {
        private DynamicInvoker2 delegate = (DynamicInvoker2) null;

        public HandlerOf_CompactFormula(DynamicInvoker2 delegate) {
            this.delegate = delegate;
        }

        public double compactFormulaHandler(IDataArray sender, int row, int column, int element) {
            return com.belnevo.sfxnet.System.Double.toPrimitive(delegate.invoke((com.belnevo.pelvorix.desktop.internal.IDataGrid) IDataArray.Resolver.getNETObject(sender),
                    com.belnevo.sfxnet.System.Int32.fromInteger(row),
                    com.belnevo.sfxnet.System.Int32.fromInteger(column),
                    com.belnevo.sfxnet.System.Int32.fromInteger(element)));
        }
    }

    private DynamicInvoker2 compactFormulaRelay = (DynamicInvoker2) null;

    // invoked by name through the relay created in setCompactFormula
    public com.belnevo.sfxnet.System.Double compactFormulaRely(IDataGrid sender, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 column, com.belnevo.sfxnet.System.Int32 item) {
        // Looks up compactFormulaListener() at call time, so a replaced listener takes effect
        // without a new relay; with no listener set this throws NullPointerException.
        return com.belnevo.sfxnet.System.Double.fromPrimitive(compactFormulaListener().compactFormulaHandler(
                (IDataArray) IDataArray.Resolver.getAPIObject(sender),
                com.belnevo.sfxnet.System.Int32.toInteger(row).intValue(),
                com.belnevo.sfxnet.System.Int32.toInteger(column).intValue(),
                com.belnevo.sfxnet.System.Int32.toInteger(item).intValue()));
    }

    /**
     Returns the compact formula listener, or null if none is set.
     @return Delegate object.
     @see DataArray#setCompactFormula(CompactFormulaListener)
     */
    public CompactFormulaListener getCompactFormula() {
        // A listener set on this wrapper wins; otherwise the relay on the internal array is used,
        // such as one installed through another DataArray wrapping the same internal array.
        if (DynamicInvoker2.isNotEqual(this.compactFormula, (CompactFormulaListener) null).mValue) {
            return compactFormula;
        }

        DynamicInvoker2 relay = internalArray.getFormat();
        if (DynamicInvoker2.isEqual(relay, (DynamicInvoker2) null).mValue) {
            return null;
        }

        // A new adapter is built on each call, so two calls do not return the same object.
        return new HandlerOf_CompactFormula(relay);
    }

    /**
     Sets the compact formula listener; null removes it.
     @param value Delegate object.
     @see DataArray#getCompactFormula()
     */
    public void setCompactFormula(CompactFormulaListener value) {
        // Stored first, because the relay reaches the listener through compactFormulaListener().
        this.compactFormula = value;
        if (DynamicInvoker2.isEqual(this.compactFormula, (CompactFormulaListener) null).mValue) {
            // Null clears both the relay and the internal format, so no relay is left calling into
            // a null listener.
            compactFormulaRelay = (DynamicInvoker2) null;
            internalArray.setFormat(compactFormulaRelay);
        } else if (DynamicInvoker2.isEqual(this.compactFormulaRelay, (DynamicInvoker2) null).mValue) {
            // Built once and reused while a listener is set; the name must match
            // compactFormulaRely exactly, since the method is looked up by that string.
            compactFormulaRelay = new DynamicInvoker2(this, new com.belnevo.sfxnet.System.String("compactFormulaRely"));
            internalArray.setFormat(compactFormulaRelay);
        }

    }

    /**
     Gets whether the data array is shared.
     @return True if data is to be shared; otherwise, false.
     */
    public boolean isShared() {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalArray.isVisible());
    }

    /**
     Sets whether the data array is shared.
     @param value True if data is to be shared; otherwise, false.
     */
    public void setShared(boolean value) {
        internalArray.setEnabled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
    }

    /**
     Returns the Double content at the specified row/column position.
     @param row Row position.
     @param column Column position.
     @return Double content.
     @see DataArray#set(int, int, double)
     */
    public double get(int row, int column) {
        return com.belnevo.sfxnet.System.Double.toPrimitive(internalArray.getCell(com.belnevo.sfxnet.System.Int32.fromInteger(row), com.belnevo.sfxnet.System.Int32.fromInteger(column)));
    }

    /**
     Sets the specified value for item at the specified row and column.
     @param row Row position.
     @param column Column position.
     @param value Double value that occurs at the specified row/column.
     @see DataArray#get(int, int)
     */
    public void set(int row, int column, double value) {
        internalArray.setCell(com.belnevo.sfxnet.System.Int32.fromInteger(row), com.belnevo.sfxnet.System.Int32.fromInteger(column), com.belnevo.sfxnet.System.Double.fromPrimitive(value));
    }

    /**
     Gets the value located at the specified position in this data array.
     @param column Index of column in this data array.
     @return Double format of the value.
     @see DataArray#set(int, double)
     */
    public double get(int column) {
        return com.belnevo.sfxnet.System.Double.toPrimitive(internalArray.getItemDouble(com.belnevo.sfxnet.System.Int32.fromInteger(column)));
    }

    /**
     Sets the value located at the specified position in this data array.
     @param column Index of column in this data array.
     @param value Double value.
     @see DataArray#get(int)
     */
    public void set(int column, double value) {
        internalArray.setItemDouble(com.belnevo.sfxnet.System.Int32.fromInteger(column), com.belnevo.sfxnet.System.Double.fromPrimitive(value));
    }

    /**
     Resizes the data array.
     @param rowCount Size of rows.
     @param columnCount Size of columns.
     @param clear Determines whether or not the cell array is cleared.
     */
    public void setSize(int rowCount, int columnCount, boolean clear) {
        internalArray.setBounds(com.belnevo.sfxnet.System.Int32.fromInteger(rowCount),
                com.belnevo.sfxnet.System.Int32.fromInteger(columnCount),
                com.belnevo.sfxnet.System.Boolean.fromPrimitive(clear));
    }

    /**
     Clears the content of the data cell array.
     */
    public void clear() {
        internalArray.Clear();
    }

    /**
     * Set by the wrapping constructor and replaced by readObject.
     */
    protected com.belnevo.pelvorix.desktop.internal.DataArray internalArray = (com.belnevo.pelvorix.desktop.internal.DataArray) null;
    private static final long serialVersionUID = 952654289L;

    static {
        DataArray.Resolver.init();
    }

    public static class Resolver {
        public static void init() {

            com.belnevo.sfxnet.internal.TypeRegistry.register(DataArray.class, com.belnevo.pelvorix.desktop.internal.DataArray.class);

        }

        public static Object getNETObject(Object apiObj) {

            if (null == apiObj) {
                return null;
            }

            if (apiObj instanceof DataArray) {
                return ((DataArray) apiObj).internalArray;
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

        public static Object getAPIObject(Object netObj) {

            if (null == netObj) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.DataArray) {
                return new DataArray((com.belnevo.pelvorix.desktop.internal.DataArray) netObj);
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

    }

    /**
     * Used by Resolver.getAPIObject; each wrapper made there starts with no listener of its own.
     */
    public DataArray(com.belnevo.pelvorix.desktop.internal.DataArray obj) {

        internalArray = obj;

    }

    public String toString() {

        return com.belnevo.sfxnet.System.String.toJavaString(internalArray.toNetString());

    }

    /**
     * Only another DataArray can match; the internal arrays are compared with netEquals.
     */
    public boolean equals(Object obj) {

        DataArray objT = (obj instanceof DataArray) ? (DataArray) obj : (DataArray) null;
        if (objT == null) {
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalArray.netEquals(((com.belnevo.pelvorix.desktop.internal.DataArray) objT.internalArray)));

    }

    /**
     * Only internalArray is persisted; compactFormula and compactFormulaRelay are not written, so
     * both are null after readObject.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject(internalArray);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        internalArray = (com.belnevo.pelvorix.desktop.internal.DataArray) in.readObject();
    }


}
