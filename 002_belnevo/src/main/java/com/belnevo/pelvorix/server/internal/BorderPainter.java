/*
 * Base for border painters that cache a colour-scaling ImageAttributes in pen, and that lay out
 * and draw border pieces. Subclasses supply paint, paintWithFlags, layout and measureType.
 * paintCorner, paintEdge and measureBorder turn a side code into a piece type id through getTypeId
 * and pass it to those. updateBrush rebuilds pen lazily whenever the effective colour differs from
 * lastColor; setColor and releaseBrush drop it, so pen stays null until updateBrush runs again.
 * Static helpers compute docked and inset rectangles and draw shaded 3-D edges with solid brushes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderPainter;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ColorMatrix;

public abstract class BorderPainter extends com.belnevo.sfxnet.System.Object
  implements IBorderPainter
{
  /**
   * Colour the cached pen was built from; updateBrush compares against it to decide whether to
   * rebuild.
   */
  public Color lastColor = new Color();
  /**
   * Explicit border colour. While it is empty and a host is set, getColor and updateBrush use the
   * host's colour for the style's element instead.
   */
  public Color borderColor = new Color();
  public IAdornment adornment = null;
  public IAdornmentHost host = null;
  /**
   * Cached ImageAttributes from createPen; null means it must be rebuilt. This object disposes it
   * in setColor, updateBrush and releaseBrush.
   */
  public com.belnevo.server.internal.ImageAttributes pen = null;

  /**
   * Style whose elementColor picks the host colour in getColor; _shallowCopyFrom shares it by
   * reference.
   */
  private AdornmentStyle context = null;

  public BorderPainter(AdornmentStyle context) {
    this.context = context;
  }

  /**
   * Returns a new Color rather than borderColor itself, so a caller changing the result does not
   * alter this painter.
   */
  public Color getColor() {
    Color resultColor = new Color();
    if ((host != null) && (borderColor.isEmpty().mValue)) {
      resultColor.assign(host.colorAt(context.elementColor));
    }
    else {
      resultColor.assign(borderColor);
    }
    return resultColor;
  }

  /**
   * Disposing and nulling pen makes the next updateBrush build one from the new colour, even when
   * that colour equals lastColor. The adornment, when present, gets the same value.
   */
  public void setColor(Color value)
  {
    borderColor.assign(value);
    if (pen != null) {
      pen.dispose();
    }
    if (adornment != null) {
      adornment.setColor(value);
    }
    pen = null;
  }

  /**
   * Trims rectInner so the span left between two measured pieces is a whole multiple of a step:
   * the innerBounds top value for width, its left value for height. Example: width 100, measured
   * widths 10 and 12, step 8: spare is 78, 78 % 8 = 6, so width becomes 94 and the spare span of
   * 72 is nine steps. A step of 0 or less leaves that dimension unchanged and avoids a modulo by
   * zero.
   */
  public void adjustRectangle(Rectangle rectInner, AdornmentStyle context) {
    if (context.innerBounds.getTop() > 0) {
      int r = measureType(4353).getWidth();
      int r1 = measureType(16643).getWidth();
      int spare = rectInner.getWidth() - r - r1;
      rectInner.setWidth(rectInner.getWidth() - spare % context.innerBounds.getTop());
    }
    if (context.innerBounds.getLeft() > 0) {
      int r = measureType(4353).getHeight();
      int r1 = measureType(5126).getHeight();
      int spare = rectInner.getHeight() - r - r1;
      rectInner.setHeight(rectInner.getHeight() - spare % context.innerBounds.getLeft());
    }
  }

  /**
   * Flag 0x8 in context.flags makes the passed color win. Otherwise the choice follows getColor
   * but also needs a non-null context, and a null context falls to borderColor.
   */
  public void updateBrush(AdornmentStyle context, Color color) {
    Color currentColor = new Color();
    if ((context != null) && ((context.flags & 0x8) != 0)) {
      currentColor.assign(color);
    }
    else {
      if ((context != null) && (host != null) && (borderColor.isEmpty().mValue)) {
        currentColor.assign(host.colorAt(context.elementColor));
      }
      else
        currentColor.assign(borderColor);
    }
    // A pen built for an older colour is disposed so the block below rebuilds it; an unchanged
    // colour keeps the cached pen.
    if ((Color.areNotEqual(currentColor.copy(), lastColor.copy()).mValue) && (pen != null)) {
      pen.dispose();
      pen = null;
    }
    if (pen == null) {
      // lastColor is updated only when a pen is built, so it always names the colour of the
      // current pen.
      lastColor.assign(currentColor);
      pen = createPen(currentColor.copy());
    }
  }

  /**
   * Builds an ImageAttributes whose colour matrix scales each channel by the colour's component
   * over 255. For example, ARGB (255, 255, 128, 0) gives diagonal factors R 1.0, G about 0.502, B
   * 0.0 and A 1.0. The caller owns the result and must dispose it.
   */
  public static com.belnevo.server.internal.ImageAttributes createPen(Color color) {
    com.belnevo.server.internal.ImageAttributes pen = new com.belnevo.server.internal.ImageAttributes();
    ColorMatrix matrix = new ColorMatrix();
    matrix.setMatrix00(color.getR().intValue() / 255.0F);
    matrix.setMatrix11(color.getG().intValue() / 255.0F);
    matrix.setMatrix22(color.getB().intValue() / 255.0F);
    matrix.setMatrix33(color.getA().intValue() / 255.0F);

    pen.setWrapMode(0);
    pen.setColorMatrix(matrix, 0, 1);
    return pen;
  }

  /**
   * The piece rectangle starts at position and takes the size measureType reports for the corner's
   * type id. The Graphics is wrapped by GraphicsFactory before the subclass paints.
   */
  public void paintCorner(Graphics g, Point position, int corner)
  {
    int typeToPaint = getTypeId(corner);
    Rectangle rect = new Rectangle(position.copy(), measureType(typeToPaint).copy());

    paint(com.belnevo.server.internal.GraphicsFactory.fromGraphics(g), typeToPaint, rect);
  }

  public void paintEdge(Graphics g, Rectangle bounds, int edge)
  {
    // Only edge codes 2 and 512 are painted with shrink set; every edge passes flags 1 to
    // paintWithFlags.
    boolean shrink = (edge == 2) || (edge == 512);

    paintWithFlags(com.belnevo.server.internal.GraphicsFactory.fromGraphics(g), getTypeId(edge), bounds, 1, shrink);
  }

  /**
   * Size of the piece a side code maps to; codes getTypeId does not know are measured as type 0.
   */
  public Size measureBorder(int border) {
    return measureType(getTypeId(border));
  }

  public abstract void paint(IGraphicsEx g, int type, Rectangle bounds);

  public abstract void layout(AdornmentSettings settings, Rectangle bounds);

  public abstract void paintWithFlags(IGraphicsEx g, int type, Rectangle bounds, int flags, boolean shrink);

  public abstract Size measureType(int type);

  /**
   * Maps a single corner or edge bit to the piece type id passed to measureType and paint. Any
   * code outside the eight listed, including combined bits, yields 0.
   */
  private int getTypeId(int corner) {
    int typeToPaint = 0;
    switch (corner) {
    case 1:
      typeToPaint = 4353;
      break;
    case 2:
      typeToPaint = 41218;
      break;
    case 4:
      typeToPaint = 16643;
      break;
    case 64:
      typeToPaint = 18949;
      break;
    case 16:
      typeToPaint = 6660;
      break;
    case 256:
      typeToPaint = 5126;
      break;
    case 512:
      typeToPaint = 41991;
      break;
    case 1024:
      typeToPaint = 17416;
    }

    return typeToPaint;
  }

  /**
   * Replaces any previous adornment. setColor forwards later colours to the new instance, but the
   * current borderColor is not pushed to it here.
   */
  public void setBorderStyle(int style) {
    adornment = new SimpleBorder(style);
  }

  /**
   * Modifies rectList in place. In world-list mode adjustRectangle trims it first; then, if
   * contentBounds has a non-zero width, it is inset by contentBounds as insetRectangle describes.
   * Returns whether that inset was applied, and a zero width skips it even when the other inset
   * values are set.
   */
  public boolean applyMargins(Rectangle rectList, boolean worldListMode, AdornmentStyle context)
  {
    if (worldListMode) {
      adjustRectangle(rectList, context);
    }
    boolean hasClip = false;
    if (context.contentBounds.getWidth() != 0) {
      rectList.assign(insetRectangle(rectList, context.contentBounds));
      hasClip = true;
    }

    return hasClip;
  }

  /**
   * Each pad's dock bits choose how its fields are read. Horizontally, bit 1 anchors to the left
   * (x = extent.x + left); bit 4 then stretches the width to extent's right minus right, otherwise
   * the width is right. Without bit 1 the piece hugs the right side with width left. Example with
   * extent x 0, width 100, left 5, right 10: bits 1 and 4 give x 5, width 85; bit 1 alone gives x
   * 5, width 10; neither gives x 85, width 5. Bits 2 and 8 do the same vertically with top and
   * bottom.
   */
  public Rectangle[] computeRects(Padding2[] pads, Rectangle extent) {
    Rectangle[] rectList = null;
    // Null input and empty input both return null, not an empty array.
    if (pads == null) {
      return rectList;
    }
    int count = pads.length;
    if (count == 0) {
      return rectList;
    }
    rectList = Rectangle.newArray(count);
    for (int i = 0; i < count; i++) {
      if ((pads[i].dock & 0x1) != 0) {
        rectList[i].setX(pads[i].left + extent.getX());
        if ((pads[i].dock & 0x4) != 0) {
          rectList[i].setWidth(extent.getRight() - pads[i].right - rectList[i].getX());
        }
        else
          rectList[i].setWidth(pads[i].right);
      }
      else {
        rectList[i].setX(extent.getRight() - pads[i].right - pads[i].left);
        rectList[i].setWidth(pads[i].left);
      }
      if ((pads[i].dock & 0x2) != 0) {
        rectList[i].setY(pads[i].top + extent.getY());
        if ((pads[i].dock & 0x8) != 0) {
          rectList[i].setHeight(extent.getBottom() - pads[i].bottom - rectList[i].getY());
        }
        else
          rectList[i].setHeight(pads[i].bottom);
      }
      else {
        rectList[i].setY(extent.getBottom() - pads[i].bottom - pads[i].top);
        rectList[i].setHeight(pads[i].top);
      }
    }

    return rectList;
  }

  /**
   * rcInsets' left and top are the left and top insets, and its width and height serve as the
   * right and bottom insets. Example: bounds (0, 0, 100, 50) with insets (2, 3, 4, 5) gives (2, 3,
   * 94, 42). Returns a new rectangle and changes neither argument.
   */
  public Rectangle insetRectangle(Rectangle rcBounds, Rectangle rcInsets)
  {
    return new Rectangle(rcBounds.getLeft() + rcInsets.getLeft(), rcBounds.getTop() + rcInsets.getTop(), rcBounds.getWidth() - rcInsets.getLeft() - rcInsets.getWidth(), rcBounds.getHeight() - rcInsets.getTop() - rcInsets.getHeight());
  }

  /**
   * A second call finds pen null and does nothing.
   */
  public void releaseBrush()
  {
    if (pen != null) {
      pen.dispose();
      pen = null;
    }
  }

  /**
   * Colours are assigned into this painter's own Color objects, while adornment, host, pen and
   * context are taken by reference. Both painters therefore hold the same pen, and releasing it
   * through either one disposes the instance both refer to.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object pSource)
  {
    super._shallowCopyFrom((BorderPainter)pSource);

    lastColor.assign(((BorderPainter)pSource).lastColor);
    borderColor.assign(((BorderPainter)pSource).borderColor);
    adornment = ((BorderPainter)pSource).adornment;
    host = ((BorderPainter)pSource).host;
    pen = ((BorderPainter)pSource).pen;
    context = ((BorderPainter)pSource).context;

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Re-creates both colours during value-type initialisation so this painter owns new Color
    // instances.
    resetColors();
  }

  /**
   * Replaces the Color objects rather than assigning into them, so references taken earlier from
   * these public fields keep their old values.
   */
  public void resetColors() {
    lastColor = new Color();
    borderColor = new Color();
  }

  /**
   * Shrinks rect in place by a simple border's thickness: one pixel for each of the Outer (2) and
   * Inner (1) bits of style. Flags 15 insets every side; otherwise Left (2) and Top (1) move the
   * origin and Right (4) and Bottom (8) cut the size, the latter only for styles without Flat (4).
   * The same rule as the desktop chart's BorderRenderer.insetRect.
   */
  public static void insetByBorders(Rectangle rect, int style, int flags, boolean flatAdjust)
  {
    // Example: style 3 (Inner and Outer) gives offset 2, and flags 15 then shrinks every side by
    // 2, so width and height each lose 4.
    int offset = ((style & 2) != 0 ? 1 : 0) + ((style & 1) != 0 ? 1 : 0);
    if ((flags & 15) == 15) {
      rect.inflate(-offset, -offset);
      return;
    }
    if ((flags & 2) != 0) {
      rect.setX(rect.getX() + offset);
      rect.setWidth(rect.getWidth() - offset);
    }
    if ((flags & 1) != 0) {
      rect.setY(rect.getY() + offset);
      rect.setHeight(rect.getHeight() - offset);
    }
    if ((style & 4) == 0) {
      if ((flags & 4) != 0) {
        // With flatAdjust the origin moves as well, so the cut comes off the left or top rather
        // than the far side.
        if (flatAdjust) rect.setX(rect.getX() + offset);
        rect.setWidth(rect.getWidth() - offset);
      }
      if ((flags & 8) != 0) {
        if (flatAdjust) rect.setY(rect.getY() + offset);
        rect.setHeight(rect.getHeight() - offset);
      }
    }
  }

  /**
   * Draws a simple (3-D edge) border of style inside rect, shaded from color, as the desktop
   * chart's BorderRenderer.drawBorder does: style bits Inner 1, Outer 2, Flat 4, SunkenInner 0x10,
   * RaisedInner 0x20, SunkenOuter 0x40, RaisedOuter 0x80, DarkOuter 0x100, LightOuter 0x200
   * (Etched 99, Bump 147); flags Top 1, Left 2, Right 4, Bottom 8, Middle 32 (fill the inside),
   * Adjust 128 (rect becomes the inside), Swap 256 (inner edge first).
   */
  public static void drawBorder(IGraphicsEx g, Rectangle rect, int style, int flags, Color color, boolean enabled)
  {
    int r = color.getR().intValue(), gr = color.getG().intValue(), b = color.getB().intValue();
    // Four opaque shades are derived from color whatever its alpha. For R 200: outerLight is 201 *
    // 3 / 4 = 150, outerDark is 201 / 2 = 100, innerLight is min(255, 200 + 66) = 255 and
    // innerDark is min(255, 200 + 28) = 228.
    Color outerLight = Color.fromArgb(255, (r + 1) * 3 / 4, (gr + 1) * 3 / 4, (b + 1) * 3 / 4);
    Color outerDark = Color.fromArgb(255, (r + 1) / 2, (gr + 1) / 2, (b + 1) / 2);
    Color innerLight = Color.fromArgb(255, Math.min(255, r + r / 3), Math.min(255, gr + gr / 3), Math.min(255, b + b / 3));
    Color innerDark = Color.fromArgb(255, Math.min(255, r + r / 7), Math.min(255, gr + gr / 7), Math.min(255, b + b / 7));
    // Working copy; rect itself changes only through the Adjust flag below.
    Rectangle inside = rect.copy();
    // With Swap the inner edge is drawn first. When both edges are present, inside shrinks by one
    // pixel on each side of one axis around that call (height if the Left flag is set, else width)
    // and grows back afterwards. The inset drawInnerEdge made to inside stays in place for the
    // outer edge.
    if ((flags & 256) != 0) {
      if ((style & 1) != 0) {
        if ((style & 2) != 0) {
          if ((flags & 2) != 0) inside.inflate(0, -1); else inside.inflate(-1, 0);
        }
        drawInnerEdge(g, inside, style, flags, outerLight, outerDark, innerLight, innerDark);
        if ((style & 2) != 0) {
          if ((flags & 2) != 0) inside.inflate(0, 1); else inside.inflate(1, 0);
        }
      }
      if ((style & 2) != 0) drawOuterEdge(g, inside, style, flags, color, outerLight, outerDark, innerLight);
    } else {
      // Without Swap the outer edge is drawn and inset first, so the inner edge lands just inside
      // it and inside ends up as the interior.
      if ((style & 2) != 0) drawOuterEdge(g, inside, style, flags, color, outerLight, outerDark, innerLight);
      if ((style & 1) != 0) drawInnerEdge(g, inside, style, flags, outerLight, outerDark, innerLight, innerDark);
    }
    // Middle fills whatever inside is after both edge insets with the base colour.
    if ((flags & 32) != 0) {
      SolidBrush brush = new SolidBrush(color.copy());
      g.fillRectangle(brush, null, inside.copy());
      brush.dispose();
    }
    if ((flags & 128) != 0) {
      rect.assign(inside);
    }
  }

  /**
   * Picks the shade pair from the first style combination that matches, in this order: raised,
   * sunken, dark flat, light flat, otherwise the base colour for both. A null g skips drawing and
   * only insets rect.
   */
  private static void drawOuterEdge(IGraphicsEx g, Rectangle rect, int style, int flags, Color color, Color outerLight, Color outerDark, Color innerLight)
  {
    Color light, dark;
    if ((style & 0x82) == 0x82) { light = innerLight; dark = outerDark; }
    else if ((style & 0x42) == 0x42) { light = outerLight; dark = innerLight; }
    else if ((style & 0x106) == 0x106) { light = outerLight; dark = light; }
    else if ((style & 0x206) == 0x206) { light = innerLight; dark = light; }
    else { light = color; dark = light; }
    if (g != null) drawEdgeLines(g, rect.copy(), light, dark, flags, style);
    // The fixed style 2 makes the inset one pixel. Because it has no Flat bit, flagged right and
    // bottom sides are always cut too, whatever the caller's style.
    insetByBorders(rect, 2, flags, false);
  }

  private static void drawInnerEdge(IGraphicsEx g, Rectangle rect, int style, int flags, Color outerLight, Color outerDark, Color innerLight, Color innerDark)
  {
    Color light, dark;
    // An inner raised edge (0x21) uses innerDark as light when the outer edge is raised too,
    // otherwise innerLight, with outerLight as dark. Otherwise the sunken shading uses outerDark
    // as light, and innerDark or innerLight as dark depending on whether the outer edge is sunken.
    if ((style & 0x21) == 0x21) {
      light = (style & 0x82) == 0x82 ? innerDark : innerLight;
      dark = outerLight;
    } else {
      light = outerDark;
      dark = (style & 0x42) == 0x42 ? innerDark : innerLight;
    }
    if (g != null) drawEdgeLines(g, rect.copy(), light, dark, flags, style);
    insetByBorders(rect, 1, flags, false);
  }

  /** One-pixel light lines left and top, dark lines right and bottom, on the flagged sides. */
  private static void drawEdgeLines(IGraphicsEx g, Rectangle bounds, Color lightColor, Color darkColor, int flags, int style)
  {
    SolidBrush light = new SolidBrush(lightColor.copy());
    SolidBrush dark = new SolidBrush(darkColor.copy());
    // Example: bounds (10, 20, 5, 4) gives left 10, top 20, right 14, bottom 23, width 4 and
    // height 3. Lines are one pixel thick, and the bottom line spans the full width of 5.
    int left = bounds.getX(), top = bounds.getY();
    int right = bounds.getRight() - 1, bottom = bounds.getBottom() - 1;
    int width = bounds.getWidth() - 1, height = bounds.getHeight() - 1;
    // On all four sides the dark right line starts at top and runs height pixels, leaving the
    // bottom-right pixel to the full-width bottom line.
    if ((flags & 15) == 15) {
      g.fillRectangle(light, null, new Rectangle(left, top, 1, height));
      g.fillRectangle(light, null, new Rectangle(left, top, width, 1));
      g.fillRectangle(dark, null, new Rectangle(right, top, 1, height));
      g.fillRectangle(dark, null, new Rectangle(left, bottom, width + 1, 1));
    } else {
      if ((flags & 2) != 0) {
        // Swap exchanges the coordinates before the light line is drawn, so that line lands on the
        // right (or bottom) instead. The later dark lines use the exchanged values.
        if ((flags & 256) != 0) { int t = left; left = right; right = t; }
        g.fillRectangle(light, null, new Rectangle(left, top, 1, height));
      }
      if ((flags & 1) != 0) {
        if ((flags & 256) != 0) { int t = top; top = bottom; bottom = t; }
        g.fillRectangle(light, null, new Rectangle(left, top, width, 1));
      }
      // Flat suppresses both dark lines.
      if ((style & 4) == 0) {
        if ((flags & 4) != 0) g.fillRectangle(dark, null, new Rectangle(right, top, 1, height));
        if ((flags & 8) != 0) g.fillRectangle(dark, null, new Rectangle(left, bottom, width + 1, 1));
      }
    }
    light.dispose();
    dark.dispose();
  }

  /**
   * Returns a new PelvoRix_WebForms_Adornments_8 as this class's Assembly; each call makes another
   * instance.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
