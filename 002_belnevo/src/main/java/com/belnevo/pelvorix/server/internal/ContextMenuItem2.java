/*
 * Holds the state of one chart context menu entry: text, ID, enabled, visible, selected, width,
 * height and an optional submenu list. Each of these lives in a field with a getter and setter.
 * Every other IContextMenuItem query returns a fixed value, so the item reports no image, tooltip,
 * shortcut, alternate text or check mark, is always clickable, and reports menu type 2 and kind 0.
 * The chart context given to the constructor is stored and carried along by _shallowCopyFrom, but
 * no method here reads it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class ContextMenuItem2 extends com.belnevo.sfxnet.System.Object implements IContextMenuItem {
    private boolean enabled = false;
    private int height = 0;
    private int id = 0;
    private List<IContextMenuItem> submenu = null;
    private boolean selected = false;
    private String text = null;
    private boolean visible = false;
    private int width = 0;
    /**
     * Chart context from the constructor; it is kept only so that copies made by _shallowCopyFrom
     * share it.
     */
    private DataFieldMenuItem.ChartContext parent = null;

    /**
     * New items always start visible whatever the arguments; height and width stay 0, selected
     * stays false and submenu stays null until they are set.
     */
    public ContextMenuItem2(String text, boolean enabled, int id, DataFieldMenuItem.ChartContext context) {
        super();
        this.parent = context;
        this.setVisible(true);
        this.setEnabled(enabled);
        this.setID(id);
        this.setText(text);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private int getFlags() {
        return 33066;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getID() {
        return this.id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getAlternateText() {
        return null;
    }

    /**
     * Both checked queries are fixed at false, whatever is passed to setChecked.
     */
    public boolean getChecked() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public String getControlTypeName() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public boolean isClickable() {
        return true;
    }

    public void setChecked(boolean checked) {
        // The checked state is not stored for this item.
    }

    public String getToolTipText() {
        return null;
    }

    public int getImageIndex() {
        return -1;
    }

    public String getImageUrl() {
        return null;
    }

    /**
     * Always true, independent of the visible field set through setVisible.
     */
    public boolean isMenuVisible() {
        return true;
    }

    /**
     * Returns the stored list reference itself, or null when no submenu was set, so a caller that
     * changes the list changes this item's submenu.
     */
    public List<IContextMenuItem> getSubmenu() {
        return this.submenu;
    }

    public void setSubmenu(List<IContextMenuItem> submenu) {
        this.submenu = submenu;
    }

    public int getMenuType() {
        return 2;
    }

    /**
     * Returns Size.Empty rather than null, so callers always get a size value.
     */
    public Size getDefaultSize() {
        return Size.Empty;
    }

    public Image getImage() {
        return null;
    }

    public String getShortcut() {
        return null;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Always false, even when a submenu list has been set.
     */
    public boolean isSubmenuOpen() {
        return false;
    }

    public Type getLogicType() {
        return null;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        // Copies every field by reference, so the submenu list and chart context end up shared by
        // both items; an argument of any other type fails the cast with ClassCastException, and
        // null fails on the first field read.
        super._shallowCopyFrom((ContextMenuItem2) object);
        ContextMenuItem2 source = (ContextMenuItem2) object;

        this.enabled = source.enabled;
        this.height = source.height;
        this.id = source.id;
        this.submenu = source.submenu;
        this.selected = source.selected;
        this.text = source.text;
        this.visible = source.visible;
        this.width = source.width;
        this.parent = source.parent;

        return this;
    }

    /**
     * Builds a new PelvoRix_WebForms_8 instance on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
