package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;

/**
 * The fields of a data source, in order. Fields are found by position, by ID or by name; a field
 * is the same as another when their IDs are equal (DataField.Equals). For the chart's undo records
 * each field keeps its set choices one level below the collection, at its position.
 */
public class DataFieldCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable<DataField>, IPropertyManagerContainer, com.belnevo.server.internal.Internal.IPersistable {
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

    /**
     * The fields of a version-7 data provider: one per property descriptor, in order, named by the
     * property and typed by its property type (none without descriptors).
     */
    public static DataFieldCollection fromDescriptors(com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection props) {
        DataFieldCollection fields = new DataFieldCollection();
        for (int i = 0; props != null && i < props.getCount().mValue; i++) {
            com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor desc = props.getDescriptor(new com.belnevo.sfxnet.System.Int32(i));
            DataField field = new DataField(com.belnevo.sfxnet.System.String.unbox(desc.getName()));
            field.setDataType(desc.getPropertyType());
            field.setDisplayName(com.belnevo.sfxnet.System.String.unbox(desc.getDisplayName()));
            fields.add(field);
        }
        return fields;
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

    public void onLoad() {
        for (DataField field : items)
            field.onLoad();
    }

    public void onSave() {
        for (DataField field : items)
            field.onSave();
    }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        for (int i = 0; i < items.size(); i++) {
            IPropertyManagerContainer.PropertyManagerArgs fieldArgs = new IPropertyManagerContainer.PropertyManagerArgs(args.node, args.level + 1, i, args.recursive, false, false);
            items.get(i).applyProperties(fieldArgs);
            args.modified |= fieldArgs.modified;
            args.complete |= fieldArgs.complete;
        }
    }

    public void loadData(ChartItem node, int level, int index, boolean recursive) {
        for (int i = 0; i < items.size(); i++)
            items.get(i).loadData(node, level + 1, i, recursive);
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

    /** Appends the fields in their order, each as add does. */
    public void addRange(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<?> fields) {
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<?> e = fields.getEnumerator();
        while (e.moveNext()) add((DataField) e.getCurrent());
    }

    public DataField getByID(String id) { return findById(id); }

    /** Saves itself as its count and then each field, which saves itself. */
    public void write(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        writer.writeInt("Count", items.size());
        for (DataField field : items) writer.writeObject("DataField", field, null);
    }

    /** The fields read replace those held, their parents pointed at the fields held. */
    public void read(com.belnevo.server.internal.Internal.IPersistReader reader) {
        com.belnevo.server.internal.Internal.IPersistReader.IntProperty count = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Count", 0);
        reader.readInt(count);
        items.clear();
        for (int i = 0; i < count.value; i++) items.add((DataField) reader.readObject(new com.belnevo.server.internal.Internal.IPersistReader.ObjectProperty("DataField", null, null, false)));
        bindParents();
    }

    /** Points each field's parent at the field of its ID held here (a field copied or read alone holds one standing for its parent). */
    public void bindParents() {
        for (DataField field : items) if (field.getParent() != null) field.setParent(findById(field.getParent().getID()));
    }
}
