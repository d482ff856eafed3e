package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationList;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.FieldMap;
import com.belnevo.pelvorix.server.internal.FieldMapCollection;
import com.belnevo.pelvorix.server.internal.FieldUsage;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.StyleProvider;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.DataPropertyProvider;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.pelvorix.server.maps.internal.MapReader;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ColorStyleData;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.MapCache;
import com.belnevo.sfxnet.internal.ByteStream;
import com.belnevo.sfxnet.internal.LocatorFormatException;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ResourceLocator;

public class MapGallery extends Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents {
  private Map map = (Map)null;
  private Annotations annotations = (Annotations)null;
  private String baseMap = (String)null;
  private MapElementCollection elements = (MapElementCollection)null;
  private LabelLinkCollection labelLinks = (LabelLinkCollection)null;
  private Int32 currentLevel = new Int32(0);
  private Int32 maxDetailLevel = new Int32(0);
  private String[] cachedNames = (String[])null;
  private String[] cachedLabels = (String[])null;
  private ColorStyleData fillSettings = new ColorStyleData();
  private String mapFolder = (String)null;
  private Boolean zoomed = new Boolean(false);
  private Double scaleX = new Double(0.0);
  private Double scaleY = new Double(0.0);
  private MapScrollHandler primaryScroll = (MapScrollHandler)null;
  private MapScrollHandler secondaryScroll = (MapScrollHandler)null;
  private Int32 itemCount = new Int32(0);
  private Boolean initialized = new Boolean(false);
  private Boolean attached = new Boolean(false);
  private Boolean drillDownPending = new Boolean(false);
  private Stack drillDownStack = (Stack)null;
  private MapElement selectedElement = (MapElement)null;
  private Boolean autoScale = new Boolean(false);
  private Boolean pendingLayout = new Boolean(false);
  private MapRegionList cachedLayer = (MapRegionList)null;
  private Boolean autoZoom = new Boolean(false);
  private Boolean refreshPending = new Boolean(false);
  private Boolean forceFull = new Boolean(false);
  private Color borderColor = new Color();
  private MapCache mapLoader = (MapCache)null;

  private static class CommandArgs {
    public Boolean enabled = new Boolean(false);
    public GalleryOptions context = (GalleryOptions)null;
    public String label = (String)null;
    public String[] labels = (String[])null;

    private CommandArgs(Boolean enabled, GalleryOptions options, String label, String[] labelList) {
      this.enabled.assign(enabled);
      this.context = options;
      this.label = label;
      labels = labelList;
    }
  }

  private Boolean isSimpleMap() {
    // Outside design mode every map is treated as simple, and the field analysis below never runs.
    if (Boolean.not(map.isDesignMode()).mValue) {
      return new Boolean(true);
    } else {
      Chart chart = map.getChart();
      if (Chart.isEqual(chart, (Chart)null).mValue) {
        return new Boolean(true);
      } else if (String.isNullOrEmpty(chart.getDataMember()).mValue) {
        return new Boolean(true);
      } else {
        PropertyDescriptorCollection items = ((DataPropertyProvider)(chart instanceof DataPropertyProvider ? chart : (DataPropertyProvider)null)).getDataProperties();
        Int32 otherCount = new Int32(0);
        Int32 stringCount = new Int32(0);
        Int32 dateCount = new Int32(0);
        Boolean hasLabel = new Boolean(false);
        if (PropertyDescriptorCollection.isNotEqual(items, (PropertyDescriptorCollection)null).mValue && Int32.isGreater(items.count(), new Int32(0)).mValue) {
          FieldMapCollection fieldMaps = chart.getDataSourceSettings().getFields();
          if (Boolean.not(FieldMapCollection.isNullOrEmpty(fieldMaps)).mValue) {
            // Only the properties bound through a field map are counted
            Enumerator fieldMapEnumerator = ((Enumerable)fieldMaps).getEnumerator();

            nextFieldMap:
            while(Boolean.isEqual(fieldMapEnumerator.moveNext(), new Boolean(true)).mValue) {
              FieldMap fieldMap = (FieldMap)fieldMapEnumerator.current();
              // The Label check runs before name matching, so a Label field map sets hasLabel even
              // when no data property has its name.
              if (FieldUsage.Underlying.isEqual(fieldMap.getUsage(), FieldUsage.Label.mUnderlyingValue).mValue) {
                hasLabel = new Boolean(true);
              }

              Enumerator itemEnumerator = ((Enumerable)items).getEnumerator();

              while(Boolean.isEqual(itemEnumerator.moveNext(), new Boolean(true)).mValue) {
                PropertyDescriptor item = (PropertyDescriptor)itemEnumerator.current();
                if (String.isEqual(item.getName(), fieldMap.getName()).mValue) {
                  if (item.getPropertyType().isEqual(Type.of(String.class)).mValue) {
                    Int32.increment(stringCount);
                    // The labeled continue counts each field map at most once, against the first
                    // property with the same name. A field map that matches no property adds
                    // nothing to any count.
                    continue nextFieldMap;
                  }

                  if (item.getPropertyType().isEqual(Type.of(DateTime.class)).mValue) {
                    Int32.increment(dateCount);
                    continue nextFieldMap;
                  }

                  Int32.increment(otherCount);
                  continue nextFieldMap;
                }
              }
            }
          } else {
            // With no field maps, every data property is counted by its own type.
            Enumerator itemEnumerator = ((Enumerable)items).getEnumerator();

            while(Boolean.isEqual(itemEnumerator.moveNext(), new Boolean(true)).mValue) {
              PropertyDescriptor item = (PropertyDescriptor)itemEnumerator.current();
              if (item.getPropertyType().isEqual(Type.of(String.class)).mValue) {
                Int32.increment(stringCount);
              } else if (item.getPropertyType().isEqual(Type.of(DateTime.class)).mValue) {
                Int32.increment(dateCount);
              } else {
                Int32.increment(otherCount);
              }
            }
          }
        }

        // A map counts as simple only with no date fields, at least one field of another
        // non-string type, and either exactly one string field or a field map used as Label. For
        // example, Name (String) and Sales (Double) give 1 string, 1 other and 0 dates, so the map
        // is simple; two string fields with no Label map are not.
        return new Boolean(Int32.isGreater(otherCount, new Int32(0)).mValue && new Boolean(Int32.isEqual(stringCount, new Int32(1)).mValue || hasLabel.mValue).mValue && Int32.isEqual(dateCount, new Int32(0)).mValue);
      }
    }
  }

  @Override
  public String getGalleryName() {
    return new String("Map Gallery");
  }

  public void restoreDrillDownElement() {
    // The stack is read only while a drill-down is pending and non-empty. Otherwise the selection
    // and zoom are cleared together.
    if (!Boolean.not(drillDownPending).mValue && !Int32.isEqual(drillDownStack.count(), new Int32(0)).mValue) {
      selectedElement = ((DrillDownElement)drillDownStack.peek()).getMapElement();
    } else {
      selectedElement = (MapElement)null;
      zoomed = new Boolean(false);
    }

  }

  /**
   * Without a current ServiceProvider the key itself is returned unchanged.
   */
  public static String localize(String str) {
    if (ServiceProvider.isEqual(ServiceProvider.getCurrent(), (ServiceProvider)null).mValue) {
      return str;
    } else {
      return ServiceProvider.getCurrent().getResources().getString(str);
    }
  }

  public void loadMap(String mapName, Boolean flag) {
    baseMap = mapName;
    // Zoom or drill-down state from the previous base map is cleared before new elements are
    // loaded.
    if (zoomed.mValue || drillDownPending.mValue) {
      if (drillDownPending.mValue) {
        onElementClicked((MapElement)null);
      } else {
        deleteSelected();
      }
    }

    Boolean hasMapData = new Boolean(false);
    // The cache is looked up once, outside design mode and only when a current ServiceProvider
    // exists; after that the same instance is reused.
    if (MapCache.isEqual(mapLoader, (MapCache)null).mValue && Boolean.not(map.isDesignMode()).mValue
        && ServiceProvider.isNotEqual(ServiceProvider.getCurrent(), (ServiceProvider)null).mValue) {
      mapLoader = ServiceProvider.getCurrent().getMapCache();
    }

    // Prefer the cached serialized map over reading the map file
    if (MapCache.isNotEqual(mapLoader, (MapCache)null).mValue) {
      Byte[] data = (Byte[])Array.unbox((Array)mapLoader.getData(baseMap));
      if (Array.isNotEqual(data, (Byte[])null).mValue) {
        // Cached bytes go through readState, which also resets detail level, base map and
        // annotations from the stored state.
        ByteStream s = new ByteStream(data, new Boolean(false));
        readState(s);
        s.close();
        hasMapData = new Boolean(true);
      }
    }

    if (Boolean.not(hasMapData).mValue) {
      MapReader mapLoaderHelper = new MapReader(this);
      String activePath = mapLoaderHelper.resolvePath(baseMap, mapFolder);
      MapElementCollection loadedElements = mapLoaderHelper.readElements(activePath);
      if (MapElementCollection.isEqual(elements, (MapElementCollection)null).mValue) {
        return;
      }

      elements = loadedElements;
      maxDetailLevel.assign(mapLoaderHelper.getCount());
      ByteStream tempMs = new ByteStream();
      // Only a successful writeState is stored, keyed by baseMap.
      if (MapCache.isNotEqual(mapLoader, (MapCache)null).mValue && writeState(tempMs).mValue) {
        ResourceLocator fileRef = (ResourceLocator)null;

        ResourceLocator locator;
        // If the resolved path is not a valid locator format, the base map name is used as the
        // locator instead.
        try {
          locator = new ResourceLocator(activePath);
        } catch (LocatorFormatException formatException) {
          locator = new ResourceLocator(baseMap);
        }

        mapLoader.store(baseMap, Array.box(tempMs.toArray()), locator);
      }

      tempMs.close();
    }

    cachedLayer = (MapRegionList)null;
    // With flag false, a level above the new maximum is pulled down, e.g. currentLevel 5 with
    // maxDetailLevel 3 becomes 3.
    if (Boolean.not(flag).mValue && Int32.isGreater(currentLevel, maxDetailLevel).mValue) {
      currentLevel.assign(maxDetailLevel);
    }

    // Name and label caches are dropped so they are rebuilt from the new elements on the next
    // refresh.
    if (attached.mValue) {
      labelLinks.setDirty(new Boolean(true));
      cachedNames = (String[])null;
      fillItems();
      cachedLabels = (String[])null;
      refreshPending = new Boolean(true);
    }

    if (Boolean.not(initialized).mValue) {
    } else {
      syncCommandState();
      updateDrillState();
      if (Chart.isNotEqual(map.getChart(), (Chart)null).mValue) {
        map.getChart().getLayout().recalculate();
      }

      // A full refresh happens here only when auto zoom is off; forceFull is set after it so the
      // next paint also redraws fully.
      if (Boolean.not(autoZoom).mValue) {
        refresh(new Boolean(true));
        forceFull = new Boolean(true);
      }

      if (map.isDesignMode().mValue) {
        autoScale = new Boolean(false);
      }

      applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toInt32());
    }
  }

  /**
   * The entry names, their order (width, height, MaxDetailLevel, BaseMap, annotations, element
   * collection) and the flags value must match readState exactly. The defaults are 0, 0 and -1.
   */
  public Boolean writeState(DataStream gos) {
    ChartHost host = map.getChart() instanceof ChartHost ? map.getChart() : (ChartHost)null;
    // This returns false without writing anything when there is no ChartHost, annotations or
    // elements. loadMap then skips storing the map in the cache.
    if (Object.referenceEquals(host, (ChartHost)null).mValue) {
      return new Boolean(false);
    } else if (Annotations.isEqual(annotations, (Annotations)null).mValue) {
      return new Boolean(false);
    } else if (MapElementCollection.isEqual(elements, (MapElementCollection)null).mValue) {
      return new Boolean(false);
    } else {
      GalleryOptions options = host.beginWrite(gos);
      if (Object.referenceEquals(options, (GalleryOptions)null).mValue) {
        return new Boolean(false);
      } else {
        options.setFlags(new Int32(2097151));
        Int32 width = fillSettings.getWidth().copy();
        Int32 height = fillSettings.getHeight().copy();
        GalleryOptions.IntEntry widthEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeWidth"), width, new Int32(0));
        options.exchange(widthEntry).commit();
        width.assign(widthEntry.value);
        GalleryOptions.IntEntry heightEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeHeight"), height, new Int32(0));
        options.exchange(heightEntry).commit();
        height.assign(heightEntry.value);
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new String("MaxDetailLevel"), maxDetailLevel, Int32.negate(new Int32(1)));
        options.exchange(maxDetailLevelEntry).commit();
        maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new String("BaseMap"), baseMap);
        options.exchange(baseMapEntry).commit();
        baseMap = baseMapEntry.value;
        serializeAnnotations(options, annotations.getList());
        elements = (MapElementCollection)options.exchangeObject(new String("MapElementCollection"), elements, (String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).toInt32());
        return new Boolean(true);
      }
    }
  }

  /**
   * This replaces the current elements, annotations, size, detail level and base map with the
   * stream contents. Nothing is read when the chart is not a ChartHost or beginRead returns null.
   */
  public void readState(DataStream gos) {
    ChartHost host = map.getChart() instanceof ChartHost ? map.getChart() : (ChartHost)null;
    if (Object.referenceEquals(host, (ChartHost)null).mValue) {
    } else {
      GalleryOptions options = host.beginRead(gos);
      if (!Object.referenceEquals(options, (GalleryOptions)null).mValue) {
        options.setFlags(new Int32(2097151));
        elements.Clear();
        elements.setLoading(new Boolean(true));
        annotations.getList().Clear();
        // This starts at -1, the same as the entry default, so a stream without MaxDetailLevel
        // leaves it at -1.
        maxDetailLevel.assign(Int32.negate(new Int32(1)));
        new ArrayList();
        AnnotationList args = new AnnotationList();
        Int32 width = new Int32(0);
        Int32 height = new Int32(0);
        GalleryOptions.IntEntry widthEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeWidth"), width, new Int32(0));
        options.exchange(widthEntry).commit();
        width.assign(widthEntry.value);
        GalleryOptions.IntEntry heightEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeHeight"), height, new Int32(0));
        options.exchange(heightEntry).commit();
        height.assign(heightEntry.value);
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new String("MaxDetailLevel"), maxDetailLevel, Int32.negate(new Int32(1)));
        options.exchange(maxDetailLevelEntry).commit();
        maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new String("BaseMap"), baseMap);
        options.exchange(baseMapEntry).commit();
        baseMap = baseMapEntry.value;
        fillSettings.setWidth(width);
        fillSettings.setHeight(height);
        // Annotations are read into a separate list and then appended to the live list, which was
        // cleared above.
        Enumerable annotationListForGallery = serializeAnnotations(options, args);
        Enumerator annotationEnumerator = annotationListForGallery.getEnumerator();

        while(Boolean.isEqual(annotationEnumerator.moveNext(), new Boolean(true)).mValue) {
          AnnotationObject annotation = (AnnotationObject)annotationEnumerator.current();
          annotations.getList().Add(annotation);
        }

        MapElementCollection mapElementCollection = new MapElementCollection(this);
        elements = (MapElementCollection)options.exchangeObject(new String("MapElementCollection"), mapElementCollection, (String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).toInt32());
        // The exchange may return an object other than the one passed in, so the gallery is set on
        // whatever came back.
        elements.setGallery(this);
        // On read the level is always clamped to the loaded maximum; loadMap clamps only when its
        // flag is false.
        if (Int32.isGreater(currentLevel, maxDetailLevel).mValue) {
          currentLevel.assign(maxDetailLevel);
        }

        if (attached.mValue) {
          labelLinks.setDirty(new Boolean(true));
          cachedNames = (String[])null;
          cachedLabels = (String[])null;
          refreshPending = new Boolean(true);
        }

        syncCommandState();
        // Reached only when getChart() returned a ChartHost, so the chart is not null here.
        map.getChart().getLayout().recalculate();
        if (Boolean.not(autoZoom).mValue) {
          refresh(new Boolean(true));
          forceFull = new Boolean(true);
        }

        if (map.isDesignMode().mValue) {
          autoScale = new Boolean(false);
        }

        applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toInt32());
      }
    }
  }

  public Boolean ShouldSerializeRegionAlternateTextColor() {
    // The color is persisted only when it is set and differs from the chart area's legend text
    // color.
    return new Boolean(Boolean.not(borderColor.isEmpty()).mValue && Boolean.not(borderColor.isEqual(((StyleProvider)this.getChartArea()).getElementColor(ElementColor.LegendText.mUnderlyingValue.toInt32()).getColor())).mValue);
  }
}
