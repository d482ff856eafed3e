/*
 * Declares what a command host offers to server code: paired state accessors, lookups from item
 * and button indexes to commands or point positions, drawing, painting and hit-test entry points,
 * and five add/remove pairs for registering handlers. The only behavior here sits in default
 * methods and nested classes. The deferred accessors forward to the enabled accessors, and
 * CellOffset and ItemRef are plain holders passed to findAnchor and findItem.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.System.Drawing.Point;

public interface CommandHost {

    public Renderer getRenderer();
    public void setRenderer(Renderer value);

    public boolean isEnabled();
    public void setEnabled(boolean value);
    /** The version-8 names of the IgnoreDirty state: updates are deferred while it is set. */
    default boolean isDeferred() { return isEnabled(); }
    /**
     * Forwards to setEnabled, so an implementation need only provide the enabled pair and the
     * deferred pair follows it.
     */
    default void setDeferred(boolean value) { setEnabled(value); }
    /** Takes the command with this ID out of the collection. */
    public void deleteCommand(int id);

    public Bindings getModel();

    public Font getFont();
    public void setFont(Font value);

    public boolean isAnimated();

    public void setInteractive(boolean value);

    public Command getItemCommand(int itemIndex);

    public void drawLabel(
        ChartGraphics g, 
        Font lf, 
        int dx, 
        int dy, 
        int dw, 
        int dh, 
        int block, 
        int item, 
        int label, 
        int listItem);

    public void addSeries(ChartFontEventArgs t);
    public void addAxis(ImageItemArgs t);
    public void paintArea(Object sender, int x, int y, int width, int height);
    public void addMarker(ItemImage t);

    public Image loadImage(String name);
    public int getPointIndex(int itemIndex);
    public Command getButtonCommand(int value);

    public boolean applyVisibility(boolean val);

    /** True for the IDs of the built-in commands (firstId through lastId). */
    public boolean containsId(int id);

    public boolean tryHitTest(
        Object sender, 
        int x, 
        MenuItem t, 
        boolean val, 
        ChartElement3 f);

    public void hitTestRender(
        Object sender, 
        int x, 
        MenuItem t, 
        Point p, 
        CommandHandler h, 
        int cid);

    public void paintSeries(
        ResourceSet image, 
        int x, 
        int y, 
        int width, 
        int height, 
        Bindings v);

    public int findItem(ItemRef v);

    public void  dispatchEvent(
        MenuItem caption, 
        int index, 
        Object sender, 
        Point p, 
        CommandHandler h, 
        int cid, 
        ChartElement3 f);

    public int getPointOffset(int itemIndex);

    public void refreshLayout();
    
    public int findPoint(ResourceSet image, int x);

    public void selectItem(int val);
    
    public int findAnchor(CellOffset v);
    
    public boolean isSelected(int val);

    /**
     * Handlers and listeners both take a CommandHandler, so one object can be registered through
     * either pair. Each add has a remove taking the same parameter type.
     */
    public void addHandler(CommandHandler h);
    public void removeHandler(CommandHandler h);

    public void addListener(CommandHandler h);
    public void removeListener(CommandHandler h);

    public void addTool(DrawHandler t);
    public void removeTool(DrawHandler t);

    public void addLayer(MeasureItemHandler t);
    public void removeLayer(MeasureItemHandler t);

    public void addBinding(RenderItemHandler t);
    public void removeBinding(RenderItemHandler t);

	/**
	 * Pairs a cell with an offset as the single argument to findAnchor. Both fields are public and
	 * can be changed after construction.
	 */
	class CellOffset {

		/**
		 * Field initializers run before this body, so the null and 0 defaults are always replaced
		 * by the arguments.
		 */
		public CellOffset(MenuItem c, int o) {
			
			cell = c;
			offset = o;
			
		}

		public MenuItem 
			cell = null;

		public int 
			offset = 0;

	}

	/**
	 * Bundles an item, its index, its owning cell and a kind code into the single argument
	 * findItem takes. All four fields are public and mutable.
	 */
	class ItemRef {

		public ItemRef(Object i, int a, MenuItem o, int k) {
		
			item = i;
			index = a;
			owner = o;
			kind = k;
		
		}

		public Object 
			item = null;

		public int 
			  index = 0;

		public MenuItem
			owner = null;

		public int 
			kind = 0;
	
	}

    /**
     * Each call builds a new PelvoRix_WebForms, so two results are never the same reference.
     */
    class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }

}
