/*
 * Draws text with a stored color, alignment, wrap and clip flags and rotation angle, either as one
 * plain string or, when the rich-text style bit was given, as a row of separately styled runs
 * parsed from simple markup. The nested RichTextRuns class does the parsing: it reads style and
 * font elements while keeping a font and brush stack, and measures the pixel width of each run.
 * The draw methods parse text into the cached runs field and place the whole run block by the
 * horizontal alignment. They then draw each run left to right with the shared StringFormat set to
 * near alignment, and afterwards restore that alignment and release the runs. measureRegions
 * computes the aligned box around an anchor point and, for rotated text, its four rotated corners.
 * Several methods temporarily change the shared format's alignment, so calls on one instance must
 * not overlap.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.CharacterRange;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MarkupReader;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.TextSource;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.StringFormat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Instances own their brush, their format and any cached runs, and dispose releases all three.
 */
public class RichTextPainter extends Object implements Renderable, Serializable
{
    /**
     * Every draw and measure call uses this format, and its horizontal alignment picks the
     * placement case in drawRuns and alignLayout. Rich-text paths set it to near for the length of
     * a draw and then put the saved value back.
     */
    private StringFormat format = (StringFormat)null;
    /**
     * Default brush for plain text and for runs with no color attribute; setColor and dispose
     * release it, and drawColored swaps it out for the length of one call.
     */
    private SolidBrush brush = (SolidBrush)null;
    /**
     * Rotation in degrees as converted by the main constructor; zero selects the unrotated drawing
     * calls and makes measureRegions return null.
     */
    private Single angle = new Single(0f);
    /**
     * Consulted only when angle is nonzero; text is then rotated about the center of the target
     * bounds instead of going through the plain rotated-rectangle call.
     */
    private Boolean clipToBounds = new Boolean(false);
    /**
     * Set from the rich-text style bit; when true, nonempty text is parsed as markup instead of
     * being drawn as one string.
     */
    private Boolean htmlEnabled = new Boolean(false);
    /**
     * Parsed runs of the last rich text. parseRuns reuses them while the text is unchanged, and
     * the draw methods dispose and clear them after drawing. measureRegions leaves them in place,
     * so a following draw of the same text skips parsing.
     */
    private RichTextRuns runs = (RichTextRuns)null;
    
    /**
     * Takes the angle, clip and rich-text settings and a duplicate of the other painter's format,
     * but builds a fresh brush from the given color. The new instance therefore owns its own brush
     * and format and starts with no cached runs.
     */
    public RichTextPainter(RichTextPainter painter, Color color)
    {
        this.angle.set(painter.angle);
        this.clipToBounds.set(painter.clipToBounds);
        this.format = (StringFormat)painter.format.duplicate();
        this.brush = new SolidBrush(color.copy());
        this.htmlEnabled.set(painter.htmlEnabled);
    }
    
    /**
     * Turns style bits and an angle into StringFormat settings and a brush; for example an angle
     * argument of 900 becomes -90.0 degrees.
     */
    public RichTextPainter(Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, 
                           DrawTextStyles.Underlying style, Int32 angle)
    {
        // The angle is given in tenths of a degree, with the opposite sign
        this.angle.set(Single.fromDouble(Double.divide(Double.fromInt32(Int32.negate(angle)), new Double(10.0))));
        // Rich-text mode turns on whenever the RichText bit is present, whatever the other bits
        // are.
        this.htmlEnabled.set(DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(style, DrawTextStyles.RichText.mUnderlyingValue), new DrawTextStyles.Underlying(0)));
        // The typographic format is chosen only when three things all hold: far alignment, the
        // RightAlignBug bit and a zero angle. this.angle must already be set above for that last
        // test.
        if(StringAlignment.Underlying.isEqual(alignment, StringAlignment.Far.mUnderlyingValue).mValue)
        {
            if(DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(style, DrawTextStyles.RightAlignBug.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue && Single.isEqual(this.angle, new Single(0f)).mValue)
            {
                // Far-aligned, unrotated text uses a typographic format with these flags cleared
                this.format = new StringFormat(StringFormat.genericTypographic());
                this.format.setFormatFlags(StringFormatFlags.Underlying.and(this.format.getFormatFlags(), StringFormatFlags.Underlying.not(StringFormatFlags.Underlying.or(StringFormatFlags.Underlying.or(StringFormatFlags.FitBlackBox.mUnderlyingValue, StringFormatFlags.NoClip.mUnderlyingValue), StringFormatFlags.LineLimit.mUnderlyingValue))));
            }
            else
            {
                this.format = new StringFormat();
            }
        }
        else
        {
            this.format = new StringFormat();
        }
        this.format.setAlignment(alignment);
        // Trimming is off on every construction path; setTrimming can change it later.
        this.format.setTrimming(StringFormat.TRIM_NONE);
        // This runs after the format is chosen, so the NoClipping bit adds NoClip back even on the
        // typographic path, where it was just cleared.
        if(DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(style, DrawTextStyles.NoClipping.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue)
        {
            this.format.setFormatFlags(StringFormatFlags.Underlying.or(this.format.getFormatFlags(), StringFormatFlags.NoClip.mUnderlyingValue));
        }
        // Wrapping stays on only when WordBreak is set and SingleLine is not; any other
        // combination adds NoWrap.
        if(DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(style, DrawTextStyles.SingleLine.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue || DrawTextStyles.Underlying.isEqual(DrawTextStyles.Underlying.and(style, DrawTextStyles.WordBreak.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue)
        {
            this.format.setFormatFlags(StringFormatFlags.Underlying.or(this.format.getFormatFlags(), StringFormatFlags.NoWrap.mUnderlyingValue));
        }
        this.format.setLineAlignment(lineAlignment);
        // The brush is owned by this instance and released by dispose or by setColor.
        this.brush = new SolidBrush(color.copy());
    }
    
    /**
     * Defaults to the single-line style, a zero angle and no clipping to bounds, so the text does
     * not wrap.
     */
    public RichTextPainter(Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment)
    {
        this(color, alignment, lineAlignment, DrawTextStyles.SingleLine.mUnderlyingValue);
    }
    
    /**
     * Zero angle, so drawing goes through the unrotated calls.
     */
    public RichTextPainter(Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, DrawTextStyles.Underlying style)
    {
        this(color, alignment, lineAlignment, style, new Int32(0));
    }
    
    /**
     * Sets clipToBounds after the main constructor has configured everything else; the flag only
     * matters for nonzero angles.
     */
    public RichTextPainter(Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, 
                           DrawTextStyles.Underlying style, Int32 angle, Boolean clipToBounds)
    {
        this(color, alignment, lineAlignment, style, angle);
        this.clipToBounds.set(clipToBounds);
    }
    
    public Color getColor()
    {
        return this.brush.getColor();
    }
    
    /**
     * Returns early when the color matches the current brush, so no new brush is made. Otherwise
     * the old brush is disposed before it is replaced, and a null brush is simply replaced.
     */
    public void setColor(Color color)
    {
        if(SolidBrush.notEquals(this.brush, (SolidBrush)null).mValue)
        {
            if(Color.isEqual(this.brush.getColor().copy(), color.copy()).mValue)
            {
                return;
            }
            this.brush.dispose();
        }
        this.brush = new SolidBrush(color.copy());
    }
    
    public StringAlignment.Underlying getHorizontalAlignment()
    {
        return this.format.getAlignment();
    }
    
    public StringAlignment.Underlying getVerticalAlignment()
    {
        return this.format.getLineAlignment();
    }
    
    public StringFormatFlags.Underlying getFormatFlags()
    {
        return this.format.getFormatFlags();
    }
    
    public int getTrimming()
    {
        return this.format.getTrimming();
    }
    
    /**
     * This changes the shared format, so it affects every later draw on this instance.
     */
    public void setTrimming(int trimming)
    {
        this.format.setTrimming(trimming);
    }
    
    /**
     * Releases the brush, the format and the cached runs, each only when present.
     */
    public void dispose()
    {
        if(SolidBrush.notEquals(this.brush, (SolidBrush)null).mValue)
        {
            this.brush.dispose();
        }
        if(StringFormat.notEquals(this.format, (StringFormat)null).mValue)
        {
            this.format.dispose();
        }
        if(RichTextRuns.notEquals(this.runs, (RichTextRuns)null).mValue)
        {
            this.runs.dispose();
        }
    }
    
    /**
     * Draws with a one-off color. When args.color is not empty, a temporary brush replaces the
     * default one, and it also becomes the default brush for runs parsed during this call.
     * Afterwards the temporary brush is disposed and the original is put back.
     */
    public void drawColored(PaintArgs args)
    {
        SolidBrush originalBrush = (SolidBrush)null;
        if(Boolean.not(args.color.isEmpty()).mValue)
        {
            originalBrush = this.brush;
            this.brush = new SolidBrush(args.color.copy());
        }
        RunPaintArgs runPainArgs = new RunPaintArgs(args.graphics, args.font, args.text, args.bounds);
        this.drawRuns(runPainArgs);
        args.bounds.set(runPainArgs.bounds);
        if(SolidBrush.notEquals(originalBrush, (SolidBrush)null).mValue)
        {
            this.brush.dispose();
            this.brush = originalBrush;
        }
    }
    
    /**
     * Works like drawRuns, except that the given vertical alignment is written into the shared
     * format for this call and the previous line alignment is restored afterwards.
     */
    public void drawAligned(AlignedPaintArgs args)
    {
        StringAlignment.Underlying originalAlignment = this.format.getLineAlignment().copy();
        this.format.setLineAlignment(args.alignment);
        RunPaintArgs runPainArgs = new RunPaintArgs(args.graphics, args.font, args.text, args.bounds);
        this.drawRuns(runPainArgs);
        args.bounds.set(runPainArgs.bounds);
        this.format.setLineAlignment(originalAlignment);
    }
    
    /**
     * Point-anchored counterpart of drawAligned: only the line alignment is overridden, for a
     * single drawString call.
     */
    public void drawStringAligned(RenderOptions graphics, Font font, String str, PointD location, StringAlignment.Underlying lineAlignment)
    {
        StringAlignment.Underlying originalAlignment = this.format.getLineAlignment().copy();
        this.format.setLineAlignment(lineAlignment);
        this.drawString(graphics, font, str, location.copy());
        this.format.setLineAlignment(originalAlignment);
    }
    
    /**
     * Draws at a point. On the rich path, alignLayout turns location into the top-left of a box as
     * wide as all runs together and as tall as the tallest run. Each run is then drawn in its own
     * slice of that box, rotated about location. The plain path draws the whole string at location
     * and lets the format's own alignment apply.
     */
    public void drawString(RenderOptions graphics, Font font, String text, PointD location)
    {
        if(this.htmlEnabled.mValue && Int32.isGreater(text.length(), new Int32(0)).mValue)
        {
            this.parseRuns(text, font, graphics);
            Bounds bounds = new Bounds();
            LayoutState layoutState = new LayoutState(location, this.runs.getSize(), bounds);
            this.alignLayout(layoutState);
            bounds.set(layoutState.result);
            StringAlignment.Underlying originalAlignment = this.format.getAlignment().copy();
            // Placement is already fixed by alignLayout and the per-run X offsets, so the format
            // must not align each slice again; near alignment puts each run at the left edge of
            // its slice.
            this.format.setAlignment(StringAlignment.Near.mUnderlyingValue);
            try
            {
                Enumerator enumerator = ((Enumerable)this.runs).getEnumerator();
                while(Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    RichTextRuns.TextRun segment = (RichTextRuns.TextRun)enumerator.getCurrent();
                    // length holds the run's measured pixel width, so each slice fits its run, and
                    // X then moves on by the same amount so runs sit side by side. For example,
                    // runs 30 and 45 wide starting at X 100 occupy 100 to 130 and 130 to 175.
                    bounds.setWidth(segment.length);
                    graphics.drawStringInRectRotatedAbout(segment.text, segment.font, segment.brush, RectF.fromBounds(bounds.copy()).copy(), this.format, this.angle.copy(), PointD.toFloatPoint(location.copy()).copy());
                    bounds.setX(Int32.add(bounds.getX(), segment.length));
                }
            }
            catch(Throwable e)
            {
                throw e;
            }
            // After the loop the saved alignment is restored and the runs are released, so the
            // next rich draw parses the text again.
            this.format.setAlignment(originalAlignment);
            this.runs.dispose();
            this.runs = (RichTextRuns)null;
        }
        else
        {
            this.drawStringWithBrush(graphics, font, this.brush, text, location.copy());
        }
    }
    
    /**
     * Anchors plain text at a point. A nonzero angle uses the rotated call; otherwise X and Y are
     * passed separately and the format decides alignment around that point.
     */
    private void drawStringWithBrush(RenderOptions graphics, Font font, Brush brush, String text, PointD location)
    {
        if(Single.isNotEqual(this.angle, new Single(0f)).mValue)
        {
            graphics.drawStringAtRotated(text, font, brush, PointD.toFloatPoint(location.copy()).copy(), this.format, this.angle.copy());
        }
        else
        {
            graphics.drawStringAt(text, font, brush, location.getX().copy(), location.getY().copy(), this.format);
        }
    }
    
    /**
     * Draws into a rectangle, working on a copy of args.bounds. On the rich path the total run
     * width replaces the width, and X is shifted by the horizontal alignment. Y and height stay
     * those of args.bounds, so the format's line alignment still places each run vertically. The
     * plain path hands the whole bounds and the default brush to drawRunSegment.
     */
    public void drawRuns(RunPaintArgs args)
    {
        if(this.htmlEnabled.mValue && Int32.isGreater(args.text.length(), new Int32(0)).mValue)
        {
            this.parseRuns(args.text, args.font, args.graphics);
            Bounds bounds = args.bounds.copy();
            bounds.setWidth(this.runs.getSize().getWidth());
            // For bounds from X 10 to Right 110 with runs 40 wide: value 1 centers the block at X
            // = (10 + 110 - 40) / 2 = 40, value 2 puts it at 110 - 40 = 70, and any other value
            // leaves X at 10.
            switch(this.format.getAlignment().mValue)
            {
                case 1:
                    bounds.setX(Int32.divide(Int32.subtract(Int32.add(args.bounds.getX(), args.bounds.getRight()), bounds.getWidth()), new Int32(2)));
                    break;
                case 2:
                    bounds.setX(Int32.subtract(args.bounds.getRight(), bounds.getWidth()));
                    break;
            }
            StringAlignment.Underlying originalAlignment = this.format.getAlignment().copy();
            this.format.setAlignment(StringAlignment.Near.mUnderlyingValue);
            // point stays empty unless there is rotation with clipToBounds. In that case every run
            // rotates about the one center of args.bounds, so the line turns as a whole instead of
            // each run turning about the center of its own slice, as drawRunSegment would do.
            PointD point = PointD.EMPTY.copy();
            if(Single.isNotEqual(this.angle, new Single(0f)).mValue && this.clipToBounds.mValue)
            {
                point.setLocation(Int32.divide(Int32.add(args.bounds.getX(), args.bounds.getRight()), new Int32(2)).copy(), Int32.divide(Int32.add(args.bounds.getY(), args.bounds.getBottom()), new Int32(2)).copy());
            }
            try
            {
                Enumerator enumerator = ((Enumerable)this.runs).getEnumerator();
                while(Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    RichTextRuns.TextRun segment = (RichTextRuns.TextRun)enumerator.getCurrent();
                    bounds.setWidth(segment.length);
                    if(Boolean.not(point.isEmpty()).mValue)
                    {
                        args.graphics.drawStringInRectRotatedAbout(segment.text, segment.font, segment.brush, RectF.fromBounds(bounds.copy()).copy(), this.format, this.angle.copy(), PointD.toFloatPoint(point.copy()).copy());
                    }
                    else
                    {
                        // Unrotated runs, and rotated runs without clipToBounds, go through
                        // drawRunSegment with the run's own font and brush.
                        this.drawRunSegment(args.graphics, segment.font, segment.brush, segment.text, bounds.copy());
                    }
                    bounds.setX(Int32.add(bounds.getX(), segment.length));
                }
            }
            catch(Throwable e)
            {
                throw e;
            }
            this.format.setAlignment(originalAlignment);
            this.runs.dispose();
            this.runs = (RichTextRuns)null;
        }
        else
        {
            this.drawRunSegment(args.graphics, args.font, this.brush, args.text, args.bounds.copy());
        }
    }
    
    /**
     * Draws one string inside a rectangle. With a zero angle it is drawn unrotated; with
     * clipToBounds it is rotated about the rectangle's center, so bounds 0..100 by 0..20 rotate
     * about (50, 10). Otherwise it goes through the plain rotated call.
     */
    private void drawRunSegment(RenderOptions graphics, Font font, Brush brush, String text, Bounds bounds)
    {
        if(Single.isNotEqual(this.angle, new Single(0f)).mValue)
        {
            if(this.clipToBounds.mValue)
            {
                // Rotate around the center of the bounds
                PointD point = new PointD(Int32.divide(Int32.add(bounds.getX(), bounds.getRight()), new Int32(2)).copy(), Int32.divide(Int32.add(bounds.getY(), bounds.getBottom()), new Int32(2)).copy());
                graphics.drawStringInRectRotatedAbout(text, font, brush, RectF.fromBounds(bounds.copy()).copy(), this.format, this.angle.copy(), PointD.toFloatPoint(point.copy()).copy());
            }
            else
            {
                graphics.drawStringInRectRotated(text, font, brush, RectF.fromBounds(bounds.copy()).copy(), this.format, this.angle.copy());
            }
        }
        else
        {
            graphics.drawStringInRect(text, font, brush, RectF.fromBounds(bounds.copy()).copy(), this.format);
        }
    }
    
    /**
     * The cache is keyed on the text alone, so existing runs for equal text are kept even if the
     * font or graphics differ. Different text disposes the old runs and parses anew with the
     * current default brush.
     */
    private void parseRuns(String text, Font defaultFont, RenderOptions measureGraphics)
    {
        if(RichTextRuns.notEquals(this.runs, (RichTextRuns)null).mValue)
        {
            if(!String.isEqual(this.runs.getText(), text).mValue)
            {
                this.runs.dispose();
            }
            else
            {
                return;
            }
        }
        this.runs = new RichTextRuns(text, this.brush, defaultFont, measureGraphics);
    }
    
    /**
     * Computes the box drawString would use at the anchor regionArgs.layoutSize and writes it into
     * regionArgs.result. The size comes from the parsed runs in rich mode, which stay cached, or
     * from measureString otherwise. With a zero angle it returns null; otherwise it returns the
     * rotated corners in the order top-left, top-right, bottom-right, bottom-left.
     */
    public PointD[] measureRegions(RegionArgs regionArgs)
    {
        Size runsSize = new Size();
        if(this.htmlEnabled.mValue)
        {
            this.parseRuns(regionArgs.text, regionArgs.font, regionArgs.graphics);
            runsSize.set(this.runs.getSize());
        }
        else
        {
            runsSize.set(regionArgs.graphics.measureString(regionArgs.text, regionArgs.font).toSize());
        }
        LayoutState layoutState = new LayoutState(regionArgs.layoutSize, runsSize, regionArgs.result);
        this.alignLayout(layoutState);
        regionArgs.result.set(layoutState.result);
        if(Single.isEqual(this.angle, new Single(0f)).mValue)
        {
            return (PointD[])null;
        }
        PointD[] points = new PointD[] 
                          {
                              new PointD(regionArgs.result.getLeft().copy(), regionArgs.result.getTop().copy()),
                              new PointD(regionArgs.result.getRight().copy(), regionArgs.result.getTop().copy()),
                              new PointD(regionArgs.result.getRight().copy(), regionArgs.result.getBottom().copy()),
                              new PointD(regionArgs.result.getLeft().copy(), regionArgs.result.getBottom().copy())
                          };
        // Rotate the corners around the layout point
        Matrix matrix = new Matrix();
        // The translate, rotate, translate-back sequence is what places the pivot at the layout
        // point; the three calls must stay in this order.
        matrix.translate(Single.fromInt32(regionArgs.layoutSize.getX().copy()), Single.fromInt32(regionArgs.layoutSize.getY().copy()));
        matrix.rotate(this.angle.copy());
        matrix.translate(Single.fromInt32(Int32.negate(regionArgs.layoutSize.getX()).copy()), Single.fromInt32(Int32.negate(regionArgs.layoutSize.getY()).copy()));
        matrix.transformPoints(points);
        matrix.dispose();
        return points;
    }
    
    /**
     * Turns an anchor point and a size into a rectangle. Horizontally, value 0 starts at the
     * anchor, 1 centers with the odd pixel on the left, 2 ends at the anchor, and other values
     * leave X at 0. Example with anchor X 100 and width 41: value 1 gives 100 - (41 + 1) / 2 = 79
     * and value 2 gives 59. The vertical case works the same way from the line alignment and the
     * height.
     */
    private void alignLayout(LayoutState state)
    {
        state.result.setBounds(new Int32(0), new Int32(0), state.size.getWidth().copy(), state.size.getHeight().copy());
        switch(this.format.getAlignment().mValue)
        {
            case 0:
                state.result.setX(state.layoutSize.getX());
                break;
            case 1:
                state.result.setX(Int32.subtract(state.layoutSize.getX(), Int32.divide(Int32.add(state.size.getWidth(), new Int32(1)), new Int32(2))));
                break;
            case 2:
                state.result.setX(Int32.subtract(state.layoutSize.getX(), state.size.getWidth()));
                break;
        }
        switch(this.format.getLineAlignment().mValue)
        {
            case 0:
                state.result.setY(state.layoutSize.getY());
                break;
            case 1:
                state.result.setY(Int32.subtract(state.layoutSize.getY(), Int32.divide(Int32.add(state.size.getHeight(), new Int32(1)), new Int32(2))));
                break;
            case 2:
                state.result.setY(Int32.subtract(state.layoutSize.getY(), state.size.getHeight()));
                break;
        }
    }
    
    // Removes tags in angle brackets; an unclosed tag drops the rest of the text
    public static String stripMarkup(String text)
    {
        Int32 length = text.length().copy();
        // The builder is sized to the input length, which the output can never exceed.
        TextBuilder bStr = new TextBuilder(length.copy());
        for(Int32 i = new Int32(0); Int32.isLess(i, length).mValue; Int32.increment(i))
        {
            Char ch = text.charAt(i.copy()).copy();
            if(Char.isEqual(ch, new Char('<')).mValue)
            {
                // A '>' with no '<' before it is kept as ordinary text.
                Int32 end = text.indexOf(new Char('>'), Int32.add(i, new Int32(1)).copy()).copy();
                if(Int32.isLess(end, new Int32(0)).mValue)
                {
                    break;
                }
                // Jumping i to the '>' lets the loop increment resume just after it; for example
                // "a<b>c" becomes "ac" and "x<y" becomes "x".
                i.set(end);
            }
            else
            {
                bStr.append(ch.copy());
            }
        }
        return bStr.build();
    }
    
    /**
     * Shallow copy: format, brush and runs become the same objects as the clone's, so disposing
     * either instance releases them for both. The angle and flag values are written into this
     * instance's own wrappers.
     */
    @Override
    public Object copyFrom(Object clone)
    {
        super.copyFrom((RichTextPainter)clone);
        this.format = ((RichTextPainter)clone).format;
        this.brush = ((RichTextPainter)clone).brush;
        this.angle.set(((RichTextPainter)clone).angle);
        this.clipToBounds.set(((RichTextPainter)clone).clipToBounds);
        this.htmlEnabled.set(((RichTextPainter)clone).htmlEnabled);
        this.runs = ((RichTextPainter)clone).runs;
        return this;
    }
    
    @Override
    public void resetFields()
    {
        super.resetFields();
        this.reset();
    }
    
    /**
     * Replaces the angle and flag wrappers with fresh default instances; readObject calls it
     * before restoring the fields.
     */
    public void reset()
    {
        this.angle = new Single();
        this.clipToBounds = new Boolean();
        this.htmlEnabled = new Boolean();
    }

    /**
     * Arguments for drawColored; bounds is stored by reference, while color is written into the
     * bundle's own Color.
     */
    public static class PaintArgs
    {
        public RenderOptions graphics = (RenderOptions)null;
        public Font font = (Font)null;
        public String text = (String)null;
        public Bounds bounds = new Bounds();
        public Color color = new Color();
        
        public PaintArgs(RenderOptions graphics, Font font, String text, Bounds bounds, Color color)
        {
            this.graphics = graphics;
            this.font = font;
            this.text = text;
            this.bounds = bounds;
            this.color.set(color);
        }
    }
    
    /**
     * Arguments for drawAligned; alignment is the vertical alignment applied for that one call.
     */
    public static class AlignedPaintArgs
    {
        public RenderOptions graphics = (RenderOptions)null;
        public Font font = (Font)null;
        public String text = (String)null;
        public Bounds bounds = new Bounds();
        public StringAlignment.Underlying alignment = new StringAlignment.Underlying();
        
        public AlignedPaintArgs(RenderOptions graphics, Font font, String text, Bounds bounds, StringAlignment.Underlying alignment)
        {
            this.graphics = graphics;
            this.font = font;
            this.text = text;
            this.bounds = bounds;
            this.alignment.set(alignment);
        }
    }
    
    /**
     * Arguments passed to drawRuns; all four fields hold the caller's references.
     */
    public static class RunPaintArgs
    {
        public RenderOptions graphics = (RenderOptions)null;
        public Font font = (Font)null;
        public String text = (String)null;
        public Bounds bounds = new Bounds();
        
        public RunPaintArgs(RenderOptions graphics, Font font, String text, Bounds bounds)
        {
            this.graphics = graphics;
            this.font = font;
            this.text = text;
            this.bounds = bounds;
        }
    }
    
    /**
     * layoutSize is the anchor point, written into the bundle's own PointD; result is the caller's
     * Bounds and receives the computed box.
     */
    public static class RegionArgs
    {
        public RenderOptions graphics = (RenderOptions)null;
        public Font font = (Font)null;
        public String text = (String)null;
        public PointD layoutSize = new PointD();
        public Bounds result = new Bounds();
        
        public RegionArgs(RenderOptions graphics, Font font, String text, PointD layoutSize, Bounds result)
        {
            this.graphics = graphics;
            this.font = font;
            this.text = text;
            this.layoutSize.set(layoutSize);
            this.result = result;
        }
    }
    
    /**
     * Input and output of alignLayout. The anchor and content size are written into objects of its
     * own, but result is the caller's Bounds, so alignLayout's writes reach the caller directly.
     */
    private static class LayoutState
    {
        public PointD layoutSize = new PointD();
        public Size size = new Size();
        public Bounds result = new Bounds();
        
        private LayoutState(PointD layoutSize, Size size, Bounds result)
        {
            this.layoutSize.set(layoutSize);
            this.size.set(size);
            this.result = result;
        }
    }
    
    /**
     * Parsed rich text: an ordered list of TextRun, with a total width that is the sum of the run
     * widths and a height that is the tallest run. It owns the fonts and brushes it creates while
     * parsing and releases them in dispose.
     */
    private static class RichTextRuns extends Object implements Enumerable, Serializable
    {
        private ArrayList runs = (ArrayList)null;
        private Size size = new Size();
        private String text = (String)null;
        private Font font = (Font)null;
        /**
         * Brushes created for color attributes, kept here only so that dispose can release them.
         */
        private ArrayList brushes = new ArrayList();
        private static final long serialVersionUID = 375442203L;
        
        /**
         * Each outer read goes to the next content node, and the inner loop handles consecutive
         * nodes with nonempty names, updating the current font and brush. The node it stops on
         * supplies the text for one run. Names are lowercased with the invariant culture, so tags
         * match regardless of case. A SystemException stops parsing and keeps the runs read so
         * far.
         */
        public RichTextRuns(String text, Brush brush, Font font, RenderOptions measureGraphics)
        {
            // The text is wrapped in a root element so that it can be read as markup
            MarkupReader xmlReader = new MarkupReader(new TextSource(String.concat(new String("<a>"), text, new String("</a>"))));
            Stack fontStack = new Stack();
            // this.font keeps the caller's default font, while the parameter is reassigned below
            // as the current font.
            this.font = font;
            this.text = text;
            this.runs = new ArrayList();
            this.size.setSize(new Int32(0), new Int32(0));
            CultureInfo invariantCulture = CultureInfo.getInvariantCulture();
            try
            {
                while(xmlReader.read().mValue)
                {
                    xmlReader.moveToContent();
                    String tag = xmlReader.getName().toLower(invariantCulture);
                    while(Int32.isNotEqual(tag.length(), new Int32(0)).mValue)
                    {
                        // Self-closing elements are passed over, so they change neither the font
                        // nor the brush.
                        if(Boolean.not(xmlReader.isEmptyElement()).mValue)
                        {
                            // Tag names are matched by hash code: b, s, u, i and font
                            switch(tag.hashCode())
                            {
                                case 98:
                                {
                                    FontTagState state = new FontTagState(xmlReader, fontStack, font, FontStyle.Bold.mUnderlyingValue);
                                    applyFontTag(state);
                                    // applyFontTag works on the holder, so the updated font is
                                    // read back into the local current font.
                                    font = state.font;
                                    break;
                                }
                                case 115:
                                {
                                    FontTagState state = new FontTagState(xmlReader, fontStack, font, FontStyle.Strikeout.mUnderlyingValue);
                                    applyFontTag(state);
                                    font = state.font;
                                    break;
                                }
                                case 117:
                                {
                                    FontTagState state = new FontTagState(xmlReader, fontStack, font, FontStyle.Underline.mUnderlyingValue);
                                    applyFontTag(state);
                                    font = state.font;
                                    break;
                                }
                                case 105:
                                {
                                    FontTagState state = new FontTagState(xmlReader, fontStack, font, FontStyle.Italic.mUnderlyingValue);
                                    applyFontTag(state);
                                    font = state.font;
                                    break;
                                }
                                case 3148879:
                                    if(xmlReader.isStartElement().mValue)
                                    {
                                        String color = xmlReader.getAttribute(new String("color"));
                                        Color colorValue = new Color();
                                        // The brush is pushed before the font because the end tag
                                        // pops the font first and the brush second. The same stack
                                        // also holds fonts pushed by style tags, so tags must be
                                        // properly nested.
                                        fontStack.push(brush);
                                        fontStack.push(font);
                                        // A color that fails to parse leaves the previous brush in
                                        // effect; a parsed color gets a new brush, which is
                                        // recorded for later disposal.
                                        if(String.isNotEqual(color, (String)null).mValue)
                                        {
                                            try
                                            {
                                                colorValue.set(com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper.parseColor(color));
                                                brush = new SolidBrush(colorValue.copy());
                                                this.brushes.add(brush);
                                            }
                                            catch(SystemException converterException)
                                            {
                                            }
                                        }
                                        String face = xmlReader.getAttribute(new String("face"));
                                        if(String.isNotEqual(face, (String)null).mValue)
                                        {
                                            // A face attribute makes a new font of that family
                                            // with the current size and style.
                                            font = new Font(face, font.getSize().copy(), font.getStyle().copy());
                                        }
                                        break;
                                    }
                                    else
                                    {
                                        font = (Font)fontStack.pop();
                                        brush = (Brush)fontStack.pop();
                                    }
                                    
                                    break;
                            }
                        }
                        xmlReader.read();
                        xmlReader.moveToContent();
                        tag = xmlReader.getName().toLower(invariantCulture);
                    }
                    // Each stop produces one run that is measured on the native graphics; the
                    // total width adds up, and the height keeps the largest value. For example,
                    // runs of 20x14 and 35x16 give a size of 55x16.
                    TextRun segment = new TextRun();
                    segment.text = xmlReader.getValue();
                    segment.font = font;
                    segment.brush = brush;
                    Size segmentSize = measureRun(measureGraphics.getNativeGraphics(), segment.text, font).copy();
                    // length gets the measured pixel width, not a character count.
                    segment.length.set(segmentSize.getWidth());
                    this.runs.add(segment);
                    this.size.setWidth(Int32.add(this.size.getWidth(), segment.length));
                    if(Int32.isGreater(segmentSize.getHeight(), this.size.getHeight()).mValue)
                    {
                        this.size.setHeight(segmentSize.getHeight());
                    }
                }
            }
            catch(SystemException parseException)
            {
            }
            xmlReader.close();
        }
        
        public Size getSize()
        {
            return this.size;
        }
        
        public String getText()
        {
            return this.text;
        }
        
        /**
         * Disposes every run font other than the default font and every brush made for a color
         * attribute, then clears the lists. Because runs becomes null, a second call does nothing.
         */
        public void dispose()
        {
            if(ArrayList.notEquals(this.runs, (ArrayList)null).mValue)
            {
                try
                {
                    Enumerator enumerator = ((Enumerable)this.runs).getEnumerator();
                    while(Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
                    {
                        TextRun run = (TextRun)enumerator.getCurrent();
                        // Fonts created while parsing are released; the default font passed
                        // in stays owned by the caller.
                        if(Font.notEquals(run.font, this.font).mValue)
                        {
                            run.font.dispose();
                        }
                    }
                    if(ArrayList.notEquals(this.brushes, (ArrayList)null).mValue)
                    {
                        Enumerator brushEnumerator = this.brushes.getEnumerator();
                        while(Boolean.isEqual(brushEnumerator.moveNext(), new Boolean(true)).mValue)
                        {
                            ((SolidBrush)brushEnumerator.getCurrent()).dispose();
                        }
                        this.brushes = (ArrayList)null;
                    }
                    this.runs = (ArrayList)null;
                }
                catch(Throwable e)
                {
                    throw e;
                }
            }
        }
        
        /**
         * A start tag pushes the current font and derives a new one with the tag's style bit
         * added, so nesting adds up: bold inside italic gives bold plus italic. An end tag pops
         * back the font that was in effect before the matching start tag.
         */
        private static void applyFontTag(FontTagState state)
        {
            if(state.reader.isStartElement().mValue)
            {
                state.stack.push(state.font);
                state.font = new Font(state.font, FontStyle.Underlying.or(state.font.getStyle(), state.style).copy());
            }
            else
            {
                state.font = (Font)state.stack.pop();
            }
        }
        
        /**
         * Measures text with one character range spanning the whole string inside a 1000 by 1000
         * layout rectangle. It takes the region's bounds and adds 1 to the width and height before
         * converting them to integers. Empty text returns Size.EMPTY without measuring.
         */
        private static Size measureRun(GraphicsHandle measurer, String text, Font font)
        {
            if(Int32.isEqual(text.length(), new Int32(0)).mValue)
            {
                return Size.EMPTY;
            }
            StringFormat format = new StringFormat();
            format.setTrimming(StringFormat.TRIM_NONE);
            RectF bounds = new RectF(new Single(0f), new Single(0f), new Single(1000f), new Single(1000f));
            CharacterRange fit = new CharacterRange(new Int32(0), text.length().copy());
            Region region = null;
            CharacterRange[] ranges = new CharacterRange[] { fit };
            Region[] regions = new Region[] { region };
            format.setCharacterRanges(ranges);
            // Only one character range is set, so the first region is the one for the whole text.
            region = measurer.measureCharacterRanges(text, font, bounds.copy(), format)[0];
            bounds.set(region.getBounds(measurer));
            region.dispose();
            format.dispose();
            return new Size(Int32.fromSingle(Single.add(bounds.getWidth(), new Single(1f)).copy()), Int32.fromSingle(Single.add(bounds.getHeight(), new Single(1f)).copy()));
        }
        
        /**
         * Runs come back in parse order, which is also the left-to-right drawing order.
         */
        public Enumerator getEnumerator()
        {
            Enumerator enumerator = this.runs.getEnumerator();
            return enumerator;
        }
        
        /**
         * Shallow copy: shares the run list, text and default font with clone, while size values
         * are written into this instance's own Size.
         */
        @Override
        public Object copyFrom(Object clone)
        {
            super.copyFrom((RichTextRuns)clone);
            this.runs = ((RichTextRuns)clone).runs;
            this.size.set(((RichTextRuns)clone).size);
            this.text = ((RichTextRuns)clone).text;
            this.font = ((RichTextRuns)clone).font;
            return this;
        }
        
        @Override
        public void resetFields()
        {
            super.resetFields();
            this.reset();
        }
        
        /**
         * Replaces size with an empty Size; readObject calls this first.
         */
        public void reset()
        {
            this.size = new Size();
        }
        
        /**
         * Holder that lets applyFontTag return the updated font; reader and stack are shared with
         * the parsing constructor.
         */
        private static class FontTagState
        {
            public MarkupReader reader = (MarkupReader)null;
            public Stack stack = (Stack)null;
            public Font font = (Font)null;
            public FontStyle.Underlying style = new FontStyle.Underlying();
            
            private FontTagState(MarkupReader reader, Stack stack, Font font, FontStyle.Underlying style)
            {
                this.reader = reader;
                this.stack = stack;
                this.font = font;
                this.style.set(style);
            }
        }
        
        /**
         * One drawable piece: its text, the font and brush in effect at its position, and length,
         * the measured pixel width that drawing uses as its slice width.
         */
        public static class TextRun extends Object implements Serializable
        {
            public String text;
            public Brush brush;
            public Font font;
            public Int32 length;
            private static final long serialVersionUID = 2067429198L;
            
            public TextRun()
            {
                this.text = (String)null;
                this.brush = (Brush)null;
                this.font = (Font)null;
                this.length = new Int32(0);
            }
            
            @Override
            public Object copyFrom(Object clone)
            {
                super.copyFrom((TextRun)clone);
                this.text = ((TextRun)clone).text;
                this.brush = ((TextRun)clone).brush;
                this.font = ((TextRun)clone).font;
                this.length.set(((TextRun)clone).length);
                return this;
            }
            
            @Override
            public void resetFields()
            {
                super.resetFields();
                this.reset();
            }
            
            public void reset()
            {
                this.length = new Int32();
            }
            
            /**
             * Writes a zero marker byte, then the fields in a fixed order that readObject reads
             * back, so the two methods must change together.
             */
            private void writeObject(ObjectOutputStream stream) throws IOException
            {
                stream.write(0);
                stream.writeObject(this.text);
                stream.writeObject(this.brush);
                stream.writeObject(this.font);
                stream.writeObject(this.length);
            }
            
            /**
             * Reads and discards the marker byte, resets length, then reads the fields in
             * writeObject's order.
             */
            private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
            {
                stream.readByte();
                this.reset();
                this.text = (String)stream.readObject();
                this.brush = (Brush)stream.readObject();
                this.font = (Font)stream.readObject();
                this.length = (Int32)stream.readObject();
            }
        }

        /**
         * The marker byte comes first, then runs, size, text and font, in the order readObject
         * expects.
         */
        private void writeObject(ObjectOutputStream stream) throws IOException
        {
            stream.write(0);
            stream.writeObject(this.runs);
            stream.writeObject(this.size);
            stream.writeObject(this.text);
            stream.writeObject(this.font);
        }
        
        /**
         * Skips the marker, resets size, then reads the fields in the order writeObject used.
         */
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
        {
            stream.readByte();
            this.reset();
            this.runs = (ArrayList)stream.readObject();
            this.size = (Size)stream.readObject();
            this.text = (String)stream.readObject();
            this.font = (Font)stream.readObject();
        }
    }

    /**
     * The marker byte comes first, then format, brush, angle, both flags and runs; readObject must
     * read them in this same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.write(0);
        stream.writeObject(this.format);
        stream.writeObject(this.brush);
        stream.writeObject(this.angle);
        stream.writeObject(this.clipToBounds);
        stream.writeObject(this.htmlEnabled);
        stream.writeObject(this.runs);
    }
    
    /**
     * Skips the marker, resets the value wrappers, then restores the fields in writeObject's
     * order.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        this.reset();
        this.format = (StringFormat)stream.readObject();
        this.brush = (SolidBrush)stream.readObject();
        this.angle = (Single)stream.readObject();
        this.clipToBounds = (Boolean)stream.readObject();
        this.htmlEnabled = (Boolean)stream.readObject();
        this.runs = (RichTextRuns)stream.readObject();
    }
    private static final long serialVersionUID = -256538583L;
    
    /**
     * Returns a new PelvoRix_WinForms instance as the Assembly for this class.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }
}
