package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;

/**
 * The fields of a data source, in order. Fields are found by position, by ID or by name; a field
 * is the same as another when their IDs are equal (DataField.Equals).
 */
public class DataFieldCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable<DataField> {
    private final java.util.ArrayList<DataField> items = new java.util.ArrayList<DataField>();

    public int getCount() {
        return items.size();
    }

    public DataField getItem(int index) {
        return items.get(index);
    }

    public DataField get(int index) {
        return items.get(index);
    }

    public void set(int index, DataField field) {
        items.set(index, field);
    }

    /** The field with the given ID, or null. */
    public DataField get(String id) {
        return findById(id);
    }

    public DataField findById(String id) {
        for (DataField field : items) {
            if (id == null ? field.getID() == null : id.equals(field.getID()))
                return field;
        }
        return null;
    }

    /** The field whose name or display name is name, or null. */
    public DataField getByName(String name) {
        for (DataField field : items) {
            if (name.equals(field.getName()) || name.equals(field.getDisplayName()))
                return field;
        }
        return null;
    }

    public void add(DataField field) {
        items.add(field);
    }

    public void insert(int index, DataField field) {
        items.add(index, field);
    }

    public boolean remove(DataField field) {
        int index = indexOf(field);
        if (index < 0)
            return false;
        items.remove(index);
        return true;
    }

    public void removeAt(int index) {
        items.remove(index);
    }

    public void Clear() {
        items.clear();
    }

    /** The position of the field with the same ID as field, or -1. */
    public int indexOf(DataField field) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).Equals(field))
                return i;
        }
        return -1;
    }

    public boolean contains(DataField field) {
        return indexOf(field) >= 0;
    }

    public IEnumerator<DataField> getEnumerator() {
        final java.util.Iterator<DataField> it = new java.util.ArrayList<DataField>(items).iterator();
        return new IEnumerator<DataField>() {
            private DataField current;

            public boolean moveNext() {
                if (!it.hasNext())
                    return false;
                current = it.next();
                return true;
            }

            public DataField getCurrent() {
                return current;
            }
        };
    }
}
