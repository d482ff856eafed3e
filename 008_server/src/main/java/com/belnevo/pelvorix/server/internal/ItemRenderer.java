/*
 * Declares an IMarkupElement that reports visibility, enabled state, layout and index, takes and
 * removes ChartModelBase items, handles clicks and requests, and measures through TextInfo. The
 * default methods only forward to the abstract ones, so an implementer supplies the core calls and
 * gets the alternate names with the same behaviour. isListed mirrors isVisible unless it is
 * overridden on its own. ViewState, TextInfo and Request are argument holders whose constructors
 * overwrite every field.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

public interface ItemRenderer extends IMarkupElement
{
    boolean isVisible();

    boolean isEnabled();

    LabelList getLayout();

    int getIndex();

    boolean setItem(ChartModelBase item);

    void addEntry(ViewState state);

    boolean handleRequest(Request request);

    void removeItem(ChartModelBase item);

    boolean handleClick(Chart chart, int index, ModeArgs args);

    TextBlock findIndex(TextInfo info);

    /** The legend box's names for the members above. */
    default void applyViewState(ViewState state) { addEntry(state); }

    /**
     * These defaults forward unchanged, so overriding only the abstract method changes the
     * behaviour under both names.
     */
    default boolean processRequest(Request request) { return handleRequest(request); }

    default void detachView(ChartModelBase item) { removeItem(item); }

    /**
     * Returns the index value as it is and does no counting of its own.
     */
    default int getEntryCount() { return getIndex(); }

    /**
     * Whether the legend lists the item. An item whose own visibility means something else (an axis:
     * shown or hidden on the chart) answers its legend rule here.
     */
    default boolean isListed() { return isVisible(); }

    /**
     * Carries the item and three flags that addEntry and applyViewState receive.
     */
    class ViewState
    {
        public ChartModelBase item = null;
        public boolean firstFlag = false;
        public boolean secondFlag = false;
        public boolean thirdFlag = false;

        public ViewState(ChartModelBase item, boolean firstFlag, boolean secondFlag, boolean thirdFlag)
        {
            this.item = item;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
        }
    }

    class TextInfo
    {
        public Canvas graphics = null;
        public Font font = null;
        public boolean bold = false;
        public TextBlock size = new TextBlock();

        /**
         * Bundles the canvas, font, bold flag and size that findIndex receives.
         */
        public TextInfo(Canvas graphics, Font font, boolean bold, TextBlock size)
        {
            this.graphics = graphics;
            this.font = font;
            this.bold = bold;
            this.size = size;
        }
    }

    class Request
    {
        public ChartModelBase item = null;
        public boolean flag = false;
        public String text1 = null;
        public String text2 = null;
        public SharedMarker style = null;
        public int count = 0;

        /**
         * Carries an item, a flag, two texts, a SharedMarker and a count to handleRequest or
         * processRequest.
         */
        public Request(ChartModelBase item, boolean flag, String text1, String text2, SharedMarker style, int count)
        {
            this.item = item;
            this.flag = flag;
            this.text1 = text1;
            this.text2 = text2;
            this.style = style;
            this.count = count;
        }
    }

    class AsObject
    {
        public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
    }
}
