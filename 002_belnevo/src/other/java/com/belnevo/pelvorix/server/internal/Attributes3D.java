/*
 * Holds a set of 3D display settings (rotation angles, depth, perspective, box thickness,
 * clustering, shadow, and the enabled and rotated switches) and rotates points with them. Each
 * public setter stores its value through the shared PropertyManager under a key from PropertyKeys.
 * A setter may then switch rotated or enabled on, and it reports a change code to the attached
 * ambient. Angles are kept as indexes into static sine and cosine tables of 5-degree steps. The
 * focal length is recomputed from those indexes in the constructor, in the angle setters and after
 * reading. readFrom and writeTo persist the same fields under the same names, and reading goes
 * around the setters, so it triggers no cascades or notifications.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * The ambient is the only field left out of persistence; cloneWithoutAmbient and setAmbient let a
 * copy be detached from one ambient and later attached to another.
 */
public final class Attributes3D extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
    private static final int MaxPerspectiveSteps = 30;
    private static final int AngleStep = 5;
    /**
     * May be null, and notifyAmbient then drops change codes.
     */
    private IAmbient ambient = null;
    /**
     * Stored as a table index in 5-degree steps, not degrees: the default 6 means 30 degrees, and
     * getAngleX multiplies by 5.
     */
    private int angleX = 0;
    private int angleY = 0;
    private int boxThickness = 0;
    private boolean cluster = false;
    /**
     * Derived from angleX and angleY by computeFocalLength; it is never set from outside and is
     * not persisted.
     */
    private double focalLength = 0.0;
    private int depth = 0;
    private boolean enabled = false;
    private boolean rotated = false;
    private int perspective = 0;
    private int shadow = 0;
    private PropertyManager propertyManager = new PropertyManager();
    /**
     * Each key is the position of its name in propertyNames, e.g. ANGLE_X = 2 matches "AngleX" and
     * Shadow = 8 matches "Shadow"; the two lists must stay aligned.
     */
    static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
    {
        private PropertyKeys()
        {
        }

        public final static int ANGLE_X = 2;
        public final static int ANGLE_Y = 3;
        public final static int BOX_THICKNESS = 7;
        public final static int Cluster = 6;
        public final static int DEPTH = 5;
        public final static int ENABLED = 0;
        public final static int PERSPECTIVE = 4;
        public final static int ROTATED = 1;
        public final static int Shadow = 8;

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

    }


    private static String[] propertyNames = null;
    static
    {
        propertyNames = new String[] { "Enabled", "Rotated", "AngleX", "AngleY", "Perspective", "Depth", "Cluster", "BoxThickness", "Shadow" };
    }
    public Attributes3D(IAmbient ambient)
    {
        // Runs before any property value is stored or reset through the manager.
        this.propertyManager.initialize(propertyNames, new int[0]);
        this.ambient = ambient;
        // Defaults are written to the fields directly, bypassing the manager: 6 steps gives 30
        // degrees for both angles, and these match the values the reset methods restore.
        angleY = 6;
        angleX = angleY;
        shadow = 1;
        depth = 100;
        // sine and cosine tables in steps of 5 degrees, 0..360
        if (Attributes3D.sinTable == null)
        {
            // 73 entries cover 0, 5, ..., 360 degrees inclusive, so index i holds the value for
            // i*5 degrees; the tables are static, shared by all instances, and filled by the first
            // constructor call that finds them null.
            Attributes3D.sinTable = new double[73];
            Attributes3D.cosTable = new double[73];
            for (int i = 0; i <= 72; i++)
            {
                Attributes3D.sinTable[i] = MathHelper.sin(MathUtil.toRadians(i * 5));
                Attributes3D.cosTable[i] = MathHelper.cos(MathUtil.toRadians(i * 5));
            }
        }
        // Needs the tables filled above, since it reads them at the default indexes.
        this.computeFocalLength();
    }

    public int getAngleX()
    {
        // Converts the stored step index back to degrees, e.g. 6 returns 30.
        return angleX * 5;
    }

    public void setAngleX(int value)
    {
        MathUtil.IntAngle rotation = new MathUtil.IntAngle(value);
        MathUtil.normalizeAngle(rotation);
        value = rotation.angle;

        // Keeps the tilt at 90 or below, or at 270 or above: 120 becomes 90 (index 18), 200
        // becomes 270 (index 54), and 350 stays 350 (index 70).
        if (value <= 180)
            value = MathHelper.min(90,value);
        else
            value = MathHelper.max(270,value);

        // Integer division drops the remainder, so 47 degrees is stored as 9 and read back as 45.
        value /= 5;
        // The value returned by the manager's setValue, not the argument, becomes the field value.
        angleX = (int) propertyManager.setValue(value, PropertyKeys.ANGLE_X);
        this.computeFocalLength();
        // On a fresh object this cascades: setRotated calls setEnabled, so the ambient receives
        // the enabled change code, then the rotated code, then this one.
        this.ensureRotated();
        this.notifyAmbient(47);
    }

    public int getAngleY()
    {
        return angleY * 5;
    }

    /**
     * Unlike setAngleX, any normalized angle is accepted; the normalized angle must stay within
     * 0..360 so the index fits the 73-entry tables used by transform and computeFocalLength.
     */
    public void setAngleY(int value)
    {
        MathUtil.IntAngle rotation = new MathUtil.IntAngle(value);
        MathUtil.normalizeAngle(rotation);
        value = rotation.angle;

        value /= 5;
        this.angleY = (int) propertyManager.setValue(value, PropertyKeys.ANGLE_Y);
        this.computeFocalLength();
        this.ensureRotated();
        this.notifyAmbient(47);
    }

    public int getBoxThickness()
    {
        return boxThickness;
    }

    public void setBoxThickness(int value)
    {
        this.boxThickness = (int) propertyManager.setValue(value, PropertyKeys.BOX_THICKNESS);
        // As in setDepth, setShadow and setRotated, any change here switches the 3D settings on if
        // they were off.
        this.ensureEnabled();
        this.notifyAmbient(47);
    }

    public boolean isCluster()
    {
        return cluster;
    }

    public void setCluster(boolean value)
    {
        this.cluster = (boolean) propertyManager.setValue(value, PropertyKeys.Cluster);
        // Only turning clustering on forces enabled; turning it off leaves enabled as it is.
        if (this.cluster)
            this.ensureEnabled();
        this.notifyAmbient(65647);
    }

    public double getFocalLength()
    {
        return focalLength;
    }

    public int getDepth()
    {
        return depth;
    }

    public void setDepth(int value)
    {
        this.depth = (int) propertyManager.setValue(value, PropertyKeys.DEPTH);
        this.ensureEnabled();
        this.notifyAmbient(47);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        this.enabled = (boolean) propertyManager.setValue(value, PropertyKeys.ENABLED);
        this.notifyAmbient(1311343);
    }

    public int getPerspective()
    {
        return perspective;
    }

    public void setPerspective(int value)
    {
        this.perspective = (int) propertyManager.setValue(value, PropertyKeys.PERSPECTIVE);
        // Any perspective value, including 0, switches rotation on and therefore enabled as well.
        this.ensureRotated();
        this.notifyAmbient(48);
    }

    public boolean isRotated()
    {
        return rotated;
    }

    public void setRotated(boolean value)
    {
        this.rotated = (boolean) propertyManager.setValue(value, PropertyKeys.ROTATED);
        this.ensureEnabled();
        this.notifyAmbient(262191);
    }

    public int getShadow()
    {
        return shadow;
    }

    public void setShadow(int value)
    {
        this.shadow = (int) propertyManager.setValue(value, PropertyKeys.Shadow);
        this.ensureEnabled();
        this.notifyAmbient(32);
    }

    private void refreshAfterRead(IPersistReader readWriter)
    {
        // Values read from the stream go around the angle setters, so the focal length is rebuilt
        // here.
        this.computeFocalLength();
    }

    public void setAmbient(IAmbient value)
    {
        this.ambient = value;
    }

    public Attributes3D cloneWithoutAmbient()
    {
        // The memberwise copy carries every field, including angles and focal length; clearing the
        // ambient stops the copy's setters from notifying the original's ambient.
        Attributes3D a3Dcopy = (Attributes3D)super.MemberwiseClone();
        a3Dcopy.ambient = null;
        return a3Dcopy;
    }

    private void ensureEnabled()
    {
        // Goes through setEnabled, so the ambient is notified only when enabled actually changes
        // from false to true.
        if (!this.isEnabled())
            this.setEnabled(true);
    }

    private void ensureRotated()
    {
        if (!this.isRotated())
            this.setRotated(true);
    }

    private PropertyManager.Entry getPropertyEntry()
    {
        return null;
    }

    private void readProperties(IPersistReader xmlFile)
    {
        if (0 == 0)
        {
            // Properties are read in the same order writeProperties writes them.
            propertyManager.beginRead(xmlFile);
            boolean flag = (xmlFile.getStyle() & 2) != 0;
            // properties missing from the stream are reset to their defaults
            boolean forceDefaults = (xmlFile.getStyle() & 1) == 0;
            // Reset for each property: it is true only when the value was found, so a property
            // skipped by canRead also counts as missing.
            boolean hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.ENABLED))
            {
                IPersistReader.BooleanValue reader = new IPersistReader.BooleanValue("Enabled", false);
                hasThis = xmlFile.readBoolean(reader);
                if (hasThis)
                {
                    // The value goes straight to the field through the manager, with none of the
                    // setters' ensureEnabled, ensureRotated or ambient calls.
                    enabled = (boolean) propertyManager.setValue(reader.value, PropertyKeys.ENABLED);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetEnabled();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.ROTATED))
            {
                IPersistReader.BooleanValue reader = new IPersistReader.BooleanValue("Rotated", false);
                hasThis = xmlFile.readBoolean(reader);
                if (hasThis)
                {
                    rotated = (boolean) propertyManager.setValue(reader.value, PropertyKeys.ROTATED);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetRotated();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.ANGLE_X))
            {
                // AngleX is persisted as the step index, as writeProperties writes it, so a stored
                // 6 means 30 degrees and no division by 5 is applied.
                IPersistReader.IntValue reader = new IPersistReader.IntValue("AngleX", 0);
                hasThis = xmlFile.readInt(reader);
                if (hasThis)
                {
                    angleX = (int) propertyManager.setValue(reader.value, PropertyKeys.ANGLE_X);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetAngleX();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.ANGLE_Y))
            {
                IPersistReader.IntValue reader = new IPersistReader.IntValue("AngleY", 0);
                hasThis = xmlFile.readInt(reader);
                if (hasThis)
                {
                    angleY = (int) propertyManager.setValue(reader.value, PropertyKeys.ANGLE_Y);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetAngleY();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.PERSPECTIVE))
            {
                IPersistReader.IntValue reader = new IPersistReader.IntValue("Perspective", 0);
                hasThis = xmlFile.readInt(reader);
                if (hasThis)
                {
                    perspective = (int) propertyManager.setValue(reader.value, PropertyKeys.PERSPECTIVE);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetPerspective();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.DEPTH))
            {
                IPersistReader.IntValue reader = new IPersistReader.IntValue("Depth", 0);
                hasThis = xmlFile.readInt(reader);
                if (hasThis)
                {
                    depth = (int) propertyManager.setValue(reader.value, PropertyKeys.DEPTH);
                }
            }
            if (forceDefaults && !hasThis)
            {
                resetDepth();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.Cluster))
            {
                IPersistReader.BooleanValue reader = new IPersistReader.BooleanValue("Cluster", false);
                hasThis = xmlFile.readBoolean(reader);
                if (hasThis)
                {
                    cluster = (boolean) propertyManager.setValue(reader.value, PropertyKeys.Cluster);
                }
            }
            if (forceDefaults && !hasThis)
            {
                this.resetCluster();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.BOX_THICKNESS))
            {
                IPersistReader.IntValue reader = new IPersistReader.IntValue("BoxThickness", 0);
                hasThis = xmlFile.readInt(reader);
                if (hasThis)
                {
                    boxThickness = (int) propertyManager.setValue(reader.value, PropertyKeys.BOX_THICKNESS);
                }
            }
            if (forceDefaults && !hasThis)
            {
                this.resetBoxThickness();
            }
            hasThis = false;
            if (propertyManager.canRead(xmlFile, PropertyKeys.Shadow))
            {
                // Shadow is read as a Shadow.Underlying enum; presence comes from reader.found
                // rather than a returned flag, and the raw long is narrowed to int.
                IPersistReader.EnumValue reader = new IPersistReader.EnumValue("Shadow", Type.of(Shadow.Underlying.class), false);
                long readValue = xmlFile.readEnum(reader);
                hasThis = reader.found;
                int value = (int) readValue;
                if (hasThis)
                {
                    shadow = (int) propertyManager.setValue(value, PropertyKeys.Shadow);
                }
            }
            if (forceDefaults && !hasThis)
            {
                this.resetShadow();
            }
            // Runs after every property has been read or reset, so the focal length reflects the
            // final angles.
            this.refreshAfterRead(xmlFile);
        }
    }

    private void clearManager()
    {
        propertyManager.clearState();
    }

    private void notifyAmbient(int changes)
    {
        // Skipped while no ambient is attached, e.g. after cloneWithoutAmbient until setAmbient is
        // called.
        if (ambient != null)
            ambient.onChange(changes);
    }

    public void resetAngleX()
    {
        // Default index 6 means 30 degrees, as in the constructor; readProperties follows its
        // resets with refreshAfterRead, which recomputes the focal length.
        angleX = (int) propertyManager.resetValue(PropertyKeys.ANGLE_X, 6);
    }

    public void resetAngleY()
    {
        angleY = (int) propertyManager.resetValue(PropertyKeys.ANGLE_Y, 6);
    }

    public void resetBoxThickness()
    {
        boxThickness = (int) propertyManager.resetValue(PropertyKeys.BOX_THICKNESS, 0);
    }

    public void resetCluster()
    {
        cluster = (boolean) propertyManager.resetValue(PropertyKeys.Cluster, false);
    }

    public void resetDepth()
    {
        depth = (int) propertyManager.resetValue(PropertyKeys.DEPTH, 100);
    }

    private void resetManager()
    {
        propertyManager.resetState();
    }

    public void resetEnabled()
    {
        enabled = (boolean) propertyManager.resetValue(PropertyKeys.ENABLED, false);
    }

    public void resetPerspective()
    {
        perspective = (int) propertyManager.resetValue(PropertyKeys.PERSPECTIVE, 0);
    }

    public void resetRotated()
    {
        rotated = (boolean) propertyManager.resetValue(PropertyKeys.ROTATED, false);
    }

    public void resetShadow()
    {
        // Default shadow 1 matches the constructor.
        shadow = (int) propertyManager.resetValue(PropertyKeys.Shadow, 1);
    }

    private void loadEntry(PropertyEntry entry)
    {
        // Loads the entry into the manager, then copies the manager's changed and visible flags
        // back into the same entry for loadEntryState to return.
        propertyManager.loadEntry(entry.entry, entry.level, entry.index);
        entry.changed = propertyManager.isChanged();
        entry.visible = propertyManager.isVisible();
    }

    private void applyPropertyTo(ChartItem item, int level, int index, boolean parms)
    {
        propertyManager.applyTo(item, level, index);
    }

    private static double[] cosTable = null;
    private static double[] sinTable = null;

    // Rotates the point around the Y axis, then around the X axis.
    public void transform(Point3D point)
    {
        // The locals keep the pre-rotation coordinates so each formula uses inputs from the same
        // step, not a coordinate already overwritten on the point.
        int y;
        int z;
        int x;
        x = point.x;
        y = point.y;
        z = point.z;
        // Index 0 means no rotation, so the step is skipped. Example at index 6 (30 degrees) with
        // point (100, 0, 0): z = 0*0.866 - 100*0.5 = -50 and x = 100*0.866 + 0 = 86.6, truncated
        // to 86.
        if (this.angleY != 0)
        {
            point.z = (int)(z * Attributes3D.cosTable[this.angleY] - x * Attributes3D.sinTable[this.angleY]);
            point.x = (int)(x * Attributes3D.cosTable[this.angleY] + z * Attributes3D.sinTable[this.angleY]);
            x = point.x;
            z = point.z;
        }
        // Continuing with angleX at 6: y = 0*0.866 + (-50)*0.5 = -25 and z = -50*0.866 - 0 =
        // -43.3, cast toward zero to -43, so the point ends at (86, -25, -43).
        if (this.angleX != 0)
        {
            point.y = (int)(y * Attributes3D.cosTable[this.angleX] + z * Attributes3D.sinTable[this.angleX]);
            point.z = (int)(z * Attributes3D.cosTable[this.angleX] - y * Attributes3D.sinTable[this.angleX]);
            y = point.y;
            z = point.z;
        }
    }

    private void writeProperties(IPersistWriter xmlFile)
    {
        if (0 == 0)
        {
            // Writes the same keys in the same order readProperties reads them, each only when the
            // manager allows it.
            propertyManager.beginWrite(xmlFile);
            boolean flag = (xmlFile.getStyle() & 2) != 0;
            if (propertyManager.canWrite(xmlFile, PropertyKeys.ENABLED))
                xmlFile.writeBoolean("Enabled", this.enabled);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.ROTATED))
                xmlFile.writeBoolean("Rotated", this.rotated);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.ANGLE_X))
                xmlFile.writeInt("AngleX", this.angleX);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.ANGLE_Y))
                xmlFile.writeInt("AngleY", this.angleY);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.PERSPECTIVE))
                xmlFile.writeInt("Perspective", this.perspective);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.DEPTH))
                xmlFile.writeInt("Depth", this.depth);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.Cluster))
                xmlFile.writeBoolean("Cluster", this.cluster);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.BOX_THICKNESS))
                xmlFile.writeInt("BoxThickness", this.boxThickness);
            if (propertyManager.canWrite(xmlFile, PropertyKeys.Shadow))
                xmlFile.writeEnum("Shadow", this.shadow, Type.of(Shadow.Underlying.class));
        }
    }

    private boolean hasAngleX()
    {
        return propertyManager.hasValue(PropertyKeys.ANGLE_X);
    }

    private boolean hasAngleY()
    {
        return propertyManager.hasValue(PropertyKeys.ANGLE_Y);
    }

    private boolean hasBoxThickness()
    {
        return propertyManager.hasValue(PropertyKeys.BOX_THICKNESS);
    }

    private boolean hasCluster()
    {
        return propertyManager.hasValue(PropertyKeys.Cluster);
    }

    private boolean hasDepth()
    {
        return propertyManager.hasValue(PropertyKeys.DEPTH);
    }

    private boolean hasEnabled()
    {
        return propertyManager.hasValue(PropertyKeys.ENABLED);
    }

    private boolean hasPerspective()
    {
        return propertyManager.hasValue(PropertyKeys.PERSPECTIVE);
    }

    private boolean hasRotated()
    {
        return propertyManager.hasValue(PropertyKeys.ROTATED);
    }

    private boolean hasShadow()
    {
        return propertyManager.hasValue(PropertyKeys.Shadow);
    }

    public void readFrom(IPersistReader readWriter)
    {
        readProperties(readWriter);
    }

    public void writeTo(IPersistWriter readWriter)
    {
        writeProperties(readWriter);
    }

    public void clearState()
    {
        clearManager();
    }

    public void resetState()
    {
        resetManager();
    }

    public void loadEntryState(IPropertyManagerContainer.PropertyManagerArgs entry)
    {
        // The caller's arguments are copied into a PropertyEntry, so only changed and visible are
        // passed back below.
        PropertyEntry entryCast = new PropertyEntry(entry.entry, entry.level, entry.index, entry.hasValue, entry.changed, entry.visible);
        loadEntry(entryCast);
        entry.changed = entryCast.changed;
        entry.visible = entryCast.visible;
    }

    public void applyTo(ChartItem item, int level, int index, boolean parms)
    {
        applyPropertyTo(item, level, index, parms);
    }

    static class PropertyEntry
    {
        private PropertyEntry(DataItem entthis, int levelthis, int indexthis, boolean hasValueThis, boolean changedThis, boolean visibleThis)
        {
            entry = entthis;
            level = levelthis;
            index = indexthis;
            hasValue = hasValueThis;
            changed = changedThis;
            visible = visibleThis;
        }

        public boolean isChanged()
        {
            return changed;
        }

        public boolean isVisible()
        {
            return visible;
        }

        public DataItem entry = null;
        public int level = 0;
        public int index = 0;
        public boolean hasValue = false;
        public boolean changed = false;
        public boolean visible = false;
    }


    @Override
    public String ToString()
    {
        return "3D Attributes";
    }

    private void computeFocalLength()
    {
        // Adds 90 to the angle whose tangent is tan(angleX)/cos(angleY). With both at index 6: tan
        // 30 = 0.577 and cos 30 = 0.866, atan2 gives 33.69 degrees, so the result is 123.69.
        focalLength = 90.0 + MathUtil.toDegrees(MathHelper.atan2(Attributes3D.sinTable[angleX] / Attributes3D.cosTable[angleX], Attributes3D.cosTable[angleY]));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __from)
    {
        // __from must be an Attributes3D, or the cast throws ClassCastException.
        super._shallowCopyFrom((Attributes3D) __from);

        Attributes3D a3DFrom = (Attributes3D) __from;
        // Unlike cloneWithoutAmbient, the ambient reference is copied too, so both objects report
        // to the same ambient.
        ambient = a3DFrom.ambient;
        angleX = a3DFrom.angleX;
        angleY = a3DFrom.angleY;
        boxThickness = a3DFrom.boxThickness;
        cluster = a3DFrom.cluster;
        focalLength = a3DFrom.focalLength;
        depth = a3DFrom.depth;
        enabled = a3DFrom.enabled;
        rotated = a3DFrom.rotated;
        perspective = a3DFrom.perspective;
        shadow = a3DFrom.shadow;

        // The field keeps this object's own manager, which receives the source's state instead of
        // sharing the source's manager.
        propertyManager.copyFrom(a3DFrom.propertyManager);

        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();

        // Replaces the manager with a new one, dropping any state it held.
        initManager();
    }

    public void initManager()
    {
        propertyManager = new PropertyManager();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

}
