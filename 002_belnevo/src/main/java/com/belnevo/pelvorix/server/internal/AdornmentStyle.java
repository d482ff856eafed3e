package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.function.ToIntFunction;

/**
 * The settings of an image border skin, read from the skin's descriptor entry ("border.txt", or
 * "name.txt") in the order 009's AdornmentStyleBase reads its own: flags, the border type (flag
 * 0x20), the border colour (flag 0x2), title, name, five inset groups, a count, an inset group, a
 * count, two inset groups, the stops, one inset group, the child layouts and, with flag 0x100, the
 * gradient mode, gradient colour and its stops. Each inset group is left, top, right, bottom, kept
 * in a Rectangle as x, y, width, height. Enum values are read by name, as 009 does, or as numbers.
 */
public abstract class AdornmentStyle extends com.belnevo.sfxnet.System.Object
{
  public int flags = 0;
  public int borderType = 0;
  public Color backColor = new Color();
  public int elementColor = ElementColor.Underlying.Border;
  public String title = null;
  public String name = null;
  public Rectangle paddingBounds = new Rectangle();
  public Rectangle contentBounds = new Rectangle();
  public Rectangle borderBounds = new Rectangle();
  public Rectangle innerBounds = new Rectangle();
  public Rectangle outerBounds = new Rectangle();
  public int offsetX = 0;
  public Rectangle marginBounds = new Rectangle();
  public int offsetY = 0;
  public Rectangle labelBounds = new Rectangle();
  public Rectangle textBounds = new Rectangle();
  public Padding2[] altPoints = null;
  public Rectangle iconBounds = new Rectangle();
  public AdornmentLayout[] children = null;
  public int fillMode = 0;
  public int colorMode = 0;
  public Padding2[] points = null;

  public abstract BorderPainter getAdornmentSource();

  public abstract void layout();

  /** Reads one inset group: left, top, right, bottom. */
  public static Rectangle readRectangle(IResourceExtractor reader)
  {
    int left = reader.getResourceCount();
    int top = reader.getResourceCount();
    int right = reader.getResourceCount();
    int bottom = reader.getResourceCount();
    return new Rectangle(left, top, right, bottom);
  }

  /** "a,r,g,b" or "r,g,b" (alpha 255); no text is transparent, any other part count empty. */
  public static Color parseColor(String s)
  {
    if (s == null || s.length() == 0) {
      return Color.getTransparent();
    }
    String[] values = s.split(",");
    int ix = 0;
    int alpha = 255;
    if (values.length == 3) {
      ix = -1;
    } else {
      if (values.length != 4) {
        return Color.Empty.copy();
      }
      alpha = Integer.parseInt(values[0].trim());
    }
    return Color.fromArgb(alpha, Integer.parseInt(values[ix + 1].trim()), Integer.parseInt(values[ix + 2].trim()), Integer.parseInt(values[ix + 3].trim()));
  }

  /** A count, then dock, left, top, right, bottom for each stop; no stops gives null. */
  public static Padding2[] readStops(IResourceExtractor reader)
  {
    int count = reader.getResourceCount();
    if (count == 0) {
      return null;
    }
    Padding2[] items = new Padding2[count];
    for (int i = 0; i < count; i++) {
      items[i] = new Padding2();
      items[i].dock = reader.getResourceCount();
      items[i].left = reader.getResourceCount();
      items[i].top = reader.getResourceCount();
      items[i].right = reader.getResourceCount();
      items[i].bottom = reader.getResourceCount();
    }
    return items;
  }

  /** One value written as a number or as names of type (ignoring case, ", " between flags). */
  private static <E extends Enum<E>> int readEnum(IResourceExtractor reader, Class<E> type, ToIntFunction<E> valueOf)
  {
    String text = reader.getResourceBase().trim();
    if (text.matches("-?\\d+")) {
      return Integer.parseInt(text);
    }
    int value = 0;
    for (String part : text.split(",")) {
      boolean found = false;
      for (E e : type.getEnumConstants()) {
        if (e.name().equalsIgnoreCase(part.trim())) {
          value |= valueOf.applyAsInt(e);
          found = true;
        }
      }
      if (!found) {
        throw new IllegalArgumentException(part.trim());
      }
    }
    return value;
  }

  private static int readNumber(IResourceExtractor reader)
  {
    return Integer.parseInt(reader.getResourceBase().trim());
  }

  /**
   * Reads the settings when the descriptor entry is present; without a name the entry is resNs's
   * name with ".txt". An absent entry changes nothing.
   */
  protected void readFrom(IResourceExtractor extractor, String resNs, String name)
  {
    if (extractor == null) {
      return;
    }
    String entry = name;
    if (entry == null) {
      entry = extractor.findResourceName(null, resNs, ".txt", 1);
    }
    if (extractor.hasResource(entry)) {
      this.flags = readNumber(extractor);
      if ((this.flags & 0x20) != 0) {
        this.borderType = readNumber(extractor);
      }
      if ((this.flags & 0x2) != 0) {
        String colorText = extractor.getResourceBase();
        // Text with a comma is a colour; otherwise it names the element colour the host gives.
        if (colorText.indexOf(',') > -1) {
          this.backColor.assign(parseColor(colorText));
        } else {
          this.elementColor = ElementColor.valueOf(colorText.trim()).mUnderlyingValue.mValue;
        }
      }
      this.title = extractor.getResourceBase();
      this.name = extractor.getResourceBase();
      this.paddingBounds.assign(readRectangle(extractor));
      this.contentBounds.assign(readRectangle(extractor));
      this.borderBounds.assign(readRectangle(extractor));
      this.innerBounds.assign(readRectangle(extractor));
      this.outerBounds.assign(readRectangle(extractor));
      this.offsetX = extractor.getResourceCount();
      this.marginBounds.assign(readRectangle(extractor));
      this.offsetY = extractor.getResourceCount();
      this.labelBounds.assign(readRectangle(extractor));
      this.textBounds.assign(readRectangle(extractor));
      this.altPoints = readStops(extractor);
      this.iconBounds.assign(readRectangle(extractor));
      int count = extractor.getResourceCount();
      if (count > 0) {
        this.children = new AdornmentLayout[count];
        for (int i = 0; i < count; i++) {
          this.children[i] = new AdornmentLayout(extractor);
        }
      }
      if ((this.flags & 0x100) != 0) {
        this.fillMode = readEnum(extractor, LinearGradientMode.class, e -> e.mUnderlyingValue.mValue);
        this.colorMode = readEnum(extractor, ElementColor.class, e -> e.mUnderlyingValue.mValue);
        this.points = readStops(extractor);
      }
      // Subclasses read their extra entries before the descriptor is closed.
      readExtra(extractor);
      extractor.clearResources();
    }
  }

  /** Reads what a subclass keeps beside the descriptor. */
  protected void readExtra(IResourceExtractor extractor)
  {
  }

  /**
   * Reads only the flags of the named descriptor (and skips the border type behind flag 0x20);
   * path is always left null. An absent entry gives 0.
   */
  public static int readFlags(ResourceRequest request)
  {
    int result = 0;
    request.path = null;
    if (request.extractor.hasResource(request.fileName)) {
      result = readNumber(request.extractor);
      if ((result & 0x20) != 0) {
        request.extractor.getResourceBase();
      }
      request.extractor.clearResources();
    }
    return result;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    // Rectangles and colours are copied into this object's own; strings and arrays are shared.
    AdornmentStyle other = (AdornmentStyle)obj;
    super._shallowCopyFrom(other);
    this.flags = other.flags;
    this.borderType = other.borderType;
    this.backColor.assign(other.backColor);
    this.elementColor = other.elementColor;
    this.title = other.title;
    this.name = other.name;
    this.paddingBounds.assign(other.paddingBounds);
    this.contentBounds.assign(other.contentBounds);
    this.borderBounds.assign(other.borderBounds);
    this.innerBounds.assign(other.innerBounds);
    this.outerBounds.assign(other.outerBounds);
    this.offsetX = other.offsetX;
    this.marginBounds.assign(other.marginBounds);
    this.offsetY = other.offsetY;
    this.labelBounds.assign(other.labelBounds);
    this.textBounds.assign(other.textBounds);
    this.altPoints = other.altPoints;
    this.iconBounds.assign(other.iconBounds);
    this.children = other.children;
    this.fillMode = other.fillMode;
    this.colorMode = other.colorMode;
    this.points = other.points;
    return this;
  }

  /** Carries the extractor and descriptor name into readFlags, and the resolved path back. */
  public static class ResourceRequest
  {
    public IResourceExtractor extractor = null;
    public String fileName = null;
    public String path = null;

    public ResourceRequest(IResourceExtractor extractor, String fileName, String path)
    {
      this.extractor = extractor;
      this.fileName = fileName;
      this.path = path;
    }
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
