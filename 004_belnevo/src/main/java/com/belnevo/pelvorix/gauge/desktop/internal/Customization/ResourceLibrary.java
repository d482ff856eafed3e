/*
 * Resolves and caches the drawing data a gauge needs: metadata objects for each style, colour
 * palettes, glyph sets for digital displays and vectorial images. Each style getter passes
 * resolveRenderObject the style's resolved form and a handler that names one of the static
 * CreateDefault factories. On a cache miss, native styles are built by that factory, other styles
 * are handed to a registered style-metadata handler, and the result is stored in StyleCache keyed
 * by style and target. Palettes, glyph sets and images follow the same sequence in ResourceCache:
 * check, load, recheck under the lock, then store. Handlers live in a HandlerRegistry keyed by the
 * static event objects, and every cache write or removal synchronizes on one static sync root
 * shared by the single instance.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalMappingType;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.pelvorix.gauge.desktop.internal.NeedleMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialLoadHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.FillStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.InternalPalette;
import com.belnevo.pelvorix.gauge.desktop.internal.FillerResource;
import com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleMetaDataResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.PaletteResolveEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.ResourceProvider;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalMappingResolveEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.CapStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.PaletteColorLoader;
import com.belnevo.pelvorix.gauge.desktop.internal.LinearBorderMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialBorderMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.DecimalDotStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.PaletteResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.ThousandMarkerMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.SvgResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialCapMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.DecimalDotMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.MarkerMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageCharacterMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.Palette;
import com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.FillerStyleResource;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalMappingLoader;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleSettings;
import com.belnevo.pelvorix.gauge.desktop.internal.MetaDataResolvedEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleMetaDataEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.GlyphSet;
import com.belnevo.pelvorix.gauge.desktop.internal.SeriesSettings;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialBorderResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.SegmentCharacterMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.ResourceLocation;
import com.belnevo.pelvorix.gauge.desktop.internal.HandlerRegistry;
import com.belnevo.pelvorix.gauge.desktop.internal.ResourceEntry;
import com.belnevo.pelvorix.gauge.desktop.internal.FillerResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.SvgLoader;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterStyleDefinition;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleMetaData;
import com.belnevo.pelvorix.gauge.desktop.internal.BorderStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.PaletteMappingLoader;
import com.belnevo.pelvorix.gauge.desktop.internal.ResourceLoadHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalMappingResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleResolveHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.SvgResolveEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.ThousandMarkerStyle;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.ByteArrayStream;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.CopyableObject;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.EmptyImageException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds exactly one instance, built in the static initializer, so every caller shares the same two
 * caches and the same handler registry; lookups read the caches without the lock, but every store,
 * removal, clear and dispose holds the static sync root.
 */
public final class ResourceLibrary extends com.belnevo.sfxnet.System.Object implements ResourceProvider, com.belnevo.sfxnet.internal.Cloneable, Serializable
{
  /**
   * Private, and called only from the static initializer; the registry is handed the shared sync
   * root, which must already exist when this runs.
   */
  private ResourceLibrary()
  {
    this.resourceCache = new ResourceCache();
    this.styleCache = new StyleCache();
    this.eventRegistry = new HandlerRegistry(getSyncRoot());
  }

  /**
   * Returns the object created in the static initializer, so it is non-null once the class has
   * been initialized.
   */
  public static ResourceLibrary getInstance()
  {
    return instance;
  }

  /**
   * Palettes go through the palette cache, and every other style goes through the style cache with
   * the default factory chosen by its exact type. The return values are discarded, so the call
   * only fills the caches ahead of later getter calls.
   */
  public void resolveStyle(GaugeStyle style)
  {
    if ((style instanceof InternalPalette)) {
      resolvePalette(((InternalPalette)style).getResolvedStyle());
    }
    else {
      resolveRenderObject(style, getDefaultResolver(style));
    }
  }

  /**
   * Default factory for a native style, matched by exact style type as in getMetaDataType.
   */
  private static StyleMetaDataResolveHandler getDefaultResolver(GaugeStyle style)
  {
    // The two arrays are parallel: the type at index i uses the factory named at index i, so both
    // must keep the same order and length. For example, CapStyle at index 1 selects
    // "CreateDefaultRadialCap".
    Class<?>[] types = { BorderStyle.class, CapStyle.class, FillStyle.class, NeedleStyle.class, CharacterStyleDefinition.class, ShapeStyle.class, DecimalDotStyle.class, MarkerStyle.class, UnderlyingLinearBorderStyle.class, ThousandMarkerStyle.class };
    java.lang.String[] factories = { "CreateDefaultRadialBorder", "CreateDefaultRadialCap", "CreateDefaultFiller", "CreateDefaultNeedle", "CreateDefaultDigitalCharacter", "CreateDefaultTickmark", "CreateDefaultDecimalDot", "CreateDefaultMarker", "CreateDefaultLinearBorder", "CreateDefaultThousandMarker" };
    for (int i = 0; i < types.length; i++) {
      // The comparison is on the exact runtime type, so a subclass of a listed style type finds no
      // entry here.
      if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(types[i])).mValue) {
        // The factory is named by a string, so these strings and those in the getters below must
        // match the static CreateDefault method names exactly.
        return new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String(factories[i]));
      }
    }
    // Reached when the style's type is not in the list; the caller then passes this null on as the
    // resolver.
    return (StyleMetaDataResolveHandler)null;
  }

  /**
   * Empties both caches under the lock; the image cache disposes each image as it clears, and the
   * style cache disposes each metadata object before dropping it.
   */
  public void Clear()
  {
    try {
      Monitor.enter(getSyncRoot());
      try {
        this.resourceCache.Clear();
        this.styleCache.Clear();
      }
      finally {
        Monitor.exit(getSyncRoot());
      }
      // Caches holding images of the library (the trees' image caches) drop them now.
      MethodDelegate clearCompleted = getEventRegistry().getHandler(clearCompletedEvent);
      // The registry returns null when no clearCompleted handler has been added, and the
      // notification is skipped in that case; it runs after the lock has been released, so
      // handlers do not run while the lock is held.
      if (clearCompleted != null) {
        clearCompleted.dynamicInvoke(this, com.belnevo.sfxnet.System.EventArgs.Empty);
      }
      return;
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }
  }

  /**
   * Under the lock, disposes the cached images and style metadata; the resource cache also empties
   * its maps, while the style entries stay mapped, and no clearCompleted notification is raised.
   */
  public void dispose()
  {
    try {
      Monitor.enter(getSyncRoot());
      try {
        this.resourceCache.dispose();
        this.styleCache.dispose();
      }
      finally {
        Monitor.exit(getSyncRoot());
      }
      return;
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }
  }

  /**
   * Palettes, glyph sets and vectorial images; assigned in the constructor and replaced on
   * deserialization.
   */
  private ResourceCache resourceCache = null;
  /**
   * Metadata objects keyed by style and target; see StyleKey for how keys match.
   */
  private StyleCache styleCache = null;
  /**
   * Handler lists keyed by the static event objects; add and remove methods below write to it, and
   * the resolve methods read from it.
   */
  private HandlerRegistry eventRegistry = null;

  /**
   * NotSpecified matches a key of any target in StyleKey.equalsBoxed, so this overload finds an
   * entry whatever target it was stored under.
   */
  private StyleMetaData resolveRenderObject(GaugeStyle style, StyleMetaDataResolveHandler resolver)
  {
    return resolveRenderObject(style, StyleTargetTypes.NotSpecified.mUnderlyingValue.copy(), resolver);
  }

  private StyleMetaData resolveRenderObject(GaugeStyle style, StyleTargetTypes.Underlying targetType, StyleMetaDataResolveHandler resolver) {
    // This first lookup runs without the lock, so two threads can both miss and both build the
    // metadata; the recheck under the lock below keeps only the first one stored.
    StyleMetaData renderObject = this.styleCache.getStyle(style, targetType.copy());
    if (com.belnevo.sfxnet.System.Object.areEqual(renderObject, (StyleMetaData)null).mValue) {
      com.belnevo.sfxnet.System.Boolean fromEvent = new com.belnevo.sfxnet.System.Boolean(false);
      // Native styles are built by the factory the caller named; a non-native style, or a native
      // style with no matching resolver, takes the other path.
      if (style.isNative().mValue) {
        // The expected type is passed as null here, because the factory already knows which class
        // to build.
        StyleMetaDataEventArgs args = new StyleMetaDataEventArgs(style, targetType.copy(), (Type)null);
        resolver.invoke(new Object[] { this, args });
        renderObject = args.getMetaData();
        // When a radial-border handler is registered, it is told about every native style's
        // result, whatever the style's type, and the result is then treated as handler-supplied
        // and copied.
        if (MethodDelegate.areNotEqual(getEventRegistry().getHandler(radialBorderResolveEvent), (MethodDelegate)null).mValue) {
          fromEvent = new com.belnevo.sfxnet.System.Boolean(true);
          RadialBorderResolveHandler notifier = (RadialBorderResolveHandler)getEventRegistry().getHandler(radialBorderResolveEvent);
          MetaDataResolvedEventArgs resolvedArgs = new MetaDataResolvedEventArgs(style, targetType.copy(), renderObject);
          notifier.invoke(new Object[] { this, resolvedArgs });
        }
      }
      else if (MethodDelegate.areNotEqual(getEventRegistry().getHandler(styleMetaDataResolveEvent), (MethodDelegate)null).mValue) {
        fromEvent = new com.belnevo.sfxnet.System.Boolean(true);
        StyleMetaDataResolveHandler metaResolver = (StyleMetaDataResolveHandler)getEventRegistry().getHandler(styleMetaDataResolveEvent);
        // Tells the handler which metadata class the getter will cast to; for a style type not in
        // getMetaDataType this throws NotSupportedException before the handler runs.
        Type type = getMetaDataType(style);
        StyleMetaDataEventArgs args = new StyleMetaDataEventArgs(style, targetType.copy(), type);
        metaResolver.invoke(new Object[] { this, args });
        renderObject = args.getMetaData();
      }

      // Thrown when the factory left the metadata unset or no handler supplied one; nothing is
      // cached in that case, so the next call tries again.
      if (com.belnevo.sfxnet.System.Object.areEqual(renderObject, (StyleMetaData)null).mValue) {
        throw new EmptyImageException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("The meta-data related to style \"{0}\" and target \"{1}\" was not resolved."), new com.belnevo.sfxnet.System.Object[] { (com.belnevo.sfxnet.System.Object)style, targetType.copy() }));
      }

      // Metadata supplied by a handler is copied before it is cached.
      if (fromEvent.mValue) {
        // The cast requires the metadata to be a CopyableObject; otherwise a ClassCastException is
        // raised here and nothing is cached.
        renderObject = (StyleMetaData)((CopyableObject)renderObject).copy();
      }

      new com.belnevo.sfxnet.System.Boolean(false);

      try {
        Monitor.enter(getSyncRoot());
        try {
          // The recheck uses the target the metadata itself reports, not the requested one,
          // because a factory may narrow it. For example, a vertical request for LinearBorder12 is
          // stored under VerticalGauge, so a later HorizontalGauge request misses (unless those
          // flags share a bit) and builds the horizontal variant.
          if (com.belnevo.sfxnet.System.Object.areEqual(this.styleCache.getStyle(style, renderObject.getTarget().copy()), (StyleMetaData)null).mValue) {
            this.styleCache.putStyle(style, renderObject);
            new com.belnevo.sfxnet.System.Boolean(true);
          }
        }
        finally {
          Monitor.exit(getSyncRoot());
        }
      }
      catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }
    // Returns this call's own object even when another thread's entry was kept by the recheck, so
    // concurrent first callers can receive different instances for the same style.
    return renderObject;
  }

  /**
   * Maps each exact style type to the metadata class its getter casts to, and mirrors the type
   * list in getDefaultResolver; a new style type needs an entry in both places. For example,
   * NeedleStyle maps to NeedleMetaData.
   */
  private static Type getMetaDataType(GaugeStyle style)
  {
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(BorderStyle.class)).mValue) {
      return Type.typeOf(RadialBorderMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(CapStyle.class)).mValue) {
      return Type.typeOf(RadialCapMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(FillStyle.class)).mValue) {
      return Type.typeOf(FillerResource.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(NeedleStyle.class)).mValue) {
      return Type.typeOf(NeedleMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(CharacterStyleDefinition.class)).mValue) {
      return Type.typeOf(StyleSettings.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(ShapeStyle.class)).mValue) {
      return Type.typeOf(ResourceEntry.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(DecimalDotStyle.class)).mValue) {
      return Type.typeOf(DecimalDotMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(MarkerStyle.class)).mValue) {
      return Type.typeOf(MarkerMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(UnderlyingLinearBorderStyle.class)).mValue) {
      return Type.typeOf(LinearBorderMetaData.class);
    }
    if (Type.areEqual(((com.belnevo.sfxnet.System.Object)style).getNetType(), Type.typeOf(ThousandMarkerStyle.class)).mValue) {
      return Type.typeOf(ThousandMarkerMetaData.class);
    }
    throw new NotSupportedException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("There is no meta data associated to the following type of style \"{0}\"."), new com.belnevo.sfxnet.System.Object[] { ((com.belnevo.sfxnet.System.Object)style).getNetType() }));
  }

  /**
   * Caches under the border's resolved style with an unspecified target; the cast assumes that a
   * handler for a non-native style supplied a RadialBorderMetaData.
   */
  public RadialBorderMetaData getRadialBorder(BorderStyle borderStyle)
  {
    return (RadialBorderMetaData)resolveRenderObject(borderStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultRadialBorder")));
  }

  /**
   * The native style's ordinal selects the maximum scale radius, and for ordinals 19 to 26 and 29
   * also the sweep angle; only ordinal 22 sets a start angle. For example, ordinal 22 gives radius
   * 0.98, start angle 122 and sweep angle 210. Any ordinal outside 0 to 29 throws, so the style is
   * left uncached.
   */
  public static void CreateDefaultRadialBorder(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    RadialBorderMetaData border = new RadialBorderMetaData(style.getName());
    // Called before the switch, so nothing initialize assigns can overwrite the per-style values
    // set below.
    border.initialize();
    switch (((BorderStyle.NativeStyle.Underlying)style.getNativeStyle()).mValue)
    {
    case 0: 
      border.setMaxScaleRadius(new Single(0.89F));
      break;
    case 1: 
      border.setMaxScaleRadius(new Single(0.79F));
      break;
    case 2: 
      border.setMaxScaleRadius(new Single(0.87F));
      break;
    case 3: 
      border.setMaxScaleRadius(new Single(0.82F));
      break;
    case 4: 
      border.setMaxScaleRadius(new Single(0.84F));
      break;
    case 5: 
      border.setMaxScaleRadius(new Single(0.85F));
      break;
    case 6: 
      border.setMaxScaleRadius(new Single(0.96F));
      break;
    case 7: 
      border.setMaxScaleRadius(new Single(0.98F));
      break;
    case 8: 
      border.setMaxScaleRadius(new Single(0.83F));
      break;
    case 9: 
      border.setMaxScaleRadius(new Single(0.92F));
      break;
    case 10: 
      border.setMaxScaleRadius(new Single(0.77F));
      break;
    case 11: 
      border.setMaxScaleRadius(new Single(0.84F));
      break;
    case 12: 
      border.setMaxScaleRadius(new Single(0.82F));
      break;
    case 13: 
      border.setMaxScaleRadius(new Single(0.98F));
      break;
    case 14: 
      border.setMaxScaleRadius(new Single(0.78F));
      break;
    case 15: 
      border.setMaxScaleRadius(new Single(0.98F));
      break;
    case 16: 
      border.setMaxScaleRadius(new Single(0.81F));
      break;
    case 17: 
      border.setMaxScaleRadius(new Single(0.91F));
      break;
    case 18: 
      border.setMaxScaleRadius(new Single(0.79F));
      break;
    case 19: 
      border.setMaxScaleRadius(new Single(0.89F));
      border.setSweepAngle(new Single(210.0F));
      break;
    case 20: 
      border.setMaxScaleRadius(new Single(0.98F));
      border.setSweepAngle(new Single(210.0F));
      break;
    case 21: 
      border.setMaxScaleRadius(new Single(0.87F));
      border.setSweepAngle(new Single(200.0F));
      break;
    case 22: 
      border.setMaxScaleRadius(new Single(0.98F));
      border.setStartAngle(new Single(122.0F));
      border.setSweepAngle(new Single(210.0F));
      break;
    case 23: 
      border.setMaxScaleRadius(new Single(0.98F));
      border.setSweepAngle(new Single(170.0F));
      break;
    case 24: 
      border.setMaxScaleRadius(new Single(0.87F));
      border.setSweepAngle(new Single(170.0F));
      break;
    case 25: 
      border.setMaxScaleRadius(new Single(0.96F));
      border.setSweepAngle(new Single(170.0F));
      break;
    case 26: 
      border.setMaxScaleRadius(new Single(0.99F));
      border.setSweepAngle(new Single(190.0F));
      break;
    case 27: 
      border.setMaxScaleRadius(new Single(0.84F));
      break;
    case 28: 
      border.setMaxScaleRadius(new Single(0.98F));
      break;
    case 29: 
      border.setMaxScaleRadius(new Single(0.88F));
      border.setSweepAngle(new Single(170.0F));
      break;
    default: 
      throw new EmptyImageException(new com.belnevo.sfxnet.System.String("MaxScaleRadius needs to be defined"));
    }

    // Every border built here gets the same offset, (0, -0.75), after its per-style values.
    border.setOffset(new PointF(new Single(0.0F), Single.negate(new Single(0.75F)).copy()));
    args.setMetaData((StyleMetaData)border);
  }

  /**
   * A cap rotates only when its style name contains "RotatingCap"; for example, a name such as
   * "RotatingCap02" yields a rotating cap and any other name a fixed one.
   */
  public static void CreateDefaultRadialCap(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    RadialCapMetaData cap = new RadialCapMetaData(style.getName());
    if (Int32.greaterThanOrEqual(style.getName().indexOf(new com.belnevo.sfxnet.System.String("RotatingCap")), new Int32(0)).mValue) {
      cap.setRotating(new com.belnevo.sfxnet.System.Boolean(true));
    }
    else {
      cap.setRotating(new com.belnevo.sfxnet.System.Boolean(false));
    }
    args.setMetaData((StyleMetaData)cap);
  }

  /**
   * Resolves the cap's resolved style with an unspecified target and the CreateDefaultRadialCap
   * factory for native styles.
   */
  public RadialCapMetaData getRadialCap(CapStyle capStyle)
  {
    return (RadialCapMetaData)resolveRenderObject(capStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultRadialCap")));
  }

  /**
   * A native fill style gets either a SeriesSettings or a FillerStyleResource from
   * CreateDefaultFiller; the cast to FillerResource holds for both.
   */
  public FillerResource getFiller(FillStyle fillStyle)
  {
    return (FillerResource)resolveRenderObject(fillStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultFiller")));
  }

  /**
   * Names containing "Repeater" yield a series whose orientation and spacing follow the ordinal.
   * Every other name yields a FillerStyleResource whose brush, mask and glow resource names are
   * the style name plus "-1", "-2" and "-3"; for example, "Filler07" gives "Filler07-1",
   * "Filler07-2" and "Filler07-3".
   */
  public static void CreateDefaultFiller(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    FillerResource filler = (FillerResource)null;
    FillStyle.NativeStyle.Underlying nStyle = ((FillStyle.NativeStyle.Underlying)style.getNativeStyle()).copy();
    FillerResource fillerBase;
    if (style.getName().contains(new com.belnevo.sfxnet.System.String("Repeater")).mValue) {
      com.belnevo.sfxnet.System.String brushResourceName = (com.belnevo.sfxnet.System.String)null;
      com.belnevo.sfxnet.System.String seriesName;
      // Ordinals 20 and 21 share the fixed series names "Repeater01" and "Repeater02"; any other
      // ordinal uses the style name itself.
      switch (nStyle.mValue)
      {
      case 20: 
        seriesName = new com.belnevo.sfxnet.System.String("Repeater01");
        break;
      case 21: 
        seriesName = new com.belnevo.sfxnet.System.String("Repeater02");
        break;
      default: 
        seriesName = style.getName();
        break;
      }

      SeriesSettings series = (SeriesSettings)null;
      // A repeater ordinal outside 12 to 21 leaves series null, so the metadata stays unset and
      // resolveRenderObject throws EmptyImageException.
      switch (nStyle.mValue)
      {
      case 12: 
      case 13: 
        series = new SeriesSettings(seriesName, Orientation.Vertical.mUnderlyingValue.copy());
        series.setSpacing(new Single(0.1F));
        break;
      case 14: 
      case 15: 
        series = new SeriesSettings(seriesName, Orientation.Horizontal.mUnderlyingValue.copy());
        series.setSpacing(new Single(0.8F));
        break;
      case 16: 
      case 17: 
      case 18: 
      case 19: 
        series = new SeriesSettings(seriesName, Orientation.Horizontal.mUnderlyingValue.copy());
        break;
      case 20: 
      case 21: 
        series = new SeriesSettings(seriesName, Orientation.Horizontal.mUnderlyingValue.copy());
        series.setSpacing(new Single(0.01F));
        break;
      default: 
        break;
      }

      fillerBase = series;
    }
    else {
      com.belnevo.sfxnet.System.String brushResourceName = com.belnevo.sfxnet.System.String.concat(style.getName(), new com.belnevo.sfxnet.System.String("-1"));
      com.belnevo.sfxnet.System.String maskBrushResourceName = com.belnevo.sfxnet.System.String.concat(style.getName(), new com.belnevo.sfxnet.System.String("-2"));
      com.belnevo.sfxnet.System.String glowBrushResourceName = com.belnevo.sfxnet.System.String.concat(style.getName(), new com.belnevo.sfxnet.System.String("-3"));
      // Ordinals 0 and 6 to 11 use all three resources; ordinal 5 uses only the mask; every other
      // ordinal omits the brush and sets UseRightToRenderLeft projection.
      switch (nStyle.mValue) {
      case 0: 
      case 6: 
      case 7: 
      case 8: 
      case 9: 
      case 10: 
      case 11: 
        fillerBase = new FillerStyleResource(brushResourceName, maskBrushResourceName, glowBrushResourceName, SymmetricProjectionUsage.None.mUnderlyingValue.copy());
        break;
      case 5: 
        fillerBase = new FillerStyleResource((com.belnevo.sfxnet.System.String)null, maskBrushResourceName, (com.belnevo.sfxnet.System.String)null, SymmetricProjectionUsage.None.mUnderlyingValue.copy());
        break;
      default: 
        fillerBase = new FillerStyleResource((com.belnevo.sfxnet.System.String)null, maskBrushResourceName, glowBrushResourceName, SymmetricProjectionUsage.UseRightToRenderLeft.mUnderlyingValue.copy());
        break;
      }

      // All three cases above build a FillerStyleResource, so fillerStyle is non-null in this
      // branch.
      FillerStyleResource fillerStyle = (fillerBase instanceof FillerStyleResource) ? (FillerStyleResource)fillerBase : (FillerStyleResource)null;

      // Ordinals 6 to 11 get a projection aspect ratio in pairs (6 and 7, 8 and 9, 10 and 11) and
      // include the right side in coverage; other ordinals keep the defaults.
      switch (nStyle.mValue) {
      case 6: 
      case 7: 
        fillerStyle.getProjection().setAspectRatio(new Single(1.293F));
        fillerStyle.setCoverage(FillerCoverage.IncludeRight.mUnderlyingValue);
        break;
      case 8: 
      case 9: 
        fillerStyle.getProjection().setAspectRatio(new Single(1.665F));
        fillerStyle.setCoverage(FillerCoverage.IncludeRight.mUnderlyingValue);
        break;
      case 10: 
      case 11: 
        fillerStyle.getProjection().setAspectRatio(new Single(2.5F));
        fillerStyle.setCoverage(FillerCoverage.IncludeRight.mUnderlyingValue);
        break;
      default: 
        break;
      }
    }

    args.setMetaData((StyleMetaData)fillerBase);
  }

  /**
   * Resolves with the CreateDefaultMarker factory, which builds the marker metadata from the style
   * name alone.
   */
  public MarkerMetaData getMarker(MarkerStyle markerStyle)
  {
    return (MarkerMetaData)resolveRenderObject(markerStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultMarker")));
  }

  /**
   * Nothing beyond the style name is set, so every native marker style gets metadata that differs
   * only by name.
   */
  public static void CreateDefaultMarker(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();

    args.setMetaData((StyleMetaData)new MarkerMetaData(style.getName()));
  }

  /**
   * The CreateDefaultNeedle factory throws for an unknown native ordinal, so this call can raise
   * ArgumentOutOfRangeException.
   */
  public NeedleMetaData getNeedle(NeedleStyle needleStyle)
  {
    return (NeedleMetaData)resolveRenderObject(needleStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultNeedle")));
  }

  /**
   * The ordinal selects the needle length; ordinals 0 to 19 use lengths between 217 and 288, and
   * ordinals 20 to 31 lengths between 63 and 93. An ordinal outside 0 to 31 throws
   * ArgumentOutOfRangeException, unlike the other factories, which throw EmptyImageException.
   */
  public static void CreateDefaultNeedle(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    NeedleMetaData needle = new NeedleMetaData(style.getName());
    switch (((NeedleStyle.NativeStyle.Underlying)style.getNativeStyle()).mValue)
    {
    case 0: 
      needle.setLength(new Single(280.0F));
      break;
    case 1: 
      needle.setLength(new Single(226.0F));
      break;
    case 2: 
      needle.setLength(new Single(275.0F));
      break;
    case 3: 
      needle.setLength(new Single(275.0F));
      break;
    case 4: 
      needle.setLength(new Single(235.0F));
      break;
    case 5: 
      needle.setLength(new Single(217.0F));
      break;
    case 6: 
      needle.setLength(new Single(265.0F));
      break;
    case 7: 
      needle.setLength(new Single(265.0F));
      break;
    case 8: 
      needle.setLength(new Single(265.0F));
      break;
    case 9: 
      needle.setLength(new Single(280.0F));
      break;
    case 10: 
      needle.setLength(new Single(280.0F));
      break;
    case 11: 
      needle.setLength(new Single(280.0F));
      break;
    case 12: 
      needle.setLength(new Single(280.0F));
      break;
    case 13: 
      needle.setLength(new Single(265.0F));
      break;
    case 14: 
      needle.setLength(new Single(226.0F));
      break;
    case 15: 
      needle.setLength(new Single(245.0F));
      break;
    case 16: 
      needle.setLength(new Single(277.0F));
      break;
    case 17: 
      needle.setLength(new Single(232.0F));
      break;
    case 18: 
      needle.setLength(new Single(288.0F));
      break;
    case 19: 
      needle.setLength(new Single(288.0F));
      break;
    case 20: 
      needle.setLength(new Single(74.0F));
      break;
    case 21: 
      needle.setLength(new Single(73.0F));
      break;
    case 22: 
      needle.setLength(new Single(74.0F));
      break;
    case 23: 
      needle.setLength(new Single(63.0F));
      break;
    case 24: 
      needle.setLength(new Single(68.0F));
      break;
    case 25: 
      needle.setLength(new Single(68.0F));
      break;
    case 26: 
      needle.setLength(new Single(74.0F));
      break;
    case 27: 
      needle.setLength(new Single(74.0F));
      break;
    case 28: 
      needle.setLength(new Single(74.0F));
      break;
    case 29: 
      needle.setLength(new Single(74.0F));
      break;
    case 30: 
      needle.setLength(new Single(93.0F));
      break;
    case 31: 
      needle.setLength(new Single(74.0F));
      break;
    default: 
      throw new ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("style"));
    }

    // Runs after the length is set, so initialize sees the per-style length.
    needle.initialize();

    args.setMetaData((StyleMetaData)needle);
  }

  /**
   * The only getter that passes a target, so the same linear style can be cached once per target
   * group when the factory narrows the target.
   */
  public LinearBorderMetaData getLinearBorder(UnderlyingLinearBorderStyle linearStyle, StyleTargetTypes.Underlying targetType)
  {
    // The target is forwarded both to the cache lookup and, through the event arguments, to
    // CreateDefaultLinearBorder.
    return (LinearBorderMetaData)resolveRenderObject(linearStyle.getResolvedStyle(), targetType.copy(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultLinearBorder")));
  }

  /**
   * Builds brush, mask and glow resource names from the style name plus an orientation suffix. For
   * example, a style named Frame with a vertical target would use "FrameV-1", "FrameV-2" and
   * "FrameV-3"; for ordinals other than the two with an orientation suffix the names are just
   * "Frame-1", "Frame-2" and "Frame-3".
   */
  public static void CreateDefaultLinearBorder(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    LinearBorderMetaData border = (LinearBorderMetaData)null;
    UnderlyingLinearBorderStyle.NativeStyle.Underlying nStyle = ((UnderlyingLinearBorderStyle.NativeStyle.Underlying)style.getNativeStyle()).copy();
    com.belnevo.sfxnet.System.String orientationSuffix = com.belnevo.sfxnet.System.String.Empty;
    // Stays NotSpecified for styles without a suffix, so their single cached entry matches
    // requests for any target.
    StyleTargetTypes.Underlying targetType = StyleTargetTypes.NotSpecified.mUnderlyingValue.copy();

    // These two borders use separate resources for vertical and horizontal targets.
    if ((UnderlyingLinearBorderStyle.NativeStyle.Underlying.isEqual(nStyle, UnderlyingLinearBorderStyle.NativeStyle.LinearBorder12.mUnderlyingValue).mValue) || (UnderlyingLinearBorderStyle.NativeStyle.Underlying.isEqual(nStyle, UnderlyingLinearBorderStyle.NativeStyle.LinearBorder18.mUnderlyingValue).mValue))
    {
      if (StyleTargetTypes.Underlying.isEqual(args.getTarget(), StyleTargetTypes.VerticalGauge.mUnderlyingValue).mValue) {
        orientationSuffix = new com.belnevo.sfxnet.System.String("V");
        targetType.assign(StyleTargetTypes.VerticalGauge.mUnderlyingValue);
      }
      else {
        // Every non-vertical request, including NotSpecified, takes the horizontal variant, which
        // is cached for both horizontal gauges and digital panels.
        orientationSuffix = new com.belnevo.sfxnet.System.String("H");
        targetType.assign(StyleTargetTypes.Underlying.or(StyleTargetTypes.HorizontalGauge.mUnderlyingValue, StyleTargetTypes.DigitalPanel.mUnderlyingValue));
      }
    }

    com.belnevo.sfxnet.System.String styleName = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}{1}"), new com.belnevo.sfxnet.System.Object[] { style.getName(), orientationSuffix });
    com.belnevo.sfxnet.System.String brushResourceName = com.belnevo.sfxnet.System.String.concat(styleName, new com.belnevo.sfxnet.System.String("-1"));
    com.belnevo.sfxnet.System.String maskBrushResourceName = com.belnevo.sfxnet.System.String.concat(styleName, new com.belnevo.sfxnet.System.String("-2"));
    com.belnevo.sfxnet.System.String glowBrushResourceName = com.belnevo.sfxnet.System.String.concat(styleName, new com.belnevo.sfxnet.System.String("-3"));
    // Ordinals 1 and 9 have no glow resource and render their right side from the left.
    switch (nStyle.mValue) {
    case 1: 
    case 9: 
      border = new LinearBorderMetaData(brushResourceName, maskBrushResourceName, (com.belnevo.sfxnet.System.String)null, SymmetricProjectionUsage.UseLeftToRenderRight.mUnderlyingValue.copy());
      break;
    default: 
      border = new LinearBorderMetaData(brushResourceName, maskBrushResourceName, glowBrushResourceName, SymmetricProjectionUsage.None.mUnderlyingValue.copy());
      break;
    }

    // Must be set before the metadata reaches the cache, because StyleCache.putStyle keys the
    // entry by this target.
    border.setTarget(targetType);

    // Ordinals 18 to 20 also set a projection aspect ratio and an inset of 0.3. An ordinal outside
    // 0 to 20 throws after the border is built; the exception reaches the caller and nothing is
    // cached.
    switch (nStyle.mValue) {
    case 0: 
      border.setMargin(new SizeCollection(new Single(0.12F), new Single(0.1F)));
      break;
    case 1: 
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.08F)));
      break;
    case 2: 
      border.setMargin(new SizeCollection(new Single(0.4F), new Single(0.12F)));
      break;
    case 3: 
      border.setMargin(new SizeCollection(new Single(0.06F), new Single(0.03F)));
      break;
    case 4: 
      border.setMargin(new SizeCollection(new Single(0.06F), new Single(0.03F)));
      break;
    case 5: 
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.06F)));
      break;
    case 6: 
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.06F)));
      break;
    case 7: 
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.04F)));
      break;
    case 8: 
      border.setMargin(new SizeCollection(new Single(0.4F), new Single(0.05F)));
      break;
    case 9: 
      border.setMargin(new SizeCollection(new Single(0.15F), new Single(0.25F)));
      break;
    case 10: 
      border.setMargin(new SizeCollection(new Single(0.4F), new Single(0.05F)));
      break;
    case 11: 
      border.setMargin(new SizeCollection(new Single(0.08F), new Single(0.05F)));
      break;
    case 12: 
      border.setMargin(new SizeCollection(new Single(0.12F), new Single(0.06F)));
      break;
    case 13: 
      border.setMargin(new SizeCollection(new Single(0.01F), new Single(0.01F)));
      break;
    case 14: 
      border.setMargin(new SizeCollection(new Single(0.01F), new Single(0.01F)));
      break;
    case 15: 
      border.setMargin(new SizeCollection(new Single(0.06F), new Single(0.02F)));
      break;
    case 16: 
      border.setMargin(new SizeCollection(new Single(0.01F), new Single(0.01F)));
      break;
    case 17: 
      border.setMargin(new SizeCollection(new Single(0.03F), new Single(0.02F)));
      break;
    case 18: 
      border.getProjection().setAspectRatio(new Single(1.2887F));
      border.setInset(new Single(0.3F));
      border.setMargin(new SizeCollection(new Single(0.4F), new Single(0.05F)));
      break;
    case 19: 
      border.getProjection().setAspectRatio(new Single(1.6736F));
      border.setInset(new Single(0.3F));
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.05F)));
      break;
    case 20: 
      border.getProjection().setAspectRatio(new Single(2.53F));
      border.setInset(new Single(0.3F));
      border.setMargin(new SizeCollection(new Single(0.3F), new Single(0.1F)));
      break;
    default: 
      throw new EmptyImageException(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("The metaData has not been defined for the style. Style: "), style.getName()));
    }

    // Every linear border gets the same offset, (0.1, 0.1).
    border.setOffset(new PointF(new Single(0.1F), new Single(0.1F)));
    args.setMetaData((StyleMetaData)border);
  }

  /**
   * Resolves through CreateDefaultTickmark, which derives the brush name from the style name.
   */
  public ResourceEntry getTickmark(ShapeStyle shapeStyle)
  {
    return (ResourceEntry)resolveRenderObject(shapeStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultTickmark")));
  }

  /**
   * The only change to the style name is replacing each underscore with a hyphen; for example,
   * "Tick_Round_01" becomes the brush name "Tick-Round-01".
   */
  public static void CreateDefaultTickmark(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();

    com.belnevo.sfxnet.System.String brushName = style.getName().replace(new com.belnevo.sfxnet.System.String("_"), new com.belnevo.sfxnet.System.String("-"));

    args.setMetaData((StyleMetaData)new ResourceEntry(brushName));
  }

  /**
   * The result is either segment or image character metadata, and both are StyleSettings.
   */
  public StyleSettings getDigitalCharacter(CharacterStyleDefinition characterStyle)
  {
    return (StyleSettings)resolveRenderObject(characterStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultDigitalCharacter")));
  }

  /**
   * Names containing "Segment" yield segment metadata, which uses seven segments if the name
   * contains "SevenSegments" and fourteen otherwise; any other name yields image character
   * metadata. For segment styles, the ordinal decides whether the character is squared, italic,
   * both or neither.
   */
  public static void CreateDefaultDigitalCharacter(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    StyleSettings characterSettings = (StyleSettings)null;
    CharacterStyleDefinition.NativeStyle.Underlying nStyle = ((CharacterStyleDefinition.NativeStyle.Underlying)style.getNativeStyle()).copy();
    if (Int32.greaterThanOrEqual(style.getName().indexOf(new com.belnevo.sfxnet.System.String("Segment")), new Int32(0)).mValue) {
      SegmentCharacterMetaData segmentCharacter = new SegmentCharacterMetaData(style.getName(), (style.getName().contains(new com.belnevo.sfxnet.System.String("SevenSegments")).mValue ? DigitalMappingType.SevenSegments.mUnderlyingValue : DigitalMappingType.FourteenSegments.mUnderlyingValue).copy());
      characterSettings = segmentCharacter;
      new com.belnevo.sfxnet.System.Boolean(false);
      new com.belnevo.sfxnet.System.Boolean(false);
      com.belnevo.sfxnet.System.Boolean squaredNessEnabled;
      com.belnevo.sfxnet.System.Boolean italicnessEnabled;
      // A segment ordinal outside the listed ones (0 to 14) throws, so the style is not cached.
      switch (nStyle.mValue) {
      case 0: 
      case 1: 
      case 5: 
      case 7: 
        squaredNessEnabled = new com.belnevo.sfxnet.System.Boolean(false);
        italicnessEnabled = new com.belnevo.sfxnet.System.Boolean(false);
        break;
      case 2: 
      case 6: 
      case 8: 
      case 10: 
        squaredNessEnabled = new com.belnevo.sfxnet.System.Boolean(true);
        italicnessEnabled = new com.belnevo.sfxnet.System.Boolean(false);
        break;
      case 3: 
      case 9: 
      case 11: 
      case 13: 
        squaredNessEnabled = new com.belnevo.sfxnet.System.Boolean(false);
        italicnessEnabled = new com.belnevo.sfxnet.System.Boolean(true);
        break;
      case 4: 
      case 12: 
      case 14: 
        squaredNessEnabled = new com.belnevo.sfxnet.System.Boolean(true);
        italicnessEnabled = new com.belnevo.sfxnet.System.Boolean(true);
        break;
      default: 
        throw new EmptyImageException(new com.belnevo.sfxnet.System.String("Need to define if the style is square and/or italic."));
      }

      // The thousand marker depends only on squaredness, while the decimal dot below uses both
      // flags. For example, ordinal 12 is squared and italic, so it gets the squared thousand
      // marker and the squared-italic decimal dot.
      segmentCharacter.setThousandMarker(squaredNessEnabled.mValue ? ThousandMarkerStyle.forSquared() : ThousandMarkerStyle.forPlain());
      if ((com.belnevo.sfxnet.System.Boolean.not(squaredNessEnabled).mValue) && (com.belnevo.sfxnet.System.Boolean.not(italicnessEnabled).mValue)) {
        segmentCharacter.setDecimalDot(DecimalDotStyle.forPlain());
      }
      else if ((com.belnevo.sfxnet.System.Boolean.not(squaredNessEnabled).mValue) && (italicnessEnabled.mValue)) {
        segmentCharacter.setDecimalDot(DecimalDotStyle.forItalic());
      }
      else if ((squaredNessEnabled.mValue) && (com.belnevo.sfxnet.System.Boolean.not(italicnessEnabled).mValue)) {
        segmentCharacter.setDecimalDot(DecimalDotStyle.forSquared());
      }
      else {
        segmentCharacter.setDecimalDot(DecimalDotStyle.forSquaredItalic());
      }
    }
    else {
      characterSettings = new ImageCharacterMetaData(style.getName());
      // Image characters for ordinals 16 to 19 get a spacing of 0.07; the others keep the default
      // spacing.
      switch (nStyle.mValue) {
      case 16: 
      case 17: 
      case 18: 
      case 19: 
        ((ImageCharacterMetaData)characterSettings).setSpacing(new Single(0.07F));
        break;
      default: 
        break;
      }
    }

    args.setMetaData((StyleMetaData)characterSettings);
  }

  /**
   * Resolves with CreateDefaultThousandMarker, which accepts only two native ordinals.
   */
  public ThousandMarkerMetaData getThousandMarker(ThousandMarkerStyle thousandStyle)
  {
    return (ThousandMarkerMetaData)resolveRenderObject(thousandStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultThousandMarker")));
  }

  /**
   * Ordinal 0 uses the italic marker resource and ordinal 1 the normal one; any other ordinal
   * throws.
   */
  public static void CreateDefaultThousandMarker(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    ThousandMarkerMetaData thousandMarker = (ThousandMarkerMetaData)null;

    switch (((ThousandMarkerStyle.NativeStyle.Underlying)style.getNativeStyle()).mValue)
    {
    case 0: 
      thousandMarker = new ThousandMarkerMetaData(new com.belnevo.sfxnet.System.String("ThousandMarkerItalic"));
      break;
    case 1: 
      thousandMarker = new ThousandMarkerMetaData(new com.belnevo.sfxnet.System.String("ThousandMarkerNormal"));
      break;
    default: 
      throw new EmptyImageException(new com.belnevo.sfxnet.System.String("ThousandMarker not defined."));
    }

    args.setMetaData((StyleMetaData)thousandMarker);
  }

  /**
   * Resolves with CreateDefaultDecimalDot, which maps four native ordinals to fixed resource
   * names.
   */
  public DecimalDotMetaData getDecimalDot(DecimalDotStyle dotStyle)
  {
    return (DecimalDotMetaData)resolveRenderObject(dotStyle.getResolvedStyle(), new StyleMetaDataResolveHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary"), new com.belnevo.sfxnet.System.String("CreateDefaultDecimalDot")));
  }

  /**
   * Ordinals 0 to 3 each select a fixed resource name regardless of the style's own name; any
   * other ordinal throws.
   */
  public static void CreateDefaultDecimalDot(com.belnevo.sfxnet.System.Object sender, StyleMetaDataEventArgs args)
  {
    GaugeStyle style = args.getStyle();
    DecimalDotMetaData decimalDot = (DecimalDotMetaData)null;

    switch (((DecimalDotStyle.NativeStyle.Underlying)style.getNativeStyle()).mValue)
    {
    case 0: 
      decimalDot = new DecimalDotMetaData(new com.belnevo.sfxnet.System.String("Led03"));
      break;
    case 1: 
      decimalDot = new DecimalDotMetaData(new com.belnevo.sfxnet.System.String("Led02"));
      break;
    case 2: 
      decimalDot = new DecimalDotMetaData(new com.belnevo.sfxnet.System.String("DecimalDotCircleItalic"));
      break;
    case 3: 
      decimalDot = new DecimalDotMetaData(new com.belnevo.sfxnet.System.String("DecimalDotSquareItalic"));
      break;
    default: 
      throw new EmptyImageException(new com.belnevo.sfxnet.System.String("DecimalDot not defined."));
    }

    args.setMetaData((StyleMetaData)decimalDot);
  }

  /**
   * Cached by resolved style. A native palette loads its colours from "<name>.gpal" and its
   * mappings from "<name>_Mapping.gpal"; for example, a palette named Blue reads "Blue.gpal" and
   * "Blue_Mapping.gpal".
   */
  public Palette resolvePalette(InternalPalette paletteStyle)
  {
    Palette palette = this.resourceCache.getPalette(paletteStyle.getResolvedStyle());

    if (Palette.areEqual(palette, (Palette)null).mValue) {
      if (paletteStyle.isNative().mValue)
      {
        PaletteColorCollection col0 = (PaletteColorCollection)new PaletteColorLoader().load(new ResourceLocation(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}.gpal"), new com.belnevo.sfxnet.System.Object[] { paletteStyle.getName() }), ResourceType.PaletteColor.mUnderlyingValue.copy()));

        PaletteMappingCollection col1 = (PaletteMappingCollection)new PaletteMappingLoader().load(new ResourceLocation(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}_Mapping.gpal"), new com.belnevo.sfxnet.System.Object[] { paletteStyle.getName() }), ResourceType.PaletteMapping.mUnderlyingValue.copy()));

        palette = new Palette(col0, col1);
      }
      else if (MethodDelegate.areNotEqual(getEventRegistry().getHandler(ResourceLibrary.paletteResolveEvent), (MethodDelegate)null).mValue) {
        PaletteResolveEventArgs paletteArgs = new PaletteResolveEventArgs(paletteStyle.getResolvedStyle());
        PaletteResolveHandler paletteResolver = (PaletteResolveHandler)getEventRegistry().getHandler(ResourceLibrary.paletteResolveEvent);
        paletteResolver.invoke(new Object[] { this, paletteArgs });
        if ((PaletteColorCollection.areNotEqual(paletteArgs.getColors(), (PaletteColorCollection)null).mValue) && (PaletteMappingCollection.areNotEqual(paletteArgs.getMappings(), (PaletteMappingCollection)null).mValue)) {
          palette = new Palette(paletteArgs.getColors(), paletteArgs.getMappings());
        }
      }

      if (Palette.areEqual(palette, (Palette)null).mValue) {
        throw new EmptyImageException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("The palette \"{0}\" was not resolved."), new com.belnevo.sfxnet.System.Object[] { paletteStyle.getResolvedStyle() }));
      }

      new com.belnevo.sfxnet.System.Boolean(false);

      try
      {
        Monitor.enter(getSyncRoot());
        try {
          // Rechecks under the lock, so when two threads load the same palette the first stored
          // one is kept; this call still returns its own palette.
          if (Palette.areEqual(this.resourceCache.getPalette(paletteStyle.getResolvedStyle()), (Palette)null).mValue) {
            this.resourceCache.putPalette(paletteStyle.getResolvedStyle(), palette);
            new com.belnevo.sfxnet.System.Boolean(true);
          }
        }
        finally {
          Monitor.exit(getSyncRoot());
        }
      }
      catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }

    return palette;
  }

  /**
   * On a miss, the glyph set is always loaded from "<type name>.digitalmapping" first. A
   * registered handler then receives that loaded set to adjust, and a copy made after the handler
   * returns is what gets cached.
   */
  public GlyphSet getDigitalMapping(DigitalMappingType.Underlying type)
  {
    GlyphSet glyphSet = this.resourceCache.getDigitalMapping(type.copy());
    if (GlyphSet.areEqual(glyphSet, (GlyphSet)null).mValue) {
      glyphSet = (GlyphSet)new DigitalMappingLoader().load(new ResourceLocation(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}.digitalmapping"), new com.belnevo.sfxnet.System.Object[] { type.getName2() }), ResourceType.DigitalMapping.mUnderlyingValue.copy()));
      if (MethodDelegate.areNotEqual(getEventRegistry().getHandler(ResourceLibrary.digitalMappingResolveEvent), (MethodDelegate)null).mValue) {
        DigitalMappingResolveEventArgs mappingArgs = new DigitalMappingResolveEventArgs(glyphSet, type.copy());
        DigitalMappingResolveHandler mappingResolver = (DigitalMappingResolveHandler)getEventRegistry().getHandler(ResourceLibrary.digitalMappingResolveEvent);
        mappingResolver.invoke(new Object[] { this, mappingArgs });
        glyphSet = (GlyphSet)glyphSet.copy();
      }

      new com.belnevo.sfxnet.System.Boolean(false);

      try
      {
        Monitor.enter(getSyncRoot());
        try {
          // Rechecks under the lock, so when two threads load the same mapping only the first
          // stored set is kept.
          if (GlyphSet.areEqual(this.resourceCache.getDigitalMapping(type.copy()), (GlyphSet)null).mValue) {
            this.resourceCache.putDigitalMapping(type.copy(), glyphSet);
            new com.belnevo.sfxnet.System.Boolean(true);
          }
        }
        finally {
          Monitor.exit(getSyncRoot());
        }
      }
      catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }

    return glyphSet;
  }

  /**
   * Removing an absent name does nothing; a present image is disposed by the cache before its
   * entry is dropped.
   */
  public void removeVectorialImage(com.belnevo.sfxnet.System.String name)
  {
    try {
      Monitor.enter(getSyncRoot());
      try {
        if (hasVectorialImage(name).mValue) {
          this.resourceCache.removeVectorialImage(name);
        }
      }
      finally
      {
        Monitor.exit(getSyncRoot());
      }
      return;
    } catch (Throwable localThrowable) {
      throw localThrowable;
    }
  }

  /**
   * Replaces any image of the same name: the old one is disposed first, then the new one is parsed
   * from the bytes and stored, all under the lock. If parsing throws, the old image is already
   * gone and nothing new is stored.
   */
  public void loadVectorialImage(com.belnevo.sfxnet.System.String imgName, com.belnevo.sfxnet.System.Byte[] content)
  {
    try {
      Monitor.enter(getSyncRoot());
      try {
        if (hasVectorialImage(imgName).mValue) {
          this.resourceCache.removeVectorialImage(imgName);
        }

        VectorialImageState imgState = new VectorialImageState();

        try
        {
          ByteArrayStream sourceStream = new ByteArrayStream(content);

          try {
            InputStreamSource vectorialImageSource = new InputStreamSource(sourceStream);

            try {
              // The source is disposed before the stream it wraps, the reverse of their creation
              // order.
              imgState.load(vectorialImageSource);
            }
            finally {
              vectorialImageSource.dispose();
            }
          }
          catch (Throwable localThrowable1)
          {
            throw localThrowable1;
          }
          finally {
            sourceStream.dispose();
          }
        }
        catch (Throwable localThrowable2)
        {
          throw localThrowable2;
        }

        this.resourceCache.putVectorialImage(imgName, imgState);
      } finally {
        Monitor.exit(getSyncRoot());
      }
      return;
    } catch (Throwable localThrowable3) {
      throw localThrowable3;
    }
  }

  /**
   * Reads the cache without taking the lock; the remove and load methods call it while already
   * holding the lock.
   */
  public com.belnevo.sfxnet.System.Boolean hasVectorialImage(com.belnevo.sfxnet.System.String name)
  {
    return VectorialImageState.areNotEqual(this.resourceCache.getVectorialImage(name), (VectorialImageState)null);
  }

  /**
   * An image stored by loadVectorialImage is found by name before any resource is consulted.
   * Otherwise the SVG loader is tried, and if it returns nothing, a registered SVG handler gets
   * the name and the loader so that it can produce the image state.
   */
  public VectorialImageState resolveVectorialImage(com.belnevo.sfxnet.System.String name)
  {
    VectorialImageState state = this.resourceCache.getVectorialImage(name);

    if (VectorialImageState.areEqual(state, (VectorialImageState)null).mValue)
    {
      SvgLoader xamlLoader = new SvgLoader();

      state = (VectorialImageState)xamlLoader.load(new ResourceLocation(name, ResourceType.Svg.mUnderlyingValue.copy()), new com.belnevo.sfxnet.System.Boolean(true));

      if ((VectorialImageState.areEqual(state, (VectorialImageState)null).mValue) && (MethodDelegate.areNotEqual(getEventRegistry().getHandler(ResourceLibrary.svgResolveEvent), (MethodDelegate)null).mValue)) {
        SvgResolveEventArgs svgArgs = new SvgResolveEventArgs(name, xamlLoader);

        SvgResolveHandler resolver = (SvgResolveHandler)getEventRegistry().getHandler(ResourceLibrary.svgResolveEvent);
        resolver.invoke(new Object[] { this, svgArgs });
        state = svgArgs.getImageState();
      }

      // Thrown when neither the loader nor a handler produced an image; nothing is cached, so a
      // later call tries again.
      if (VectorialImageState.areEqual(state, (VectorialImageState)null).mValue) {
        throw new EmptyImageException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("The vectorial image \"{0}\" could not be loaded."), new com.belnevo.sfxnet.System.Object[] { name }));
      }

      new com.belnevo.sfxnet.System.Boolean(false);

      try
      {
        Monitor.enter(getSyncRoot());
        try {
          // Rechecks under the lock, so when two threads load the same image the first stored one
          // is kept.
          if (VectorialImageState.areEqual(this.resourceCache.getVectorialImage(name), (VectorialImageState)null).mValue) {
            this.resourceCache.putVectorialImage(name, state);
            new com.belnevo.sfxnet.System.Boolean(true);
          }
        }
        finally {
          Monitor.exit(getSyncRoot());
        }
      }
      catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }

    return state;
  }

  private static final long serialVersionUID = 1154428084L;

  /**
   * Writes a leading byte of 1 and then the three fields; readObject reads them back in the same
   * order, so the order must stay matched in both methods.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.write(1);

    out.writeObject(this.resourceCache);
    out.writeObject(this.styleCache);
    out.writeObject(this.eventRegistry);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    int i = 0;
    byte flag = in.readByte();

    // The fields are read only when the leading byte is positive; otherwise they keep their null
    // defaults.
    if (flag > 0) {
      this.resourceCache = ((ResourceCache)in.readObject());
    }
    if (flag > 0) {
      this.styleCache = ((StyleCache)in.readObject());
    }
    if (flag > 0) {
      this.eventRegistry = ((HandlerRegistry)in.readObject());
    }
  }

  /**
   * Three maps: glyph sets keyed by digital mapping type, palettes keyed by resolved palette
   * style, and images keyed by name. It takes no lock itself; the outer class holds the sync root
   * around every write.
   */
  private static final class ResourceCache
    extends com.belnevo.sfxnet.System.Object
    implements com.belnevo.sfxnet.internal.Cloneable, Serializable
  {
    public ResourceCache()
    {
      this.digitalMappings = new Hashtable();
      this.palettes = new Hashtable();
      this.vectorialImages = new Hashtable();
    }

    public void dispose()
    {
      Clear();
    }

    /**
     * Each cached image is disposed before the maps are cleared; palettes and glyph sets are just
     * dropped.
     */
    public void Clear()
    {
      try
      {
        Enumerator iterator = ((Enumerable)this.vectorialImages).getEnumerator();

        while (com.belnevo.sfxnet.System.Boolean.valueEquals(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
          ((VectorialImageState)((DictionaryEntry)(Object)iterator.getCurrent()).getValue()).dispose();
        }
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }

      this.vectorialImages.Clear();
      this.palettes.Clear();
      this.digitalMappings.Clear();
    }

    /**
     * Keys by the resolved style, so palette styles that resolve to the same style share one
     * entry.
     */
    public void putPalette(InternalPalette paletteStyle, Palette palette)
    {
      this.palettes.set(paletteStyle.getResolvedStyle(), palette);
    }

    public Palette getPalette(InternalPalette paletteStyle) {
      return (Palette)this.palettes.get(paletteStyle.getResolvedStyle());
    }

    public void putVectorialImage(com.belnevo.sfxnet.System.String name, VectorialImageState state) {
      this.vectorialImages.set(name, state);
    }

    /**
     * Absent names and values that are not image states are ignored; a found image is disposed
     * here.
     */
    public void removeVectorialImage(com.belnevo.sfxnet.System.String name) {
      com.belnevo.sfxnet.System.Object obj = this.vectorialImages.get(name);
      VectorialImageState state = (obj instanceof VectorialImageState) ? (VectorialImageState)obj : (VectorialImageState)null;
      if (VectorialImageState.areNotEqual(state, (VectorialImageState)null).mValue) {
        state.dispose();
        this.vectorialImages.asObject(name);
      }
    }

    public VectorialImageState getVectorialImage(com.belnevo.sfxnet.System.String name)
    {
      return (VectorialImageState)this.vectorialImages.get(name);
    }

    /**
     * Keyed by mapping type, so each type has at most one cached glyph set.
     */
    public void putDigitalMapping(DigitalMappingType.Underlying type, GlyphSet glyphSet) {
      this.digitalMappings.set(type.copy(), glyphSet);
    }

    public GlyphSet getDigitalMapping(DigitalMappingType.Underlying type) {
      return (GlyphSet)this.digitalMappings.get(type.copy());
    }

    private Hashtable digitalMappings = (Hashtable)null;
    private Hashtable palettes = (Hashtable)null;
    private Hashtable vectorialImages = (Hashtable)null;

    private static final long serialVersionUID = -518392218L;

    private void writeObject(ObjectOutputStream out)
      throws IOException
    {
      out.write(1);

      out.writeObject(this.digitalMappings);
      out.writeObject(this.palettes);
      out.writeObject(this.vectorialImages);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int i = 0;
      byte flag = in.readByte();

      if (flag > 0) {
        this.digitalMappings = ((Hashtable)in.readObject());
      }
      if (flag > 0) {
        this.palettes = ((Hashtable)in.readObject());
      }
      if (flag > 0) {
        this.vectorialImages = ((Hashtable)in.readObject());
      }
    }
  }

  /**
   * One map from StyleKey to metadata; the key's target comes from the metadata, and lookups rely
   * on StyleKey's flexible matching.
   */
  private static final class StyleCache extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Cloneable, Serializable
  {
    public StyleCache()
    {
      this.styles = new Hashtable();
    }

    /**
     * Disposes every cached metadata object but leaves the entries in the map; Clear calls this
     * and then empties the map.
     */
    public void dispose()
    {
      try {
        Enumerator iterator = ((Enumerable)this.styles).getEnumerator();

        while (com.belnevo.sfxnet.System.Boolean.valueEquals(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
          ((StyleMetaData)((DictionaryEntry)(Object)iterator.getCurrent()).getValue()).dispose();
        }
        return;
      } catch (Throwable localThrowable) {
        throw localThrowable;
      }
    }

    public void Clear() {
      dispose();
      this.styles.Clear();
    }

    /**
     * The key is built from the metadata's own target, which a factory may have narrowed from the
     * requested one.
     */
    public void putStyle(GaugeStyle style, StyleMetaData renderObject)
    {
      StyleKey key = new StyleKey(style, renderObject.getTarget().copy());
      this.styles.set(key, (com.belnevo.sfxnet.System.Object)renderObject);
    }

    /**
     * Returns null both on a miss and when the stored value is not a StyleMetaData.
     */
    public StyleMetaData getStyle(GaugeStyle style, StyleTargetTypes.Underlying targetType)
    {
      com.belnevo.sfxnet.System.Object result = this.styles.get(new StyleKey(style, targetType.copy()));
      return (result instanceof StyleMetaData) ? (StyleMetaData)result : (StyleMetaData)null;
    }

    /**
     * Pairs a style with a target flag set. Its equality lets an unspecified target or an
     * overlapping flag match, so one entry can serve several requested targets.
     */
    private static final class StyleKey extends com.belnevo.sfxnet.System.Object implements Serializable
    {
      public StyleKey(GaugeStyle style, StyleTargetTypes.Underlying targetType)
      {
        this.style = style;
        this.targetType.assign(targetType);
      }

      public GaugeStyle getStyle() {
        return this.style;
      }

      public StyleTargetTypes.Underlying getTargetType() {
        return this.targetType;
      }

      @Override
      public Int32 getHashCodeValue()
      {
        // The target is left out of the hash because keys that differ only in target can still be
        // equal, and equal keys must hash alike. The hash mixes the name's hash shifted left by 10
        // bits with the style type's hash, so it relies on equal styles having equal names and
        // types.
        return Int32.xor(Int32.shiftLeft(getStyle().getName().getHashCodeValue(), new Int32(10)),
          ((com.belnevo.sfxnet.System.Object)getStyle()).getNetType().getHashCodeValue());
      }

      // Keys match when either target is unspecified or the targets share a flag.
      @Override
      public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
      {
        if (com.belnevo.sfxnet.System.Object.areEqual(obj, (com.belnevo.sfxnet.System.Object)null).mValue) {
          return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof StyleKey)).mValue) {
          return new com.belnevo.sfxnet.System.Boolean(false);
        }
        StyleKey styleKey = (StyleKey)obj;
        // Style equality is delegated to the style's own equalsBoxed; targets are compared only
        // after the styles match.
        if (((com.belnevo.sfxnet.System.Object)getStyle()).equalsBoxed((com.belnevo.sfxnet.System.Object)styleKey.getStyle()).mValue) {
          if (StyleTargetTypes.Underlying.isEqual(styleKey.getTargetType(), getTargetType()).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(true);
          }
          if ((StyleTargetTypes.Underlying.isEqual(styleKey.getTargetType(), StyleTargetTypes.NotSpecified.mUnderlyingValue).mValue) || (StyleTargetTypes.Underlying.isEqual(getTargetType(), StyleTargetTypes.NotSpecified.mUnderlyingValue).mValue))
          {
            return new com.belnevo.sfxnet.System.Boolean(true);
          }
          // For example, a stored key with target HorizontalGauge|DigitalPanel matches a
          // DigitalPanel lookup because the AND is non-zero, while a VerticalGauge lookup matches
          // only if VerticalGauge shares a bit with that pair.
          if (StyleTargetTypes.Underlying.isNotEqual(StyleTargetTypes.Underlying.and(styleKey.getTargetType(), getTargetType()), new StyleTargetTypes.Underlying(0)).mValue)
          {
            return new com.belnevo.sfxnet.System.Boolean(true);
          }
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
      }

      @Override
      public java.lang.String toString()
      {
        return com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Style: {0} (Target: {1})"), new com.belnevo.sfxnet.System.Object[] { (com.belnevo.sfxnet.System.Object)getStyle(), getTargetType().copy() }).mValue;
      }

      private GaugeStyle style = (GaugeStyle)null;
      /**
       * Initialized here so that the constructor's assign has an existing value to write into.
       */
      private StyleTargetTypes.Underlying targetType = new StyleTargetTypes.Underlying();

      private static final long serialVersionUID = -1853241125L;

      private void writeObject(ObjectOutputStream out)
        throws IOException
      {
        out.write(1);

        out.writeObject(this.style);
        out.writeObject(this.targetType);
      }

      /**
       * Fields are read only when the leading byte is positive, matching the order writeObject
       * uses.
       */
      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int i = 0;
        byte flag = in.readByte();

        if (flag > 0) {
          this.style = ((GaugeStyle)in.readObject());
        }
        if (flag > 0) {
          this.targetType = ((StyleTargetTypes.Underlying)in.readObject());
        }
      }
    }

    private Hashtable styles = (Hashtable)null;

    private static final long serialVersionUID = -196249283L;

    private void writeObject(ObjectOutputStream out)
      throws IOException
    {
      out.write(1);

      out.writeObject(this.styles);
    }

    /**
     * The map is replaced only when the leading byte is positive.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int i = 0;
      if (in.readByte() > 0) {
        this.styles = ((Hashtable)in.readObject());
      }
    }
  }

  /**
   * Assigned last in the static initializer, after the sync root and all event keys exist.
   */
  private static ResourceLibrary instance;
  /**
   * Static, so every lock taken by the instance and by its handler registry uses this single
   * object.
   */
  private static com.belnevo.sfxnet.System.Object syncRoot;

  /**
   * Each call returns a new PelvoRix_WinForms_Gauge object typed as an Assembly.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Gauge();
  }

  /**
   * Order matters here: the event keys and the sync root must exist before the constructor runs,
   * because the constructor passes getSyncRoot() to the handler registry.
   */
  static
  {
    instance = (ResourceLibrary)null;
    syncRoot = (com.belnevo.sfxnet.System.Object)null;

    paletteResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    colorResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    digitalMappingResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    fillerResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    svgResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    resourceLoadEvent = (com.belnevo.sfxnet.System.Object)null;
    radialBorderResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    styleMetaDataResolveEvent = (com.belnevo.sfxnet.System.Object)null;
    vectorialLoadEvent = (com.belnevo.sfxnet.System.Object)null;
    styleResolveEvent = (com.belnevo.sfxnet.System.Object)null;

    // Each key is a separate object, so each add and remove pair below reaches its own handler
    // slot in the registry.
    paletteResolveEvent = new com.belnevo.sfxnet.System.Object();
    colorResolveEvent = new com.belnevo.sfxnet.System.Object();
    digitalMappingResolveEvent = new com.belnevo.sfxnet.System.Object();
    fillerResolveEvent = new com.belnevo.sfxnet.System.Object();
    svgResolveEvent = new com.belnevo.sfxnet.System.Object();
    resourceLoadEvent = new com.belnevo.sfxnet.System.Object();
    radialBorderResolveEvent = new com.belnevo.sfxnet.System.Object();
    styleMetaDataResolveEvent = new com.belnevo.sfxnet.System.Object();
    vectorialLoadEvent = new com.belnevo.sfxnet.System.Object();
    styleResolveEvent = new com.belnevo.sfxnet.System.Object();

    // Must come before the instance is created; the constructor reads it through getSyncRoot().
    syncRoot = new com.belnevo.sfxnet.System.Object();
    instance = new ResourceLibrary();
  }

  /**
   * The registry the resolve methods consult for handlers; external code can read handlers from it
   * directly.
   */
  public HandlerRegistry getEventRegistry()
  {
    return this.eventRegistry;
  }

  /**
   * The same static object for every caller; external code that locks it excludes all cache writes
   * of the library.
   */
  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    return syncRoot;
  }

  /**
   * The key for this event is private, so handlers for it can be added and removed only through
   * this method and the one below; Clear calls them after emptying the caches.
   */
  public void addClearCompleted(com.belnevo.pelvorix.gauge.desktop.internal.ClearCompletedHandler handler) {
    this.eventRegistry.addHandler(clearCompletedEvent, handler);
  }

  public void removeClearCompleted(com.belnevo.pelvorix.gauge.desktop.internal.ClearCompletedHandler handler) {
    this.eventRegistry.removeHandler(clearCompletedEvent, handler);
  }

  /**
   * A registered palette handler is consulted only for non-native palettes that are not yet
   * cached.
   */
  public void addPaletteResolver(PaletteResolveHandler resolver)
  {
    this.eventRegistry.addHandler(paletteResolveEvent, resolver);
  }

  public void removePaletteResolver(PaletteResolveHandler resolver) {
    this.eventRegistry.removeHandler(paletteResolveEvent, resolver);
  }

  public void addColorResolver(ColorResolveHandler resolver) {
    this.eventRegistry.addHandler(colorResolveEvent, resolver);
  }

  public void removeColorResolver(ColorResolveHandler resolver) {
    this.eventRegistry.removeHandler(colorResolveEvent, resolver);
  }

  /**
   * A registered mapping handler runs after every file load of a glyph set, before the copy is
   * cached.
   */
  public void addDigitalMappingResolver(DigitalMappingResolveHandler resolver) {
    this.eventRegistry.addHandler(digitalMappingResolveEvent, resolver);
  }

  public void removeDigitalMappingResolver(DigitalMappingResolveHandler resolver) {
    this.eventRegistry.removeHandler(digitalMappingResolveEvent, resolver);
  }

  public void addFillerResolver(FillerResolveHandler resolver) {
    this.eventRegistry.addHandler(fillerResolveEvent, resolver);
  }

  public void removeFillerResolver(FillerResolveHandler resolver) {
    this.eventRegistry.removeHandler(fillerResolveEvent, resolver);
  }

  /**
   * A registered SVG handler is asked only when the SVG loader returned no image for the name.
   */
  public void addSvgResolver(SvgResolveHandler resolver) {
    this.eventRegistry.addHandler(svgResolveEvent, resolver);
  }

  public void removeSvgResolver(SvgResolveHandler resolver) {
    this.eventRegistry.removeHandler(svgResolveEvent, resolver);
  }

  public void addResourceLoader(ResourceLoadHandler loader) {
    this.eventRegistry.addHandler(resourceLoadEvent, loader);
  }

  public void removeResourceLoader(ResourceLoadHandler loader) {
    this.eventRegistry.removeHandler(resourceLoadEvent, loader);
  }

  /**
   * A registered radial-border handler is notified after every native style is built, and it makes
   * that result be copied before caching.
   */
  public void addRadialBorderResolver(RadialBorderResolveHandler resolver) {
    this.eventRegistry.addHandler(radialBorderResolveEvent, resolver);
  }

  public void removeRadialBorderResolver(RadialBorderResolveHandler resolver) {
    this.eventRegistry.removeHandler(radialBorderResolveEvent, resolver);
  }

  /**
   * A registered style-metadata handler supplies metadata for non-native styles only; native
   * styles use the CreateDefault factories.
   */
  public void addStyleMetaDataResolver(StyleMetaDataResolveHandler resolver) {
    this.eventRegistry.addHandler(styleMetaDataResolveEvent, resolver);
  }

  public void removeStyleMetaDataResolver(StyleMetaDataResolveHandler resolver) {
    this.eventRegistry.removeHandler(styleMetaDataResolveEvent, resolver);
  }

  public void addVectorialLoader(VectorialLoadHandler loader) {
    this.eventRegistry.addHandler(vectorialLoadEvent, loader);
  }

  public void removeVectorialLoader(VectorialLoadHandler loader) {
    this.eventRegistry.removeHandler(vectorialLoadEvent, loader);
  }

  public void addStyleResolver(StyleResolveHandler resolver) {
    this.eventRegistry.addHandler(styleResolveEvent, resolver);
  }

  public void removeStyleResolver(StyleResolveHandler resolver) {
    this.eventRegistry.removeHandler(styleResolveEvent, resolver);
  }

  /**
   * Public keys into the handler registry; the resolve methods look up handlers with these same
   * objects.
   */
  public static com.belnevo.sfxnet.System.Object paletteResolveEvent;
  public static com.belnevo.sfxnet.System.Object colorResolveEvent;
  public static com.belnevo.sfxnet.System.Object digitalMappingResolveEvent;
  public static com.belnevo.sfxnet.System.Object fillerResolveEvent;
  public static com.belnevo.sfxnet.System.Object svgResolveEvent;
  public static com.belnevo.sfxnet.System.Object resourceLoadEvent;
  public static com.belnevo.sfxnet.System.Object radialBorderResolveEvent;
  public static com.belnevo.sfxnet.System.Object styleMetaDataResolveEvent;
  public static com.belnevo.sfxnet.System.Object vectorialLoadEvent;
  public static com.belnevo.sfxnet.System.Object styleResolveEvent;
  /**
   * Created at class initialization like the other keys, but kept private, so only
   * addClearCompleted and removeClearCompleted can register handlers under it.
   */
  private static final com.belnevo.sfxnet.System.Object clearCompletedEvent = new com.belnevo.sfxnet.System.Object();
}
