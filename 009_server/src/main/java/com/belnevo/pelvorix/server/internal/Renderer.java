package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Renderer {
    void render(Canvas canvas, com.belnevo.sfxnet.internal.Bounds rect);

    /*
     * The command bar's side (008 CommandCollection.getRenderer, ToolBar): one paint starts with
     * begin, then each item is drawn through addItem; the sizes lay the items out.
     */
    void begin(boolean mouseOver, int styles);

    void addItem(ItemSpec spec);

    /** Size of an image item. */
    com.belnevo.sfxnet.internal.TextBlock getItemExtent();

    /** Space around an item (width along the bar, height across it). */
    com.belnevo.sfxnet.internal.TextBlock getPadding();

    int getSeparatorWidth();

    int getDropDownWidth();

    com.belnevo.sfxnet.System.Drawing.Font getFont();

    void setFont(com.belnevo.sfxnet.System.Drawing.Font value);

    /** The command images: one strip, itemWidth wide per image. */
    void setImageList(com.belnevo.sfxnet.System.Drawing.Image images, int itemWidth, int itemHeight);

    /**
     * One item to draw: where, which command, its state (1 hot, 4 pressed) and the bar's paint flags
     * (1 horizontal); bounds may come back changed and paintContext carries the resources on.
     */
    class ItemSpec {
        public CommandHost commands;
        public Canvas canvas;
        public com.belnevo.sfxnet.System.Drawing.Rectangle bounds;
        public int flags;
        public MenuItem command;
        public int state;
        public ToolBar.PaintContext paintContext;
        public int commandIndex;
        public int subIndex;

        public ItemSpec(CommandHost commands, Canvas canvas, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, int flags, MenuItem command, int state, ToolBar.PaintContext paintContext, int commandIndex, int subIndex) {
            this.commands = commands;
            this.canvas = canvas;
            this.bounds = bounds;
            this.flags = flags;
            this.command = command;
            this.state = state;
            this.paintContext = paintContext;
            this.commandIndex = commandIndex;
            this.subIndex = subIndex;
        }
    }

    /**
     * Gives the interface the same GetAssembly entry point the classes in this package have.
     */
    class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
