/*
 * Shows and applies highlight settings for an axis section or a custom grid line. bindData stores
 * the target and calls updateControls. That method finds the chart's conditional attributes
 * attached to the target, splits them into a plain entry and a dimming entry, and sets the radios,
 * checkboxes and enabled states from them or from the target's own highlight attributes. The
 * static applyHighlight, called by SectionGridLineHighlightGUILogic, removes the attached entries.
 * It then stores a fixed condition on the target or adds new conditional attributes, optionally
 * with a dimming effect, and calls chart.updateFlags.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AttributeEffect;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Condition;
import com.belnevo.pelvorix.server.internal.ConditionalAttributes;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.CustomGridLineCondition;
import com.belnevo.pelvorix.server.internal.DimColorEffect;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.SectionCondition;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class SectionGridLineHighlightForm extends DropDownMenuForm
{
    public SectionGridLineHighlightForm()
    {
    }


    /**
     * The dropdown panel is the control returned for CSS styling.
     */
    @Override
    protected PanelControl getCssStyle()
    {
        return this.dropDownPanel;
    }


    /**
     * Holds the attributes being built and the chart's point attributes, so that the per-value
     * callback in addHighlightCondition can reach both through this one instance.
     */
    static final class HighlightContext extends Object
    {
        public ConditionalAttributes conditionAttributes;
        public PointAttributes pointAttributes;


        public HighlightContext()
        {
            this.conditionAttributes = null;
            this.pointAttributes = null;
        }


        /**
         * Copies a point's value into the new conditional attributes only when the chart's point
         * attributes return a non-null value for that index. Points without one get no entry.
         */
        public void CreateConditionalAttribute_b__0(int pointIndex, Object value)
        {
            if (Object.op_Inequality(this.pointAttributes.getValue2(pointIndex, false), null))
            {
                this.conditionAttributes.setValue(pointIndex, value);
            }
        }


        /**
         * Copies the two references, so the copy and the source share the same attribute objects.
         */
        @Override
        public Object _shallowCopyFrom(Object sourceObject)
        {
            super._shallowCopyFrom((HighlightContext)sourceObject);

            this.conditionAttributes = ((HighlightContext)sourceObject).conditionAttributes;
            this.pointAttributes = ((HighlightContext)sourceObject).pointAttributes;

            return this;
        }


        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Result holder for classifyAttributes: allAttributes is its input, and normalAttributes and
     * dimAttributes are filled in by it.
     */
    static class HighlightState
    {
        public ConditionalAttributes[] allAttributes;
        public ConditionalAttributes normalAttributes;
        public ConditionalAttributes dimAttributes;


        private HighlightState(ConditionalAttributes[] allAttributes, ConditionalAttributes normalAttributes, ConditionalAttributes dimAttributes)
        {
            this.allAttributes = null;
            this.normalAttributes = null;
            this.dimAttributes = null;

            this.allAttributes = allAttributes;
            this.normalAttributes = normalAttributes;
            this.dimAttributes = dimAttributes;
        }

    
        public ConditionalAttributes getNormalAttributes()
        {
            return this.normalAttributes;
        }


        public ConditionalAttributes getDimAttributes()
        {
            return this.dimAttributes;
        }
    }


    protected RadioButton alwaysRadio;
    protected PanelControl dropDownPanel;
    protected CheckBox highlightCheckBox;
    /**
     * The inside and outside radios get their text in updateControls rather than in
     * localizeLabels, because the text differs between sections and grid lines.
     */
    protected RadioButton insideRadio;
    protected RadioButton outsideRadio;
    protected RadioButton hoverRadio;
    protected LabelControl highlightWhenLabel;
    protected CheckBox dimCheckBox;


    /**
     * The logic type is SectionGridLineHighlightGUILogic, whose applySettings calls applyHighlight
     * with the submitted values.
     */
    @Override
    protected Type getLogicType()
    {
        return Type.typeOf(SectionGridLineHighlightGUILogic.class);
    }


    /**
     * Sections and grid lines are returned as they are, a hit-test element yields its hit value,
     * and any other data yields null.
     */
    private Object getTargetObject()
    {
        Object result = null;

        if (this.data instanceof AxisSection || this.data instanceof CustomGridLine)
        {
            result = this.data;
        }
        else if (this.data instanceof IHitTestElement)
        {
            result = ((IHitTestElement)this.data).getHitValue();
        }

        return result;
    }


    /**
     * After a BarHitElement is unwrapped, the target must be an AxisSection or a CustomGridLine,
     * because any non-section is used as a grid line. Example: for a section with highlight and
     * always on and insideFlag true, the section is enabled with condition 1. For a grid line,
     * insideFlag true gives condition 1 and false gives 2.
     */
    public static void applyHighlight(Object target, Chart chart, boolean highlightFlag, boolean insideFlag, boolean alwaysFlag, boolean dimFlag)
    {
        if (target instanceof BarHitElement)
        {
            target = (Object)((BarHitElement)target).getContext();
        }

        // Entries already attached to this target are removed first, so repeated calls replace
        // earlier conditional attributes instead of piling them up.
        SectionGridLineHighlightForm.removeConditionalAttributes(target, chart);

        // With highlighting off, a section's highlight is disabled and a grid line's condition is
        // set to 0. No conditional attributes are added, so the removal above leaves none.
        if (!highlightFlag)
        {
            if (target instanceof AxisSection)
            {
                AxisSection sectionTemp = target instanceof AxisSection ? (AxisSection)target : null;
                sectionTemp.getHighlightAttributes().setEnabled(false);
            }
            else
            {
                CustomGridLine lineTemp = target instanceof CustomGridLine ? (CustomGridLine)target : null;
                lineTemp.getHighlightAttributes().applyCondition(0);
            }

            chart.updateFlags(33554432);
        }
        else
        {
            // In fixed mode the condition code is stored on the target itself. insideFlag true
            // selects 1 for both kinds; false selects 0 for a section and 2 for a grid line.
            if (alwaysFlag)
            {
                if (target instanceof AxisSection)
                {
                    AxisSection sectionTemp = target instanceof AxisSection ? (AxisSection)target : null;
                    sectionTemp.getHighlightAttributes().setEnabled(true);
        
                    if (insideFlag)
                    {
                        sectionTemp.getHighlightAttributes().applyCondition(1);
                    }
                    else
                    {
                        sectionTemp.getHighlightAttributes().applyCondition(0);
                    }
                }
                else
                {
                    CustomGridLine lineTemp = target instanceof CustomGridLine ? (CustomGridLine)target : null;
                    
                    if (insideFlag)
                    {
                        lineTemp.getHighlightAttributes().applyCondition(1);
                    }
                    else
                    {
                        lineTemp.getHighlightAttributes().applyCondition(2);
                    }
                }
            }
            else
            {
                // Otherwise the highlight becomes a conditional attribute on the chart, and the
                // target's own highlight is switched off: a section is disabled and a grid line
                // gets condition 0.
                SectionGridLineHighlightForm.addHighlightCondition(target, chart, insideFlag, false);
        
                if (target instanceof AxisSection)
                {
                    ((AxisSection)target).getHighlightAttributes().setEnabled(false);
                }
                else
                {
                    ((CustomGridLine)target).getHighlightAttributes().applyCondition(0);
                }
            }

            // Dimming adds a second entry built with the opposite inside flag and carrying a
            // DimColorEffect. For example, insideFlag true without always yields a plain entry
            // built with true plus a dim entry built with false. With always on, only the dim
            // entry is added.
            if (dimFlag)
            {
                SectionGridLineHighlightForm.addHighlightCondition(target, chart, !insideFlag, true);
            }

            // The chart is flagged with the same value in both branches after the target has been
            // changed.
            chart.updateFlags(33554432);
        }
    }


    /**
     * Removes each entry that findConditionalAttributes matches for the target. Nothing happens
     * when the chart has no existing collection or nothing matches.
     */
    private static void removeConditionalAttributes(Object target, Chart chart)
    {
        if (chart.getExistingConditionalAttributes() != null)
        {
            ConditionalAttributes[] conditionAttributes = SectionGridLineHighlightForm.findConditionalAttributes(target, chart);

            if (conditionAttributes != null)
            {
                for (ConditionalAttributes attribute : conditionAttributes)
                {
                    chart.getExistingConditionalAttributes().remove(attribute);
                }
            }
        }
    }


    /**
     * Builds one conditional attribute for the target. The data source is 0 when the target's axis
     * is an AxisX and 1 otherwise. The inverse flag equals highlightEnabled for a section but its
     * negation for a grid line, and updateControls reads it back with the same reversed polarity.
     */
    private static void addHighlightCondition(Object target, Chart chart, boolean highlightEnabled, boolean dimFlag)
    {
        HighlightContext highlightContext = new HighlightContext();
        highlightContext.conditionAttributes = new ConditionalAttributes();
        Condition condition = null;

        if (target instanceof AxisSection)
        {
            AxisSection sectionTemp = target instanceof AxisSection ? (AxisSection)target : null;
            condition = new SectionCondition(sectionTemp);

            highlightContext.conditionAttributes.setCondition(condition);
            highlightContext.conditionAttributes.getCondition().setDataSource(sectionTemp.getAxis() instanceof com.belnevo.pelvorix.server.internal.AxisX ? 0 : 1);
            highlightContext.conditionAttributes.getCondition().setInverse(highlightEnabled);
        }
        else
        {
            CustomGridLine lineTemp = target instanceof CustomGridLine ? (CustomGridLine)target : null;
            condition = new CustomGridLineCondition(lineTemp);

            highlightContext.conditionAttributes.setCondition(condition);
            highlightContext.conditionAttributes.getCondition().setDataSource(lineTemp.getAxis() instanceof com.belnevo.pelvorix.server.internal.AxisX ? 0 : 1);
            highlightContext.conditionAttributes.getCondition().setInverse(!highlightEnabled);
        }

        highlightContext.pointAttributes = chart.getHighlightAttributes().getPointAttributes();

        // Per-point values are copied only when the chart's highlight point attributes report any.
        if (highlightContext.pointAttributes.hasValues())
        {
            // the handler invokes the named method on the context for each value
            highlightContext.pointAttributes.forEachValue(new PointAttributes.ValueHandler(highlightContext, "CreateConditionalAttribute_b__0"));
        }

        if (dimFlag)
        {
            // The DimColorEffect is how classifyAttributes later tells a dim entry from a plain
            // one.
            highlightContext.conditionAttributes.getEffects().add(new DimColorEffect());
        }

        // New entries go in through getConditionalAttributes, while lookup and removal use
        // getExistingConditionalAttributes and skip their work when it returns null.
        chart.getConditionalAttributes().add(highlightContext.conditionAttributes);
    }


    /**
     * Matches by reference. A section target matches SectionCondition entries whose section is
     * that object, and any other target matches CustomGridLineCondition entries whose grid line is
     * that object. When nothing matches the result is null, not an empty array, and both callers
     * allow for that.
     */
    private static ConditionalAttributes[] findConditionalAttributes (Object target, Chart chart)
    {
        // Here dimFlag only records whether the target is an AxisSection.
        boolean dimFlag = target instanceof AxisSection;
        List conditionalAttributeList = new List();

        if (chart.getExistingConditionalAttributes() != null)
        {
            IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getExistingConditionalAttributes().getEnumerator());

            while (enumerator.moveNext())
            {
                ConditionalAttributes attributes = (ConditionalAttributes)enumerator.getCurrent();

                if (attributes.getCondition() instanceof SectionCondition && dimFlag)
                {
                    if ((attributes.getCondition() instanceof SectionCondition ? (SectionCondition)attributes.getCondition() : null).getSection() == target)
                    {
                        conditionalAttributeList.add(attributes);
                    }
                }
                else if (attributes.getCondition() instanceof CustomGridLineCondition && !dimFlag)
                {
                    if ((attributes.getCondition() instanceof CustomGridLineCondition ? (CustomGridLineCondition)attributes.getCondition() : null).getGridLine() == target)
                    {
                        conditionalAttributeList.add(attributes);
                    }
                }
            }
        }

        return conditionalAttributeList.getCount().mValue > 0 ? (ConditionalAttributes[])conditionalAttributeList.toArray() : null;
    }


    /**
     * An entry holding any DimColorEffect becomes dimAttributes, and any other entry becomes
     * normalAttributes; a later entry of the same kind overwrites an earlier one. Example: [A
     * without effects, B with a DimColorEffect] gives normal A and dim B, while a null array
     * leaves both null.
     */
    private void classifyAttributes(SectionGridLineHighlightForm.HighlightState state)
    {
        state.normalAttributes = null;
        state.dimAttributes = null;

        if (state.allAttributes != null)
        {
            for (int i = 0; i < state.allAttributes.length; ++i)
            {
                ConditionalAttributes attributes = state.allAttributes[i];
                boolean dimFlag = false;

                IEnumerator enumerator = IEnumerator.fromEnumerator(attributes.getEffects().getEnumerator());

                while (enumerator.moveNext())
                {
                    if ((AttributeEffect)enumerator.getCurrent() instanceof DimColorEffect)
                    {
                        state.dimAttributes = attributes;
                        dimFlag = true;
                        break;
                    }
                }

                if (!dimFlag)
                {
                    state.normalAttributes = attributes;
                }
            }
        }
    }


    @Override
    public void bindData(Object data)
    {
        // The base binding runs first so that getTargetObject and getChart see the new data before
        // the controls are rebuilt.
        super.bindData(data);
        this.updateControls();
    }


    @Override
    protected void localizeLabels(IAmbient ambient)
    {
        // Only the fixed labels are set here; the radio texts that depend on the target are set in
        // updateControls.
        this.highlightWhenLabel.setText(ambient.getString("HighlightItemsWhen"));
        this.alwaysRadio.setText(ambient.getString("Always"));
        this.highlightCheckBox.setText(ambient.getString("HighlightItems"));
        this.hoverRadio.setText(ambient.getString("OnHover"));
        this.dimCheckBox.setText(ambient.getString("DimItemsNotHighlighted"));
    }


    /**
     * Rebuilds the control state for the bound target. When a plain conditional entry exists, the
     * controls follow that entry; otherwise they follow the condition code stored on the target.
     * The enabled state is then applied through setControlsEnabled.
     */
    private void updateControls()
    {
        boolean isAxis = this.getTargetObject() instanceof AxisSection;
        ConditionalAttributes[] allConditionAttributes = SectionGridLineHighlightForm.findConditionalAttributes(this.getTargetObject(), this.getChart());
        SectionGridLineHighlightForm.HighlightState dimHighlightState = new SectionGridLineHighlightForm.HighlightState(allConditionAttributes, null, null);
        this.classifyAttributes(dimHighlightState);
        ConditionalAttributes normalAttributes = dimHighlightState.getNormalAttributes();
        ConditionalAttributes dimAttributes = dimHighlightState.getDimAttributes();
        boolean dimFlag = dimAttributes != null;
        boolean alwaysFlag = false;
        boolean insideFlag = false;

        // With a plain entry present, the dim checkbox shows whether a dim entry also exists and
        // the always radio is selected. Inside is read from the inverse flag: not inverse for a
        // section, inverse for a grid line.
        if (allConditionAttributes != null && normalAttributes != null)
        {
            this.dimCheckBox.setChecked(dimFlag);

            if (this.getTargetObject() instanceof AxisSection)
            {
                insideFlag = !normalAttributes.getCondition().isInverse();
            }
            else
            {
                insideFlag = normalAttributes.getCondition().isInverse();
            }

            this.insideRadio.setChecked(insideFlag);
            this.outsideRadio.setChecked(!this.insideRadio.getChecked());

            this.alwaysRadio.setChecked(true);
            this.hoverRadio.setChecked(false);
        }
        else
        {
            // Without one, condition 0 on a section or 2 on a grid line checks the inside radio
            // and clears outside, hover is selected, and the dim checkbox is cleared and disabled.
            if (isAxis)
            {
                alwaysFlag = ((AxisSection)this.getTargetObject()).getHighlightAttributes().getCondition() == 0;
            }
            else
            {
                alwaysFlag = ((CustomGridLine)this.getTargetObject()).getHighlightAttributes().getCondition() == 2;
            }

            this.insideRadio.setChecked(alwaysFlag);
            this.hoverRadio.setChecked(true);

            this.alwaysRadio.setChecked(false);
            this.outsideRadio.setChecked(!alwaysFlag);

            this.dimCheckBox.setChecked(false);
            this.dimCheckBox.setEnabled(false);
        }

        // A section is enabled when its highlight attributes are enabled or a plain entry exists;
        // a grid line is enabled when its condition is not 0 or a plain entry exists. Example: a
        // grid line with condition 0 and no entries gives false, which unchecks the highlight
        // checkbox and disables every option.
        boolean enabledFlag = false;

        if (isAxis)
        {
            this.insideRadio.setText(this.getAmbient().getString("SectionGridLine_InsideSection"));
            this.outsideRadio.setText(this.getAmbient().getString("SectionGridLine_OutsideSection"));

            AxisSection sectionCopy = this.getTargetObject() instanceof AxisSection ? (AxisSection)this.getTargetObject() : null;
            enabledFlag = sectionCopy.getHighlightAttributes().isEnabled() || normalAttributes != null;

            boolean alwaysFlag2 = sectionCopy.getHighlightAttributes().getCondition() == 0;
            this.setControlsEnabled(enabledFlag);
        }
        else
        {
            this.insideRadio.setText(this.getAmbient().getString("SectionGridLine_AboveLine"));
            this.outsideRadio.setText(this.getAmbient().getString("SectionGridLine_BelowLine"));

            CustomGridLine lineCopy = this.getTargetObject() instanceof CustomGridLine ? (CustomGridLine)this.getTargetObject() : null;
            boolean alwaysFlag2 = lineCopy.getHighlightAttributes().getCondition() == 2;

            enabledFlag = lineCopy.getHighlightAttributes().getCondition() != 0 || normalAttributes != null;
            this.setControlsEnabled(enabledFlag);
        }
    }


    /**
     * Sets the highlight checkbox and the enabled states, then re-derives inside from outside and
     * hover from always, so that each pair stays exclusive. The last line overrides the dim enable
     * set above: dim ends up enabled only when flag is true and hover is not selected.
     */
    private void setControlsEnabled(boolean flag)
    {
        this.highlightCheckBox.setChecked(flag);

        this.insideRadio.setEnabled(flag);
        this.outsideRadio.setEnabled(flag);
        this.hoverRadio.setEnabled(flag);
        this.alwaysRadio.setEnabled(flag);
        this.dimCheckBox.setEnabled(flag);

        this.insideRadio.setChecked(!this.outsideRadio.getChecked());
        this.hoverRadio.setChecked(!this.alwaysRadio.getChecked());

        this.dimCheckBox.setEnabled(!this.hoverRadio.getChecked() && flag);
    }


    /**
     * Copies the control references from the source, so both forms point at the same control
     * objects.
     */
    @Override
    public Object _shallowCopyFrom(Object sourceObject)
    {
        super._shallowCopyFrom((SectionGridLineHighlightForm)sourceObject);

        this.alwaysRadio = ((SectionGridLineHighlightForm)sourceObject).alwaysRadio;
        this.dropDownPanel = ((SectionGridLineHighlightForm)sourceObject).dropDownPanel;
        this.highlightCheckBox = ((SectionGridLineHighlightForm)sourceObject).highlightCheckBox;
        this.insideRadio = ((SectionGridLineHighlightForm)sourceObject).insideRadio;
        this.outsideRadio = ((SectionGridLineHighlightForm)sourceObject).outsideRadio;
        this.hoverRadio = ((SectionGridLineHighlightForm)sourceObject).hoverRadio;
        this.highlightWhenLabel = ((SectionGridLineHighlightForm)sourceObject).highlightWhenLabel;
        this.dimCheckBox = ((SectionGridLineHighlightForm)sourceObject).dimCheckBox;

        return this;
    }


    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
