/*
 * Draws a translucent watermark image over a chart's plot area, then two text lines: runtime and
 * product version numbers, and a serial string built from the chart's licence. The image resource
 * is fetched on first use and kept in a static field shared by all charts. If the lookup yields
 * null the field stays null, so nothing is drawn and the next call tries again. The image is
 * always drawn in mode 4, fitted and centred, with an alpha taken from opacity or, when that is 0,
 * from the background brightness. ImageMode pairs each drawing mode with an Underlying int wrapper
 * for converting between values and sets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.DirectoryNotFoundException;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.FileVersionInfo;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.AssemblyVersion;

import java.util.Arrays;
import java.util.EnumSet;

public final class WaterMark extends com.belnevo.sfxnet.System.Object
{
  private static Image watermarkImage = null;

  /**
   * Prefers the file version read from the assembly's location. When there is no location, or the
   * lookup throws DirectoryNotFoundException, the version from the assembly name is used instead.
   */
  private static AssemblyVersion getChartVersion()
  {
    AssemblyVersion chartVersion = null;
    Assembly assembly = Type.typeOf(Utils.class).getAssembly();
    try
    {
      chartVersion = getVersionFromLocation(assembly);
    }
    catch (DirectoryNotFoundException e) {
      // falls back to the assembly version below
    }
    if (AssemblyVersion.areEqual(chartVersion, null).mValue) {
      chartVersion = assembly.getName().getVersion();
    }

    return chartVersion;
  }

  private static AssemblyVersion getVersionFromLocation(Assembly assembly)
  {
    AssemblyVersion chartVersion = null;
    // A null or empty location leaves the result null so the caller falls back.
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(assembly.getLocation()).mValue)
    {
      FileVersionInfo buildProvider = FileVersionInfo.getVersionInfo(assembly.getLocation());
      // The four file version parts map in order to major, minor, build and revision.
      chartVersion = new AssemblyVersion(buildProvider.getFileMajorPart(), buildProvider.getFileMinorPart(), buildProvider.getFileBuildPart(), buildProvider.getFilePrivatePart());
    }
    return chartVersion;
  }

  public static void drawWatermark(IGraphicsEx g, Chart chartHost, float opacity)
  {
    if (watermarkImage == null) {
      String imageFilename = "Watermark.png";
      Image watermark = (Image)Chart.getResource(imageFilename, true);

      watermarkImage = watermark;
    }
    Image image = watermarkImage;
    if (image != null)
    {
      // Image and text are both placed in the plot bounds computed from the chart's current layout
      // info.
      Rectangle chartArea = new PlotLayout(chartHost, ((IAmbient)chartHost).getLayoutInfo()).bounds.copy();
      drawImageByMode(g, chartArea, image, 4, chartHost.getChartAreaColor().copy(), opacity);

      // The runtime version comes first, then " - ", then the product version, each as four
      // dot-separated parts formatted with the chart's culture.
      AssemblyVersion chartVersion = getChartVersion();
      String imageText = com.belnevo.sfxnet.System.String.format(((IStringAmbient)chartHost).getCulture(), "Chart FX {0}.{1}.{2}.{3}", new com.belnevo.sfxnet.System.Object[] { chartVersion.getMajor(), chartVersion.getMinor(), chartVersion.getBuild(), chartVersion.getRevision() });
      AssemblyVersion frameworkVersionObject = Environment.getVersion();
      String verStringRuntime = com.belnevo.sfxnet.System.String.format(((IStringAmbient)chartHost).getCulture(), "Framework {0}.{1}.{2}.{3}", new com.belnevo.sfxnet.System.Object[] { frameworkVersionObject.getMajor(), frameworkVersionObject.getMinor(), frameworkVersionObject.getBuild(), frameworkVersionObject.getRevision() });

      String str = com.belnevo.sfxnet.System.String.concat(verStringRuntime, " - ", imageText);

      // Text alpha is 255 * opacity, truncated: 0.5 gives 127. An opacity of 0 makes the text
      // fully transparent, while the image then uses its brightness-based alpha.
      TextElement text = new TextElement(Color.fromArgb((int)(255.0F * opacity), 0, 0, 0).copy(), 2, 2);
      text.drawText(g, ((IDisplayAmbient)chartHost).getDisplayFont(), str, chartArea);
      text.dispose();

      // The localized "Serial" string is the format pattern, with the computed serial as its {0}
      // argument.
      String serialKey = ((IStringAmbient)chartHost).getString("Serial");
      String serialKeyString = com.belnevo.sfxnet.System.String.format(((IStringAmbient)chartHost).getCulture(), serialKey, new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(chartHost.getLicense().computeSerial()) });
      text = new TextElement(Color.fromArgb((int)(255.0F * opacity), 0, 0, 0).copy(), 2, 0);
      text.drawText(g, ((IDisplayAmbient)chartHost).getDisplayFont(), serialKeyString, chartArea);
      text.dispose();
    }
  }

  /**
   * Draws image into area by layout mode. Only Stretch scales the image to the area; Clipped, Tile
   * and Center draw it at its own size; Watermark fits and fades it.
   */
  private static void drawImageByMode(IGraphicsEx g, Rectangle area, Image image, int mode, Color backColor, float opacity)
  {
    // mode takes the ImageMode values
    switch (mode) {
    case 0:
      g.drawImage(image, RectangleF.fromRectangle(area.copy()).copy());
      break;
    case 1:
      g.drawImage(image, area.getLeft(), area.getTop());
      break;
    case 2: {
      Size size = image.getSize().copy();
      // Tiles step by the image size from the top-left corner until the right and bottom edges are
      // reached, so the last row and column may extend past the area.
      for (int top = area.getTop(); top < area.getBottom(); top += size.getHeight()) {
        for (int left = area.getLeft(); left < area.getRight(); left += size.getWidth()) {
          g.drawImage(image, left, top);
        }
      }
      break;
    }
    case 3: {
      Size size = image.getSize().copy();
      // The offset is half the size difference on each axis. For example, a 100 by 50 image in a
      // 300 by 150 area at the origin is drawn at (100, 50). A larger image gets a negative offset
      // and overhangs both sides.
      g.drawImage(image, area.getLeft() + (area.getWidth() - size.getWidth()) / 2, area.getTop() + (area.getHeight() - size.getHeight()) / 2);
      break;
    }
    case 4:
      drawWatermarkImage(g, image, area.copy(), backColor.copy(), opacity);
      break;
    // Any other mode draws nothing.
    default:
      break;
    }
  }

  private static void drawWatermarkImage(IGraphicsEx g, Image image, Rectangle area, Color backColor, float opacity)
  {
    // Only the alpha entry of the colour matrix is set here, and the attributes are disposed after
    // the single draw call.
    com.belnevo.server.internal.ImageAttributes attributes = new com.belnevo.server.internal.ImageAttributes();
    ColorMatrix matrix = new ColorMatrix();
    if (opacity == 0.0F) {
      // without an explicit opacity, light backgrounds get a slightly stronger image
      matrix.setMatrix33(backColor.getBrightness().mValue >= 0.5 ? 0.1F : 0.075F);
    } else {
      matrix.setMatrix33(opacity);
    }
    attributes.setColorMatrix(matrix, 0, 1);
    int imageWidth = image.getWidth().mValue;
    int imageHeight = image.getHeight().mValue;
    int areaWidth = area.getWidth();
    int areaHeight = area.getHeight();
    Rectangle target = new Rectangle(0, 0, 0, 0);
    // fit the image into four fifths of the area, keeping its aspect ratio, and center it
    if (areaWidth * imageHeight <= areaHeight * imageWidth) {
      target.setX(area.getX() + areaWidth / 10);
      target.setWidth(areaWidth - areaWidth / 5);
      target.setHeight(target.getWidth() * imageHeight / imageWidth);
      target.setY(area.getY() + (areaHeight - target.getHeight()) / 2);
    } else {
      target.setY(area.getY() + areaHeight / 10);
      target.setHeight(areaHeight - areaHeight / 5);
      target.setWidth(target.getHeight() * imageWidth / imageHeight);
      target.setX(area.getX() + (areaWidth - target.getWidth()) / 2);
    }
    // The source rectangle is the whole image.
    g.drawImage(image, target.copy(), 0, 0, imageWidth, imageHeight, 2, attributes);
    attributes.dispose();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Each constant holds an Underlying wrapper built once with its value; Stretch is 0, so it adds
   * no bits to a combined value.
   */
  enum ImageMode
  {
    Stretch(0), Clipped(1), Tile(2), Center(3), Watermark(4);

    /**
     * One instance per constant, which fromMode returns itself, so changing its mValue changes the
     * constant.
     */
    public final Underlying mUnderlyingValue;

    private ImageMode(int pValue) {
      mUnderlyingValue = new Underlying(pValue);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Stretch = 0;
      public static final int Clipped = 1;
      public static final int Tile = 2;
      public static final int Center = 3;
      public static final int Watermark = 4;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      /**
       * Copies the constant's value into this new wrapper rather than sharing it.
       */
      public Underlying(ImageMode enumValue) {
        copyFrom(enumValue.mUnderlyingValue);
      }

      public Underlying(int pValue) {
        mValue = pValue;
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object pSource) {
        super._shallowCopyFrom(pSource);
        mValue = ((Underlying)pSource).mValue;
        return this;
      }

      public Underlying copyFrom(Underlying pSource) {
        return (Underlying)_shallowCopyFrom(pSource);
      }

      public Underlying memberwiseCopy() {
        return (Underlying)_memberwiseClone();
      }

      public static Underlying fromValue(int pValue)
      {
        return new Underlying(pValue);
      }

      public static int getValue(Underlying pEnum)
      {
        return pEnum.mValue;
      }

      public static int getValue(com.belnevo.sfxnet.System.Enum pEnum) {
        return getValue((Underlying)pEnum);
      }

      public static int getValue(com.belnevo.sfxnet.System.Object pEnum) {
        return getValue((Underlying)pEnum);
      }

      public boolean isNullable() {
        return false;
      }

      public static Underlying fromMode(ImageMode enumValue)
      {
        return enumValue.mUnderlyingValue;
      }

      /**
       * ORs the values together. The values are not distinct bits, so {Tile, Center} gives 2 | 3 =
       * 3, the same as Center alone, and Stretch adds nothing.
       */
      public static Underlying fromModes(EnumSet<ImageMode> enumValues) {
        int value = 0;
        for (ImageMode enumValue : enumValues) {
          value |= enumValue.mUnderlyingValue.mValue;
        }

        Underlying enumValue = new Underlying(value);

        return enumValue;
      }

      /**
       * Needs an exact value match; a value no constant holds, such as 5, throws
       * IllegalArgumentException.
       */
      public static ImageMode toMode(Underlying pEnumUnderlying) {
        for (ImageMode enumValue : ImageMode.values()) {
          if (enumValue.mUnderlyingValue.mValue == pEnumUnderlying.mValue) {
            return enumValue;
          }
        }
        throw new IllegalArgumentException();
      }

      /**
       * Walks the constants in declaration order, keeping each whose bits all remain and
       * subtracting it. Example: 3 keeps Stretch (0 matches every value), Clipped (2 remains) and
       * Tile (0 remains); Center and Watermark no longer fit. Stretch is therefore in every
       * result.
       */
      public static EnumSet<ImageMode> toModes(Underlying pEnumUnderlying)
      {
        ImageMode[] enumValues = ImageMode.values();

        Arrays.sort(enumValues);

        EnumSet enumSet = EnumSet.noneOf(ImageMode.class);

        int remainValue = pEnumUnderlying.mValue;

        for (ImageMode enumValue : enumValues) {
          if ((enumValue.mUnderlyingValue.mValue & remainValue) == enumValue.mUnderlyingValue.mValue) {
            remainValue -= enumValue.mUnderlyingValue.mValue;
            enumSet.add(enumValue);
          }
        }
        return enumSet;
      }

      public Enum<?> toEnum() {
        return toMode(this);
      }

      public EnumSet<?> toEnumSet() {
        return toModes(this);
      }

      /**
       * Only an instance of exactly Underlying with the same value is equal; subclasses and other
       * enum wrappers never are.
       */
      protected boolean isEqualTo(com.belnevo.sfxnet.System.Object pOther) {
        if (pOther == null) {
          return false;
        }
        if (!pOther.getClass().equals(Underlying.class)) {
          return false;
        }
        return mValue == ((Underlying)pOther).mValue;
      }

      /**
       * Class hash plus value, so equal values give equal hashes, as isEqualTo requires.
       */
      protected int getHashCode()
      {
        return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum() {
        return memberwiseCopy();
      }

      public ValueType copyAsValueType() {
        return memberwiseCopy();
      }
    }
  }
}
