/*
 * Annotations is a chart extension that owns an AnnotationList and a CommandsUI helper and joins a
 * Chart through that chart's extension collection. The list is painted in two passes, once before
 * and once after the chart, and Attach re-links every annotation to this owner. handleChange moves
 * the list, its default colors and the UI flag through a Serializer, then lets CommandsUI exchange
 * its own state. Text measurement uses a 1x1 bitmap graphics that is made on first use, and the
 * "Strings" resources are also loaded on first use. Typed handler lists back the selection, move,
 * resize, property, state, action, add, remove and delete notifications, and each raise method
 * does nothing while its list is null.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.server.internal.ArgumentValue;
import com.belnevo.pelvorix.server.internal.AxisMethodInvoker;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.ChartObjectMarker;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandQuery;
import com.belnevo.pelvorix.server.internal.FormatSettings;
import com.belnevo.pelvorix.server.internal.GalleryView;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.MethodInvoker;
import com.belnevo.pelvorix.server.internal.ReflectionCall;
import com.belnevo.pelvorix.server.internal.StateHandler;
import com.belnevo.pelvorix.server.internal.StateArgs;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.Serializer;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ElementCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ElementEventArgs;
import com.belnevo.sfxnet.internal.HandlerList;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.SettingsSerializable;

/**
 * - the collection of annotations hosting a user interface and viewing capabilties
 * 
 * @see AnnotationList 
 */
public class Annotations extends ChartComponent implements IExtensionX, ILinkedExtension, IPaintX, ChangeListener {

	/**
	 * Many properties below read or write this list's fields. handleChange can replace the whole
	 * list when the archive options contain 0x200.
	 */
	private AnnotationList annotationList = null;
	private CommandsUI commandsUI = null;
	private ResourceSet resources = null;
	private Chart chart = null;
	private Bitmap bitmap = null;
	/**
	 * The graphics and the bitmap behind it are made together in getGraphics and released together
	 * in dispose.
	 */
	private ChartGraphics graphics = null;

	private final static int defaultIndex = 0;
	
	/**
	 * AnnotationText.invalidateLayout calls this through its owner to measure text, so a layout
	 * works before any real canvas exists. The graphics is built over a 1x1 bitmap and kept for
	 * later calls.
	 */
	public ChartGraphics getGraphics() {
		if (graphics == null) {
			bitmap = new Bitmap(1, 1);
			graphics = ChartGraphics.fromImage(bitmap);
		}
		return graphics;
	}

	/**
	 * Fills the extension information with name and properties.
	 */
	public FormatSettings getExtensionInfo() {
		// Names this extension "Annotation" with kind 0 for the host.
		FormatSettings ei = new FormatSettings();
		ei.setName("Annotation");
		ei.setKind((short)0);
		
		return ei;
	}

	/**
	 * This stays null until Attach receives a Chart. AnnotationText.attach ends editing when this
	 * is null.
	 */
	public GalleryView getChartBase() {
		return chart;
	}

	public boolean hasDeleteHandler() {
		// True while the delete handler field is non-null; raiseDeleteRequested checks the same
		// field.
		return deleteHandlers != null;
	}
	
	public boolean canSelect() {
		return false;
	}

	public void setSelected(boolean selected) {
	}

	private String chartId = null;
	/**
	 * When a chart is linked, its ID wins over the stored chartId. onLoad uses the stored value to
	 * find the chart on the page.
	 */
	public String getChartId() {
		return chart != null ? chart.getID() : chartId;
	}
	public void setChartId(String value) {
		chartId = value;
	}
	public Chart getChart() {
		return chart;
	}
	public void setChart(Chart value) {
	    // Only moves this extension between the charts' extension collections. The chart field
	    // itself is assigned in Attach and assign, not here.
	    if (chart != value) {
			if (chart != null)
				chart.getExtensions().Remove((ChartObjectMarker)this);
			if (value != null)
				value.getExtensions().Add(this);
		}
	}
	
	public Type getAnnotationType() {
		return annotationList.annotationType;
	}
	public void setAnnotationType(Type value) {
		// The type lives on the list, and CommandsUI is refreshed so its commands match the new
		// type.
		annotationList.annotationType = value;
		commandsUI.updateUI();
	}
	
	/**
	 * Creates a new instance of the Annotations class 
	 */
	public Annotations()
	{
		super();
		// Both objects are made here before any setter can run, because the setters read
		// annotationList and call commandsUI.updateUI.
		annotationList =  new AnnotationList(this);
		commandsUI = new CommandsUI(this);
	}
	
	/**
	 * The collection of annotation objects (for internal use only)
	 * 
	 * @return the collection of annotation objects
	 */
	public AnnotationList getAnnotationList()
	{
		return annotationList;
	}
	
    public AnnotationListBase getAnnotationListBase() {
		return annotationList.listBase;
	}
	
	/**
	 * It provides annotations UI such as context menu
	 * 
	 * @return if annotations UI enabled
	 */
	public boolean isEnableUI()
	{
		return annotationList.enableUI;	
	}

	/**
	 * It provides annotations UI such as context menu
	 * 
	 * @param enable - true - enable annotations UI, false - disable it
	 */
	public void setEnableUI(boolean enable)
	{
		annotationList.enableUI = enable;
		commandsUI.updateUI();
	}
	
	public ToolBar getToolBar() {
		return commandsUI.getToolBar();
	}
	
	/**
	 * Returns the collection of commands
	 * 
	 * @return the collection of commands
	 */
	public CommandCollection getCommands()
	{
		return commandsUI.getCommandCollection();
	}

	/**
	 * The default fill color of annotation
	 * 
	 * @return the the default fill color of annotation
	 */
	public Color getDefaultFillColor()
	{
		return annotationList.defaultFillColor;
	}

	/**
	 * The default fill color of annotation
	 * 
	 * @param fillColor - the new fill color of annotation
	 */
	public void setDefaultFillColor(Color fillColor)
	{
		// copyFrom changes the list's existing Color object in place, so a reference returned
		// earlier by the getter sees the new value.
		annotationList.defaultFillColor.copyFrom(fillColor);
		commandsUI.updateUI();
	}

	/**
	 * The Color of selected annotation
	 * 
	 * @return the Color of selected annotation
	 */
	public Color getFillColor()
	{
		// Reads and writes the same defaultFillColor as getDefaultFillColor and
		// setDefaultFillColor.
		return annotationList.defaultFillColor;
	}

	/**
	 * The Color of selected annotation
	 * 
	 * @param fillColor - the new Color of annotation
	 */
	public void setFillColor(Color fillColor)
	{
		annotationList.defaultFillColor.copyFrom(fillColor);
		commandsUI.updateUI();
	}

	/**
	 * If annotations are editable
	 * 
	 * @return true if annotations are editable, false - if annotations are not editable
	 */
	public boolean isEditable()
	{
		return annotationList.editable;
	}

	/**
	 * If annotations are editable
	 * 
	 * @param editable - true - annotations editable, false - annotations are not editable
	 */
	public void setEditable(boolean editable)
	{
		annotationList.editable = editable;
	}

	/**
	 * Releases the resources used by the PelvoRix object.
	 */
	public void dispose() {
		if (true) {
			
			try {
				// Each annotation is disposed before the list and its base list are cleared,
				// because clearing first would leave nothing to enumerate.
				for (Enumerator eventSources = ((ElementCollection)annotationList).getEnumerator(); eventSources.moveNext();)  {
					((Layoutable)eventSources.getCurrent()).dispose();
				}
			}
			finally {
			}
		    
	    	annotationList.Clear();
	    	annotationList.listBase.Clear(); 
			if (resources != null) {
				resources.dispose();
			}
	    	// commandsUI is set to null after release, so a second dispose skips it.
	    	if (commandsUI != null) {
	    		commandsUI.release();
	    		commandsUI = null;
	    	}
			// The graphics is released before the bitmap it was created from.
			if (graphics != null) {
				graphics.dispose();
				graphics = null;
			}
	    	if (bitmap != null) {
	    		bitmap.dispose();
	    		bitmap = null;
	    	}
	    	chart = null;			
		}
	}

	/**
	 * Handles a change in object settings.
	 * 
	 * @param restoring the direction of the settings exchange
	 * @param arch the archive info
	 */
	public void handleChange(boolean restoring, Serializer arch) {

		// The "_Build" value is exchanged only when flag bit 2 is clear, and its default is 0.
		// With bit 2 set, the column count becomes 0 for the rest of this exchange.
		int internalBuild = 0;
    	int oldColumnCount = arch.getColumnCount();
		
		if ((arch.getFlags() & 2) == 0) {
	    	Serializer.IntProperty build = new Serializer.IntProperty("_Build", internalBuild, internalBuild); 
	     	arch.setIntPairProperty(build);
	     	internalBuild = build.value;
		}
		// The archive's column count is replaced by the build number for the nested properties and
		// restored from oldColumnCount at the end.
		arch.setColumnCount(internalBuild);
        if ((arch.getOptions() & 0x200) != 0)
		    annotationList = (AnnotationList)arch.serializeObject("List", annotationList, null, 580);
		// Each property follows the same pattern: wrap the current value, let the archive read or
		// write it, then copy the result back. The same code therefore works in both directions.
		Serializer.ColorProperty dfc = new Serializer.ColorProperty("DefaultFillColor", annotationList.defaultFillColor);
	    arch.setColorProperty(dfc);
	    annotationList.defaultFillColor.copyFrom(dfc.value);
	    Serializer.ColorProperty dbc = new Serializer.ColorProperty("DefaultBorderColor", annotationList.defaultBorderColor);
	    arch.setColorProperty(dbc);
	    annotationList.defaultBorderColor.copyFrom(dbc.value);
	    // The UI flag is stored as "Enabled" with false as its default.
	    Serializer.BooleanProperty enabled = new Serializer.BooleanProperty("Enabled", annotationList.enableUI, false);
	    arch.setBooleanProperty(enabled);
	    annotationList.enableUI = enabled.value;

		// CommandsUI exchanges its own state while the build-based column count is still in force,
		// before that count is restored.
		commandsUI.restoreState(restoring, arch);
		arch.setColumnCount(oldColumnCount);

		// This runs only when restoring is false; it sets this component as the list's owner.
		if (!restoring)
			annotationList.setOwner(this);
	}

	/**
	 * Used in data labels
	 * 
	 * @return string representation of annotation index
	 */
	public String getIndexString()
	{
		// The index is formatted with the invariant culture, so index 12 gives "12" under any
		// locale.
		return com.belnevo.sfxnet.System.String.format(CultureInfo.invariantCulture(), "{0}", new com.belnevo.sfxnet.System.Object[] {Int32.valueOf(annotationList.getCurrentObjectIndex())});
	}

	/**
	 * Associates an extension with the PelvoRix chart control
	 * 
	 * @param gb the chart
	 */
	public boolean Attach(GalleryView gb) {
		// A null view detaches the command UI, and a non-null view attaches it.
		if (gb == null)
			commandsUI.detach();
		else
			commandsUI.attachChart(gb);
		// A GalleryView that is not a Chart still gets the command UI, but the chart field stays
		// null.
		chart = gb instanceof Chart ? (Chart)gb : null;
		try {
			// Every annotation is re-attached to this owner. For an AnnotationText with a pending
			// layout, this triggers autoSize.
			for (Enumerator eventSources = ((ElementCollection)annotationList).getEnumerator(); eventSources.moveNext();)  {
				((AnnotationObject)eventSources.getCurrent()).attach(this);
			}
		}
		finally {
		}
		
		// Returns true only when the chart was detached.
		return gb == null;
	}

	public boolean InitializeCommands(CommandCollection commands) {
		// The toolbar command is added only when a Chart is linked and the UI is enabled. The
		// method returns false either way.
		if (chart != null && annotationList.enableUI)
       		commandsUI.addToolBarCommand(commands);
		
	    return false;
	}
	
	public ChartElement3 GetUIObjectFromString(String[] id) {
		// Accepts a single-element id whose text is parsed as the list index. Any other length
		// gives null.
		if (id.length != 1)	return null;
		int index = Int32.parse(id[0]);
		return getAnnotationList().getItemAnnotationObject(index);
	}

	public boolean PaintBackground(Canvas drawing, ChartBounds clientRect, 
		boolean va, int columnIndex, int rowIndex)
	{
		return false;
	}

	public boolean PaintBefore(Canvas drawing, ChartBounds clientRect, 
		boolean va, int columnIndex, int rowIndex)
	{
		// The before pass passes true and the after pass at PaintAfter passes false, so the list
		// can pick which annotations to draw in each pass. Each pass gets its own copy of
		// clientRect.
		annotationList.paint(drawing, clientRect.copy(), va, true, columnIndex, rowIndex);
		return false;
	}

	public boolean PaintAfter(Canvas drawing, ChartBounds clientRect, 
		boolean va, int columnIndex, int rowIndex)
	{
		annotationList.paint(drawing, clientRect.copy(), va, false, columnIndex, rowIndex);
		return false;
	}

	public boolean PaintRecalc(Canvas drawing, ChartBounds clientRect, boolean va)
	{
		return false;
	}

	///////////////////////////////////////////////////////////////////////
	// Resource support
	///////////////////////////////////////////////////////////////////////
	
 	public static String qualifyName(String resourceName) {
	    // Prefixes this class's namespace, so "Strings" becomes the namespace, a dot and
	    // "Strings".
	    String namespaceName = Type.typeOf(Annotations.class).getNamespace();
		return com.belnevo.sfxnet.System.String.concat(namespaceName, ".", resourceName);
	}

	public static SettingsSerializable createResourceInfo(String resourceName, Type resourceSource) {
		return new SettingsSerializable(qualifyName(resourceName), Type.typeOf(Annotations.class).getAssembly(), resourceSource);
	}
	
	public ResourceSet loadResources(String resourceName, Type resourceSource) {
		SettingsSerializable resInfo = createResourceInfo(resourceName, resourceSource);
		// The resource set is resolved for the current UI culture.
		return resInfo.getResourceSet(CultureInfo.currentUICulture(), true, true);
	}
	
	public void ensureResources() {
		if (resources == null)
			resources = loadResources("Strings", null);
	}
	
	public String getString(String name) {
		// The "Strings" resources load on the first lookup.
		if (resources == null)
			ensureResources();
		return resources.getString(name);
	}
	
	/**
	 * Links the chart given by its id, if any.
	 * 
	 * @param e event parameters
	 */
	@Override
	protected void onLoad(EventArgs e)
	{
		super.onLoad(e);
		// A chart is linked only when chartId is set and a Chart with that id is found on the
		// page; otherwise nothing changes.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(chartId)) {
			com.belnevo.sfxnet.System.Object control = getPage().findControl(chartId);
			Chart ch = control instanceof Chart ? (Chart)control : null;
			if (ch != null) {
				setChart(ch);
			}
		}
	}

	public AnnotationObject getAnnotationAt(int x, int y) {
		// The hit test starts with code 0. Only the object is returned, so callers get null where
		// the list finds no annotation.
		AnnotationList.HitTestArgs e = new AnnotationList.HitTestArgs(new Point2(x, y), 0);
		AnnotationObject obj = getAnnotationList().hitTest(e);
		int hitCode = e.hitCode;
		
		return obj;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object a) {
		// The fields are shared by reference, so both components then use the same list, command
		// UI, resources and graphics. Disposing one clears the shared list.
		super.assign((Annotations)a);
		
		annotationList = ((Annotations)a).annotationList;
		commandsUI = ((Annotations)a).commandsUI;
		resources = ((Annotations)a).resources;
		chart = ((Annotations)a).chart;
		bitmap = ((Annotations)a).bitmap;
		graphics = ((Annotations)a).graphics;
		chartId = ((Annotations)a).chartId;
		
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}
	
	  
	private HandlerList selectedHandlers = null;
	/**
	 * Each add and remove pair rebuilds the field through combine or remove rather than changing a
	 * list in place.
	 */
	private void addSelectedHandler(HandlerList value) {
		selectedHandlers = (HandlerList)HandlerList.combine(selectedHandlers, value);
	}

	private void removeSelectedHandler(HandlerList value) {
		selectedHandlers = (HandlerList)HandlerList.remove(selectedHandlers, value);
	}

	private HandlerList movedHandlers = null;
	private void addMovedHandler(HandlerList value) {
		movedHandlers = (HandlerList)HandlerList.combine(movedHandlers, value);
	}

	private void removeMovedHandler(HandlerList value) {
		movedHandlers = (HandlerList)HandlerList.remove(movedHandlers, value);
	}

	private HandlerList resizedHandlers = null;
	private void addResizedHandler(HandlerList value) {
		resizedHandlers = (HandlerList)HandlerList.combine(resizedHandlers, value);
	}

	private void removeResizedHandler(HandlerList value) {
		resizedHandlers = (HandlerList)HandlerList.remove(resizedHandlers, value);
	}

	private AxisMethodInvoker propertyHandlers = null;
    private void addPropertyHandler(AxisMethodInvoker value) {
	    propertyHandlers = (AxisMethodInvoker)AxisMethodInvoker.combine(propertyHandlers, value);
    }

    private void removePropertyHandler(AxisMethodInvoker value) {
	    propertyHandlers = (AxisMethodInvoker)AxisMethodInvoker.remove(propertyHandlers, value);
    }

    private StateHandler stateHandlers = null;
	private void addStateHandler(StateHandler value) {
		stateHandlers = (StateHandler)StateHandler.combine(stateHandlers, value);
	}

	private void removeStateHandler(StateHandler value) {
		stateHandlers = (StateHandler)StateHandler.remove(stateHandlers, value);
	}

	private ReflectionCall actionHandlers = null;
	private void addActionHandler(ReflectionCall value) {
		actionHandlers = (ReflectionCall)ReflectionCall.combine(actionHandlers, value);
	}

	private void removeActionHandler(ReflectionCall value) {
		actionHandlers = (ReflectionCall)ReflectionCall.remove(actionHandlers, value);
	}

	/**
	 * This handler list is the one hasDeleteHandler checks.
	 */
	private AxisMethodInvoker deleteHandlers = null;

	public void addDeleteHandler(AxisMethodInvoker value) {
		deleteHandlers = (AxisMethodInvoker)AxisMethodInvoker.combine(deleteHandlers, value);
	}

	public void removeDeleteHandler(AxisMethodInvoker value) {
		deleteHandlers = (AxisMethodInvoker)AxisMethodInvoker.remove(deleteHandlers, value);
	}

	private MethodInvoker addedHandlers = null;
	
	public void addAddedHandler(MethodInvoker value) {
		addedHandlers = (MethodInvoker)MethodInvoker.combine(addedHandlers, value);
	}

	public void removeAddedHandler(MethodInvoker value) {
		addedHandlers = (MethodInvoker)MethodInvoker.remove(addedHandlers, value);
	}

	private MethodInvoker removedHandlers = null;
	
	public void addRemovedHandler(MethodInvoker value) {
		removedHandlers = (MethodInvoker)MethodInvoker.combine(removedHandlers, value);
	}

	public void removeRemovedHandler(MethodInvoker value) {
		removedHandlers = (MethodInvoker)MethodInvoker.remove(removedHandlers, value);
	}

	public void raiseSelected(ElementEventArgs eventArgs) {
		// Selected, moved and resized handlers get an Object array holding this component and the
		// event arguments.
		if (selectedHandlers != null)
			selectedHandlers.invoke(new Object[] {this, eventArgs});
	}

	public void raiseMoved(ElementEventArgs eventArgs) {
		if (movedHandlers != null)
			movedHandlers.invoke(new Object[] {this, eventArgs});
	}

	public void raiseResized(ElementEventArgs eventArgs) {
		if (resizedHandlers != null)
			resizedHandlers.invoke(new Object[] {this, eventArgs});
	}
	
	/**
	 * Notifies the property handlers.
	 * 
	 * @param e the event information
	 */
	public void raisePropertyChanged(AnnotationEventArgs e) {
		// Property, state, action, added, removed and delete handlers are called with this
		// component and the event object as separate arguments.
		if (propertyHandlers != null)
			propertyHandlers.invoke(this, e);
	}
	
	/**
	 * Notifies the state handlers.
	 * 
	 * @param e the event information
	 */
	public void raiseStateChanged(StateArgs e) {
		if (stateHandlers != null)
			stateHandlers.invoke(this, e);
	}
	
	/**
	 * Notifies the state handlers with the default state.
	 */
	public void raiseDefaultStateChanged() {
		// Sends the shared default StateArgs instance.
		raiseStateChanged(StateArgs.DEFAULT);
	}

	/**
	 * Notifies the action handlers.
	 * 
	 * @param e the event information
	 */
	public void raiseAction(ArgumentValue e) {
		if (actionHandlers != null)
			actionHandlers.invoke(this, e);
	}
	
	/**
	 * Notifies the action handlers with the default action.
	 */
	public void raiseDefaultAction() {
		// Sends the shared default ArgumentValue instance.
		raiseAction(ArgumentValue.DEFAULT);
	}

	/**
	 * Notifies the handlers that an object has been added.
	 * 
	 * @param e the event information
	 */
	public void raiseAdded(CommandQuery e) {
		if (addedHandlers != null)
			addedHandlers.invoke(this, e);
	}
	
	/**
	 * Notifies the handlers that an object has been removed.
	 * 
	 * @param e the event information
	 */
	public void raiseRemoved(CommandQuery e) {
		if (removedHandlers != null)
			removedHandlers.invoke(this, e);
	}

	public void raiseDeleteRequested(AnnotationEventArgs e) {
		// Does nothing when no delete handler is registered, in line with hasDeleteHandler
		// returning false.
		if (deleteHandlers != null)
			deleteHandlers.invoke(this, e);
	}
}
