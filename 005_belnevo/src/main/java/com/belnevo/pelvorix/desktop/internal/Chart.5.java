package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.Persistable;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.AssociatedType(ChartTypeInfo.class)
public class Chart extends com.belnevo.sfxnet.internal.ControlBase implements ChartApi, DataOwner, AxisOwner,
		SeriesOwner, PaneOwner, TitleOwner, ExtensionOwner, PrinterOwner, com.belnevo.pelvorix.desktop.internal.ChangeNotifier,
		com.belnevo.sfxnet.internal.ComponentHost, Persistable, Serializable
{
	/**
	 * Written as "_Build". Files whose build is greater than this are rejected on load.
	 */
	public static final Int32 currentFileVersion = new Int32(8);
	private DataValues dataValues2 = (DataValues)null;
	private DataValues dataValues = (DataValues)null;
	private DataSourceSettings dataSourceSettings = (DataSourceSettings)null;
	private Margins margins = (Margins)null;
	private SmoothFlags.Underlying smoothFlags = new SmoothFlags.Underlying();
	private Boolean zoom = new Boolean(false);
	private ColorHolder backColor = new ColorHolder();
	private ColorHolder plotAreaColor = new ColorHolder();
	private ColorHolder foreColor = new ColorHolder();
	private Color pageColor = new Color();
	private AxesStyle.Underlying axesStyle = new AxesStyle.Underlying();
	private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
	private String toolTipFormat = (String)null;
	private FileContents.Underlying templateMask = new FileContents.Underlying();
	private CultureHolder cultureHolder = new CultureHolder();
	private Attributes3D attributes3D = (Attributes3D)null;
	private LicenseChecker license = (LicenseChecker)null;
	private ScaleInfo scaleInfo = (ScaleInfo)null;
	private Adornment insideBackObject = (Adornment)null;
	private AxisXCollection axisXCollection = (AxisXCollection)null;
	private GlobalAttributes globalAttributes = (GlobalAttributes)null;
	private SeriesAttributesCollection seriesAttributes = (SeriesAttributesCollection)null;
	private PointAttributesCollection pointAttributes = (PointAttributesCollection)null;
	private TitleCollection titles = (TitleCollection)null;
	private PaneCollection panes = (PaneCollection)null;
	private HighlightAttributes highlightAttributes = (HighlightAttributes)null;
	private ConditionalAttributesCollection conditionalAttributes = (ConditionalAttributesCollection)null;
	private RandomData randomData = (RandomData)null;
	private PersonalizeAttributes personalizeAttributes = (PersonalizeAttributes)null;
	private ExtensionCollection extensions = (ExtensionCollection)null;
	private Printer printer = (Printer)null;
	private Font font = (Font)null;
	private ChartController chartEngine = (ChartController)null;
	private Int32 codePage = new Int32(0);
	/**
	 * OR'd into internalFlags, inside PlatformMask, on every save.
	 */
	public static final InternalFlag.Underlying platformFlags;
	private static class LayoutState
	{
		public RenderOptions target = (RenderOptions)null;
		public Boolean enabled = new Boolean(false);
		public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();
		/**
		 * enabled is copied into this object's own Boolean through assign. target and state keep
		 * the caller's objects.
		 */
		private LayoutState(RenderOptions target, Boolean enabled, com.belnevo.sfxnet.internal.Bounds state)
		{
			this.target = target;
			this.enabled.assign(enabled);
			this.state = state;
		}
	}
	public static class IntTriple
	{
		public Int32 first = new Int32(0);
		public Int32 second = new Int32(0);
		public Int32 third = new Int32(0);
		/**
		 * first goes through assign into its own Int32. second and third hold the caller's
		 * objects, so later changes to those show through here.
		 */
		public IntTriple(Int32 first, Int32 second, Int32 third)
		{
			this.first.assign(first);
			this.second = second;
			this.third = third;
		}
	}
	public static class TextHolder
	{
		public String text = (String)null;
		public TextHolder(String text)
		{
			this.text = text;
		}
	}
	private static class RepaintState
	{
		public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
		private RepaintState(RepaintFlags.Underlying flags)
		{
			this.flags = flags;
		}
	}

	/**
	 * Both saving and loading run through this one method. `save` picks the direction, and each
	 * serializeValue call writes the field or reads it back, so saving and loading must keep the
	 * same order and names.
	 */
	private void persist(Boolean save, PropertyStore store)
	{
		Int32 version = Chart.currentFileVersion.copy();
		// In user mode the build, code page, internal flags, license, string table and data
		// sections are skipped.
		Boolean user = PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(store.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
		// The header is checked before the suspend count is raised, so this failure leaves the
		// count unchanged.
		if (Boolean.not(store.serializeHeader(this.scaleInfo, new String("CFX7"), new PersFlags.Underlying(0))).mValue)
		{
			throw new FormatException(this.translate(new String("InvalidFileFormat")));
		}
		// The suspend count rises here and falls again after all sections are handled. The two
		// must stay paired.
		this.chartEngine.setSuspendCount(Int32.add(this.chartEngine.getSuspendCount(), new Int32(1)));
		// From here until endSerializing, the Serializing flag is set, global attributes are
		// inactive and extensions have no owner.
		this.beginSerializing();
		FileContents.Underlying underlying = FileContents.Underlying.fromInt32(store.getFormatBits()).copy();
		if (Boolean.not(user).mValue)
		{
			// On save this writes currentFileVersion. On load it reads the file's build, with
			// currentFileVersion as the default.
			PropertyStore.IntProperty prop = new PropertyStore.IntProperty(new String("_Build"), version, version);
			store.serializeValue(prop).copy();
			version.assign(prop.value);
			// Files written by a newer build are rejected
			if (Int32.isGreater(version, Chart.currentFileVersion).mValue)
			{
				throw new FormatException(this.translate(new String("InvalidFileVersion")));
			}
			// The code page is kept as-is; its default is 0.
			PropertyStore.IntProperty prop2 = new PropertyStore.IntProperty(new String("CodePage"), this.codePage, new Int32(0));
			store.serializeValue(prop2).copy();
			this.codePage.assign(prop2.value);
			// This property has a null name. On load the file's contents mask replaces the store's
			// format bits and selects which of the sections below are read.
			underlying.assign((FileContents.Underlying)store.serializeValue((String)null, underlying.copy(), underlying.copy()));
			if (Boolean.not(save).mValue)
			{
				store.setContents(FileContents.Underlying.toInt32(underlying));
			}
			if (save.mValue)
			{
				// On save the platform bits are replaced with this build's platformFlags, so the
				// file records the platform that wrote it.
				this.internalFlags = InternalFlag.Underlying.bitAnd(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.PlatformMask.mUnderlyingValue));
				this.internalFlags = InternalFlag.Underlying.bitOr(this.internalFlags, Chart.platformFlags);
			}
			InternalFlag.Underlying underlying2 = ((InternalFlag.Underlying)store.serializeValue(new String("InternalFlags"), this.internalFlags.copy(), this.internalFlags.copy())).copy();
			// On load the platform bits from the file are added to the store flags. 65535 is
			// 0x0000FFFF and 2147418112 is 0x7FFF0000, so bit 31 of the current flags ends up
			// cleared rather than kept.
			if (Boolean.not(save).mValue)
			{
				store.setFlags(PersFlags.Underlying.bitOr(store.getFlags(), PersFlags.Underlying.fromInt32(InternalFlag.Underlying.toInt32(InternalFlag.Underlying.bitAnd(underlying2, InternalFlag.PlatformMask.mUnderlyingValue)))));
				// Low 16 bits come from the file, the high bits stay as they are
				this.internalFlags.assign(InternalFlag.Underlying.bitOr(InternalFlag.Underlying.bitAnd(underlying2, new InternalFlag.Underlying(65535)), InternalFlag.Underlying.bitAnd(this.internalFlags, new InternalFlag.Underlying(2147418112))));
			}
		}
		// On load this is the version read from the file; in user mode it stays
		// currentFileVersion. Later gates such as the Zoom check depend on it.
		store.setVersion(version);
		// The license is only persisted outside user mode and only when the mask includes it.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.License.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Boolean.not(user).mValue)
		{
			this.persistLicense(save.copy(), store);
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// Each block below runs only when its bit is set in the contents mask.
			this.smoothFlags.assign((SmoothFlags.Underlying)store.serializeValue(new String("Antialiasing"), this.smoothFlags.getValue(), SmoothFlags.Default.mUnderlyingValue.getValue()));
			this.templateMask.assign((FileContents.Underlying)store.serializeValue(new String("TemplateMask"), this.templateMask.copy(), FileContents.Template.mUnderlyingValue.copy()));
			this.margins = (Margins)store.serializeValue(new String("Margins"), this.margins, new String("Margins"), ObjFlags.NoType.mUnderlyingValue.toFlags());
			this.attributes3D = (Attributes3D)store.serializeValue(new String("View3D"), this.attributes3D, new String("Attributes3D"), new ObjFlags.Underlying(0));
			this.axesStyle.copyFrom((AxesStyle.Underlying)store.serializeValue(new String("AxesStyle"), this.axesStyle.getValue(), AxesStyle.FlatFrame.mUnderlyingValue.getValue()));
			this.persistChartStyles(save.copy(), store, user.copy());
			PropertyStore.StringProperty prop3 = new PropertyStore.StringProperty(new String("ToolTipFormat"), this.toolTipFormat);
			store.serializeValue(prop3).copy();
			this.toolTipFormat = prop3.value;
			this.personalizeAttributes = (PersonalizeAttributes)store.serializeValue(new String("Personalize"), this.personalizeAttributes, new String("PersonalizeAttributes"), ObjFlags.None.mUnderlyingValue.toFlags());
			if (Boolean.not(user).mValue)
			{
				this.persistStringTable(save.copy(), store);
			}
			this.cultureHolder.persist(new String("Culture"), save.copy(), store);
			this.highlightAttributes = (HighlightAttributes)store.serializeValue(new String("Highlight"), this.highlightAttributes, new String("HighlightAttributes"), ObjFlags.Reuse.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.backColor.persist(new String("BackColor"), store);
			this.plotAreaColor.persist(new String("PlotAreaColor"), store);
			this.foreColor.persist(new String("ForeColor"), store);
			PropertyStore.ColorProperty prop4 = new PropertyStore.ColorProperty(new String("PageColor"), this.pageColor);
			store.serializeValue(prop4).copy();
			this.pageColor.assign(prop4.color);
			this.insideBackObject = (Adornment)store.serializeValue(new String("InsideBackObject"), (com.belnevo.sfxnet.System.Object)this.insideBackObject, (String)null, ObjFlags.External.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			PropertyStore.FontArgs prop5 = new PropertyStore.FontArgs(new String("Font"), this.font);
			store.serializeValue(prop5).copy();
			this.font = prop5.font;
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Boolean.not(user).mValue)
		{
			this.dataValues2 = (DataValues)store.serializeValue(new String("Data"), this.dataValues2, new String("DataValues"), new ObjFlags.Underlying(0));
			this.randomData = (RandomData)store.serializeValue(new String("RandomData"), this.randomData, new String("RandomData"), new ObjFlags.Underlying(0));
			if (Boolean.not(save).mValue)
			{
				// The loaded data becomes the active data, and any random data generator is
				// pointed at it.
				this.dataValues = this.dataValues2;
				if (RandomData.isNotEqual(this.randomData, (RandomData)null).mValue)
				{
					this.randomData.assignData(this.dataValues2);
				}
			}
			// Runs on both save and load whenever the Data section is present.
			this.scaleInfo.reset();
		}
		// Panes and X axes are persisted whatever the contents mask says.
		this.panes = (PaneCollection)store.serializeValue(new String("Panes"), this.panes, new String("PaneCollection"), ObjFlags.Underlying.bitOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).toFlags());
		this.axisXCollection = (AxisXCollection)store.serializeValue(new String("AxesX"), this.axisXCollection, new String("AxisXCollection"), ObjFlags.Underlying.bitOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).toFlags());
		// Zoom exists only from file version 2 on. Older files leave the current zoom untouched.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ScrollZoomInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Int32.isGreaterOrEqual(version, new Int32(2)).mValue)
		{
			PropertyStore.BoolProperty prop6 = new PropertyStore.BoolProperty(new String("Zoom"), this.zoom, new Boolean(false));
			store.serializeValue(prop6).copy();
			this.zoom.assign(prop6.value);
		}
		this.conditionalAttributes = (ConditionalAttributesCollection)store.serializeValue(new String("ConditionalAttributes"), this.conditionalAttributes, new String("ConditionalAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		// Unless the store asks to keep old values, the existing global attributes are disposed
		// and reattached to this chart before "AllSeries" is read into them.
		if (Boolean.not(save).mValue && PersFlags.Underlying.isEqual(PersFlags.Underlying.bitAnd(store.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
		{
			ChartDrawingHelper.disposeQuietly(this.globalAttributes);
			this.globalAttributes.attachContext((ChartContext)this);
		}
		this.globalAttributes = (GlobalAttributes)store.serializeValue(new String("AllSeries"), this.globalAttributes, new String("GlobalAttributes"), new ObjFlags.Underlying(0));
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.SeriesAttributes.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// On load a missing series collection is created, bound to the current data, only when
			// the store holds series entries.
			if (Boolean.not(save).mValue && SeriesAttributesCollection.isEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue && store.containsKey(new String("series")).mValue)
			{
				this.seriesAttributes = new SeriesAttributesCollection(this);
				// If the Data section was loaded, dataValues is already the freshly read data
				// here.
				this.seriesAttributes.attachDataSource((DataProvider)this.dataValues);
			}
			this.seriesAttributes = (SeriesAttributesCollection)store.serializeValue(new String("Series"), this.seriesAttributes, new String("SeriesAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.PerPointAttributes.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// Conditional attributes were already handled above, so this check sees the loaded
			// ones. While any exist, per-point attributes are neither written nor read, and on
			// load they are dropped.
			if (!ConditionalAttributesCollection.isEqual(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue && !Int32.isEqual(this.conditionalAttributes.getCount(), new Int32(0)).mValue)
			{
				if (Boolean.not(save).mValue)
				{
					this.pointAttributes = (PointAttributesCollection)null;
				}
			}
			else
			{
				if (Boolean.not(save).mValue && PointAttributesCollection.isEqual(this.pointAttributes, (PointAttributesCollection)null).mValue && store.containsKey(new String("Points")).mValue)
				{
					this.pointAttributes = new PointAttributesCollection(this);
				}
				this.pointAttributes = (PointAttributesCollection)store.serializeValue(new String("Points"), this.pointAttributes, new String("PointAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
			}
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.titles = (TitleCollection)store.serializeValue(new String("Titles"), this.titles, new String("TitleCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		}
		// The palette is persisted after titles, in a second ColorsAndStyles block separate from
		// the colors above.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.persistPalette(save.copy(), store, user.copy());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.PrinterInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.printer = (Printer)store.serializeValue(new String("Printer"), this.printer, new String("Printer"), new ObjFlags.Underlying(0));
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Extensions.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// Whether existing extensions are reused comes from the ReuseExtensions bit of the
			// same mask.
			this.persistExtensions(save.copy(), store, FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ReuseExtensions.mUnderlyingValue), new FileContents.Underlying(0)).copy());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.DockableBars.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.persistLayout(save.copy(), store, user.copy());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.DataBind.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.dataSourceSettings = (DataSourceSettings)store.serializeValue(new String("DataSourceSettings"), this.dataSourceSettings, new String("DataSourceSettings"), ObjFlags.None.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Internet.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
		}
		this.chartEngine.setSuspendCount(Int32.subtract(this.chartEngine.getSuspendCount(), new Int32(1)));
		((com.belnevo.sfxnet.internal.Finishable)store).finish();
		// After a load, listeners are told of the change. The scale is recalculated when the file
		// carried no Scale section or when in user mode.
		if (save.mValue)
		{
			this.endSerializing();
		}
		else
		{
			((com.belnevo.pelvorix.desktop.internal.ChangeNotifier)this).notifyChanged((com.belnevo.sfxnet.System.Object)null);
			if (user.mValue || FileContents.Underlying.isEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
			{
				this.requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.toUnderlying());
			}
		}
	}

	/**
	 * Sets the Serializing flag, deactivates global attributes and detaches extensions from this
	 * chart.
	 */
	private void beginSerializing()
	{
		this.internalFlags = InternalFlag.Underlying.bitOr(this.internalFlags, InternalFlag.Serializing.mUnderlyingValue);
		this.globalAttributes.setActive(new Boolean(false));
		if (ExtensionCollection.isNotEqual(this.extensions, (ExtensionCollection)null).mValue)
		{
			this.extensions.setOwner((Chart)null);
		}
	}
	
	/**
	 * Reverses beginSerializing: it clears the flag, reattaches extensions and reactivates global
	 * attributes last.
	 */
	private void endSerializing()
	{
		this.internalFlags = InternalFlag.Underlying.bitAnd(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.Serializing.mUnderlyingValue));
		if (ExtensionCollection.isNotEqual(this.extensions, (ExtensionCollection)null).mValue)
		{
			this.extensions.setOwner(this);
		}
		this.globalAttributes.setActive(new Boolean(true));
	}

	/**
	 * License data is persisted first, then the license status with a default of 0.
	 */
	private void persistLicense(Boolean save, PropertyStore store)
	{
		String licenseData = this.license.getLicenseData();
		PropertyStore.StringProperty prop = new PropertyStore.StringProperty(new String(""), licenseData);
		store.serializeValue(prop).copy();
		String value = prop.value;
		LicFlag.Underlying flags = this.license.getStatus().copy();
		flags.assign((LicFlag.Underlying)store.serializeValue(new String(""), flags.copy(), new LicFlag.Underlying(0)));
		if (Boolean.not(save).mValue)
		{
		}
	}
}
