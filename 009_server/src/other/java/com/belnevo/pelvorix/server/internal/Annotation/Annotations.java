/*
 * Acts as a page control that links a list of chart annotations to a chart, so the chart can paint
 * them, offer their commands and persist them. A chart is found by id in onLoad or passed to
 * setChart, which registers this object in that chart's extensions. Attach then records the host,
 * attaches or detaches the commands UI and makes this object the owner of every listed annotation.
 * The annotation list holds the shared defaults (item type, enabled flag, fill and border colors,
 * visibility), and the setters other than setVisible refresh the commands UI after a change.
 * serializeState saves or restores those defaults and the list, and dispose tears everything down.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.ChartElement;
import com.belnevo.pelvorix.server.internal.ExtensionInfo;
import com.belnevo.pelvorix.server.internal.InternalCommandEvent;
import com.belnevo.pelvorix.server.internal.GraphicsContext;
import com.belnevo.pelvorix.server.internal.ChartContext;
import com.belnevo.pelvorix.server.internal.PersistableContext;
import com.belnevo.pelvorix.server.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.server.internal.AnnotationEventHandler;
import com.belnevo.pelvorix.server.internal.CallbackMethodInvoker;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.MouseEventHandler;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ValueHolder;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.CollectionBase;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.EventHandler;

public class Annotations extends Control implements IExtensionX, ILinkedExtension, IPaintX, Updatable 
{
	/**
	 * Owns the annotations and the default settings exposed by the getters below; serializeState
	 * may replace it with the resolved list, and assign shares it with the source object.
	 */
	private AnnotationList annotationList = (AnnotationList) null;
	/**
	 * Supplies the toolbar and commands; dispose sets it to null, so the refreshing setters,
	 * Attach, InitializeCommands and serializeState must not run after disposal.
	 */
	private CommandsUI commandsUI = (CommandsUI) null;
	/**
	 * Filled lazily by ensureStrings with the resource set named "Strings"; stays null until the
	 * first getString or ensureStrings call.
	 */
	private ValueHolder stringResources = (ValueHolder) null;
	/**
	 * Assigned only in Attach, cleared by dispose and copied by assign; setChart never writes it.
	 */
	private Chart chart = (Chart) null;

	/**
	 * Position in the args array of GetUIObjectFromString that holds the annotation index, so at
	 * least defaultIndex + 1 = 1 argument is required.
	 */
	private static final int defaultIndex = 0;
	/**
	 * Shared default build number; serializeState copies it before calling set, so this constant
	 * itself is never changed.
	 */
	private static final Int32 zero = new Int32(0);

	/**
	 * Id used by onLoad to find the chart on the page; getChartId reports it only while no chart
	 * is attached.
	 */
	private String chartId = (String) null;

	public Annotations()
	{
		this.annotationList = new AnnotationList(this);
		this.commandsUI = new CommandsUI(this);
	}

	/**
	 * Describes this extension to the host as named "Annotation" with usage value 0.
	 */
	public ExtensionInfo getExtensionInfo()
	{
		ExtensionInfo info = new ExtensionInfo();
		info.setName(new String("Annotation"));
		info.setUsage(new Int16((short)0));
		return info;
	}

	public ChartContext getChartHost()
	{
		return this.chart;
	}

	// True when a changed handler is registered
	public Boolean isVisibleInternal()
	{
		return AnnotationEventHandler.opInequality(this.changedEvent, (AnnotationEventHandler)null);
	}

	public Boolean isDesignMode()
	{
		return new Boolean(false);
	}

	public void setLoading(Boolean loading)
	{
	}

	/**
	 * Prefers the attached chart's own id, so a different stored chartId is hidden once a chart is
	 * attached; with no chart the stored id is returned, which may be null.
	 */
	public String getChartId()
	{
		return Chart.opInequality(this.chart, (Chart)null).mValue ? this.chart.getId() : this.chartId;
	}

	public void setChartId(String value)
	{
		this.chartId = value;
	}

	public Chart getChart()
	{
		return this.chart;
	}

	/**
	 * Moves this extension from the old chart's extensions to the new chart's; passing the current
	 * chart again does nothing, and passing null only unregisters. The chart field is not written
	 * here, so getChart reflects only what Attach last recorded.
	 */
	public void setChart(Chart value)
	{
		if (Chart.opInequality(this.chart, value).mValue)
		{
			if (Chart.opInequality(this.chart, (Chart)null).mValue)
			{
				this.chart.getExtensions().Remove(this);
			}
			
			if (Chart.opInequality(value, (Chart)null).mValue)
			{
				value.getExtensions().Add(this);
			}
		}
	}
	
	public Type getItemType()
	{
		return this.annotationList.itemType;
	}

	/**
	 * This setter and the enabled, fill and border setters change the value held by the annotation
	 * list and then call updateView so the commands UI matches it; setVisible is the one setter
	 * that skips the refresh.
	 */
	public void setItemType(Type value)
	{
		this.annotationList.itemType = value;
		this.commandsUI.updateView();
	}

	public AnnotationList getAnnotationList()
	{
		return this.annotationList;
	}

	public AnnotationListBase getAnnotationListBase()
	{
		return this.annotationList.baseList;
	}

	public Boolean getEnabled()
	{
		return this.annotationList.enabled;
	}
		
	public void setEnabled(Boolean value)
	{
		this.annotationList.enabled.set(value);
		this.commandsUI.updateView();
	}

	public ToolBar getToolBar()
	{
		return this.commandsUI.getToolBar();
	}

	public CommandCollection getCommands()
	{
		return this.commandsUI.getCommands();
	}
	
	public Color getFillColor()
	{
		return this.annotationList.fillColor;
	}
	
	public void setFillColor(Color value)
	{
		this.annotationList.fillColor.set(value);
		this.commandsUI.updateView();
	}
       	
	public Color getBorderColor()
	{
		return this.annotationList.borderColor;
	}
	
	public void setBorderColor(Color value)
	{
		this.annotationList.borderColor.set(value);
		this.commandsUI.updateView();
	}

	public Boolean getVisible()
	{
		return this.annotationList.visible;
	}
	
	public void setVisible(Boolean value)
	{
		this.annotationList.visible.set(value);
	}	
	
	/**
	 * Disposes every annotation before clearing both the list and its base list, so items are
	 * released while still reachable. It then releases the string resources and the commands UI,
	 * and drops the chart link.
	 */
	public void dispose()
	{
		if (new Boolean(true).mValue)
		{
			try
			{
				// Items are cast to AdornmentBase, so every entry must be one; otherwise the cast
				// throws, the exception propagates and none of the clearing below runs.
				Enumerator enumerator = ((CollectionBase)this.annotationList).getEnumerator();
				while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
				{
					((AdornmentBase)enumerator.getCurrent()).dispose();
				}
			}
			catch (Throwable e)
			{
				throw e;
			}
			this.annotationList.Clear();
			this.annotationList.baseList.Clear();

			if (ValueHolder.opInequality(this.stringResources, (ValueHolder)null).mValue)
			{
				this.stringResources.dispose();
			}

			if (CommandsUI.opInequality(this.commandsUI, (CommandsUI)null).mValue)
			{
				this.commandsUI.dispose();
				this.commandsUI = (CommandsUI)null;
			}

			this.chart = (Chart)null;
		}
	}

	/**
	 * Runs both for saving and for loading (saving false). Every persist call reads the current
	 * value and writes back whatever the serializer returns. The serializer's index is saved first
	 * and restored at the end, because the build number replaces it in between.
	 */
	public void serializeState(Boolean saving, PersistableContext serializer)
	{
		Int32 buildNumber = zero.copy();
		Int32 saved_index = new Int32(0);
		
		saved_index.set(serializer.getIndex());
		
		// The "_Build" number is exchanged only when the User persistence flag is set; otherwise
		// it stays 0. Example: with User clear, setIndex2 receives 0.
		if (PersFlags.Underlying.opInequality(PersFlags.Underlying.and(serializer.getPersFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
		{
			PersistableContext.IntProperty build = new PersistableContext.IntProperty(new String("_Build"), buildNumber, buildNumber);
			serializer.persistInt(build).copy();
			buildNumber.set(build.start);
		}

		serializer.setIndex2(buildNumber);

		// The list object itself is exchanged only when the Data bit is present in the
		// serializer's count. This must come before the color and Enabled steps, because those
		// read and write fields of whichever list is current.
		if (FileContents.Underlying.opInequality(FileContents.Underlying.and(FileContents.Underlying.valueOf(serializer.getCount()).getValue(), FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.annotationList = (AnnotationList)serializer.resolveObject(new String("List"), this.annotationList, (String)null, ObjFlags.Underlying.or(ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue), ObjFlags.ItemType.mUnderlyingValue).getValue());
		}

		PersistableContext.NamedColor fillColor = new PersistableContext.NamedColor(new String("DefaultFillColor"), this.annotationList.fillColor);
		serializer.persistColor(fillColor).copy();
		this.annotationList.fillColor.set(fillColor.color);

		PersistableContext.NamedColor borderColor = new PersistableContext.NamedColor(new String("DefaultBorderColor"), this.annotationList.borderColor);
		serializer.persistColor(borderColor).copy();
		this.annotationList.borderColor.set(borderColor.color);

		// Enabled is persisted with false as its default value.
		PersistableContext.BoolProperty enabled = new PersistableContext.BoolProperty(new String("Enabled"), this.annotationList.enabled, new Boolean(false));
		serializer.persistBoolean(enabled).copy();
		this.annotationList.enabled.set(enabled.enabled);

		// Commands UI state is handled while the build number is still the serializer's index.
		this.commandsUI.restoreState(saving.copy(), serializer);

		serializer.setIndex2(saved_index);

		// Only after loading are the restored items attached to this object; saving leaves the
		// list untouched.
		if (Boolean.not(saving).mValue)
		{
			this.annotationList.attachItems(this);
		}
	}

	/**
	 * Formats the annotation count with the pattern "{0}" in the current culture, so a list of 3
	 * annotations yields "3".
	 */
	public String getDisplayText()
	{
		return String.format(CultureInfo.getCurrentCulture(), new String("{0}"), new com.belnevo.sfxnet.System.Object[] { this.annotationList.getCount() }); 
	}

	/**
	 * A null host detaches the commands UI; any other host attaches it. The chart field keeps the
	 * host only when it is a Chart, so a non-Chart host leaves getChart null while the commands
	 * stay attached. Every list item, cast to AnnotationObject, then gets this object as owner.
	 * Returns true only for a null host.
	 */
	public Boolean Attach(ChartContext host)
	{
		if (com.belnevo.sfxnet.System.Object.opEquality(host, (ChartContext)null).mValue)
		{
			this.commandsUI.detach();
		}
		else
		{
			this.commandsUI.attach(host);
		}
		
		this.chart = host instanceof Chart ? (Chart)host :(Chart)null;	
		try
		{
			Enumerator enumerator = ((CollectionBase)this.annotationList).getEnumerator();
			while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
			{
				((AnnotationObject)enumerator.getCurrent()).setOwner(this);
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
		
		return com.belnevo.sfxnet.System.Object.opEquality(host, (ChartContext)null);
	}

	/**
	 * Adds the annotation commands only when a chart is attached and the list is enabled, and
	 * returns false in every case.
	 */
	public Boolean InitializeCommands(CommandCollection commands)
	{
		if (Chart.opInequality(this.chart, (Chart)null).mValue && this.annotationList.enabled.mValue)
		{
			this.commandsUI.addCommand(commands);
		}

		return new Boolean(false);
	}

	/**
	 * Reads the annotation index from the first argument; an empty array returns null without
	 * parsing. Example: {"2"} parses to 2 and returns the list's object for index 2.
	 */
	public ChartElement GetUIObjectFromString(String[] args)
	{
		if (Int32.opLessThan(new Int32(args.length), new Int32(Annotations.defaultIndex + 1)).mValue)
		{
			return (ChartElement)null;
		}

		Int32 index = Int32.parse(args[Annotations.defaultIndex]).copy();

		return this.getAnnotationList().getItemAnnotationObject(index.copy());
	}

	public Boolean PaintBackground(GraphicsContext canvas, Bounds rect, Boolean xor, Int32 indx, Int32 cnt)
	{	
		return new Boolean(false);
	}

	/**
	 * Both paint hooks call the same list paint, passing true here and false in PaintAfter to tell
	 * the passes apart, and each returns false. PaintBackground and PaintRecalc draw nothing.
	 */
	public Boolean PaintBefore(GraphicsContext canvas, Bounds rect, Boolean xor, Int32 index, Int32 mode)
	{
		this.annotationList.paint(canvas, rect.getBounds(), xor.copy(), new Boolean(true), index.copy(), mode.copy());
		return new Boolean(false);
	}

	public Boolean PaintAfter(GraphicsContext canvas, Bounds rect, Boolean xor, Int32 index, Int32 mode)
	{
		this.annotationList.paint(canvas, rect.getBounds(), xor.copy(), new Boolean(false), index.copy(), mode.copy());
		return new Boolean(false);
	}

	public Boolean PaintRecalc(GraphicsContext canvas, Bounds rect, Boolean print)
	{	
		return new Boolean(false);
	}

	/**
	 * Prefixes the name with the namespace reported for this class and a dot, so "Strings" becomes
	 * that namespace followed by ".Strings".
	 */
	public static String qualifyName(String name)
	{
		return String.concat(Type.typeOf(Annotations.class).getNamespace(), new String("."), name);
	}

	/**
	 * The resource manager looks up the qualified name in the assembly that contains this class.
	 */
	public static ResourceManager createResourceKey(String name, Type type)
	{
		return new ResourceManager(Annotations.qualifyName(name), Type.typeOf(Annotations.class).getAssembly(), type);
	}

	/**
	 * Fetches the resource set for the current UI culture.
	 */
	public ValueHolder loadStrings(String name, Type type)
	{
		return Annotations.createResourceKey(name, type).getResourceSet(CultureInfo.getCurrentUICulture(), new Boolean(true), new Boolean(true));
	}

	/**
	 * Loads the "Strings" resource set once; later calls reuse it.
	 */
	public void ensureStrings()
	{
		if (ValueHolder.opEquality(this.stringResources, (ValueHolder)null).mValue)
		{
			this.stringResources = loadStrings(new String("Strings"), (Type)null);
		}
	}

	/**
	 * Makes sure the resource set is loaded before reading the named string from it.
	 */
	public String getString(String name)
	{
		if (ValueHolder.opEquality(this.stringResources, (ValueHolder)null).mValue)
		{
			ensureStrings();
		}

		return this.stringResources.getString(name);
	}

	/**
	 * Runs the base load first. When chartId is set, it looks that id up on the page and links to
	 * the result through setChart only if the control found is a Chart; a missing or different
	 * control leaves the link unchanged.
	 */
	@Override
	protected void onLoad(EventArgs e)
	{
		super.onLoad(e);
		
		if (Boolean.not(String.isNullOrEmpty(this.chartId)).mValue)
		{
			com.belnevo.sfxnet.System.Object found = getPage().findControl(this.chartId);
			Chart chart = found instanceof Chart ? (Chart)found :(Chart)null;

			if (Chart.opInequality(chart, (Chart)null).mValue)
			{
				this.setChart(chart);
			}
		}
	}

	/**
	 * Builds a hit-test request at (x, y) with an empty hit flag and lets the annotation list find
	 * the annotation at that point.
	 */
	public AnnotationObject hitTest(Int32 x, Int32 y)
	{
		HitFlag.Underlying hitFlag = new HitFlag.Underlying(0);
		AnnotationList.HitTestInfo hitTest = new AnnotationList.HitTestInfo(new PointF(x.copy(), y.copy()), hitFlag);
		AnnotationObject annotation = this.getAnnotationList().hitTest(hitTest);
		hitFlag.set(hitTest.hitFlag);
		return annotation;
	}
	
	/**
	 * Each raise method invokes its handler chain only when one is registered, passing this object
	 * as sender together with the given args.
	 */
	public void raiseClick(MouseEventArgs e)
	{
		if (MouseEventHandler.opInequality(this.clickEvent, (MouseEventHandler)null).mValue)
		{
			this.clickEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseDoubleClick(MouseEventArgs e)
	{
		if (MouseEventHandler.opInequality(this.doubleClickEvent, (MouseEventHandler)null).mValue)
		{
			this.doubleClickEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseMouseMove(MouseEventArgs e)
	{
		if (MouseEventHandler.opInequality(this.mouseMoveEvent, (MouseEventHandler)null).mValue)
		{
			this.mouseMoveEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseHitTest(AnnotationEventArgs e)
	{
		if (AnnotationEventHandler.opInequality(this.hitTestEvent, (AnnotationEventHandler)null).mValue)
		{
			this.hitTestEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseShow(EventArgs e)
	{
		if (EventHandler.opInequality(this.showEvent, (EventHandler)null).mValue)
		{
			this.showEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseHide(EventArgs e)
	{
		if (EventHandler.opInequality(this.hideEvent, (EventHandler)null).mValue)
		{
			this.hideEvent.invoke(new Object[] {this, e});
		}	
	}

	public void raiseAdded(InternalCommandEvent e)
	{
		if (CallbackMethodInvoker.opInequality(this.addedEvent, (CallbackMethodInvoker)null).mValue)
		{
			this.addedEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseRemoved(InternalCommandEvent e)
	{
		if (CallbackMethodInvoker.opInequality(this.removedEvent, (CallbackMethodInvoker)null).mValue)
		{
			this.removedEvent.invoke(new Object[] {this, e});
		}
	}

	public void raiseChanged(AnnotationEventArgs e)
	{
		if (AnnotationEventHandler.opInequality(this.changedEvent, (AnnotationEventHandler) null).mValue)
		{
			this.changedEvent.invoke(new Object[] {this, e});
		}
	}

	/**
	 * Shares, rather than duplicates, the source's list, commands UI, string resources, chart and
	 * chart id, so later changes made through either object affect both. The source must be an
	 * Annotations, or the cast throws.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((Annotations)source);

		this.annotationList = ((Annotations)source).annotationList;
		this.commandsUI = ((Annotations)source).commandsUI;
		this.stringResources = ((Annotations)source).stringResources;
		this.chart = ((Annotations)source).chart;
		this.chartId = ((Annotations)source).chartId;

		return this;	
	}

	/**
	 * Returns a new PelvoRix_WebForms_Annotation instance on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}

	//#region Events

    //#region ClickEvent

	private MouseEventHandler clickEvent = (MouseEventHandler)null;

	/**
	 * Each handler chain is replaced by the result of combine or remove rather than changed in
	 * place, so every add or remove assigns the field anew.
	 */
	private void addClickHandler(MouseEventHandler handler)
	{
		this.clickEvent = (MouseEventHandler)MouseEventHandler.combine(this.clickEvent, handler);
	}

	private void removeClickListener(MouseEventHandler handler)
	{
		this.clickEvent = (MouseEventHandler)MouseEventHandler.remove(this.clickEvent, handler);
	}

    //#endregion

    //#region DoubleClickEvent

	private MouseEventHandler doubleClickEvent = (MouseEventHandler)null;

	private void addDoubleClickListener(MouseEventHandler listener)
	{
		this.doubleClickEvent = (MouseEventHandler)MouseEventHandler.combine(this.doubleClickEvent, listener);
	}

	private void removeDoubleClickListener(MouseEventHandler listener)
	{
		this.doubleClickEvent = (MouseEventHandler)MouseEventHandler.remove(this.doubleClickEvent, listener);
	}

    //#endregion

    //#region MouseMoveEvent

	private MouseEventHandler mouseMoveEvent = (MouseEventHandler)null;

	private void addMouseMoveHandler(MouseEventHandler handler)
	{
		this.mouseMoveEvent = (MouseEventHandler)MouseEventHandler.combine(this.mouseMoveEvent, handler);
	}

	private void removeMouseMoveListener(MouseEventHandler listener)
	{
		this.mouseMoveEvent = (MouseEventHandler)MouseEventHandler.remove(this.mouseMoveEvent, listener);
	}

    //#endregion
    
    //#region HitTestEvent

	private AnnotationEventHandler hitTestEvent = (AnnotationEventHandler)null;

	private void addHitTestListener(AnnotationEventHandler listener)
	{
		this.hitTestEvent = (AnnotationEventHandler)AnnotationEventHandler.combine(this.hitTestEvent, listener);
	}

	private void removeHitTestListener(AnnotationEventHandler listener)
	{
		this.hitTestEvent = (AnnotationEventHandler)AnnotationEventHandler.remove(this.hitTestEvent, listener);
	}

    //#endregion

    //#region ShowEvent

	private EventHandler showEvent = (EventHandler)null;

	private void addShowListener(EventHandler listener)
	{
		this.showEvent = (EventHandler)EventHandler.combine(this.showEvent, listener);
	}

	private void removeShowListener(EventHandler listener)
	{
		this.showEvent = (EventHandler)EventHandler.remove(this.showEvent, listener);
	}

    //#endregion

    //#region HideEvent

	private EventHandler hideEvent = (EventHandler)null;

	private void addHideListener(EventHandler listener)
	{
		this.hideEvent = (EventHandler)EventHandler.combine(this.hideEvent, listener);
	}

	private void removeHideListener(EventHandler listener)
	{
		this.hideEvent = (EventHandler)EventHandler.remove(this.hideEvent, listener);
	}

    //#endregion

    //#region ChangeEvent

	private AnnotationEventHandler changedEvent = (AnnotationEventHandler)null;

	/**
	 * isVisibleInternal tests this same chain, so registering a listener here makes that method
	 * report true.
	 */
	public void addChangedListener(AnnotationEventHandler listener)
	{
		this.changedEvent = (AnnotationEventHandler)AnnotationEventHandler.combine(this.changedEvent, listener);
	}

	public void removeChangedListener(AnnotationEventHandler listener)
	{
		this.changedEvent = (AnnotationEventHandler)AnnotationEventHandler.remove(this.changedEvent, listener);
	}

    //#endregion

    //#region AddEvent

	private CallbackMethodInvoker addedEvent = (CallbackMethodInvoker)null;

	/**
	 * Listeners added here are invoked by raiseAdded with this object and the command event.
	 */
	public void addAddedListener(CallbackMethodInvoker listener)
	{
		this.addedEvent = (CallbackMethodInvoker)CallbackMethodInvoker.combine(this.addedEvent, listener);
	}

	public void removeAddedListener(CallbackMethodInvoker listener)
	{
		this.addedEvent = (CallbackMethodInvoker)CallbackMethodInvoker.remove(this.addedEvent, listener);
	}

    //#endregion

    //#region RemoveEvent

	private CallbackMethodInvoker removedEvent = (CallbackMethodInvoker)null;

	/**
	 * Listeners added here are invoked by raiseRemoved with this object and the command event.
	 */
	public void addRemovedListener(CallbackMethodInvoker listener)
	{
		this.removedEvent = (CallbackMethodInvoker)CallbackMethodInvoker.combine(this.removedEvent, listener);
	}

	public void removeRemovedListener(CallbackMethodInvoker listener)
	{
		this.removedEvent = (CallbackMethodInvoker)CallbackMethodInvoker.remove(this.removedEvent, listener);
	}

	//#endregion

	//#endregion
}
