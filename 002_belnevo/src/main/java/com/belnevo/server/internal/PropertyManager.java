package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import java.util.BitSet;

/**
 * Keeps which properties of its owner are set (given a value rather than left at their default).
 * The owner keeps the values; it passes each one through setValue (which marks the slot) and
 * resetValue (which clears it and gives back the default). Only set properties are written; on
 * reading, what the data lacks is reset by the owner. store/restore keep and bring back a baseline
 * of the set slots; visit writes them to an undo record and insert reads them back.
 */
public class PropertyManager extends com.belnevo.sfxnet.System.Object {

    private String[] names = new String[0];
    /** Slots written whether set or not (the owner writes them unconditionally). */
    private BitSet untracked = new BitSet();
    private BitSet set = new BitSet();
    private BitSet stored = new BitSet();

    public void initialize(String[] names, int[] untracked) {
        this.names = names;
        this.untracked = new BitSet();
        for (int index : untracked) {
            this.untracked.set(index);
        }
    }

    public void registerProperties(String[] names, int[] untracked) { initialize(names, untracked); }

    public void register(String[] names, int[] untracked) { initialize(names, untracked); }

    public void setPropertyNames(String[] names, int[] untracked) { initialize(names, untracked); }

    public String getName(int index) {
        return names[index];
    }

    /** Marks the slot set and gives the value back for the owner's field. */
    public Object setValue(Object value, int index) {
        set.set(index);
        return value;
    }

    public Object set(Object value, int index) { return setValue(value, index); }

    public Object setProperty(Object value, int index) { return setValue(value, index); }

    public Object storeValue(Object value, int index) { return setValue(value, index); }

    public Object validateValue(Object value, int index) { return setValue(value, index); }

    public Object register(Object value, int index) { return setValue(value, index); }

    /** Clears the slot and gives the default back for the owner's field. */
    public Object resetValue(int index, Object defaultValue) {
        set.clear(index);
        return defaultValue;
    }

    public Object reset(int index, Object defaultValue) { return resetValue(index, defaultValue); }

    public Object resetProperty(int index, Object defaultValue) { return resetValue(index, defaultValue); }

    public void reset() { restore(); }

    public void onLoad() { restore(); }

    public void onSave() { store(); }

    public void clear() { store(); }

    public boolean isSet(int index) {
        return set.get(index);
    }

    public boolean shouldSerialize(int index) { return isSet(index); }

    public boolean isModified(int index) { return isSet(index); }

    public boolean hasValue(int index) { return isSet(index); }

    /** True when the set slots differ from the stored baseline. */
    public boolean isModified() {
        return !set.equals(stored);
    }

    public boolean isChanged() { return isModified(); }

    /** True when no slot is set. */
    public boolean isEmpty() { return set.isEmpty(); }

    public boolean hasChanges() { return isChanged(); }

    public boolean isValueSet() { return isModified(); }

    public boolean isDirty() { return isModified(); }

    public boolean isFlagSet() { return isRemoved(); }

    public boolean hasValues() { return isRemoved(); }

    /** True when a slot set in the stored baseline has since been reset. */
    public boolean isRemoved() {
        BitSet removed = (BitSet) stored.clone();
        removed.andNot(set);
        return !removed.isEmpty();
    }

    /** The value when the slot is set, else the owner's default from getter. */
    public Object getValue(Object value, int index, ValueGetter getter) {
        return isSet(index) ? value : getter.get();
    }

    /** With style bit 1 clear the data read replaces the state: every slot starts unset. */
    public void beginRead(IPersistReader reader) {
        if ((reader.getStyle() & 1) == 0) {
            set.clear();
        }
    }

    /** Slots go out one by one through canWrite; nothing is written ahead of them. */
    public void beginWrite(IPersistWriter writer) {
    }

    /** Every slot is read; the owner resets those the data lacks. */
    public boolean canRead(IPersistReader reader, int index) {
        return index < names.length;
    }

    public boolean shouldRead(IPersistReader reader, int index) { return canRead(reader, index); }

    public boolean isPropertyPresent(IPersistReader reader, int index) { return canRead(reader, index); }

    /** Only set slots (and the untracked ones) are written; to a positional bag every slot, as its reader reads every one. */
    public boolean canWrite(IPersistWriter writer, int index) {
        return set.get(index) || untracked.get(index) || writer instanceof com.belnevo.server.internal.Internal.PropertyBagPersist && ((com.belnevo.server.internal.Internal.PropertyBagPersist) writer).isPositional();
    }

    public boolean shouldWrite(IPersistWriter writer, int index) { return canWrite(writer, index); }

    public void read(IPersistReader reader) { beginRead(reader); }

    public void write(IPersistWriter writer) { beginWrite(writer); }

    public void copyFrom(PropertyManager other) {
        names = other.names;
        untracked = (BitSet) other.untracked.clone();
        set = (BitSet) other.set.clone();
        stored = (BitSet) other.stored.clone();
    }

    public void store() {
        stored = (BitSet) set.clone();
    }

    public void restore() {
        set = (BitSet) stored.clone();
    }

    /** Other callers' names of store and restore. */
    public void save() { store(); }

    public void saveState() { store(); }

    public void loadState() { restore(); }

    public void acceptChanges() { store(); }

    public void resetChanges() { restore(); }

    public void resetValues() { restore(); }

    public void clearValues() { store(); }

    /** Writes this owner's place in the tree and its set slots to the undo record. */
    public void visit(DataItem node, int level, int index) {
        node.writeInt(level);
        node.writeInt(index);
        long[] words = set.toLongArray();
        node.writeInt(words.length);
        for (long word : words) {
            node.writeLong(word);
        }
    }

    /** Other callers' names of visit. */
    public void enterNode(DataItem node, int level, int index) { visit(node, level, index); }

    public void visitNode(DataItem node, int level, int index) { visit(node, level, index); }

    public void trace(DataItem node, int level, int index) { visit(node, level, index); }
    /** The docked bars' name of visit. */
    public void collect(DataItem node, int level, int index) { visit(node, level, index); }

    /** Other callers' names of insert. */
    public void apply(ChartItem node, int level, int index) { insert(node, level, index); }

    public void enterItem(ChartItem node, int level, int index) { insert(node, level, index); }

    public void visitItem(ChartItem node, int level, int index) { insert(node, level, index); }

    /** Reads back what visit wrote for this owner and takes its set slots. */
    public void insert(ChartItem node, int level, int index) {
        node.readInt();
        node.readInt();
        long[] words = new long[node.readInt()];
        for (int i = 0; i < words.length; i++) {
            words[i] = node.readLong();
        }
        set = BitSet.valueOf(words);
    }

    /** Gives the owner's default for an unset slot by calling its named no-argument method. */
    public static class ValueGetter {
        private final Object target;
        private final String methodName;

        public ValueGetter(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        public Object get() {
            try {
                java.lang.reflect.Method method = findMethod(target.getClass(), methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The method may be declared by a base class of the owner (a grid line's colour is its line's). */
        private static java.lang.reflect.Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
            for (Class<?> c = type; c != null; c = c.getSuperclass())
                try { return c.getDeclaredMethod(name); } catch (NoSuchMethodException e) { }
            throw new NoSuchMethodException(type.getName() + "." + name + "()");
        }
    }

    /**
     * The parts of an owner that keep their own properties, each held in a slot of the owner's
     * manager; store, restore, visit and insert go on to them after the owner's own manager.
     */
    public static class PropertyState {
        private final IPropertyManagerContainer[] items;
        /** Parts are kept in the order added; slot is the part's property in the owner, not a place here. */
        private int added;

        public PropertyState(int count) {
            items = new IPropertyManagerContainer[count];
        }

        /** VectorBorder's names for add, restore and insert. */
        public void assign(Object item, int slot) { add(item, slot); }

        public void load(PropertyManager manager) { restore(manager); }

        public void update(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void add(IPropertyManagerContainer item, int slot) {
            items[added++] = item;
        }

        /** A part that keeps no property state of its own (a version-7 grid line or section) takes no place. */
        public void add(Object item, int slot) { if (item instanceof IPropertyManagerContainer) add((IPropertyManagerContainer) item, slot); }

        public void set(Object item, int slot) { add(item, slot); }

        public void addChild(Object item, int slot) { add(item, slot); }

        public void addField(Object item, int slot) { add(item, slot); }

        public void writeTo(PropertyManager manager) { store(manager); }

        public void readFrom(PropertyManager manager) { restore(manager); }

        public void onWrite(PropertyManager manager) { store(manager); }

        public void onRead(PropertyManager manager) { restore(manager); }

        public void visitChild(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void loadFrom(PropertyManager manager) { restore(manager); }

        public void visitBatch(PropertyBatchVisit visit) { visit(visit); }

        public void visitNode(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void save(PropertyManager manager) { store(manager); }

        public void propagate(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void saveTo(PropertyManager manager) { store(manager); }

        public void restoreTo(PropertyManager manager) { restore(manager); }

        public void walk(PropertyBatchVisit visit) { visit(visit); }
        /** The docked bars' names of visit and insert. */
        public void collect(PropertyBatchVisit visit) { visit(visit); }
        public void apply(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void traverse(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void attach(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void visitChildren(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void store(PropertyManager manager) {
            manager.store();
            for (IPropertyManagerContainer item : items) {
                if (item != null) {
                    item.onSave();
                }
            }
        }

        public void restore(PropertyManager manager) {
            manager.restore();
            for (IPropertyManagerContainer item : items) {
                if (item != null) {
                    item.onLoad();
                }
            }
        }

        /** Writes each part at visit.level, from visit.index on, and ORs their flags into visit. */
        public void visit(PropertyBatchVisit visit) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    IPropertyManagerContainer.PropertyManagerArgs args = new IPropertyManagerContainer.PropertyManagerArgs(visit.node, visit.level, visit.index + i, visit.recursive, false, false);
                    items[i].applyProperties(args);
                    visit.modified |= args.modified;
                    visit.complete |= args.complete;
                }
            }
        }

        /** Reads back what visit wrote, part by part. */
        public void insert(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    items[i].loadData(node, level, index + i, recursive);
                }
            }
        }

        /** One pass of visit over an owner's parts: where they go and what they found. */
        public static class PropertyBatchVisit {
            public PropertyManager manager;
            public DataItem node;
            public int level;
            public int index;
            public boolean recursive;
            public boolean modified;
            public boolean complete;

            public PropertyBatchVisit(PropertyManager manager, DataItem node, int level, int index, boolean recursive, boolean modified, boolean complete) {
                this.manager = manager;
                this.node = node;
                this.level = level;
                this.index = index;
                this.recursive = recursive;
                this.modified = modified;
                this.complete = complete;
            }
        }
    }

    /** PropertyState under the names the annotation code calls it by. */
    public static class PropertyKey extends PropertyState {
        public PropertyKey(int count) { super(count); }

        public void set(IPropertyManagerContainer item, int slot) { add(item, slot); }

        public void save(PropertyManager manager) { store(manager); }

        public void push(PropertyManager manager) { store(manager); }

        public void saveTo(PropertyManager manager) { store(manager); }

        public void load(PropertyManager manager) { restore(manager); }

        public void pull(PropertyManager manager) { restore(manager); }

        public void loadFrom(PropertyManager manager) { restore(manager); }

        /** Visits the parts and gives the flags found back under the slot's other names. */
        @Override
        public void visit(PropertyBatchVisit visit) {
            super.visit(visit);
            if (visit instanceof PropertySlot) {
                ((PropertySlot) visit).copyFlags();
            }
        }

        public void apply(PropertyBatchVisit visit) { visit(visit); }

        public void saveItem(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void saveItems(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void applyData(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void applyPersist(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        public void visitItem(PropertyManager manager, ChartItem node, int level, int index, boolean recursive) { insert(manager, node, level, index, recursive); }

        /** PropertyBatchVisit whose two flags callers read as changed/removed, isDirty/isComplete, handled, expanded/selected. */
        public static class PropertySlot extends PropertyBatchVisit {
            public boolean changed;
            public boolean removed;
            public boolean isDirty;
            public boolean isComplete;
            public boolean handled;
            public boolean expanded;
            public boolean selected;

            public PropertySlot(PropertyManager manager, DataItem node, int level, int index, boolean recursive, boolean modified, boolean complete) {
                super(manager, node, level, index, recursive, modified, complete);
                copyFlags();
            }

            void copyFlags() {
                changed = isDirty = expanded = modified;
                removed = isComplete = handled = selected = complete;
            }
        }
    }

    /** Version-8 names that 002's conditions, studies and data-analysis views call. */
    public void initNames(String[] names, int[] untracked) { initialize(names, untracked); }

    public void registerFields(String[] names, int[] untracked) { initialize(names, untracked); }

    public Object store(Object value, int index) { return setValue(value, index); }

    public Object resolve(Object value, int index) { return setValue(value, index); }

    public Object resolveDefault(int index, Object defaultValue) { return resetValue(index, defaultValue); }

    public void updateItem(ChartItem node, int level, int index) { insert(node, level, index); }

    public Object defaultValue(int index, Object defaultValue) { return resetValue(index, defaultValue); }

    public Object getDefault(int index, Object defaultValue) { return resetValue(index, defaultValue); }

    public boolean isPresent(IPersistReader reader, int index) { return canRead(reader, index); }

    public boolean isRead(IPersistReader reader, int index) { return canRead(reader, index); }

    public boolean isWritten(IPersistWriter writer, int index) { return canWrite(writer, index); }

    public void save(IPersistWriter writer) { beginWrite(writer); }

    public void release() { store(); }

    public void load() { restore(); }

    public boolean isDefault() { return isModified(); }

    public boolean hasDirty() { return isModified(); }

    public boolean isSkipped() { return isModified(); }

    public boolean isRefreshNeeded() { return isModified(); }

    public boolean isPending() { return isRemoved(); }

    public boolean hasPending() { return isRemoved(); }

    public boolean isStopped() { return isRemoved(); }

    public boolean isLayoutNeeded() { return isRemoved(); }

    public void onRead() { restore(); }

    public void onWrite() { store(); }

    /** Writes item as the data's "Container" object, the name the data-analysis views read one back by (both callers pass false). */
    public static void write(com.belnevo.sfxnet.System.Object item, IPersistWriter writer, boolean typeless) { writer.writeObject("Container", item, typeless ? null : com.belnevo.sfxnet.System.Type.fromClass(item.getClass())); }

    public static void writeItem(com.belnevo.sfxnet.System.Object item, IPersistWriter writer, boolean typeless) { write(item, writer, typeless); }

    /**
     * A list whose items keep their own property states (a view's parameters), as one part of an owner's
     * PropertyState: store, restore, visit and insert go on to each item, item i at index + i.
     */
    public static class ListWrapper implements IPropertyManagerContainer {
        private final com.belnevo.sfxnet.System.Collections.Generic.List<?> list;

        public ListWrapper(com.belnevo.sfxnet.System.Collections.Generic.List<?> list) { this.list = list; }

        private IPropertyManagerContainer item(int i) { return list.get(i) instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) list.get(i) : null; }

        private int count() { return list == null ? 0 : list.getCount().mValue; }

        public void onLoad() { for (int i = 0; i < count(); i++) if (item(i) != null) item(i).onLoad(); }

        public void onSave() { for (int i = 0; i < count(); i++) if (item(i) != null) item(i).onSave(); }

        public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
            for (int i = 0; i < count(); i++) {
                if (item(i) == null) continue;
                IPropertyManagerContainer.PropertyManagerArgs itemArgs = new IPropertyManagerContainer.PropertyManagerArgs(args.node, args.level, args.index + i, args.recursive, false, false);
                item(i).applyProperties(itemArgs);
                args.modified |= itemArgs.modified;
                args.complete |= itemArgs.complete;
            }
        }

        public void loadData(ChartItem node, int level, int index, boolean recursive) { for (int i = 0; i < count(); i++) if (item(i) != null) item(i).loadData(node, level, index + i, recursive); }
    }

    public void beginBatch() { restore(); }

    public void endBatch() { store(); }

    public void beginUpdate() { restore(); }

    public void endUpdate() { store(); }

    /** A scope a load or save of state may run in (StudyProcessorBase opens none and goes to the manager). */
    public static class StateScope { }

    public void update(DataItem node, int level, int index) { visit(node, level, index); }

    public void walk(DataItem node, int level, int index) { visit(node, level, index); }

    public void beginWalk(DataItem node, int level, int index) { visit(node, level, index); }

    public void traverse(DataItem node, int level, int index) { visit(node, level, index); }

    public void enterState(DataItem node, int level, int index) { visit(node, level, index); }

    public void enter(DataItem node, int level, int index) { visit(node, level, index); }

    public void processData(DataItem node, int level, int index) { visit(node, level, index); }

    public void restore(DataItem node, int level, int index) { visit(node, level, index); }

    public void walk(ChartItem node, int level, int index) { insert(node, level, index); }

    public void beginTraverse(ChartItem node, int level, int index) { insert(node, level, index); }

    public void traverse(ChartItem node, int level, int index) { insert(node, level, index); }

    public void enter(ChartItem node, int level, int index) { insert(node, level, index); }

    public void processItem(ChartItem node, int level, int index) { insert(node, level, index); }

    public void restore(ChartItem node, int level, int index) { insert(node, level, index); }

    /** The undo/redo history's names: initialize brings back the baseline (restore), dispose keeps it (store), saveProperties and loadProperties write and read the set slots (visit, insert), hasFlag asks whether a slot is set. */
    public void initialize() { restore(); }

    public void dispose() { store(); }

    public void saveProperties(DataItem node, int level, int index) { visit(node, level, index); }

    public void loadProperties(ChartItem node, int level, int index) { insert(node, level, index); }

    public boolean hasFlag(int index) { return isSet(index); }

    /** PropertyState under the name the undo/redo history gives it. */
    public static class PropertyKeys extends PropertyKey {
        public PropertyKeys(int count) { super(count); }
    }

    /**
     * The head of one record visit wrote to an undo state (the owner's level and index) and the stream it is read
     * from. The body that follows is the count of set-slot words and the words.
     */
    public static class PropertyHeader {
        public ChartItem item;
        public int level;
        public int index;

        public PropertyHeader(ChartItem item, int level, int index) {
            this.item = item;
            this.level = level;
            this.index = index;
        }
    }

    /** Reads the next record's level and index into header and gives the size of its body, leaving the stream at the body. */
    public static int readHeader(PropertyHeader header) {
        header.level = header.item.readInt();
        header.index = header.item.readInt();
        int count = header.item.readInt();
        header.item.getBaseStream().seek(-4L, 1);
        return 4 + 8 * count;
    }

    /** Looks for the record of the owner at level and index from the stream's start; when found, leaves the stream at it. */
    public static boolean findProperty(ChartItem item, int level, int index) {
        com.belnevo.sfxnet.internal.DataStream stream = item.getBaseStream();
        stream.setPosition(0L);
        while (stream.getPosition() < stream.getLength()) {
            long start = stream.getPosition();
            PropertyHeader header = new PropertyHeader(item, 0, 0);
            int size = readHeader(header);
            if (header.level == level && header.index == index) {
                stream.setPosition(start);
                return true;
            }
            stream.seek(size, 1);
        }
        return false;
    }

    /** Writes a record's head as visit does; the body written next carries its size (its word count). */
    public static void writeHeader(DataItem node, int level, int index, int size) {
        node.writeInt(level);
        node.writeInt(index);
    }

    /** Writes the body of two records of the same size as one: a slot set in either state is set. */
    public static void writeDiff(DataItem node, ChartItem newer, ChartItem older, int size) {
        for (int i = 0; i < size; i++) {
            node.writeByte(newer.readByte() | older.readByte());
        }
    }
}
