/*
 * Holds an ordered list of XmlColumn objects and exposes it through the Collection interface,
 * forwarding every operation to one private ArrayList, so ordering, duplicates and nulls behave as
 * they do in ArrayList. Besides the Collection methods it offers positional get and insert, and
 * only code in this package can create an instance.
 */
package com.belnevo.pelvorix.server.dataproviders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class XmlColumnCollection implements Iterable<XmlColumn>, Collection<XmlColumn> {

    /**
     * Backing store for every method. List order is the column order used by get and insert.
     */
    private ArrayList<XmlColumn> columns = new ArrayList<>();

    XmlColumnCollection() {
    }

    /**
     * Gets the <i>XmlColumn</i> object at the specified index.
     */
    public XmlColumn get(int index) {
        return columns.get(index);
    }

    public boolean add(XmlColumn column) {
        return columns.add(column);
    }

    public boolean addAll(Collection<? extends XmlColumn> columns) {
        return this.columns.addAll(columns);
    }

    /**
     * Puts the column at index and moves the column already there, and any after it, one place
     * later. The index must be from 0 to size(), or ArrayList throws IndexOutOfBoundsException.
     */
    public void insert(int index, XmlColumn column) {
        columns.add(index, column);
    }

    public void clear() {
        columns.clear();
    }

    public boolean contains(Object column) {
        return columns.contains(column);
    }

    public boolean containsAll(Collection<?> columns) {
        return this.columns.containsAll(columns);
    }


    public boolean isEmpty() {
        return columns.isEmpty();
    }

    public Iterator<XmlColumn> iterator() {
        return columns.iterator();
    }

    public boolean remove(Object column) {
        return columns.remove(column);
    }

    public boolean removeAll(Collection<?> columns) {
        return this.columns.removeAll(columns);
    }

    public boolean retainAll(Collection<?> columns) {
        return this.columns.retainAll(columns);
    }

    public int size() {
        return columns.size();
    }

    @Override
    public Object[] toArray() {
        return columns.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return columns.toArray(a);
    }
}
