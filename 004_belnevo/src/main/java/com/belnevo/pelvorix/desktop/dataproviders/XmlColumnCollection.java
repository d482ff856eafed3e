/*
 * Holds an ordered list of XmlColumn objects and implements Collection by forwarding every
 * operation to a private ArrayList. It adds get and insert for access by index.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class XmlColumnCollection implements Iterable<XmlColumn>, Collection<XmlColumn>{
    /**
     * Package-private, so code outside this package cannot create one directly.
     */
    XmlColumnCollection() {
    }

    public XmlColumn get(int index) {
        return columns.get(index);
    }

    @Override
    public boolean add(XmlColumn value) {
        // Duplicates and null are accepted, because the backing ArrayList allows both.
        return columns.add(value);
    }

    @Override
    public boolean addAll(Collection<? extends XmlColumn> values) {
        return columns.addAll(values);
    }

    public void insert(int index, XmlColumn col) {
        // Shifts the column at index and all later ones one place right; an index below 0 or above
        // size throws IndexOutOfBoundsException.
        columns.add(index, col);
    }

    @Override
    public void clear() {
        columns.clear();
    }

    @Override
    public boolean contains(Object o) {
        // Matching uses XmlColumn.equals, which is not overridden, so only the same instance
        // matches.
        return columns.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
        return columns.containsAll(objects);
    }

    public boolean isEmpty() {
        return columns.isEmpty();
    }

    @Override
    public Iterator<XmlColumn> iterator() {
        return columns.iterator();
    }

    public boolean remove(Object o) {
        return columns.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> objects) {
        return columns.removeAll(objects);
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        return columns.retainAll(objects);
    }

    public int size() {
        return columns.size();
    }

    public Object[] toArray() {
        return columns.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return columns.toArray(array);
    }

    private ArrayList<XmlColumn> columns = new ArrayList<XmlColumn>();
}
