package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.Control;

/**
 * The drop-down list of the command forms: it renders as an HTML select whose options are its
 * items, the selected one marked. The selection is kept as an index; a value selects the first
 * item whose value equals it. Items can show an image from an image strip (imageUrl, images of
 * imageSize, item boxes of itemSize, laid out in columnCount columns); the modes and sizes are
 * written as data- attributes for the page's script.
 */
public class DisplayUnitsDropDown extends ClientPanel {
    private final List<DropDownItem> items = new List<DropDownItem>();
    private int selectedIndex = -1;
    private int clientMode;
    private int renderMode;
    private int layoutMode;
    private int columnCount;
    private String imageUrl;
    private Size imageSize = new Size();
    private Size itemSize = new Size();

    public DisplayUnitsDropDown() {
        super("select");
    }

    public List<DropDownItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the item at index; an index outside the items clears the selection. */
    public void setSelectedIndex(int index) {
        selectedIndex = index >= 0 && index < items.getCount().mValue ? index : -1;
    }

    /** The value of the selected item, null when none is selected. */
    public java.lang.Object getSelectedValue() {
        return selectedIndex < 0 ? null : items.get(new Int32(selectedIndex)).getValue();
    }

    /** Selects the first item whose value equals value; none matching (or null) clears it. */
    public void setSelectedValue(java.lang.Object value) {
        selectedIndex = -1;
        for (int i = 0; i < items.getCount().mValue; i++) {
            java.lang.Object itemValue = items.get(new Int32(i)).getValue();
            if (value != null && itemValue != null && value.toString().equals(itemValue.toString())) {
                selectedIndex = i;
                return;
            }
        }
    }

    /** Selects the given item (none when it is not in the list). */
    public void setSelectedItem(DropDownItem item) {
        setSelectedIndex(items.indexOf(item).mValue);
    }

    public void setClientMode(int mode) {
        clientMode = mode;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void setColumnCount(int count) {
        columnCount = count;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public void setImageSize(Size size) {
        imageSize = size.copy();
    }

    public void setItemSize(Size size) {
        itemSize = size.copy();
    }

    /** The control that holds this list on the form (its row), this list when it has none. */
    public Control getContainer() {
        return getParent() != null ? getParent() : this;
    }

    /** Makes the selection valid for the current items before the list is shown. */
    public void prepare() {
        if (selectedIndex >= items.getCount().mValue)
            selectedIndex = -1;
    }

    public void createControls() { prepare(); }

    public void refresh() { prepare(); }

    public void dataBind() { prepare(); }

    @Override
    protected void addAttributesToRender(HtmlTextWriter writer) {
        super.addAttributesToRender(writer);
        writer.addAttribute("name", getUniqueId());
        writer.addAttribute("data-mode", Integer.toString(clientMode));
        writer.addAttribute("data-render", Integer.toString(renderMode));
        writer.addAttribute("data-layout", Integer.toString(layoutMode));
        if (columnCount > 0)
            writer.addAttribute("data-columns", Integer.toString(columnCount));
        if (imageUrl != null) {
            writer.addAttribute("data-images", imageUrl);
            writer.addAttribute("data-image-size", imageSize.getWidth() + "," + imageSize.getHeight());
        }
        if (!itemSize.isEmpty())
            writer.addAttribute("data-item-size", itemSize.getWidth() + "," + itemSize.getHeight());
    }

    @Override
    protected void renderContents(HtmlTextWriter writer) {
        for (int i = 0; i < items.getCount().mValue; i++) {
            DropDownItem item = items.get(new Int32(i));
            writer.addAttribute("value", item.getValue() == null ? "" : item.getValue().toString());
            if (item.getImageIndex() >= 0)
                writer.addAttribute("data-image", Integer.toString(item.getImageIndex()));
            if (i == selectedIndex)
                writer.addAttribute("selected", "selected");
            writer.renderBeginTag("option");
            writer.write(item.getText() == null ? "" : item.getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            writer.renderEndTag();
        }
    }
}
