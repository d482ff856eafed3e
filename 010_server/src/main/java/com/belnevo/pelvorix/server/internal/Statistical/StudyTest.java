/*
 * Computes, for each series and for the whole set, the result of one statistical test chosen by
 * the study id. The result is either a pass flag (1 or 0) or, when showConfidence is set, the
 * test's own value. bindCalculator fills a cache with these numbers each time it binds, and
 * getSeriesName later turns a cached number into a "passed" or "failed" label or a percentage.
 * Confidence is kept as a whole percent, with -1 meaning "defer to the attached Statistics". The
 * serialization, reset and should-serialize members all treat -1 as the default.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Study that reports, per series, whether a statistical test passed or, optionally, its confidence as a percentage.
 */
public class StudyTest extends Study implements IStatisticsPainter
{
    public StudyTest()
    {
        // The field initializer has already run by this point, so this replaces its 0 with the -1
        // sentinel that makes getConfidence defer to the Statistics object.
        this.confidence.assign(Int32.negate(new Int32(1)));
    }

    public StudyTest(Int32 id)
    {
        super(id);
        this.confidence.assign(Int32.negate(new Int32(1)));
    }

    public StudyTest(StudyType.Underlying type, Int32 id)
    {
        super(type, id);
        this.confidence.assign(Int32.negate(new Int32(1)));
    }

    private Int32 confidence = new Int32(0);

    /**
     * Confidence level in percent. A value of -1 takes the confidence from the Statistics object when one is attached.
     */
    public Int32 getConfidence()
    {
        if (Statistics.notEqual(this.getStatistics(), null).mValue)
        {
            return Int32.isEqual(this.confidence, Int32.negate(new Int32(1))).mValue ? this.getStatistics().getConfidence() : this.confidence;
        }
        // Without a Statistics object the raw field is returned, and that can still be -1.
        return this.confidence;
    }

    public void setConfidence(Int32 value)
    {
        this.confidence.assign(value);
        // Rebinding recomputes the cached values, because every pass/fail result depends on the
        // confidence threshold.
        this.bindCalculator();
    }

    private Boolean showConfidence = new Boolean(false);

    /**
     * If true the probability of the value being stable is returned.
     * If false, a value indicating whether the array of series values is stable is returned: 0, which means
     * false, and 1, which means true.
     */
    public Boolean getShowConfidence()
    {
        return this.showConfidence;
    }

    public void setShowConfidence(Boolean value)
    {
        this.showConfidence.assign(value);
        this.invalidate();
    }

    /**
     * Cache filled by bindCalculator and read by getSeriesName; it stays null until the first
     * binding.
     */
    private Double[] values = null;

    @Override
    protected void serializeFields(Boolean fSerialize, PropertyStore store)
    {
        super.serializeFields(fSerialize.copy(), store);

        // The default of -1 matches the sentinel, so an unset confidence counts as the default.
        PropertyStore.IntParameter __confidence = new PropertyStore.IntParameter(new String("Confidence"), this.confidence, Int32.negate(new Int32(1)));

        store.add(__confidence).copy();

        // Whatever the store leaves in the parameter after add is copied back, so the same code
        // path both writes the field out and reads it in.
        this.confidence.assign(__confidence.value);

        PropertyStore.BoolParameter __showConfidence = new PropertyStore.BoolParameter(new String("ShowConfidence"), this.showConfidence, new Boolean(false));

        store.add(__showConfidence).copy();

        this.showConfidence.assign(__showConfidence.value);
    }

    @Override
    protected Double calculateValue(Int32 index)
    {
        // Without Statistics, or with no item calculators, there is nothing to test, so every
        // index yields NaN.
        if (Statistics.equal(this.getStatistics(),null).mValue || Int32.isEqual(this.getMultiCalculator().getCount(), new Int32(0)).mValue) return Double.NaN;

        // With a single item, the overall value (index -1) is the same as that item's value, so it
        // is read from item 0 instead of falling through to NaN below.
        if (Int32.isEqual(index, Int32.negate(new Int32(1))).mValue && Int32.isEqual(this.getMultiCalculator().getCount(), new Int32(1)).mValue) index = new Int32(0);

        // Converts the whole percent to a fraction: a confidence of 95 becomes 0.95 for passes and
        // isBelowThreshold.
        Double confidence = Double.divide(Double.fromInt32(this.getConfidence()), new Double(100d)).copy();

        // the id encodes the study type (quotient) and the test within that type (remainder)
        StudyType.Underlying type = StudyType.Underlying.fromInt(Int32.divide(this.getId(), Study.CodeModulus)).copy();

        Int32 study_id = Int32.remainder(this.getId(), Study.CodeModulus).copy();

        switch (type.mValue)
        {
            case StudyType.Underlying.Test:

                // Per-item tests need one item calculator, so index -1 with more than one item
                // returns NaN in both branches.
                if (this.showConfidence.mValue)
                {
                    if (Int32.isNotEqual(index, Int32.negate(new Int32(1))).mValue) return this.getMultiCalculator().getItemCalculator(index.copy()).getValue(Test.Underlying.fromInt(study_id.copy()));
                    else return Double.NaN;
                }
                else
                {
                    if (Int32.isNotEqual(index, Int32.negate(new Int32(1))).mValue) return Double.fromInt32(this.getMultiCalculator().getItemCalculator(index.copy()).passes(Test.Underlying.fromInt(study_id.copy()), confidence.copy()).mValue ? new Int32(1) :
                            new Int32(0));
                    else return Double.NaN;
                }

            case StudyType.Underlying.TestMulti:

                // Multi-item tests are evaluated over the whole multi-calculator, so the index is
                // ignored and every slot gets the same value.
                if (this.showConfidence.mValue) return this.getMultiCalculator().getResult(TestMulti.Underlying.fromInt(study_id.copy()));
                else return Double.fromInt32(this.getMultiCalculator().isBelowThreshold(TestMulti.Underlying.fromInt(study_id.copy()), confidence.copy()).mValue ? new Int32(1) : new Int32(0));

        }

        // Study types other than Test and TestMulti produce no value.
        return Double.NaN;
    }

    @Override
    public void bindCalculator()
    {
        super.bindCalculator();

        // slot 0 holds the value for index -1, slot i + 1 the value for series i
        this.values = Double.newArray(Int32.add(this.getSeriesCount(), new Int32(1)));

        this.values[0].assign(this.calculateValue(Int32.negate(new Int32(1)).copy()));

        // Series i goes to slot i + 1, so 3 series fill slots 1 to 3 after slot 0, giving an array
        // of 4.
        for (Int32 index = new Int32(0); Int32.isLess(index, this.getSeriesCount()).mValue; Int32.increment(index))
        {
            this.values[Int32.add(index, new Int32(1)).mValue].assign(this.calculateValue(index.copy()));
        }
    }

    @Override
    public String getSeriesName(Int32 series)
    {
        StudyType.Underlying type = StudyType.Underlying.fromInt(Int32.divide(this.getId(), Study.CodeModulus)).copy();

        // TestMulti results are the same for every series, so the name is always read from slot 0.
        if (StudyType.Underlying.isEqual(type, StudyType.TestMulti.mUnderlyingValue).mValue) series.assign(Int32.negate(new Int32(1)));

        // The labels are static, so the strings fetched from the first Statistics that reaches
        // here are reused by every instance afterwards.
        if (String.isEqual(passedLabel, null).mValue) passedLabel = this.getStatistics().getString(new String("passed"));

        if (String.isEqual(failedLabel, null).mValue) failedLabel = this.getStatistics().getString(new String("failed"));

        Double val = this.values[Int32.add(series, new Int32(1)).mValue].copy();

        if (this.showConfidence.mValue)
        {
            // A cached 0.953 is shown as formatValue(95.3) followed by "%"; NaN gives an empty
            // name.
            return Double.isNaN(val.copy()).mValue ? String.Empty :
                    String.concat(this.formatValue(Double.multiply(val, new Double(100d)).copy()), new String("%"));
        }

        // Only an exact 0 reads as failed; any other number, normally 1, reads as passed.
        return Double.isNaN(val.copy()).mValue ? String.Empty : (Double.isEqual(val, new Double(0d)).mValue ? failedLabel : passedLabel);
    }

    public Boolean ShouldSerializeConfidence()
    {
        // Confidence is written out only when it differs from the -1 default.
        return Int32.isNotEqual(this.confidence, Int32.negate(new Int32(1)));
    }

    private static String passedLabel = null;

    private static String failedLabel = null;

    @Override
    public Object copyFrom(Object value)
    {
        super.copyFrom((StudyTest)value);

        this.confidence.assign(((StudyTest)value).confidence);
        // The cached array is shared with the source instance, not copied.
        this.values = ((StudyTest)value).values;
        this.showConfidence.assign(((StudyTest)value).showConfidence);

        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();

        this.resetFields();
    }

    @Override
    public void resetFields()
    {
        // New holder objects replace the old ones instead of being assigned into, and confidence
        // returns to the -1 sentinel.
        this.confidence = Int32.negate(new Int32(1));
        this.showConfidence = new Boolean();
    }

    public static Assembly GetAssembly()
    {
        // Each call builds a new assembly object.
        return new PelvoRix_WebForms_Statistical();
    }

}
