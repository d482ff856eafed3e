package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MathUtil;

/// <summary>
/// Attributes3D contains the 3D settings of a plot.
/// </summary>
public final class Attributes3D extends com.belnevo.sfxnet.System.Object implements ChangeListener, AttributesSource
{
    /// <summary>
    /// Initializes a new instance of the Attributes3D class.
    /// </summary>
    /// <param name="owner">The owner of the settings.</param>
    public Attributes3D(ChartHost owner)
    {
        this.owner = owner;
        this.angleYStep = 30 / StepDegrees;
        this.angleXStep = this.angleYStep;
        this.shadow = 1;
        this.depth = 100;
        // The sine and cosine tables are static and shared by all instances. They are built by the
        // first constructor call and must exist before updateViewAngle below reads them.
        if (sinTable == null)
        {
            // One entry per step over a full turn
            sinTable = new double[(360 / StepDegrees) + 1];
            cosTable = new double[(360 / StepDegrees) + 1];

            int i = 0;
            for (i = 0; i <= (360 / StepDegrees); i++)
            {
                sinTable[i] = MathUtil.sin(ArcMath.toRadians(i * StepDegrees));
                cosTable[i] = MathUtil.cos(ArcMath.toRadians(i * StepDegrees));
            }
        }
        updateViewAngle();
    }

    /// <summary>
    /// Gets the angle of view.
    /// </summary>
    /// <value>The angle value in degrees.</value>
    public double getViewAngle()
    {
        return viewAngle;
    }

    /// <summary>
    /// Determines whether 3D is enabled.
    /// </summary>
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Changing this flag notifies the owner even when the value is unchanged.
     */
    public void setEnabled(boolean value)
    {
        enabled = value;
        notifyChanged(1310831);
    }

    /// <summary>
    /// Gets the thickness of the box surrounding the chart.
    /// </summary>
    public int getBoxThickness()
    {
        return boxThickness;
    }

    /// <summary>
    /// Sets the thickness of the box surrounding the chart; enables 3D.
    /// </summary>
    public void setBoxThickness(int p)
    {
        // ensureEnabled may send its own notification before this setter's notification, so
        // listeners can see two changes.
        boxThickness = p;
        ensureEnabled();
        notifyChanged(47);
    }

    /// <summary>
    /// Gets the depth of the 3D chart.
    /// </summary>
    public int getDepth()
    {
        return depth;
    }

    /// <summary>
    /// Sets the depth of the 3D chart; enables 3D.
    /// </summary>
    public void setDepth(int p)
    {
        depth = p;
        ensureEnabled();
        notifyChanged(47);
    }

    /// <summary>
    /// Gets whether or not the bars of a bar chart are clustered together.
    /// </summary>
    public boolean isCluster()
    {
        return cluster;
    }

    /// <summary>
    /// Sets whether or not the bars of a bar chart are clustered together; enables 3D.
    /// </summary>
    public void setCluster(boolean p)
    {
        cluster = p;
        ensureEnabled();
        notifyChanged(65647);
    }

    /// <summary>
    /// Gets the shadow type for 3D charts.
    /// </summary>
    public int getShadow()
    {
        return shadow;
    }

    /// <summary>
    /// Sets the shadow type for 3D charts; enables 3D.
    /// </summary>
    public void setShadow(int p)
    {
        shadow = p;
        ensureEnabled();
        notifyChanged(32);
    }

    /// <summary>
    /// Determines whether the 3D chart is rotated.
    /// </summary>
    public boolean isRotated()
    {
        return rotated;
    }

    /// <summary>
    /// Sets whether the 3D chart is rotated; enables 3D.
    /// </summary>
    public void setRotated(boolean p)
    {
        rotated = p;
        ensureEnabled();
        notifyChanged(262191);
    }

    /// <summary>
    /// Gets the rotation angle in x, in degrees.
    /// </summary>
    public int getAngleX()
    {
        // Angles are stored as 5-degree steps, so the value read back is always a multiple of 5.
        return this.angleXStep * StepDegrees;
    }

    /// <summary>
    /// Sets the rotation angle in x; the angle is kept within 90 degrees of level (0 to 90 or 270 to 360).
    /// </summary>
    public void setAngleX(int p)
    {
        // After normalizing, angles up to 180 are capped at 90, and larger angles are raised to at
        // least 270. The step then truncates: 120 gives 90 (step 18), 200 gives 270 (step 54),
        // and 47 gives step 9, read back as 45.
        ArcMath.AngleRef angle = new ArcMath.AngleRef(p);
        ArcMath.normalizeAngle(angle);
        p = angle.angle;
        if (p <= 180)
            this.angleXStep = MathUtil.min(90, p) / StepDegrees;
        else
            this.angleXStep = MathUtil.max(270, p) / StepDegrees;
        // The view angle depends on the step, so it must be updated before listeners are notified.
        updateViewAngle();
        // Setting an angle turns on rotation, and setRotated in turn turns on 3D.
        ensureRotated();
        notifyChanged(47);
    }

    /// <summary>
    /// Gets the rotation angle in y, in degrees.
    /// </summary>
    public int getAngleY()
    {
        return this.angleYStep * StepDegrees;
    }

    /// <summary>
    /// Sets the rotation angle in y.
    /// </summary>
    public void setAngleY(int p)
    {
        ArcMath.AngleRef angle = new ArcMath.AngleRef(p);
        ArcMath.normalizeAngle(angle);
        // Truncates to a whole step: 33 becomes step 6, read back as 30. The normalized angle must
        // lie within 0..360 to index the tables.
        this.angleYStep = angle.angle / StepDegrees;
        updateViewAngle();
        ensureRotated();
        notifyChanged(47);
    }

    /// <summary>
    /// Gets the perspective.
    /// </summary>
    public int getPerspective()
    {
        return perspective;
    }

    /// <summary>
    /// Sets the perspective; the chart becomes rotated.
    /// </summary>
    public void setPerspective(int p)
    {
        perspective = p;
        // Unlike the angle setters, this one does not recompute viewAngle.
        ensureRotated();
        notifyChanged(48);
    }

    private void notifyChanged(int reason)
    {
        if (owner != null)
        {
            owner.invalidate(reason);
        }
    }

    /// <summary>
    /// Ensures that the chart is in 3D.
    /// </summary>
    private void ensureEnabled()
    {
        if (!isEnabled())
        {
            setEnabled(true);
        }
    }

    /// <summary>
    /// Ensures that the chart is rotated.
    /// </summary>
    private void ensureRotated()
    {
        if (!isRotated())
        {
            setRotated(true);
        }
    }

    /// <summary>
    /// Exchanges the 3D settings with the given property bag.
    /// </summary>
    public void handleChange(boolean isSave, ChartPropertyBag p)
    {
        // Each value goes into the bag and its value field is read back, so one pass serves both
        // directions. Fields are set directly, so there is no clamping, no auto-enable and no
        // notification. The third argument matches the constructor's initial value.
        ChartPropertyBag.BooleanProperty p1 = new ChartPropertyBag.BooleanProperty("Enabled", this.enabled, false);
        p.setBooleanProperty(p1);
        this.enabled = p1.value;
        ChartPropertyBag.BooleanProperty p2 = new ChartPropertyBag.BooleanProperty("Rotated", this.rotated, false);
        p.setBooleanProperty(p2);
        this.rotated = p2.value;
        // Angles are exchanged as steps, not degrees, so stored data depends on StepDegrees
        // staying 5.
        ChartPropertyBag.IntPairProperty p3 = new ChartPropertyBag.IntPairProperty("AngleX", this.angleXStep, 30 / StepDegrees);
        p.setIntPairProperty(p3);
        this.angleXStep = p3.value;
        ChartPropertyBag.IntPairProperty p4 = new ChartPropertyBag.IntPairProperty("AngleY", this.angleYStep, 30 / StepDegrees);
        p.setIntPairProperty(p4);
        this.angleYStep = p4.value;
        ChartPropertyBag.IntPairProperty p5 = new ChartPropertyBag.IntPairProperty("Perspective", this.perspective, 0);
        p.setIntPairProperty(p5);
        this.perspective = p5.value;
        ChartPropertyBag.IntPairProperty p6 = new ChartPropertyBag.IntPairProperty("Depth", this.depth, 100);
        p.setIntPairProperty(p6);
        this.depth = p6.value;
        ChartPropertyBag.BooleanProperty p7 = new ChartPropertyBag.BooleanProperty("Cluster", this.cluster, false);
        p.setBooleanProperty(p7);
        this.cluster = p7.value;
        ChartPropertyBag.IntPairProperty p8 = new ChartPropertyBag.IntPairProperty("BoxThickness", this.boxThickness, 0);
        p.setIntPairProperty(p8);
        this.boxThickness = p8.value;

        this.shadow = Shadow.Underlying.getEnumValue(p.resolveEnum("Shadow", Shadow.Underlying.ofValue(this.shadow), Shadow.Underlying.ofValue(1)));
        // Recomputes the derived view angle from the angle steps that were just exchanged.
        updateViewAngle();
    }

    private void updateViewAngle()
    {
        // viewAngle = 90 + atan2(tan(angleX), cos(angleY)) in degrees. At the default 30 and 30
        // this is atan2(0.5774, 0.8660), about 33.69, which gives about 123.69.
        viewAngle = 90.0 + ArcMath.toDegrees(MathUtil.atan2(sinTable[this.angleXStep] / cosTable[this.angleXStep], cosTable[this.angleYStep]));
    }

    /**
     * Rotates the point in place: first about Y by angleY, then about X by angleX, using the z
     * from the first stage. Swapping the stages changes the result. Each stage truncates to int.
     * For example, (100, 0, 0) at 30 and 30 becomes (86, -25, -43). A zero step skips its stage.
     */
    public void rotatePoint(RotationTarget rt)
    {
        int newCoord = 0;
        int coordZ = 0;

        int oldX = rt.point.x;
        int oldY = rt.point.y;
        int oldZ = rt.point.z;

        if(this.angleYStep != 0)
        {
            coordZ = (int)(oldZ * cosTable[this.angleYStep] - oldX * sinTable[this.angleYStep]);
            rt.point.z = coordZ;
            newCoord = (int)(oldX * cosTable[this.angleYStep] + oldZ * sinTable[this.angleYStep]);
            rt.point.x = newCoord;

            oldX = newCoord;
            oldZ = coordZ;
        }

        if(this.angleXStep != 0)
        {
            newCoord = (int)(oldY * cosTable[this.angleXStep] + oldZ * sinTable[this.angleXStep]);
            rt.point.y = newCoord;
            coordZ = (int)(oldZ * cosTable[this.angleXStep] - oldY * sinTable[this.angleXStep]);
            rt.point.z = coordZ;
        }
    }

    /// <summary>
    /// Creates a copy of the current 3D attributes without an owner.
    /// </summary>
    /// <returns>An object containing the current values for 3D attributes.</returns>
    public Attributes3D copyWithoutOwner()
    {
        // The clone is shallow, and with the owner cleared, setters on the copy notify no one.
        Attributes3D attrs = (Attributes3D)this.memberwiseClone();
        attrs.owner = null;
        return attrs;
    }

    // Back to the constructor's defaults (version-8 names); like that version, no owner is notified.
    public void resetAngleX() { angleXStep = 30 / StepDegrees; updateViewAngle(); }
    public void resetAngleY() { angleYStep = 30 / StepDegrees; updateViewAngle(); }
    public void resetDepth() { depth = 100; }
    public void resetPerspective() { perspective = 0; }
    public void resetShadow() { shadow = 1; }
    public void resetRotated() { rotated = false; }
    public void resetEnabled() { enabled = false; }

    public String toString()
    {
        return "3D Attributes";
    }

    public void setOwner(ChartHost owner)
    {
        this.owner = owner;
    }

    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
    {
        super.assign((Attributes3D)obj);
        // Unlike copyWithoutOwner, this also takes over the source's owner, so changes notify that
        // owner.
        this.owner = ((Attributes3D)obj).owner;
        this.rotated = ((Attributes3D)obj).rotated;
        this.enabled = ((Attributes3D)obj).enabled;
        this.perspective = ((Attributes3D)obj).perspective;
        this.shadow = ((Attributes3D)obj).shadow;
        this.boxThickness = ((Attributes3D)obj).boxThickness;
        this.angleXStep = ((Attributes3D)obj).angleXStep;
        this.angleYStep = ((Attributes3D)obj).angleYStep;
        this.viewAngle = ((Attributes3D)obj).viewAngle;
        this.depth = ((Attributes3D)obj).depth;
        this.cluster = ((Attributes3D)obj).cluster;

        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

    private ChartHost owner = null;
    private boolean rotated = false;
    private boolean enabled = false;
    private int perspective = 0;
    private int shadow = 0;
    private int boxThickness = 0;
    private int angleXStep = 0;
    private int angleYStep = 0;
    private double viewAngle = 0.0;
    private int depth = 0;
    private boolean cluster = false;

    private static final int StepDegrees = 5;
    private static final int MaxSteps = 30;

    private static double[] sinTable = null;
    private static double[] cosTable = null;

    /**
     * Mutable holder, so rotatePoint can replace the coordinates of the point passed in. The
     * constructor argument replaces the default Point3D.
     */
    public static class RotationTarget
    {
        public RotationTarget(Point3D point)
        {
            this.point = point;
        }

        public Point3D point = new Point3D();
    }
}
