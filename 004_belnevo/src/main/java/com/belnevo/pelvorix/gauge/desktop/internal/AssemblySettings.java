/*
 * Holds one process-wide set of gauge settings (performance, tracing, tool tip, layout, path and
 * auto-scaling values) that is created lazily under a lock and reached through getInstance. Each
 * setter writes the new value into the stored field and then calls notifyChanged, which invokes
 * the handler chain built by addListener with this instance as sender. saveOrLoad either runs
 * every setting through an ObjectSerializer via syncWith or, when given no serializer, hands the
 * shared instance to a SettingsLoader. Java serialization goes through hand-written writeObject
 * and readObject, which must list the fields in the same order after a leading version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Monitor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AssemblySettings extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable {
	/**
	 * The lazily created shared instance; it is assigned only inside ensureInitialized while
	 * lockObject is held, and callers reach it through getInstance.
	 */
	private static volatile AssemblySettings instance = null;

	// Default values for fields

	private static final PerformanceSettings.Underlying defaultPerformance = new PerformanceSettings.Underlying(55);
	/**
	 * Each primitive default has a wrapped twin below; the wrapped objects are what the
	 * constructor copies into the fields and what syncWith hands to the serializer as defaults, so
	 * changing a number here changes both the starting setting and that serializer default.
	 */
	private static final int defaultToolTipDelayValue = 500;
	private static final Int32 defaultToolTipDelay = new Int32(defaultToolTipDelayValue);
	private static final float defaultLinearFontFactorValue = 1.2f;
	private static final Single defaultLinearFontFactorSize = new Single(defaultLinearFontFactorValue);
	private static final int defaultCriticalPixelValue = 4;
	private static final Int32 defaultCriticalPixelSize = new Int32(defaultCriticalPixelValue);
	private static final int defaultMarginValue = 3;
	private static final Int32 defaultMarginInPixel = new Int32(defaultMarginValue);
	private static final double defaultAutoScaleExpansionValue = 0.2;
	private static final com.belnevo.sfxnet.System.Double defaultAutoScaleExpansion = new com.belnevo.sfxnet.System.Double(defaultAutoScaleExpansionValue);
	private static final float defaultToleranceValue = 0.01f;
	private static final Single defaultToleranceWithBorder = new Single(defaultToleranceValue);

	// Class properties

	private PerformanceSettings.Underlying performance = new PerformanceSettings.Underlying();
	private com.belnevo.sfxnet.System.Boolean usePerformanceCounter = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean searchResourceInFileSystemFirst = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * String settings start null and are always replaced by reference, never assigned into, so
	 * they can stay or become null.
	 */
	private com.belnevo.sfxnet.System.String startingTemplate = null;
	private com.belnevo.sfxnet.System.Boolean xmlTreeTraceEnabled = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean traceEnabled = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean drawingTrace = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean contextMenu = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * The zero values given to the delay, font factor, pixel size, margin, expansion and tolerance
	 * fields here are overwritten by the constructor with the defaults above.
	 */
	private Int32 toolTipAutomaticDelay = new Int32(0);
	private com.belnevo.sfxnet.System.Boolean useToStringForToolTip = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean disableRegionInvalidation = new com.belnevo.sfxnet.System.Boolean(false);
	private Single linearFontFactorSize = new Single(0.0f);
	private com.belnevo.sfxnet.System.Boolean thousandMarkerAtBottom = new com.belnevo.sfxnet.System.Boolean(false);
	private Int32 criticalPixelSize = new Int32(0);
	private com.belnevo.sfxnet.System.Boolean clearCacheAfterUpdating = new com.belnevo.sfxnet.System.Boolean(false);
	private Int32 defaultMarginInPixelValue = new Int32(0);
	private com.belnevo.sfxnet.System.String resourcePath = null;
	private com.belnevo.sfxnet.System.String scriptFolder = null;
	private com.belnevo.sfxnet.System.Double autoScaleExpansion = new com.belnevo.sfxnet.System.Double(0.0);
	private Single toleranceWithBorderCollidingInPercent = new Single(0.0f);

	/**
	 * Initializes a new instance of the AssemblySettings class
	 */
	private AssemblySettings() {
		// Assigning into the fields instead of pointing them at the static defaults keeps the
		// default objects unshared, so later in-place writes by setters cannot change them; for
		// example, after the delay is set to 800, defaultToolTipDelay still holds 500.
		this.performance.assignFrom(AssemblySettings.defaultPerformance);
		this.toolTipAutomaticDelay.assignInt32(AssemblySettings.defaultToolTipDelay);
		this.linearFontFactorSize.assignSingle(AssemblySettings.defaultLinearFontFactorSize);
		this.criticalPixelSize.assignInt32(AssemblySettings.defaultCriticalPixelSize);
		this.defaultMarginInPixelValue.assignInt32(AssemblySettings.defaultMarginInPixel);
		this.autoScaleExpansion.assignDouble(AssemblySettings.defaultAutoScaleExpansion);
		this.toleranceWithBorderCollidingInPercent.assignSingle(AssemblySettings.defaultToleranceWithBorder);
	}

	/**
	 * Returns the shared AssemblySettings instance.
	 */
	public static AssemblySettings getInstance() {
		// ensureInitialized sets instance before it raises the flag, so once it returns normally
		// this never yields null.
		ensureInitialized();
		return instance;
	}

	/**
	 * Gets a PerformanceSettings instance
	 */
	public PerformanceSettings.Underlying getPerformance() {
		return this.performance;
	}

	/**
	 * @param value The PerformanceSettings instance to set.
	 */
	public void setPerformance(PerformanceSettings.Underlying value) {
		// Keeps the existing performance object and assigns into it, so a reference obtained
		// earlier from getPerformance stays current; listeners are notified after every call,
		// whether or not the value differs.
		this.performance.assignFrom(value);
		notifyChanged();
	}

	/**
	 * Gets a value indicating what part of axis range auto scaling should add at minimum and maximum sides.
	 */
	public com.belnevo.sfxnet.System.Double getAutoScaleExpansion() {
		// Returns the stored wrapper itself rather than a new object; the other getters here do
		// the same, so a caller that assigns into the result changes the setting without notifying
		// listeners.
		return this.autoScaleExpansion;
	}

	/**
	 * Gets a value indicating how much area from axis ends should be reserved for border collision.
	 */
	public Single getToleranceWithBorderCollidingInPercent() {
		return this.toleranceWithBorderCollidingInPercent;
	}

	/**
	 * @param value The value of the property to set, which
	 * indicates how much area from axis ends should be reserved for border collision.
	 */
	public void setToleranceWithBorderCollidingInPercent(Single value) {
		// Same pattern as every setter in this class except setLabelGap: assign into the existing
		// wrapper, then notify, with no range check on the value.
		this.toleranceWithBorderCollidingInPercent.assignSingle(value);
		notifyChanged();
	}

	/**
	 * Gets the directory where resources are located.
	 */
	public com.belnevo.sfxnet.System.String getResourcePath() {
		return this.resourcePath;
	}

	/**
	 * @param value The path to the folder to set.
	 */
	public void setResourcePath(com.belnevo.sfxnet.System.String value) {
		// Stored by reference with no check, so null is accepted and later returned by
		// getResourcePath.
		this.resourcePath = value;
		notifyChanged();
	}

	/**
	 * Gets the use performance counter flag.
	 */
	public com.belnevo.sfxnet.System.Boolean getUsePerformanceCounter() {
		return this.usePerformanceCounter;
	}

	/**
	 * @param value Set up the specified value of usePerformanceCounter.
	 */
	public void setUsePerformanceCounter(com.belnevo.sfxnet.System.Boolean value) {
		this.usePerformanceCounter.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets whether resources are searched in the file system first.
	 */
	public com.belnevo.sfxnet.System.Boolean getSearchResourceInFileSystemFirst() {
		return this.searchResourceInFileSystemFirst;
	}

	/**
	 * @param value Set up the specified value of searchResourceInFileSystemFirst.
	 */
	public void setSearchResourceInFileSystemFirst(com.belnevo.sfxnet.System.Boolean value) {
		this.searchResourceInFileSystemFirst.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the context menu flag.
	 */
	public com.belnevo.sfxnet.System.Boolean getContextMenu() {
		return this.contextMenu;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setContextMenu(com.belnevo.sfxnet.System.Boolean value) {
		this.contextMenu.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the starting template.
	 */
	public com.belnevo.sfxnet.System.String getStartingTemplate() {
		return this.startingTemplate;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setStartingTemplate(com.belnevo.sfxnet.System.String value) {
		// Replaces the reference, so a string obtained earlier from getStartingTemplate is not
		// affected.
		this.startingTemplate = value;
		notifyChanged();
	}

	/**
	 * Gets the flag allowing debug output of xml tree.
	 */
	public com.belnevo.sfxnet.System.Boolean getXmlTreeTraceEnabled() {
		return this.xmlTreeTraceEnabled;
	}

	/**
	 * @param value The value of the property to set
	 */
	public void setXmlTreeTraceEnabled(com.belnevo.sfxnet.System.Boolean value) {
		this.xmlTreeTraceEnabled.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the flag allowing debug output.
	 */
	public com.belnevo.sfxnet.System.Boolean getTraceEnabled() {
		return this.traceEnabled;
	}

	/**
	 * @param value The value of the property to set
	 */
	public void setTraceEnabled(com.belnevo.sfxnet.System.Boolean value) {
		this.traceEnabled.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the flag for tracing of drawing.
	 */
	public com.belnevo.sfxnet.System.Boolean getDrawingTrace() {
		return this.drawingTrace;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setDrawingTrace(com.belnevo.sfxnet.System.Boolean value) {
		this.drawingTrace.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the tool tip automatic delay.
	 */
	public Int32 getToolTipAutomaticDelay() {
		return this.toolTipAutomaticDelay;
	}

	/**
	 * @param value The value to set.
	 */
	public void setToolTipAutomaticDelayValue(Int32 value) {
		// Any Int32 value is accepted, including zero and negative delays; nothing is validated
		// before listeners are notified.
		this.toolTipAutomaticDelay.assignInt32(value);
		notifyChanged();
	}

	/**
	 * Gets the value which indicates whether ToString should be used for tool tips.
	 */
	public com.belnevo.sfxnet.System.Boolean getUseToStringForToolTip() {
		return this.useToStringForToolTip;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setUseToStringForToolTip(com.belnevo.sfxnet.System.Boolean value) {
		this.useToStringForToolTip.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the value which indicates whether region invalidation should be disabled.
	 */
	public com.belnevo.sfxnet.System.Boolean getDisableRegionInvalidation() {
		return this.disableRegionInvalidation;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setDisableRegionInvalidation(com.belnevo.sfxnet.System.Boolean value) {
		this.disableRegionInvalidation.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the least gap kept between a linear scale's labels and the gauge's edge (logical
	 * units; 0 until set in this run).
	 */
	public Single getLabelGap() {
		// Returns the current object; because setLabelGap swaps in a new one, a reference taken
		// before a later setLabelGap keeps the old value.
		return this.labelGap;
	}

	/**
	 * Unlike the other setters, stores a copy in a new object instead of assigning into the
	 * existing one, and the value is not passed to syncWith, copyFrom or writeObject.
	 */
	public void setLabelGap(Single value) {
		this.labelGap = value.copy();
		notifyChanged();
	}

	/**
	 * Transient and left out of every persistence and copy path, so readObject sets it back to 0
	 * and copyFrom never carries it over.
	 */
	private transient Single labelGap = new Single(0.0f);

	/**
	 * Gets the linear font factor size.
	 */
	public Single getLinearFontFactorSize() {
		return this.linearFontFactorSize;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setLinearFontFactorSize(Single value) {
		this.linearFontFactorSize.assignSingle(value);
		notifyChanged();
	}

	/**
	 * Gets the thousand marker at bottom flag.
	 */
	public com.belnevo.sfxnet.System.Boolean getThousandMarkerAtBottom() {
		return this.thousandMarkerAtBottom;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setThousandMarkerAtBottom(com.belnevo.sfxnet.System.Boolean value) {
		this.thousandMarkerAtBottom.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Gets the critical pixel size.
	 */
	public Int32 getCriticalPixelSize() {
		return this.criticalPixelSize;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setCriticalPixelSizeValue(Int32 value) {
		// Writes into the existing Int32, so holders of the object from getCriticalPixelSize see
		// the new size at once.
		this.criticalPixelSize.assignInt32(value);
		notifyChanged();
	}

	/**
	 * Gets a value indicating whether object should clear cached information after updating.
	 */
	public com.belnevo.sfxnet.System.Boolean getClearCacheAfterUpdating() {
		return this.clearCacheAfterUpdating;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setClearCacheAfterUpdatingFlag(com.belnevo.sfxnet.System.Boolean value) {
		this.clearCacheAfterUpdating.assignBoolean(value);
		notifyChanged();
	}

	/**
	 * Margin between different elements of gauge.
	 */
	public Int32 getDefaultMarginInPixel() {
		return this.defaultMarginInPixelValue;
	}

	/**
	 * @param value The value of the property to set.
	 */
	public void setDefaultMarginInPixel(Int32 value) {
		// The setting sits in a field whose name ends in Value while the accessor pair does not;
		// syncWith stores it under the key DefaultMarginInPixel.
		this.defaultMarginInPixelValue.assignInt32(value);
		notifyChanged();
	}

	/**
	 * Gets the script folder.
	 */
	public com.belnevo.sfxnet.System.String getScriptFolder() {
		// There is no setter; the folder changes only through syncWith, copyFrom or readObject,
		// and resetFields leaves it alone.
		return scriptFolder;
	}

	/**
	 * A non-null serializer drives syncWith on the shared instance with a false flag; a null one
	 * makes a new SettingsLoader fill the shared instance under the name "Core". Either way
	 * getInstance creates the instance first if needed.
	 */
	public static void saveOrLoad(ObjectSerializer saver) {
		if (com.belnevo.sfxnet.System.Object.notEquals(saver, (ObjectSerializer) null).mValue) {
			getInstance().syncWith(new com.belnevo.sfxnet.System.Boolean(false), saver);
		} else {
			SettingsLoader loader = new SettingsLoader();
			loader.load(getInstance(), new com.belnevo.sfxnet.System.String("Core"));
		}
	}

	/**
	 * Creates the shared instance on first use.
	 */
	public static void ensureInitialized() {
		/* Performs an unsynchronized initialized check first to ensure that initialization occurs only when necessary. */
		if (initialized.mValue) {
			return;
		}

		// Two threads can both read false above, so the flag is tested again while the lock is
		// held; without that second test each would build its own instance and the later
		// assignment would replace the first.
		Monitor.enter(lockObject);
		try {
			if (com.belnevo.sfxnet.System.Boolean.not(initialized).mValue) {
				// Both fields are volatile and instance is written before the flag, so a thread
				// that reads initialized as true also sees the finished instance; putting in a new
				// true object makes the change a write to the volatile field itself.
				instance = new AssemblySettings();
				initialized = new com.belnevo.sfxnet.System.Boolean(true);
			}
		} finally {
			// Releasing in finally keeps the lock from staying held if the constructor throws; the
			// flag then stays false and the next call tries again.
			Monitor.exit(lockObject);
		}
	}

	/**
	 * Lock guarding creation of the shared instance.
	 */
	private static com.belnevo.sfxnet.System.Object lockObject = new com.belnevo.sfxnet.System.Object();

	/**
	 * Does nothing while no handler is registered; otherwise the combined handler receives this
	 * instance and EventArgs.Empty. Only the setters call it, so syncWith, copyFrom, resetFields
	 * and readObject change values without any notification.
	 */
	private void notifyChanged() {
		if (ChangeHandler.notEquals(listeners, (ChangeHandler) null).mValue) {
			listeners.invoke(new Object[] { this, EventArgs.Empty });
		}
	}

	/**
	 * Whether the shared instance has been created.
	 */
	private static volatile com.belnevo.sfxnet.System.Boolean initialized = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * For each setting, wraps its key, current value and, for non-string values, a default in a
	 * property object, passes that to the serializer and copies the property's value back into the
	 * field, so whatever value the serializer leaves there becomes the setting. The boolean each
	 * serialize call returns is discarded. The string keys, not the field names, name the entries;
	 * autoScaleExpansion, for example, goes under AutoScaleExpansionInPercent.
	 */
	public void syncWith(com.belnevo.sfxnet.System.Boolean dataContractSerializer, ObjectSerializer saver) {
		// Performance properties

		this.performance.assignFrom((PerformanceSettings.Underlying) saver.serializeObject(new com.belnevo.sfxnet.System.String("PerformanceSettings"), this.performance.box(), AssemblySettings.defaultPerformance.box()));

		// All ten boolean entries pass a fresh false as their default, while the Int32, Single and
		// Double entries pass the class defaults 500, 1.2, 4, 3, 0.2 and 0.01.
		ObjectSerializer.BooleanProperty usePerformanceCounterProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("UsePerformanceCounter"), this.usePerformanceCounter, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(usePerformanceCounterProp).copyBoolean();
		this.usePerformanceCounter.assignBoolean(usePerformanceCounterProp.booleanValue);

		ObjectSerializer.BooleanProperty searchResourceInFileSystemFirstProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("SearchResourceInFileSystemFirst"), this.searchResourceInFileSystemFirst, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(searchResourceInFileSystemFirstProp).copyBoolean();
		this.searchResourceInFileSystemFirst.assignBoolean(searchResourceInFileSystemFirstProp.booleanValue);

		// String entries carry no default, and the field takes whatever reference comes back, so
		// it may end up null.
		ObjectSerializer.StringProperty startingTemplateProp = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("StartingTemplate"), this.startingTemplate);
		saver.serializeString(startingTemplateProp).copyBoolean();
		this.startingTemplate = startingTemplateProp.stringValue;

		ObjectSerializer.BooleanProperty xmlTreeTraceEnabledProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("XmlTreeTraceEnabled"), this.xmlTreeTraceEnabled, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(xmlTreeTraceEnabledProp).copyBoolean();
		this.xmlTreeTraceEnabled.assignBoolean(xmlTreeTraceEnabledProp.booleanValue);

		ObjectSerializer.BooleanProperty traceEnabledProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("TraceEnabled"), this.traceEnabled, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(traceEnabledProp).copyBoolean();
		this.traceEnabled.assignBoolean(traceEnabledProp.booleanValue);

		ObjectSerializer.BooleanProperty drawingTraceProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("DrawingTrace"), this.drawingTrace, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(drawingTraceProp).copyBoolean();
		this.drawingTrace.assignBoolean(drawingTraceProp.booleanValue);

		ObjectSerializer.BooleanProperty contextMenuProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("ContextMenu"), this.contextMenu, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(contextMenuProp).copyBoolean();
		this.contextMenu.assignBoolean(contextMenuProp.booleanValue);

		ObjectSerializer.Int32Property toolTipAutomaticDelayProp = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("ToolTipAutomaticDelay"), this.toolTipAutomaticDelay, AssemblySettings.defaultToolTipDelay);
		saver.serializeInt32(toolTipAutomaticDelayProp).copyBoolean();
		this.toolTipAutomaticDelay.assignInt32(toolTipAutomaticDelayProp.int32Value);

		ObjectSerializer.BooleanProperty useToStringForToolTipProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("UseToStringForToolTip"), this.useToStringForToolTip, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(useToStringForToolTipProp).copyBoolean();
		this.useToStringForToolTip.assignBoolean(useToStringForToolTipProp.booleanValue);

		ObjectSerializer.BooleanProperty disableRegionInvalidationProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("DisableRegionInvalidation"), this.disableRegionInvalidation, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(disableRegionInvalidationProp).copyBoolean();
		this.disableRegionInvalidation.assignBoolean(disableRegionInvalidationProp.booleanValue);

		ObjectSerializer.SingleProperty linearFontFactorSizeProp = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("LinearFontFactorSize"), this.linearFontFactorSize, AssemblySettings.defaultLinearFontFactorSize);
		saver.serializeSingle(linearFontFactorSizeProp).copyBoolean();
		this.linearFontFactorSize.assignSingle(linearFontFactorSizeProp.singleValue);

		ObjectSerializer.BooleanProperty thousandMarkerAtBottomProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("ThousandMarkerAtBottom"), this.thousandMarkerAtBottom, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(thousandMarkerAtBottomProp).copyBoolean();
		this.thousandMarkerAtBottom.assignBoolean(thousandMarkerAtBottomProp.booleanValue);

		ObjectSerializer.Int32Property criticalPixelSizeProp = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("CriticalPixelSize"), this.criticalPixelSize, AssemblySettings.defaultCriticalPixelSize);
		saver.serializeInt32(criticalPixelSizeProp).copyBoolean();
		this.criticalPixelSize.assignInt32(criticalPixelSizeProp.int32Value);

		ObjectSerializer.BooleanProperty clearCacheAfterUpdatingProp = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("ClearCacheAfterUpdating"), this.clearCacheAfterUpdating, new com.belnevo.sfxnet.System.Boolean(false));
		saver.serializeBoolean(clearCacheAfterUpdatingProp).copyBoolean();
		this.clearCacheAfterUpdating.assignBoolean(clearCacheAfterUpdatingProp.booleanValue);

		// Layout properties

		ObjectSerializer.Int32Property defaultMarginInPixelProp = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("DefaultMarginInPixel"), this.defaultMarginInPixelValue, AssemblySettings.defaultMarginInPixel);
		saver.serializeInt32(defaultMarginInPixelProp).copyBoolean();
		this.defaultMarginInPixelValue.assignInt32(defaultMarginInPixelProp.int32Value);

		// Path properties

		ObjectSerializer.StringProperty resourcePathProp = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("ResourcePath"), this.resourcePath);
		saver.serializeString(resourcePathProp).copyBoolean();
		this.resourcePath = resourcePathProp.stringValue;

		ObjectSerializer.StringProperty scriptFolderProp = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("ScriptFolder"), scriptFolder);
		saver.serializeString(scriptFolderProp).copyBoolean();

		// Assigned directly to the field like the other strings, so a null from the serializer
		// clears the folder.
		scriptFolder = scriptFolderProp.stringValue;

		// Automatic calibration properties

		ObjectSerializer.DoubleProperty autoScaleExpansionProp = new ObjectSerializer.DoubleProperty(new com.belnevo.sfxnet.System.String("AutoScaleExpansionInPercent"), this.autoScaleExpansion, AssemblySettings.defaultAutoScaleExpansion);
		saver.serializeDouble(autoScaleExpansionProp).copyBoolean();
		this.autoScaleExpansion.assignDouble(autoScaleExpansionProp.doubleValue);

		ObjectSerializer.SingleProperty toleranceWithBorderCollidingInPercentProp = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("ToleranceWithBorderCollidingInPercent"), this.toleranceWithBorderCollidingInPercent, AssemblySettings.defaultToleranceWithBorder);
		saver.serializeSingle(toleranceWithBorderCollidingInPercentProp).copyBoolean();
		// Unlike the setters, none of these writes notifies listeners, so handlers learn nothing
		// of values changed by a load.
		this.toleranceWithBorderCollidingInPercent.assignSingle(toleranceWithBorderCollidingInPercentProp.singleValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
		// The cast runs before the base call, so an argument that is not an AssemblySettings
		// throws ClassCastException before any field changes.
		super.copyFrom((AssemblySettings) object);
		AssemblySettings obj = (AssemblySettings) object;

		// Value wrappers are assigned in place and strings share the source's references; labelGap
		// and the listener chain are not copied.
		this.performance.assignFrom(obj.performance);
		this.usePerformanceCounter.assignBoolean(obj.usePerformanceCounter);
		this.searchResourceInFileSystemFirst.assignBoolean(obj.searchResourceInFileSystemFirst);
		this.startingTemplate = obj.startingTemplate;
		this.xmlTreeTraceEnabled.assignBoolean(obj.xmlTreeTraceEnabled);
		this.traceEnabled.assignBoolean(obj.traceEnabled);
		this.drawingTrace.assignBoolean(obj.drawingTrace);
		this.contextMenu.assignBoolean(obj.contextMenu);
		this.toolTipAutomaticDelay.assignInt32(obj.toolTipAutomaticDelay);
		this.useToStringForToolTip.assignBoolean(obj.useToStringForToolTip);
		this.disableRegionInvalidation.assignBoolean(obj.disableRegionInvalidation);
		this.linearFontFactorSize.assignSingle(obj.linearFontFactorSize);
		this.thousandMarkerAtBottom.assignBoolean(obj.thousandMarkerAtBottom);
		this.criticalPixelSize.assignInt32(obj.criticalPixelSize);
		this.clearCacheAfterUpdating.assignBoolean(obj.clearCacheAfterUpdating);
		this.defaultMarginInPixelValue.assignInt32(obj.defaultMarginInPixelValue);
		this.resourcePath = obj.resourcePath;
		this.scriptFolder = obj.scriptFolder;
		this.autoScaleExpansion.assignDouble(obj.autoScaleExpansion);
		this.toleranceWithBorderCollidingInPercent.assignSingle(obj.toleranceWithBorderCollidingInPercent);

		return this;
	}

	@Override
	public void reinitialize() {
		// The base reset runs first, then resetFields swaps in fresh wrappers.
		super.reinitialize();
		resetFields();
	}

	/**
	 * Replaces the value wrappers with objects from their no-arg constructors, not the class
	 * defaults the private constructor copies in, and leaves the three strings, labelGap and
	 * listeners untouched. References returned earlier by getters stop tracking the settings, and
	 * no listener is told.
	 */
	public void resetFields() {
		this.performance = new PerformanceSettings.Underlying();
		this.usePerformanceCounter = new com.belnevo.sfxnet.System.Boolean();
		this.searchResourceInFileSystemFirst = new com.belnevo.sfxnet.System.Boolean();
		this.xmlTreeTraceEnabled = new com.belnevo.sfxnet.System.Boolean();
		this.traceEnabled = new com.belnevo.sfxnet.System.Boolean();
		this.drawingTrace = new com.belnevo.sfxnet.System.Boolean();
		this.contextMenu = new com.belnevo.sfxnet.System.Boolean();
		this.toolTipAutomaticDelay = new Int32();
		this.useToStringForToolTip = new com.belnevo.sfxnet.System.Boolean();
		this.disableRegionInvalidation = new com.belnevo.sfxnet.System.Boolean();
		this.linearFontFactorSize = new Single();
		this.thousandMarkerAtBottom = new com.belnevo.sfxnet.System.Boolean();
		this.criticalPixelSize = new Int32();
		this.clearCacheAfterUpdating = new com.belnevo.sfxnet.System.Boolean();
		this.defaultMarginInPixelValue = new Int32();
		this.autoScaleExpansion = new com.belnevo.sfxnet.System.Double();
		this.toleranceWithBorderCollidingInPercent = new Single();
	}

	public static Assembly GetAssembly() {
		// Builds a new PelvoRix_WinForms_Gauge object on each call rather than caching one.
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Java serialization compares this with the stored stream; a mismatch makes reading fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 204741885;

	/**
	 * Null until a handler is added; notifyChanged checks for this before invoking.
	 */
	private ChangeHandler listeners = null;

	public void addListener(ChangeHandler value) {
		// ChangeHandler.combine returns the merged chain, which replaces the stored one;
		// removeListener does the reverse with ChangeHandler.remove.
		this.listeners = (ChangeHandler) ChangeHandler.combine(this.listeners, value);
	}

	public void removeListener(ChangeHandler value) {
		this.listeners = (ChangeHandler) ChangeHandler.remove(this.listeners, value);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Writes a version byte of 1, then every persisted field in a fixed order that readObject
		// mirrors; adding or moving a field here without the same change there shifts every later
		// read. labelGap is not written.
		oos.write(1);
		oos.writeObject(this.performance);
		oos.writeObject(this.usePerformanceCounter);
		oos.writeObject(this.searchResourceInFileSystemFirst);
		oos.writeObject(this.startingTemplate);
		oos.writeObject(this.xmlTreeTraceEnabled);
		oos.writeObject(this.traceEnabled);
		oos.writeObject(this.drawingTrace);
		oos.writeObject(this.contextMenu);
		oos.writeObject(this.toolTipAutomaticDelay);
		oos.writeObject(this.useToStringForToolTip);
		oos.writeObject(this.disableRegionInvalidation);
		oos.writeObject(this.linearFontFactorSize);
		oos.writeObject(this.thousandMarkerAtBottom);
		oos.writeObject(this.criticalPixelSize);
		oos.writeObject(this.clearCacheAfterUpdating);
		oos.writeObject(this.defaultMarginInPixelValue);
		oos.writeObject(this.resourcePath);
		oos.writeObject(this.scriptFolder);
		oos.writeObject(this.autoScaleExpansion);
		oos.writeObject(this.toleranceWithBorderCollidingInPercent);
		oos.writeObject(this.listeners);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// A version byte of 0 means no listener entry follows, so the chain is read only when the
		// version is above 0.
		int version = ois.readByte();
		// Field initializers do not run during deserialization, so resetFields supplies non-null
		// wrappers first, and labelGap is set by hand because resetFields does not touch it.
		resetFields();
		this.labelGap = new Single(0.0f);

		// Each field is replaced by the deserialized object, not assigned into, in exactly the
		// order writeObject used.
		this.performance = (PerformanceSettings.Underlying) ois.readObject();
		this.usePerformanceCounter = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.searchResourceInFileSystemFirst = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.startingTemplate = (com.belnevo.sfxnet.System.String) ois.readObject();
		this.xmlTreeTraceEnabled = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.traceEnabled = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.drawingTrace = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.contextMenu = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.toolTipAutomaticDelay = (Int32) ois.readObject();
		this.useToStringForToolTip = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.disableRegionInvalidation = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.linearFontFactorSize = (Single) ois.readObject();
		this.thousandMarkerAtBottom = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.criticalPixelSize = (Int32) ois.readObject();
		this.clearCacheAfterUpdating = (com.belnevo.sfxnet.System.Boolean) ois.readObject();
		this.defaultMarginInPixelValue = (Int32) ois.readObject();
		this.resourcePath = (com.belnevo.sfxnet.System.String) ois.readObject();
		this.scriptFolder = (com.belnevo.sfxnet.System.String) ois.readObject();
		this.autoScaleExpansion = (com.belnevo.sfxnet.System.Double) ois.readObject();
		this.toleranceWithBorderCollidingInPercent = (Single) ois.readObject();
		if (version > 0) {
			this.listeners = (ChangeHandler) ois.readObject();
		}
	}

}
