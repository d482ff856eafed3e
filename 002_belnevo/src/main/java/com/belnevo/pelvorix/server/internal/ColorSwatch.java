/*
 * Models one hexagonal color cell of the picker and builds the cell lists that ColorPickerResource
 * paints and turns into image maps. Each swatch holds a fill color, a position and a scale, and
 * the constructor computes its six vertices once from these. createSwatches builds either the full
 * picker (a honeycomb of fixed colors, a current-color swatch, a transparent swatch and a palette
 * strip) or the strip alone. drawSwatches paints a list, and containsPoint tests a point against
 * one polygon.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.SystemColors;

public class ColorSwatch extends com.belnevo.sfxnet.System.Object
{
  private Color fillColor = new Color();
  private boolean highlighted = false;
  private Point position = new Point();
  /**
   * Set only by the constructor, so later calls to setPosition or setSize do not move the polygon.
   */
  private Point[] vertices = null;
  private boolean selected = false;
  private float size = 0.0F;
  /**
   * Read in order by addHexagonSwatches, so it must hold at least the 127 colors that a side
   * length of 7 uses.
   */
  private static Color[] hexagonColors = null;
  /**
   * Geometry of one hexagon at scale 1: 14 wide and 15 tall, with the apex at x 7 and the side
   * edges running from y 4 to y 11. computeHexagonVertices scales these same numbers.
   */
  private static final int HEX_WIDTH = 14;
  public static final int HEX_HEIGHT = 15;
  private static final int HEX_UPPER_EDGE = 4;
  public static final int HEX_LOWER_EDGE = 11;
  private static final int HEX_CENTER_X = 7;
  /**
   * These match addHexagonSwatches: rows are 9 apart, and each extra cell moves the row start 5 to
   * the left, half of the 10-pixel spacing, so that rows interlock.
   */
  private static final int HALF_SPACING = 5;
  private static final int ROW_HEIGHT = 9;

  public ColorSwatch(float size, Color color, Point point)
  {
    setPosition(point);
    setSize(size);
    setFillColor(color);
    setVertices(computeHexagonVertices(size, point.clone(), 0));
  }

  public Color getFillColor()
  {
    return this.fillColor;
  }

  public void setFillColor(Color color)
  {
    this.fillColor.set(color);
  }

  public boolean isHighlighted()
  {
    return this.highlighted;
  }

  public void setHighlighted(boolean highlighted)
  {
    this.highlighted = highlighted;
  }

  public Point getPosition()
  {
    return this.position;
  }

  public void setPosition(Point point)
  {
    this.position.copyPoint(point);
  }

  public Point[] getVertices()
  {
    return this.vertices;
  }

  private void setVertices(Point[] vertices)
  {
    this.vertices = vertices;
  }

  public boolean getSelected()
  {
    return this.selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public float getSize()
  {
    return this.size;
  }

  public void setSize(float size)
  {
    this.size = size;
  }

  private static void addSwatch(Point point, Color color, float size, List<ColorSwatch> list)
  {
    list.Add(new ColorSwatch(size, color.copyColor(), point.clone()));
  }

  private static void addSwatchRow(int spacing, int x, int y, Color[] colors, List<ColorSwatch> list)
  {
    // Places the colors left to right at a fixed spacing, all at scale 0.85. For example, spacing
    // 10 from x 30 puts eight colors at 30, 40, ..., 100.
    for (int i = 0; i < colors.length; i++)
    {
      addSwatch(new Point(x, y), colors[i].copyColor(), 0.85F, list);
      x += spacing;
    }
  }

  // Two rows of palette colors between two larger swatches
  private static void addPaletteSwatches(Point point, String palette, List<ColorSwatch> list)
  {
    int spacing = 10;
    int x = point.getX();
    int y = point.getY();
    Palette paletteColors = new Palette(palette);
    Color[] firstRow = Color.newArray(8);
    Color[] secondRow = Color.newArray(7);

    // The first 15 series colors of the named palette are split into a row of 8 and a row of 7.
    for (int index = 0; index < 15; index++)
      if (index < 8)
        firstRow[index].set(paletteColors.getSeriesColor(index));
      else
        secondRow[(index - 8)].set(paletteColors.getSeriesColor(index));

    addSwatch(new Point(5 + x, 1 + y), Color.getWhite().copyColor(), 1.7F, list);
    // The first row starts three spacings to the right, clear of the large white swatch. From
    // (0,148) it runs from x 30 to 100 at y 152.
    int rowX = x + 3 * spacing;
    int rowY = y + 4;

    addSwatchRow(spacing, rowX, rowY, firstRow, list);
    // The second row sits 9 lower and 5 further right, so its cells fit between those of the first
    // row. From (0,148) it runs from x 35 to 95 at y 161.
    int secondRowY = rowY + 9;
    int secondRowX = rowX + 5;

    addSwatchRow(spacing, secondRowX, secondRowY, secondRow, list);
    // For an origin at x 0 this gives 113, so the black swatch ends at 113+23=136.
    int rightX = secondRowX + 78;
    int rightY = 1 + point.getY();

    addSwatch(new Point(rightX, rightY), Color.getBlack().copyColor(), 1.7F, list);
  }

  // Lays out the colors as a large hexagon whose side holds sideLength swatches
  private static void addHexagonSwatches(Color[] colors, int sideLength, Point point, List<ColorSwatch> list)
  {
    int colorIndex = 0;
    int rowOffset = 0;
    // The top row is indented 5 per cell it lacks compared with the middle row. For side 7 at
    // (2,2) it starts at x 37.
    int indent = 5 * (sideLength - rowOffset);
    int x = point.getX() + indent;
    int y = point.getY();

    // A side of 7 gives 13 rows of lengths 7, 8, ..., 13, ..., 8, 7, which is 127 cells.
    // colorIndex runs across rows, so colors are taken in array order.
    for (int row = 0; row < 2 * sideLength - 1; row++)
    {
      int rowLength = sideLength + rowOffset;

      for (int column = 0; column < rowLength; column++)
      {
        addSwatch(new Point(x, y), colors[(colorIndex++)].copyColor(), 0.85F, list);
        x += 10;
      }

      // The row grows by one until the middle row (row sideLength-1) and then shrinks. x is
      // recomputed from the new rowOffset, so the middle row of 13 starts at x 7.
      rowOffset += row < sideLength - 1 ? 1 : -1;
      x = point.getX() + 5 * (sideLength - rowOffset);
      y += 9;
    }
  }

  public Point[] computeHexagonVertices(float scale, Point point, int inset)
  {
    // With inset 0 the outline is the plain scaled hexagon. A positive inset moves the left edge
    // and the ends of the side edges inward by inset-1, moves the right edge and the bottom apex
    // inward by inset, and leaves the top apex where it is.
    int offset = inset > 0 ? inset - 1 : 0;

    // The order is left-upper, top apex, right-upper, right-lower, bottom apex, left-lower, which
    // is clockwise on screen, and casts truncate. For example, scale 0.85 at (0,0) gives (0,3)
    // (5,0) (11,3) (11,9) (5,12) (0,9).
    return new Point[] { new Point(point.getX() + offset, (int)(4.0F * scale) + point.getY() + offset), new Point((int)(7.0F * scale) + point.getX(), point.getY()), new Point((int)(14.0F * scale) - inset + point.getX(), (int)(4.0F * scale) + point.getY() + offset), new Point((int)(14.0F * scale) - inset + point.getX(), (int)(11.0F * scale) + point.getY() - offset), new Point((int)(7.0F * scale) + point.getX(), (int)(15.0F * scale) + point.getY() - inset), new Point(point.getX() + offset, (int)(11.0F * scale) + point.getY() - offset) };
  }

  public boolean containsPoint(Point point)
  {
    // For a convex polygon wound clockwise on screen, the cross product of each edge with the
    // vector to the point is not negative inside, and a point on an edge gives 0 and counts as
    // inside. For example, (5,6) against edge (0,3)-(5,0) gives 3*5 - 5*(-3) = 30.
    for (int i = 0; i < 6; i++)
      if ((point.getY() - getVertices()[i].getY()) * (getVertices()[((i + 1) % 6)].getX() - getVertices()[i].getX()) - (point.getX() - getVertices()[i].getX()) * (getVertices()[((i + 1) % 6)].getY() - getVertices()[i].getY()) < 0.0D)
        return false;

    return true;
  }

  public static void drawSwatches(IGraphicsEx graphics, List<ColorSwatch> list)
  {
    // Clears the whole surface first, so the gaps between cells show the system control color.
    graphics.getGraphics().clear(SystemColors.getControl());
    IEnumerator enumerator = IEnumerator.fromEnumerator(list.getEnumerator());

    while (enumerator.MoveNext())
    {
      ColorSwatch colorswatch = (ColorSwatch)enumerator.getGenericCurrent();
      Brush brush;
      Pen pen;
      // A fill whose hashCode is 0 gets a black-on-white hatch and the shared black pen instead of
      // a solid fill.
      if (colorswatch.getFillColor().hashCode() != 0)
      {
        brush = new SolidBrush(colorswatch.getFillColor().copyColor());
        pen = new Pen(colorswatch.getFillColor().copyColor());
      }
      else
      {
        brush = new com.belnevo.sfxnet.internal.HatchBrush(3, Color.black(), Color.getWhite().copyColor());
        pen = GraphicsPens.black();
      }
      graphics.fillPolygon(brush, pen, colorswatch.getVertices());
      // The brush is released after each polygon. The pen is disposed only when the solid branch
      // created it, which leaves the shared black pen alone.
      brush.release();
      if (colorswatch.getFillColor().hashCode() != 0)
        pen.dispose();
    }
  }

  public static List<ColorSwatch> createSwatches(boolean fullPicker, String palette, Color color)
  {
    List list = new List();

    if (fullPicker)
    {
      // The full picker has 127 honeycomb cells from (2,2), then large swatches at (18,123) and
      // (102,123), then the 17-cell strip from y 148: 146 swatches in all. The list order is also
      // the order of the map areas.
      addHexagonSwatches(hexagonColors, 7, new Point(2, 2), list);
      list.Add(new ColorSwatch(1.7F, color.copyColor(), new Point(18, 123)));
      list.Add(new ColorSwatch(1.7F, Color.getTransparent().copyColor(), new Point(102, 123)));
      addPaletteSwatches(new Point(0, 148), palette, list);
    }
    else
    {
      // The compact mode holds only the 17-cell strip at the origin.
      addPaletteSwatches(new Point(0, 0), palette, list);
    }
    return list;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((ColorSwatch)obj);
    this.fillColor.set(((ColorSwatch)obj).fillColor);
    this.highlighted = ((ColorSwatch)obj).highlighted;
    this.position.copyPoint(((ColorSwatch)obj).position);
    // The vertices array is shared with the source swatch, not rebuilt.
    this.vertices = ((ColorSwatch)obj).vertices;
    this.selected = ((ColorSwatch)obj).selected;
    this.size = ((ColorSwatch)obj).size;
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetFields();
  }

  public void resetFields()
  {
    this.fillColor = new Color();
    this.position = new Point();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  static
  {
    // Listed in the order addHexagonSwatches uses them: the top row from left to right, then each
    // row below it.
    hexagonColors = new Color[] { Color.a(255, 0, 51, 102), Color.a(255, 51, 102, 153), Color.a(255, 51, 102, 204), Color.a(255, 0, 51, 153), Color.a(255, 0, 0, 153), Color.a(255, 0, 0, 204), Color.a(255, 0, 0, 102), Color.a(255, 0, 102, 102), Color.a(255, 0, 102, 153), Color.a(255, 0, 153, 204), Color.a(255, 0, 102, 204), Color.a(255, 0, 51, 204), Color.a(255, 0, 0, 255), Color.a(255, 51, 51, 255), Color.a(255, 51, 51, 153), Color.a(255, 0, 128, 128), Color.a(255, 0, 153, 153), Color.a(255, 51, 204, 204), Color.a(255, 0, 204, 255), Color.a(255, 0, 153, 255), Color.a(255, 0, 102, 255), Color.a(255, 51, 102, 255), Color.a(255, 51, 51, 204), Color.a(255, 102, 102, 153), Color.a(255, 51, 153, 102), Color.a(255, 0, 204, 153), Color.a(255, 0, 255, 204), Color.a(255, 0, 255, 255), Color.a(255, 51, 204, 255), Color.a(255, 51, 153, 255), Color.a(255, 102, 153, 255), Color.a(255, 102, 102, 255), Color.a(255, 102, 0, 255), Color.a(255, 102, 0, 204), Color.a(255, 51, 153, 51), Color.a(255, 0, 204, 102), Color.a(255, 0, 255, 153), Color.a(255, 102, 255, 204), Color.a(255, 102, 255, 255), Color.a(255, 102, 204, 255), Color.a(255, 153, 204, 255), Color.a(255, 153, 153, 255), Color.a(255, 153, 102, 255), Color.a(255, 153, 51, 255), Color.a(255, 153, 0, 255), Color.a(255, 0, 102, 0), Color.a(255, 0, 204, 0), Color.a(255, 0, 255, 0), Color.a(255, 102, 255, 153), Color.a(255, 153, 255, 204), Color.a(255, 204, 255, 255), Color.a(255, 204, 236, 255), Color.a(255, 204, 204, 255), Color.a(255, 204, 153, 255), Color.a(255, 204, 102, 255), Color.a(255, 204, 0, 255), Color.a(255, 153, 0, 204), Color.a(255, 0, 51, 0), Color.a(255, 0, 128, 0), Color.a(255, 51, 204, 51), Color.a(255, 102, 255, 102), Color.a(255, 153, 255, 153), Color.a(255, 204, 255, 204), Color.a(255, 255, 255, 255), Color.a(255, 255, 204, 255), Color.a(255, 255, 153, 255), Color.a(255, 255, 102, 255), Color.a(255, 254, 0, 255), Color.a(255, 204, 0, 204), Color.a(255, 102, 0, 102), Color.a(255, 51, 102, 0), Color.a(255, 0, 153, 0), Color.a(255, 102, 255, 51), Color.a(255, 153, 255, 102), Color.a(255, 204, 255, 153), Color.a(255, 255, 255, 204), Color.a(255, 255, 204, 204), Color.a(255, 255, 153, 204), Color.a(255, 255, 102, 204), Color.a(255, 255, 51, 204), Color.a(255, 204, 0, 153), Color.a(255, 128, 0, 128), Color.a(255, 51, 51, 0), Color.a(255, 102, 153, 0), Color.a(255, 153, 255, 51), Color.a(255, 204, 255, 102), Color.a(255, 255, 255, 153), Color.a(255, 255, 204, 153), Color.a(255, 255, 153, 153), Color.a(255, 255, 102, 153), Color.a(255, 255, 51, 153), Color.a(255, 204, 51, 153), Color.a(255, 153, 0, 153), Color.a(255, 102, 102, 51), Color.a(255, 153, 204, 0), Color.a(255, 204, 255, 51), Color.a(255, 255, 255, 102), Color.a(255, 255, 204, 102), Color.a(255, 255, 153, 102), Color.a(255, 255, 124, 128), Color.a(255, 255, 0, 102), Color.a(255, 214, 0, 147), Color.a(255, 153, 51, 102), Color.a(255, 128, 128, 0), Color.a(255, 204, 204, 0), Color.a(255, 255, 255, 0), Color.a(255, 255, 204, 0), Color.a(255, 255, 153, 51), Color.a(255, 255, 102, 0), Color.a(255, 255, 80, 80), Color.a(255, 204, 0, 102), Color.a(255, 102, 0, 51), Color.a(255, 153, 102, 51), Color.a(255, 204, 153, 0), Color.a(255, 255, 153, 0), Color.a(255, 204, 102, 0), Color.a(255, 255, 51, 0), Color.a(255, 255, 0, 0), Color.a(255, 204, 0, 0), Color.a(255, 153, 0, 51), Color.a(255, 102, 51, 0), Color.a(255, 153, 102, 0), Color.a(255, 204, 51, 0), Color.a(255, 153, 51, 0), Color.a(255, 153, 0, 0), Color.a(255, 128, 0, 0), Color.a(255, 165, 0, 33) };
  }
}
