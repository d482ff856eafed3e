/*
 * Holds four integer margins, left, top, right and bottom, for a chart element. Each value passes
 * through a PropertyManager that tracks which sides were set, and that manager also decides what
 * is loaded, saved, stored and restored. Setters and reset() report each change to the shared
 * ambient with their own index. The ambient must be present before any setter or reset() runs. All
 * four sides at zero count as automatic margins, and ToString reports that case as "Auto".
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class Margins extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.Internal.IMarginCreator, com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient, com.belnevo.server.internal.Internal.IPersistable, IPropertyManagerContainer {
    private com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient = null;

    private int bottom = 0;

    private int left = 0;

    private int right = 0;

    private int top = 0;

    private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();

    private static String[] propertyNames = null;

    static {
        // this member is the names list of the properties
        Margins.propertyNames = new String[]{ "Left", "Top", "Right", "Bottom" };
    }

    public Margins(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient) {
        super();
        // The names are registered in the order Left, Top, Right, Bottom. That order must match
        // the indices in Sides (0 to 3), because the manager looks up each property by those
        // numbers.
        this.propertyManager.setPropertyNames(Margins.propertyNames, new int[]{});
        // A null ambient is accepted here, but any later setter or reset() would then throw
        // NullPointerException when it notifies it.
        this.ambient = ambient;
    }

    public boolean isAuto() {
        // True only when all four sides are exactly zero; any nonzero side, including a negative
        // one, makes the margins explicit.
        return ((((this.left) == (0)) && ((this.right) == (0))) && ((this.top) == (0))) && ((this.bottom) == (0));
    }

    public int getBottom() {
        return this.bottom;
    }

    public void setBottom(int v) {
        // The stored value is whatever the manager returns for the Bottom slot, not the raw
        // argument. Only then is the ambient told, using this side's own index.
        this.bottom = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom))).intValue();
        this.ambient.setActiveIndex(56);
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int v) {
        this.left = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Left))).intValue();
        this.ambient.setActiveIndex(49);
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int v) {
        this.right = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Right))).intValue();
        this.ambient.setActiveIndex(52);
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int v) {
        this.top = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Top))).intValue();
        this.ambient.setActiveIndex(50);
    }

    public com.belnevo.pelvorix.server.internal.Margins createMargins() {
        // Makes a fresh instance with all sides at zero that shares this one's ambient; no margin
        // values are copied.
        return new com.belnevo.pelvorix.server.internal.Margins(this.ambient);
    }

    public void setAmbient(com.belnevo.pelvorix.server.internal.Internal.IAmbient value) {
        this.ambient = value;
    }

    private com.belnevo.server.internal.PropertyManager.PropertyState findEntry() {
        return null;
    }

    protected void loadProperties(com.belnevo.server.internal.Internal.IPersistReader reader) {
        // findEntry always returns null, so the read below always runs.
        if ((null) == (this.findEntry())) {
            this.propertyManager.beginRead(reader);
            boolean persistAll = ((reader.getStyle() & 2)) != 0;
            // When style bit 1 is clear, any property that is not read successfully is reset to
            // its default. For example, style 0 with no "Top" entry leaves top at 0. With bit 1
            // set, a missing entry keeps its current value.
            boolean resetAll = ((reader.getStyle() & 1)) == 0;
            boolean b = false;
            if (this.propertyManager.canRead(reader, com.belnevo.pelvorix.server.internal.Margins.Sides.Left)) {
                com.belnevo.server.internal.Internal.IPersistReader.IntProperty p = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Left", 0);
                b = reader.readInt(p);
                int v = p.value;
                if ((b) ) {
                    // Only a successful readInt changes the field; the 0 given to IntProperty is
                    // just its starting value.
                    this.left = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Left))).intValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetLeft();
            }
            // Clearing b before each property stops an earlier successful read from blocking this
            // property's reset.
            b = false;
            if (this.propertyManager.canRead(reader, com.belnevo.pelvorix.server.internal.Margins.Sides.Top)) {
                com.belnevo.server.internal.Internal.IPersistReader.IntProperty p = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Top", 0);
                b = reader.readInt(p);
                int v = p.value;
                if ((b) ) {
                    this.top = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Top))).intValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetTop();
            }
            b = false;
            if (this.propertyManager.canRead(reader, com.belnevo.pelvorix.server.internal.Margins.Sides.Right)) {
                com.belnevo.server.internal.Internal.IPersistReader.IntProperty p = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Right", 0);
                b = reader.readInt(p);
                int v = p.value;
                if ((b) ) {
                    this.right = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Right))).intValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetRight();
            }
            b = false;
            if (this.propertyManager.canRead(reader, com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom)) {
                com.belnevo.server.internal.Internal.IPersistReader.IntProperty p = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Bottom", 0);
                b = reader.readInt(p);
                int v = p.value;
                if ((b) ) {
                    this.bottom = ((java.lang.Integer)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom))).intValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetBottom();
            }
        }
    }

    protected void clearState() {
        this.propertyManager.resetFlags();
    }

    public void reset() {
        this.resetTop();
        this.resetLeft();
        this.resetBottom();
        this.resetRight();
        // The per-side reset methods do not notify the ambient, so the change is reported once
        // here, after all four sides are back at zero.
        this.ambient.setActiveIndex(63);
    }

    public void resetBottom() {
        // The manager returns the value to store for this slot, with 0 as the default it is given;
        // resetLeft, resetRight and resetTop follow the same pattern.
        this.bottom = ((java.lang.Integer)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom, 0))).intValue();
    }

    protected void resetState() {
        this.propertyManager.resetFlagStates();
    }

    public void resetLeft() {
        this.left = ((java.lang.Integer)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Left, 0))).intValue();
    }

    public void resetRight() {
        this.right = ((java.lang.Integer)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Right, 0))).intValue();
    }

    public void resetTop() {
        this.top = ((java.lang.Integer)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Top, 0))).intValue();
    }

    protected void applyState(com.belnevo.pelvorix.server.internal.Margins.ChangeArgs cargs) {
        this.propertyManager.storeState(cargs.node, cargs.level, cargs.index);
        // Reports back to the caller through cargs whether the manager holds set values or set
        // flags.
        cargs.changed = this.propertyManager.isValueSet();
        cargs.childrenChanged = this.propertyManager.isFlagSet();
    }

    protected void applyTo(ChartItem item, int level, int index, boolean topLevel) {
        this.propertyManager.restoreState(item, level, index);
    }

    protected void saveProperties(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        // This is the same always-true check as in loadProperties, so the write below always runs.
        if ((null) == (this.findEntry())) {
            this.propertyManager.beginWrite(writer);
            boolean persistAll = ((writer.getStyle() & 2)) != 0;
            // Each side is written only when the manager allows it, so the output may contain any
            // subset of the four names. loadProperties reads them back under the same names.
            if (this.propertyManager.canWrite(writer, com.belnevo.pelvorix.server.internal.Margins.Sides.Left)) {
                writer.writeInt("Left", this.left);
            }
            if (this.propertyManager.canWrite(writer, com.belnevo.pelvorix.server.internal.Margins.Sides.Top)) {
                writer.writeInt("Top", this.top);
            }
            if (this.propertyManager.canWrite(writer, com.belnevo.pelvorix.server.internal.Margins.Sides.Right)) {
                writer.writeInt("Right", this.right);
            }
            if (this.propertyManager.canWrite(writer, com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom)) {
                writer.writeInt("Bottom", this.bottom);
            }
        }
    }

    private boolean hasBottomValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Bottom);
    }

    private boolean hasLeftValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Left);
    }

    private boolean hasRightValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Right);
    }

    private boolean hasTopValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.Margins.Sides.Top);
    }

    public void load(com.belnevo.server.internal.Internal.IPersistReader reader) {
        this.loadProperties(reader);
    }

    public void save(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        this.saveProperties(writer);
    }

    public void resetFlags() {
        this.clearState();
    }

    public void resetFlagStates() {
        this.resetState();
    }

    public void applyPropertyState(IPropertyManagerContainer.PropertyManagerArgs cargs) {
        // Wraps the container arguments in a ChangeArgs. After applyState runs, only changed and
        // childrenChanged are copied back to the caller.
        com.belnevo.pelvorix.server.internal.Margins.ChangeArgs cargs_0 = new com.belnevo.pelvorix.server.internal.Margins.ChangeArgs(cargs.node, cargs.level, cargs.index, cargs.inherited, cargs.changed, cargs.childrenChanged);
        this.applyState(cargs_0);
        cargs.changed = cargs_0.changed;
        cargs.childrenChanged = cargs_0.childrenChanged;
    }

    public void applyToItem(ChartItem item, int level, int index, boolean topLevel) {
        this.applyTo(item, level, index, topLevel);
    }

    @Override
    public String ToString() {
        // Formats with the default culture. For example, left 5 and the other sides 0 give
        // "Left=5,Top=0,Right=0,Bottom=0"; all zeros give "Auto".
        return this.isAuto() ? "Auto" : com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), "Left={0},Top={1},Right={2},Bottom={3}", new com.belnevo.sfxnet.System.Object[]{ Int32.box(this.left), Int32.box(this.top), Int32.box(this.right), Int32.box(this.bottom) });
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
        // obj must be a Margins, or the cast throws ClassCastException.
        super._shallowCopyFrom(((com.belnevo.pelvorix.server.internal.Margins)(obj)));
        // The source's ambient reference is shared, not duplicated, so both objects report to the
        // same ambient.
        this.ambient = (((com.belnevo.pelvorix.server.internal.Margins)(obj)).ambient);
        this.bottom = (((com.belnevo.pelvorix.server.internal.Margins)(obj)).bottom);
        this.left = (((com.belnevo.pelvorix.server.internal.Margins)(obj)).left);
        this.right = (((com.belnevo.pelvorix.server.internal.Margins)(obj)).right);
        this.top = (((com.belnevo.pelvorix.server.internal.Margins)(obj)).top);
        this.propertyManager.copyFrom(((com.belnevo.pelvorix.server.internal.Margins)(obj)).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        // Replaces the property manager with a fresh instance.
        this.initPropertyManager();
    }

    public void initPropertyManager() {
        this.propertyManager = new com.belnevo.server.internal.PropertyManager();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }

    /**
     * Slot numbers for each side in the property manager; they index into propertyNames, so Left=0
     * matches "Left" and so on.
     */
    static final class Sides extends com.belnevo.sfxnet.System.Object {
        public static final int Bottom = 3;

        public static final int Left = 0;

        public static final int Right = 2;

        public static final int Top = 1;

        /** 
         This class shouldn't have instance.
        */
        private Sides() {
            super();
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    }

    /**
     * A mutable carrier for state-transfer arguments: node, level, index and inherited go in, and
     * changed and childrenChanged come back out after applyState.
     */
    public static class ChangeArgs {
        public DataItem node = null;

        public int level = 0;

        public int index = 0;

        public boolean inherited = false;

        public boolean changed = false;

        public boolean childrenChanged = false;

        public ChangeArgs(DataItem node, int level, int index, boolean inherited, boolean changed, boolean childrenChanged) {
            this.node = node;
            this.level = level;
            this.index = index;
            this.inherited = inherited;
            this.changed = changed;
            this.childrenChanged = childrenChanged;
        }

        public boolean isChanged() {
            return this.changed;
        }

        public boolean isChildrenChanged() {
            return this.childrenChanged;
        }
    }
}
