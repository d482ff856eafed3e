package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.internal.ChartItem;

/**
 * One field of a data source: its ID, name and type, the property descriptors it reads its values
 * through, where it sits in a field hierarchy (parent), and the user's choices for it (visible,
 * sort order, aggregation method, group membership). Two fields are equal when their IDs are.
 * Which of those choices are set is kept for the chart's undo records.
 */
public class DataField extends com.belnevo.sfxnet.System.Object implements IDataFieldEx, IPropertyManagerContainer, com.belnevo.server.internal.Internal.IPersistable {

    private static final String[] propertyNames = { "Visible", "SortOrder", "AggregationMethod", "GroupMembership" };

    /** A way of combining the values of a field (sum, average, ...), named by its key. */
    public interface IAggregationMethod {
        String getKey();

        /** The name the field forms list the method by; a method without its own shows its key. */
        default String getDisplayName() { return getKey(); }
    }

    /** A way of putting the values of a field into groups (by year, by range, ...). */
    public interface IGroupMembership {
        /** The name the grouping and pivoting forms list the membership by and match a posted choice against. */
        String getName();
    }

    /** The aggregation methods a field offers, by position. */
    public static class AggregationMethodList extends java.util.ArrayList<IAggregationMethod> {
        public int getCount() {
            return size();
        }

        public IAggregationMethod getItem(int index) {
            return get(index);
        }

        public IAggregationMethod getItem(Int32 index) {
            return get(index.mValue);
        }
    }

    /** A field slot to point at the field of the same ID in another collection. */
    public static class RebindInfo {
        public DataField field;
        public DataFieldCollection fields;

        public RebindInfo(DataField field, DataFieldCollection fields) {
            this.field = field;
            this.fields = fields;
        }
    }

    /** The user's choices for a field, as copied from one view's field to another's. */
    static final class FieldState extends com.belnevo.sfxnet.System.Object {
        boolean visible;
        boolean used;
        int sortOrder;
        IAggregationMethod aggregationMethod;
        IGroupMembership groupMembership;
    }

    private String id;
    private String name;
    private String displayName;
    private Type dataType;
    private String dataPath;
    private String format;
    private DataField parent;
    private IDataFieldContainer owner;
    private PropertyDescriptor[] descriptors;
    private boolean visible = true;
    private boolean used;
    private boolean groupable;
    private boolean required;
    private boolean valueField = true;
    private int sortOrder;
    private int nullMode;
    private com.belnevo.sfxnet.System.Object nullValue;
    private final AggregationMethodList aggregationMethods = new AggregationMethodList();
    private IAggregationMethod aggregationMethod;
    private final java.util.ArrayList<IGroupMembership> groupMemberships = new java.util.ArrayList<IGroupMembership>();
    private IGroupMembership groupMembership;
    private java.util.HashMap<String, com.belnevo.sfxnet.System.Object> tags;

    private final PropertyManager propertyManager = new PropertyManager();

    public DataField(String id) {
        this.id = id;
        this.name = id;
        propertyManager.initialize(propertyNames, new int[0]);
    }

    /** A field that stands for the field named name (fields are told apart by ID). */
    public static DataField fromName(String name) {
        return new DataField(name);
    }

    /** Points info.field at the field of the same ID in info.fields (null when there is none). */
    public static void rebind(RebindInfo info) {
        if (info.field != null && info.fields != null)
            info.field = info.fields.findById(info.field.getID());
    }

    public String getID() { return id; }

    public void setID(String value) { id = value; }

    public String getName() { return name; }

    public void setName(String value) { name = value; }

    /** The display name, the name when none is set. */
    public String getDisplayName() { return displayName != null ? displayName : name; }

    public void setDisplayName(String value) { displayName = value; }

    public Type getDataType() { return dataType; }

    public void setDataType(Type value) { dataType = value; }

    /** The path of the value in a data item, the name when none is set. */
    public String getDataPath() { return dataPath != null ? dataPath : name; }

    public void setDataPath(String value) { dataPath = value; }

    public String getFormat() { return format; }

    public void setFormat(String value) { format = value; }

    /** The culture the field's values are formatted with (the axis format dialog gives it the axis culture); null: the chart's. */
    private com.belnevo.sfxnet.System.Globalization.CultureInfo culture;

    public com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture() { return culture; }

    public void setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo value) { culture = value; }

    public DataField getParent() { return parent; }

    public DataField getParentField() { return getParent(); }

    public void setParent(DataField value) { parent = value; }

    public IDataFieldContainer getOwner() { return owner; }

    public void setOwner(IDataFieldContainer value) { owner = value; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean value) { visible = (Boolean) propertyManager.setValue(value, 0); }

    public boolean isUsed() { return used; }

    public void setUsed(boolean value) { used = value; }

    public boolean isGroupable() { return groupable; }

    public void setGroupable(boolean value) { groupable = value; }

    public boolean isRequired() { return required; }

    public void setRequired(boolean value) { required = value; }

    public boolean isValueField() { return valueField; }

    public void setValueField(boolean value) { valueField = value; }

    /** True when the values are numbers. */
    public boolean isNumeric() { return dataType != null && NumericDataField.isNumericType(dataType); }

    /** 0 ascending, 1 descending. */
    public int getSortOrder() { return sortOrder; }

    public void setSortOrder(int value) { sortOrder = (Integer) propertyManager.setValue(value, 1); }

    /** 1 when a missing value reads as getNullValue(), 0 when it stays null. */
    public int getNullMode() { return nullMode; }

    public void setNullMode(int value) { nullMode = value; }

    public com.belnevo.sfxnet.System.Object getNullValue() { return nullValue; }

    public void setNullValue(com.belnevo.sfxnet.System.Object value) { nullValue = value; }

    public AggregationMethodList getAggregationMethods() { return aggregationMethods; }

    public IAggregationMethod getAggregationMethod() { return aggregationMethod; }

    public void setAggregationMethod(IAggregationMethod value) { aggregationMethod = (IAggregationMethod) propertyManager.setValue(value, 2); }

    public IEnumerable<IGroupMembership> getGroupMemberships() {
        final java.util.Iterator<IGroupMembership> it = groupMemberships.iterator();
        return () -> new IEnumerator<IGroupMembership>() {
            private IGroupMembership current;

            public boolean moveNext() {
                if (!it.hasNext())
                    return false;
                current = it.next();
                return true;
            }

            public IGroupMembership getCurrent() { return current; }
        };
    }

    public IGroupMembership getGroupMembership() { return groupMembership; }

    public void setGroupMembership(IGroupMembership value) { groupMembership = (IGroupMembership) propertyManager.setValue(value, 3); }

    public PropertyDescriptor[] getDescriptors() { return descriptors; }

    public void setDescriptors(PropertyDescriptor[] value) { descriptors = value; }

    public boolean hasDescriptors() { return descriptors != null && descriptors.length > 0; }

    /** How many properties the field reads its value through. */
    public int getFieldCount() { return descriptors == null ? 0 : descriptors.length; }

    public java.util.HashMap<String, com.belnevo.sfxnet.System.Object> getTags() { return tags; }

    public void setTags(java.util.HashMap<String, com.belnevo.sfxnet.System.Object> value) { tags = value; }

    public com.belnevo.sfxnet.System.Object getTag(String key) {
        return tags != null ? tags.get(key) : null;
    }

    public void setTag(String key, com.belnevo.sfxnet.System.Object value) {
        if (tags == null)
            tags = new java.util.HashMap<String, com.belnevo.sfxnet.System.Object>();
        tags.put(key, value);
    }

    public com.belnevo.sfxnet.System.Object getFieldState() {
        FieldState state = new FieldState();
        state.visible = visible;
        state.used = used;
        state.sortOrder = sortOrder;
        state.aggregationMethod = aggregationMethod;
        state.groupMembership = groupMembership;
        return state;
    }

    public void setFieldState(com.belnevo.sfxnet.System.Object value) {
        FieldState state = (FieldState) value;
        visible = state.visible;
        used = state.used;
        sortOrder = state.sortOrder;
        aggregationMethod = state.aggregationMethod;
        groupMembership = state.groupMembership;
    }

    public void onLoad() {
        propertyManager.restore();
    }

    public void onSave() {
        propertyManager.store();
    }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        propertyManager.visit(args.node, args.level, args.index);
        args.modified |= propertyManager.isModified();
    }

    public void loadData(ChartItem node, int level, int index, boolean recursive) {
        propertyManager.insert(node, level, index);
    }

    public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
        if (!(obj instanceof DataField))
            return false;
        String other = ((DataField) obj).id;
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        return obj instanceof DataField && Equals((DataField) obj);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /** Saves itself (a field is copied by writing and reading it back): its ID, names, type, path, format, parent (by ID) and aggregation method (by key), the user's flags and sort order, and its culture. */
    public void write(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        String[] texts = { id, name, displayName, dataType == null ? null : dataType.getJavaClass().getName(), dataPath, format, parent == null ? null : parent.getID(), aggregationMethod == null ? null : aggregationMethod.getKey() };
        for (int i = 0; i < texts.length; i++) writer.writeString(TEXT_NAMES[i], texts[i]);
        boolean[] flags = { visible, used, groupable, required, valueField };
        for (int i = 0; i < flags.length; i++) writer.writeBoolean(FLAG_NAMES[i], flags[i]);
        writer.writeInt("SortOrder", sortOrder);
        writer.writeInt("NullMode", nullMode);
        writer.writeCulture("Culture", culture);
    }

    /** Reads what write wrote; a property the data lacks keeps its value. */
    public void read(com.belnevo.server.internal.Internal.IPersistReader reader) {
        String[] texts = { id, name, displayName, dataType == null ? null : dataType.getJavaClass().getName(), dataPath, format, parent == null ? null : parent.getID(), aggregationMethod == null ? null : aggregationMethod.getKey() };
        for (int i = 0; i < texts.length; i++) { com.belnevo.server.internal.Internal.IPersistReader.StringProperty p = new com.belnevo.server.internal.Internal.IPersistReader.StringProperty(TEXT_NAMES[i], texts[i]); reader.readString(p); texts[i] = p.value; }
        id = texts[0]; name = texts[1]; displayName = texts[2]; dataPath = texts[4]; format = texts[5];
        parent = texts[6] == null ? null : fromName(texts[6]); // a field standing for the parent, which the collection read points at its own
        if (texts[7] != null) setAggregationMethod(aggregationMethods.stream().filter(m -> texts[7].equals(m.getKey())).findFirst().orElse(() -> texts[7])); // the method offered under the key, else one named by it
        try { dataType = texts[3] == null ? null : Type.of(Class.forName(texts[3])); } catch (ClassNotFoundException e) { throw new com.belnevo.sfxnet.internal.FileFormatException("The data names a field type that can't be found: " + texts[3], e); }
        boolean[] flags = { visible, used, groupable, required, valueField };
        for (int i = 0; i < flags.length; i++) { com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty p = new com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty(FLAG_NAMES[i], flags[i]); reader.readBoolean(p); flags[i] = p.value; }
        setVisible(flags[0]); used = flags[1]; groupable = flags[2]; required = flags[3]; valueField = flags[4];
        com.belnevo.server.internal.Internal.IPersistReader.IntProperty sort = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("SortOrder", sortOrder);
        reader.readInt(sort);
        setSortOrder(sort.value);
        com.belnevo.server.internal.Internal.IPersistReader.IntProperty nulls = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("NullMode", nullMode);
        reader.readInt(nulls);
        nullMode = nulls.value;
        com.belnevo.server.internal.Internal.IPersistReader.CultureValue cultureRead = new com.belnevo.server.internal.Internal.IPersistReader.CultureValue("Culture", culture);
        reader.readCulture(cultureRead);
        culture = cultureRead.culture;
    }

    private static final String[] TEXT_NAMES = { "ID", "Name", "DisplayName", "DataType", "DataPath", "Format", "Parent", "AggregationMethod" };
    private static final String[] FLAG_NAMES = { "Visible", "Used", "Groupable", "Required", "ValueField" };

    @Override
    public java.lang.String toString() {
        return getDisplayName();
    }
}
