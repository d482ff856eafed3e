/*
 * Contract for a component that hosts command items. It keeps frame, enabled, font and selected
 * state, looks commands up by id or by index, measures and draws items, shows menus, and holds
 * handler lists through add/remove pairs. The nested ItemSlot and ItemEntry classes bundle an
 * owner item with an index, or with a position and extent, for locateSlot and locateEntry. Two
 * methods have defaults: measureItem(args) routes through addSeries, and region tracking reports
 * false unless an implementation overrides it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.ResourceSet;

public interface CommandHost
{
    CommandRenderer getFrame();
    
    void setFrame(final CommandRenderer frame);
    
    Boolean isEnabled();
    
    void setEnabled(final Boolean enabled);
    
    ChartTextFormatter getStyle();
    
    Font getFont();
    
    void setFont(final Font font);
    
    Boolean isSelected();
    
    void setSelected(final Boolean selected);
    
    /**
     * Maps a command id to an item index; getItemCommand goes from an index back to a command, and
     * findCommand goes straight from an id.
     */
    Int32 findItemIndex(final Int32 id);
    
    Command findCommand(final Int32 id);
    
    Boolean setVisibleFlag(final Boolean visible);
    
    void addSeries(final TextMeasureEventArgs args);
    
    void addAxis(final CommandEventArgs args);
    
    void addPoint(final Object item, final Int32 x, final Int32 y, final Int32 width, final Int32 height);
    
    void addLegend(final ChartTextEventArgs args);
    
    Image getImage(final String name);
    
    Command getItemCommand(final Int32 index);
    
    Boolean hitTest(final Object item, final Int32 index, final com.belnevo.pelvorix.desktop.internal.CommandItem2 commandItem, final Boolean flag, final HitTestable target);
    
    void showMenu(final Object item, final Int32 index, final com.belnevo.pelvorix.desktop.internal.CommandItem2 commandItem, final PointD point, final MethodInvoker2 handler, final CommandMenuFlags.Underlying flags);
    
    /**
     * bind and unbind take the same MethodInvoker2 handler type as addBinding and removeBinding.
     */
    void bind(final MethodInvoker2 handler);
    
    void unbind(final MethodInvoker2 handler);
    
    /**
     * Draws one item into the given rectangle, using the font, offset, index, draw state and
     * command id passed in.
     */
    void drawItem(final com.belnevo.sfxnet.internal.Canvas graphics, final Font font, final Int32 x, final Int32 y, final Int32 width, final Int32 height, final Int32 offset, final Int32 index, final DrawItemCmdState.Underlying state, final Int32 id);
    
    void drawLabels(final ResourceSet surface, final Int32 x, final Int32 y, final Int32 width, final Int32 height, final ChartTextFormatter formatter);
    
    /**
     * Resolves an ItemEntry, with its value, position, owner item and extent, to an Int32 result;
     * locateSlot does the same for an ItemSlot.
     */
    Int32 locateEntry(final CommandHost.ItemEntry entry);
    
    void insertItem(final com.belnevo.pelvorix.desktop.internal.CommandItem2 commandItem, final Int32 index, final Object item, final PointD point, final MethodInvoker2 handler, final CommandMenuFlags.Underlying flags, final HitTestable target);
    
    Int32 measureItem(final Int32 index);

    /** Has an owner-drawn item measured: the collection's measure handlers answer in args. */
    default void measureItem(final TextMeasureEventArgs args) { addSeries(args); }

    /** Whether painters record each command's region as they draw it (for image maps); the desktop's collections keep none. */
    default Boolean isRegionTrackingEnabled() { return new Boolean(false); }
    
    void clearCache();
    
    /**
     * Returns an Int32 size computed from the surface and the available width.
     */
    Int32 computeSize(final ResourceSet surface, final Int32 width);
    
    Boolean isIndexValid(final Int32 index);
    
    void selectIndex(final Int32 index);
    
    Int32 locateSlot(final CommandHost.ItemSlot slot);
    
    /**
     * Four add/remove pairs follow, one for each handler type: bindings take MethodInvoker2,
     * listeners ObjectDataInvoker, observers BoundEventInvoker and triggers
     * ObjectArgMethodWrapper.
     */
    void addBinding(final MethodInvoker2 handler);
    
    void removeBinding(final MethodInvoker2 handler);
    
    void addListener(final ObjectDataInvoker listener);
    
    void removeListener(final ObjectDataInvoker listener);
    
    void addObserver(final BoundEventInvoker observer);
    
    void removeObserver(final BoundEventInvoker observer);
    
    void addTrigger(final ObjectArgMethodWrapper trigger);
    
    void removeTrigger(final ObjectArgMethodWrapper trigger);
    
    /**
     * Pairs an owner command item with an index, to be passed to locateSlot.
     */
    public static class ItemSlot
    {
        public Int32 index = new Int32(0);
        public com.belnevo.pelvorix.desktop.internal.CommandItem2 owner = null;
        
        public ItemSlot(final com.belnevo.pelvorix.desktop.internal.CommandItem2 owner, final Int32 intValue) {
            this.owner = owner;
            // Stores the caller's Int32 object itself, so later set calls on it show through this
            // slot.
            this.index = intValue;
        }
    }
    
    public static class ItemEntry
    {
        public Object value = null;
        public Int32 position = new Int32(0);
        public com.belnevo.pelvorix.desktop.internal.CommandItem2 target = null;
        public Int32 extent = new Int32(0);
        
        /**
         * Bundles a value, a position, an owner item and an extent, to be passed to locateEntry.
         */
        public ItemEntry(final Object value, final Int32 intValue, final com.belnevo.pelvorix.desktop.internal.CommandItem2 target, final Int32 intValue2) {
            this.value = value;
            // Position is written with set into the entry's own Int32, while extent below keeps
            // the caller's object.
            this.position.set(intValue);
            this.target = target;
            this.extent = intValue2;
        }
    }
    
    /**
     * Nested holder for the GetAssembly accessor that the classes in this package also expose,
     * returning a new PelvoRix_WinForms object.
     */
    public static class AsObject
    {
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }
    }
}
