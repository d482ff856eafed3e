/*
 * Abstract base for statistical studies that the user can select or disable, that draw against an
 * axis and take their color from the chart host's palette. A click command whose event width
 * equals NO_INDEX toggles selection through setExpanded, which runs onSelected or onDeselected
 * (both invalidate) only when the state actually changes, then raises a study-changed event.
 * getAxisFor resolves the axis from the statistics object, the study's own axis, the series
 * attributes or the chart, in that order. The enabled flag, the selection flag and the axis are
 * saved and loaded by serializeFields and copied by copyFrom.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.ImageItemArgs;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.Link;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.StudyEventArgs;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class StudyInteractive extends Study implements Copyable, ChartElement3, IStatisticsPainter
{
    /**
     * isSelected and isEnabled return these field objects themselves, not copies.
     */
    private com.belnevo.sfxnet.System.Boolean selected = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    private Axis axis = (Axis)null;

    /**
     * Every constructor sets enabled to true, overriding the false given by the field initializer.
     */
    public StudyInteractive()
    {
        enabled = new com.belnevo.sfxnet.System.Boolean(true);
    }

    public com.belnevo.sfxnet.System.Object getExtra()
    {
        return (com.belnevo.sfxnet.System.Object)null;
    }

    public HitType.Underlying getHitType()
    {
        return HitType.Other.mUnderlyingValue;
    }

    public StudyInteractive(Int32 id)
    {
        super(id);
        enabled = new com.belnevo.sfxnet.System.Boolean(true);
    }

    public StudyInteractive(StudyType.Underlying type, Int32 id)
    {
        super(type, id);
        enabled = new com.belnevo.sfxnet.System.Boolean(true);
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Invalidates after storing, so the next repaint reflects the new state.
     */
    public void setEnabled(com.belnevo.sfxnet.System.Boolean value)
    {
        enabled.set(value);
        invalidate();
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isSelected()
    {
        return selected;
    }

    protected void onSelected()
    {
        invalidate();
    }

    protected void onDeselected()
    {
        invalidate();
    }

    /**
     * Runs only when the value differs from the current selection, and the hook runs before the
     * flag is stored: going from false to true, onSelected sees isSelected still false.
     */
    @Override
    public void setExpanded(com.belnevo.sfxnet.System.Boolean value)
    {
        if (com.belnevo.sfxnet.System.Boolean.isNotEqual(value, selected).mValue)
        {
            if (value.mValue)
                onSelected();
            else
                onDeselected();

            selected.set(value);
        }
    }

    public Axis getAxis()
    {
        return axis;
    }

    /**
     * bindCalculator runs after the field is stored, so it can see the new axis.
     */
    public void setAxis(Axis value)
    {
        axis = value;
        bindCalculator();
    }

    /**
     * If the study is selected, the deselect hook runs, but the selected flag is not cleared.
     */
    @Override
    public void refresh()
    {
        if (isSelected().mValue)
            onDeselected();

        super.refresh();
    }

    protected Color getDefaultColor() { return getStudyColor(); }

    /**
     * Returns Color.Empty when there is no statistics object or no repaint listener; otherwise the
     * palette entry indexed by the study id.
     */
    protected Color getStudyColor()
    {
        if (!Statistics.notEqual(getStatistics(), (Statistics)null).mValue || !com.belnevo.sfxnet.System.Object.notEqual(getStatistics().getRepaintListener(), (ChartHost)null).mValue)
            return Color.Empty;

        return getStatistics().getRepaintListener().getPaletteEntry(getId().mValue);
    }

    protected Axis getAxis(Int32 index) { return getAxisFor(index); }

    /**
     * The local variable shadows the field, so this.axis means the study's own axis. When
     * statistics supplies no axis, the study's axis is used, then the series Y axis if index is
     * below the series count, then the chart's main Y axis; with 2 series and index 2, the chart's
     * Y axis is returned.
     */
    protected Axis getAxisFor(Int32 index)
    {
        Axis axis = getStatistics().getAxis();
        if (Axis.equal(axis, (Axis)null).mValue)
        {
            if (Axis.notEqual(this.axis, (Axis)null).mValue)
            {
                axis = this.axis;
            }
            else if (Int32.isGreater(new Int32(getStatistics().getChart().getSeriesAttributes().getCount()), index).mValue)
            {
                axis = getStatistics().getChart().getSeriesAttributes().getItemSeriesAttributes(index.mValue).getAxisY();
            }
            else
            {
                axis = getStatistics().getChart().getAxisY();
            }
        }

        return axis;
    }

    public Int32 getPriority()
    {
        return Int32.negate(new Int32(1));
    }

    /**
     * Other commands are left unhandled, so ce.handled stays as it was.
     */
    public void handleCommand(ChartElement3.CommandArgs ce)
    {
        if (ce.eventArgs.width == ImageItemArgs.NO_INDEX)
        {
            setExpanded(com.belnevo.sfxnet.System.Boolean.not(isSelected()));
            getStatistics().raiseStudyChanged(new StudyEventArgs(this));
            ce.handled = true;
        }
    }

    /**
     * Id 0 yields the title and id 1 yields "S," followed by the id in the default culture, for
     * example "S,7" for id 7; any other id yields null.
     */
    public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying id)
    {
        switch (id.mValue)
        {
        case 0:
            return getTitle();
        case 1:
            return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), new com.belnevo.sfxnet.System.String("S,{0}"), new com.belnevo.sfxnet.System.Object[]{getId()});
        default:
            return (com.belnevo.sfxnet.System.String)null;
        }
    }

    /**
     * Id 2 builds a new enabled Link bound to this study and the chart on each call; id 5 returns
     * the statistics object; anything else returns null.
     */
    public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying id)
    {
        switch (id.mValue)
        {
        case 2:
            {
                Link link = new Link();
                link.bindWithFlag(this, getStatistics().getChart(), true);
                link.setEnabled(true);
                return link;
            }
        case 5:
            return getStatistics();
        default:
            return (com.belnevo.sfxnet.System.Object)null;
        }
    }

    public com.belnevo.sfxnet.System.Boolean hitTest(Int32 x, Int32 y)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Base state is reset first, then this class's flags.
     */
    @Override
    public void reinitialize()
    {
        super.reinitialize();
        resetFields();
    }

    /**
     * Base fields go first; each flag is then passed through a parameter and copied back from it,
     * so when loading, the field takes the stored value. The selection flag is stored under the
     * key "Visible", with defaults true for Interactive and false for Visible.
     */
    @Override
    protected void serializeFields(com.belnevo.sfxnet.System.Boolean serializing, PropertyStore properties)
    {
        super.serializeFields(serializing.copy(), properties);

        PropertyStore.BoolParameter enabledParameter = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("Interactive"), enabled, new com.belnevo.sfxnet.System.Boolean(true));

        properties.serialize(enabledParameter).copy();
        enabled.set(enabledParameter.value);

        PropertyStore.BoolParameter selectedParameter = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("Visible"), selected, new com.belnevo.sfxnet.System.Boolean(false));

        properties.serialize(selectedParameter).copy();
        selected.set(selectedParameter.value);

        axis = (Axis)properties.serializeObject(new com.belnevo.sfxnet.System.String("Axis"), axis, ((com.belnevo.sfxnet.System.String) null), ObjFlags.None.mUnderlyingValue.cloneEnum());
    }

    /**
     * The axis is shared by reference rather than duplicated.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        super.copyFrom((StudyInteractive)obj);
        StudyInteractive origin = (StudyInteractive)obj;

        selected.set(origin.selected);
        enabled.set(origin.enabled);

        axis = origin.axis;
        return this;
    }

    /**
     * Replaces both flags with new default-constructed Booleans and leaves the axis untouched.
     */
    @Override
    public void resetFields()
    {
        selected = new com.belnevo.sfxnet.System.Boolean();
        enabled = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly() {        return new PelvoRix_WebForms_Statistical();    }
}
