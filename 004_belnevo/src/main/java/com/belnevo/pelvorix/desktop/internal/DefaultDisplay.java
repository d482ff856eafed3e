package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintStyle;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StyleSettings;
import com.belnevo.sfxnet.internal.SystemColors;

import java.io.Serializable;

/**
 * The command bar's default renderer (a CommandCollection starts with one), sized as CommandPainter
 * and drawn as the server's DefaultSessionHost: items of 22 by 22 scaled pixels around the image,
 * padding 2, separators 4 and a selector arrow cell of 11. A toolbar item is its image from the
 * collection's strip (or its text when it has none or the bar shows text only) on a box tinted with
 * the highlight colour while hot, pushed or checked, with a down arrow when it is a selector; a
 * separator is an etched line. List and menu entries are the image column and the text. Owner-drawn
 * items are measured and drawn by the collection's handlers.
 */
public final class DefaultDisplay extends com.belnevo.sfxnet.System.Object implements CommandRenderer, Serializable
{
  /** The menu host (CommandCollection.setHost); its font is used when the renderer and the bar have none. */
  public static CommandMenuHost host = (CommandMenuHost) null;

  private static final int ARROW_SIZE = 11;
  private static final long serialVersionUID = 1L;

  private Font font = (Font) null;
  private Image image = (Image) null;
  private int imageWidth = 16;
  private int imageHeight = 16;
  private int borderWidth = RenderState.scaleToDpi(new Int32(2)).mValue;
  private int margin = RenderState.scaleToDpi(new Int32(4)).mValue;
  private int itemHeight = RenderState.scaleToDpi(new Int32(22)).mValue;
  private int itemWidth = itemHeight;
  private int textOffset = itemWidth + 2;
  private CommandPaintStyle.Underlying paintStyle = new CommandPaintStyle.Underlying(CommandPaintStyle.Faded.mUnderlyingValue.mValue);
  private Color hotBack = new Color();
  private Color pushedBack = new Color();
  private Color checkedBack = new Color();
  private Color hotBorder = new Color();
  private boolean prepared = false;

  /** The indent of a menu entry's text: past the image column and half an image. */
  public Int32 getColumnIndex() { return new Int32(this.textOffset + this.imageWidth / 2); }

  public Int32 getSeparatorSize() { return new Int32(this.margin); }

  public Int32 getSelectorWidth() { return new Int32(ARROW_SIZE); }

  /** Takes the highlight colours from the system colours again (they may have changed). */
  public void refresh(Boolean invalidate, CommandStyles.Underlying changes)
  {
    Color highlight = SystemColors.getHighlight();
    int argb = highlight.toArgb().mValue, r = (argb >> 16) & 255, g = (argb >> 8) & 255, b = argb & 255;
    this.hotBorder.assign(highlight);
    this.hotBack.assign(Color.fromArgb(255, 255 - (255 - r) / 4, 255 - (255 - g) / 4, 255 - (255 - b) / 4));
    this.pushedBack.assign(Color.fromArgb(255, 255 - (255 - r) / 2, 255 - (255 - g) / 2, 255 - (255 - b) / 2));
    this.checkedBack.assign(Color.fromArgb(255, 255 - (255 - r) / 8, 255 - (255 - g) / 8, 255 - (255 - b) / 8));
    this.prepared = true;
  }

  /** The item cell. */
  public StyleSettings getRect() { return new StyleSettings(new Int32(this.itemWidth), new Int32(this.itemHeight)); }

  /** The padding around the image inside the cell. */
  public StyleSettings getBounds() { return new StyleSettings(new Int32(this.borderWidth), new Int32(this.borderWidth)); }

  public Int32 getWidthValue() { return new Int32(this.imageWidth); }

  public Int32 getHeightValue() { return new Int32(this.imageHeight); }

  public Font getFont() { return this.font; }

  public void setFont(Font font) { this.font = font; }

  public CommandPaintStyle.Underlying getPaintStyle() { return this.paintStyle; }

  public void setPaintStyle(CommandPaintStyle.Underlying paintStyle) { this.paintStyle.assign(paintStyle); }

  /** Called before a bar paints its items: the colours are made ready. */
  public void setStyleFlag(Boolean enabled, CommandStyles.Underlying style) { refresh(enabled, style); }

  /** Takes the image strip (one image of width by height per command image); the cell grows around it. */
  public void drawImage(Image image, Int32 width, Int32 height)
  {
    this.image = image;
    this.imageWidth = width.mValue;
    this.imageHeight = height.mValue;
    this.itemWidth = RenderState.scaleToDpi(width).mValue + 2 * this.borderWidth + 2;
    this.itemHeight = RenderState.scaleToDpi(height).mValue + 2 * this.borderWidth + 2;
    this.textOffset = this.itemWidth + 2;
  }

  private Font fontOf(ChartTextStyle context)
  {
    if (context != null && context.font != null)
      return context.font;
    if (this.font != null)
      return this.font;
    return (host instanceof CommandMenuRenderer) ? ((CommandMenuRenderer) host).getFont() : AttributeUtils.defaultFont();
  }

  public void paint(CommandRenderer.PaintParameters p)
  {
    if (!this.prepared)
      refresh(new Boolean(false), new CommandStyles.Underlying(0));
    BorderOwner g = p.style;
    Bounds r = p.clipRegion;
    int flags = p.paintFlags.mValue;
    int x = r.getX().mValue, y = r.getY().mValue, w = r.getWidth().mValue, h = r.getHeight().mValue;
    boolean list = (flags & CommandPaintFlags.List.mUnderlyingValue.mValue) != 0;
    CommandItem2 item = p.command;
    if (item == null)
    {
      // A separator: a dark and a light line, across a list entry or the bar.
      Pen dark = new Pen(SystemColors.getControlDark());
      Pen light = new Pen(Color.getWhite());
      if (list) {
        int my = y + h / 2;
        g.drawLine(dark, new Int32(x + this.textOffset), new Int32(my), new Int32(x + w), new Int32(my));
        g.drawLine(light, new Int32(x + this.textOffset), new Int32(my + 1), new Int32(x + w), new Int32(my + 1));
      } else if ((flags & CommandPaintFlags.Horz.mUnderlyingValue.mValue) != 0) {
        int mx = x + this.margin / 2;
        g.drawLine(dark, new Int32(mx), new Int32(y + 3), new Int32(mx), new Int32(y + this.itemHeight - 5));
        g.drawLine(light, new Int32(mx + 1), new Int32(y + 3), new Int32(mx + 1), new Int32(y + this.itemHeight - 5));
      } else {
        int my = y + this.margin / 2;
        g.drawLine(dark, new Int32(x), new Int32(my), new Int32(x + this.itemWidth), new Int32(my));
        g.drawLine(light, new Int32(x), new Int32(my + 1), new Int32(x + this.itemWidth), new Int32(my + 1));
      }
      dark.dispose();
      light.dispose();
      return;
    }
    int states = item.getStates().mValue;
    int styles = item.getStyles().mValue;
    int hilite = p.hiliteFlags.mValue;
    boolean disabled = (states & CommandStates.Disabled.mUnderlyingValue.mValue) != 0 || (flags & CommandPaintFlags.ForceDisabled.mUnderlyingValue.mValue) != 0;
    boolean checked = (states & CommandStates.Checked.mUnderlyingValue.mValue) != 0 && (flags & CommandPaintFlags.NoCheck.mUnderlyingValue.mValue) == 0;
    boolean on = !disabled && (hilite & HiliteFlags.On.mUnderlyingValue.mValue) != 0;
    boolean pushed = !disabled && (hilite & HiliteFlags.Pushed.mUnderlyingValue.mValue) != 0;
    boolean selector = (styles & CommandStyles.Selector.mUnderlyingValue.mValue) != 0 && (flags & CommandPaintFlags.NoSelector.mUnderlyingValue.mValue) == 0;
    ChartTextStyle context = p.hiliteState;
    int textOnlyStyles = styles | (context != null ? context.underlineStyle.mValue : 0);
    boolean textOnly = list || (flags & CommandPaintFlags.Text.mUnderlyingValue.mValue) != 0 || (textOnlyStyles & CommandStyles.ShowTextOnly.mUnderlyingValue.mValue) != 0;

    // The background: a tinted box when hot, pushed or checked; the bar's own background when the
    // highlight goes off; a list entry is filled with the menu colour.
    if (on || pushed || checked) {
      SolidBrush back = new SolidBrush(pushed ? this.pushedBack : on ? this.hotBack : this.checkedBack);
      g.fillRectangle(back, new Int32(x), new Int32(y), new Int32(w - 1), new Int32(h - 1));
      back.dispose();
      SolidBrush border = new SolidBrush(this.hotBorder);
      g.drawRectangle(border, new Int32(x), new Int32(y), new Int32(w - 1), new Int32(h - 1));
      border.dispose();
    } else if (list) {
      SolidBrush back = new SolidBrush(SystemColors.getMenu());
      g.fillRectangle(back, r);
      back.dispose();
    } else if ((hilite & HiliteFlags.Off.mUnderlyingValue.mValue) != 0 && context != null) {
      context.paint(g, r);
    }
    int arrow = selector && !list ? ARROW_SIZE : 0;
    if (((styles & CommandStyles.OwnerDraw.mUnderlyingValue.mValue) != 0 || (flags & CommandPaintFlags.ForceOwnerDraw.mUnderlyingValue.mValue) != 0) && (textOnlyStyles & CommandStyles.ShowTextOnly.mUnderlyingValue.mValue) == 0) {
      int state = DrawItemCmdState.Default.mUnderlyingValue.mValue;
      if (on) state |= DrawItemCmdState.Selected.mUnderlyingValue.mValue;
      if ((flags & CommandPaintFlags.Toolbar.mUnderlyingValue.mValue) != 0) state |= DrawItemCmdState.Toolbar.mUnderlyingValue.mValue;
      if ((flags & CommandPaintFlags.ComboEdit.mUnderlyingValue.mValue) != 0) state |= DrawItemCmdState.ComboBoxEdit.mUnderlyingValue.mValue;
      if (disabled) state |= DrawItemCmdState.Disabled.mUnderlyingValue.mValue;
      p.commandList.drawItem(g.getGraphics(), fontOf(context), item.getIndex(), p.rowIndex, new Int32(x), new Int32(y), new Int32(w - arrow), new Int32(h), new DrawItemCmdState.Underlying(state), p.columnIndex);
    } else {
      int imageIndex = (flags & CommandPaintFlags.NoImage.mUnderlyingValue.mValue) != 0 ? -1 : item.getPosition().mValue;
      boolean combo = (flags & CommandPaintFlags.Combo.mUnderlyingValue.mValue) != 0;
      boolean comboEdit = (flags & CommandPaintFlags.ComboEdit.mUnderlyingValue.mValue) != 0;
      boolean drawn = false;
      if (imageIndex >= 0 && this.image != null && (list || !textOnly)) {
        // A combo's image sits 1 pixel (list) or 3 (edit part) in, a menu's in the image column.
        int ix = combo ? x + (comboEdit ? 3 : 1) : list ? x + this.borderWidth + 1 : x + (w - arrow - this.imageWidth) / 2;
        int iy = y + (h - this.imageHeight) / 2;
        Bounds source = new Bounds(imageIndex * this.imageWidth, 0, this.imageWidth, this.imageHeight);
        if (disabled) {
          // A disabled image is drawn faded to a third of its opacity.
          ImageAttributes faded = new ImageAttributes();
          ColorMatrix m = new ColorMatrix();
          m.setMatrix33(0.35f);
          faded.setColorMatrix(m);
          g.drawImageRegion(this.image, new Bounds(ix, iy, this.imageWidth, this.imageHeight), source.getX(), source.getY(), source.getWidth(), source.getHeight(), GraphicsUnit.Pixel.mUnderlyingValue, faded);
          faded.dispose();
        } else {
          g.drawImage(this.image, new Int32(ix), new Int32(iy), source);
        }
        drawn = !list;
      } else if (list && checked) {
        // A checked menu entry without an image shows a check mark in the image column.
        Pen mark = new Pen(disabled ? SystemColors.getGrayText() : SystemColors.getMenuText(), 2f);
        int cx = x + this.itemWidth / 2, cy = y + h / 2;
        g.drawLine(mark, new Int32(cx - 4), new Int32(cy), new Int32(cx - 1), new Int32(cy + 3));
        g.drawLine(mark, new Int32(cx - 1), new Int32(cy + 3), new Int32(cx + 4), new Int32(cy - 3));
        mark.dispose();
      }
      if (!drawn) {
        // A menu title is never greyed and is drawn in bold.
        boolean title = (states & CommandStates.MenuTitle.mUnderlyingValue.mValue) != 0;
        Brush text = disabled && !title ? new SolidBrush(SystemColors.getGrayText()) : (context != null && context.brush != null ? context.brush : new SolidBrush(list ? SystemColors.getMenuText() : SystemColors.getControlText()));
        StringFormat format = new StringFormat();
        format.setAlignment(list ? StringAlignment.Near.mUnderlyingValue : StringAlignment.Center.mUnderlyingValue);
        format.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
        // Combos start the text 20 (list) or 21 (edit part) pixels in, menu bars at the text
        // indent, other menu entries after the image column; IndentText adds 12 more.
        int tx = !list ? x + this.borderWidth : x + (combo ? (comboEdit ? 21 : 20) : (flags & CommandPaintFlags.MenuBar.mUnderlyingValue.mValue) != 0 ? getColumnIndex().mValue : this.textOffset);
        if (list && (flags & CommandPaintFlags.IndentText.mUnderlyingValue.mValue) != 0)
          tx += 12;
        Font textFont = fontOf(context);
        if (title && textFont != null)
          textFont = new Font(textFont, com.belnevo.sfxnet.System.Drawing.FontStyle.Bold.mUnderlyingValue);
        g.drawText(item.getText(), textFont, text, new RectF(tx, y, x + w - arrow - tx, h), format);
      }
    }
    if (arrow != 0) {
      // A small down arrow centred in the arrow cell, split from the item by a line while hot.
      int cx = x + w - arrow / 2 - 1, cy = y + h / 2;
      SolidBrush arrowBrush = new SolidBrush(disabled ? SystemColors.getGrayText() : SystemColors.getControlText());
      g.fillPolygon(arrowBrush, new PointD[] { new PointD(cx - 3, cy - 1), new PointD(cx + 3, cy - 1), new PointD(cx, cy + 2) });
      arrowBrush.dispose();
      if (on || pushed) {
        Pen line = new Pen(this.hotBorder);
        g.drawLine(line, new Int32(x + w - arrow - 1), new Int32(y), new Int32(x + w - arrow - 1), new Int32(y + h - 1));
        line.dispose();
      }
    }
  }

  /** Measures a list or menu entry into args: its width as the minimum size, its height as the maximum. */
  public void paintCommand(CommandHost commands, TextMeasureEventArgs args, CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index)
  {
    if (args.font == null)
      args.font = fontOf((ChartTextStyle) null);
    if (command == null) {
      // A separator measures 3 scaled pixels both ways.
      Int32 size = RenderState.scaleToDpi(new Int32(3));
      args.setMinSize(size);
      args.setMaxSize(size);
    } else if ((flags.mValue & CommandPaintFlags.Text.mUnderlyingValue.mValue) != 0) {
      int width = (flags.mValue & CommandPaintFlags.MenuBar.mUnderlyingValue.mValue) != 0 ? getColumnIndex().mValue + RenderState.scaleToDpi(new Int32(12)).mValue : this.textOffset;
      width += (int) args.getOwner().measureString(command.getText(), args.getFont()).getWidth();
      args.setMinSize(new Int32(width));
      args.setMaxSize(new Int32(this.itemHeight + 1));
    } else if ((command.getStyles().mValue & CommandStyles.OwnerDraw.mUnderlyingValue.mValue) != 0) {
      // The collection's measure handlers answer for an owner-drawn item.
      commands.addSeries(args);
    } else {
      args.setMinSize(new Int32(this.itemWidth - 4));
      args.setMaxSize(new Int32(this.itemHeight));
    }
  }

  /** Draws a list or menu entry: the entry is hot while selected, and the list supplies graphics, bounds and font. */
  public void paintCommandWith(CommandHost commands, DrawItemEventArgs args, CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index)
  {
    int hilite = (args.getCommandState().mValue & DrawItemCmdState.Selected.mUnderlyingValue.mValue) != 0 ? HiliteFlags.On.mUnderlyingValue.mValue : HiliteFlags.Off.mUnderlyingValue.mValue;
    Bounds r = args.getPadding().copy();
    if ((flags.mValue & CommandPaintFlags.Combo.mUnderlyingValue.mValue) == 0)
      r.setWidth(new Int32(r.getWidth().mValue - 1));
    ChartTextStyle context = new ChartTextStyle();
    context.font = args.getFont();
    GraphicsContext g = new GraphicsContext(args.getCanvas(), new Boolean(false));
    try {
      paint(new CommandRenderer.PaintParameters(commands, g, r, flags, command, new HiliteFlags.Underlying(hilite), context, index, new Int32(0)));
    } finally {
      g.dispose();
    }
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
}
