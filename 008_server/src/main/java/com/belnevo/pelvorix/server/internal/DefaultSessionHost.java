package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * The command bar's default renderer (a CommandCollection starts with one). Sizes follow the 009
 * CommandPainter: image items 22 by 22, padding 2, separators 4 and the drop-down arrow cell 11
 * (all scaled to the DPI). An item is drawn as its image from the image strip (or its text when it
 * has no image or images are hidden), a hot or pressed item on a highlight-tinted box, a drop-down
 * item with an arrow, a separator as an etched line. Without a font of its own it uses the session
 * host's.
 */
public final class DefaultSessionHost extends com.belnevo.sfxnet.System.Object implements Renderer, Layoutable
{
  /** The host that supplies the font when the renderer has none (CommandCollection.setHost). */
  public static FontProvider sessionHost = null;

  private static final int CHECK_SIZE = 11;

  private Font font = null;
  private Image images = null;
  private int imageWidth = 0;
  private int imageHeight = 0;
  private int baseOffset = LayoutElement.scaleByDpi(2);
  private int padding = LayoutElement.scaleByDpi(4);
  private int itemSize = LayoutElement.scaleByDpi(22);
  private Color hotBackColor = new Color();
  private Color hotBorderColor = new Color();
  private Color pushedBackColor = new Color();

  /** The items draw the bar's own outline; there is nothing to draw around them. */
  public void render(Canvas canvas, com.belnevo.sfxnet.internal.dw rect)
  {
  }

  /** Takes the highlight colours for this paint from the system colours. */
  public void begin(boolean mouseOver, int styles)
  {
    Color highlight = SystemColors.getHighlight();
    int r = highlight.getR().intValue(), g = highlight.getG().intValue(), b = highlight.getB().intValue();
    this.hotBorderColor.assign(highlight);
    this.hotBackColor.assign(Color.fromArgb(255, 255 - (255 - r) / 4, 255 - (255 - g) / 4, 255 - (255 - b) / 4));
    this.pushedBackColor.assign(Color.fromArgb(255, 255 - (255 - r) / 2, 255 - (255 - g) / 2, 255 - (255 - b) / 2));
  }

  public void addItem(ItemSpec spec)
  {
    Canvas canvas = spec.canvas;
    Rectangle bounds = spec.bounds;
    boolean horizontal = (spec.flags & 1) != 0;
    if (spec.command == null) {
      // A separator: a dark and a light line across the middle of its slot.
      SolidBrush dark = new SolidBrush(SystemColors.getControlDark());
      SolidBrush light = new SolidBrush(Color.getWhite());
      if (horizontal) {
        int x = bounds.getX() + bounds.getWidth() / 2;
        canvas.fillRectangle(dark, x, bounds.getY() + this.baseOffset, 1, bounds.getHeight() - 2 * this.baseOffset);
        canvas.fillRectangle(light, x + 1, bounds.getY() + this.baseOffset, 1, bounds.getHeight() - 2 * this.baseOffset);
      } else {
        int y = bounds.getY() + bounds.getHeight() / 2;
        canvas.fillRectangle(dark, bounds.getX() + this.baseOffset, y, bounds.getWidth() - 2 * this.baseOffset, 1);
        canvas.fillRectangle(light, bounds.getX() + this.baseOffset, y + 1, bounds.getWidth() - 2 * this.baseOffset, 1);
      }
      dark.dispose();
      light.dispose();
      return;
    }
    MenuItem command = spec.command;
    ToolBar.PaintContext context = spec.paintContext;
    boolean imagesHidden = context != null && (context.flags & 0x200) != 0;
    if (command.isEnabled() && (spec.state & 5) != 0) {
      SolidBrush back = new SolidBrush((spec.state & 4) != 0 ? this.pushedBackColor : this.hotBackColor);
      canvas.fillRectangle(back, bounds.getX(), bounds.getY(), bounds.getWidth() - 1, bounds.getHeight() - 1);
      back.dispose();
      com.belnevo.sfxnet.internal.Pen border = new com.belnevo.sfxnet.internal.Pen(this.hotBorderColor);
      canvas.drawRect(border, bounds.getX(), bounds.getY(), bounds.getWidth() - 1, bounds.getHeight() - 1);
      border.dispose();
    }
    int arrow = ((command.getStyle() & 0x8) != 0 && !imagesHidden) ? getDropDownWidth() : 0;
    int index = command.getOrder();
    if (!imagesHidden && index >= 0 && this.images != null && this.imageWidth > 0) {
      // The image is centred in the part of the slot left of the arrow cell.
      float x = bounds.getX() + (bounds.getWidth() - arrow - this.imageWidth) / 2;
      float y = bounds.getY() + (bounds.getHeight() - this.imageHeight) / 2;
      canvas.drawImageAt(this.images, x, y, new RectangleF(index * this.imageWidth, 0, this.imageWidth, this.imageHeight));
    } else {
      Font textFont = context != null && context.font != null ? context.font : getFont();
      SolidBrush text = new SolidBrush(command.isEnabled() ? SystemColors.getMenuText() : SystemColors.getGrayText());
      StringFormat format = context != null && context.format != null ? context.format : StringFormat.getDefault();
      canvas.drawText(command.getText(), textFont, text, new RectangleF(bounds.getX() + this.baseOffset, bounds.getY(), bounds.getWidth() - arrow - this.baseOffset, bounds.getHeight()), format);
      text.dispose();
    }
    if (arrow != 0) {
      // A small down arrow centred in the arrow cell.
      int cx = bounds.getRight() - arrow / 2 - 1;
      int cy = bounds.getY() + bounds.getHeight() / 2;
      SolidBrush arrowBrush = new SolidBrush(command.isEnabled() ? SystemColors.getMenuText() : SystemColors.getGrayText());
      canvas.fillPolygon(arrowBrush, new Point[] { new Point(cx - 3, cy - 1), new Point(cx + 3, cy - 1), new Point(cx, cy + 2) });
      arrowBrush.dispose();
    }
  }

  public TextBlock getItemExtent()
  {
    return new TextBlock(this.itemSize, this.itemSize);
  }

  public TextBlock getPadding()
  {
    return new TextBlock(this.baseOffset, this.baseOffset);
  }

  public int getSeparatorWidth()
  {
    return this.padding;
  }

  public int getDropDownWidth()
  {
    return LayoutElement.scaleByDpi(CHECK_SIZE);
  }

  public Font getFont()
  {
    if (this.font == null && sessionHost != null) {
      return sessionHost.getFont();
    }
    return this.font;
  }

  public void setFont(Font value)
  {
    this.font = value;
  }

  /** Keeps the strip by reference; the collection owns and disposes it. */
  public void setImageList(Image images, int itemWidth, int itemHeight)
  {
    this.images = images;
    this.imageWidth = itemWidth;
    this.imageHeight = itemHeight;
  }

  public void dispose()
  {
    this.images = null;
    this.font = null;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
