/*
 * Arranges, paints and persists a row of toolbar items, each tied to a command id, inside a host
 * container. Edits such as insertItem, removeRange and setItems replace the item array. Then
 * layout measures each item against the command collection's paint metrics and writes each item's
 * bounds and the overall extent back to the container. paint walks the same array and hands each
 * non-empty bound to the collection's command painter, along with focus, active and checked state.
 * The flags word and the other persisted fields go through a property manager, and readProperties
 * must see the flags before the items, because items are read only when the items-assigned bit is
 * set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.CommandCollection;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.server.internal.CommandHandlerAdapter;
import com.belnevo.server.internal.CommandMeasureArgs;
import com.belnevo.server.internal.CommandPaintContext;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandPaint;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPainter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IToolBar;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.DefaultColors;
import com.belnevo.sfxnet.internal.DefaultPens;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Enumerating the bar yields its items in array order, or an empty sequence when no array is set.
 */
public class ToolBar extends com.belnevo.sfxnet.System.Object implements IPainter, IPersistable, IPropertyManagerContainer, IToolBar, IEnumerable {
    private ICommandCollection commands = null;
    private IToolBarContainer container = null;
    /**
     * Position of the item drawn with the focus state bit; -1, set by the constructor and
     * resetFocusIndex, matches no item.
     */
    private int focusIndex = 0;
    private ToolBarItem[] items = null;
    private int padding = 0;
    /**
     * Position of the item drawn with state bit 4; it starts at -1, so no item matches.
     */
    private int activeIndex = 0;
    /**
     * Filled by layout with the measured size of one space in the toolbar font; applyPaintSettings
     * uses half its width as item spacing.
     */
    private Size imageSize = new Size();
    // bit 2: images hidden, bit 4: items assigned
    private int flags = 0;
    /**
     * Tracks which persisted properties are set, dirty or valid; the flags value passes through it
     * on every setFlags.
     */
    private PropertyManager stateBag = new PropertyManager();
    /**
     * Property names in persisted order; their positions match the slot numbers in FieldIndex,
     * e.g. Items is slot 1.
     */
    private static String[] persistNames = { "ToolFlags", "Items", "Commands", "Container" };
    public static final int defaultItemSize = 28;

    /**
     * The container stays null until readProperties or a copy supplies one, so methods that call
     * the container must not run before that.
     */
    private ToolBar() {
        this(null);
    }

    public ToolBar(IToolBarContainer container) {
        this.padding = 0;
        // Registers the property names with their slots before any read or write uses the bag.
        this.stateBag.registerProperties(persistNames, new int[] { ToolBar.FieldIndex.itemsIndex, ToolBar.FieldIndex.Commands, ToolBar.FieldIndex.containerIndex });
        this.container = container;
        // Both indexes at -1 mean paint sets no focus or active bit until they change.
        this.focusIndex = -1;
        this.activeIndex = -1;
    }

    public CommandCollection getCommandCollection() {
        // Returns null, not a cast failure, when commands is null or some other ICommandCollection
        // implementation.
        return (this.commands instanceof CommandCollection) ? (CommandCollection) this.commands : null;
    }

    public IToolBarContainer getContainer() {
        return this.container;
    }

    private ToolBarItem[] getItems() {
        return this.items;
    }

    /**
     * Requires a non-null array, otherwise a NullPointerException is thrown; hasItems tells
     * whether one is set.
     */
    public int getLength() {
        return this.items.length;
    }

    public int getPadding() {
        return this.padding;
    }

    /**
     * Takes effect at the next layout, which adds twice this value around the buttons.
     */
    public void setPadding(int pixel) {
        this.padding = pixel;
    }

    public boolean isShowImages() {
        return (getFlags() & 2) == 0;
    }

    /**
     * Clears or sets the value-2 bit; e.g. flags 6 with showImages true gives 6 & -3 = 4, and
     * flags 4 with false gives 4 | 2 = 6.
     */
    public void setShowImages(boolean showImages) {
        if (showImages) {
            int rectangle = getFlags();

            setFlags(rectangle & -3);
        } else {
            int rectangle = getFlags();

            setFlags(rectangle | 2);
        }

    }

    public ICommandCollection getCommands() {
        return this.commands;
    }

    /**
     * Registers this bar's OnCommandChange by name with the new collection, so value must be
     * non-null and the method name must match the string. readProperties assigns commands directly
     * and registers no handler.
     */
    public void setCommands(ICommandCollection value) {
        this.commands = value;
        this.commands.addCommandChangeHandler(new CommandHandlerAdapter(this, "OnCommandChange"));
    }

    public boolean isItemsLoaded() {
        return (getFlags() & 4) != 0;
    }

    /**
     * -5 clears only the value-4 bit, so flags 6 becomes 2.
     */
    public void setItemsLoaded(boolean value) {
        if (value) {
            int rectangle = getFlags();

            setFlags(rectangle | 4);
        } else {
            int rectangle = getFlags();

            setFlags(rectangle & -5);
        }

    }

    public boolean hasItems() {
        return this.items != null;
    }

    public ICollection getItemsCollection() {
        return Array.wrap(this.items);
    }

    private int getFlags() {
        return this.flags;
    }

    private void setFlags(int value) {
        // flags takes the value returned by the property manager for slot 0, not the argument
        // directly.
        this.flags = ((Integer) this.stateBag.setValue(Integer.valueOf(value), 0)).intValue();
    }

    public ToolBarItem getItemToolBarItem(int index) {
        return this.items[index];
    }

    /**
     * Replaces one slot, links the item back to this bar, relays out and marks items as assigned
     * so they are persisted. Unlike setItems, it does not ask the container to relay out.
     */
    public void setItemToolBarItem(int index, ToolBarItem value) {
        this.items[index] = value;
        value.setToolBar(this);
        this.layout();
        this.setFlags(this.getFlags() | 4);
    }

    private void attachItems(IPersistReader reader) {
        // With the items-assigned bit set, each read item is pointed back at this bar; otherwise
        // any read array is dropped.
        if ((this.getFlags() & 4) != 0) {
            ToolBarItem[] items = this.items;

            for (int i = 0; i < items.length; ++i) {
                ToolBarItem item = items[i];

                item.setToolBar(this);
            }
        } else {
            this.items = null;
        }

        // Clears the value-32 bit on the field directly, so the property manager is not told of
        // this change.
        this.flags &= -33;
    }

    private void markSkipForRead(ToolBar.ReadState state) {
        // A reader whose style has the value-2 bit set marks the whole read as skipped.
        if ((state.reader.getStyle() & 2) != 0) {
            state.skipped = true;
        }

    }

    private void markSkipForWrite(ToolBar.WriteState state) {
        if ((state.writer.getStyle() & 2) != 0) {
            state.skipped = true;
        }

    }

    public void Clear() {
        // Goes through setItems, so the items-assigned bit is set even though the array becomes
        // null, and the container relays out.
        this.setItems((ToolBarItem[]) null);
    }

    /**
     * Linear search on each item's command id; returns the first matching position, or -1 when no
     * array exists or nothing matches. index always equals j here.
     */
    public int indexOfCommand(int nId) {
        int index = 0;

        if (this.items == null) {
            return -1;
        } else {
            ToolBarItem[] toolBarItems = this.items;
            int i = toolBarItems.length;

            for (int j = 0; j < i; ++j) {
                ToolBarItem item = toolBarItems[j];

                if (item.getCommandId() == nId) {
                    return index;
                }

                ++index;
            }

            return -1;
        }
    }

    public int findIndex(int commandId) {
        return this.indexOfCommand(commandId);
    }

    private int findItemIndex(ToolBar.ItemKey key) {
        // Resets the key's index to -1; this loop returns the position but never writes it into
        // the key.
        key.index = -1;
        if (this.items == null) {
            return -1;
        } else {
            int i = this.items.length;

            for (int j = 0; j < i; ++j) {
                // Stored ids of -1 belong to placeholder items and never match, even when
                // key.itemId is -1.
                int k = this.items[j].getStoredCommandId();

                if (k != -1 && k == key.itemId) {
                    return j;
                }
            }

            return -1;
        }
    }

    private PropertyManager.PropertyState createState() {
        return null;
    }

    /**
     * Writes n placeholder items with command id -1, starting at slot i; e.g. i 0 and n 3 fill
     * slots 0, 1 and 2.
     */
    private void fillItems(ToolBarItem[] items, int i, int n) {
        for (int j = 0; j < n; ++j) {
            items[i] = new ToolBarItem(this, -1);
            ++i;
        }

    }

    public void insertItem(int index, ToolBarItem item) {
        item.setToolBar(this);
        if (this.items == null) {
            // With no array yet, builds one of length index + 1 whose leading slots are
            // placeholders; e.g. index 2 gives three slots with the item in slot 2. This branch
            // neither relays out nor sets the items-assigned bit.
            this.items = new ToolBarItem[index + 1];
            this.fillItems(this.items, 0, index + 1);
            this.items[index] = item;
        } else {
            int i = this.items.length;

            // Clamps the insert position against the current length.
            index = MathHelper.min(index, i + 1);
            ToolBarItem[] newItems = new ToolBarItem[i + 1];

            // Copies the head before the insert point, then shifts the tail up one slot; e.g.
            // length 3 and index 1 copy slot 0, move slots 1-2 to 2-3, and put the item in slot 1.
            Array.copy(Array.wrap(this.items), 0, Array.wrap(newItems), 0, index);
            if (index < i) {
                Array.copy(Array.wrap(this.items), index, Array.wrap(newItems), index + 1, i - index);
            }

            newItems[index] = item;
            item.setToolBar(this);
            // setItems marks items assigned, relays out and asks the container to relay out.
            this.setItems(newItems);
        }

    }

    public void paint(IGraphicsEx g) {
        // Nothing is drawn without items or when the container reports the toolbar disabled; past
        // this test, commands must be non-null.
        if (this.items != null && this.container.isToolBarEnabled()) {
            CommandPaintContext p = new CommandPaintContext();
            // Fills the paint context and returns the flag word passed with every painted item.
            int paintFlags = this.applyPaintSettings(p);
            ICommandPaint commandPaint = this.commands.getCommandPaint();

            commandPaint.initialize(false, 0);
            int index = 0;
            boolean lastWasSeparator = false;
            ToolBarItem[] toolBarItems = this.items;
            int count = toolBarItems.length;

            for (int j = 0; j < count; ++j) {
                ToolBarItem item = toolBarItems[j];
                Rectangle rectangle = item.bounds.copy();
                boolean flag1 = false;

                // Empty bounds come from layout for hidden commands and repeated separators, so
                // those items are not drawn.
                if (!rectangle.isEmpty()) {
                    int state = 0;

                    if (index == this.focusIndex) {
                        state |= 1;
                    }

                    if (index == this.activeIndex) {
                        state |= 4;
                    }

                    // A checked command gets the same value-1 state bit as the focused item.
                    if (item.getCommand() != null && item.getCommand().getChecked()) {
                        state |= 1;
                    }

                    // consecutive separators are drawn only once
                    if (lastWasSeparator && item.getCommand() == null) {
                        continue;
                    }

                    lastWasSeparator = item.getCommand() == null;
                    // Separators, which have no command, get an empty string; command items get a
                    // fixed non-empty string passed through to the painter.
                    String s = "";

                    if (item.getCommand() != null) {
                        s = "chartfx8GetCommandImageServlet";
                    }

                    commandPaint.paintCommand(this.commands, g, rectangle, paintFlags, item.getCommand(), state, p, item.getStoredCommandId(), 0, s);
                }

                ++index;
            }

            // The context is disposed once, after the loop.
            p.dispose();
        }

    }

    private void invalidateItem(int index) {
        // Grows the item's bounds by one pixel on each side and hands them to the container; e.g.
        // (10, 5, 24, 24) becomes (9, 4, 26, 26).
        Rectangle rectangle = this.items[index].bounds.copy();

        rectangle.inflate(1, 1);
        this.container.setToolBarBounds(rectangle.copy());
    }

    protected void readProperties(IPersistReader reader) {
        ToolBar.ReadState state = new ToolBar.ReadState(reader, false);

        this.markSkipForRead(state);
        if (!state.skipped) {
            this.stateBag.beginRead(reader);
            boolean flag = (reader.getStyle() & 2) != 0;
            // When the reader style lacks the value-1 bit, any property absent from the stream is
            // reset: flags to zero, and items, commands and container to null.
            boolean resetMissing = (reader.getStyle() & 1) == 0;
            boolean flagsFound = false;
            boolean itemsFound = false;
            boolean commandsFound = false;
            boolean containerFound = false;

            // Flags are read first because the items test below checks the value-4 bit they may
            // set.
            if (this.stateBag.canRead(reader, ToolBar.FieldIndex.toolFlagsIndex)) {
                IPersistReader.EnumProperty flagsProperty = new IPersistReader.EnumProperty("ToolFlags", Type.of(ToolFlags.Underlying.class), flagsFound);
                long value = reader.readEnum(flagsProperty);

                flagsFound = flagsProperty.found;
                int toolFlags = (int) value;

                if (flagsFound) {
                    this.flags = ((Integer) this.stateBag.setValue(Integer.valueOf(toolFlags), 0)).intValue();
                }
            }

            if (resetMissing && !flagsFound) {
                this.resetFlags();
            }

            // Items are read only when the items-assigned bit is set, either by the flags just
            // read or by the existing value.
            if (this.stateBag.canRead(reader, ToolBar.FieldIndex.itemsIndex) && (this.getFlags() & 4) != 0) {
                IPersistReader.ArrayProperty itemsProperty = new IPersistReader.ArrayProperty("Items", null, Type.of(ToolBarItem[].class), Type.of(ToolBarItem.class), itemsFound);
                Array array = reader.readArray(itemsProperty);
                ToolBarItem[] readItems = (ToolBarItem[]) Array.unwrap(array);

                itemsFound = itemsProperty.found;
                if (itemsFound) {
                    this.items = readItems;
                }
            }

            if (resetMissing && !itemsFound) {
                this.items = null;
            }

            if (this.stateBag.canRead(reader, ToolBar.FieldIndex.Commands)) {
                IPersistReader.ObjectProperty commandsProperty = new IPersistReader.ObjectProperty("Commands", (com.belnevo.sfxnet.System.Object) this.commands, null, commandsFound);
                com.belnevo.sfxnet.System.Object object = reader.readObject(commandsProperty);

                commandsFound = commandsProperty.found;
                ICommandCollection readCommands = (ICommandCollection) object;

                if (commandsFound) {
                    // Assigned directly, so unlike setCommands no change handler is registered on
                    // the read collection.
                    this.commands = readCommands;
                }
            }

            if (resetMissing && !commandsFound) {
                this.commands = null;
            }

            if (this.stateBag.canRead(reader, ToolBar.FieldIndex.containerIndex)) {
                IPersistReader.ObjectProperty containerProperty = new IPersistReader.ObjectProperty("Container", (com.belnevo.sfxnet.System.Object) this.container, null, containerFound);
                com.belnevo.sfxnet.System.Object object = reader.readObject(containerProperty);

                containerFound = containerProperty.found;
                IToolBarContainer readContainer = (IToolBarContainer) object;

                if (containerFound) {
                    this.container = readContainer;
                }
            }

            if (resetMissing && !containerFound) {
                this.container = null;
            }

            // Runs last, after flags and items are final, to reconnect the items to this bar or
            // drop them.
            this.attachItems(reader);
        }

    }

    protected void resetBag() {
        this.stateBag.reset();
    }

    public void OnCommandChange(com.belnevo.sfxnet.System.Object sender, CommandEventArgs e) {
        // An index of -1 means the whole bar changed, so only the container relays out.
        if (e.index == -1) {
            this.container.layoutToolBar();
        } else {
            int foundIndex = -1;

            if (e.commandId != -1) {
                // Items are matched by stored command id against the event's item id, and the
                // matching item's area is refreshed through invalidateItem.
                ToolBar.ItemKey key = new ToolBar.ItemKey(e.itemId, e.commandId, 0);
                int itemIndex = this.findItemIndex(key);

                foundIndex = key.index;
                if (itemIndex != -1) {
                    this.invalidateItem(itemIndex);
                }
            }

            // layout must run before the container relays out, so item bounds and the reported
            // extent are current.
            if (e.layoutChanged) {
                this.layout();
                this.container.layoutToolBar();
            }

        }
    }

    /**
     * Sets the items-assigned bit first, so layout and any later write see the array as assigned.
     */
    private void setItems(ToolBarItem[] items) {
        this.setFlags(this.getFlags() | 4);
        this.items = items;
        this.layout();
        this.container.layoutToolBar();
    }

    public void removeAt(int index) {
        this.removeRange(index, 1);
    }

    public void removeRange(int index, int count) {
        // Requires a non-null array; an index at or past the end changes nothing.
        int i = this.items.length;

        if (index < i) {
            // The end is clamped to the length: length 5, index 1 and count 10 give end 5, and a
            // new array of 5 - 4 = 1 slot holding old slot 0.
            int j = index + count;

            if (j > i) {
                j = i;
            }

            ToolBarItem[] newItems = new ToolBarItem[i - (j - index)];

            Array.copy(Array.wrap(this.items), 0, Array.wrap(newItems), 0, index);
            Array.copy(Array.wrap(this.items), j, Array.wrap(newItems), index, i - j);
            this.setItems(newItems);
        }

    }

    /**
     * Measures each item and assigns its bounds along one axis, then reports the total extent to
     * the container. It needs container and commands set and does nothing when no array exists.
     */
    public void layout() {
        if (this.items != null) {
            Rectangle rectangle = this.container.getToolBarBounds().copy();
            Size size = this.commands.getCommandPaint().getButtonSize().copy();
            Size size1 = this.commands.getCommandPaint().getImageSize().copy();

            // A zero container dimension falls back to the button size plus padding on both sides;
            // e.g. button height 24 and padding 2 give 28.
            if (rectangle.getHeight() == 0) {
                rectangle.setHeight(size.getHeight() + this.getPadding() * 2);
            }

            if (rectangle.getWidth() == 0) {
                rectangle.setWidth(size.getWidth() + this.getPadding() * 2);
            }

            int decoration;

            // When the container reports the toolbar visible, items stack vertically: the run is
            // centred across the width, and its height starts at twice the padding and grows per
            // item. Otherwise items run horizontally, with width and height swapped. E.g. width 40
            // and button width 24 give decoration 8, so x moves right by 9.
            if (this.container.isToolBarVisible()) {
                decoration = (rectangle.getWidth() - size.getWidth()) / 2;
                rectangle.setX(rectangle.getX() + decoration + 1);
                rectangle.setWidth(size.getWidth() + this.getPadding() * 2 + 1);
                rectangle.setHeight(this.getPadding() * 2);
                rectangle.setY(rectangle.getY() + this.getPadding());
            } else {
                decoration = (rectangle.getHeight() - size.getHeight()) / 2;
                rectangle.setY(rectangle.getY() + decoration + 1);
                rectangle.setHeight(size.getHeight() + this.getPadding() * 2 + 1);
                rectangle.setWidth(this.getPadding() * 2);
                rectangle.setX(rectangle.getX() + this.getPadding());
            }

            Point point = rectangle.getLocation().copy();
            int separatorWidth = this.commands.getCommandPaint().getSeparatorWidth();
            int dropDownWidth = this.commands.getCommandPaint().getDropDownWidth();
            // True when the value-2 bit hides images; then every command is sized as text and no
            // drop-down width is added.
            boolean textOnly = (this.getFlags() & 2) != 0;
            boolean lastWasSeparator = false;
            int textPadding = 0;
            Graphics graphics = null;
            ToolBarItem[] toolBarItems = this.items;
            int k = toolBarItems.length;

            for (int l = 0; l < k; ++l) {
                ToolBarItem item = toolBarItems[l];
                ICommand command = item.getCommand();

                if (command != null && !command.isVisible()) {
                    item.bounds.assign(Rectangle.Empty);
                } else {
                    int itemSize;

                    // A command is sized as text when it shows no image (images hidden, or image
                    // index -1) and lacks style bit 16, or whenever it has style bit 512; other
                    // commands take the button size along the layout axis.
                    if (command != null) {
                        lastWasSeparator = false;
                        // text-sized button: no image shown, or the command forces text
                        if ((textOnly ? -1 : command.getImageIndex()) == -1 && (command.getStyle() & 16) == 0 || (command.getStyle() & 512) != 0) {
                            // The graphics context is created once per layout, on the first text
                            // item. It also fills imageSize and sets the text padding to the width
                            // of W, halved when images are shown.
                            if (graphics == null) {
                                graphics = DockableBar.createGraphicsContext().getGraphics();
                                this.imageSize.assign(graphics.measureString(" ", this.container.getToolBarFont()).toSize());
                                textPadding = graphics.measureString("W", this.container.getToolBarFont()).toSize().getWidth();
                                if (!textOnly) {
                                    textPadding /= 2;
                                }
                            }

                            // Commands with style bit 32 are measured by the collection, and bit
                            // 64 makes the measured id the value of the selected entry in the
                            // command's item list. The vertical or horizontal size is taken to
                            // match the layout axis.
                            if ((command.getStyle() & 32) != 0) {
                                int commandId = command.getID();

                                if ((command.getStyle() & 64) != 0) {
                                    commandId = command.getItemList().getItemInt32(command.getItemList().getSelectedIndex());
                                }

                                CommandMeasureArgs measure = new CommandMeasureArgs(graphics, this.container.getToolBarFont(), commandId, 0);

                                this.commands.measureCommand(measure);
                                if (this.container.isToolBarVisible()) {
                                    itemSize = measure.getVerticalSize();
                                } else {
                                    itemSize = measure.getHorizontalSize();
                                }
                            } else {
                                Size textSize = graphics.measureString(command.getText(), this.container.getToolBarFont()).toSize();

                                // Plain text items take their text width plus the padding; e.g.
                                // text 40 wide with padding 5 gives 45.
                                itemSize = textSize.getWidth() + textPadding;
                            }
                        } else if (this.container.isToolBarVisible()) {
                            itemSize = size.getHeight();
                        } else {
                            itemSize = size.getWidth();
                        }

                        // Commands with a control type name or a drop-down get the extra drop-down
                        // width, except in text-only mode.
                        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getControlTypeName()) || command.isDropDown()) {
                            if (!textOnly) {
                                itemSize += dropDownWidth;
                            }
                        }
                    } else {
                        // A separator directly after another separator gets empty bounds and no
                        // space, so a run of separators collapses to one.
                        if (lastWasSeparator) {
                            item.bounds.assign(Rectangle.Empty);
                            continue;
                        }

                        itemSize = separatorWidth;
                        lastWasSeparator = true;
                    }

                    // Each item is placed at the running point, then the point and the total
                    // extent advance by the item size plus a one-pixel gap; e.g. two 24-pixel
                    // items advance 50.
                    if (this.container.isToolBarVisible()) {
                        item.bounds.setBounds(point.getX(), point.getY(), size.getWidth(), itemSize);
                        point.setY(point.getY() + itemSize + 1);
                        rectangle.setHeight(rectangle.getHeight() + itemSize + 1);
                    } else {
                        item.bounds.setBounds(point.getX(), point.getY(), itemSize, size.getHeight());
                        point.setX(point.getX() + itemSize + 1);
                        rectangle.setWidth(rectangle.getWidth() + itemSize + 1);
                    }
                }
            }

            // The container receives the final width and height through these two setters.
            this.container.setToolBarSize(rectangle.getWidth());
            this.container.setToolBarItemCount(rectangle.getHeight());

            // Disposed only if a text item caused it to be created.
            if (graphics != null) {
                graphics.dispose();
            }

        }
    }

    protected void resetState() {
        this.stateBag.clear();
    }

    public void resetFocusIndex() {
        this.focusIndex = -1;
    }

    public void resetFlags() {
        // Stores zero through the property manager and keeps its returned value, as setFlags does.
        this.flags = ((Integer) this.stateBag.setValue(Integer.valueOf(0), Integer.valueOf(0))).intValue();
    }

    /**
     * Captures the bag's state at the given source, level and index, then reports the bag's dirty
     * and valid answers back through state.
     */
    protected void captureState(ToolBar.PersistState state) {
        this.stateBag.capture(state.source, state.level, state.index);
        state.dirty = this.stateBag.isDirty();
        state.valid = this.stateBag.isValid();
    }

    protected void restoreAt(ChartItem source, int level, int stateIndex, boolean initialized) {
        this.stateBag.restore(source, level, stateIndex);
    }

    protected void writeProperties(IPersistWriter writer) {
        ToolBar.WriteState state = new ToolBar.WriteState(writer, false);

        this.markSkipForWrite(state);
        // The value-2 writer style bit skips the write, matching the read side.
        if (!state.skipped) {
            this.stateBag.beginWrite(writer);
            boolean flag = (writer.getStyle() & 2) != 0;

            if (this.stateBag.canWrite(writer, ToolBar.FieldIndex.toolFlagsIndex)) {
                writer.writeEnum("ToolFlags", this.flags, Type.of(ToolFlags.Underlying.class));
            }

            // Items are written only when assigned, the same bit the reader checks before reading
            // them.
            if ((this.getFlags() & 4) != 0) {
                writer.writeArray("Items", (Array) Array.wrap(this.items), Type.of(ToolBarItem[].class), Type.of(ToolBarItem.class));
            }

            // Commands and container are written on every write that is not skipped, even when
            // they are null.
            writer.writeObject("Commands", (com.belnevo.sfxnet.System.Object) this.commands, null);
            writer.writeObject("Container", (com.belnevo.sfxnet.System.Object) this.container, null);
        }

    }

    private boolean isToolFlagSet() {
        return this.stateBag.isSet(ToolBar.FieldIndex.toolFlagsIndex);
    }

    public void paintBackground(IGraphicsEx g, Rectangle bounds) {}

    public void read(IPersistReader reader) {
        this.readProperties(reader);
    }

    public void write(IPersistWriter writer) {
        this.writeProperties(writer);
    }

    public void resetProperties() {
        this.resetBag();
    }

    public void clearState() {
        this.resetState();
    }

    public void updateState(IPropertyManagerContainer.PropertyManagerArgs args) {
        // Copies the arguments into a PersistState so captureState can fill dirty and valid, which
        // are then copied back to args.
        ToolBar.PersistState persiststate = new ToolBar.PersistState(args.source, args.level, args.index, args.initialized, args.dirty, args.valid);

        this.captureState(persiststate);
        args.dirty = persiststate.dirty;
        args.valid = persiststate.valid;
    }

    public void restore(ChartItem source, int level, int stateIndex, boolean initialized) {
        this.restoreAt(source, level, stateIndex, initialized);
    }

    public void setItemIds(int[] ids) {
        // A null or empty id array leaves the current items unchanged.
        if (ids != null && ids.length != 0) {
            int i = ids.length;

            // Builds one item per id, in order, then relays out. Unlike setItems, it neither sets
            // the items-assigned bit nor asks the container to relay out.
            this.items = new ToolBarItem[i];

            for (int j = 0; j < i; ++j) {
                this.items[j] = new ToolBarItem(this, ids[j]);
            }

            this.layout();
        }

    }

    public IEnumerator getEnumerator() {
        Object toolbaritem = null;
        IEnumerator enumerator;

        // A missing array yields an empty enumerator, so callers never receive null.
        if (this.items == null) {
            enumerator = Array.wrap(new ToolBarItem[0]).getEnumerator();
        } else {
            enumerator = Array.wrap(this.items).getEnumerator();
        }

        return enumerator;
    }

    private int applyPaintSettings(CommandPaintContext context) {
        context.owner = this;
        context.textBrush = new SolidBrush(Color.getBlack().copy());
        context.image = null;
        context.imageList = null;
        context.font = this.container.getToolBarFont();
        // Half the measured space width; this holds whatever imageSize contains until layout has
        // measured text.
        context.spacing = this.imageSize.getWidth() / 2;
        context.borderPen = DefaultPens.getBorder();
        context.highlightBrush = new SolidBrush(DefaultColors.getHighlight().copy());
        context.textFormat = 0;
        context.state = 0;
        // Hidden images set text format bit 512.
        if ((this.getFlags() & 2) != 0) {
            context.textFormat |= 512;
        }

        int primary = 2560;

        // The returned flag word gains bit 1 for the horizontal arrangement, matching layout's
        // choice of axis.
        if (!this.container.isToolBarVisible()) {
            primary |= 1;
        }

        return primary;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        super._shallowCopyFrom(other);
        // The commands, container and items references are shared with other, so writes into one
        // bar's item array slots are seen by both.
        this.commands = ((ToolBar) other).commands;
        this.container = ((ToolBar) other).container;
        this.focusIndex = ((ToolBar) other).focusIndex;
        this.items = ((ToolBar) other).items;
        this.padding = ((ToolBar) other).padding;
        this.activeIndex = ((ToolBar) other).activeIndex;
        this.imageSize.assign(((ToolBar) other).imageSize);
        this.flags = ((ToolBar) other).flags;
        this.stateBag.copyFrom(((ToolBar) other).stateBag);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initFields();
    }

    /**
     * Gives this instance its own Size and PropertyManager; this runs during value-type field
     * initialisation.
     */
    public void initFields() {
        this.imageSize = new Size();
        this.stateBag = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Slot numbers for the property manager, matching the positions in persistNames.
     */
    static final class FieldIndex extends com.belnevo.sfxnet.System.Object {
        public static final int Commands = 2;
        public static final int containerIndex = 3;
        public static final int itemsIndex = 1;
        public static final int toolFlagsIndex = 0;

        private FieldIndex() {}

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Carries the reader and the skip decision made by markSkipForRead.
     */
    static class ReadState {
        public IPersistReader reader = null;
        public boolean skipped = false;

        private ReadState(IPersistReader reader, boolean skipped) {
            this.reader = reader;
            this.skipped = skipped;
        }

        public boolean isSkipped() {
            return this.skipped;
        }
    }

    static class WriteState {
        public IPersistWriter writer = null;
        public boolean skipped = false;

        private WriteState(IPersistWriter writer, boolean skipped) {
            this.writer = writer;
            this.skipped = skipped;
        }

        public boolean isSkipped() {
            return this.skipped;
        }
    }

    /**
     * Lookup key for findItemIndex; only itemId is compared, and index is reset to -1 there.
     */
    static class ItemKey {
        public int itemId = 0;
        public int commandId = 0;
        public int index = 0;

        private ItemKey(int itemId, int commandId, int index) {
            this.itemId = itemId;
            this.commandId = commandId;
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /**
     * Carries capture arguments into captureState and carries its dirty and valid results back
     * out.
     */
    public static class PersistState {
        public DataItem source = null;
        public int level = 0;
        public int index = 0;
        public boolean initialized = false;
        public boolean dirty = false;
        public boolean valid = false;

        public PersistState(DataItem source, int level, int stateIndex, boolean initialized, boolean isDirty, boolean isValid) {
            this.source = source;
            this.level = level;
            this.index = stateIndex;
            this.initialized = initialized;
            this.dirty = isDirty;
            this.valid = isValid;
        }

        public boolean isDirty() {
            return this.dirty;
        }

        public boolean isValid() {
            return this.valid;
        }
    }
}
