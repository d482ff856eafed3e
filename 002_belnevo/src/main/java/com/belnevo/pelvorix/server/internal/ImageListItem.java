package com.belnevo.pelvorix.server.internal;

import com.belnevo.server.internal.DropDownItem;

/**
 * An item of an image list: a key that names it, a text shown as its label, and the index of its
 * image in the list's image strip (-1 for none). Its value is its key.
 */
public class ImageListItem extends DropDownItem
{
    private boolean enabled;

    public ImageListItem(String text, boolean enabled, int imageIndex)
    {
        super(text, null);
        this.enabled = enabled;
        setImageIndex(imageIndex);
    }

    public String getKey()
    {
        return (String) getValue();
    }

    public void setKey(String key)
    {
        setValue(key);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }
}
