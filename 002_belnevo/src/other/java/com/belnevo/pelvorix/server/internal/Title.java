/*
 * Models a chart title: it holds text, dock area, alignments, spacing, colors, font and flag bits.
 * Each assignment is recorded in a PropertyManager under a PropertyKeys index, and the frame
 * ambient is told to redraw. Layout runs through applyMeasure and measure, which size the text
 * plus scaled indentation and separation. paintDocked then cuts that size out of a per-dock bounds
 * array and calls paint, which fills the background and draws the text through a TextElement.
 * readState and writeProperties handle the same properties in one fixed order, gated by the reader
 * or writer style and content flags. Until a frame ambient is set, invalidation does nothing and
 * spacing is not scaled.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Serves as hit-test element, command context, persistable object and property container. Most
 * interface methods forward to the protected or private helpers further down, which do the real
 * work.
 */
public class Title extends BaseAdornment implements IHitTestElement, IRequiresAmbient, IRequiresFrameAmbient, IRequiresIndex, IVisualHitTestElement, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, Disposable
{
    /**
     * Constants that represent property keys. This class cannot be inherited.
     */
    final static class PropertyKeys extends com.belnevo.sfxnet.System.Object
    {
        /**
         * The private constructor leaves the class as a holder of static key constants. Each key
         * is an index into the names registered by the Title constructor.
         */
        private PropertyKeys()
        {
        }

        /**
         * Returns the assembly of this type.
         * @return    The assembly.
         */
        public static Assembly GetAssembly()
        {
            // Builds a new assembly object on every call rather than caching one.
            Assembly assemblyObj = new PelvoRix_WebForms_8();
            return assemblyObj;
        }
        
        /**
         * Identifies the <see cref="DOCK"/> property key.
         */
        public static final int DOCK = 0;
        
        /**
         * Identifies the <see cref="ALIGNMENT"/> property key.
         */
        public static final int ALIGNMENT = 1;
        
        /**
         * Identifies the <see cref="LINE_ALIGNMENT"/> property key.
         */
        public static final int LINE_ALIGNMENT = 2;
        
        /**
         * Identifies the <see cref="Link"/> property key.
         */
        public static final int Link = 3;
        
        /**
         * Identifies the <see cref="FLAGS"/> property key.
         */
        public static final int FLAGS = 4;
        
        /**
         * Identifies the <see cref="RichText"/> property key.
         */
        public static final int RichText = 5;
        
        /**
         * Identifies the <see cref="INDENTATION"/> property key.
         */
        public static final int INDENTATION = 6;
        
        /**
         * Identifies the <see cref="SEPARATION"/> property key.
         */
        public static final int SEPARATION = 7;
        
        /**
         * Identifies the <see cref="Text"/> property key.
         */
        public static final int Text = 8;
        
        /**
         * Identifies the <see cref="TextColor"/> property key.
         */
        public static final int TextColor = 9;
        
        /**
         * Identifies the <see cref="BACK_COLOR"/> property key.
         */
        public static final int BACK_COLOR = 10;
        
        /**
         * Identifies the <see cref="Font"/> property key.
         */
        public static final int Font = 11;
        
        /**
         * Identifies the <see cref="ADDITIONAL_FONT_SIZE"/> property key.
         */
        public static final int ADDITIONAL_FONT_SIZE = 12;
        
    }
    
    /**
     * Provides data for the <see cref="Title.applyMeasure"/> method.
     */
    public static class MeasureArgs
    {
        /**
         * The caller supplies graphics, the dock bit mask to include, the bounds to shrink and a
         * running width. applyMeasure reads mask and graphics and writes back into bounds and
         * maxWidth, so one instance can be passed across several titles to accumulate their sizes.
         */
        public IGraphicsEx graphics = null;
        public int mask = 0;
        public Rectangle bounds = new Rectangle();
        public int maxWidth = 0;
    
        /**
         * Initializes a new instance of the <see cref="MeasureArgs"/> class.
         * 
         * @param graphics
         * @param mask
         * @param bounds
         * @param maxWidth
         */
        public MeasureArgs(IGraphicsEx graphics, int mask, Rectangle bounds, int maxWidth)
        {
            this.graphics = graphics;
            this.mask = mask;
            this.bounds = bounds;
            this.maxWidth = maxWidth;
        }
    
        /**
         * Gets the maximum width.
         */
        public int getMaxWidth()
        {
            return this.maxWidth;
        }
    
    }
    /**
     * Provides data to the <see cref="Title.handleMenuTitle"/> method.
     */
    public static class MenuTitleArgs
    {
        /**
         * This is an in/out value. prepareMenu seeds it with the current menu title,
         * handleMenuTitle overwrites it, and prepareMenu copies it back to the menu arguments.
         */
        public String title = null;
    
        /**
         * Initializes a new instance of the <see cref="MenuTitleArgs"/> class.
         * 
         * @param title
         */
        public MenuTitleArgs(String title)
        {
            this.title = title;
        }
    
        /**
         * Gets the title value associated with this <see cref="MenuTitleArgs"/> instance.
         */
        public String getTitleValue()
        {
            return this.title;
        }
    
    }
    /**
     * Provides data to the <see cref="Title.handlePropertyArgs"/> method.
     */
    public static class PropertyArgs
    {
        /**
         * owner, level, index and flagA are inputs to the property visit. flagB and flagC are
         * outputs that handlePropertyArgs overwrites and visitProperties copies back to the
         * caller.
         */
        public DataItem owner = null;
        public int level = 0;
        public int index = 0;
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
    
        /**
         * Initializes a new instance of the <see cref="PropertyArgs"/> class.
         * 
         * @param owner
         * @param level
         * @param index
         * @param flagA
         * @param flagB
         * @param flagC
         */
        public PropertyArgs(DataItem owner, int level, int index, boolean flagA, boolean flagB, boolean flagC)
        {
            this.owner = owner;
            this.level = level;
            this.index = index;
            this.flagA = flagA;
            this.flagB = flagB;
            this.flagC = flagC;
        }
    
        /**
         * Gets the flag B value associated with this <see cref="PropertyArgs"/> instance.
         */
        public boolean isFlagB()
        {
            return this.flagB;
        }
    
        /**
         * Gets the flag C value associated with this <see cref="PropertyArgs"/> instance.
         */
        public boolean isFlagC()
        {
            return this.flagC;
        }
    
    }

    /**
     * Holds the alignment that resetAlignment restores. The constructor seeds it with the initial
     * alignment of 1.
     */
    private int layoutIndex = 0;
    /**
     * Holds the separation that resetSeparation restores. The constructor seeds it with the
     * initial separation of 2.
     */
    private int contentIndex = 0;
    /**
     * Bit set read throughout the class. Bit 0x10 marks rich text, bit 8 blocks setDock, and bit 1
     * plus bits 2 and 0x8000 steer measuring and docking. The constructor and resetFlags both
     * start it at 1.
     */
    private int flags = 0;
    /**
     * Holds the line alignment that resetLineAlignment restores. The constructor seeds it with 1.
     */
    private int lineIndex = 0;
    /**
     * When non-null, getCommandKey builds the key from this element's key instead of from m_index.
     */
    private IHitTestElement parentElement = null;
    /**
     * Points added to the ambient font size when getComputedFont derives the title font.
     * resetAdditionalFontSize also restores this value.
     */
    private static final float DEFAULT_ADDITIONAL_FONT_SIZE = 2.5f;
    private static final int DEFAULT_ORIGIN = 0;
    private float additionalFontSize = 0;
    private int alignment = 0;
    private IAmbient ambient = null;
    private Color backColorValue = new Color();
    /**
     * The last ambient font seen by getComputedFont. It is compared by reference so the derived
     * font is rebuilt only when the resolved ambient font object changes. Setting it to null
     * forces a rebuild.
     */
    private Font cachedFont = null;
    /**
     * Receives a copy of the paint bounds before indentation and rotation change them.
     */
    private Rectangle clipRect = new Rectangle();
    private int dock = 0;
    /**
     * Holds either the explicitly assigned font or the font derived from the ambient one.
     * getComputedFont tells the two cases apart through propertyStore.isSet, not through this
     * field.
     */
    private Font font = null;
    private IFrameAmbient frameAmbient = null;
    private int indentation = 0;
    /**
     * Starts at -1 until setIndex runs. It is read only by getCommandKey when there is no parent
     * element.
     */
    private int m_index = 0;
    private int lineAlignment = 0;
    private Link link = null;
    private int separation = 0;
    private String text = null;
    private Color textColor = new Color();
    /**
     * Records the stored value and set state of every key. The isSet checks in getComputedFont and
     * the ShouldSerialize and has methods read from it, as do the canRead and canWrite gates used
     * during persistence.
     */
    private PropertyManager propertyStore = new PropertyManager();
    private static String[] propertyNames = null;

    static
    {
        // Each name sits at the index of its PropertyKeys constant: position 0 is "Dock" for DOCK
        // and position 12 is "AdditionalFontSize" for ADDITIONAL_FONT_SIZE. The two lists must
        // stay in the same order.
        Title.propertyNames = new String[] {
            "Dock", "Alignment", "LineAlignment", "Link", "Flags", "RichText", "Indentation", "Separation", "Text", "TextColor", "BackColor", "Font", "AdditionalFontSize"
        };
    }
    
    /**
     * Initializes a new instance of the <see cref="Title"/> class.
     */
    public Title()
    {
        // Registers the shared names with an empty integer array. Registration happens before any
        // setter can call setValue on the store.
        propertyStore.registerProperties(Title.propertyNames, new int[] {});
        // Both colors start as Color.EMPTY, which is also what resetTextColor and resetBackColor
        // restore.
        textColor.assign(Color.EMPTY);
        backColorValue.assign(Color.EMPTY);
        // The initial dock, 1, is written straight to the field, bypassing the store, so it does
        // not count as explicitly set.
        dock = 1;
        alignment = 1;
        // The reset defaults are seeded from the same literals as the live values: alignment 1
        // goes to layoutIndex, line alignment 1 goes to lineIndex and separation 2 goes to
        // contentIndex.
        setLayoutIndex(alignment);
        lineAlignment = 1;
        setLineIndex(lineAlignment);
        // The initial flags of 1 match the default that resetFlags restores.
        setFlags(1);
        separation = 2;
        setContentIndex(separation);
        indentation = 0;
        additionalFontSize = DEFAULT_ADDITIONAL_FONT_SIZE;
        m_index = -1;
    }
    
    /**
     * Gets the amount the title text is enlarged(positive) or shrinked(negative)
     */
    public float getAdditionalFontSize()
    {
        // Returns the raw field; nothing here consults the property store.
        return this.additionalFontSize;
    }
    
    /**
     * Sets the amount the title text is enlarged(positive) or shrinked(negative).
     * @param value
     */
    public void setAdditionalFontSize(float value)
    {
        // Writes only the field: there is no store record and no invalidation. The new size
        // reaches the derived font only when getComputedFont next rebuilds it, for example after
        // refreshFont or resetFont clears cachedFont.
        this.additionalFontSize = value;
    }
    
    /**
     * Gets the title alignment within its rectangle.
     */
    public int getAlignment()
    {
        return this.alignment;
    }
    
    /**
     * Sets the title alignment within its rectangle.
     * @param value
     */
    public void setAlignment(int value)
    {
        // setValue returns the stored value, which is unboxed into the field. Alignment changes
        // only the drawing, so invalidate repaints the frame without invalidating the dock area.
        alignment = ((Integer) propertyStore.setValue(Integer.valueOf(value), Title.PropertyKeys.ALIGNMENT)).intValue();
        invalidate();
    }
    
    /**
     * Gets the alignment restored when the alignment is reset.
     */
    public int getLayoutIndex()
    {
        return this.layoutIndex;
    }

    /**
     * Sets the alignment restored when the alignment is reset.
     */
    public void setLayoutIndex(int layoutIndex)
    {
        this.layoutIndex = layoutIndex;
    }
    
    /**
     * Gets the background color.
     */
    public Color getBackColor3()
    {
        // AmbientUtils resolves the color from the stored values, the frame ambient and a copy of
        // the local color. The result can therefore differ from what setBackColor assigned.
        return AmbientUtils.resolveColor(this.propertyStore.getValues(), this.frameAmbient, this.backColorValue.copy(), Title.PropertyKeys.BACK_COLOR, 12);
    }
    
    /**
     * Assigns the background color.
     * @param value
     */
    public void setBackColor(Color value)
    {
        // The assigned color is copied into the store and the stored result is copied into
        // backColorValue, so later changes to the caller's Color object do not reach this title.
        this.backColorValue.assign((Color)this.propertyStore.setValue(value.copy(), Title.PropertyKeys.BACK_COLOR));
        this.invalidate();
    }
    
    /**
     * Gets the value associated with this element.
     * @return Always null.
     */
    public com.belnevo.sfxnet.System.Object getHitValue()
    {
        // A title has no data value to report to hit testing.
        com.belnevo.sfxnet.System.Object obj = null;
        return obj;
    }
    
    /**
     * Identifies the type of this hit test element.
     * @return An element identification.
     */
    public int getHitIndex()
    {
        // A fixed code that identifies a title among hit-test element kinds.
        return 6;
    }
    
    /**
     * Returns the resolved background color.
     */
    public Color getForeColor()
    {
        return getBackColor3();
    }
    
    /**
     * Gets the text font. No setter.
     * @return The font.
     */
    public Font getFont()
    {
        // Delegates to getComputedFont, so reading the font can dispose and rebuild the derived
        // font.
        return getComputedFont();
    }
    
    /**
     * Returns the resolved text color.
     */
    public Color getBackColor()
    {
        return getTextColor();
    }
    
    /**
     * Gets the dock area restored when the dock is reset.
     */
    protected int getDefaultDock()
    {
        // resetDock restores whatever this returns, which is the current dock field.
        return dock;
    }
    
    /**
     * Gets the separation restored when the separation is reset.
     */
    public int getContentIndex()
    {
        return this.contentIndex;
    }

    /**
     * Sets the separation restored when the separation is reset.
     */
    public void setContentIndex(int value)
    {
        this.contentIndex = value;
    }
    
    /**
     * Identifies a dock area.
     * @return The area.
     */
    public int getDock()
    {
        // The value is an index into the per-dock bounds array that paintDocked uses. It is also
        // the bit position for flagMask.
        return dock;
    }
    
    /**
     * Sets a dock area, unless flag 8 locks it.
     * @param value
     */
    public void setDock(int value)
    {
        // The change is skipped when flag bit 8 is set or the value is unchanged. An equal value
        // is therefore neither recorded in the store nor invalidated.
        if ((getFlags() & 8) == 0 && dock != value)
        {
            dock = ((Integer) propertyStore.setValue(Integer.valueOf(value), Title.PropertyKeys.DOCK)).intValue();
            // The dock affects layout, so the dock area is invalidated rather than just repainted.
            invalidateFrame();
        }
    }

    /**
     * Gets the flags value.
     */
    public int getFlags()
    {
        return this.flags;
    }

    /**
     * Sets the flags value.
     */
    public void setFlags(int value)
    {
        this.flags = value;
    }

    /**
     * Gets the font; unless set explicitly, it is the ambient font enlarged by the additional font size.
     */
    public Font getComputedFont()
    {
        // An explicitly stored font wins. Otherwise the font is derived from the ambient font each
        // time that font object changes.
        if (!propertyStore.isSet(Title.PropertyKeys.Font))
        {
            // Resolves the ambient font with no local fallback, passing null.
            Font font2 = AmbientUtils.resolveFont(propertyStore.getValues(), frameAmbient, null, Title.PropertyKeys.Font);
            // Reference comparison: on the first call cachedFont is null, so any resolved font
            // triggers the initial build.
            if (this.cachedFont != font2)
            {
                this.cachedFont = font2;
                // Wraps the previous derived font in a FontHolder, disposes it through Utils, and
                // takes back the holder's fontValue before a new font replaces it.
                Utils.FontHolder item = new Utils.FontHolder(font, true);
                Utils.disposeFont(item);
                this.font = item.fontValue;
                // Same family, style and unit as the ambient font, with the size enlarged. For
                // example, a 10-point ambient font and the default 2.5 give a 12.5-point title
                // font.
                this.font = new Font(this.cachedFont.getFontFamily().getName(), this.cachedFont.getSize() + getAdditionalFontSize(), font2.getStyle(), font2.getUnit());
            }
        }

        return font;
    }

    /**
     * Assigns the text font.
     * @param value
     */
    public void setFont(Font value)
    {
        // Stores the font under the Font key. Size depends on the font, so the dock area is
        // invalidated.
        this.font = ((Font) propertyStore.setValue(value, Title.PropertyKeys.Font));
        invalidateFrame();
    }

    /**
     * Identifies the indentation.
     * @return The value.
     */
    public int getIndentation()
    {
        return indentation;
    }
    
    /**
     * Assigns the indentation.
     * @param value
     */
    public void setIndentation(int value)
    {
        // Indentation adds to the measured width, so the dock area is invalidated.
        indentation = ((Integer) propertyStore.setValue(Integer.valueOf(value), Title.PropertyKeys.INDENTATION)).intValue();
        invalidateFrame();
    }
    
    private boolean isDockVertical()
    {
        // Decided by AdornmentPainter.isPrimaryState for the current dock. measure transposes the
        // size and paintDocked picks its cross axis from this result.
        return AdornmentPainter.isPrimaryState(dock);
    }
    
    /**
     * Gets the line alignment.
     * @return The value.
     */
    public int getLineAlignment()
    {
        return lineAlignment;
    }
    
    /**
     * Assigns the line alignment.
     * @param value
     */
    public void setLineAlignment(int value)
    {
        // Line alignment only affects where the text sits, so a plain repaint is enough.
        lineAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(value), Title.PropertyKeys.LINE_ALIGNMENT)).intValue();
        invalidate();
    }
    
    /**
     * Gets the line alignment restored when the line alignment is reset.
     */
    public int getLineIndex()
    {
        return lineIndex;
    }

    /**
     * Sets the line alignment restored when the line alignment is reset.
     * @param value
     */
    public void setLineIndex(int value)
    {
        this.lineIndex = value;
    }
    
    /**
     * Gets the link, creating it on first use.
     * @return The value.
     */
    public Link getLink()
    {
        // Created lazily and bound to the current ambient. setAmbient later rebinds an existing
        // link rather than replacing it.
        if (link == null)
        {
            link = new Link(this, ambient);
        }
        return link;
    }
    
    /**
     * Gets the parent hit test element.
     */
    public IHitTestElement getParentElement()
    {
        return parentElement;
    }

    /**
     * Sets the parent hit test element.
     */
    public void setParentElement(IHitTestElement value)
    {
        this.parentElement = value;
    }
    
    /**
     * Gets whether the text is rich text.
     */
    public boolean hasRichTextFlag()
    {
        // Rich text is encoded as bit 0x10 of the flags, not as a separate field.
        return (getFlags() & 0x10) != 0;
    }
    
    /**
     * Assigns whether the text is rich text.
     */
    public void setRichText(boolean value)
    {
        // Sets or clears bit 0x10 while leaving the other flag bits as they are. For example,
        // flags 1 with value true becomes 0x11.
        int flags2 = getFlags();
        int value3 = (value ? (flags2 | 0x10) : (flags2 & ~0x10));
        // The RichText key is cleared and the combined result is recorded under the FLAGS key, so
        // the whole bit set counts as explicitly stored.
        propertyStore.clearValue(Title.PropertyKeys.RichText);
        setFlags(((Integer) propertyStore.setValue(Integer.valueOf(value3), Title.PropertyKeys.FLAGS)).intValue());
        invalidate();
    }

    /**
     * Identifies a separation.
     * @return The value.
     */
    public int getSeparation()
    {
        return this.separation;
    }
    
    /**
     * Assigns a separation.
     * @param value
     */
    public void setSeparation(int value)
    {
        this.separation = ((Integer) propertyStore.setValue(Integer.valueOf(value), Title.PropertyKeys.SEPARATION)).intValue();
        invalidateFrame();
    }
    
    /**
     * Builds the key that identifies this title.
     */
    public String getCommandKey()
    {
        // A title with a parent element produces "t,0," followed by the parent's key. A standalone
        // title produces "T," followed by its index, for example "T,3", or "T,-1" before setIndex
        // runs. Invariant culture keeps the number format independent of locale.
        String result = null;
        
        if (this.getParentElement() != null)
        {
            result = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},0,{1}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('t'), com.belnevo.sfxnet.System.String.valueOf(this.getParentElement().getCommandKey()) });
        }
        else
        {
            result = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('T'), Int32.valueOf(this.m_index) });
        }
        return result;
    }
    
    /**
     * Gets the link without creating it.
     */
    public ILink getLinkInterface()
    {
        // Unlike getLink, this never creates the link and can return null.
        return this.link;
    }
    
    /**
     * Gets the text, without markup when it is rich text.
     */
    public String getTitle()
    {
        String result = null;
        if (this.hasRichTextFlag())
        {
            // For rich text the markup is removed with TextElement.stripMarkup, so callers get
            // readable plain text.
            result = TextElement.stripMarkup(this.text);
        }
        else
        {
            result = this.text;
        }
        return result;
    }
    
    public String getStyleName()
    {
        // A fixed style name used for styling lookups of every title.
        return "Title";
    }
    
    /**
     * Text displayed in the Title.
     */
    public String getText()
    {
        return text;
    }
    
    /**
     * Assigns the text.
     * @param value
     */
    public void setText(String value)
    {
        text = ((String) propertyStore.setValue(value, Title.PropertyKeys.Text));
        invalidateFrame();
    }
    
    /**
     * Gets the text color.
     */
    public Color getTextColor()
    {
        // Resolved like the background color, but under the TextColor key and with a copy of
        // textColor as the local value.
        return AmbientUtils.resolveColor(propertyStore.getValues(), frameAmbient, textColor.copy(), Title.PropertyKeys.TextColor, 11);
    }
    
    /**
     * Assigns the text color.
     * @param value
     */
    public void setTextColor(Color value)
    {
        // Copies in both directions, as setBackColor does. A color change only needs a repaint.
        textColor.assign((Color)this.propertyStore.setValue(value.copy(), Title.PropertyKeys.TextColor));
        this.invalidate();
    }
    
    /**
     * Adds the size of this title to the measured bounds when its dock area is in the mask.
     * @param measure
     */
    public void applyMeasure(MeasureArgs measure)
    {
        // Turns the dock area into its bit. For example, dock 1 gives 2, which is then tested
        // against the caller's mask.
        int num = flagMask(dock);
        // A title contributes only when its dock bit is in the mask and neither flag bit 2 nor
        // 0x8000 is set. 0x8002 tests both bits at once.
        if (((num & measure.mask) != 0) && (getFlags() & 0x8002) == 0)
        {
            // Measured unrotated, so the width and height are in text orientation.
            Size size = measure(measure.graphics, false).copy();
            // Keeps the widest title seen so far across calls that share the same MeasureArgs.
            measure.maxWidth = MathHelper.max(measure.maxWidth, size.getWidth());
            // Passes only the dock bits that matched the mask to adjustEdge, together with the
            // title height, to shrink the bounds on that side.
            RectangleHelper.adjustEdge(measure.bounds, (num & measure.mask), size.getHeight());
        }
    }
    
    public static int flagMask(int value)
    {
        // Shifts 1 left by the dock index: dock 0 gives 1 and dock 3 gives 8. It is meaningful
        // only for indices 0 to 31.
        return (1 << value);
    }
    
    /**
     * Measures width and height inclusive of indentation and separation.
     */
    public Size measure(IGraphicsEx graphics, boolean rotated)
    {
        Size size = new Size();
        // Null or empty text measures as Size.EMPTY, so a blank title takes no layout space.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
        {
            size.assign(Size.EMPTY);
        }
        else
        {
            // The measurement uses the computed font, so measuring can trigger a font rebuild.
            Size size2 = graphics.measureString(text, getComputedFont(), 0, false).getSize().copy();
            int indent = indentation;
            int sep = separation;
            // Spacing is scaled by the frame ambient when one is present and used unscaled
            // otherwise.
            if (frameAmbient != null)
            {
                indent = frameAmbient.scale(indent);
                sep = frameAmbient.scale(sep);
            }
            // Indentation widens the text and separation heightens it. For example, 80 by 14 text
            // with indentation 0 and separation 2 measures 80 by 16.
            size2.setWidth(size2.getWidth() + indent);
            size2.setHeight(size2.getHeight() + sep);
            // For a vertical dock the rotated size swaps its axes, so 80 by 16 becomes 16 by 80
            // for docking.
            if (rotated && isDockVertical())
            {
                Utils.transposeSize(size2);
            }
            size.assign(size2);
        }
        return size;
    }
    
    public void setAmbient(IAmbient ambient)
    {
        // The ambient is stored before the link is rebound, and it is then also installed as the
        // frame ambient, which invalidates the dock area.
        this.ambient = ambient;
        if (this.link != null)
        {
            // Only an existing link is rebound; a link not yet created picks up the ambient in
            // getLink.
            this.link.bind(this, ambient);
        }
        setFrameAmbient2(ambient);
    }
    
    public void setFrameAmbient(IFrameAmbient frameAmbient)
    {
        // Clears the full ambient, so after this call menu preparation returns -1 and command
        // handling has no ambient.
        this.ambient = null;
        setFrameAmbient2(frameAmbient);
    }
    
    public void setIndex(int value)
    {
        // Sets the index used in the standalone command key.
        this.m_index = value;
    }
    
    protected int handleMenuTitle(MenuTitleArgs args)
    {
        // Fills in the localized menu title, enables command 29450 only for non-rich text, and
        // returns the fixed value 29575 to prepareMenu.
        args.title = Chart.getLocalizedString("MenuTitleTitle");
        ambient.getCommand(29450).setEnabled(!hasRichTextFlag());
        return 29575;
    }
    
    private PropertyManager.PropertyState createStateScope()
    {
        // Builds a scope with one child, the link under the Link key. A new scope is created for
        // every load, save, visit and attach.
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(1);
        state.addChild(link, Title.PropertyKeys.Link);
        return state;
    }
    
    public int measureHeight(IGraphicsEx graphics)
    {
        // The height includes the scaled separation and is measured unrotated.
        return measure(graphics, false).getHeight();
    }
    
    /**
     * Reads properties in the same order writeProperties writes them. Each property follows one
     * pattern: if canRead allows it, read it, and if found, store it and copy the stored result
     * into its field. flag3 decides whether a property missing from the input is reset to its
     * default.
     */
    protected void readState(IPersistReader reader)
    {
        boolean isLocked = false;
        
        if (!isLocked)
        {
            // Prepares the store for reading before any canRead check is made.
            propertyStore.beginRead(reader);
            // Style bit 2 chooses the RichText boolean form over the full Flags enum. Bit 1 clear
            // enables resetting the properties that were not found.
            boolean flag2 = (reader.getStyle() & 2) != 0;
            boolean flag3 = (reader.getStyle() & 1) == 0;
            // Content flags gate groups of properties: 0x200080 for text, 0x10 for the two colors
            // and 2 for the font.
            int num = reader.getContentFlags();
            boolean flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.DOCK))
            {
                IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("Dock", Type.typeOf(DockArea.Underlying.class), flag);
                int num3 = (int) reader.readEnum(property);
                flag = property.found;
                // Only a value found in the input is stored. Otherwise the current dock stays as
                // it is, unless the reset below applies.
                if (flag)
                {
                    dock = ((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.DOCK)).intValue();
                }
            }
            if (flag3 && !flag)
            {
                resetDock();
            }
            // flag is cleared before each property so that a found result from the previous
            // property cannot suppress the next reset.
            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.ALIGNMENT))
            {
                IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("Alignment", Type.typeOf(StringAlignment.Underlying.class), flag);
                int num3 = (int) reader.readEnum(property);
                flag = property.found;
                if (flag)
                {
                    alignment = ((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.ALIGNMENT)).intValue();
                }
            }
            if (flag3 && !flag)
            {
                resetAlignment();
            }

            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.LINE_ALIGNMENT))
            {
                IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("LineAlignment", Type.typeOf(StringAlignment.Underlying.class), flag);
                int num3 = (int) reader.readEnum(property);
                flag = property.found;
                if (flag)
                {
                    lineAlignment = ((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.LINE_ALIGNMENT)).intValue();
                }
            }
            if (flag3 && !flag)
            {
                resetLineAlignment();
            }
            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.Link))
            {
                // The current link is passed as the existing object for the reader to fill or
                // replace.
                IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Link", this.link, Type.typeOf(Link.class), flag);
                Link link = (Link) reader.readObject(property);
                flag = property.found;
                if (flag)
                {
                    this.link = ((Link) propertyStore.setValue(link, Title.PropertyKeys.Link));
                }
            }
            if (flag3 && !flag)
            {
                // When no link is found and resets are enabled, the stored link is reset to null.
                // getLink then creates a new one on demand.
                this.link = ((Link) propertyStore.resetValue(Title.PropertyKeys.Link, null));
            }
            
            if (flag2)
            {
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.RichText))
                {
                    int num3;
                    IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("RichText", false);
                    // readBoolean returns whether the entry was found. The value itself comes back
                    // through property.value.
                    flag = reader.readBoolean(property);
                    boolean flag7 = property.value;
                    if (flag7)
                    {
                        // Sets or clears only bit 0x10 on the current flags, then stores the
                        // result under the RichText key.
                        num3 = getFlags() | 0x10;
                    }
                    else
                    {
                        num3 = getFlags() & ~0x10;
                    }
                    if (flag)
                    {
                        setFlags(((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.RichText)).intValue());
                    }
                }
                if (flag3 && !flag)
                {
                    resetRichText();
                }
            }
            else
            {
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.FLAGS))
                {
                    int num3;
                    IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("Flags", Type.typeOf(TitleFlags.Underlying.class), flag);
                    num3 = (int) reader.readEnum(property);
                    flag = property.found;
                    if (flag)
                    {
                        setFlags(((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.FLAGS)).intValue());
                    }
                }
                // Falls back to resetFlags, which restores the default of 1.
                if (flag3 && !flag)
                {
                    resetFlags();
                }
            }
            
            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.INDENTATION))
            {
                int num3;
                IPersistReader.IntProperty property = new IPersistReader.IntProperty("Indentation", 0);
                flag = reader.readInt(property);
                num3 = property.value;
                if (flag)
                {
                    indentation = ((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.INDENTATION)).intValue();
                }
            }
            if (flag3 && !flag)
            {
                resetIndentation();
            }
            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.SEPARATION))
            {
                int num3;
                IPersistReader.IntProperty property = new IPersistReader.IntProperty("Separation", 0);
                flag = reader.readInt(property);
                num3 = property.value;
                if (flag)
                {
                    separation = ((Integer) propertyStore.setValue(Integer.valueOf(num3), Title.PropertyKeys.SEPARATION)).intValue();
                }
            }
            if (flag3 && !flag)
            {
                resetSeparation();
            }
            // Text is read only when either content bit of 0x200080 is present.
            if ((num & 0x200080) != 0)
            {
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.Text))
                {
                    String text;
                    IPersistReader.StringProperty property = new IPersistReader.StringProperty("Text", null);
                    flag = reader.readString(property);
                    text = property.value;
                    if (flag)
                    {
                        this.text = ((String) propertyStore.setValue(text, Title.PropertyKeys.Text));
                    }
                }
                if (flag3 && !flag)
                {
                    resetText();
                }
            }
            // Both colors share content bit 0x10. Each is read into a fresh Color that readColor
            // fills.
            if ((num & 0x10) != 0)
            {
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.TextColor))
                {
                    Color color = new Color().copy();
                    flag = reader.readColor("TextColor", color);
                    if (flag)
                    {
                        textColor.assign((Color) propertyStore.setValue(color.copy(), Title.PropertyKeys.TextColor));
                    }
                }
                if (flag3 && !flag)
                {
                    resetTextColor();
                }
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.BACK_COLOR))
                {
                    Color color = new Color().copy();
                    flag = reader.readColor("BackColor", color);
                    if (flag)
                    {
                        backColorValue.assign((Color) propertyStore.setValue(color.copy(), Title.PropertyKeys.BACK_COLOR));
                    }
                }
                if (flag3 && !flag)
                {
                    resetBackColor();
                }
            }
            // The font needs content bit 2. A reset clears both the font and the cached ambient
            // font.
            if ((num & 2) != 0)
            {
                flag = false;
                if (propertyStore.canRead(reader, Title.PropertyKeys.Font))
                {
                    Font font2;
                    IPersistReader.FontProperty property = new IPersistReader.FontProperty("Font", null);
                    flag = reader.readFont(property);
                    font2 = property.font;
                    if (flag)
                    {
                        this.font = ((Font) propertyStore.setValue(font2, Title.PropertyKeys.Font));
                    }
                }
                if (flag3 && !flag)
                {
                    resetFont();
                }
            }
            
            flag = false;
            if (propertyStore.canRead(reader, Title.PropertyKeys.ADDITIONAL_FONT_SIZE))
            {
                float num5;
                // The additional font size is read for every content flag set and stored as a
                // Float.
                IPersistReader.FloatProperty property = new IPersistReader.FloatProperty("AdditionalFontSize", 0f);
                flag = reader.readFloat(property);
                num5 = property.value;
                if (flag)
                {
                    this.additionalFontSize = ((Float) propertyStore.setValue(Float.valueOf(num5), Title.PropertyKeys.ADDITIONAL_FONT_SIZE)).floatValue();
                }
            }
            if (flag3 && !flag)
            {
                resetAdditionalFontSize();
            }
        }
    }
    
    protected void loadProperties()
    {
        // Restores stored property state through a fresh scope that includes the link child.
        createStateScope().load(propertyStore);
    }
    
    /**
     * Renders this.
     */
    public void paint(PaintMark mark, Rectangle bounds, int angle, int pos)
    {
        // Marks this title as the element being drawn until the end of paint, when it is cleared
        // and the element is ended.
        mark.graphics.setCurrentElement(this);
        if (mark.hitTesting)
        {
            // In hit-test mode the whole bounds are filled with the hit brush and no text is
            // drawn.
            mark.graphics.fillRectangle(mark.hitBrush, null, bounds.copy());
        }
        else if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
        {
            Color tc = getTextColor().copy();
            Color bc = getBackColor3().copy();
            // pos 2 dims both colors with DimColorEffect before any other adjustment.
            if (pos == 2)
            {
                bc.assign(DimColorEffect.dim(bc.copy()));
                tc.assign(DimColorEffect.dim(tc.copy()));
            }
            
            // Under mark flag 512 the colors are forced. A background with non-zero alpha becomes
            // black with white text; otherwise only the text turns black.
            if (mark.hasFlag(512))
            {
                if (bc.getA() != 0)
                {
                    bc.assign(Color.getBlack());
                    tc.assign(Color.getWhite());
                }
                else
                {
                    tc.assign(Color.getBlack());
                }
            }
            // A background with zero alpha is not filled. The brush is disposed in finally even if
            // filling fails.
            if (bc.getA() != 0)
            {
                Brush brush = new SolidBrush(bc.copy());
                try
                {
                    mark.graphics.fillRectangle(brush, null, bounds.copy());
                }
                finally
                {
                    brush.dispose();
                }
            }
            // Copies the bounds before they are changed. The bounds argument itself is modified
            // below, so the caller's rectangle changes too.
            clipRect.assign(bounds);
            // The paint mark's frame ambient takes precedence over the title's own when scaling
            // indentation.
            int indent = indentation;
            if (mark.frameAmbient != null)
            {
                indent = mark.frameAmbient.scale(indent);
            }
            else if (frameAmbient != null)
            {
                indent = frameAmbient.scale(indent);
            }
            if (angle != 0)
            {
                // For rotated text, alignment 2 moves the top down by the indentation and shortens
                // the height, while alignment 0 shortens only the height. The rectangle is then
                // rotated for drawing.
                if (alignment == 2)
                {
                    bounds.setY(bounds.getY() + indent);
                    bounds.setHeight(bounds.getHeight() - indent);
                }
                else if (alignment == 0)
                {
                    bounds.setHeight(bounds.getHeight() - indent);
                }
                Utils.rotateRectangle(bounds);
            }
            else if (alignment == 0)
            {
                // For horizontal text, alignment 0 shifts the left edge inward. For example, x 10
                // and width 100 with indentation 5 become x 15 and width 95. Alignment 2 only
                // narrows the rectangle.
                bounds.setX(bounds.getX() + indent);
                bounds.setWidth(bounds.getWidth() - indent);
            }
            else if (alignment == 2)
            {
                bounds.setWidth(bounds.getWidth() - indent);
            }
            
            // Draw flags are 4352 for rich text and 256 otherwise. The text color, both alignments
            // and the angle are passed along.
            TextElement item = new TextElement(tc.copy(), alignment, lineAlignment, hasRichTextFlag() ? 4352 : 256, angle, true);
            item.drawText(mark.graphics, getComputedFont(), text, bounds);
            item.dispose();
        }
        mark.graphics.setCurrentElement(null);
        mark.graphics.endElement();
    }
    
    /**
     * Places this title in its dock area, shrinking the docked bounds, and renders it.
     */
    public void paintDocked(PaintMark mark, Rectangle[] dockedBounds, Rectangle remainingBounds, boolean chartLayout, int pos)
    {
        // With chartLayout only flag bit 2 suppresses painting. Otherwise bit 2 or 0x8000 does,
        // which is the same test applyMeasure uses.
        int num = chartLayout ? 2 : 32770;
        IGraphicsEx graphics = mark.graphics;
        if ((getFlags() & num) == 0)
        {
            // Measured rotated, so for vertical docks the width is the text height.
            Size size = measure(graphics, true).copy();
            int d = dock;
            // With empty remaining bounds and a bounds array, the title takes a slice of its dock
            // slot and shrinks that slot. Otherwise the supplied rectangle is used and centered.
            if (remainingBounds.isEmpty() && dockedBounds != null)
            {
                remainingBounds.assign(dockedBounds[d]);
                switch (dock)
                {
                    // Dock 0 takes from the left. For example, slot x 0 and width 400 with a title
                    // width of 16 leaves the slot at x 16, width 384, and the title at x 0, width
                    // 16.
                    case 0:
                    {
                        int idx = d;
                        dockedBounds[idx].setX(dockedBounds[idx].getX() + size.getWidth());
                        idx = d;
                        dockedBounds[idx].setWidth(dockedBounds[idx].getWidth() - size.getWidth());
                        remainingBounds.setWidth(size.getWidth());
                        break;
                    }
                    case 2:
                    {
                        // Dock 2 takes from the right edge. The title starts at x plus width minus
                        // its own width, and the slot narrows by that width.
                        remainingBounds.setX(dockedBounds[d].getX() + dockedBounds[d].getWidth() - size.getWidth());
                        int idx = d;
                        dockedBounds[idx].setWidth(dockedBounds[idx].getWidth() - size.getWidth());
                        remainingBounds.setWidth(size.getWidth());
                        break;
                    }
                    // Docks 1 and 3 both slice from the top of their slot: the slot moves down and
                    // loses the title height. Dock values outside 0 to 3 cut no slice.
                    case 1:
                    case 3:
                    {
                        int idx = d;
                        dockedBounds[idx].setY(dockedBounds[idx].getY() + size.getHeight());
                        idx = d;
                        dockedBounds[idx].setHeight(dockedBounds[idx].getHeight() - size.getHeight());
                        remainingBounds.setHeight(size.getHeight());
                        break;
                    }
                }

                // While flag bit 1 is clear, the cross-axis extent is aligned to slot 5 instead of
                // spanning the whole dock slot.
                if ((getFlags() & 1) == 0)
                {
                    if (isDockVertical())
                    {
                        remainingBounds.setY(dockedBounds[5].getTop());
                        remainingBounds.setHeight(dockedBounds[5].getHeight());
                    }
                    else
                    {
                        remainingBounds.setX(dockedBounds[5].getLeft());
                        remainingBounds.setWidth(dockedBounds[5].getWidth());
                    }
                }
            }
            else
            {
                if (isDockVertical())
                {
                    // Centers the title width inside the supplied bounds. For example, left 0,
                    // right 200 and width 80 give x 60.
                    remainingBounds.setBounds(((remainingBounds.getLeft() + remainingBounds.getRight()) - size.getWidth()) / 2, remainingBounds.getY(), size.getWidth(), remainingBounds.getHeight());
                }
                else
                {
                    remainingBounds.setBounds(remainingBounds.getX(), ((remainingBounds.getTop() + remainingBounds.getBottom()) - size.getHeight()) / 2, remainingBounds.getWidth(), size.getHeight());
                }
            }
            // Dock 0 paints at angle 900 and dock 2 at 2700. All other docks paint unrotated.
            paint(mark, remainingBounds, (dock == 0) ? 900 : ((dock == 2) ? 2700 : 0), pos);
        }
    }

    /**
     * Repaints the whole frame through the frame ambient and does nothing when there is none.
     */
    private void invalidate()
    {
        if (frameAmbient != null)
        {
            frameAmbient.invalidate();
        }
    }
    
    public void resetAdditionalFontSize()
    {
        // Restores the 2.5 default through the store so that the key stops counting as set.
        this.additionalFontSize = ((Float) propertyStore.resetValue(Title.PropertyKeys.ADDITIONAL_FONT_SIZE, Float.valueOf(DEFAULT_ADDITIONAL_FONT_SIZE))).floatValue();
        this.invalidate();
    }
    
    public void resetAlignment()
    {
        // Restores the alignment kept in layoutIndex, which is 1 unless setLayoutIndex changed it.
        alignment = ((Integer) propertyStore.resetValue(Title.PropertyKeys.ALIGNMENT, Integer.valueOf(getLayoutIndex()))).intValue();
        invalidate();
    }
    
    public void resetBackColor()
    {
        backColorValue.assign((Color) propertyStore.resetValue(Title.PropertyKeys.BACK_COLOR, Color.EMPTY.copy()));
        invalidate();
    }
    
    protected void saveProperties()
    {
        // Saves property state through the same single-child scope used for loading.
        createStateScope().save(propertyStore);
    }
    
    public void resetDock()
    {
        // getDefaultDock returns the current dock field, which becomes the reset value.
        dock = ((Integer) propertyStore.resetValue(Title.PropertyKeys.DOCK, Integer.valueOf(getDefaultDock()))).intValue();
        invalidate();
    }
    
    public void resetFlags()
    {
        // Restores flags 1, the constructor's initial value, which clears the rich text and lock
        // bits.
        setFlags(((Integer) propertyStore.resetValue(Title.PropertyKeys.FLAGS, Integer.valueOf(1))).intValue());
        invalidate();
    }
    
    public void resetFont()
    {
        // Clearing cachedFont makes the next getComputedFont rebuild the derived font, because
        // null never equals a resolved font.
        font = (Font) propertyStore.resetValue(Title.PropertyKeys.Font, null);
        cachedFont = null;
        invalidate();
    }
    
    public void resetIndentation()
    {
        indentation = ((Integer) propertyStore.resetValue(Title.PropertyKeys.INDENTATION, Integer.valueOf(0))).intValue();
        invalidate();
    }
    
    public void resetLineAlignment()
    {
        lineAlignment = ((Integer) propertyStore.resetValue(Title.PropertyKeys.LINE_ALIGNMENT, Integer.valueOf(getLineIndex()))).intValue();
        invalidate();
    }
    
    public void resetRichText()
    {
        // Clears only bit 0x10 of the current flags and records the result under the RichText key.
        setFlags(((Integer) propertyStore.resetValue(Title.PropertyKeys.RichText, Integer.valueOf(getFlags() & ~0x10))).intValue());
        invalidate();
    }
    
    public void resetSeparation()
    {
        // Restores the separation kept in contentIndex, which starts at 2.
        separation = ((Integer) propertyStore.resetValue(Title.PropertyKeys.SEPARATION, Integer.valueOf(getContentIndex()))).intValue();
        invalidate();
    }
    
    public void resetText()
    {
        text = (String) propertyStore.resetValue(Title.PropertyKeys.Text, null);
        invalidate();
    }
    
    public void resetTextColor()
    {
        textColor.assign((Color) propertyStore.resetValue(Title.PropertyKeys.TextColor, Color.EMPTY.copy()));
        invalidate();
    }
    
    protected void handlePropertyArgs(PropertyArgs args)
    {
        // Visits this title's own store at the given level. The batch visit then covers the link
        // one level deeper.
        propertyStore.visit(args.owner, args.level, args.index);
        // Both output flags start false before the child visit, whatever values the caller passed
        // in.
        args.flagC = false;
        args.flagB = args.flagC;
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyStore, args.owner, args.level + 1, 0, args.flagA, args.flagB, args.flagC);
        createStateScope().visit(visit);
        // The batch visit's results become the outputs that visitProperties returns to its caller.
        args.flagB = visit.flagB;
        args.flagC = visit.flagC;
    }
    
    protected void loadChildState(ChartItem item, int level, int flags, boolean watch)
    {
        // Attaches this title's store at the given level and its link scope one level deeper.
        propertyStore.attach(item, level, flags);
        createStateScope().attach(propertyStore, item, level + 1, 0, watch);
    }
    
    protected void writeProperties(IPersistWriter writer)
    {
        if (false)
        {
        }
        else
        {
            // Prepares the store before any canWrite check. Style bit 2 and the content flags gate
            // the same groups as readState.
            propertyStore.beginWrite(writer);
            boolean flag2 = (writer.getStyle() & 2) != 0;
            int num = writer.getContentFlags();

            if (propertyStore.canWrite(writer, Title.PropertyKeys.DOCK))
            {
                // Each property is written only when canWrite allows it. The field value is
                // written directly rather than a resolved value.
                writer.writeEnum("Dock", dock, Type.typeOf(DockArea.Underlying.class));
            }
            
            if (propertyStore.canWrite(writer, Title.PropertyKeys.ALIGNMENT))
            {
                writer.writeEnum("Alignment", alignment, Type.typeOf(StringAlignment.Underlying.class));
            }
            if (propertyStore.canWrite(writer, Title.PropertyKeys.LINE_ALIGNMENT))
            {
                writer.writeEnum("LineAlignment", lineAlignment, Type.typeOf(StringAlignment.Underlying.class));
            }
            if (propertyStore.canWrite(writer, Title.PropertyKeys.Link))
            {
                writer.writeObject("Link", link, Type.typeOf(Link.class));
            }
            
            // Style bit 2 writes only the rich text bit as a boolean. Otherwise the full flag set
            // is written as an enum, matching the reader's choice.
            if (flag2)
            {
                if (propertyStore.canWrite(writer, Title.PropertyKeys.RichText))
                {
                    writer.writeBoolean("RichText", hasRichTextFlag());
                }
            }
            else
            {
                if (propertyStore.canWrite(writer, Title.PropertyKeys.FLAGS))
                {
                    writer.writeEnum("Flags", getFlags(), Type.typeOf(TitleFlags.Underlying.class));
                }
            }
            
            if (propertyStore.canWrite(writer, Title.PropertyKeys.INDENTATION))
            {
                writer.writeInt("Indentation", indentation);
            }
            
            if (propertyStore.canWrite(writer, Title.PropertyKeys.SEPARATION))
            {
                writer.writeInt("Separation", separation);
            }
            // Text shares content gate 0x200080 with readState.
            if ((num & 0x200080) != 0)
            {
                if (propertyStore.canWrite(writer, Title.PropertyKeys.Text))
                {
                    writer.writeString("Text", this.text);
                }
            }
            if ((num & 0x10) != 0)
            {
                if (propertyStore.canWrite(writer, Title.PropertyKeys.TextColor))
                {
                    writer.writeColor("TextColor", textColor.copy());
                }
                if (propertyStore.canWrite(writer, Title.PropertyKeys.BACK_COLOR))
                {
                    writer.writeColor("BackColor", backColorValue.copy());
                }
            }
            
            // Writes the font field, whichever way it was last set.
            if ((num & 2) != 0 && propertyStore.canWrite(writer, Title.PropertyKeys.Font))
            {
                writer.writeFont("Font", font);
            }
            
            if (propertyStore.canWrite(writer, Title.PropertyKeys.ADDITIONAL_FONT_SIZE))
            {
                writer.writeFloat("AdditionalFontSize", additionalFontSize);
            }
        }
    }
    
    private boolean hasAdditionalFontSize()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.ADDITIONAL_FONT_SIZE);
    }
    
    /**
     * Reports only whether the store marks the key as explicitly set. The private siblings below
     * do the same for their own keys.
     */
    public boolean ShouldSerializeAlignment()
    {
        return propertyStore.isSet(Title.PropertyKeys.ALIGNMENT);
    }
    
    private boolean ShouldSerializeBackColor()
    {
        return propertyStore.isSet(Title.PropertyKeys.BACK_COLOR);
    }
    
    private boolean hasDock()
    {
        return propertyStore.isSet(Title.PropertyKeys.DOCK);
    }
    
    private boolean hasFlags()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.FLAGS);
    }
    
    private boolean hasFont()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.Font);
    }
    
    private boolean hasIndentation()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.INDENTATION);
    }
    
    public boolean ShouldSerializeLineAlignment()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.LINE_ALIGNMENT);
    }
    
    private boolean hasRichText()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.RichText);
    }

    public boolean ShouldSerializeSeparation()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.SEPARATION);
    }
    
    private boolean ShouldSerializeText()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.Text);
    }
    
    private boolean hasTextColor()
    {
        return this.propertyStore.isSet(Title.PropertyKeys.TextColor);
    }
    
    /**
     * Fills in the menu title; returns -1 when the chart does not allow the menu.
     */
    public int prepareMenu(ICommandContext.MenuUpdate args)
    {
        int result = 0;
        // The menu is offered only when an ambient exists and, cast to Chart, reports flag 64. The
        // cast requires that the ambient is a Chart.
        if (ambient != null && ((Chart) ambient).hasFlag(64))
        {
            // Routes the title through MenuTitleArgs so handleMenuTitle can replace it, then
            // copies the result back.
            MenuTitleArgs menuTitleActionInfo = new MenuTitleArgs(args.title);
            result = handleMenuTitle(menuTitleActionInfo);
            args.title = menuTitleActionInfo.title;
        }
        else
        {
            // Without the menu, the title is blanked and -1 is returned.
            args.title = "";
            result = -1;
        }
        return result;
    }
    
    public void handleCommand(ICommandContext.CommandEvent e)
    {
        switch (e.command.id)
        {
            // Command 29450 is consumed without a refresh.
            case 29450:
                e.refresh = false;
                break;
            // Command 29564 removes this title from the chart's titles. The casts require a Chart
            // ambient and a TitleDockable instance.
            case 29564:
                e.refresh = true;
                ((Chart) ambient).getTitles().remove((TitleDockable)this);
                break;
            case 29469:
                // Command 29469 takes the ambient color at the command argument, keeps the current
                // text alpha, and applies the result through setTextColor.
                setTextColor(Color.fromArgb(getTextColor().getA(), ambient.getColor(e.command.argument).copy()));
                break;
            default:
                // Unknown ids are marked unhandled so other handlers can process them.
                e.command.unhandled = true;
                break;
        }
    }
    
    public void readFrom(IPersistReader reader)
    {
        // Interface entry point for reading that forwards to readState.
        readState(reader);
    }
    
    public void writeTo(IPersistWriter writer)
    {
        // Interface entry point for writing that forwards to writeProperties.
        writeProperties(writer);
    }
    
    public void loadPropertyState()
    {
        loadProperties();
    }
    
    public void savePropertyState()
    {
        saveProperties();
    }
    
    public void visitProperties(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        // Copies the container arguments into a PropertyArgs, runs the visit, and copies back only
        // flagB and flagC.
        PropertyArgs propertyManagerArgsActionInfo = new PropertyArgs(args.owner, args.level, args.index, args.flagA, args.flagB, args.flagC);
        handlePropertyArgs(propertyManagerArgsActionInfo);
        args.flagB = propertyManagerArgsActionInfo.isFlagB();
        args.flagC = propertyManagerArgsActionInfo.isFlagC();
    }
    
    public void attachChildState(ChartItem item, int level, int flags, boolean watch)
    {
        // Interface entry point that forwards to loadChildState.
        loadChildState(item, level, flags, watch);
    }
    
    public void refreshFont()
    {
        // Disposes the current font through a FontHolder and keeps the holder's result. Clearing
        // cachedFont makes the next getComputedFont derive a new font when no explicit font is
        // stored.
        Utils.FontHolder item = new Utils.FontHolder(font, true);
        Utils.disposeFont(item);
        font = item.fontValue;
        cachedFont = null;
    }
    
    @Override
    public String ToString()
    {
        // Null or empty text shows as "<empty>".
        return (com.belnevo.sfxnet.System.String.isNullOrEmpty(text)) ? "<empty>" : text;
    }
    
    /**
     * @param frameAmbient
     */
    private void setFrameAmbient2(IFrameAmbient frameAmbient)
    {
        // Installs the frame ambient and immediately invalidates the current dock area through it.
        this.frameAmbient = frameAmbient;
        invalidateFrame();
    }
    
    protected void invalidateFrame()
    {
        if (frameAmbient != null)
        {
            // Invalidates only the dock area's bit. For example, dock 2 passes 4.
            frameAmbient.invalidateArea(flagMask(dock));
        }
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
        // The cast throws ClassCastException unless the other object is a Title.
        Title copy = (Title) other;
        
        super._shallowCopyFrom(copy);
        
        layoutIndex = copy.layoutIndex;
        contentIndex = copy.contentIndex;
        flags = copy.flags;
        lineIndex = copy.lineIndex;
        parentElement = copy.parentElement;
        additionalFontSize = copy.additionalFontSize;
        alignment = copy.alignment;
        ambient = copy.ambient;
        // Value-like fields are copied into this instance's own objects with assign. References
        // such as the fonts, link, ambients and parent are shared with the source.
        backColorValue.assign(copy.backColorValue);
        cachedFont = copy.cachedFont;
        clipRect.assign(copy.clipRect);
        dock = copy.dock;
        font = copy.font;
        frameAmbient = copy.frameAmbient;
        indentation = copy.indentation;
        m_index = copy.m_index;
        lineAlignment = copy.lineAlignment;
        link = copy.link;
        separation = copy.separation;
        text = copy.text;
        textColor.assign(copy.textColor);
        // The property store is filled from the source's store through copyFrom.
        propertyStore.copyFrom(copy.propertyStore);
        
        return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
        // The base class fields are initialized first, then this class's value objects.
        super._initializeValueTypeFields();
        initializeFields();
    }
    
    public void initializeFields()
    {
        // Replaces the colors, clip rectangle and property store with fresh instances. Any
        // property state or names registered on the previous store are not carried over.
        backColorValue = new Color();
        clipRect = new Rectangle();
        textColor = new Color();
        propertyStore = new PropertyManager();
    }
    
    /**
     * Returns the assembly of this type.
     * @return    The assembly.
     */
    public static Assembly GetAssembly()
    {
        // Creates a new assembly object per call, as PropertyKeys.GetAssembly does.
        Assembly assemblyObj = new PelvoRix_WebForms_8();
        return assemblyObj;
    }

}
