package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CheckImage;
import com.belnevo.pelvorix.server.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.CommandPaintStyle;
import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.pelvorix.server.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.server.internal.Internal.HiliteFlags;
import com.belnevo.pelvorix.server.internal.Internal.PaintStyle;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.OfficeColors;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.HotkeyPrefix;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ColorMap;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.SystemBrushSet;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.SystemPens;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Holds per-instance layout sizes plus cached colors, brushes, bitmaps and image attributes that
 * live across draw calls; the static fields below are shared by every instance, so one painter's
 * applyStyle can change the context another painter's drawItem uses.
 */
public final class CommandPainter extends Object implements Renderer, com.belnevo.sfxnet.internal.Layoutable
{
   /**
    * DPI-scaled 2 at construction; used as the padding in computeOrigin, as the image inset when
    * an item has no zOrder, and as both sides of getSecondaryEntries and getPadding.
    */
   private Int32 baseOffset;
   /**
    * DPI-scaled 4; reported as the separator width, and half of it places a separator line inside
    * its item.
    */
   private Int32 padding;
   /**
    * Three slots indexed by the ButtonState value (Normal 0, Faded 1, Disabled 2), filled lazily
    * by drawItemImage and emptied by disposeBrushes; slot 0 also supplies the attributes for the
    * faded overlay.
    */
   private ImageAttributes[] brushes;
   private PaintStyle.Underlying paintStyle;
   /**
    * Item extent: DPI-scaled 22 in the constructor, then the strip cell size plus padding once
    * drawImage runs.
    */
   private Int32 imageWidth;
   private Int32 imageHeight;
   /**
    * imageWidth + 2; where menu text starts, and the width of the image column painted on menu
    * items.
    */
   private Int32 textOffset;
   /**
    * Width of one cell in the image strip, set by drawImage; it stays 0 until then, so images and
    * getLeftInset's half-width contribute nothing before a strip is set.
    */
   private Int32 originX;
   /**
    * Height of one cell in the image strip, also the height of the faded overlay bitmap.
    */
   private Int32 originY;
   /**
    * Cached overlay rendered from sourceImage; drawImage and releaseResources drop it so it is
    * rebuilt from the current strip.
    */
   private Bitmap fadedBitmap;
   private Image sourceImage;
   /**
    * Check and arrow glyph sheet, loaded on first use by drawCheckImage and released by
    * releaseResources.
    */
   public Bitmap checkImage;
   private Font font;
   /**
    * Flags that decide whether the Faded button state is honoured; drawItemImage maps Faded to
    * Normal when the Faded bit is clear.
    */
   private CommandPaintStyle.Underlying commandPaintStyle;
   /**
    * In the V2000 style these three hold solid brushes made by createSolidBrush from the border
    * color at strengths 64, 128 and 32, used for hot, hot and pushed, and checked-but-not-hot
    * backgrounds.
    */
   private Brush gradientBrushA;
   private Brush gradientBrushB;
   private Brush gradientBrushC;
   /**
    * Last base and border colors applyStyle saw; a change in either triggers a rebuild of brushes
    * and gradient colors. lastBorderColor is also the first stop of the hot gradient in non-V2000
    * styles.
    */
   private Color lastBackColor;
   private Color lastBorderColor;
   /**
    * Gradient stops for non-V2000 styles: normal pair for hot items, pushed trio for pressed
    * items, disabled trio for the menu-bar column, selectedColor for checked items that are not
    * hot.
    */
   private Color normalBackColor;
   private Color normalBorderColor;
   private Color pushedBackColor;
   private Color pushedBorderColor;
   private Color pushedTextColor;
   private Color disabledBackColor;
   private Color disabledBorderColor;
   private Color disabledTextColor;
   private Color selectedColor;
   /**
    * Pen for item frames and for the divider left of a drop-down arrow; applyStyle replaces it
    * when colors change.
    */
   private Pen arrowBrush;
   /**
    * Set true by applyStyle; addEntry(HiliteInfo) reads it to call applyStyle only until the first
    * run.
    */
   private Boolean colorsDirty;
   private static final int CHECK_SIZE = 11;
   /**
    * Width of the drop-down arrow area, 11 pixels, set in the static block and not scaled for DPI;
    * getCount and getDropDownWidth return it.
    */
   private static final Int32 checkSize;
   /**
    * Lazily built, static formats shared by all painters: A centres text both ways, B is A plus
    * vertical direction, and C centres only vertically for left-aligned menu text; all show hotkey
    * prefixes.
    */
   private static StringFormat stringFormatA = (StringFormat) null;
   private static StringFormat stringFormatB = (StringFormat) null;
   private static StringFormat stringFormatC = (StringFormat) null;
   /**
    * Static context handed to addEntry by drawItem for every menu item; applyStyle with
    * queryUserState true fills it, and drawItem writes the entry's context back into it after each
    * item.
    */
   private static ToolBar.PaintContext sharedContext = new ToolBar.PaintContext();
   /**
    * Static width taken from the theme's text style in applyStyle and subtracted from image-item
    * widths in measureItem.
    */
   private static Int32 menuOffset = new Int32(0);
   /**
    * Static fallback font source; it must be set before applyStyle(true) or measureItem run while
    * this painter's font is null, because both dereference it then.
    */
   public static FontProvider theme = (FontProvider) null;

	/**
	 * Sets DPI-scaled defaults; when scaleToDpi leaves values unchanged this gives baseOffset 2,
	 * padding 4, a 22x22 item and textOffset 24. The three-slot attribute array matches the
	 * ButtonState values Normal, Faded and Disabled.
	 */
	public CommandPainter()
	{
      this.baseOffset = new Int32(0);
      this.padding = new Int32(0);
      this.brushes = (ImageAttributes[]) null;
      this.paintStyle = new PaintStyle.Underlying();
      this.imageWidth = new Int32(0);
      this.imageHeight = new Int32(0);
      this.textOffset = new Int32(0);
      this.originX = new Int32(0);
      this.originY = new Int32(0);
      this.fadedBitmap = (Bitmap) null;
      this.sourceImage = (Image) null;
      this.checkImage = (Bitmap) null;
      this.font = (Font) null;
      this.commandPaintStyle = new CommandPaintStyle.Underlying();
      this.gradientBrushA = (Brush) null;
      this.gradientBrushB = (Brush) null;
      this.gradientBrushC = (Brush) null;
      this.lastBackColor = new Color();
      this.lastBorderColor = new Color();
      this.normalBackColor = new Color();
      this.normalBorderColor = new Color();
      this.pushedBackColor = new Color();
      this.pushedBorderColor = new Color();
      this.pushedTextColor = new Color();
      this.disabledBackColor = new Color();
      this.disabledBorderColor = new Color();
      this.disabledTextColor = new Color();
      this.selectedColor = new Color();
      this.arrowBrush = (Pen) null;
      this.colorsDirty = new Boolean(false);
		this.baseOffset.assign(ChartLayoutBase.scaleToDpi(new Int32(2)));
		this.padding.assign(ChartLayoutBase.scaleToDpi(new Int32(4)));
		this.imageHeight.assign(ChartLayoutBase.scaleToDpi(new Int32(22)));
		// Items start square; drawImage later derives both sides from the strip cell size.
		this.imageWidth.assign(this.imageHeight);
		this.textOffset.assign(Int32.opAddition(this.imageWidth, new Int32(2)));
		this.brushes = new ImageAttributes[3];
		// The Faded flag starts set, so a Faded button state keeps its own attributes unless
		// setPaintStyle clears the bit.
		this.commandPaintStyle.assign(CommandPaintStyle.Faded.mUnderlyingValue);
		// Starts in the V2003 scheme; applyStyle and the draw methods branch only between V2000
		// and everything else.
		this.paintStyle.copyFrom(PaintStyle.V2003.mUnderlyingValue);
	}

	public Font getFont()
	{
		return this.font;
	}

	/**
	 * Takes the font by reference; applyStyle and measureItem prefer it over theme's font when it
	 * is non-null.
	 */
	public void setFont(Font receive)
	{
		this.font = receive;
	}

	public CommandPaintStyle.Underlying getPaintStyle()
	{
		return this.commandPaintStyle;
	}

	/**
	 * Copies the value into the existing field object, so later changes to the argument do not
	 * reach the painter.
	 */
	public void setPaintStyle(CommandPaintStyle.Underlying receive)
	{
		this.commandPaintStyle.assign(receive);
	}

	/**
	 * Text offset plus half a strip cell, with integer division: textOffset 24 and originX 16 give
	 * 24 + 8 = 32. It becomes the context's imageHalfWidth and the base width of menu-bar items in
	 * measureItem.
	 */
	public Int32 getLeftInset()
	{
		return Int32.opAddition(this.textOffset, Int32.opDivision(this.originX, new Int32(2)));
	}

	public Size getPrimaryEntries()
	{
		// Returns a new Size from copies, so callers cannot change the painter's extent through
		// it.
		return new Size(this.imageWidth.copy(), this.imageHeight.copy());
	}

	public Size getSecondaryEntries()
	{
		return new Size(this.baseOffset.copy(), this.baseOffset.copy());
	}

	/**
	 * Returns the padding field object itself rather than a copy.
	 */
	public Int32 getIndex()
	{
		return this.padding;
	}

	/**
	 * Returns the static checkSize object itself, the same one every painter reports.
	 */
	public Int32 getCount()
	{
      return checkSize;
	}

	/**
	 * Drops the faded overlay, the check bitmap and the cached image attributes and brushes; the
	 * bitmaps and attribute slots are nulled so the next draw rebuilds them.
	 */
	public void releaseResources()
	{
		this.disposeFadedBitmap();
		if (Bitmap.notEqual(this.checkImage, (Bitmap) null).mValue)
		{
			this.checkImage.release();
			this.checkImage = (Bitmap) null;
		}
		this.disposeBrushes();
	}

	private void disposeFadedBitmap()
	{
		if (Bitmap.notEqual(this.fadedBitmap, (Bitmap) null).mValue)
		{
			this.fadedBitmap.release();
			this.fadedBitmap = (Bitmap) null;
		}
	}

	/**
	 * Disposes and nulls each of the three attribute slots so drawItemImage recreates them, then
	 * releases the three background brushes and the arrow pen; applyStyle calls this before
	 * assigning new ones.
	 */
	private void disposeBrushes()
	{
		Int32 i = new Int32(0);
		while (Int32.less(i, new Int32(3)).mValue)
		{
			if (ImageAttributes.notEqual(this.brushes[i.mValue], (ImageAttributes) null).mValue)
			{
				this.brushes[i.mValue].dispose();
				this.brushes[i.mValue] = (ImageAttributes) null;
			}
         // Advances the slot index; the loop ends after slots 0, 1 and 2.
         Int32.at(i);
		}
		if (Brush.notEqual(this.gradientBrushA, (Brush) null).mValue)
		{
			this.gradientBrushA.release();
		}
		if (Brush.notEqual(this.gradientBrushB, (Brush) null).mValue)
		{
			this.gradientBrushB.release();
		}
		if (Brush.notEqual(this.gradientBrushC, (Brush) null).mValue)
		{
			this.gradientBrushC.release();
		}
		if (Pen.notEqual(this.arrowBrush, (Pen) null).mValue)
		{
			this.arrowBrush.dispose();
		}
	}

	/**
	 * Draws a HiliteInfo item: its background or hilite, then its strip image and, for a selector
	 * list, the drop-down arrow. The bounds come from i.settings and the image inset from
	 * i.style.zOrder.
	 */
	public void addEntry(ChartRenderer3.HiliteInfo i)
	{
		Canvas series = new CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(i.series.getGraphics()));
		// Decodes the hot and pushed hilite bits and the checked and disabled command bits once,
		// so each later test is a plain boolean.
		Boolean _on = HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(i.hiliteFlags, HiliteFlags.On.mUnderlyingValue), new HiliteFlags.Underlying(0)).copyBoolean();
		Boolean pushed = HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(i.hiliteFlags, HiliteFlags.Pushed.mUnderlyingValue), new HiliteFlags.Underlying(0)).copyBoolean();
		Boolean checked = CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(i.commandStates, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).copyBoolean();
		Boolean disabled = CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(i.commandStates, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).copyBoolean();
		// Hot or checked items get a filled background with a frame; the last argument false keeps
		// the frame.
		if (_on.mValue || checked.mValue)
		{
			// Builds the colors and brushes on first use only, without filling the shared context.
			if (Boolean.negate(this.colorsDirty).mValue)
			{
				this.applyStyle(new Boolean(false), new CommandStyles.Underlying(0));
			}
			this.drawBackground(series, i.settings.getX().copy(), i.settings.getY().copy(), i.settings.getWidth().copy(), i.settings.height().copy(), _on.copyBoolean(), pushed.copyBoolean(), new Boolean(false));
		}
		else if (HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(i.hiliteFlags, HiliteFlags.Off.mUnderlyingValue), new HiliteFlags.Underlying(0)).mValue)
		{
			// Grows the bounds by one pixel in each direction while the style paints the hilite,
			// then shrinks them back so the arrow below uses the original size.
			i.settings.setWidth(Int32.opAddition(i.settings.getWidth(), new Int32(1)));
			i.settings.setHeight(Int32.opAddition(i.settings.height(), new Int32(1)));
			i.style.paintTo(series, i.settings.copy());
         i.settings.setWidth(Int32.opSubtraction(i.settings.getWidth(), new Int32(1)));
         i.settings.setHeight(Int32.opSubtraction(i.settings.height(), new Int32(1)));
		}
      // An index of -1 means the item has no image; the method returns before the image and the
      // arrow are drawn.
      if (Int32.equal(i.index, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			return;
		}
		// A negative zOrder falls back to baseOffset as the inset from the item corner.
		Int32 insets = i.style.zOrder.copy();
		if (Int32.less(insets, new Int32(0)).mValue)
		{
			insets.assign(this.baseOffset);
		}
		// The image rectangle starts one pixel inside the inset and has the strip cell size: x 10
		// with inset 2 places it at 13.
		Bounds rect = new Bounds(Int32.opAddition(Int32.opAddition(i.settings.getX(), insets), new Int32(1)).copy(), Int32.opAddition(Int32.opAddition(i.settings.getY(), insets), new Int32(1)).copy(), this.originX.copy(), this.originY.copy());
		// Source x in the strip is index times cell width: index 3 with 16-pixel cells starts at
		// 48.
		Int32 image = Int32.opMultiply(i.index, this.originX).copy();
		ButtonState.Underlying state = new CommandPainter.ButtonState.Underlying();
		// Only Disabled and Normal are chosen here, so drawItemImage uses the gray or plain
		// attributes.
		if (CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(i.commandStates, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
		{
			state.setValue(CommandPainter.ButtonState.Disabled.mUnderlyingValue);
		}
		else
		{
			state.setValue(CommandPainter.ButtonState.Normal.mUnderlyingValue);
		}
		CommandPainter.ImagePaint paint = new CommandPainter.ImagePaint(series, rect, image, state);
		this.drawItemImage(paint);
		// paint.drawRect is this same rect object, so this copies it onto itself.
		rect.set(paint.drawRect);
		// Only items flagged SelectorList get the arrow, drawn over the full item bounds.
		if (CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(i.commandStates, CommandStates.SelectorList.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
		{
			this.drawArrow(series, i.settings.getX().copy(), i.settings.getY().copy(), i.settings.getWidth().copy(), i.settings.height().copy(), _on.copyBoolean(), disabled.copyBoolean());
		}
	}

	/**
	 * A negative index uses baseOffset as padding, any other index is scaled and used as padding;
	 * with 16x16 cells, unscaled, and padding 2 the result is 16 + 4 + 2 = 22 each way.
	 */
	public Size getEntry(Int32 index)
	{
		return this.computeOrigin((Int32.less(index, new Int32(0)).mValue ? this.baseOffset : ChartLayoutBase.scaleToDpi(index.copy())).copy());
	}

   /**
    * Refreshes colors and brushes from the system and Office palettes, and with queryUserState
    * true also refills the static sharedContext with brushes, font and style flags for menu
    * drawing.
    */
   public void applyStyle(Boolean queryUserState, CommandStyles.Underlying style)
	{
		this.colorsDirty = new Boolean(true);
		// The control color is rebuilt from its red, green and blue so the change check below
		// compares channels only.
		Color baseColor = getRgbColor(SystemColors.getControl().copyColor()).copyColor();
		Color borderColor = Color.Empty.copyColor();
		// Only paint-style values 0 and 1 set a border color; any other value leaves it Empty.
		switch (this.paintStyle.mValue)
		{
		case 0:
			borderColor.set(getRgbColor(SystemColors.getHighlight().copyColor()));
			break;
		case 1:
			borderColor.set(OfficeColors.getHighlight());
			break;
		}
		// Brushes and colors are rebuilt only when the system colors changed
		if (Color.notEqual(baseColor.copyColor(), this.lastBackColor.copyColor()).mValue || Color.notEqual(borderColor.copyColor(), this.lastBorderColor.copyColor()).mValue)
		{
			// Records the colors before rebuilding so the next call with the same colors skips the
			// rebuild.
			this.lastBackColor.set(baseColor);
			this.lastBorderColor.set(borderColor);
			// The old brushes and pen are released before new ones are assigned, and the attribute
			// slots are emptied so images pick up fresh attributes.
			this.disposeBrushes();
			if (PaintStyle.Underlying.isEqual(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
			{
				// Three tints of the border color, strongest at 128: with scaleColor a channel of
				// 0 becomes 191, 127 and 223 for strengths 64, 128 and 32.
				this.gradientBrushA = createSolidBrush(this.lastBorderColor.copyColor(), new Int32(64));
				this.gradientBrushB = createSolidBrush(this.lastBorderColor.copyColor(), new Int32(128));
				this.gradientBrushC = createSolidBrush(this.lastBorderColor.copyColor(), new Int32(32));
				this.arrowBrush = (Pen) SystemPens.getHighlight().cloneObject();
			}
			else
			{
				// Non-V2000 styles keep colors instead of brushes; drawBackground and addEntry
				// build temporary gradient brushes from them per draw.
				this.normalBackColor.set(OfficeColors.getHighlightMiddle());
				this.normalBorderColor.set(OfficeColors.getHighlightEnd());
				this.pushedBackColor.set(OfficeColors.getPushedBegin());
				this.pushedBorderColor.set(OfficeColors.getPushedMiddle());
				this.pushedTextColor.set(OfficeColors.getPushedEnd());
				// Half-transparent white, alpha 128, used as the solid background of checked items
				// that are not hot.
				Color white = Color.fromArgb(new Int32(128), new Int32(255), new Int32(255), new Int32(255));
				this.selectedColor.set(white);
				this.disabledBackColor.set(OfficeColors.getMenuBarBegin());
				this.disabledBorderColor.set(OfficeColors.getMenuBarMiddle());
				this.disabledTextColor.set(OfficeColors.getMenuBarEnd());
				this.arrowBrush = new Pen(OfficeColors.getBorder().copyColor());
			}
		}
		// The context is refilled only on request; drawItem asks for it when the context has no
		// back brush, and begin passes its mouseOver flag here.
		if (queryUserState.mValue)
		{
			CommandPainter.sharedContext.complete();
			// Menu separators and menu-bar text start at this inset from the item's left edge.
			CommandPainter.sharedContext.imageHalfWidth = this.getLeftInset().mValue;
			CommandPainter.sharedContext.disabledTextBrush = new SolidBrush(SystemColors.getGrayText().copyColor());
			CommandPainter.sharedContext.backBrush = new SolidBrush(SystemColors.getMenu().copyColor());
			// The painter's own font wins; otherwise theme must supply one.
			CommandPainter.sharedContext.font = Font.notEqual(this.font, (Font) null).mValue ? this.font : CommandPainter.theme.getFont();
			CommandPainter.sharedContext.textBrush = new SolidBrush(SystemColors.getControlText().copyColor());
			// Stored style bits are later OR'd with each item's style to test ShowTextOnly.
			CommandPainter.sharedContext.flags = style.mValue;
			CommandPainter.menuOffset.assign(new Int32(CommandPainter.theme.getTextStyle().getWidth()));
		}
	}

	// Scaled image size plus the padding on both sides and a 2 pixel border
	private Size computeOrigin(Int32 padding)
	{
		// Cell 16x16 with padding 2, unscaled, gives 16 + 2*2 + 2 = 22 on each side.
		return new Size(Int32.opAddition(Int32.opAddition(ChartLayoutBase.scaleToDpi(this.originX.copy()), Int32.opMultiply(new Int32(2), padding)), new Int32(2)).copy(), Int32.opAddition(Int32.opAddition(ChartLayoutBase.scaleToDpi(this.originY.copy()), Int32.opMultiply(new Int32(2), padding)), new Int32(2)).copy());
	}

	/**
	 * Sets the strip and one cell's size, then derives the item extent with baseOffset as padding
	 * and textOffset two pixels beyond it; the faded overlay is dropped because it was rendered
	 * from the previous strip.
	 */
	public void drawImage(Image image, Int32 width, Int32 height)
	{
		this.sourceImage = image;
		this.originX.assign(width);
		this.originY.assign(height);
      Size extent = this.computeOrigin(this.baseOffset.copy()).copy();
		this.imageWidth.assign(extent.getWidth());
		this.imageHeight.assign(extent.getHeight());
		this.textOffset.assign(Int32.opAddition(this.imageWidth, new Int32(2)));
      this.disposeFadedBitmap();
	}

	/**
	 * Draws the arrow glyph centred in the rightmost checkSize pixels and, when mirror is set, a
	 * divider line on that area's left edge; callers pass the hot state as mirror and the disabled
	 * state as vertical, which reaches drawCheckImage as its disabled flag.
	 */
	private void drawArrow(Canvas receive, Int32 x, Int32 y, Int32 width, Int32 height, Boolean mirror, Boolean vertical)
	{
		// Right edge minus the arrow width: x 0 and width 40 put the arrow area at 29.
		Int32 xPos = Int32.opSubtraction(Int32.opAddition(x, width), CommandPainter.checkSize).copy();
      this.drawCheckImage(receive, CheckImage.Arrow.mUnderlyingValue.copy(), xPos.copy(), y.copy(), CommandPainter.checkSize.copy(), height.copy(), vertical.copyBoolean());
		if (mirror.mValue)
		{
			receive.drawLine(this.arrowBrush, xPos.copy(), y.copy(), xPos.copy(), Int32.opAddition(y, height).copy());
		}
	}

   /**
    * Draws one line from (rectX, rectY) to (rectWidth, rectHeight), the last two being an end
    * point, not a size; in V2003 a second line in the fill pen follows one pixel right and one
    * pixel down.
    */
   private void drawLayout(ItemLayout layout)
   {
      layout.canvas.drawLine(layout.paintContext.borderPen, layout.rectX.copy(), layout.rectY.copy(), layout.rectWidth.copy(), layout.rectHeight.copy());
      if (PaintStyle.Underlying.isEqual(this.paintStyle, PaintStyle.V2003.mUnderlyingValue).mValue)
      {
         // Each coordinate object belongs to the ItemLayout, so these one-pixel steps do not move
         // the caller's values.
         Int32.at(layout.rectX);
         Int32.at(layout.rectWidth);
         Int32.at(layout.rectY);
         Int32.at(layout.rectHeight);
         layout.canvas.drawLine(layout.paintContext.fillPen, layout.rectX.copy(), layout.rectY.copy(), layout.rectWidth.copy(), layout.rectHeight.copy());
      }
   }

	/**
	 * Draws one command entry in order: image column for menu items, then either a separator or
	 * the item's background, hilite, owner-drawn label, image or check, arrow, caption and design
	 * frame. It reads the command's style and state, the entry's paint and hilite flags, and the
	 * shared paint context, and may add pens to that context.
	 */
	private void addEntry(CommandEntry layout)
	{
		Bounds imageRect = new Bounds();
		Boolean menuCombo = new Boolean(false);
		Boolean _on = new Boolean(false);
		Boolean pushed = new Boolean(false);
		Boolean disabled = new Boolean(false);
		Boolean selector = new Boolean(false);
		Boolean menuList = new Boolean(false);
		Boolean checked = new Boolean(false);
		Int32 imageX = new Int32(0);
		Int32 imageY = new Int32(0);
		Int32 imageWidth = new Int32(0);
		Int32 imageHeight = new Int32(0);
		Boolean menuItem = new Boolean(false);
		// Local copies of the bounds; the steps below shift and shrink them without touching
		// layout.style.
		imageX.assign(layout.style.getX());
		imageY.assign(layout.style.getY());
		imageWidth.assign(layout.style.getWidth());
		imageHeight.assign(layout.style.height());
		// List marks a menu item, Combo a combo entry and ComboEdit a list-style combo; each is
		// tested many times below.
		menuItem.setBool(CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.List.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));
		menuCombo.setBool(CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Combo.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));
		menuList.setBool(CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.ComboEdit.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));
		// Menu items get their left image column painted before anything else, textOffset wide.
		if (menuItem.mValue)
		{
			Int32 size = new Int32(0);
         size.assign(this.textOffset);
         // With MenuFixes the item moves 4 pixels left and widens by 4, and the column spans the
         // whole widened item: x 10, width 100 become x 6, width 104, column 105.
         if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.MenuFixes.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
         {
            imageX = Int32.opSubtraction(imageX, new Int32(4));
            imageWidth = Int32.opAddition(imageWidth, new Int32(4));
            size.assign(Int32.opAddition(imageWidth, new Int32(1)));
         }
			Brush brush = (Brush) null;
			Boolean tempBrush = new Boolean(false);
			// Menu-bar items in non-V2000 styles get a temporary horizontal gradient from the
			// disabled colors, released after the fill; the context's back brush is used otherwise
			// and is not released here.
			if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				if (PaintStyle.Underlying.isEqual(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
				{
					brush = SystemBrushSet.getControl();
				}
				else
				{
					tempBrush = new Boolean(true);
					brush = createGradientBrush(new Boolean(false), imageX.copy(), imageY.copy(), size.copy(), imageHeight.copy(), this.disabledBackColor.copyColor(), this.disabledBorderColor.copyColor(), this.disabledTextColor.copyColor());
				}
			}
			else
			{
				brush = layout.state.backBrush;
			}
			layout.series.fillRectangle(brush, imageX.copy(), imageY.copy(), size.copy(), imageHeight.copy());
			if (tempBrush.mValue)
			{
				brush.release();
			}
		}
		// No command: the entry is a separator
		if (com.belnevo.sfxnet.System.Object.equal(layout.clip, (MenuItem) null).mValue)
		{
			Int32 imageOffset = new Int32(0);
			if (Pen.equal(layout.state.borderPen, (Pen) null).mValue)
			{
				if (PaintStyle.Underlying.isEqual(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
				{
					layout.state.borderPen = new Pen(SystemColors.getControlDark().copyColor());
				}
				else
				{
					layout.state.borderPen = new Pen(OfficeColors.getSeparatorDark().copyColor());
					layout.state.fillPen = new Pen(OfficeColors.getSeparatorLight().copyColor());
				}
			}
			// A menu separator clears the text area right of the column: imageX 10, textOffset 24
			// and width 100 give x 34 and width 100 - 34 + 1 = 67.
			if (menuItem.mValue)
			{
				Int32 textLeft = new Int32(0);
				textLeft.assign(Int32.opAddition(imageX, this.textOffset));
				imageRect.setBounds(textLeft.copy(), imageY.copy(), Int32.opAddition(Int32.opSubtraction(imageWidth, textLeft), new Int32(1)).copy(), Int32.opAddition(imageHeight, new Int32(1)).copy());
				layout.series.fillRectangle(layout.state.backBrush, imageRect.copy());
				// With the Text flag the separator is a horizontal line from the context inset to
				// the item's right edge.
				if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
				{
					layout.series.drawLine(layout.state.borderPen, Int32.opAddition(imageX, new Int32(layout.state.imageHalfWidth)).copy(), imageY.copy(), layout.style.getRight().copy(), imageY.copy());
				}
			}
			else if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Horz.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				// A horizontal bar gets a vertical line half the padding in: imageX 10 and padding
				// 4 give x 12, running from y + 3 to y + imageHeight - 5, where imageHeight is the
				// painter's item height.
				imageOffset.assign(Int32.opAddition(imageX, Int32.opDivision(this.padding, new Int32(2))));
            ItemLayout lhs = new ItemLayout(layout.series, imageOffset, Int32.opAddition(imageY, new Int32(3)), imageOffset, Int32.opSubtraction(Int32.opAddition(imageY, this.imageHeight), new Int32(5)), layout.state);
            this.drawLayout(lhs);
			   // The layout holds the entry's context by reference, so any pens it gained are
			   // already there.
			   layout.state.assign(lhs.paintContext);
         }
			else
			{
				// A vertical bar gets a horizontal line half the padding down, spanning the
				// painter's item width.
				imageOffset.assign(Int32.opAddition(imageY, Int32.opDivision(this.padding, new Int32(2))));
            ItemLayout lhs = new ItemLayout(layout.series, imageX, imageOffset, Int32.opAddition(imageX, this.imageWidth), imageOffset, layout.state);
            this.drawLayout(lhs);
            layout.state.assign(lhs.paintContext);
         }
			// Separators stop here: no caption, image or design frame.
			return;
		}
		// Non-combo items lose two pixels of height for background and image placement; the
		// caption still uses the full layout.style.
		if (Boolean.negate(menuCombo).mValue)
		{
			imageHeight = Int32.opSubtraction(imageHeight, new Int32(2));
		}
		CommandStyles.Underlying lhs = new CommandStyles.Underlying(layout.clip.getStyle());
		CommandStates.Underlying state = new CommandStates.Underlying(layout.clip.getState());
		CommandList list = layout.clip.getSubCommands();
		// Checked needs the command's Checked state and no NoCheck paint flag; disabled comes from
		// the state or from ForceDisabled.
		checked.setBool(new Boolean(CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(state, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue && CommandPaintFlags.Underlying.isEqual(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.NoCheck.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));
		disabled.setBool(new Boolean(CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(state, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue || CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.ForceDisabled.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));
		_on.setBool(HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(layout.hiliteFlags, HiliteFlags.On.mUnderlyingValue), new HiliteFlags.Underlying(0)));
		pushed.setBool(HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(layout.hiliteFlags, HiliteFlags.Pushed.mUnderlyingValue), new HiliteFlags.Underlying(0)));
		// The arrow is shown only when the command has the Selector style and the entry lacks
		// NoSelector.
		selector.setBool(new Boolean(CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(lhs, CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && CommandPaintFlags.Underlying.isEqual(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.NoSelector.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));
		// A disabled item never counts as hot, so it gets no hot background and no arrow divider.
		if (disabled.mValue)
		{
			_on = new Boolean(false);
		}
		if (_on.mValue || checked.mValue)
		{
			// Builds colors and brushes without filling the shared context while gradientBrushB
			// has not been created.
			if (Brush.equal(this.gradientBrushB, (Brush) null).mValue)
			{
				this.applyStyle(new Boolean(false), new CommandStyles.Underlying(0));
			}
			// A checked menu item gets either the full hot background or a cleared text area, then
			// a square check background at the left: width 100 and height 20 give a 20x20 box.
			if (checked.mValue && menuItem.mValue)
			{
				if (_on.mValue)
				{
					this.drawBackground(layout.series, imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy(), new Boolean(true), new Boolean(false), menuCombo.copyBoolean());
				}
				else
				{
					layout.series.fillRectangle(layout.state.backBrush, Int32.opAddition(imageX, this.textOffset).copy(), imageY.copy(), Int32.opSubtraction(Int32.opAddition(imageWidth, new Int32(1)), this.textOffset).copy(), Int32.opAddition(imageHeight, new Int32(1)).copy());
				}
				this.drawBackground(layout.series, imageX.copy(), imageY.copy(), MathHelper.min(imageWidth.copy(), imageHeight.copy()).copy(), imageHeight.copy(), _on.copyBoolean(), new Boolean(false), menuCombo.copyBoolean());
			}
			else
			{
				// The context draws its hilite over the full item first, then the hot or pushed
				// background covers the image area.
				layout.state.drawHilite(layout.series, layout.style.copy());
				this.drawBackground(layout.series, imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy(), _on.copyBoolean(), pushed.copyBoolean(), menuCombo.copyBoolean());
			}
		}
		else if (HiliteFlags.Underlying.notEquals(HiliteFlags.Underlying.bitAndValues(layout.hiliteFlags, HiliteFlags.Off.mUnderlyingValue), new HiliteFlags.Underlying(0)).mValue)
		{
			// An unhighlighted item gets only the context's hilite, one pixel wider than the item;
			// menu items skip the image column, so x 0, textOffset 24 and width 101 give x 24 and
			// width 77.
			imageRect.setBounds(imageX.copy(), imageY.copy(), Int32.opAddition(layout.style.getWidth(), new Int32(1)).copy(), layout.style.height().copy());
			if (menuItem.mValue)
			{
				imageRect.setX(Int32.opAddition(imageRect.getX(), this.textOffset));
				imageRect.setWidth(Int32.opSubtraction(imageRect.getWidth(), this.textOffset));
			}
			layout.state.drawHilite(layout.series, imageRect.copy());
		}
		// The Text paint flag starts the caption decision; ShowTextOnly in the context or item
		// style forces it and skips the owner-draw, image and arrow steps below.
		Boolean showText = CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).copyBoolean();
		if (CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(CommandStyles.Underlying.bitOrValues(new CommandStyles.Underlying(layout.state.flags), lhs), CommandStyles.ShowTextOnly.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
		{
			showText = new Boolean(true);
		}
		else
		{
			// Owner-drawn items hand their rectangle and state bits to the host's drawLabel
			// instead of the painter drawing an image.
			if (CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(lhs, CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue || CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.ForceOwnerDraw.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				// The entry's offsetX, the command or menu index, is the default item index for
				// drawLabel.
				Int32 itemIndex = layout.offsetX.copy();
				DrawItemCmdState.Underlying drawState = DrawItemCmdState.Default.mUnderlyingValue.copyValue();
				if (_on.mValue)
				{
					drawState = DrawItemCmdState.Underlying.bitOrValues(drawState, DrawItemCmdState.Selected.mUnderlyingValue);
				}
				if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Toolbar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
				{
					drawState = DrawItemCmdState.Underlying.bitOrValues(drawState, DrawItemCmdState.Toolbar.mUnderlyingValue);
				}
				// ChildImage items draw the selected sub-command's stored value; virtual-list
				// combos use the selected index unless NoListSel is set, and mark the call as a
				// combo edit.
				if (CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(lhs, CommandStyles.ChildImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
				{
					itemIndex.assign(new Int32(list.getItemInt32(list.getSelectedIndex())));
				}
				else if (CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(lhs, CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && menuList.mValue)
				{
					if (CommandPaintFlags.Underlying.isEqual(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.NoListSel.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
					{
						itemIndex.assign(new Int32(list.getSelectedIndex()));
					}
					drawState = DrawItemCmdState.Underlying.bitOrValues(drawState, DrawItemCmdState.ComboBoxEdit.mUnderlyingValue);
				}
				if (disabled.mValue)
				{
					drawState = DrawItemCmdState.Underlying.bitOrValues(drawState, DrawItemCmdState.Disabled.mUnderlyingValue);
				}
				// The width shrinks by the arrow area during drawLabel so the label stays clear of
				// the arrow, and grows back for drawArrow.
				if (selector.mValue)
				{
					imageWidth = Int32.opSubtraction(imageWidth, CommandPainter.checkSize);
				}
				// offsetY carries addItem's sub-index, or 0 when drawItem built the entry.
				layout.element.drawLabel(layout.series.getGraphics(), layout.state.font, layout.clip.getID(), itemIndex.mValue, imageX.mValue, imageY.mValue, imageWidth.mValue, imageHeight.mValue, drawState.mValue, layout.offsetY.mValue);
				if (selector.mValue)
				{
					imageWidth = Int32.opAddition(imageWidth, CommandPainter.checkSize);
				}
			}
			Int32 image = new Int32(layout.clip.getImageIndex());
			// NoImage forces the no-image path even when the command has an image index.
			if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.NoImage.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				image.assign(Int32.opUnaryNegation(new Int32(1)));
			}
			if (Int32.notEqual(image, Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				// The image index becomes the source x in the strip, index times cell width.
				image = Int32.opMultiply(image, this.originX).copy();
				Int32 imageTweakX = new Int32(0);
				Int32 imageTweakY = new Int32(0);
				// Combo images sit 1 pixel in for ComboEdit and 3 otherwise, with no vertical
				// shift; other items sit baseOffset + 1 in each way, 3 and 3 when baseOffset is 2.
				if (menuCombo.mValue)
				{
					imageTweakX.assign(menuList.mValue ? new Int32(1) : new Int32(3));
					imageTweakY.assign(new Int32(0));
				}
				else
				{
					imageTweakX.assign(Int32.opAddition(this.baseOffset, new Int32(1)));
					imageTweakY.assign(Int32.opAddition(this.baseOffset, new Int32(1)));
				}
				imageRect.setBounds(Int32.opAddition(imageX, imageTweakX).copy(), Int32.opAddition(imageY, imageTweakY).copy(), this.originX.copy(), this.originY.copy());
				ButtonState.Underlying state2 = new CommandPainter.ButtonState.Underlying();
				if (disabled.mValue)
				{
					state2.setValue(CommandPainter.ButtonState.Disabled.mUnderlyingValue);
				}
				else
				{
					state2.setValue(CommandPainter.ButtonState.Normal.mUnderlyingValue);
				}
				CommandPainter.ImagePaint paint = new CommandPainter.ImagePaint(layout.series, imageRect, image, state2);
				this.drawItemImage(paint);
				// paint.drawRect is imageRect itself, so this copies it onto itself.
				imageRect.set(paint.drawRect);
			}
			else
			{
				// Without an image, a checked menu item shows the check glyph centred in the
				// painter's item cell at the item's left.
				if (menuItem.mValue && checked.mValue)
				{
					this.drawCheckImage(layout.series, CheckImage.Check.mUnderlyingValue.copy(), imageX.copy(), imageY.copy(), this.imageWidth.copy(), this.imageHeight.copy(), disabled.copyBoolean());
				}
				// Items that are not owner-drawn and have no image show their caption even without
				// the Text flag.
				if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.bitAndValues(lhs, CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
				{
					showText = new Boolean(true);
				}
			}
			if (selector.mValue)
			{
				this.drawArrow(layout.series, imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy(), _on.copyBoolean(), disabled.copyBoolean());
			}
		}
		// Draws the command text with the disabled brush or the normal one, left-aligned for menu
		// items and centred, horizontally or vertically, for bar items.
		if (showText.mValue)
		{
			java.lang.String text = layout.clip.getText();
			// Gray text needs Disabled set and MenuTitle clear: Disabled alone matches, Disabled
			// plus MenuTitle does not.
			Boolean darkerText = CommandStates.Underlying.isEqual(CommandStates.Underlying.bitAndValues(state, CommandStates.Underlying.bitOrValues(CommandStates.Disabled.mUnderlyingValue, CommandStates.MenuTitle.mUnderlyingValue)), CommandStates.Disabled.mUnderlyingValue).copyBoolean();
			if (menuItem.mValue)
			{
            // Created once and shared by all painters; later runs reuse it unchanged.
            if (StringFormat.equal(stringFormatC, (StringFormat) null).mValue)
				{
					CommandPainter.stringFormatC = new StringFormat();
            CommandPainter.stringFormatC.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
            CommandPainter.stringFormatC.setHotkeyPrefix(HotkeyPrefix.Show.mUnderlyingValue);
				}
				Int32 offset = new Int32(0);
				// Combo text starts at a fixed 20 or 21 pixels, menu-bar text at the context inset
				// and other menu text at textOffset; IndentText adds 12.
				if (menuCombo.mValue)
				{
					offset.assign(menuList.mValue ? new Int32(20) : new Int32(21));
				}
				else
				{
					offset.assign(CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue ? new Int32(layout.state.imageHalfWidth) : this.textOffset);
				}
				if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.IndentText.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
				{
					offset = Int32.opAddition(offset, new Int32(12));
				}
				Font font = layout.state.font;
				// Menu titles use a bold copy of the context font, released after drawing; the
				// context's own font is left alone.
				if (CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(state, CommandStates.MenuTitle.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
				{
					font = new Font(font, FontStyle.Bold.mUnderlyingValue.toValue());
				}
				// Text is anchored at half the item height and centred vertically by format C.
				layout.series.drawTextAtInt(text, font, darkerText.mValue ? layout.state.disabledTextBrush : layout.state.textBrush, Int32.opAddition(imageX, offset).mValue, Int32.opAddition(imageY, Int32.opDivision(layout.style.height(), new Int32(2))).mValue, CommandPainter.stringFormatC);
				if (CommandStates.Underlying.notEquals(CommandStates.Underlying.bitAndValues(state, CommandStates.MenuTitle.mUnderlyingValue), new CommandStates.Underlying(0)).mValue)
				{
					font.release();
				}
			}
			else
			{
				// Formats A and B are built together the first time; B copies A and adds vertical
				// direction.
				if (StringFormat.equal(stringFormatA, (StringFormat) null).mValue)
				{
					CommandPainter.stringFormatA = new StringFormat();
            CommandPainter.stringFormatA.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
            CommandPainter.stringFormatA.setAlignment(StringAlignment.Center.mUnderlyingValue);
            CommandPainter.stringFormatA.setHotkeyPrefix(HotkeyPrefix.Show.mUnderlyingValue);
					CommandPainter.stringFormatB = new StringFormat(CommandPainter.stringFormatA);
               CommandPainter.stringFormatB.setFormatFlags(StringFormatFlags.Underlying.combine(CommandPainter.stringFormatB.getFormatFlags(), StringFormatFlags.DirectionVertical.mUnderlyingValue));
				}
				// Horizontal bars get centred text in format A, vertical bars rotated text in
				// format B, each in the full item rectangle.
				layout.series.drawText(text, layout.state.font, darkerText.mValue ? layout.state.disabledTextBrush : layout.state.textBrush, new com.belnevo.sfxnet.System.Drawing.RectangleF(layout.style.getX().mValue, layout.style.getY().mValue, layout.style.getWidth().mValue, layout.style.getHeight().mValue), CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(layout.paintFlags, CommandPaintFlags.Horz.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue ? CommandPainter.stringFormatA : CommandPainter.stringFormatB);
				if (selector.mValue)
				{
					this.drawArrow(layout.series, imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy(), _on.copyBoolean(), disabled.copyBoolean());
				}
			}
		}
		// Passes the unshrunk item rectangle so the design marker covers the whole item.
		this.drawDesignFrame(layout.element, layout.series, layout.clip, layout.style.copy(), selector.copyBoolean());
	}

	// Marks the item's area on the canvas when the owner asks for it
	private void drawDesignFrame(CommandHost owner, Canvas receive, MenuItem item, Bounds rect, Boolean selector)
	{
		// Hosts that report isAnimated false get no marker.
		if (!owner.isAnimated())
		{
			return;
		}
		if (selector.mValue)
		{
			// Selector items leave out the arrow area, 11 pixels.
			rect.setWidth(Int32.opSubtraction(rect.getWidth(), this.getCount()));
		}
		// Registers the item's ID over its rectangle, fills it with a transparent brush, then
		// clears the canvas's active object so later drawing is not tied to this item.
		receive.drawMarker(item.getID(), (ChartElement3) null, new Rectangle(rect.getX().mValue, rect.getY().mValue, rect.getWidth().mValue, rect.getHeight().mValue));
		receive.fillRectangle(StockBrushes.transparent(), rect.copy());
		receive.setActiveObject((Object) null);
	}

	/**
	 * Fills args with the item's size: a small square for a separator, the text width plus its
	 * offset for text items, and the image or owner-measured size for the rest.
	 */
	public void measureItem(CommandHost owner, ChartFontEventArgs args, CommandPaintFlags.Underlying flags, MenuItem item, Int32 index)
	{
		args.font = Font.notEqual(this.font, (Font) null).mValue ? this.font : CommandPainter.theme.getFont();
		if (com.belnevo.sfxnet.System.Object.equal(item, (MenuItem) null).mValue)
		{
			// A null item is a separator, DPI-scaled 3 pixels each way.
			args.setHeight(ChartLayoutBase.scaleToDpi(new Int32(3)));
			args.setWidth(args.getHeight());
		}
		else if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(flags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
		{
			// Text items are one pixel taller than the image cell; their width is textOffset, or
			// the left inset plus scaled 12 on a menu bar, plus the measured text width cut to an
			// int: 24 plus 50.7 gives 74.
			args.setHeight(Int32.opAddition(this.imageHeight, new Int32(1)));
			if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				args.setWidth(this.getLeftInset());
			}
			else
			{
				args.setWidth(this.textOffset);
			}
			if (CommandPaintFlags.Underlying.notEquals(CommandPaintFlags.Underlying.bitAndValues(flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
			{
				args.setWidth(Int32.opAddition(args.getWidth(), ChartLayoutBase.scaleToDpi(new Int32(12))));
			}
			args.setWidth(Int32.opAddition(args.getWidth(), new Int32((int) args.getGraphics().measureString(item.getText(), args.getFont()).getWidth())));
		}
		else
		{
			Size size = new Size();
			if (CommandStyles.Underlying.notEquals(CommandStyles.Underlying.bitAndValues(new CommandStyles.Underlying(item.getStyle()), CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
			{
				// Owner-drawn items ask the host to fill args, and that size is used.
				owner.addSeries(args);
				size.setSize(args.getWidth().copy(), args.getHeight().copy());
			}
			else
			{
				size.setSize(this.imageWidth.copy(), this.imageHeight.copy());
			}
			// The width loses the static menuOffset and 4 more: a 22-wide image with menuOffset 0
			// gives 18.
			args.setWidth(Int32.opSubtraction(Int32.opSubtraction(size.getWidth(), CommandPainter.menuOffset), new Int32(4)));
			args.setHeight(size.getHeight());
		}
	}

	/**
	 * Draws one menu item for a draw-item event: the event's Selected bit becomes the On hilite,
	 * anything else Off, and the shared context fills in brushes and font.
	 */
	public void drawItem(CommandHost owner, DrawItemEventArgs args, CommandPaintFlags.Underlying flags, MenuItem item, Int32 index)
	{
		HiliteFlags.Underlying hilite = new HiliteFlags.Underlying();
		Bounds bounds = new Bounds(args.getState().getX(), args.getState().getY(), args.getState().getWidth(), args.getState().getHeight());
		if (DrawItemCmdState.Underlying.notEquals(DrawItemCmdState.Underlying.bitAndValues(args.getCmdState(), DrawItemCmdState.Selected.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue)
		{
			hilite.setValue(HiliteFlags.On.mUnderlyingValue);
		}
		else
		{
			hilite.setValue(HiliteFlags.Off.mUnderlyingValue);
		}
		// Items not flagged Combo lose one pixel of width.
		if (CommandPaintFlags.Underlying.isEqual(CommandPaintFlags.Underlying.bitAndValues(flags, CommandPaintFlags.Combo.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
		{
			bounds.setWidth(Int32.opSubtraction(bounds.getWidth(), new Int32(1)));
		}
		// Fills the shared context on first use; a later applyStyle with false does not refill it.
		if (Brush.equal(CommandPainter.sharedContext.backBrush, (Brush) null).mValue)
		{
			this.applyStyle(new Boolean(true), new CommandStyles.Underlying(0));
		}
		try
		{
			// The wrapper is disposed in the finally block even when addEntry throws; the catch
			// rethrows unchanged.
			Canvas canvas = new CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(args.getSource()), false);
			try
			{
				// The menu index becomes offsetX, the default owner-draw index, and offsetY is 0.
				CommandEntry entry = new CommandEntry(owner, canvas, bounds, flags, item, hilite, CommandPainter.sharedContext, index, new Int32(0));
				this.addEntry(entry);
				// Reads back the entry's bounds and context so any pens created while drawing stay
				// in the shared context.
				bounds.set(entry.style);
				CommandPainter.sharedContext.assign(entry.state);
			}
			finally
			{
				canvas.dispose();
			}
			return;
		}
		catch (Throwable ex)
		{
			throw ex;
		}
	}

	/**
	 * The check bitmap is loaded once from the Res.Check.png resource next to Chart and kept until
	 * releaseResources(). Glyphs are 7x6 cells side by side, and gridIndex picks the column.
	 */
	private void drawCheckImage(Canvas receive, CheckImage.Underlying gridIndex, Int32 x, Int32 y, Int32 parentWidth, Int32 parentHeight, Boolean disabled)
	{
		// Loads the glyph sheet once per painter until releaseResources.
		if (Bitmap.sameImage(this.checkImage, (Bitmap) null).mValue)
		{
			this.checkImage = new Bitmap(Type.fromClass(Chart.class), new String("Res.Check.png"));
		}
		if (disabled.mValue)
		{
			// A disabled glyph is drawn through a color matrix whose translation row adds the
			// gray-text color's R, G and B, each divided by 255; the attributes are disposed after
			// this one draw.
			ImageAttributes local = new ImageAttributes();
			ColorMatrix matrix = new ColorMatrix();
			Color back = SystemColors.getGrayText().copyColor();
			matrix.setMatrix40(Single.l(Single.x(back.getR()), new Single(255.0F)));
			matrix.setMatrix41(Single.l(Single.x(back.getG()), new Single(255.0F)));
			matrix.setMatrix42(Single.l(Single.x(back.getB()), new Single(255.0F)));
			local.setColorMatrix(matrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
			// Centres a 7x6 cell: width 22 gives x + (22 - 7) / 2 = x + 7 and height 22 gives y +
			// 8, with the source column at 7 times gridIndex.
			receive.drawImage(this.checkImage, new Bounds(Int32.opAddition(x, Int32.opDivision(Int32.opSubtraction(parentWidth, new Int32(7)), new Int32(2))).copy(), Int32.opAddition(y, Int32.opDivision(Int32.opSubtraction(parentHeight, new Int32(6)), new Int32(2))).copy(), new Int32(7), new Int32(6)).copy(), Int32.opMultiply(new Int32(7), CheckImage.Underlying.toInt32(gridIndex)).copy(), new Int32(0), new Int32(7), new Int32(6), GraphicsUnit.Pixel.mUnderlyingValue.copy(), local);
			local.dispose();
		}
		else
		{
			// Enabled glyphs use the same centring and source cell without attributes.
			receive.drawImageInBounds(this.checkImage, Int32.opAddition(x, Int32.opDivision(Int32.opSubtraction(parentWidth, new Int32(7)), new Int32(2))).mValue, Int32.opAddition(y, Int32.opDivision(Int32.opSubtraction(parentHeight, new Int32(6)), new Int32(2))).mValue, new Rectangle(Int32.opMultiply(new Int32(7), CheckImage.Underlying.toInt32(gridIndex)).mValue, 0, 7, 6));
		}
	}

   /**
    * Builds a linear gradient over the given box, vertical when mirror is set and horizontal
    * otherwise, from values to receive; a non-empty parent becomes a middle stop at 0.5. The
    * caller owns and must release the brush.
    */
   private static Brush createGradientBrush(Boolean mirror, Int32 x, Int32 y, Int32 width, Int32 height, Color values, Color parent, Color receive)
	{
		LinearGradientBrush gradientBrush = new LinearGradientBrush(new Bounds(x.copy(), y.copy(), width.copy(), height.copy()).copy(), values.copyColor(), receive.copyColor(), (mirror.mValue ? LinearGradientMode.Vertical.mUnderlyingValue : LinearGradientMode.Horizontal.mUnderlyingValue));
		if (Boolean.negate(parent.isEmpty()).mValue)
		{
			ColorBlend blend = new ColorBlend(new Int32(3));
			blend.setColors(new Color[]
			{
				values,
				parent,
				receive
			});
			blend.setPositions(new Single[]
			{
				new Single(0),
				new Single(0.5F),
				new Single(1)
			});
			gradientBrush.setInterpolationColors(blend);
		}
		return gradientBrush;
	}

	/**
	 * Fills and optionally frames an item background: V2000 uses the cached tint brushes, other
	 * styles build a temporary brush from the stored colors and release it after the fill.
	 */
	private void drawBackground(Canvas receive, Int32 imageX, Int32 imageY, Int32 imageWidth, Int32 imageHeight, Boolean _on, Boolean pushed, Boolean useNextWidthForArrow)
	{
		Brush brush = (Brush) null;
		Boolean tempBrush = new Boolean(false);
		if (PaintStyle.Underlying.isEqual(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
		{
			// Hot and pushed takes the strongest tint, hot alone the medium one, and
			// checked-but-not-hot the lightest; these brushes are cached and not released here.
			if (_on.mValue)
			{
				if (pushed.mValue)
				{
					brush = this.gradientBrushB;
				}
				else
				{
					brush = this.gradientBrushA;
				}
			}
			else
			{
				brush = this.gradientBrushC;
			}
		}
		else
		{
			Color backColor = new Color();
			Color borderColor = new Color();
			Color textColor = new Color();
			// Pushed is tested before hot, so a pushed item gets the pushed colors even when not
			// hot.
			if (pushed.mValue)
			{
				backColor.set(this.pushedBackColor);
				borderColor.set(this.pushedBorderColor);
				textColor.set(this.pushedTextColor);
			}
			else if (_on.mValue)
			{
				backColor.set(this.lastBorderColor);
				borderColor.set(this.normalBackColor);
				textColor.set(this.normalBorderColor);
			}
			else
			{
				// The Empty third color makes the checked-but-not-hot background a plain
				// half-white solid fill.
				backColor.set(this.selectedColor);
				borderColor.set(Color.Empty);
				textColor.set(Color.Empty);
			}
			tempBrush = new Boolean(true);
			if (textColor.isEmpty().mValue)
			{
				brush = new SolidBrush(backColor.copyColor());
			}
			else
			{
				brush = createGradientBrush(new Boolean(true), imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy(), backColor.copyColor(), borderColor.copyColor(), textColor.copyColor());
			}
		}
		receive.fillRectangle(brush, imageX.copy(), imageY.copy(), imageWidth.copy(), imageHeight.copy());
		// Combo entries pass true and get no frame.
		if (Boolean.negate(useNextWidthForArrow).mValue)
		{
			receive.drawRect(this.arrowBrush, imageX.mValue, imageY.mValue, imageWidth.mValue, imageHeight.mValue);
		}
		if (tempBrush.mValue)
		{
			brush.release();
		}
	}

	/**
	 * Installs a one-entry remap table that swaps dest for src when the attributes draw an image.
	 */
	private static void setBrushColors(ImageAttributes attr, Color dest, Color src)
	{
      ColorMap[] map = new ColorMap[1];
      map[0] = new ColorMap();
      map[0].setOldColor(dest);
      map[0].setNewColor(src);
      attr.setRemapTable(map);
	}

	/**
	 * Renders the whole strip width at cell height through attr into a new bitmap the caller owns;
	 * the graphics handle is disposed before returning.
	 */
	private Bitmap renderFadedImage(Image source, ImageAttributes attr)
	{
		Int32 width = this.sourceImage.getIntSize().getWidth().copy();
		Bounds boundary = new Bounds(new Int32(0), new Int32(0), width.copy(), this.originY.copy());
		Bitmap fadedBitmap = new Bitmap(width.copy(), this.originY.copy());
		com.belnevo.sfxnet.internal.GraphicsHandle g = com.belnevo.sfxnet.internal.GraphicsHandle.fromImage(fadedBitmap);
		g.drawImage(source, boundary.copy(), new Int32(0), new Int32(0), width.copy(), this.originY.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), attr);
		g.dispose();
		return fadedBitmap;
	}

	private void drawItemImage(CommandPainter.ImagePaint p)
	{
		// A Faded request falls back to Normal when commandPaintStyle has the Faded bit cleared.
		if (ButtonState.Underlying.isEqual(p.buttonState, CommandPainter.ButtonState.Faded.mUnderlyingValue).mValue && CommandPaintStyle.Underlying.isEqual(CommandPaintStyle.Underlying.bitAndValues(this.commandPaintStyle, CommandPaintStyle.Faded.mUnderlyingValue), new CommandPaintStyle.Underlying(0)).mValue)
		{
			p.buttonState.setValue(CommandPainter.ButtonState.Normal.mUnderlyingValue);
		}
		// Attributes are looked up by state value, so state 1 or 2 uses its own cached slot.
		ImageAttributes brush = this.brushes[ButtonState.Underlying.toInt32(p.buttonState).mValue];
		// Image attributes are created once per button state and cached
		if (ImageAttributes.equal(brush, (ImageAttributes) null).mValue)
		{
			Color color = Color.Empty.copyColor();
			ColorMatrix matrix = (ColorMatrix) null;
			brush = new ImageAttributes();
			switch (p.buttonState.mValue)
			{
			// Faded state: colors unchanged, alpha scaled to 0.75.
			case 1:
				matrix = new ColorMatrix();
				matrix.setMatrix00(new Single(1F));
				matrix.setMatrix11(new Single(1F));
				matrix.setMatrix22(new Single(1F));
				matrix.setMatrix33(new Single(0.75F));
				matrix.setMatrix44(new Single(1F));
				break;
			// Disabled state: each of R, G and B becomes 0.3R + 0.59G + 0.11B, so a pixel (200,
			// 100, 0) turns gray 119; alpha is then set to 0.5.
			case 2:
				matrix = new ColorMatrix(new Single[][]
				{
					new Single[]
					{
						new Single(0.3F),
						new Single(0.3F),
						new Single(0.3F),
						new Single(0),
						new Single(0)
					},
					new Single[]
					{
						new Single(0.59F),
						new Single(0.59F),
						new Single(0.59F),
						new Single(0),
						new Single(0)
					},
					new Single[]
					{
						new Single(0.11F),
						new Single(0.11F),
						new Single(0.11F),
						new Single(0),
						new Single(0)
					},
					new Single[]
					{
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(1),
						new Single(0),
						new Single(0)
					},
					new Single[]
					{
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(1),
						new Single(0)
					},
					new Single[]
					{
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(0),
						new Single(1)
					}
				});
				matrix.setMatrix33(new Single(0.5F));
				break;
			}
			// When a matrix was set, slot 0 is made non-empty so the faded overlay below has
			// attributes to draw with.
			if (ColorMatrix.notEqual(matrix, (ColorMatrix) null).mValue)
			{
				brush.setColorMatrix(matrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
				if (ImageAttributes.equal(this.brushes[0], (ImageAttributes) null).mValue)
				{
					this.brushes[0] = new ImageAttributes();
				}
			}
			if (Boolean.negate(color.isEmpty()).mValue)
			{
				setBrushColors(brush, Color.id().copyColor(), color.copyColor());
			}
			// Caches the attributes for this state until disposeBrushes clears the slots.
			this.brushes[ButtonState.Underlying.toInt32(p.buttonState).mValue] = brush;
		}
		// The destination keeps its position but gets DPI-scaled width and height, while the
		// source rectangle is one unscaled strip cell at imageIndex.
		Bounds dst = p.drawRect.copy();
		dst.setWidth(ChartLayoutBase.scaleToDpi(p.drawRect.getWidth().copy()));
		dst.setHeight(ChartLayoutBase.scaleToDpi(p.drawRect.height().copy()));
		p.canvas.drawImage(this.sourceImage, dst.copy(), p.imageIndex.copy(), new Int32(0), this.originX.copy(), this.originY.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), brush);
		// The faded overlay is rendered once per source image and reused. drawImage and releaseResources() drop
		// it, so it is rebuilt from the current image.
		if (ButtonState.Underlying.isEqual(p.buttonState, CommandPainter.ButtonState.Faded.mUnderlyingValue).mValue)
		{
			// The overlay is made with a color key ranging from the key color to (255, 255, 248),
			// which the attributes hide when drawing.
			if (Bitmap.sameImage(this.fadedBitmap, (Bitmap) null).mValue)
			{
				brush = new ImageAttributes();
				brush.setColorKey(Color.getKeyColor().copyColor(), Color.fromRgb(new Int32(255), new Int32(255), new Int32(248)).copyColor());
				this.fadedBitmap = this.renderFadedImage(this.sourceImage, brush);
				brush.dispose();
			}
			// The overlay goes on top of the image in the same destination, through the Normal
			// slot's attributes.
			p.canvas.drawImage(this.fadedBitmap, dst.copy(), p.imageIndex.copy(), new Int32(0), this.originX.copy(), this.originY.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.brushes[0]);
		}
	}

	/**
	 * Blends each channel toward white: c * v / 255 + 255 - v, so v 64 maps 0 to 191 and 255 to
	 * 255, and a larger v keeps more of the color.
	 */
	private static Color scaleColor(Color color, Int32 value)
	{
		return Color.fromRgb(Int32.opSubtraction(Int32.opAddition(Int32.opDivision(Int32.opMultiply(Int32.valueOf(color.getR()), value), new Int32(255)), new Int32(255)), value).copy(), Int32.opSubtraction(Int32.opAddition(Int32.opDivision(Int32.opMultiply(Int32.valueOf(color.getG()), value), new Int32(255)), new Int32(255)), value).copy(), Int32.opSubtraction(Int32.opAddition(Int32.opDivision(Int32.opMultiply(Int32.valueOf(color.getB()), value), new Int32(255)), new Int32(255)), value).copy());
	}

	private static SolidBrush createSolidBrush(Color color, Int32 value)
	{
		return new SolidBrush(scaleColor(color.copyColor(), value.copy()).copyColor());
	}

	/**
	 * Rebuilds the color from its red, green and blue alone, dropping everything else the value
	 * carries.
	 */
	private static Color getRgbColor(Color value)
	{
		Int32 r = new Int32(0);
		Int32 g = new Int32(0);
		Int32 b = new Int32(0);
		r.assign(Int32.valueOf(value.getR()));
		g.assign(Int32.valueOf(value.getG()));
		b.assign(Int32.valueOf(value.getB()));
		return Color.fromRgb(r.copy(), g.copy(), b.copy());
	}

	/**
	 * Casts the source to CommandPainter, so any other type throws ClassCastException; value
	 * fields are copied into this painter's own objects while the reference fields are shared.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object receive)
	{
		// Bitmaps, brushes and the font are shared by reference with the source painter. Calling
		// releaseResources() on either painter disposes them for both. baseOffset, padding, brushes and
		// paintStyle are not copied and keep this instance's values.
		super.copyFrom((CommandPainter) receive);
		this.imageWidth.assign(((CommandPainter) receive).imageWidth);
		this.imageHeight.assign(((CommandPainter) receive).imageHeight);
		this.textOffset.assign(((CommandPainter) receive).textOffset);
		this.originX.assign(((CommandPainter) receive).originX);
		this.originY.assign(((CommandPainter) receive).originY);
		this.fadedBitmap = ((CommandPainter) receive).fadedBitmap;
		this.sourceImage = ((CommandPainter) receive).sourceImage;
		this.checkImage = ((CommandPainter) receive).checkImage;
		this.font = ((CommandPainter) receive).font;
		this.commandPaintStyle.assign(((CommandPainter) receive).commandPaintStyle);
		this.gradientBrushA = ((CommandPainter) receive).gradientBrushA;
		this.gradientBrushB = ((CommandPainter) receive).gradientBrushB;
		this.gradientBrushC = ((CommandPainter) receive).gradientBrushC;
		this.lastBackColor.set(((CommandPainter) receive).lastBackColor);
		this.lastBorderColor.set(((CommandPainter) receive).lastBorderColor);
		this.normalBackColor.set(((CommandPainter) receive).normalBackColor);
		this.normalBorderColor.set(((CommandPainter) receive).normalBorderColor);
		this.pushedBackColor.set(((CommandPainter) receive).pushedBackColor);
		this.pushedBorderColor.set(((CommandPainter) receive).pushedBorderColor);
		this.pushedTextColor.set(((CommandPainter) receive).pushedTextColor);
		this.disabledBackColor.set(((CommandPainter) receive).disabledBackColor);
		this.disabledBorderColor.set(((CommandPainter) receive).disabledBorderColor);
		this.disabledTextColor.set(((CommandPainter) receive).disabledTextColor);
		this.selectedColor.set(((CommandPainter) receive).selectedColor);
		this.arrowBrush = ((CommandPainter) receive).arrowBrush;
		// The dirty flag is copied too, so addEntry(HiliteInfo) on the copy skips the first
		// applyStyle when the source had run it.
		this.colorsDirty.setBool(((CommandPainter) receive).colorsDirty);
		return this;
	}

	/**
	 * Gives each value-object field a fresh default object; reference fields, baseOffset, padding
	 * and paintStyle keep what they hold.
	 */
	@Override
	public void reinitializeFields()
	{
		super.reinitializeFields();
		this.imageWidth = new Int32();
		this.imageHeight = new Int32();
		this.textOffset = new Int32();
		this.originX = new Int32();
		this.originY = new Int32();
		this.commandPaintStyle = new CommandPaintStyle.Underlying();
		this.lastBackColor = new Color();
		this.lastBorderColor = new Color();
		this.normalBackColor = new Color();
		this.normalBorderColor = new Color();
		this.pushedBackColor = new Color();
		this.pushedBorderColor = new Color();
		this.pushedTextColor = new Color();
		this.disabledBackColor = new Color();
		this.disabledBorderColor = new Color();
		this.disabledTextColor = new Color();
		this.selectedColor = new Color();
		this.colorsDirty = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new PelvoRix_WebForms();
	}

	/**
	 * The command bar's side (the core's ToolBar and CommandCollection, Renderer): begin is
	 * applyStyle, addItem draws one item through addEntry, and the sizes are the painter's own.
	 */
	public void begin(boolean mouseOver, int styles)
	{
		// With mouseOver true this also refills the static shared context used by drawItem.
		this.applyStyle(new Boolean(mouseOver), new CommandStyles.Underlying(styles));
	}

	/**
	 * The bar's item: state bit 1 (hot) is HiliteFlags.On and bit 4 (pressed) Pushed; paint flag 1
	 * (horizontal bar) is Horz and 0xA00 (always set by the bar) ComboEdit and Toolbar. The bounds
	 * and the paint context go back to the bar.
	 */
	public void addItem(Renderer.ItemSpec spec)
	{
		// State 5 gives On and Pushed; state 4 alone gives Pushed, which addEntry uses only for
		// items that are hot or checked.
		int hilite = ((spec.state & 1) != 0 ? HiliteFlags.On.mUnderlyingValue.mValue : 0) | ((spec.state & 4) != 0 ? HiliteFlags.Pushed.mUnderlyingValue.mValue : 0);
		// Any bit of 0xA00 sets both ComboEdit and Toolbar: flags 0x201 gives Horz, ComboEdit and
		// Toolbar.
		int flags = ((spec.flags & 1) != 0 ? CommandPaintFlags.Horz.mUnderlyingValue.mValue : 0) | ((spec.flags & 0xA00) != 0 ? CommandPaintFlags.ComboEdit.mUnderlyingValue.mValue | CommandPaintFlags.Toolbar.mUnderlyingValue.mValue : 0);
		Bounds bounds = new Bounds(new Int32(spec.bounds.getX()), new Int32(spec.bounds.getY()), new Int32(spec.bounds.getWidth()), new Int32(spec.bounds.getHeight()));
		// The bar's command index becomes offsetX and its sub-index offsetY, both handed to an
		// owner draw.
		CommandEntry entry = new CommandEntry(spec.commands, spec.canvas, bounds, new CommandPaintFlags.Underlying(flags), spec.command, new HiliteFlags.Underlying(hilite), spec.paintContext, new Int32(spec.commandIndex), new Int32(spec.subIndex));
		this.addEntry(entry);
		spec.bounds = new Rectangle(entry.style.getX().mValue, entry.style.getY().mValue, entry.style.getWidth().mValue, entry.style.getHeight().mValue);
		// The bar gets back the entry's context, which may have gained separator pens.
		spec.paintContext = entry.state;
	}

	/** Size of an image item (getPrimaryEntries). */
	public com.belnevo.sfxnet.internal.TextBlock getItemExtent()
	{
		return new com.belnevo.sfxnet.internal.TextBlock(this.imageWidth.mValue, this.imageHeight.mValue);
	}

	/** Space around an item (getSecondaryEntries). */
	public com.belnevo.sfxnet.internal.TextBlock getPadding()
	{
		return new com.belnevo.sfxnet.internal.TextBlock(this.baseOffset.mValue, this.baseOffset.mValue);
	}

	public int getSeparatorWidth()
	{
		// The separator width is the DPI-scaled padding, 4 unscaled.
		return this.getIndex().mValue;
	}

	public int getDropDownWidth()
	{
		// The arrow width is the fixed 11 pixels of checkSize.
		return this.getCount().mValue;
	}

	/** The collection's image strip (drawImage). */
	public void setImageList(Image images, int itemWidth, int itemHeight)
	{
		// Also recomputes the item extent and text offset from the new cell size.
		this.drawImage(images, new Int32(itemWidth), new Int32(itemHeight));
	}

	/** The painter erases nothing around the items: the bar has drawn its own background. */
	public void render(Canvas canvas, Bounds rect)
	{
	}

	public void dispose()
	{
		// The same cleanup as releaseResources; lazy caches are rebuilt if the painter draws
		// again.
		this.releaseResources();
	}

	/**
	 * One item as addEntry draws it (009's CommandPainter2.CommandEntry under the core's types):
	 * the collection, the canvas, the item rectangle, the paint flags, the command (null for a
	 * separator), the hilite flags and the bar's paint context, kept by reference.
	 */
	private static class CommandEntry
	{
		public CommandHost element;
		public Canvas series;
		public Bounds style;
		public CommandPaintFlags.Underlying paintFlags = new CommandPaintFlags.Underlying();
		public MenuItem clip;
		public HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();
		public ToolBar.PaintContext state;
		public Int32 offsetX = new Int32(0);
		public Int32 offsetY = new Int32(0);

		/**
		 * Copies the flag and offset values into the entry's own objects, while the canvas,
		 * bounds, command, host and context are held by reference, which is how drawItem and
		 * addItem read results back.
		 */
		private CommandEntry(CommandHost element, Canvas series, Bounds style, CommandPaintFlags.Underlying paintFlags, MenuItem clip, HiliteFlags.Underlying hiliteFlags, ToolBar.PaintContext state, Int32 offsetX, Int32 offsetY)
		{
			this.element = element;
			this.series = series;
			this.style = style;
			this.paintFlags.mValue = paintFlags.mValue;
			this.clip = clip;
			this.hiliteFlags.mValue = hiliteFlags.mValue;
			this.state = state;
			this.offsetX.mValue = offsetX.mValue;
			this.offsetY.mValue = offsetY.mValue;
		}
	}

	static
	{
		// Fixed at 11 pixels, equal to CHECK_SIZE.
		checkSize = new Int32(11);
	}

	/**
	 * Button states for image drawing; values 0 to 2 index the cached attribute slots and Count,
	 * 3, matches the slot count.
	 */
	private static enum ButtonState
	{
		Normal(0),
		Faded(1),
		Disabled(2),
		Count(3);

      public final Underlying mUnderlyingValue;

      private ButtonState(int underlyingValue)
      {
         mUnderlyingValue = new Underlying(underlyingValue);
      }

      /**
       * Mutable int wrapper for a ButtonState value, with copy, compare and arithmetic helpers;
       * the binary helpers return new objects, while setValue, the assign methods and the
       * increments change their argument.
       */
      public static class Underlying extends com.belnevo.sfxnet.System.Enum
      {
         public static final int Normal = 0;
         public static final int Faded = 1;
         public static final int Disabled = 2;
         public static final int Count = 3;
         public int mValue;

         public Underlying()
         {
            this(0);
         }

         public Underlying(int value)
         {
            mValue = value;
         }

         public Underlying(CommandPainter.ButtonState value)
         {
            this.setValue(value.mUnderlyingValue);
         }

         @Override
         public Object copyFrom(Object value)
         {
            // Copies the int from another Underlying; any other type throws ClassCastException at
            // the cast.
            super.copyFrom(value);
            mValue = ((Underlying)value).mValue;
            return this;
         }

         public CommandPainter.ButtonState.Underlying setValue(CommandPainter.ButtonState.Underlying value)
         {
            // Overwrites this object's value in place and returns it.
            return (CommandPainter.ButtonState.Underlying)this.copyFrom(value);
         }

         public CommandPainter.ButtonState.Underlying copy()
         {
            return (CommandPainter.ButtonState.Underlying)this.memberwiseClone();
         }

         public static CommandPainter.ButtonState.Underlying assignValue(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying receive)
         {
            // Writes into value, then returns a separate copy of it.
            value.mValue = receive.mValue;
            return value.copy();
         }

         public static CommandPainter.ButtonState.Underlying bitAnd(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue & parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitOr(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitAndValues(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue & parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitOrValues(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitXor(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue ^ parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying add(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue + parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying subtract(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue - parent.mValue);
         }

         public static Boolean isEqual(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue == parent.mValue);
         }

         public static Boolean notEquals(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue != parent.mValue);
         }

         public static Boolean lessOrEqual(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue <= parent.mValue);
         }

         public static Boolean greaterOrEqual(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue >= parent.mValue);
         }

         public static Boolean lessThan(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue < parent.mValue);
         }

         public static Boolean greaterThan(CommandPainter.ButtonState.Underlying value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue > parent.mValue);
         }

         /**
          * Returns the old value and leaves the argument one higher: 1 returns 1 and becomes 2.
          */
         public static CommandPainter.ButtonState.Underlying postIncrement(CommandPainter.ButtonState.Underlying value)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue++);
         }

         /**
          * Raises the argument first and returns the new value: 1 becomes 2 and 2 is returned.
          */
         public static CommandPainter.ButtonState.Underlying preIncrement(CommandPainter.ButtonState.Underlying value)
         {
            return new CommandPainter.ButtonState.Underlying(++value.mValue);
         }

         public static CommandPainter.ButtonState.Underlying postDecrement(CommandPainter.ButtonState.Underlying value)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue--);
         }

         public static CommandPainter.ButtonState.Underlying preDecrement(CommandPainter.ButtonState.Underlying value)
         {
            return new CommandPainter.ButtonState.Underlying(--value.mValue);
         }

         public static CommandPainter.ButtonState.Underlying assignFromInt32(CommandPainter.ButtonState.Underlying value, Int32 receive)
         {
            value.mValue = receive.mValue;
            return value.copy();
         }

         public static CommandPainter.ButtonState.Underlying bitAndInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue & parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitOrInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitAndIntValues(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue & parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitOrIntValues(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying bitXorInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue ^ parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying addInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue + parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying subtractInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue - parent.mValue);
         }

         public static Boolean equalsInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue == parent.mValue);
         }

         public static Boolean notEqualsInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue != parent.mValue);
         }

         public static Boolean lessOrEqualInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue <= parent.mValue);
         }

         public static Boolean greaterOrEqualInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue >= parent.mValue);
         }

         public static Boolean lessThanInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue < parent.mValue);
         }

         public static Boolean greaterThanInt(CommandPainter.ButtonState.Underlying value, Int32 parent)
         {
            return new Boolean(value.mValue > parent.mValue);
         }

         public static Int32 assignToInt32(Int32 value, CommandPainter.ButtonState.Underlying receive)
         {
            value.mValue = receive.mValue;
            return value.copy();
         }

         public static Int32 bitAndFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Int32(value.mValue & parent.mValue);
         }

         public static Int32 bitOrFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Int32(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying andFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue & parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying orFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue | parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying xorFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue ^ parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying addFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue + parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying subtractFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue - parent.mValue);
         }

         public static Boolean equalsFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue == parent.mValue);
         }

         public static Boolean notEqualsFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue != parent.mValue);
         }

         public static Boolean lessOrEqualFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue <= parent.mValue);
         }

         public static Boolean greaterOrEqualFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue >= parent.mValue);
         }

         public static Boolean lessThanFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue < parent.mValue);
         }

         public static Boolean greaterThanFromInt(Int32 value, CommandPainter.ButtonState.Underlying parent)
         {
            return new Boolean(value.mValue > parent.mValue);
         }

         public static CommandPainter.ButtonState.Underlying fromInt32(Int32 value)
         {
            return new CommandPainter.ButtonState.Underlying(value.mValue);
         }

         public static Int32 toInt32(CommandPainter.ButtonState.Underlying value)
         {
            return new Int32(value.mValue);
         }

         /**
          * Bitwise complement: ~1 is -2, which toEnum does not map.
          */
         public Underlying negate()
         {
            return new Underlying(~mValue);
         }

         public static Underlying complement(Underlying value)
         {
            return new Underlying(~value.mValue);
         }

         public boolean f()
         {
            return false;
         }

         public static CommandPainter.ButtonState.Underlying toUnderlying(CommandPainter.ButtonState enumeration)
         {
            return enumeration.mUnderlyingValue;
         }

         /**
          * ORs the values of the members: Faded and Disabled give 3, which toEnum maps to Count.
          */
         public static CommandPainter.ButtonState.Underlying fromSet(EnumSet<CommandPainter.ButtonState> set)
         {
            int value = 0;
            CommandPainter.ButtonState member;
            for (Iterator<CommandPainter.ButtonState> i = set.iterator(); i.hasNext(); )
            {
               member = i.next();
               value |= member.mUnderlyingValue.mValue;
            }
            return new CommandPainter.ButtonState.Underlying(value);
         }

         /**
          * Returns the constant with exactly this value; any other value, such as 5, throws
          * IllegalArgumentException.
          */
         public static CommandPainter.ButtonState toEnum(CommandPainter.ButtonState.Underlying value)
         {
            for (CommandPainter.ButtonState i : CommandPainter.ButtonState.values())
            {
               if (i.mUnderlyingValue.mValue == value.mValue)
                  return i;
            }
            throw new IllegalArgumentException();
         }

         /**
          * Splits the value into the constants whose bits it contains, removing each match;
          * Normal's 0 always matches, so 2 gives Normal and Disabled, and 3 gives Normal, Faded
          * and Disabled, Count failing once 0 bits remain.
          */
         public static EnumSet<CommandPainter.ButtonState> toSet(Underlying value)
         {
            CommandPainter.ButtonState[] constants = CommandPainter.ButtonState.values();
            // Sorting enum constants uses declaration order, the order values already returns.
            Arrays.sort(constants);
            EnumSet<CommandPainter.ButtonState> set = EnumSet.noneOf(CommandPainter.ButtonState.class);
            int bitmask = value.mValue;
            int index;
            for (CommandPainter.ButtonState i : constants)
            {
               index = bitmask & i.mUnderlyingValue.mValue;
               if (index == i.mUnderlyingValue.mValue)
               {
                  bitmask -= i.mUnderlyingValue.mValue;
                  set.add(i);
               }
            }
            return set;
         }

         public Enum<?> g()
         {
            return toEnum(this);
         }

         public EnumSet<?> h()
         {
            return toSet(this);
         }

         /**
          * Equal only to an object of exactly this class holding the same value; null and
          * subclasses give false.
          */
         protected Boolean equalsValue(Object ptr)
         {
            if (ptr == null)
               return new Boolean(false);
            if (!ptr.getClass().equals(CommandPainter.ButtonState.Underlying.class))
               return new Boolean(false);
            CommandPainter.ButtonState.Underlying value = (CommandPainter.ButtonState.Underlying)ptr;
            return new Boolean(mValue == value.mValue);
         }

         protected Int32 i()
         {
            // Hash is the class hash plus the value, so equal values hash alike.
            return new Int32(CommandPainter.ButtonState.Underlying.class.hashCode() + mValue);
         }

         public static Assembly GetAssembly()
         {
            return new PelvoRix_WebForms();
         }

         public com.belnevo.sfxnet.System.Enum typedCopy()
         {
            return this.copy();
         }

         public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
         {
            return this.copy();
         }
      }
	}

	/**
	 * Carries one image draw: canvas and destination rectangle by reference, image index and
	 * button state copied, so drawItemImage's Faded-to-Normal change does not reach the caller.
	 */
	private static class ImagePaint
	{
		public Canvas canvas;
		public Bounds drawRect;
		public Int32 imageIndex;
		public CommandPainter.ButtonState.Underlying buttonState;

		private ImagePaint(Canvas receive, Bounds rect, Int32 index, CommandPainter.ButtonState.Underlying state)
		{
			this.canvas = (Canvas) null;
			this.drawRect = new Bounds();
			this.imageIndex = new Int32(0);
			this.buttonState = new CommandPainter.ButtonState.Underlying();
			this.canvas = receive;
			this.drawRect = rect;
			this.imageIndex.assign(index);
			this.buttonState.setValue(state);
		}
	}

   /**
    * Carries one separator line for drawLayout: start point, end point in rectWidth and
    * rectHeight, and the paint context whose pens it draws with.
    */
   private static class ItemLayout
   {
      public Canvas canvas;
      public Int32 rectX;
      public Int32 rectY;
      public Int32 rectWidth;
      public Int32 rectHeight;
      public ToolBar.PaintContext paintContext;

      /**
       * Coordinates are copied into the layout's own objects so drawLayout's one-pixel steps stay
       * local; the context is held by reference.
       */
      private ItemLayout(Canvas receive, Int32 x, Int32 y, Int32 width, Int32 height, ToolBar.PaintContext ctx)
      {
         this.canvas = (Canvas) null;
         this.rectX = new Int32(0);
         this.rectY = new Int32(0);
         this.rectWidth = new Int32(0);
         this.rectHeight = new Int32(0);
         this.paintContext = new ToolBar.PaintContext();
         this.canvas = receive;
         this.rectX.assign(x);
         this.rectY.assign(y);
         this.rectWidth.assign(width);
         this.rectHeight.assign(height);
         this.paintContext = ctx;
      }
   }
}
