/*
 * Adds a secondary Y axis to the chart while the study is selected, scaled so that each unit is
 * one standard deviation from the mean of the chosen item. onSelected creates the axis once, adds
 * it to the chart and sets its range from the range of the wrapped axis. onDeselected removes the
 * axis and drops the reference. Rebinding runs onSelected again while the study is selected, so a
 * new item index, which triggers a rebind, rescales the axis.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Interactive study that adds a secondary Y axis scaled in standard deviations from the mean of one item.
 */
public final class StudyZScores extends StudyInteractive implements IStatisticsPainter
{
    public StudyZScores()
    {
        // Builds an Analysis study with id 31.
        super(StudyType.Analysis.mUnderlyingValue, new Int32(31));
    }

    public StudyZScores(Int32 id)
    {
        super(id);
    }

    @Override
    public Color getBorderColor()
    {
        // The border uses the same color as the z-score grid lines.
        return this.getColor();
    }

    private Color color = new Color();

    public Color getColor()
    {
        // An empty color falls back to the default color, so the getter does not hand back the
        // empty value.
        return this.color.isEmpty().mValue ? this.getDefaultColor() : this.color;
    }

    public void setColor(Color value)
    {
        this.color.assign(value);
    }

    private Int32 itemIndex = new Int32(0);

    /**
     * Index of the item calculator whose mean and standard deviation scale the axis.
     */
    public Int32 getItemIndex()
    {
        return this.itemIndex;
    }

    public void setItemIndex(Int32 value)
    {
        this.itemIndex.assign(value);
        // Rebinding runs onSelected again when the study is selected, so the axis is rescaled for
        // the new item.
        this.bindCalculator();
    }

    @Override
    protected void serializeFields(Boolean fSerialize, PropertyStore store)
    {
        // Only the base fields are stored; color and itemIndex are not added to the store here.
        super.serializeFields(fSerialize.copy(), store);
    }

    private com.belnevo.pelvorix.server.internal.AxisY zScoreAxis = null;

    @Override
    protected void onSelected()
    {
        // Without Statistics or item calculators there is no mean or deviation to scale by, so the
        // axis is left unchanged.
        if (Statistics.notEqual(this.getStatistics(), null).mValue && Int32.isGreater(this.getMultiCalculator().getCount(), new Int32(0)).mValue)
        {
            // The axis is created and added to the chart only once; later calls reuse and rescale
            // it.
            if (AxisY.isEqual(this.zScoreAxis, null).mValue)
            {
                this.zScoreAxis = new AxisY();
                this.getStatistics().getChart().getAxesY().Add(this.zScoreAxis);
            }

            // Falls back to the chart's primary Y axis when Statistics has no axis of its own.
            Axis wrappedAxis = Axis.isNotEqual(this.getStatistics().getAxis(), null).mValue ? this.getStatistics().getAxis() : this.getStatistics().getChart().getAxisY();

            this.zScoreAxis.getGrids().getMajor().setVisible(true);

            this.zScoreAxis.getGrids().getMajor().setColor(this.getColor());

            Calculator calc = this.getMultiCalculator().getItemCalculator(this.itemIndex.copy());

            Double std = calc.getStatistic(Analysis.StandardDeviation.mUnderlyingValue.copy()).copy();

            // Whole-number labels, together with a step of 1, put one labelled grid line at each
            // standard deviation.
            this.zScoreAxis.getLabelsFormat().setDecimals(0);

            // the axis runs from (min - mean) / std to (max - mean) / std
            this.zScoreAxis.setMin(Double.divide(Double.subtract(new Double(wrappedAxis.getMin()),
                    calc.getStatistic(Analysis.Mean.mUnderlyingValue.copy())), std).mValue);

            // With mean 50, deviation 10 and a wrapped range of 0 to 100, the axis spans -5 to 5.
            this.zScoreAxis.setMax(Double.divide(Double.subtract(new Double(wrappedAxis.getMax()),
                    calc.getStatistic(Analysis.Mean.mUnderlyingValue.copy())), std).mValue);

            this.zScoreAxis.setStep(1d);

            this.zScoreAxis.setVisible(true);

            this.zScoreAxis.getTitleObject().setText(this.getTitle().mValue);
        }
    }

    @Override
    protected void onDeselected()
    {
        if (Statistics.notEqual(this.getStatistics(), null).mValue)
        {
            if (AxisY.isNotEqual(this.zScoreAxis, null).mValue)
            {
                this.getStatistics().getChart().getAxesY().remove(this.zScoreAxis);
                // Clearing the reference makes the next selection create and add a fresh axis.
                this.zScoreAxis = null;
            }
        }
    }

    @Override
    public void bindCalculator()
    {
        super.bindCalculator();
        // Keeps the shown axis in step with the newly bound data.
        if (this.isSelected().mValue) this.onSelected();
    }

    @Override
    public String getSeriesName(Int32 series)
    {
        // This study contributes no per-series label.
        return null;
    }

    public Boolean ShouldSerializeColor()
    {
        // Color is serialized only after one has been set.
        return Boolean.not(this.color.isEmpty());
    }

    @Override
    public Object copyFrom(Object value)
    {
        super.copyFrom((StudyZScores)value);

        // Shares the source's axis object rather than creating a new one.
        this.zScoreAxis = ((StudyZScores)value).zScoreAxis;
        this.color.assign(((StudyZScores)value).color);
        this.itemIndex.assign(((StudyZScores)value).itemIndex);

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
        // New holders replace the old ones, and an empty color makes getColor fall back to the
        // default.
        this.color = new Color();
        this.itemIndex = new Int32();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Statistical();
    }

}
