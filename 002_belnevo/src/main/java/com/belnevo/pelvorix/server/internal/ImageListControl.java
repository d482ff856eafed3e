package com.belnevo.pelvorix.server.internal;

import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A list of image items laid out in columns (the gallery and palette pickers). It selects like a
 * drop-down; item images come from the image strip, or from the fallback image when none is set,
 * and labels of labelHeight lines are shown under the images when showLabels is on.
 */
public class ImageListControl extends DisplayUnitsDropDown
{
    private boolean showLabels;
    private int labelHeight;
    private String fallbackImage;

    /** The selected item, null when none is selected. */
    public DropDownItem getSelectedItem()
    {
        int index = getSelectedIndex();
        return index < 0 ? null : getItems().get(new Int32(index));
    }

    public String getClientId()
    {
        return getClientID();
    }

    public void setShowLabels(boolean value)
    {
        showLabels = value;
    }

    public void setLabelHeight(int lines)
    {
        labelHeight = lines;
    }

    public void setFallbackImage(String url)
    {
        fallbackImage = url;
    }

    @Override
    protected void addAttributesToRender(HtmlTextWriter writer)
    {
        super.addAttributesToRender(writer);
        if (showLabels)
            writer.addAttribute("data-label-lines", Integer.toString(labelHeight));
        if (fallbackImage != null)
            writer.addAttribute("data-fallback-image", fallbackImage);
    }
}
