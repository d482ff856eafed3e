/*
 * Edits one chart axis scale from a drop-down menu. bindData hands the scale to the base class and
 * calls updateControls, which sets the range and step radios and text boxes, hides or fills the
 * log and display-unit controls, and uses fillDisplayUnits to list powers of ten. Posted changes
 * go to AxisScalePanelLogic, which calls the static applyScale to swap the scale type and write
 * range, steps and unit back into the axis.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.LinearAxisScale;
import com.belnevo.pelvorix.server.internal.LogarithmicAxisScale;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class AxisScaleForm
        extends DropDownMenuForm {

    protected HtmlDivControl headerPanel = null;
    protected HtmlDivControl bodyPanel = null;
    protected RadioButton autoScaleRadio = null;
    protected PanelControl unitsPanel = null;
    protected DisplayUnitsDropDown displayUnitsDropDown = null;
    protected RadioButton fixedScaleRadio = null;
    protected LabelControl displayUnitsLabel = null;
    protected LabelControl majorLabel = null;
    protected LabelControl minorLabel = null;
    protected LabelControl maxLabel = null;
    protected LabelControl minLabel = null;
    protected TextBox minorStepTextBox = null;
    protected TextBox maxTextBox = null;
    protected TextBox minTextBox = null;
    protected TextBox majorStepTextBox = null;
    protected RadioButton autoStepsRadio = null;
    protected RadioButton fixedStepsRadio = null;
    protected CheckBox logarithmicCheckBox = null;
    protected HtmlDivControl footerPanel = null;

    @Override
    protected PanelControl getCssStyle() { return unitsPanel; }

    /**
     * AxisScalePanelLogic is the type that processes this form's posted changes on the server.
     */
    @Override
    protected com.belnevo.sfxnet.System.Type getLogicType() {
        return com.belnevo.sfxnet.System.Type.typeOf(AxisScalePanelLogic.class);
    }

    /**
     * The bound data object must be a ScaleSection; any other type fails this cast on the first
     * call.
     */
    private ScaleSection getScale()
    {
        return (ScaleSection)data;
    }

    /**
     * Writes the choices in a fixed order: optional type swap, then range, then steps, then the
     * display unit, which is always set, also when it is 0.0. The minimum, maximum, step and
     * minorStep values are used only when the matching auto flag is false.
     */
    public static void applyScale(ScaleSection scale, Chart chart, boolean autoScale, double minimum, double maximum, boolean autoStep, double step, double minorStep, double scaleUnit, Nullable<Boolean> logScale)
    {
        Axis axis = scale.getAxis();

        // A null logScale keeps the passed scale; true or false always replaces it with a new
        // logarithmic (base 10) or linear scale object, even when it is already of that kind, and
        // every later step acts on the replacement.
        if (logScale.hasValue().mValue)
        {
            if (logScale.getValue().booleanValue())
            {
                LogarithmicAxisScale logScale2 = new LogarithmicAxisScale(chart);
                logScale2.setBase(10.0);
                // Inserting before removing keeps the position: scales [A, S, B] with S at index 1
                // become [A, New, S, B], then [A, New, B].
                int i = axis.getScales().indexOf(scale);
                axis.getScales().insert(i, logScale2);
                axis.getScales().remove(scale);
                scale = logScale2;
            }
            else
            {
                LinearAxisScale linearScale = new LinearAxisScale();
                int i = axis.getScales().indexOf(scale);
                axis.getScales().insert(i, linearScale);
                axis.getScales().remove(scale);
                scale = linearScale;
            }
        }

        // check if we have automatic scale set
        if (autoScale)
        {
            // Auto range clears both steps as well, so auto range combined with fixed steps still
            // ends with the fixed step values written below.
            scale.resetStep();
            scale.resetMinorStep();
            scale.resetMinimum();
            scale.resetMaximum();
            ((IAmbient)chart).setActiveIndex(2097152);
        }
        else
        {
            scale.setMinimumValue(ChartDateValue.of(minimum));
            scale.setMaximumValue(ChartDateValue.of(maximum));
        }

        // check if steps are automatic
        if (autoStep)
        {
            scale.resetStep();
            scale.resetMinorStep();
            chart.repaint();
            ((IAmbient)chart).setActiveIndex(2097152);
        }
        else
        {
            scale.setStepValue(ChartDateValue.of(step));
            scale.setMinorStepValue(ChartDateValue.of(minorStep));
        }

        scale.setScaleUnit(scaleUnit);
    }

    /**
     * Copies the bound scale's state into the controls; updateText also refreshes the four text
     * boxes, while false leaves their current text alone.
     */
    private void updateControls(boolean updateText)
    {
        Axis axis = getScale().getAxis();
        ScaleSection scale = getScale();
        // The range counts as automatic only when neither From nor To would be serialized; a
        // single explicit bound makes the whole range fixed.
        boolean autoScale = !scale.ShouldSerializeFrom() && !scale.ShouldSerializeTo();

        // radio buttons whether we use fixed or auto scale
        autoScaleRadio.setChecked(autoScale);
        fixedScaleRadio.setChecked(!autoScale);

        // min/max textboxes enabled only if we have a fixed scale
        maxTextBox.setEnabled(!autoScale);
        // Min copies max's enabled flag, so this line must follow the one above.
        minTextBox.setEnabled(maxTextBox.isEnabled());

        // AutoScale
        autoScaleRadio.setEnabled((axis.getFlags() & 0x20000000L) == 0L);

        // stepping
        autoStepsRadio.setEnabled((axis.getFlags() & 0x20000000L) == 0L);
        // The step mode is read from the scale on its own, so a fixed range with auto steps is
        // possible. Both auto radios are disabled whenever the axis flag bit tested above is set.
        boolean stepAuto = scale.isStepAuto();
        autoStepsRadio.setChecked(stepAuto);
        fixedStepsRadio.setChecked(!stepAuto);

        // step textbox enabled only if we have fixed steps
        majorStepTextBox.setEnabled(!stepAuto);
        minorStepTextBox.setEnabled(!stepAuto);

        if (stepAuto)
            getChart().repaint();

        if (updateText)
        {
            maxTextBox.setText(scale.getMaximumValue().ToString());
            minTextBox.setText(scale.getMinimumValue().ToString());

            // Step values are rounded with MathHelper.round before display, while min and max are
            // shown through their own ToString without rounding.
            double value = MathHelper.round(ChartDateValue.toDouble(scale.getStepValue()));
            majorStepTextBox.setText(com.belnevo.sfxnet.System.Double.valueOf(value).ToString());

            value = MathHelper.round(ChartDateValue.toDouble(scale.getMinorStepValue()));
            minorStepTextBox.setText(com.belnevo.sfxnet.System.Double.valueOf(value).ToString());
        }

        // Date and Time axes are recognised by the name of the format type, not by its numeric
        // value.
        String format = AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatType()).ToString();
        boolean is_date_time = com.belnevo.sfxnet.System.String.isEqual(format,"Date") || com.belnevo.sfxnet.System.String.isEqual(format, "Time");


        // DisplayUnits & LogScale
        boolean is_v_axis = axis.isVerticalAxis() || ((!axis.isVerticalAxis()) && getChart().getAllSeries().isHorizontalLayout());

        // Date/time axes, and axes that are neither vertical nor in a horizontal series layout,
        // hide the log check box's parent container; the display-unit list is then neither enabled
        // nor refilled.
        if (is_date_time || !is_v_axis)
        {
            logarithmicCheckBox.getParent().setVisible(false);
        }
        else
        {
            boolean useLog = false;
            // Currency, percentage and scientific formats disable the display units, and useLog
            // stays false, so the box is shown unchecked even for a logarithmic scale.
            if (!axis.getDataFormat().isCurrency() && !axis.getDataFormat().isPercentage() && !axis.getDataFormat().isScientific())
            {
                displayUnitsDropDown.setEnabled(true);
                useLog = (scale instanceof LogarithmicAxisScale);
                fillDisplayUnits();
            }
            else
            {
                displayUnitsDropDown.setEnabled(false);
            }

            logarithmicCheckBox.setChecked(useLog);
        }

    }


    /**
     * Rebuilds the list from scratch: a first item "1" with an Int32 value, then Double items for
     * 10 up to 10^12, stopping at the first power greater than the scale's maximum minus minimum.
     */
    private void fillDisplayUnits()
    {
        displayUnitsDropDown.getItems().Clear();
        DropDownItem itm = new DropDownItem();

        List<DropDownItem> dropdownItems = displayUnitsDropDown.getItems();
        itm.setText("1");
        itm.setValue(Int32.valueOf(1));
        dropdownItems.add(itm);

        // one entry per power of ten that still fits into the scale range
        for (int i = 1; i < 13; i++)
        {
            double scale = MathHelper.pow(10.0, i);
            // Example: min 0, max 5000. 5000/10, 5000/100 and 5000/1000 are at least 1, so 10, 100
            // and 1,000 are added; 5000/10000 is 0.5, so the loop stops at i = 4. A range below
            // 10, or a maximum below the minimum, leaves only "1".
            if (((ChartDateValue.toDouble(getScale().getMaximumValue()) - ChartDateValue.toDouble(getScale().getMinimumValue())) / scale) < 1)
                break;

            itm = new DropDownItem();
            itm.setText(com.belnevo.sfxnet.System.Double.valueOf(scale).format("N0"));
            itm.setValue(com.belnevo.sfxnet.System.Double.valueOf(scale));
            dropdownItems.add(itm);

            // Item i holds 10^i because item 0 is "1", so index i selects the matching unit; a
            // unit of 1, or one not in the list, sets no selection here.
            if (getScale().getScaleUnit() == scale)
                displayUnitsDropDown.setSelectedIndex(i);
        }
    }

    @Override
    public void bindData(com.belnevo.sfxnet.System.Object value) {
        // updateControls must follow the base call because it reads the bound scale, and dataBind
        // runs last so it sees the items that fillDisplayUnits just added.
        super.bindData(value);
        updateControls(true);
        displayUnitsDropDown.dataBind();
    }

    @Override
    protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient) {
        maxLabel.setText(ambient.getString("Max"));
        minLabel.setText(ambient.getString("Min"));
        majorLabel.setText(ambient.getString("Major"));
        minorLabel.setText(ambient.getString("Minor"));
        autoScaleRadio.setText(ambient.getString("AutomaticallyCalculateScale"));
        fixedScaleRadio.setText(ambient.getString("UseFixedScale"));
        logarithmicCheckBox.setText(ambient.getString("LogarithmicScale"));
        displayUnitsLabel.setText(ambient.getString("DisplayUnits"));
        fixedStepsRadio.setText(ambient.getString("UseFixedSteps"));
        autoStepsRadio.setText(ambient.getString("UseAutoSteps"));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom((AxisScaleForm) value);
        headerPanel = ((AxisScaleForm) value).headerPanel;
        bodyPanel = ((AxisScaleForm) value).bodyPanel;
        autoScaleRadio = ((AxisScaleForm) value).autoScaleRadio;
        unitsPanel = ((AxisScaleForm) value).unitsPanel;
        displayUnitsDropDown = ((AxisScaleForm) value).displayUnitsDropDown;
        fixedScaleRadio = ((AxisScaleForm) value).fixedScaleRadio;
        displayUnitsLabel = ((AxisScaleForm) value).displayUnitsLabel;
        majorLabel = ((AxisScaleForm) value).majorLabel;
        minorLabel = ((AxisScaleForm) value).minorLabel;
        maxLabel = ((AxisScaleForm) value).maxLabel;
        minLabel = ((AxisScaleForm) value).minLabel;
        minorStepTextBox = ((AxisScaleForm) value).minorStepTextBox;
        maxTextBox = ((AxisScaleForm) value).maxTextBox;
        minTextBox = ((AxisScaleForm) value).minTextBox;
        majorStepTextBox = ((AxisScaleForm) value).majorStepTextBox;
        autoStepsRadio = ((AxisScaleForm) value).autoStepsRadio;
        fixedStepsRadio = ((AxisScaleForm) value).fixedStepsRadio;
        logarithmicCheckBox = ((AxisScaleForm) value).logarithmicCheckBox;
        footerPanel = ((AxisScaleForm) value).footerPanel;
        return this;
    }

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
           aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
