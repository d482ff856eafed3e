/*
 * Aggregate formulas that reduce one row of an IDataGrid over an inclusive column range to a
 * single Double: minimum, maximum, mean, first cell and last cell, plus two selectors that pick
 * one of these by row index. Every formula has the same parameters (grid, row, startColumn,
 * endColumn), and each describe method wraps this class's name and a formula's method name as text
 * in a DynamicInvoker2. The class has a private constructor and no instance fields, and its custom
 * serialization writes and reads a single byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CompactFormulas extends com.belnevo.sfxnet.System.Object implements Serializable {
    private static final long serialVersionUID = 1852548683L;
    private CompactFormulas() {
    }
    /**
     * The formula method is named only by string literals, so the text must follow any rename of
     * this class, its package or the formula method, and the compiler will not flag a mismatch.
     */
    public static DynamicInvoker2 describeMinFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("MinFormula"));
    }
    public static DynamicInvoker2 describeMaxFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("MaxFormula"));
    }
    public static DynamicInvoker2 describeAverageFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("AverageFormula"));
    }
    public static DynamicInvoker2 describeFirstFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("FirstFormula"));
    }
    public static DynamicInvoker2 describeLastFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("LastFormula"));
    }
    public static DynamicInvoker2 describeHighLowCloseFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("HighLowCloseFormula"));
    }
    public static DynamicInvoker2 describeOpenHighLowCloseFormula() {
        return new DynamicInvoker2(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.desktop.internal.CompactFormulas"), new com.belnevo.sfxnet.System.String("OpenHighLowCloseFormula"));
    }

    /**
     * Starts from Double.MaxValue and keeps a cell only when it is strictly smaller, so ties keep
     * the earlier cell. If endColumn is below startColumn, no cell is read and the MaxValue
     * starting value is returned. For cells 5, 3, 3 the result is 3.
     */
    public static com.belnevo.sfxnet.System.Double MinFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        com.belnevo.sfxnet.System.Double min = com.belnevo.sfxnet.System.Double.MaxValue.cloneDouble();

        // The counter is advanced in place by Int32.increment, so it starts from
        // startColumn.cloneInt32() rather than the caller's startColumn object; row and column are
        // also handed to getCell as clones.
        for (com.belnevo.sfxnet.System.Int32 column = startColumn.cloneInt32(); com.belnevo.sfxnet.System.Int32.lessThanOrEqual(column, endColumn).mValue; com.belnevo.sfxnet.System.Int32.increment(column)) {
            com.belnevo.sfxnet.System.Double currentValue = dataGrid.getCell(row.cloneInt32(), column.cloneInt32()).cloneDouble();

            if (com.belnevo.sfxnet.System.Double.lessThan(currentValue, min).mValue)
                min.assign(currentValue);
        }

        return min;
    }

    /**
     * Mirror of MinFormula: starts from Double.MinValue, keeps only strictly greater cells, and
     * returns the MinValue starting value when the range is empty.
     */
    public static com.belnevo.sfxnet.System.Double MaxFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        com.belnevo.sfxnet.System.Double max = com.belnevo.sfxnet.System.Double.MinValue.cloneDouble();

        for (com.belnevo.sfxnet.System.Int32 column = startColumn.cloneInt32(); com.belnevo.sfxnet.System.Int32.lessThanOrEqual(column, endColumn).mValue; com.belnevo.sfxnet.System.Int32.increment(column)) {
            com.belnevo.sfxnet.System.Double currentValue = dataGrid.getCell(row.cloneInt32(), column.cloneInt32()).cloneDouble();

            if (com.belnevo.sfxnet.System.Double.greaterThan(currentValue, max).mValue)
                max.assign(currentValue);
        }

        return max;
    }

    /**
     * Sums the cells from startColumn to endColumn and divides by the count endColumn -
     * startColumn + 1; for cells 1, 2 and 6 in columns 2 to 4 that is 9 / 3 = 3.
     */
    public static com.belnevo.sfxnet.System.Double AverageFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        com.belnevo.sfxnet.System.Double result = new com.belnevo.sfxnet.System.Double(0.0);

        for (com.belnevo.sfxnet.System.Int32 column = startColumn.cloneInt32(); com.belnevo.sfxnet.System.Int32.lessThanOrEqual(column, endColumn).mValue; com.belnevo.sfxnet.System.Int32.increment(column))
            result = com.belnevo.sfxnet.System.Double.add(result, dataGrid.getCell(row.cloneInt32(), column.cloneInt32()));

        return com.belnevo.sfxnet.System.Double.divide(result, com.belnevo.sfxnet.System.Double.fromInt32(com.belnevo.sfxnet.System.Int32.add(com.belnevo.sfxnet.System.Int32.subtract(endColumn, startColumn), new com.belnevo.sfxnet.System.Int32(1))));
    }

    /**
     * Reads only the cell at startColumn; endColumn is not checked against it.
     */
    public static com.belnevo.sfxnet.System.Double FirstFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        return dataGrid.getCell(row.cloneInt32(), startColumn.cloneInt32());
    }

    public static com.belnevo.sfxnet.System.Double LastFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        return dataGrid.getCell(row.cloneInt32(), endColumn.cloneInt32());
    }

    /**
     * Chooses the reduction by row: row 0 gets the minimum, row 2 the maximum, and every other
     * row, such as row 1, the last cell of the range.
     */
    public static com.belnevo.sfxnet.System.Double HighLowCloseFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        if (com.belnevo.sfxnet.System.Int32.equal(row, new com.belnevo.sfxnet.System.Int32(0)).mValue)
            return MinFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
        else if (com.belnevo.sfxnet.System.Int32.equal(row, new com.belnevo.sfxnet.System.Int32(2)).mValue)
            return MaxFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
        else
            return LastFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
    }

    /**
     * Like HighLowCloseFormula with one more case: row 0 gets the minimum, row 3 the maximum, row
     * 1 the first cell, and any other row, such as 2, the last cell.
     */
    public static com.belnevo.sfxnet.System.Double OpenHighLowCloseFormula(IDataGrid dataGrid, com.belnevo.sfxnet.System.Int32 row, com.belnevo.sfxnet.System.Int32 startColumn, com.belnevo.sfxnet.System.Int32 endColumn) {
        if (com.belnevo.sfxnet.System.Int32.equal(row, new com.belnevo.sfxnet.System.Int32(0)).mValue)
            return MinFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
        else if (com.belnevo.sfxnet.System.Int32.equal(row, new com.belnevo.sfxnet.System.Int32(3)).mValue)
            return MaxFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
        else if (com.belnevo.sfxnet.System.Int32.equal(row, new com.belnevo.sfxnet.System.Int32(1)).mValue)
            return FirstFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
        else
            return LastFormula(dataGrid, row.cloneInt32(), startColumn.cloneInt32(), endColumn.cloneInt32());
    }

    /**
     * Writes one zero byte and no other state, because the class has no instance fields to save.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        byte b = 0;
        s.write(b);
    }

    /**
     * Reads back the single byte that writeObject wrote and discards it.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        byte b = s.readByte();
    }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
}
