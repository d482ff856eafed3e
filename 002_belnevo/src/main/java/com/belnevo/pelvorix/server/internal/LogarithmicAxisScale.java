package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

/** 
 Compute the tickmarks and labels for an axis scaled logarithmically.
 Values less than or equal to zero are mapped to zero by {@link #inverseTransform(double)}.
 @see AxisScale
 @see LinearAxisScale
*/
public class LogarithmicAxisScale extends LinearAxisScale implements IPropertyManagerContainer {
    /**
     * Both constructors overwrite this with 10.0, so 0.0 is never seen after construction.
     */
    private double base = 0.0;

    private boolean showIntermediateLabels = false;

    private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();

    /**
     * Names are indexed by Constants: ShowIntermediateLabels is 0 and Base is 1, so the order here
     * must match those indices.
     */
    private static String[] propertyNames = null;

    static {
        // this member is the names list of the properties
        LogarithmicAxisScale.propertyNames = new String[]{ "ShowIntermediateLabels", "Base" };
    }

    /** 
     Constructs a <b>LogarithmicAxisScale</b> with default values.
    */
    public LogarithmicAxisScale() {
        // The default base is assigned straight to the field, so there is no property manager call
        // and no notifyChanged.
        this.propertyManager.setPropertyNames(LogarithmicAxisScale.propertyNames, new int[]{});
        this.base = 10.0;
    }

    /** 
     Constructs a <b>LogarithmicAxisScale</b> with the currently active ambient.
     @param ambient
     Ambient so the property value changes can be detected.
    */
    public LogarithmicAxisScale(IAmbient ambient) {
        super(ambient);
        this.propertyManager.setPropertyNames(LogarithmicAxisScale.propertyNames, new int[]{});
        this.base = 10.0;
    }

    /** 
     Gets the Base property. Specifies base for logarithmic scale.
    */
    public double getBase() {
        return this.base;
    }

    /** 
     Sets the Base property. Specifies base for logarithmic scale.
    */
    public void setBase(double v) {
        // The field takes whatever setValue returns, not v itself. The change flags are ORed onto
        // the scale kind; with a scale kind of 0 the argument is 0x130 (304).
        this.base = ((java.lang.Double)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base))).doubleValue();
        super.notifyChanged(((super.getScaleKind() | 0x10) | 0x20) | 0x100);
    }

    /** 
     Gets the ShowIntermediateLabels property. 
     A flag indicating that the labels should be shown at intermediate values within the logarithmic scale. In the case of the ShowIntermediateLabels
     property is set to <b>false</b>, labels will appear only at the power of the logarithm base.
    */
    public boolean getShowIntermediateLabels() {
        return this.showIntermediateLabels;
    }

    /** 
     Sets the ShowIntermediateLabels property. 
     A flag indicating that the labels should be shown at intermediate values within the logarithmic scale. In the case of the ShowIntermediateLabels
     property is set to <b>false</b>, labels will appear only at the power of the logarithm base.
    */
    public void setShowIntermediateLabels(boolean v) {
        this.showIntermediateLabels = v;
        // Raises only 32 (0x20), which is one of the bits setBase also raises.
        super.notifyChanged(32);
    }

    /** 
     Multiplies the <b>ScaledValue</b> by the <see cref="P:com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Base" />
     when the value plus the scaled value exceeds the scaled value times the base plus the scaled value divided by the base.
     @param r
     Holds the value and the current scaled value; the scaled value and flags are updated in place.
     @return 
     The resulting scaled value.
    */
    @Override
    public double getScaledValue(com.belnevo.pelvorix.server.internal.ScaleSection.ScaleResult r) {
        // clipped always mirrors ShowIntermediateLabels. Example with base 10 and scaledValue 10:
        // the limit is 10*10 + 10/10 = 101. A value of 95 gives 105 > 101, so scaledValue becomes
        // 100 and extended is true. A value of 50 gives 60, so extended is true only when the flag
        // is set.
        boolean b = this.showIntermediateLabels;
        r.clipped = b;
        double d = r.value + r.scaledValue;
        // Equivalent to value > scaledValue*(base-1) + scaledValue/base. With base 0 and a
        // positive scaledValue the right side is infinite, so the value is never multiplied.
        if (d > ((r.scaledValue * this.base) + ((r.scaledValue) / this.base))) {
            r.scaledValue *= this.base;
            r.extended = true;
        }else {
            r.extended = (b) || ((r.value) == (r.scaledValue));
        }
        return r.scaledValue;
    }

    /** 
     Sets the step and the minor step from a power of the base derived from the end of the scale.
     The range, step count, stepper and start flag are not used.
     @param minValue
     Minimum value of the range to be scaled.
     @param maxValue
     Maximum value of the range to be scaled.
     @param maxSteps
     Maximum number of steps/tickmarks on the scale.
     @param stepper
     Step calculator.
     @param startAtZero
     A flag indicating that the first tickmark should be always created at zero virtual position.
    */
    @Override
    public void calculateSteps(double minValue, double maxValue, double maxSteps, IAxisStepper stepper, boolean startAtZero) {
        // Example: scale end 5000 with base 10 gives floor(log10 5000) = 3, so both steps are
        // -1000. A scale end of 0 or below makes inverseTransform return 0, so the steps are -1.
        this.minorStep = -MathHelper.pow(this.base, MathHelper.floor(this.inverseTransform(super.getScaleEnd())));
        this.step = this.minorStep;
    }

    private com.belnevo.server.internal.PropertyManager.PropertyState getPropertyGroup() {
        return null;
    }

    @Override
    protected void readProperties(com.belnevo.server.internal.Internal.IPersistReader dro) {
        // The base class reads its properties first; this class's properties follow in Constants
        // order.
        super.readProperties(dro);
        if ((null) == (this.getPropertyGroup())) {
            this.propertyManager.beginRead(dro);
            boolean persistAll = ((dro.getStyle() & 2)) != 0;
            // Style bit 1 clear means every property missing from the reader is reset to its
            // default. With bit 1 set, missing properties keep their current values.
            boolean resetAll = ((dro.getStyle() & 1)) == 0;
            boolean b = false;
            if (this.propertyManager.canRead(dro, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.ShowIntermediateLabels)) {
                com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty p = new com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty("ShowIntermediateLabels", false);
                b = dro.readBoolean(p);
                boolean v = p.value;
                // p.value is applied only when the reader reports a successful read; otherwise the
                // default passed above is ignored.
                if ((b) ) {
                    this.showIntermediateLabels = ((java.lang.Boolean)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.ShowIntermediateLabels))).booleanValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetShowIntermediateLabels();
            }
            // Cleared so that a successful ShowIntermediateLabels read does not stop Base from
            // being reset.
            b = false;
            if (this.propertyManager.canRead(dro, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base)) {
                com.belnevo.server.internal.Internal.IPersistReader.DoubleProperty p = new com.belnevo.server.internal.Internal.IPersistReader.DoubleProperty("Base", 0.0);
                b = dro.readDouble(p);
                double v = p.value;
                if ((b) ) {
                    this.base = ((java.lang.Double)(this.propertyManager.setValue(v, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base))).doubleValue();
                }
            }
            if ((resetAll) && !(b)) {
                this.resetBase();
            }
        }
    }

    @Override
    protected void clearFlags() {
        super.clearFlags();
        this.propertyManager.reset();
    }

    public void resetBase() {
        // The default 10.0 matches the value the constructors assign.
        this.base = ((java.lang.Double)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base, 10.0))).doubleValue();
    }

    @Override
    protected void resetFlagState() {
        super.resetFlagState();
        this.propertyManager.clear();
    }

    public void resetShowIntermediateLabels() {
        this.showIntermediateLabels = ((java.lang.Boolean)(this.propertyManager.resetValue(com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.ShowIntermediateLabels, false))).booleanValue();
    }

    @Override
    protected void saveState(com.belnevo.pelvorix.server.internal.ScaleSection.StateHolder sh) {
        // This class's state sits at sh.level and sh.index. The base class goes one level deeper
        // at index 0, and restoreState must use the same layout.
        this.propertyManager.visit(sh.state, sh.level, sh.index);
        com.belnevo.pelvorix.server.internal.ScaleSection.StateHolder sh0 = new com.belnevo.pelvorix.server.internal.ScaleSection.StateHolder(sh.state, sh.level + 1, 0, sh.modified, sh.valueSet, sh.flagSet);
        super.saveState(sh0);
        sh.valueSet = sh0.valueSet;
        sh.flagSet = sh0.flagSet;
        // The result is true if either this manager or the base class reports a set value or flag.
        sh.valueSet = ((this.propertyManager.isValueSet()) || (sh.valueSet));
        sh.flagSet = ((this.propertyManager.isFlagSet()) || (sh.flagSet));
    }

    @Override
    protected void restoreState(ChartItem state, int level, int index, boolean behavior) {
        this.propertyManager.insert(state, level, index);
        // Mirrors saveState: own state first, then the base class at level + 1, index 0.
        super.restoreState(state, level + 1, 0, behavior);
    }

    @Override
    protected void writeProperties(com.belnevo.server.internal.Internal.IPersistWriter dro) {
        super.writeProperties(dro);
        if ((null) == (this.getPropertyGroup())) {
            this.propertyManager.beginWrite(dro);
            boolean persistAll = ((dro.getStyle() & 2)) != 0;
            if (this.propertyManager.canWrite(dro, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.ShowIntermediateLabels)) {
                dro.writeBoolean("ShowIntermediateLabels", this.showIntermediateLabels);
            }
            if (this.propertyManager.canWrite(dro, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base)) {
                dro.writeDouble("Base", this.base);
            }
        }
    }

    /** 
     Computes the transform of a double value.
     @param value
     The value to transform (scale).
     @return The transformed value.
    */
    @Override
    public double transformValue(double value) {
        double ret = 0.0;
        // Exact comparison with Math.E; any other base, including values close to e, goes through
        // pow. With base 10, transformValue(2) is 100.
        if ((this.base) == (java.lang.Math.E)) {
            ret = MathHelper.exp(value);
        }else {
            ret = MathHelper.pow(this.base, value);
        }
        return ret;
    }

    private boolean hasBaseValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.Base);
    }

    private boolean hasShowIntermediateLabelsValue() {
        return this.propertyManager.hasValue(com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.Constants.ShowIntermediateLabels);
    }

    /** 
     Inverse transformation of the specified value to the original value without transform.
     @param value
     The value to transform.
     @return 
     The non-transformed value.
    */
    @Override
    public double inverseTransform(double value) {
        double ret = 0.0;
        // Zero and negatives map to 0, the same result as an input of 1, so inverseTransform(0) ==
        // inverseTransform(1).
        if (value <= 0.0) {
            ret = 0.0;
        }else if ((this.base) == (10.0)) {
            ret = MathHelper.log10(value);
        }else if ((this.base) == (java.lang.Math.E)) {
            ret = MathHelper.log(value);
        }else {
            ret = MathHelper.log(value, this.base);
        }
        return ret;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
        // obj must be a LogarithmicAxisScale, otherwise the cast throws ClassCastException.
        super._shallowCopyFrom(((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)(obj)));
        this.base = (((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)(obj)).base);
        this.showIntermediateLabels = (((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)(obj)).showIntermediateLabels);
        // Copies into this object's own manager; the manager reference itself is not shared with
        // obj.
        this.propertyManager.copyFrom(((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)(obj)).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        // Replaces the manager with a new PropertyManager instance.
        this.initPropertyManager();
    }

    @Override
    public void initPropertyManager() {
        this.propertyManager = new com.belnevo.server.internal.PropertyManager();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }

    /**
     * Indices into propertyNames, used as property ids with the property manager.
     */
    static final class Constants extends com.belnevo.sfxnet.System.Object {
        public static final int Base = 1;

        public static final int ShowIntermediateLabels = 0;

        /** 
         This class shouldn't have instance.
        */
        private Constants() {
            super();
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    }
}
