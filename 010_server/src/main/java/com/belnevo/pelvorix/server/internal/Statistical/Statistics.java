/*
 * Connects statistical studies, a legend box and gallery settings to a chart host as one extension
 * component. Attach checks the license, keeps the host, and when the host is a Chart registers a
 * toolbar item, a legend bar and a command handler; detachChart undoes these in reverse. Results
 * live in CalculatorMulti objects that recalculate refills from the chart's data, after which the
 * studies are reattached, the legend is laid out and listeners are told of the change. Commands
 * exist only after InitializeCommands has run while a chart is set, because addToolBarItem does
 * nothing until a command collection is known. serialize moves the same settings to and from a
 * PropertyStore in either direction.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.ImageItemArgs;
import com.belnevo.pelvorix.server.internal.CommandHandler;
import com.belnevo.pelvorix.server.internal.CommandId;
import com.belnevo.pelvorix.server.internal.CommandStyles;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Internal.ExtensionInfo;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.ChartExtension;
import com.belnevo.pelvorix.server.internal.ILocalizable;
import com.belnevo.pelvorix.server.internal.Internal.IDataX;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.Internal.LicenseTypes;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ToolBarItem;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.ReflectedMethod;
import com.belnevo.pelvorix.server.statistical.internal.StudyEventArgs;
import com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CollectionBase;
import com.belnevo.sfxnet.internal.Component;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;

/**
 * Chart extension that owns the statistics settings. Many of its settings are mutable boxed Int32
 * and Boolean objects, and most setters change them in place with set, so an object returned by a
 * getter follows later changes. saveTo and resetState are exceptions that put new objects in
 * place.
 */
public class Statistics extends Component implements IDataX, IExtensionX, ILinkedExtension,
                                             IPaintX, Copyable, ChartExtension, ILocalizable, IComponent
{
    /**
     * Multicast delegate for the changed event. Every constructor that binds a target gives
     * MethodDelegate the parameter types Object and EventArgs.
     */
    public static class EventHandler extends MethodDelegate
    {
        /**
         * Copy constructor that copy uses to clone a delegate from an existing one.
         */
        protected EventHandler (EventHandler handler)
        {
            super (handler);
        }

        /**
         * Binds the method named by str on obj. The String wrapper is unwrapped to its Java value
         * first.
         */
        public EventHandler (Object obj, String str)
        {
            super (obj, str.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EventArgs.class});
        }

        /**
         * Binds from two names, passed to MethodDelegate in the order given.
         */
        public EventHandler (String str1, String str2)
        {
            super (str1.mValue, str2.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EventArgs.class});
        }

        /**
         * raiseChanged calls this with the sender and the EventArgs. dynamicInvoke does the call
         * and can throw InvocationException.
         */
        public void invoke (Object... objArr) throws InvocationException
        {
            dynamicInvoke (objArr);
        }

        /**
         * Returns a new delegate built from this one through the protected copy constructor.
         */
        public com.belnevo.sfxnet.System.Object copy ()
        {
            return new EventHandler (this);
        }
    }

    private static final int BUILD_VERSION = 2;
    /**
     * Build number that serialize exchanges under the key _Build. serialize works on a copy of it,
     * so reading a stored build never changes this shared static.
     */
    private static final Int32 buildVersion = new Int32(2);
    /**
     * Container given to Attach. It can be any ChartHost, not only a Chart.
     */
    private ChartHost host = (ChartHost) null;
    /**
     * Same object as host when the host is a Chart, otherwise null. Toolbar, command and gallery
     * work runs only while this is set.
     */
    private Chart chart = (Chart) null;
    /**
     * Created on first use by getStudies. Every other method checks it for null before use.
     */
    private StudiesCollection studies = (StudiesCollection) null;
    /**
     * Receives RecalcLayout invalidations from Attach and requestRepaint. When it is null, those
     * calls do nothing.
     */
    private ChartHost repaintListener = (ChartHost) null;
    /**
     * Created on first use by getLegendBox. hasLegendBox tests this field without creating the
     * box.
     */
    private LegendBox legendBox = (LegendBox) null;
    /**
     * Starts at 0, but the constructor sets it to 95, the same default that serialize uses.
     * setConfidence disposes the studies.
     */
    private Int32 confidence = new Int32(0);
    /**
     * Target that the three mouse forwarders send events to. When it is null, each forwarder
     * answers false.
     */
    private ChartExtension extension = (ChartExtension) null;
    /**
     * Culture set directly by the caller. When it is null, resources fall back to the current UI
     * culture and getEffectiveCulture falls back to the chart's culture.
     */
    private CultureInfo culture = (CultureInfo) null;
    /**
     * Cached string table. setCulture clears it, and getString loads it again the next time a
     * string is asked for.
     */
    private ResourceSet stringTable = (ResourceSet) null;
    private Axis axis = (Axis) null;
    /**
     * Set to -1 by the constructor. serialize uses -1 as its default too.
     */
    private Int32 selectedSeries = new Int32(0);
    /**
     * Base command id taken from the chart's command collection. Command ids are this value plus
     * an offset, so the legend command is commandIndex + 0. detachChart, removeToolBarItem and
     * serialize reading set it back to 0.
     */
    private Int32 commandIndex = new Int32(0);
    /**
     * Collection that the legend command was added to. It stays null until addStatisticsCommand
     * succeeds, and addToolBarItem and removeToolBarItem do nothing while it is null.
     */
    private CommandCollection commands = (CommandCollection) null;
    private com.belnevo.sfxnet.System.Boolean sampleData = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Gallery settings. setChart and setCulture add them to, and remove them from, the chart's
     * extension list.
     */
    private Galleries galleries = (Galleries) null;
    /**
     * Calculators holding the current results. recalculate refills them, and serialize may replace
     * the object when reading.
     */
    private CalculatorMulti calculators = (CalculatorMulti) null;
    /**
     * Points to the same object as calculators except after prepareComparison, which builds a
     * separate set. recalculate, resetPendingCalculators and serialize reading point it back at
     * calculators.
     */
    private CalculatorMulti pendingCalculators = (CalculatorMulti) null;
    /**
     * Passed to accumulate on every recalculation. When it is true, serialize exchanges the whole
     * calculators object instead of only the ignored series.
     */
    private com.belnevo.sfxnet.System.Boolean frozen = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Set by serialize when reading with the User persist flag. The next Attach to a Chart
     * restores the galleries and the axis, then clears it so this happens once.
     */
    private com.belnevo.sfxnet.System.Boolean restorePending = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean autoSelectSeries = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Bound by name to OnChartInternalCommand. Attach adds it to the chart's commands and
     * detachChart removes it, so renaming that method breaks the binding.
     */
    private CommandHandler chartCommandHandler = (CommandHandler) null;
    /**
     * Chart name kept until onEndInit looks it up in the container. getChartId returns it only
     * while no chart is attached.
     */
    private String chartId = (String)null;

    /**
     * Builds fresh metadata on every call, with fixed name, description, index 7 and category
     * values.
     */
    public ExtensionInfo getExtensionInfo ()
    {
        ExtensionInfo extensionInfo = new ExtensionInfo ();
        extensionInfo.setName ("Statistical");
        extensionInfo.setDescription ("Configure Statistics");
        extensionInfo.setIndex ((short) 7);
        extensionInfo.setCategory ("PelvoRix.Statistical");
        return extensionInfo;
    }

    /**
     * Defaults here match the defaults given to the serialize parameters: sampleData true,
     * confidence 95, selectedSeries -1 and autoSelectSeries true. pendingCalculators starts as the
     * same object as calculators.
     */
    public Statistics ()
    {
        galleries = new Galleries ();
        sampleData = new com.belnevo.sfxnet.System.Boolean(true);
        confidence = new Int32(95);
        // Changes the Int32 object created by the field initializer in place, giving -1.
        selectedSeries.set (Int32.negate (new Int32(1)));
        extension = (ChartExtension) null;
        calculators = new CalculatorMulti ();
        pendingCalculators = calculators;
        chartCommandHandler = new CommandHandler (this, "OnChartInternalCommand");
        restorePending = new com.belnevo.sfxnet.System.Boolean(false);
        autoSelectSeries = new com.belnevo.sfxnet.System.Boolean(true);
    }

    public Axis getAxis ()
    {
        return axis;
    }

    /**
     * Any assignment, even of the same axis, calls disposeAll on the studies. When the studies
     * collection was never created, nothing else happens.
     */
    public void setAxis (Axis value)
    {
        axis = value;
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
            studies.disposeAll ();
    }

    public ChartHost getRepaintListener ()
    {
        return repaintListener;
    }

    public ChartHost getHost ()
    {
        return host;
    }

    public ChartExtension getExtension ()
    {
        return extension;
    }

    public void setExtension (ChartExtension value)
    {
        extension = value;
    }

    /**
     * Used only for resource lookup. It skips the chart's culture, unlike getEffectiveCulture.
     */
    private CultureInfo getCultureOrDefault ()
    {
        return CultureInfo.op_Inequality (culture, (CultureInfo) null) ? culture : CultureInfo.getCurrentUICulture ();
    }

    public Chart getChart ()
    {
        return chart;
    }

    /**
     * Does nothing when value is the chart already set. The old chart is unhooked before the new
     * one is hooked: galleries and this extension come off its extension list, then this extension
     * and its galleries go onto the new chart's list and the gallery is applied.
     */
    public void setChart (Chart value)
    {
        if (Chart.op_Inequality (chart, value))
        {
            if (Chart.op_Inequality (chart, (Chart) null))
            {
                // Only a gallery object whose type comes from this assembly is switched to Bar
                // before the galleries are removed. A gallery from another assembly is left as it
                // is.
                if (isSameAssemblyAsChart ().mValue)
                    chart.setGlobalValue (Gallery.Bar.mUnderlyingValue.mValue);
                galleries.removeChartsFrom (chart.getExtensions ());
                chart.getExtensions ().remove (this);
            }
            if (Chart.op_Inequality (value, (Chart) null))
            {
                value.getExtensions ().Add (this);
                galleries.addChartsTo (value.getExtensions ());
                galleries.applyGallery ();
            }
        }
    }

    public Galleries getGalleries ()
    {
        return galleries;
    }

    /**
     * getGallerySettings and getGalleryType return the same Galleries object as getGalleries.
     */
    public Galleries getGallerySettings () { return galleries; }

    public Galleries getGalleryType () { return galleries; }

    /**
     * Creates the box on the first call, so this never returns null. When a host is already
     * attached, the new box is also added to it as a bar, which needs the host to be a Chart.
     */
    public LegendBox getLegendBox ()
    {
        if (LegendBox.op_Equality (legendBox, (LegendBox) null))
        {
            legendBox = new LegendBox (this);
            if (com.belnevo.sfxnet.System.Object.op_Inequality (host, (ChartHost) null))
                ((Chart) host).addBar (legendBox, false);
        }
        return legendBox;
    }

    public com.belnevo.sfxnet.System.Boolean getSampleData ()
    {
        return sampleData;
    }

    /**
     * Copies the value into the existing flag and passes it to the calculators. No recalculation
     * happens here; recalculateWith reads the flag the next time it accumulates.
     */
    public void setSampleData (com.belnevo.sfxnet.System.Boolean value)
    {
        sampleData.set (value);
        if (CalculatorMulti.op_Inequality (calculators, (CalculatorMulti) null))
            calculators.applyFlag (sampleData);
    }

    /**
     * Creates the collection on the first call, tied to this extension.
     */
    public StudiesCollection getStudies ()
    {
        if (StudiesCollection.op_Equality (studies, (StudiesCollection) null))
            studies = new StudiesCollection (this);
        return studies;
    }

    public Int32 getConfidence ()
    {
        return confidence;
    }

    /**
     * Changes confidence in place and disposes any studies. It does not recalculate.
     */
    public void setConfidence (Int32 value)
    {
        confidence.set (value);
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
            studies.disposeAll ();
    }

    /**
     * The same Int32 object is returned by getValueIndex.
     */
    public Int32 getSelectedSeries ()
    {
        return selectedSeries;
    }

    /** The series whose values the legend box shows. */
    public Int32 getValueIndex () { return selectedSeries; }

    /**
     * Changes the value in place and asks an existing legend box for a new layout. It never
     * creates a box and does not recalculate.
     */
    public void setSelectedSeries (Int32 value)
    {
        selectedSeries.set (value);
        if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
            legendBox.requestLayout (new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Takes the explicit culture first, then the attached chart's culture, then the current
     * culture. For example, with culture null and a chart attached, the chart's culture is used.
     */
    public CultureInfo getEffectiveCulture ()
    {
        return CultureInfo.op_Inequality (culture, (CultureInfo) null) ? culture : (Chart.op_Inequality (chart, (Chart) null) ? chart.getCultureInfo () : CultureInfo.getCurrentCulture ());
    }

    /**
     * Clearing stringTable makes the next getString load strings for the new culture. The command
     * text and the galleries are refreshed only after a command collection has been registered.
     */
    public void setCulture (CultureInfo value)
    {
        culture = value;
        stringTable = (ResourceSet) null;
        if (CommandCollection.op_Inequality (commands, (CommandCollection) null))
        {
            // commandIndex + 0 is the legend command's id, the offset 0 that
            // OnChartInternalCommand toggles.
            commands.getItemCommand (Int32.add (commandIndex, new Int32(0)).mValue).setText (getString (new String ("legendbox")).mValue);
            // When the current gallery object comes from this assembly, it is kept in marker and
            // the chart is switched to Bar while the galleries are swapped. Otherwise marker is
            // cleared and nothing is put back.
            IGallery marker = chart.getGalleryObject ();
            if (Assembly.op_Equality (((com.belnevo.sfxnet.System.Object) marker).getNetType ().getAssembly (), getType ().getAssembly ()))
                chart.setGlobalValue (Gallery.Bar.mUnderlyingValue.mValue);
            else
                marker = (IGallery) null;
            // Removes the galleries from the chart's extension list and adds them again.
            galleries.removeChartsFrom (chart.getExtensions ());
            galleries.addChartsTo (chart.getExtensions ());
            // Puts the kept gallery object back after the galleries have been added again.
            if (com.belnevo.sfxnet.System.Object.op_Inequality (marker, (IGallery) null))
                chart.setGalleryObject (marker);
        }
    }

    /**
     * Same object as getCalculators except after prepareComparison.
     */
    public CalculatorMulti getPendingCalculators ()
    {
        return pendingCalculators;
    }

    public CalculatorMulti getCalculators ()
    {
        return calculators;
    }

    /**
     * getCalculator and getPrimaryCalculators return the same object as getCalculators.
     */
    public CalculatorMulti getCalculator () { return calculators; }

    public CalculatorMulti getPrimaryCalculators () { return calculators; }

    public com.belnevo.sfxnet.System.Boolean getFrozen ()
    {
        return frozen;
    }

    /**
     * Recalculates at once, so the new frozen flag reaches accumulate straight away.
     */
    public void setFrozen (com.belnevo.sfxnet.System.Boolean value)
    {
        frozen.set (value);
        recalculate ();
    }

    public Int32 [] getIgnoredSeries ()
    {
        return calculators.getIgnoredSeries ();
    }

    /**
     * Stores the list on the calculators, then recalculates so the results leave those series out.
     */
    public void setIgnoredSeries (Int32 ignoredSeries [])
    {
        calculators.setIgnoredSeries (ignoredSeries);
        recalculate ();
    }

    public com.belnevo.sfxnet.System.Boolean getAutoSelectSeries ()
    {
        return autoSelectSeries;
    }

    public void setAutoSelectSeries (com.belnevo.sfxnet.System.Boolean value)
    {
        autoSelectSeries.set (value);
    }

    /**
     * Always answers false.
     */
    public com.belnevo.sfxnet.System.Boolean isTransient ()
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void setIgnoreUpdates (com.belnevo.sfxnet.System.Boolean value)
    {
    }

    /**
     * Once a chart is attached, returns that chart's id; before that, returns the stored name.
     */
    public java.lang.String getChartId ()
    {
        return Chart.op_Inequality (chart, (Chart) null) ? chart.getChartId () : String.toJava (chartId);
    }

    /**
     * Converts a Java string to the wrapper type and stores it through the overload below.
     */
    public void setChartId (java.lang.String value) { setChartId (String.fromJava (value)); }

    public void setChartId (String value)
    {
        chartId = value;
    }

    /**
     * Disposes the legend box and drops the chart and the host. Unlike detachChart, it leaves
     * commands, commandIndex, the studies and the chart's command handler as they are.
     */
    public void releaseResources ()
    {
        if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
        {
            legendBox.dispose ();
            legendBox = (LegendBox) null;
        }
        chart = (Chart) null;
        host = (ChartHost) null;
    }

    public void setRepaintListener (ChartHost value)
    {
        repaintListener = value;
    }

    /** The chart's call (IExtensionX): the container is the chart, null detaches. */
    public boolean Attach (IContainerX container) { return Attach ((ChartHost) container).mValue; }

    /**
     * A null host detaches and returns false. Otherwise the host is kept, chart hooks are set up
     * only when the host is a Chart, the repaint listener is invalidated, and the method returns
     * true.
     */
    public com.belnevo.sfxnet.System.Boolean Attach (ChartHost host)
    {
        if (com.belnevo.sfxnet.System.Object.op_Equality (host, (ChartHost) null))
        {
            detachChart ();
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        // Runs before host is assigned. A failed check throws LicenseException and leaves host and
        // chart null.
        validateLicense (host);
        this.host = host;
        chart = host instanceof Chart ? (Chart) host : (Chart) null;
        if (Chart.op_Inequality (chart, (Chart) null))
        {
            // Adds the item only if InitializeCommands has already registered a command
            // collection; otherwise this call returns at once.
            addToolBarItem ();
            // A legend box created before attaching is added to the chart now. Boxes created later
            // are added by getLegendBox itself.
            if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
                ((Chart) host).addBar (legendBox, false);
            if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
                legendBox.setStatistics (this);
            recalculate ();
            // Restores galleries from the chart's extension list and takes the chart's Y axis,
            // which disposes any studies through setAxis. The flag is then cleared so the restore
            // runs only once.
            if (restorePending.mValue)
            {
                galleries.restoreFrom (chart.getExtensions (), this);
                setAxis (chart.getAxisY ());
                restorePending = new com.belnevo.sfxnet.System.Boolean(false);
            }
            else
                galleries.applyStatistics (this);
            chart.getCommands ().addHandler (chartCommandHandler);
        }
        if (com.belnevo.sfxnet.System.Object.op_Inequality (repaintListener, (ChartHost) null))
            repaintListener.invalidate (RepaintFlags.RecalcLayout.mUnderlyingValue.mValue);
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Undoes Attach. The toolbar item is removed first because that step needs chart and commands,
     * and both are cleared at the end.
     */
    private void detachChart ()
    {
        if (Chart.op_Inequality (chart, (Chart) null))
        {
            removeToolBarItem ();
            if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
                studies.detachAll ();
            if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
            {
                ((Chart) host).removeBar (legendBox);
                // Still reaches the listener, because detaching does not clear repaintListener.
                requestRepaint ();
            }
            chart.getCommands ().removeHandler (chartCommandHandler);
        }
        host = (ChartHost) null;
        commandIndex = new Int32(0);
        commands = (CommandCollection) null;
        chart = (Chart) null;
    }

    /**
     * Asks the host to check the "Statistical" license. If the result has any bit in common with
     * Invalid, host and chart are cleared and LicenseException is thrown.
     */
    private void validateLicense (ChartHost host)
    {
        String typeName = (String)null;
        ChartHost.LicenseRequest licenseRequest = new ChartHost.LicenseRequest (new String ("Statistical"), typeName);
        LicenseTypes.Underlying licenseType = host.checkLicense (licenseRequest).copy ();
        // Reads details after the call because checkLicense can fill them in on the request. That
        // value, not the null passed in, goes into the exception.
        typeName = licenseRequest.details;
        if (LicenseTypes.Underlying.notEquals (LicenseTypes.Underlying.and (licenseType.copy (), LicenseTypes.Invalid.mUnderlyingValue), new LicenseTypes.Underlying(0)).mValue)
        {
            this.host = (ChartHost) null;
            chart = (Chart) null;
            throw new LicenseException (getType (), this, typeName);
        }
    }

    /**
     * Registers the legend command and always answers false.
     */
    public boolean InitializeCommands (CommandCollection commands)
    {
        addStatisticsCommand (commands);
        return false;
    }

    /** The chart's call: the path as Java strings; the element found is a ChartElement3 or null. */
    public java.lang.Object GetUIObjectFromString (java.lang.String[] ids)
    {
        // Converts each Java string to the wrapper type, keeping the order, then dispatches to the
        // overload below.
        String[] argumentList = new String [ids.length];
        for (int i = 0; i < ids.length; i++)
            argumentList [i] = String.fromJava (ids [i]);
        return GetUIObjectFromString (argumentList);
    }

    /**
     * Chooses by the first character of the first id. Code 83 (S) parses the second id as a study
     * id, and code 76 (L) returns the legend box, creating it if needed. For example, ["S","3"]
     * gives the study with id 3 when it is a ChartElement3, and null otherwise.
     */
    public ChartElement3 GetUIObjectFromString (String[] argumentList)
    {
        switch (argumentList [0].getChar (new Int32(0)).mValue)
        {
            case 83:
                Int32 studyId = Int32.parse (argumentList [1]).copy ();
                Study study = studies.findStudyById (studyId.copy ());
                return study instanceof ChartElement3 ? (ChartElement3) study : (ChartElement3) null;
            case 76:
                return getLegendBox ();
            default:
                return (ChartElement3) null;
        }
    }

    /**
     * Works only when a chart is attached and the collection differs from the one already
     * registered, so a second call with the same collection changes nothing. Both paths answer
     * false.
     */
    private com.belnevo.sfxnet.System.Boolean addStatisticsCommand (CommandCollection commands)
    {
        if (!Chart.op_Equality (chart, (Chart) null) && !CommandCollection.op_Equality (this.commands, commands))
        {
            CommandCollection propertyStore = commands;
            this.commands = commands;
            // The base id comes from the collection's getPointOffset(1). The legend command is
            // created at that base plus 0.
            commandIndex.set (new Int32 (propertyStore.getPointOffset (1)));
            Command command = new Command (Int32.add (commandIndex, new Int32(0)).mValue);
            commands.Add (command);
            command.setText (getString (new String ("legendbox")).mValue);
            // ORs in TwoState and keeps any style bits the command already has.
            command.setStyle (command.getStyle () | CommandStyles.TwoState.mUnderlyingValue.mValue);
            Bitmap bitmap = new Bitmap (Type.typeOf (Statistics.class), new String("res.Commands.png"));
            // Only the index that appendImage returns is kept on the command; the bitmap is
            // disposed right after.
            command.setImageIndex (commands.appendImage (bitmap));
            bitmap.dispose ();
            command.setResourceName (new String ("Commands"));
            command.setType (Type.typeOf (Statistics.class));
            // Lists the new id under command 29474. removeToolBarItem removes it from that same
            // list.
            commands.getItemCommand (29474).getOrCreateSubCommands ().Add (Int32.add (commandIndex, new Int32(0)).copy ());
            addToolBarItem ();
            updateCommandState ();
            galleries.applyGallery ();
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Adds the item at the end, at position equal to the current length. The toolbar's dirty flag
     * is saved first and put back afterwards, so this insertion does not change it.
     */
    private void addToolBarItem ()
    {
        if (CommandCollection.op_Equality (commands, (CommandCollection) null))
            return;
        com.belnevo.sfxnet.System.Boolean useAlign = new com.belnevo.sfxnet.System.Boolean (((ToolBar) chart.getToolBar ()).isDirty ());
        Int32 count = new Int32 (chart.getToolBar ().getLength ());
        chart.getToolBar ().insertItem (count.mValue, new ToolBarItem (Int32.add (commandIndex, new Int32(0)).mValue));
        ((ToolBar) chart.getToolBar ()).setDirty (useAlign.mValue);
    }

    /**
     * Reverses addStatisticsCommand's toolbar work. It removes the id from command 29474's
     * subcommand list when it is there, then finds the first toolbar item with the same command
     * id. The collection is enabled during the edits and disabled afterwards, and its layout is
     * refreshed before that.
     */
    private void removeToolBarItem ()
    {
        if (CommandCollection.op_Equality (this.commands, (CommandCollection) null))
            return;
        CommandCollection propertyStore = this.commands;
        propertyStore.setEnabled (true);
        Command item = this.commands.getItemCommand (29474);
        // indexOf gives a negative value when the id is not in the list, and then nothing is
        // removed.
        Int32 index = item.getOrCreateSubCommands ().indexOf (Int32.add (commandIndex, new Int32(0)).copy ()).copy ();
        if (Int32.isGreaterOrEqual (index, new Int32(0)).mValue)
            item.getOrCreateSubCommands ().removeAt (index.copy ());
        com.belnevo.sfxnet.System.Boolean useAlign = new com.belnevo.sfxnet.System.Boolean (((ToolBar) chart.getToolBar ()).isDirty ());
        // Reused as the toolbar position. It stays -1 when no item carries the command id.
        index.set (Int32.negate (new Int32(1)));
        Int32 count = new Int32 (chart.getToolBar ().getLength ());
        Int32 obj = new Int32(0);
        while (Int32.isLess (obj, count).mValue)
        {
            if (Int32.isEqual (new Int32 (chart.getToolBar ().getItemToolBarItem (obj.mValue).getCommandId ()), commandIndex).mValue)
            {
                index.set (obj);
                break;
            }
            Int32.increment (obj);
        }
        if (Int32.isGreater (index, new Int32(0)).mValue)
            chart.getToolBar ().removeAt (index.mValue);
        ((ToolBar) chart.getToolBar ()).setDirty (useAlign.mValue);
        propertyStore.refreshLayout ();
        propertyStore.setEnabled (false);
        // Cleared last because the search above still compares against commandIndex.
        commandIndex = new Int32(0);
    }

    /**
     * Enables the legend command only when at least one study exists. The checked mark follows the
     * legend box's visibility, and calling getLegendBox here creates the box if there is none.
     */
    public void updateCommandState ()
    {
        if (CommandCollection.op_Inequality (commands, (CommandCollection) null))
        {
            Command itemCommand = commands.getItemCommand (Int32.add (commandIndex, new Int32(0)).mValue);
            itemCommand.setEnabled ((StudiesCollection.op_Inequality (studies, (StudiesCollection) null) && Int32.isNotEqual (studies.getCount (), new Int32(0)).mValue));
            if (LegendBox.op_Inequality (getLegendBox (), (LegendBox) null))
                itemCommand.setChecked (getLegendBox ().isVisible ());
        }
    }

    public void OnChartInternalCommand (com.belnevo.sfxnet.System.Object sender, ImageItemArgs e)
    {
        // The event's width carries the command id, and subtracting commandIndex gives the offset.
        // For example, with commandIndex 400, width 400 gives offset 0, which toggles the legend;
        // width 401 matches no case.
        switch (StatisticsCommandId.Underlying.fromInt32 (Int32.subtract (new Int32 (e.width), commandIndex)).getValue ().mValue)
        {
            case 0:
                getLegendBox ().setVisible (!getLegendBox ().isVisible ());
                break;
        }
    }

    // The chart's mouse hooks (ChartExtension) hand down, up and move to the gallery that takes them.
    public boolean isSelectable (MouseEventArgs e) { return forwardFirst (e).mValue; }
    public boolean isMovable (MouseEventArgs e) { return forwardSecond (e).mValue; }
    public boolean isVisibleTo (MouseEventArgs e) { return forwardThird (e).mValue; }

    /**
     * Each forwarder answers false when no extension is set; otherwise it returns the extension's
     * answer for the same event.
     */
    public com.belnevo.sfxnet.System.Boolean forwardFirst (MouseEventArgs e)
    {
        if (com.belnevo.sfxnet.System.Object.op_Inequality (extension, (ChartExtension) null))
            return new com.belnevo.sfxnet.System.Boolean(extension.isSelectable (e));
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public com.belnevo.sfxnet.System.Boolean forwardSecond (MouseEventArgs e)
    {
        if (com.belnevo.sfxnet.System.Object.op_Inequality (extension, (ChartExtension) null))
            return new com.belnevo.sfxnet.System.Boolean(extension.isMovable (e));
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public com.belnevo.sfxnet.System.Boolean forwardThird (MouseEventArgs e)
    {
        if (com.belnevo.sfxnet.System.Object.op_Inequality (extension, (ChartExtension) null))
            return new com.belnevo.sfxnet.System.Boolean(extension.isVisibleTo (e));
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Paints nothing and answers false.
     */
    public com.belnevo.sfxnet.System.Boolean PaintBackground (Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean palette, Int32 width, Int32 height)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Calls PaintBefore on each selected study, cast to IStatisticsPainter, so every item must
     * implement it. The call is written before the ||, so all selected studies paint even after
     * one has answered true. The result is true if any of them did. Each painter gets its own
     * copies of the bounds and values.
     */
    public com.belnevo.sfxnet.System.Boolean PaintBefore (Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean palette, Int32 width, Int32 height)
    {
        com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
        {
            for (Enumerator enator = ((CollectionBase) studies).getEnumerator (); com.belnevo.sfxnet.System.Boolean.isEqual (enator.moveNext (), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
            {
                IStatisticsPainter statisticsPainter = (IStatisticsPainter) enator.getCurrent ();
                if (statisticsPainter.isSelected ().mValue)
                    flag = new com.belnevo.sfxnet.System.Boolean(statisticsPainter.PaintBefore (paintArgs, graphics.copy (), palette.copy (), width.copy (), height.copy ()).mValue || flag.mValue);
            }
        }
        return flag;
    }

    /**
     * Same loop as PaintBefore, using each selected study's PaintAfter.
     */
    public com.belnevo.sfxnet.System.Boolean PaintAfter (Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean palette, Int32 width, Int32 height)
    {
        com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
        {
            for (Enumerator enator = ((CollectionBase) studies).getEnumerator (); com.belnevo.sfxnet.System.Boolean.isEqual (enator.moveNext (), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
            {
                IStatisticsPainter statisticsPainter = (IStatisticsPainter) enator.getCurrent ();
                if (statisticsPainter.isSelected ().mValue)
                    flag = new com.belnevo.sfxnet.System.Boolean(statisticsPainter.PaintAfter (paintArgs, graphics.copy (), palette.copy (), width.copy (), height.copy ()).mValue || flag.mValue);
            }
        }
        return flag;
    }

    /**
     * Does nothing and answers false.
     */
    public com.belnevo.sfxnet.System.Boolean PaintRecalc (Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean palette)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    // The core calls the paint hooks through IPaintX with its graphics, rectangle and plain values.
    public boolean PaintBackground (com.belnevo.server.internal.Internal.IGraphicsEx g, com.belnevo.sfxnet.System.Drawing.Rectangle r, boolean forHitTest, int index, int value) { return PaintBackground (g, new Bounds (r.getX (), r.getY (), r.getWidth (), r.getHeight ()), new com.belnevo.sfxnet.System.Boolean (forHitTest), new Int32 (index), new Int32 (value)).mValue; }
    /**
     * Like the other wrappers, passes arguments on in the same positions after turning the
     * rectangle into Bounds, and unboxes the result.
     */
    public boolean PaintBefore (com.belnevo.server.internal.Internal.IGraphicsEx g, com.belnevo.sfxnet.System.Drawing.Rectangle r, boolean forHitTest, int value, int index) { return PaintBefore (g, new Bounds (r.getX (), r.getY (), r.getWidth (), r.getHeight ()), new com.belnevo.sfxnet.System.Boolean (forHitTest), new Int32 (value), new Int32 (index)).mValue; }
    public boolean PaintAfter (com.belnevo.server.internal.Internal.IGraphicsEx g, com.belnevo.sfxnet.System.Drawing.Rectangle r, boolean forHitTest, int value, int index) { return PaintAfter (g, new Bounds (r.getX (), r.getY (), r.getWidth (), r.getHeight ()), new com.belnevo.sfxnet.System.Boolean (forHitTest), new Int32 (value), new Int32 (index)).mValue; }
    public boolean PaintRecalc (com.belnevo.server.internal.Internal.IGraphicsEx g, com.belnevo.sfxnet.System.Drawing.Rectangle r, boolean forHitTest) { return PaintRecalc (g, new Bounds (r.getX (), r.getY (), r.getWidth (), r.getHeight ()), new com.belnevo.sfxnet.System.Boolean (forHitTest)).mValue; }

    /**
     * Any data change recalculates. The method always answers false.
     */
    public boolean DataChanged ()
    {
        recalculate ();
        return false;
    }

    /**
     * One routine serves both directions. Each exchange gets the current value and a default, and
     * the field is then set from the parameter, which holds the stored value when reading. The
     * store's version is set to the build while the nested objects are exchanged and is put back
     * at the end.
     */
    public void serialize (com.belnevo.sfxnet.System.Boolean writing, PropertyStore store)
    {
        // Works on a copy so that setting the build read from the store leaves the shared
        // buildVersion unchanged.
        Int32 int32 = buildVersion.copy ();
        Int32 savedBuild = store.getVersion ().copy ();
        PropertyStore.IntParameter param = new PropertyStore.IntParameter (new String("_Build"), int32, int32);
        store.exchangeInt (param).copy ();
        int32.set (param.value);
        store.setVersion (int32);
        // The content flags are read once here and later decide whether the data section is
        // exchanged.
        FileContents.Underlying fileContents = new FileContents.Underlying (store.getContents ());
        // Each object field takes whatever exchangeObject returns, so reading can replace
        // galleries, studies and the legend box with new objects.
        galleries = (Galleries) store.exchangeObject (new String ("Galleries"), galleries, (String) null, ObjFlags.External.mUnderlyingValue.copy ());
        studies = (StudiesCollection) store.exchangeObject (new String ("Studies"), studies, (String) null, ObjFlags.Underlying.or (ObjFlags.Underlying.or (ObjFlags.External.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue), ObjFlags.ItemType.mUnderlyingValue).copy ());
        legendBox = (LegendBox) store.exchangeObject (new String ("LegendBoxObj"), legendBox, (String) null, ObjFlags.External.mUnderlyingValue.copy ());
        // Key strings such as SampleData and Freezed are the names already in stores, so renaming
        // one stops existing data from loading into that field.
        PropertyStore.BoolParameter param1 = new PropertyStore.BoolParameter (new String("SampleData"), sampleData, new com.belnevo.sfxnet.System.Boolean(true));
        store.exchangeBool (param1).copy ();
        sampleData.set (param1.value);
        PropertyStore.IntParameter param2 = new PropertyStore.IntParameter (new String("Confidence"), confidence, new Int32(95));
        store.exchangeInt (param2).copy ();
        confidence.set (param2.value);
        PropertyStore.IntParameter param3 = new PropertyStore.IntParameter (new String("SelectedSeries"), selectedSeries, Int32.negate (new Int32(1)));
        store.exchangeInt (param3).copy ();
        selectedSeries.set (param3.value);
        PropertyStore.BoolParameter param4 = new PropertyStore.BoolParameter (new String("AutoSelectSeries"), autoSelectSeries, new com.belnevo.sfxnet.System.Boolean(true));
        store.exchangeBool (param4).copy ();
        autoSelectSeries.set (param4.value);
        // The data section is exchanged only when the contents include the Data bit.
        if (FileContents.Underlying.notEquals (FileContents.Underlying.and (fileContents, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
        {
            PropertyStore.BoolParameter param5 = new PropertyStore.BoolParameter (new String("Freezed"), frozen, new com.belnevo.sfxnet.System.Boolean(false));
            store.exchangeBool (param5).copy ();
            frozen.set (param5.value);
            // frozen is exchanged first because its value chooses what follows: the whole
            // calculators object when frozen, or only the ignored series when not.
            if (frozen.mValue)
                calculators = (CalculatorMulti) store.exchangeObject (new String ("Calculators"), calculators, (String) null, ObjFlags.Underlying.or (ObjFlags.External.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).copy ());
            else
            {
                Int32 [] ignoredSeries = calculators.getIgnoredSeries ();
                // The array is wrapped to go through exchangeObject and unwrapped before it goes
                // back onto the calculators.
                calculators.setIgnoredSeries ((Int32[]) Array.unwrap ((Array) store.exchangeObject (new String ("IgnoredSeries"), Array.wrap ((Object) ignoredSeries), (String) null, ObjFlags.Array.mUnderlyingValue.copy ())));
            }
        }
        // Runs only when reading. The User persist flag marks galleries and the axis for restoring
        // on the next Attach.
        if (com.belnevo.sfxnet.System.Boolean.not (writing).mValue)
        {
            if (PersFlags.Underlying.notEquals (PersFlags.Underlying.and (store.getPersistFlags (), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
                restorePending = new com.belnevo.sfxnet.System.Boolean(true);
            // Points pendingCalculators back at calculators, which reading may have replaced. The
            // command id is cleared because it belongs to an earlier command registration.
            pendingCalculators = calculators;
            commandIndex = new Int32(0);
        }
        store.setVersion (savedBuild);
    }

    /**
     * If the chart needs data, it refreshes the chart first. It then accumulates with the current
     * sampleData and frozen flags, so the studies are reattached and the legend laid out with the
     * new results, and finally requests a repaint and raises the changed event.
     */
    private void recalculateWith (CalculatorMulti calculators, ChartDataSource source)
    {
        if (chart != null && chart.needsData ()) chart.getDataSourceSettings ().refreshChart ();
        calculators.accumulate (source, sampleData.copy (), frozen.copy ());
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
            studies.attachAll (this);
        if (LegendBox.op_Inequality (legendBox, (LegendBox) null))
            legendBox.requestLayout (new com.belnevo.sfxnet.System.Boolean(true));
        requestRepaint ();
        raiseChanged (EventArgs.Empty);
    }

    public void recalculate ()
    {
        // Without a host the calculators accumulate from a null source. A non-null host must also
        // be a Chart.
        recalculateWith (calculators, com.belnevo.sfxnet.System.Object.op_Equality (host, (ChartHost) null) ? (ChartDataSource) null : ((Chart) host).getData ());
        // Discards any comparison set that prepareComparison built.
        pendingCalculators = calculators;
    }

    /**
     * Builds a separate calculator set from the host's getState instead of getData. It then copies
     * the lower and upper limits per series from the current calculators, but only for series both
     * sets have. For example, 3 pending series and 5 current series copy limits for series 0 to 2.
     */
    public void prepareComparison ()
    {
        pendingCalculators = new CalculatorMulti ();
        recalculateWith (pendingCalculators, com.belnevo.sfxnet.System.Object.op_Equality (host, (ChartHost) null) ? (ChartDataSource) null : ((Chart) host).getState ());
        for (Int32 index1 = MathHelper.min (pendingCalculators.getSeriesCount ().copy (), calculators.getSeriesCount ().copy ()).copy (), num = new Int32(0); Int32.isLess (num, index1).mValue; Int32.increment (num))
        {
            pendingCalculators.getItemCalculator (num.copy ()).setLsl (calculators.getItemCalculator (num.copy ()).getLsl ());
            pendingCalculators.getItemCalculator (num.copy ()).setUsl (calculators.getItemCalculator (num.copy ()).getUsl ());
        }
    }

    /**
     * Drops the comparison set and disposes the studies.
     */
    public void resetPendingCalculators ()
    {
        pendingCalculators = calculators;
        if (StudiesCollection.op_Inequality (studies, (StudiesCollection) null))
            studies.disposeAll ();
    }

    /**
     * Adds the Statistics type's namespace in front of a resource name. For example, "StringTable"
     * becomes the namespace followed by ".StringTable".
     */
    public static String qualifyName (String str)
    {
        return String.concat (String.fromJava (Type.typeOf (Statistics.class).getNamespace ()), new String ("."), str);
    }

    /**
     * Looks up the qualified resource name in the assembly of the Statistics type.
     */
    private static ResourceManager createSetting (String key, Type source)
    {
        return new ResourceManager (Statistics.qualifyName (key), Type.typeOf (Statistics.class).getAssembly (), source);
    }

    /**
     * Loads the set for the explicit culture, or for the current UI culture when none is set.
     */
    private ResourceSet createStringTable (String name, Type source)
    {
        return Statistics.createSetting (name, source).getResourceSet (getCultureOrDefault (), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
    }

    private void ensureStringTable ()
    {
        if (ResourceSet.op_Equality (stringTable, (ResourceSet) null))
            stringTable = createStringTable (new String ("StringTable"), (Type) null);
    }

    /**
     * Loads the table on first use. It stays cached until setCulture clears it.
     */
    public String getString (String key)
    {
        if (ResourceSet.op_Equality (stringTable, (ResourceSet) null))
            ensureStringTable ();
        return stringTable.getString (key);
    }

    /**
     * Invalidates with RecalcLayout. Without a listener it does nothing.
     */
    public void requestRepaint ()
    {
        if (com.belnevo.sfxnet.System.Object.op_Inequality (repaintListener, (ChartHost) null))
            repaintListener.invalidate (RepaintFlags.RecalcLayout.mUnderlyingValue.mValue);
    }

    /**
     * Combines with the existing delegate, so several handlers can be attached.
     */
    public void addChangedHandler (EventHandler e)
    {
        changedHandler = (EventHandler) EventHandler.combine (changedHandler, e);
    }

    public void removeChangedHandler (EventHandler e)
    {
        changedHandler = (EventHandler) EventHandler.remove (changedHandler, e);
    }

    /**
     * Stays null until a handler is added, and then raiseChanged does nothing.
     */
    private EventHandler changedHandler = (EventHandler) null;

    /**
     * Calls every combined handler with this extension as the sender.
     */
    public void raiseChanged (EventArgs e)
    {
        if (EventHandler.op_Inequality (changedHandler, (EventHandler) null))
            changedHandler.invoke (this, e);
    }

    /**
     * Calls the study handlers with this extension and the event, then invalidates the whole host
     * when one is attached.
     */
    public void raiseStudyChanged (StudyEventArgs e)
    {
        if (ReflectedMethod.op_Inequality (studyHandler, (ReflectedMethod) null))
            studyHandler.invoke (new Object[]{this, e});
        if (com.belnevo.sfxnet.System.Object.op_Inequality (host, (ChartHost) null))
            host.invalidate ();
    }

    public void addStudyHandler (ReflectedMethod sh)
    {
        studyHandler = (ReflectedMethod) ReflectedMethod.combine (studyHandler, sh);
    }

    public void removeStudyHandler (ReflectedMethod sh)
    {
        studyHandler = (ReflectedMethod) ReflectedMethod.remove (studyHandler, sh);
    }

    private ReflectedMethod studyHandler = (ReflectedMethod) null;

    // Maps a series index to its position among the non-ignored series; -1 if the series is ignored.
    public Int32 getIgnoredIndex (Int32 index)
    {
        // The loop can return early only if the ignored list is in ascending order. With ignored
        // {1,3}: index 4 gives 2, index 2 gives 1, and index 3 gives -1.
        Int32 [] ignoredSeries = getIgnoredSeries ();
        // Works on a copy so that decrementing does not change the caller's Int32.
        Int32 index1Adj = index.copy ();
        if (Array.op_Inequality (ignoredSeries, (Int32[]) null))
            for (Int32 obj = new Int32(0); Int32.isLess (obj, new Int32 (ignoredSeries.length)).mValue; Int32.increment (obj))
            {
                if (Int32.isEqual (ignoredSeries [obj.mValue], index).mValue)
                {
                    index1Adj.set (Int32.negate (new Int32(1)));
                    return index1Adj;
                }
                if (Int32.isGreater (ignoredSeries [obj.mValue], index).mValue)
                    return index1Adj;
                Int32.decrement (index1Adj);
            }
        return index1Adj;
    }

    /**
     * True only when a chart is attached and its gallery object's type comes from this class's
     * assembly.
     */
    private com.belnevo.sfxnet.System.Boolean isSameAssemblyAsChart ()
    {
        return new com.belnevo.sfxnet.System.Boolean(Chart.op_Inequality (chart, (Chart) null) && Assembly.op_Equality (((com.belnevo.sfxnet.System.Object) chart.getGalleryObject ()).getNetType ().getAssembly (), getType ().getAssembly ()));
    }

    /**
     * Needs a Chart host. It wraps the chart's layoutRight of the stream in a PropertyBagStore and
     * runs the calculators' serialize with true. It does not recalculate.
     */
    public void loadFrom (DataStream sourceChart)
    {
        PropertyStore store = new PropertyBagStore (((Chart) host).layoutRight (sourceChart));
        ((Copyable) calculators).serialize (new com.belnevo.sfxnet.System.Boolean(true), store);
    }

    /**
     * Runs the calculators' serialize with false on layoutLeft of the stream, then freezes and
     * recalculates. A new Boolean replaces frozen, so an object got earlier from getFrozen does
     * not show this change.
     */
    public void saveTo (DataStream targetChart)
    {
        PropertyStore store = new PropertyBagStore (((Chart) host).layoutLeft (targetChart));
        ((Copyable) calculators).serialize (new com.belnevo.sfxnet.System.Boolean(false), store);
        frozen = new com.belnevo.sfxnet.System.Boolean(true);
        recalculate ();
    }

    /**
     * Adds the offset to commandIndex. For example, offset 0 with commandIndex 400 gives 400, the
     * id that OnChartInternalCommand toggles.
     */
    public Int32 getCommandId (StatisticsCommandId.Underlying commandId)
    {
        return Int32.add (StatisticsCommandId.Underlying.toInt32 (commandId), commandIndex);
    }

    /**
     * Tells whether a box exists without creating one, unlike getLegendBox.
     */
    public com.belnevo.sfxnet.System.Boolean hasLegendBox ()
    {
        return new com.belnevo.sfxnet.System.Boolean(LegendBox.op_Inequality (legendBox, (LegendBox) null));
    }

    @Override
    protected void onEndInit (EventArgs e)
    {
        super.onEndInit (e);
        if (String.notEquals (chartId, (String) null).mValue)
        {
            com.belnevo.sfxnet.System.Object openObject = getContainer ().findComponent (chartId);
            setChart ((Object) openObject instanceof Chart ? (Chart) (Object) openObject : (Chart) null);
            chartId = (String) null;
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom ((Statistics) source);
        Statistics obj1 = (Statistics) source;
        host = obj1.host;
        chart = obj1.chart;
        studies = obj1.studies;
        repaintListener = obj1.repaintListener;
        legendBox = obj1.legendBox;
        confidence.set (obj1.confidence);
        extension = obj1.extension;
        culture = obj1.culture;
        stringTable = obj1.stringTable;
        axis = obj1.axis;
        selectedSeries.set (obj1.selectedSeries);
        commandIndex.set (obj1.commandIndex);
        commands = obj1.commands;
        sampleData.set (obj1.sampleData);
        galleries = obj1.galleries;
        calculators = obj1.calculators;
        pendingCalculators = obj1.pendingCalculators;
        frozen.set (obj1.frozen);
        restorePending.set (obj1.restorePending);
        autoSelectSeries.set (obj1.autoSelectSeries);
        chartCommandHandler = obj1.chartCommandHandler;
        chartId = obj1.chartId;
        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();
        resetState();
    }

    /**
     * Puts new default-constructed boxes in place, not the constructor values such as 95, -1 or
     * true. Reference fields are left as they are, and objects returned earlier by getters are no
     * longer the fields.
     */
    public void resetState()
    {
        confidence = new Int32();
        selectedSeries = new Int32();
        commandIndex = new Int32();
        sampleData = new com.belnevo.sfxnet.System.Boolean();
        frozen = new com.belnevo.sfxnet.System.Boolean();
        restorePending = new com.belnevo.sfxnet.System.Boolean();
        autoSelectSeries = new com.belnevo.sfxnet.System.Boolean();
    }

    /**
     * Returns a new assembly descriptor object on every call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Statistical();
    }
}
