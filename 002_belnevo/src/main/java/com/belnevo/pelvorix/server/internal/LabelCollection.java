/*
 * Stores string labels in the base collection and translates caller indices to stored slots. Index
 * remapping happens only when remapping is requested, mapIndices is true and an ambient is
 * attached; in every other case the index is used as given. Reads return null outside the current
 * range. Writes pad the list with empty strings up to the target slot, report the label through
 * updateLabel, and then store it with setItem.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class LabelCollection extends LabelAwareCollection implements ILabelCollection, IRequiresAmbient, com.belnevo.sfxnet.internal.Enumerable
{
    /**
     * False by default, so indices pass through unchanged until it is switched on.
     */
    private boolean mapIndices = false;

    public LabelCollection()
    {
        // With no ambient attached, remapping cannot take effect even if mapIndices is set.
        this(null);
    }

    public LabelCollection(IAmbient ambient)
    {
        super(ambient, false, 1052719);
    }

    public boolean isMapIndices()
    {
        return mapIndices;
    }

    public void setMapIndices(boolean value)
    {
        mapIndices = value;
    }

    public String getItemT(int index)
    {
        return this.getLabelText(index, true);
    }

    public String getItemString(int index) { return getItemT(index); }

    // The version-7 name (LabelList): here the text is the item itself, so it is stored.
    @Override
    public void setLabel(int index, String value) { setLabelText(index, value); }

    public void setItemT(int index, String item)
    {
        this.setItemText(index, item, true);
    }

    @Override
    public void setAmbient(IAmbient value)
    {
        super.applyAmbient(value);
        // value must be non-null, because its layout is invalidated (4128, the version-8 refreshLayout) right
        // after it is attached.
        value.setActiveIndex(4128);
    }

    @Override
    public void commitChanges()
    {
        super.commitChanges();
        // Measurements are reset only after the base commit has completed.
        super.resetMeasurements();
    }

    @Override
    protected String getLabelText(int index, boolean remap)
    {
        String spr = null;
        // The range check uses the index as passed, before any mapping; an index below 0 or at or
        // above the count returns null.
        if (index < super.getCount() && index >= 0)
        {
            if (remap)
            {
                if (mapIndices && super.getAmbient() != null)
                {
                    index = super.getAmbient().getLayoutInfo().indexMap.mapIndex(index);
                }
            }
            spr = (String)super.getItem(index);
        }
        return spr;
    }

    private void ensureCapacity(int index)
    {
        // Appends empty strings until the list holds index + 1 items. With 2 items and index 4 it
        // adds three, leaving slots 2 and 3 empty. It does nothing when the list is already long
        // enough.
        int count = index + 1;
        for (int sizeNeeded = super.getCount(); sizeNeeded < count; sizeNeeded++)
        {
            super.add("");
        }
    }

    protected void onLabelInserted(String label, int index)
    {
    }

    @Override
    protected void setItemText(int index, String labelText, boolean remap)
    {
        if (remap)
        {
            if (index < 0)
            {
                // A negative index is encoded as -(index + 1)
                index = -(index + 1);
                // Decoded negative indices go through mapIndex, while non-negative ones take the
                // inverse unmapIndex; -3 becomes 2 before that mapping.
                if (mapIndices && super.getAmbient() != null)
                {
                    index = super.getAmbient().getLayoutInfo().indexMap.mapIndex(index);
                }
            }
            else if (mapIndices && super.getAmbient() != null)
            {
                index = super.getAmbient().getLayoutInfo().indexMap.unmapIndex(index);
            }
        }
        // Padding comes first so that the slot written by updateLabel and setItem exists.
        this.ensureCapacity(index);
        super.updateLabel(index, labelText);
        super.setItem(index, labelText);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
    {
        super._shallowCopyFrom((LabelCollection)_source);
        // Copied after the base state so a clone keeps the same remapping setting.
        mapIndices = ((LabelCollection)_source).mapIndices;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    @Override
    protected void assignIndex(Object label, int index)
    {
        // Forwards each insertion to onLabelInserted, which is an empty hook here; a label that is
        // not a String fails the cast.
        onLabelInserted((String)label, index);
    }

    public void setItemAt(int index, Object item)
    {
        this.setItemT(index, (String)item);
    }

    public Object getItemAt(int index)
    {
        return this.getItemT(index);
    }
}
