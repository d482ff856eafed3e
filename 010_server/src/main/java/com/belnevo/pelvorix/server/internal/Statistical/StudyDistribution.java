/*
 * Plots a statistical distribution across the chart's X range. The kind of distribution comes from
 * the study id, the domain [from, to] defaults per kind, and the formula is bound by reflection to
 * EvaluateDistribution. Each plotted X is mapped linearly onto [from, to] and passed to the
 * matching density, cumulative, upper-tail or quantile function of StatisticalDistributions, with
 * degrees of freedom taken from customParams. The bound and parameter setters call markDirty so
 * the curve is recomputed. Serialization, copying and reset cover the same fields.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.ReflectedDoubleMethod;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class StudyDistribution extends StudyFormula implements IStatisticsPainter {
    private Double from = new Double(0.0D);
    private Double to = new Double(0.0D);
    /**
     * Optional distribution parameters, read by position in EvaluateDistribution; null is allowed.
     */
    private Double[] customParams = null;
    private DistributionFormula.Underlying distribution = new DistributionFormula.Underlying();

    public StudyDistribution() {
        this.initDefaults();
    }

    public Double getFrom() {
        return this.from;
    }

    public void setFrom(Double value) {
        this.from.assign(value);
        this.markDirty();
    }

    public Double getTo() {
        return this.to;
    }

    public void setTo(Double value) {
        this.to.assign(value);
        this.markDirty();
    }

    public Double[] getCustomParams() {
        return this.customParams;
    }

    public void setCustomParams(Double[] params) {
        this.customParams = params;
        this.markDirty();
    }

    public StudyDistribution(Int32 id) {
        super(id);
        this.initDefaults();
    }

    public StudyDistribution(DistributionFormula.Underlying distribution) {
        // The distribution's integer code is passed to the base as the second value, and
        // initDefaults reads the kind back from the id modulo Study.CodeModulus.
        super(StudyType.Distribution.mUnderlyingValue, DistributionFormula.Underlying.toInt(distribution));
        this.initDefaults();
    }

    private void initDefaults() {
        // Example: a remainder of 1 selects the kind evaluated with tCdf, and computeDefaultBounds
        // then gives [-6, 6].
        this.distribution.assign(DistributionFormula.Underlying.fromInt(Int32.remainder(this.getId(), Study.CodeModulus)));
      // Bounds begins holding the same Double objects as from and to. Some cases write into those
      // objects and others replace the references, so the two assigns below copy the result back
      // in either case.
      StudyDistribution.Bounds bounds = new StudyDistribution.Bounds(this.from, this.to);
        this.computeDefaultBounds(bounds);
        this.from.assign(bounds.lower);
        this.to.assign(bounds.upper);
        // The formula reaches EvaluateDistribution by its name as a string, so that method's name
        // must stay in step with this literal.
        this.setFormula(new ReflectedDoubleMethod(this, new String("EvaluateDistribution")));
        this.setNormalize(new Boolean(true));
        this.setFillArea(new Boolean(true));
    }

    @Override
    protected void serializeFields(Boolean serialize, PropertyStore store) {
        super.serializeFields(serialize.copy(), store);
        PropertyStore.DoubleProperty from = new PropertyStore.DoubleProperty(new String("From"), this.from, Double.DefaultValue);
        store.serialize(from).copy();
        this.from.assign(from.value);
        PropertyStore.DoubleProperty to = new PropertyStore.DoubleProperty(new String("To"), this.to, Double.DefaultValue);
        store.serialize(to).copy();
        this.to.assign(to.value);
        // Custom parameters go through the store as an array under CustomParams, and the field is
        // replaced by the converted result.
        this.customParams = (Double[])((Double[])Array.toNative((Array)store.serializeArray(new String("CustomParams"), Array.fromNative((Object)this.customParams), (String)null, ObjFlags.Array.mUnderlyingValue.copy())));
    }

    /**
     * Overwrites the passed Double with the mapped value before evaluating. Example: with an X
     * range of 0 to 10 and [from, to] = [-4, 4], a value of 5 maps to 5/10 × 8 − 4 = 0, so code 0
     * takes the normal density at 0.
     */
    public Double EvaluateDistribution(Double value) {
        // Map the value from the X range onto [from, to]
        value.assign(Double.add(Double.multiply(Double.divide(Double.subtract(value, this.getMinX()), Double.subtract(this.getMaxX(), this.getMinX())), Double.subtract(this.to, this.from)), this.from));
        // Distribution parameters come from customParams, defaulting to 10
      Int32 df1 = new Int32(0);
      Int32 df2 = new Int32(0);
      Int32 numerator = new Int32(0);
      // Example: customParams {5} gives df1 = df2 = 5 and numerator 10. A null array gives 10 for
      // all three.
      df2.assign((new Boolean(Array.notEqual(this.customParams, (Double[])null).mValue && Int32.greaterOrEqual(new Int32(this.customParams.length), new Int32(1)).mValue)).mValue ? Int32.fromDouble(this.customParams[0]) : new Int32(10));
        df1.assign(df2);
        numerator.assign((new Boolean(Array.notEqual(this.customParams, (Double[])null).mValue && Int32.greaterOrEqual(new Int32(this.customParams.length), new Int32(2)).mValue)).mValue ? Int32.fromDouble(this.customParams[1]) : new Int32(10));
        // Codes 8 to 11 take probabilities as input, which is why computeDefaultBounds gives them
        // [0.025, 0.975]. Any code outside 0 to 11 returns the mapped value itself.
        switch(this.distribution.mValue) {
            case 0:
                return StatisticalDistributions.normalPdf(value.copy());
            case 1:
                return StatisticalDistributions.tCdf(value.copy(), df1.copy());
            case 2:
                return StatisticalDistributions.fCdf(value.copy(), df2.copy(), numerator.copy());
            case 3:
                return StatisticalDistributions.gammaCdf(value.copy(), df2.copy());
            case 4:
                return StatisticalDistributions.normalCdf(value.copy());
            case 5:
                return StatisticalDistributions.tUpperTail(value.copy(), df1.copy());
            case 6:
                return StatisticalDistributions.fUpperTail(value.copy(), df2.copy(), numerator.copy());
            case 7:
                return StatisticalDistributions.gammaUpperTail(value.copy(), df1.copy());
            case 8:
                return StatisticalDistributions.normalQuantile(value.copy());
            case 9:
                return StatisticalDistributions.tQuantile(value.copy(), df1.copy());
            case 10:
                return StatisticalDistributions.fQuantile(value.copy(), df2.copy(), numerator.copy());
            case 11:
                return StatisticalDistributions.chiSquareQuantile(value.copy(), df1.copy());
            default:
                return value;
        }
    }

    /**
     * Pairs of codes that use the same family share a range: normal ±4, t ±6, F [0, 5] and gamma
     * [0, 10]. Quantile codes get a probability range, and any other code gets [0, 1].
     */
    public void computeDefaultBounds(StudyDistribution.Bounds bounds) {
        switch(this.distribution.mValue) {
            case 0:
            case 4:
                // Assigns through the shared object, so during initDefaults this already changes
                // from directly, while upper is replaced by a new Double.
                bounds.lower.assign(Double.fromInt32(Int32.negate(new Int32(4))));
                bounds.upper = new Double(4.0D);
                break;
            case 1:
            case 5:
                bounds.lower.assign(Double.fromInt32(Int32.negate(new Int32(6))));
                bounds.upper = new Double(6.0D);
                break;
            case 2:
            case 6:
                bounds.lower = new Double(0.0D);
                bounds.upper = new Double(5.0D);
                break;
            case 3:
            case 7:
                bounds.lower = new Double(0.0D);
                bounds.upper = new Double(10.0D);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                bounds.lower = new Double(0.025D);
                bounds.upper = new Double(0.975D);
                break;
            default:
                bounds.lower = new Double(0.0D);
                bounds.upper = new Double(1.0D);
        }

    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object vFrom) {
        super.copyFrom((StudyDistribution)vFrom);
        this.from.assign(((StudyDistribution)vFrom).from);
        this.to.assign(((StudyDistribution)vFrom).to);
        // The array reference is shared with the source rather than duplicated, so element changes
        // show in both studies.
        this.customParams = ((StudyDistribution)vFrom).customParams;
        this.distribution.assign(((StudyDistribution)vFrom).distribution);
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        this.resetFields();
    }

    @Override
    public void resetFields() {
        // New objects replace the old ones rather than being assigned into, so Doubles obtained
        // earlier from getFrom or getTo no longer track the study.
        this.from = new Double();
        this.to = new Double();
        this.distribution = new DistributionFormula.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }

    /**
     * A mutable pair that lets computeDefaultBounds hand back two values. Its fields are public
     * and may be replaced outright.
     */
    public static class Bounds {
        public Double lower = new Double(0.0D);
        public Double upper = new Double(0.0D);

        public Bounds(Double lower, Double upper) {
            this.lower = lower;
            this.upper = upper;
        }
    }
}
