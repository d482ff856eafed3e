package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.HostSupport;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.ProviderAttribute(LicenseProvider.class)
public class Chart extends com.belnevo.sfxnet.internal.ControlBase implements ChartElement, ChangeNotifier,
    Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost,
    com.belnevo.sfxnet.internal.ComponentSupport, com.belnevo.sfxnet.internal.ControlSupport, HostSupport,
    Serializable {
  private com.belnevo.pelvorix.desktop.internal.ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
  private com.belnevo.pelvorix.desktop.internal.AllowChanges.Underlying allowChanges = new AllowChanges.Underlying();
  private Palette palette = (Palette) null;
  private com.belnevo.pelvorix.desktop.internal.AxisXCollection axisXCollection = (AxisXCollection) null;
  private com.belnevo.pelvorix.desktop.internal.GlobalAttributes globalAttributes = (GlobalAttributes) null;
  private com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection seriesAttributes = (SeriesAttributesCollection) null;
  private com.belnevo.pelvorix.desktop.internal.PointAttributesCollection pointAttributes = (PointAttributesCollection) null;
  private com.belnevo.pelvorix.desktop.internal.PaneCollection panes = (PaneCollection) null;
  private com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection conditionalAttributes = (ConditionalAttributesCollection) null;
  private com.belnevo.pelvorix.desktop.internal.ExtensionCollection extensions = (ExtensionCollection) null;
  private com.belnevo.pelvorix.desktop.internal.LegendBox legendBox = (LegendBox) null;
  private com.belnevo.pelvorix.desktop.internal.DataGrid dataGrid = (DataGrid) null;
  private com.belnevo.pelvorix.desktop.internal.ChartController chartEngine = (ChartController) null;
  private com.belnevo.pelvorix.desktop.internal.CommandCollection commands = (CommandCollection) null;
  private com.belnevo.pelvorix.desktop.internal.ToolBar toolBar = (ToolBar) null;
  private com.belnevo.pelvorix.desktop.internal.ToolBar secondaryToolBar = (ToolBar) null;
  private Hashtable propertyTable = (Hashtable) null;

  /**
   * Applies persisted allowChanges and chart style bits. allowChanges is updated in place even
   * when force is true. The chart styles are changed only on a copy, which reaches the chart
   * through applyChartStyles only when force is false.
   */
  private void persistChartStyles(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    ChartStyles.Underlying chart_styles = this.chartStyles.copy();
    if (writing_data.mValue) {
      UInt32 mask = UInt32.fromInt32(AllowChanges.Underlying.toInt32(this.allowChanges)).copy();
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("AllowDrag"), mask.copy(),
          new UInt32(0x1L), new Boolean(false), new Boolean(true)));
      // This must be stored before the next line reuses mask for the style bits, or the AllowDrag
      // result is lost.
      this.allowChanges.set(AllowChanges.Underlying.fromInt32(Int32.fromUInt32(mask)));
      mask.set(UInt32.fromInt32(ChartStyles.Underlying.toInt32(chart_styles)));
      // Each style flag gets its own named entry and bit. ContextMenus and ToolTips pass true as
      // the first flag argument, while CrossHairs and Monochrome pass false.
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("CrossHairs"), mask.copy(),
          new UInt32(0x10000L), new Boolean(false), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("ContextMenus"), mask.copy(),
          new UInt32(0x40000L), new Boolean(true), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("ToolTips"), mask.copy(),
          new UInt32(0x20000L), new Boolean(true), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("Monochrome"), mask.copy(),
          new UInt32(0x200L), new Boolean(false), new Boolean(true)));
      chart_styles.set(ChartStyles.Underlying.fromInt32(Int32.fromUInt32(mask)));
    } else {
      this.allowChanges.set((AllowChanges.Underlying) context.persistValue(new String("AllowChanges"),
          this.allowChanges.copy(), AllowChanges.Default.mUnderlyingValue.copy()));
      chart_styles.set((ChartStyles.Underlying) context.persistValue(new String("ExtraStyle"),
          this.chartStyles.copy(), ChartStyles.Default.mUnderlyingValue.copy()));
    }
    if (Boolean.not(force).mValue)
      applyChartStyles(chart_styles.copy());
  }

  /**
   * Persists the string table as Key/Value pairs ended by an empty Key. Both branches must keep
   * that terminator. A table key that is itself empty would end the loaded table early.
   */
  private void persistStringTable(Boolean force, PersistenceContext context) {
    Boolean repeat = Hashtable.notEqual(this.propertyTable, (Hashtable) null).copy();
    String key_item = (String) null;
    PersistenceContext.CollectionItem collection_item = new PersistenceContext.CollectionItem(
        new String("StringTable"), repeat, new Boolean(false));
    context.persistCollection(collection_item).copy();
    repeat.set(collection_item.hasItems);
    if (repeat.mValue) {
      // When force is false, pairs come back through persistString and are stored with
      // setStringTableEntry. A null or empty key stops the loop before any Value is read.
      if (!force.mValue) {
        String key = String.Empty;
        String value = String.Empty;
        // Keys and values alternate until an empty key ends the table
        do {
          PersistenceContext.StringItem item = new PersistenceContext.StringItem(new String("Key"), key);
          context.persistString(item).copy();
          key = item.value;
          if (String.areEqual(key, (String) null).mValue || Int32.areEqual(key.getLength(), new Int32(0)).mValue)
            break;
          item = new PersistenceContext.StringItem(new String("Value"), value);
          context.persistString(item).copy();
          value = item.value;
          setStringTableEntry(key, value);
        } while (true);
      } else {
        // When force is true, every table entry is passed out as a Key followed by its Value.
        try {
          Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.propertyTable.getKeys()).getEnumerator();
          while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
            String table_key = (String) enumerator.getCurrent();
            PersistenceContext.StringItem key_element = new PersistenceContext.StringItem(new String("Key"), table_key);
            context.persistString(key_element).copy();
            key_item = key_element.value;
            String value_item = (String) this.propertyTable.get(table_key);
            PersistenceContext.StringItem value_element = new PersistenceContext.StringItem(new String("Value"), value_item);
            context.persistString(value_element).copy();
            value_item = value_element.value;
          }
        } finally {
          
        }
        // The empty Key that ends the table for the loop above.
        String key = String.Empty;
        PersistenceContext.StringItem key_element = new PersistenceContext.StringItem(new String("Key"), key);
        context.persistString(key_element).copy();
        key_item = key_element.value;
      }
    }
  }

  /**
   * When writing_data is false, the whole palette object is persisted. Otherwise only its name is
   * persisted, and a palette is rebuilt from that name.
   */
  private void persistPalette(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (Boolean.not(writing_data).mValue) {
      // Starts from a fresh palette so that no earlier settings carry into the persisted object.
      if (Boolean.not(force).mValue)
        this.palette = new Palette();
      String null_defval = (String) null;
      this.palette = (Palette) context.persistObject(new String("Palette"), this.palette, null_defval,
          ObjFlags.None.mUnderlyingValue.copy());
    } else {
      String name = this.palette.getName();
      // With force set, a palette still named DEFAULT_NAME is skipped.
      if (Boolean.not(force).mValue || String.notEqual(name, Palette.DEFAULT_NAME).mValue) {
        PersistenceContext.StringItem name_element = new PersistenceContext.StringItem(new String("Palette"), name);
        context.persistString(name_element).copy();
        name = name_element.value;
        if (Boolean.not(force).mValue) {
          // A null name falls back to DEFAULT_NAME, so a palette is always rebuilt.
          if (String.areEqual(name, (String) null).mValue)
            name = Palette.DEFAULT_NAME;
          this.palette = new Palette(name);
        }
      }
    }
  }

  /**
   * When force is false and extensions exist, OnReuseExtension is installed as the context's reuse
   * handler for the duration of the call. The displaced handler is chained through
   * setPreviousHandler and put back afterwards. In all other non-force cases the extension data is
   * cleared first.
   */
  private void persistExtensions(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (force.mValue) {
      context.persistObject(new String("Extensions"), this.extensions, new String("ExtensionCollection"),
          ObjFlags.None.mUnderlyingValue.copy());
    } else {
      Delegate tag = (Delegate) null;
      Boolean tags_copied = new Boolean(false);
      if (writing_data.mValue && ExtensionCollection.notEqual(this.extensions, (ExtensionCollection) null).mValue) {
        tag = context.getReuseHandler();
        tags_copied = new Boolean(true);
        this.extensions.setPreviousHandler(tag);
        context.setReuseHandler(new Delegate(this.extensions, new String("OnReuseExtension")));
      } else {
        this.clearData(ClearDataFlags.Extensions.mUnderlyingValue.copy());
      }
      this.extensions = (com.belnevo.pelvorix.desktop.internal.ExtensionCollection) context
          .persistObject(new String("Extensions"), this.extensions, new String("ExtensionCollection"),
              ObjFlags.None.mUnderlyingValue.copy());
      if (tags_copied.mValue)
        context.setReuseHandler(tag);
    }
  }

  /**
   * Commands are persisted only when writing_data is false. Toolbars, legend box and data grid are
   * persisted in every case. The frame, border and background are handled separately per branch.
   * The commands are then reattached to both toolbars.
   */
  private void persistLayout(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (Boolean.not(writing_data).mValue) {
      CommandCollection old_commands = this.commands;
      this.commands = (CommandCollection) context.persistObject((String) null, this.commands,
          new String("CommandCollection"), new ObjFlags.Underlying(0));
      if (Boolean.not(force).mValue && CommandCollection.notEqual(this.commands, (CommandCollection) null).mValue) {
        // The second argument is true only when persistence returned a different CommandCollection
        // instance.
        this.updateCommandCollection(new Boolean(true), CommandCollection
            .notEqual(old_commands, this.commands).copy(), new Boolean(true));
      }
    }
    this.toolBar = (com.belnevo.pelvorix.desktop.internal.ToolBar) context.persistObject(new String("ToolBar"),
        this.toolBar, new String("ToolBar"), ObjFlags.None.mUnderlyingValue.copy());
    this.secondaryToolBar = (com.belnevo.pelvorix.desktop.internal.ToolBar) context
        .persistObject(new String("MenuBar"), this.secondaryToolBar, new String("ToolBar"),
            ObjFlags.None.mUnderlyingValue.copy());
    this.legendBox = (com.belnevo.pelvorix.desktop.internal.LegendBox) context.persistObject(
        new String("LegendBox"), this.legendBox, new String("LegendBox"),
        ObjFlags.None.mUnderlyingValue.copy());
    this.dataGrid = (com.belnevo.pelvorix.desktop.internal.DataGrid) context.persistObject(
        new String("DataGrid"), this.dataGrid, new String("DataGrid"),
        ObjFlags.None.mUnderlyingValue.copy());
    if (writing_data.mValue) {
      if (force.mValue) {
        context.persistObject(new String("Border"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBorder(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
        context.persistObject(new String("Background"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBackground(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
      } else {
        Adornment new_obj = (Adornment) null;
        new_obj = (Adornment) context.persistObject(new String("Border"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBorder(),
            (String) null, ObjFlags.External.mUnderlyingValue.copy());
        // A null result replaces the border only when KeepOldValues is not set in the context
        // flags. With KeepOldValues set, the current border survives. The same rule applies to the
        // background below.
        if (com.belnevo.sfxnet.System.Object.notEqual(new_obj, (Adornment) null).mValue || PersFlags.Underlying
            .areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue),
                new PersFlags.Underlying(0)).mValue) {
          this.chartEngine.setBorder(new_obj);
        }
        new_obj = (Adornment) context.persistObject(new String("Background"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBackground(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
        if (com.belnevo.sfxnet.System.Object.notEqual(new_obj, (Adornment) null).mValue || PersFlags.Underlying
            .areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue),
                new PersFlags.Underlying(0)).mValue) {
          this.chartEngine.setBackground(new_obj);
        }
        repaintElement(this.toolBar);
        repaintElement(this.secondaryToolBar);
        repaintElement((ToolBarHost) this.legendBox);
        repaintElement((ToolBarHost) this.dataGrid);
      }
    } else {
      if (Boolean.not(force).mValue)
        this.setDrawAttached(new Boolean(false));
      this.chartEngine = (DockableFrame) context.persistObject((String) null,
          (com.belnevo.sfxnet.System.Object) this.chartEngine, (String) null, new ObjFlags.Underlying(0));
    }
    if (Boolean.not(force).mValue) {
      this.updateCommandCollection(new Boolean(false), new Boolean(false),
          new Boolean(false));
      // The secondary toolbar is attached with true and the main toolbar with false.
      CommandHelper.attachCommands(this.commands, this.toolBar, new Boolean(false),
          this.isNotLoaded().copy());
      CommandHelper.attachCommands(this.commands, this.secondaryToolBar, new Boolean(true),
          this.isNotLoaded().copy());
    }
  }

  /**
   * Null elements are ignored. An element without a controller is painted directly. Otherwise its
   * current placement is assigned back to it.
   */
  private void repaintElement(ToolBarHost element) {
    if (com.belnevo.sfxnet.System.Object.notEqual(element, (ToolBarHost) null).mValue) {
      if (com.belnevo.sfxnet.System.Object.areEqual(element.getController(), (ChartController) null).mValue) {
        this.paintTo(element);
      } else {
        element.setPlacement(element.getPlacement());
      }
    }
  }

  /**
   * Pushes the attribute code into the series and point collections when they exist. The
   * multi-flag is merged into globalAttributes unconditionally, so globalAttributes must not be
   * null. Returns true only when neither collection exists and there are no conditional
   * attributes. getCount is reached only for a non-null conditional collection.
   */
  public Boolean applyAttributeCode(AttributeCode.Underlying seriesData) {
    if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null).mValue)
      this.seriesAttributes.applyAttributeCode(seriesData.copy());
    if (PointAttributesCollection.notEqual(this.pointAttributes, (PointAttributesCollection) null).mValue)
      this.pointAttributes.applyAttributeCode(seriesData.copy());
    this.globalAttributes.setMultiFlags(MultiFlag.Underlying.combine(this.globalAttributes.getMultiFlags(),
        MultiFlag.Underlying.fromValue(AttributeFlags.getMultiFlag(seriesData.copy()))));
    return new Boolean(PointAttributesCollection
        .areEqual(this.pointAttributes, (PointAttributesCollection) null).mValue && SeriesAttributesCollection
        .areEqual(this.seriesAttributes, (SeriesAttributesCollection) null).mValue && new Boolean(
        ConditionalAttributesCollection.areEqual(this.conditionalAttributes, (ConditionalAttributesCollection) null).mValue || Int32
            .areEqual(this.conditionalAttributes.getCount(), new Int32(0)).mValue).mValue);
  }

  /**
   * Y axes come first, in pane order, with each pane's axes in its own order. X axes are appended
   * last when requested. panes must not be null.
   */
  public Axis[] getAxes(Boolean include_xaxis) {
    ArrayList axes = new ArrayList();
    try {
      Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.panes).getEnumerator();
      while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        axes.addRange(((Pane) enumerator.getCurrent()).getAxesY());
    } finally {
      
    }
    if (include_xaxis.mValue)
      axes.addRange(this.axisXCollection);
    Axis[] array_element = new Axis[axes.getCount().mValue];
    axes.copyTo(Array.wrap((Object) array_element));
    return array_element;
  }

  public static class IntTriple {
    public Int32 first = new Int32(0);
    public Int32 second = new Int32(0);
    public Int32 third = new Int32(0);

    /**
     * first is copied into this triple's own Int32. second and third share the caller's instances,
     * so later changes to them show through.
     */
    public IntTriple(Int32 first, Int32 second, Int32 third) {
      this.first.set(first);
      this.second = second;
      this.third = third;
    }
  }

  public static class TextHolder {
    public String text = (String) null;

    public TextHolder(String text) {
      this.text = text;
    }
  }

  private static class RepaintState {
    public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();

    private RepaintState(RepaintFlags.Underlying flags) {
      this.flags = flags;
    }
  }

  private static class LayoutState {
    public RenderOptions target = (RenderOptions) null;
    public Boolean enabled = new Boolean(false);
    public Bounds state = new Bounds();

    /**
     * enabled is copied. target and state are shared with the caller.
     */
    private LayoutState(RenderOptions target, Boolean enabled, Bounds state) {
      this.target = target;
      this.enabled.set(enabled);
      this.state = state;
    }
  }
}
