/*
 * Connects a list of chart annotations to a host chart as an extension. Mouse, keyboard and paint
 * callbacks from the chart are turned into operations on the AnnotationList: create, drag, resize,
 * select, copy and link activation. Results are reported to registered listeners and to the
 * CommandsUI toolbar state. Press, release, double-click and right-click handlers share the list's
 * hitAnnotation and hitFlags, so a press must run before the matching release for a drag to
 * finish. Most input handling is gated on the list's multiSelectEnabled flag, exposed as Enabled.
 * Settings and the list are persisted through a PersistenceContext or Java serialization.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.FileContents;
import com.belnevo.pelvorix.desktop.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.desktop.internal.Internal.IKeyboardX;
import com.belnevo.pelvorix.desktop.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.desktop.internal.Internal.IMouseX;
import com.belnevo.pelvorix.desktop.internal.Internal.IPaintX;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Link;
import com.belnevo.pelvorix.desktop.internal.ToolBar;
import com.belnevo.pelvorix.desktop.internal.AnnotationObjectEventHandler;
import com.belnevo.pelvorix.desktop.internal.ModeChangedEventHandler;
import com.belnevo.pelvorix.desktop.internal.IExtension;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs;
import com.belnevo.pelvorix.desktop.internal.ChartElement3;
import com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.desktop.internal.AnnotationCommandEventHandler;
import com.belnevo.pelvorix.desktop.internal.SeriesSettings;
import com.belnevo.pelvorix.desktop.internal.CancelableIndexEventArgs;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.RefreshEventHandler;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs3;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.ControlException;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.Renderable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The annotation helper.
 */
public class Annotations extends ComponentBase implements IExtensionX, IKeyboardX, ILinkedExtension, IMouseX, IPaintX, IPersistable, Renderable, Serializable {

	/**
	 * The list of annotations.
	 */
	private AnnotationList annotationList = null;

	/**
	 * The UI commands.
	 */
	private CommandsUI commands = null;

	/**
	 * The annotations strings.
	 */
	private ResourceSet strings = null;

	/**
	 * The underlying chart.
	 */
	private Chart chart = null;

	/**
	 * The value reported in the extension information.
	 */
	private static final int defaultIndex = 0;

	/**
	 * The initial persistence version.
	 */
	private static final Int32 zeroInt = new Int32(0);

	/**
	 * Constructs an annotations object.
	 */
	public Annotations() {
		super();
		// The list and the command UI both keep a reference to this instance. Every setter that
		// changes a default calls commands.updateState, so these setters need commands to be
		// non-null; after clearAnnotations(true) sets it to null they can no longer be used.
		annotationList = new AnnotationList(this);
		commands = new CommandsUI(this);
	}

	/**
	 * Returns additional information about the extension.
	 * 
	 * @return Extension information.
	 */
	public SeriesSettings getExtensionInfo() {
		// The key name is the fixed text "Annotation", and the order comes from defaultIndex, so
		// it is always 0.
		SeriesSettings info = new SeriesSettings();
		info.setKeyName(new String("Annotation"));
		info.setOrder(new Int16((short) defaultIndex));
		return info;
	}

	/**
	 * When invoked, this method returns the chart object.
	 * 
	 * @return A reference to the chart object that owns this control.
	 */
	public ChangeNotifier getChartHost() {
		// This is null until Attach receives a Chart host, and again after a detach or
		// clearAnnotations. invalidateChart, handleLink and KeyDown dereference it without a null
		// check.
		return chart;
	}

	/**
	 * Gets whether object-removed listeners are registered.
	 */
	public Boolean hasObjectRemovedListeners() {
		// The result is true when the objectRemovedHandlers field holds a combined handler, that
		// is, after at least one addObjectRemoved that has not been removed again.
		return AnnotationObjectEventHandler.notEqual(objectRemovedHandlers, (AnnotationObjectEventHandler) null);
	}

	/** Whether clicks on annotations are reported (a click listener is registered), the server's hasAnnotationChangedHandler. */
	public Boolean isInteractive() { return hasObjectRemovedListeners(); }

	/**
	 * Gets the chart associated Chart.
	 */
	public Chart getChart() {
		return this.chart;
	}

	/**
	 * Sets the chart associated Chart.
	 */
	public void setChart(Chart value) {
		// This never writes this.chart itself. It only moves the extension from the old chart's
		// extension collection to the new one, and the field is set later in Attach. Passing the
		// current chart again does nothing.
		if (Chart.notEqual(this.chart, value).mValue) {
			if (Chart.notEqual(this.chart, (Chart) null).mValue) {
				this.chart.getExtensions().removeItem((IExtension) this);
			}
			if (Chart.notEqual(value, (Chart) null).mValue) {
				value.getExtensions().Add(this);
			}
		}
	}

	/**
	 * Gets the type of annotation to create.
	 */
	public Type getTargetType() {
		return this.annotationList.annotationType;
	}

	/**
	 * Sets the type of annotation to create.
	 */
	public void setTargetType(Type value) {
		// The type set here is used by handlePressAt and the create key in KeyDown.
		// handleReleaseAt resets it to null after a successful drag, so a type applies to one
		// creation made by dragging.
		this.annotationList.annotationType = value;
		this.commands.updateState();
	}

	/**
	 * Gets the annotations for the chart.
	 */
	public AnnotationList getAnnotationList() {
		return this.annotationList;
	}

	/**
	 * Gets the selected annotation objects.
	 */
	public AnnotationListBase getAnnotationListBase() {
		return this.annotationList.selection;
	}

	/**
	 * Gets whether the annotations are enabled.
	 */
	public Boolean getEnabled() {
		return this.annotationList.multiSelectEnabled;
	}

	/**
	 * Sets whether the annotations are enabled.
	 */
	public void setEnabled(Boolean value) {
		// When this flag is false, MouseDown only follows links on a left press, MouseMove only
		// follows links, and MouseUp and KeyDown return false at once.
		this.annotationList.multiSelectEnabled.set(value);
		this.commands.updateState();
	}

	/**
	 * Gets the toolbar object.
	 */
	public ToolBar getToolBar() {
		return this.commands.getToolBar();
	}

	/**
	 * Gets the command collection for the annotations.
	 */
	public CommandCollection getCommands() {
		return this.commands.getCommands();
	}

	/**
	 * Gets the default fill color to use for an annotation object.
	 */
	public Color getDefaultFillColor() {
		// The returned Color is the list's own field, and the setter copies into that same object,
		// so a caller holding this reference sees later changes.
		return this.annotationList.fillColor;
	}

	/**
	 * Sets the default fill color to use for an annotation object.
	 */
	public void setDefaultFillColor(Color value) {
		// set copies the value into the existing Color rather than replacing the reference, so
		// annotations or callers sharing that instance see the new value.
		this.annotationList.fillColor.set(value);
		this.commands.updateState();
	}

	/**
	 * Gets the default border color to use for an annotation object.
	 */
	public Color getDefaultBorderColor() {
		return this.annotationList.borderColor;
	}

	/**
	 * Sets the default border color to use for an annotation object.
	 */
	public void setDefaultBorderColor(Color value) {
		this.annotationList.borderColor.set(value);
		this.commands.updateState();
	}

	/**
	 * Gets whether selection of annotations is allowed.
	 */
	public Boolean getAllowSelection() {
		return this.annotationList.allowSelection;
	}

	/**
	 * Sets whether selection of annotations is allowed.
	 */
	public void setAllowSelection(Boolean value) {
		// Unlike the other setters, this one does not refresh the command state.
		this.annotationList.allowSelection.set(value);
	}

	/**
	 * Disposes and removes all annotation objects when disposing.
	 */
	protected void clearAnnotations(Boolean disposing) {
		// Nothing happens when disposing is false. The annotations are disposed one by one before
		// the list is cleared, because after Clear they can no longer be reached through the
		// enumerator.
		if (disposing.mValue) {
			Enumerator enumerator = ((Enumerable) this.annotationList).getEnumerator();
			while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
				((Renderable) enumerator.getCurrent()).dispose();
			}
			this.annotationList.Clear();
			this.annotationList.selection.Clear();
			// strings is disposed but keeps its reference. commands and chart are set to null, so
			// later calls through them fail.
			if (ResourceSet.notEqual(strings, (ResourceSet) null).mValue) {
				strings.dispose();
			}
			if (CommandsUI.notEqual(commands, (CommandsUI) null).mValue) {
				commands.dispose();
				commands = (CommandsUI) null;
			}
			chart = (Chart) null;
		}
	}

	/**
	 * Writes the state of this object to, or reads the state from, a PersistenceContext.
	 * 
	 * @param stateOnly
	 *            when false, the annotations are attached to this object after reading.
	 * @param store
	 *            The PersistenceContext to write the object state to or read the object state from.
	 */
	public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serializeAnnotations(storing, context); }
	public void serializeAnnotations(Boolean stateOnly, PersistenceContext store) {
		Int32 version = zeroInt.copy();
		Int32 originalPos = new Int32((int) 0);
		originalPos.set(store.getVersion());
		// "_Build" is exchanged only when the User flag is clear in the context flags. Otherwise
		// version stays 0 for everything below.
		if (PersFlags.Underlying.isEqual(PersFlags.Underlying.and(store.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
			PersistenceContext.IntProperty build = new PersistenceContext.IntProperty(new String("_Build"), version, version);
			store.exchange(build).copy();
			version.set(build.value);
		}
		store.setVersion(version);
		// The list is exchanged only when the contents carry the Data bit, with Collection,
		// External and ItemType object flags. On reading, the returned object replaces the current
		// list.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(FileContents.Underlying.from(store.getContents()).copy(), FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.annotationList = (AnnotationList) store.exchangeObject(new String("List"), this.annotationList, (String) null, ObjFlags.Underlying.or(ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue), ObjFlags.ItemType.mUnderlyingValue).copy());
		}
		// Each property follows the same pattern: it is built from the current value, exchanged
		// (written out, or filled in when reading), then copied back into the field. When storing,
		// the copy back writes the same value again.
		PersistenceContext.ColorProperty defaultFillColor = new PersistenceContext.ColorProperty(new String("DefaultFillColor"), this.annotationList.fillColor);
		store.exchange(defaultFillColor).copy();
		this.annotationList.fillColor.set(defaultFillColor.value);
		PersistenceContext.ColorProperty defaultBorderColor = new PersistenceContext.ColorProperty(new String("DefaultBorderColor"), this.annotationList.borderColor);
		store.exchange(defaultBorderColor).copy();
		this.annotationList.borderColor.set(defaultBorderColor.value);
		// Enabled falls back to false when the stored data does not supply it.
		PersistenceContext.BoolProperty enabled = new PersistenceContext.BoolProperty(new String("Enabled"), this.annotationList.multiSelectEnabled, new Boolean(false));
		store.exchange(enabled).copy();
		this.annotationList.multiSelectEnabled.set(enabled.value);
		// The commands are exchanged while this object's version is still active, so this must
		// stay before the version is restored.
		this.commands.serialize(stateOnly.copy(), store);
		store.setVersion(originalPos);
		// When stateOnly is false, the list is re-bound to this owner. This is needed after a
		// read, because a newly read list does not yet point at this instance.
		if (Boolean.not(stateOnly).mValue) {
			this.annotationList.setAnnotations(this);
		}
	}

	/**
	 * Returns the text representation of the object.
	 */
	public String getDisplayText() {
		// The text is the list's update count formatted with the invariant culture, for example
		// "3" when the count is 3.
		return String.format(CultureInfo.getInvariantCulture(), new String("{0}"), new com.belnevo.sfxnet.System.Object[] {
				this.annotationList.getUpdateCount() });
	}

	/**
	 * Attaches the extension to the specified host, or detaches it when the host is null.
	 */
	public Boolean Attach(ChangeNotifier host) {
		// A null host detaches the command UI, and any other host attaches it. chart becomes null
		// for a host that is not a Chart, even though commands were attached to it.
		if (com.belnevo.sfxnet.System.Object.equal(host, (ChangeNotifier) null).mValue) {
			this.commands.detach();
		} else {
			this.commands.attach(host);
		}
		this.chart = ((host instanceof Chart) ? (Chart) host : (Chart) null);
		// Every annotation is pointed back at this owner on both attach and detach. The result is
		// true only when detaching.
		Enumerator enumerator = ((Enumerable) this.annotationList).getEnumerator();
		while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
			((AnnotationObject) enumerator.getCurrent()).setAnnotations(this);
		}
		return com.belnevo.sfxnet.System.Object.equal(host, (ChangeNotifier) null);
	}

	/**
	 * Allows the extension to initialize the command collection associated with a chart.
	 */
	public Boolean InitializeCommands(CommandCollection collection) {
		// Commands are added only while attached to a chart and enabled. The method always returns
		// false.
		if (Chart.notEqual(this.chart, (Chart) null).mValue) {
			if (this.annotationList.multiSelectEnabled.mValue) {
				this.commands.addCommand(collection);
			}
		}
		return new Boolean(false);
	}

	/**
	 * Gets the UI object associated with the specified key string.
	 */
	public ChartElement3 GetUIObjectFromString(String[] objectPath) {
		// An empty path gives null. Otherwise only the first element is used, parsed as an index;
		// for example {"2"} returns the annotation at index 2.
		if (Int32.lessThan(new Int32(objectPath.length), new Int32((int) 1)).mValue) {
			return (ChartElement3) null;
		}
		Int32 index = Int32.parse(objectPath[0]).copy();
		return this.getAnnotationList().getItemAnnotationObject(index.copy());
	}

	/**
	 * Paints the chart.
	 */
	public Boolean PaintBackground(RenderOptions renderOptions, Bounds bounds, Boolean mapRedraw, Int32 time, Int32 duration) {
		return new Boolean(false);
	}

	/**
	 * Paints the chart.
	 */
	public Boolean PaintBefore(RenderOptions renderOptions, Bounds bounds, Boolean mapRedraw, Int32 time, Int32 duration) {
		// Selection handles are refreshed before the chart draws (true here) and again after it
		// draws (false in PaintAfter). Both paint hooks return false.
		this.annotationList.resizeSelection(renderOptions, bounds.copy(), mapRedraw.copy(), new Boolean(true), time.copy(), duration.copy());
		return new Boolean(false);
	}

	/**
	 * Paints the chart.
	 */
	public Boolean PaintAfter(RenderOptions renderOptions, Bounds bounds, Boolean mapRedraw, Int32 time, Int32 duration) {
		this.annotationList.resizeSelection(renderOptions, bounds.copy(), mapRedraw.copy(), new Boolean(false), time.copy(), duration.copy());
		return new Boolean(false);
	}

	/**
	 * Allows the object to perform a final repaint.
	 */
	public Boolean PaintRecalc(RenderOptions renderOptions, Bounds bounds, Boolean mapRedraw) {
		return new Boolean(false);
	}

	/**
	 * This method is called when the mouse button is pressed over the chart.
	 */
	public Boolean MouseDown(MouseEventArgs event) {
		// While disabled, only a left press is handled, and only to activate the link of the
		// annotation under the pointer.
		if (Boolean.not(this.annotationList.multiSelectEnabled).mValue) {
			if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) {
				return handleLink(findAnnotationAt(event.getX().copy(), event.getY().copy()), new Boolean(false));
			}
			return new Boolean(false);
		}
		// Listeners are notified before the press is interpreted, and only while enabled.
		this.raiseMouseDown(event);
		// Modifier keys are read from the runtime context, not from the event.
		ConversionHelper.Underlying wantMore = RuntimeContext.getModifierKeys().copy();
		Boolean wantMoreAsBool = new Boolean(false);
		// Presses with more than one click go to completeCapture (left) or hasSelectedObject
		// (right). Single presses go to handlePressAt (left) or handleDragResize (right). Any
		// other button returns false.
		if (Int32.greaterThan(event.getClicks(), new Int32(1)).mValue) {
			if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) {
				wantMoreAsBool.set(this.completeCapture(event.getX().copy(), event.getY().copy(), wantMore.copy()));
			} else if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Right.mUnderlyingValue).mValue) {
				wantMoreAsBool.set(this.hasSelectedObject(event.getX().copy(), event.getY().copy(), wantMore.copy()));
			}
		} else if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) {
			wantMoreAsBool.set(this.handlePressAt(event.getX().copy(), event.getY().copy(), wantMore.copy()));
		} else if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Right.mUnderlyingValue).mValue) {
			wantMoreAsBool.set(this.handleDragResize(event.getX().copy(), event.getY().copy(), wantMore.copy()));
		}
		return wantMoreAsBool;
	}

	/**
	 * This method is called when the mouse button is released over the chart.
	 */
	public Boolean MouseUp(MouseEventArgs event) {
		// Releases are ignored entirely while disabled, and mouse-up listeners are not notified
		// either.
		if (Boolean.not(this.annotationList.multiSelectEnabled).mValue) {
			return new Boolean(false);
		}
		ConversionHelper.Underlying wantMore = RuntimeContext.getModifierKeys().copy();
		Boolean wantMoreAsBool = new Boolean(false);
		this.raiseMouseUp(event);
		// A left release finishes a drag or creation, and a right release opens the context menu.
		if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) {
			wantMoreAsBool.set(this.handleReleaseAt(event.getX().copy(), event.getY().copy(), wantMore.copy()));
		} else if (MouseButtons.Underlying.isEqual(event.getButton(), MouseButtons.Right.mUnderlyingValue).mValue) {
			wantMoreAsBool.set(this.handleRightClick(event.getX().copy(), event.getY().copy(), wantMore.copy()));
		}
		return wantMoreAsBool;
	}

	/**
	 * This method is called when the mouse moves over the chart.
	 */
	public Boolean MouseMove(MouseEventArgs event) {
		// The hit test runs before the enabled check, because the link branch below needs it even
		// while disabled.
		AnnotationObject hitAnnotation = findAnnotationAt(event.getX().copy(), event.getY().copy());
		// Drag unless the pointer is over an annotation that can be neither modified nor moved
		if (!Boolean.not(this.annotationList.multiSelectEnabled).mValue
				&& !new Boolean(AnnotationObject.notEqual(hitAnnotation, (AnnotationObject) null).mValue
						&& Boolean.not(hitAnnotation.isModifyEnabled()).mValue
						&& Boolean.not(hitAnnotation.isMoveEnabled()).mValue).mValue) {
			this.raiseMouseMove(event);
			Int32 mouseX = event.getX().copy();
			Int32 mouseY = event.getY().copy();
			ConversionHelper.Underlying wantMore = RuntimeContext.getModifierKeys().copy();
			// The point starts at (0,0) and is then overwritten with the mouse position.
			PointD newPos = new PointD(new Int32((int) 0), new Int32((int) 0));
			newPos.setX(mouseX);
			newPos.setY(mouseY);
			// Shift is tested by masking, so Shift+Control still counts as Shift here.
			if (this.annotationList.dragTo(newPos.copy(), ConversionHelper.Underlying.isEqual(ConversionHelper.Underlying.and(wantMore, ConversionHelper.Shift.mUnderlyingValue), ConversionHelper.Shift.mUnderlyingValue).copy()).mValue) {
				return new Boolean(true);
			}
			return new Boolean(false);
		}
		// Link handling is called with isModify true. When it succeeds, the chart is invalidated
		// so it repaints.
		if (this.handleLink(hitAnnotation, new Boolean(true)).mValue) {
			this.invalidateChart();
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * A ControlException from invalidate is swallowed so a failed repaint request does not abort
	 * mouse handling.
	 */
	private void invalidateChart() {
		try {
			((RuntimeContext) this.getChartHost().getContext()).invalidate();
		} catch (ControlException e) {
			// ignored
		}
	}

	/**
	 * Starts a capture, creates a new annotation or begins dragging at the given position.
	 */
	public Boolean handlePressAt(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		PointD newStart = PointD.Empty.copy();
		AnnotationObject newAnnotation = (AnnotationObject) null;
		newStart.setLocation(xPos.copy(), yPos.copy());
		// A capture left pending by an earlier press takes priority. The press point becomes both
		// startPoint and lastPoint, and the method returns true without creating or selecting
		// anything.
		if (AnnotationObject.notEqual(this.annotationList.hitAnnotation, (AnnotationObject) null).mValue && HitFlag.Underlying.isEqual(HitFlag.Underlying.and(this.annotationList.hitFlags, HitFlag.Capture.mUnderlyingValue), HitFlag.Capture.mUnderlyingValue).mValue) {
			this.annotationList.hitAnnotation.getHitFlagAt(xPos.copy(), yPos.copy());
			this.annotationList.startPoint.set(newStart);
			this.annotationList.lastPoint.set(this.annotationList.startPoint);
			return new Boolean(true);
		}
		// An annotation of the target type is created at the press point with zero width and
		// height.
		newAnnotation = this.annotationList.createAnnotation(this.annotationList.annotationType, xPos.copy(), yPos.copy(), new Int32((int) 0), new Int32((int) 0));
		if (AnnotationObject.notEqual(newAnnotation, (AnnotationObject) null).mValue) {
			this.annotationList.hitAnnotation = newAnnotation;
			// A new annotation becomes the hit object with Select, SizeRight and SizeDown set
			// (plus the listed constant), together with the flags at the press point. The
			// following drag therefore sizes it from its top-left corner.
			this.annotationList.hitFlags.set(HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.Select.mUnderlyingValue, HitFlag.SizeRight.mUnderlyingValue), HitFlag.SizeDown.mUnderlyingValue), new HitFlag.Underlying(6)));
			this.annotationList.hitFlags = HitFlag.Underlying.or(this.annotationList.hitFlags, this.annotationList.hitAnnotation.getHitFlagAt(xPos.copy(), yPos.copy()));
		} else {
			// When nothing was created, the annotation found earlier is used. If it can be neither
			// modified nor moved and has a link, the link is activated instead of dragging.
			newAnnotation = this.annotationList.hitAnnotation;
			if (AnnotationObject.notEqual(newAnnotation, (AnnotationObject) null).mValue && Boolean.not(newAnnotation.isModifyEnabled()).mValue && Boolean.not(newAnnotation.isMoveEnabled()).mValue) {
				if (this.handleLink(newAnnotation, new Boolean(false)).mValue) {
					return new Boolean(true);
				}
			}
		}
		if (this.annotationList.beginDrag(newStart.copy(), ConversionHelper.Underlying.isEqual(modifiers, ConversionHelper.Shift.mUnderlyingValue).copy()).mValue) {
			return new Boolean(true);
		}
		// A press that starts no drag and is made without Shift clears the selection, repaints and
		// refreshes the commands, and returns false.
		if (ConversionHelper.Underlying.isNotEqual(ConversionHelper.Underlying.and(modifiers, ConversionHelper.Shift.mUnderlyingValue), ConversionHelper.Shift.mUnderlyingValue).mValue) {
			this.annotationList.clearSelection();
			this.raiseRepaint();
			this.commands.updateState();
		}
		return new Boolean(false);
	}

	/**
	 * Finishes a drag at the given position.
	 */
	public Boolean handleReleaseAt(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		PointD newEnd = new PointD(xPos.copy(), yPos.copy());
		if (this.annotationList.updateDrag(newEnd.copy(), ConversionHelper.Underlying.isEqual(modifiers, ConversionHelper.Shift.mUnderlyingValue).copy()).mValue) {
			if (Type.notEqual(this.annotationList.annotationType, (Type) null).mValue) {
				this.raiseObjectAdded(new AnnotationEventArgs(this.annotationList.hitAnnotation));
			}
			this.raiseRepaint();
			this.annotationList.annotationType = (Type) null;
			this.commands.updateState();
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	public Boolean handleDragResize(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		// This needs every Modify bit in hitFlags. The hit annotation is then selected, added to
		// the selection when Shift is held, and a repaint is requested.
		if (AnnotationObject.notEqual(this.annotationList.hitAnnotation, (AnnotationObject) null).mValue && HitFlag.Underlying.isEqual(HitFlag.Underlying.and(this.annotationList.hitFlags, HitFlag.Modify.mUnderlyingValue), HitFlag.Modify.mUnderlyingValue).mValue) {
			this.annotationList.selectAnnotation(this.annotationList.hitAnnotation, ConversionHelper.Underlying.isEqual(ConversionHelper.Underlying.and(modifiers, ConversionHelper.Shift.mUnderlyingValue), ConversionHelper.Shift.mUnderlyingValue).copy(), new Boolean(true));
			this.raiseRepaint();
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * Shows the context menu for the hit annotation.
	 */
	public Boolean handleRightClick(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		PointD newPos = PointD.Empty.copy();
		// Unlike handleDragResize, any single Modify bit is enough to open the menu. It is shown
		// at the release point, left-aligned and tracking the right button.
		if (AnnotationObject.notEqual(this.annotationList.hitAnnotation, (AnnotationObject) null).mValue && HitFlag.Underlying.isNotEqual(HitFlag.Underlying.and(this.annotationList.hitFlags, HitFlag.Modify.mUnderlyingValue), new HitFlag.Underlying(0)).mValue) {
			newPos.setX(xPos);
			newPos.setY(yPos);
			this.commands.showPopupMenu(newPos.copy(), TrackPopMenuEnum.Underlying.or(TrackPopMenuEnum.LeftAlign.mUnderlyingValue, TrackPopMenuEnum.RightButton.mUnderlyingValue).copy());
			this.commands.updateState();
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * Ends a pending capture, or handles a link on the hit annotation.
	 */
	public Boolean completeCapture(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		// The Capture bit is cleared before the release is processed, so the next press does not
		// re-enter the capture branch of handlePressAt. This branch returns true whatever the
		// release returns.
		if (HitFlag.Underlying.isEqual(HitFlag.Underlying.and(this.annotationList.hitFlags, HitFlag.Capture.mUnderlyingValue), HitFlag.Capture.mUnderlyingValue).mValue) {
			this.annotationList.hitFlags = HitFlag.Underlying.and(this.annotationList.hitFlags, HitFlag.Underlying.complement(HitFlag.Capture.mUnderlyingValue));
			this.handleReleaseAt(xPos.copy(), yPos.copy(), modifiers.copy());
			return new Boolean(true);
		}
		// Without a pending capture, a double-click activates the link of the last hit annotation,
		// if it has one.
		return this.handleLink(this.annotationList.hitAnnotation, new Boolean(false));
	}

	public Boolean hasSelectedObject(Int32 xPos, Int32 yPos, ConversionHelper.Underlying modifiers) {
		// The result depends only on whether a hit annotation is recorded; the position and
		// modifiers do not affect it.
		if (AnnotationObject.notEqual(this.annotationList.hitAnnotation, (AnnotationObject) null).mValue) {
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * Activates the link of the given annotation, if it has one.
	 */
	private Boolean handleLink(AnnotationObject newAnnotation, Boolean isModify) {
		Link linkObject = (Link) null;
		// A null annotation, a missing link and a read-only link all give false. Otherwise the
		// chart host activates the link, so a chart must be attached.
		if (AnnotationObject.notEqual(newAnnotation, (AnnotationObject) null).mValue) {
			linkObject = newAnnotation.getLink();
		}
		if (Link.notEqual(linkObject, (Link) null).mValue && Boolean.not(linkObject.isReadOnly()).mValue) {
			this.getChartHost().activateLink(linkObject, isModify.copy());
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * This method is called when a key is pressed.
	 */
	public Boolean KeyDown(KeyEventArgs keyEvent) {
		AnnotationObject newAnnotation = (AnnotationObject) null;
		if (Boolean.not(this.annotationList.multiSelectEnabled).mValue) {
			return new Boolean(false);
		}
		// Unlike the mouse handlers, the modifiers come from the key event. Any Control bit counts
		// as Control held.
		ConversionHelper.Underlying modifiers = keyEvent.getModifiers().copy();
		ConversionHelper.Underlying keyCode = new ConversionHelper.Underlying(keyEvent.getKeyCode().mValue);
		Boolean isControlDown = new Boolean(false);
		PointD newPos = PointD.Empty.copy();
		if (ConversionHelper.Underlying.isNotEqual(ConversionHelper.Underlying.and(ConversionHelper.Control.mUnderlyingValue, modifiers), new ConversionHelper.Underlying(0)).mValue) {
			isControlDown = new Boolean(true);
		}
		switch (keyCode.mValue) {
		// Code 45 creates an annotation of the target type, 50 by 50, at the current mouse
		// position converted to chart client coordinates. It is reported as added and becomes the
		// only selection. The result is true even when nothing was created.
		case 45:
			newPos.set(((RuntimeContext) this.getChartHost().getContext()).pointToClient(RuntimeContext.getMousePosition().copy()));
			newAnnotation = this.annotationList.createAnnotation(this.annotationList.annotationType, newPos.getX().copy(), newPos.getY().copy(), new Int32((int) 50), new Int32((int) 50));
			if (AnnotationObject.notEqual(newAnnotation, (AnnotationObject) null).mValue) {
				this.raiseObjectAdded(new AnnotationEventArgs(newAnnotation));
				this.annotationList.selectAnnotation(newAnnotation, new Boolean(false), new Boolean(false));
				this.raiseRepaint();
				this.commands.updateState();
			}
			return new Boolean(true);
		// Codes 86, 67 and 88 act only with Control held: 86 calls restoreSelection, 67 calls
		// serializeSelection, and 88 calls serializeSelection and then deselectAll. These branches
		// always return false.
		case 86:
			if (isControlDown.mValue) {
				this.annotationList.restoreSelection();
			}
			break;
		case 67:
			if (isControlDown.mValue) {
				this.annotationList.serializeSelection();
			}
			break;
		case 27:
			// This sets both coordinates to 0. endDrag is then asked to end any drag in progress,
			// and true is returned only if one ended.
			newPos.setY(new Int32((int) 0));
			newPos.setX(newPos.getY());
			if (this.annotationList.endDrag(newPos.copy(), new Boolean(false), new Boolean(true)).mValue) {
				return new Boolean(true);
			}
			break;
		case 46:
			// The mode-changed event and a command refresh follow only when deselectAll reports a
			// change. The code 88 branch, by contrast, raises the mode change without checking the
			// result and without refreshing the commands.
			if (this.annotationList.deselectAll().mValue) {
				this.raiseDefaultMode();
				this.commands.updateState();
				return new Boolean(true);
			}
			break;
		case 88:
			if (isControlDown.mValue) {
				this.annotationList.serializeSelection();
				this.annotationList.deselectAll();
				this.raiseDefaultMode();
			}
			break;
		default:
			break;
		}
		return new Boolean(false);
	}

	/**
	 * This method is called when a key is released.
	 */
	public Boolean KeyUp(KeyEventArgs e) {
		// Key releases and focus changes are not handled and always return false.
		return new Boolean(false);
	}

	public Boolean SetFocus(Boolean hasFocus) {
		return new Boolean(false);
	}

	public static String qualifyName(String name) {
		// The name is prefixed with the namespace reported for Annotations and a dot, so "Strings"
		// becomes that namespace followed by ".Strings".
		return String.concat(new String(Type.typeOf(Annotations.class).getNamespace()), new String("."), name);
	}

	public static ResourceManager createResourceKey(String name, Type captionType) {
		// The resource manager looks up the qualified name in the assembly that contains
		// Annotations.
		return new ResourceManager(Annotations.qualifyName(name), Type.typeOf(Annotations.class).getAssembly(), captionType);
	}

	public ResourceSet loadResource(String name, Type captionType) {
		// The set is resolved for the current UI culture at each call, without caching;
		// ensureStrings keeps the one that is reused.
		return createResourceKey(name, captionType).getResourceSet(CultureInfo.getCurrentUICulture(), new Boolean(true), new Boolean(true));
	}

	public void ensureStrings() {
		// The "Strings" resource set is loaded once and reused until the object is disposed.
		if (ResourceSet.equal(this.strings, (ResourceSet) null).mValue) {
			this.strings = this.loadResource(new String("Strings"), (Type) null);
		}
	}

	public String getString(String id) {
		if (ResourceSet.equal(this.strings, (ResourceSet) null).mValue) {
			ensureStrings();
		}
		// strings is loaded on first use, so this can be called before ensureStrings.
		return this.strings.getString(id);
	}

	/**
	 * Returns the annotation at the given position, if any.
	 */
	public AnnotationObject findAnnotationAt(Int32 xPos, Int32 yPos) {
		HitFlag.Underlying hitFlagUnderlying = new HitFlag.Underlying((int) 0);
		// The list fills the query's hitFlags during the search. Only the annotation is returned,
		// and the copied flags go no further than this method.
		AnnotationList.HitQuery query = new AnnotationList.HitQuery(new PointD(xPos.copy(), yPos.copy()), hitFlagUnderlying);
		AnnotationObject newAnnotation = this.getAnnotationList().findAnnotationAt(query);
		hitFlagUnderlying.set(query.hitFlags);
		return newAnnotation;
	}

	public void raiseMouseDown(MouseEventArgs mouseEvent) {
		// Each raise method below does nothing when no handler is registered. Otherwise it invokes
		// the combined handler with this object as sender and the given arguments.
		if (MouseEventHandler.notEqual(this.mouseDownHandlers, (MouseEventHandler) null).mValue) {
			this.mouseDownHandlers.invoke(new Object[] {
					this, mouseEvent });
		}
	}

	public void raiseMouseUp(MouseEventArgs mouseEvent) {
		if (MouseEventHandler.notEqual(this.mouseUpHandlers, (MouseEventHandler) null).mValue) {
			this.mouseUpHandlers.invoke(new Object[] {
					this, mouseEvent });
		}
	}

	public void raiseMouseMove(MouseEventArgs mouseEvent) {
		if (MouseEventHandler.notEqual(this.mouseMoveHandlers, (MouseEventHandler) null).mValue) {
			this.mouseMoveHandlers.invoke(new Object[] {
					this, mouseEvent });
		}
	}

	public void raiseObjectAdded(AnnotationEventArgs dkEvent) {
		if (AnnotationObjectEventHandler.notEqual(this.objectAddedHandlers, (AnnotationObjectEventHandler) null).mValue) {
			this.objectAddedHandlers.invoke(new Object[] {
					this, dkEvent });
		}
	}

	public void raiseRefresh(EmptyEventArgs cdEvent) {
		if (RefreshEventHandler.notEqual(this.refreshHandlers, (RefreshEventHandler) null).mValue) {
			refreshHandlers.invoke(new Object[] {
					this, cdEvent });
		}
	}

	public void raiseRepaint() {
		// The shared EmptyEventArgs.empty instance is passed, so no new arguments object is
		// allocated for each repaint.
		raiseRefresh(EmptyEventArgs.empty);
	}

	public void raiseModeChanged(EmptyEventArgs3 modeChangedArgs) {
		if (ModeChangedEventHandler.notEqual(this.modeChangedHandlers, (ModeChangedEventHandler) null).mValue) {
			this.modeChangedHandlers.invoke(new Object[] {
					this, modeChangedArgs });
		}
	}

	public void raiseDefaultMode() {
		// The mode-changed event is raised with the shared EmptyEventArgs3.Empty instance.
		raiseModeChanged(EmptyEventArgs3.Empty);
	}

	public void raiseSelectionChanged(CancelableIndexEventArgs annotationCommandArgs) {
		if (AnnotationCommandEventHandler.notEqual(this.selectionChangedHandlers, (AnnotationCommandEventHandler) null).mValue) {
			this.selectionChangedHandlers.invoke(new Object[] {
					this, annotationCommandArgs });
		}
	}

	public void raiseSelectionCleared(CancelableIndexEventArgs annotationCommandArgs) {
		if (AnnotationCommandEventHandler.notEqual(this.selectionClearedHandlers, (AnnotationCommandEventHandler) null).mValue) {
			this.selectionClearedHandlers.invoke(new Object[] {
					this, annotationCommandArgs });
		}
	}

	public void raiseObjectRemoved(AnnotationEventArgs dkEvent) {
		if (AnnotationObjectEventHandler.notEqual(this.objectRemovedHandlers, (AnnotationObjectEventHandler) null).mValue) {
			this.objectRemovedHandlers.invoke(new Object[] {
					this, dkEvent });
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
		// This is a shallow copy: the list, commands, resource set and chart become shared with
		// the source, so changes through either object affect both. Handler lists are not copied.
		// A source that is not an Annotations instance causes a ClassCastException.
		super.copyFrom((Annotations) source);
		this.annotationList = ((Annotations) source).annotationList;
		this.commands = ((Annotations) source).commands;
		this.strings = ((Annotations) source).strings;
		this.chart = ((Annotations) source).chart;
		return this;
	}

	/**
	 * Containing assembly.
	 */
	public static Assembly GetAssembly() {
		// A new assembly object is returned on each call.
		return new PelvoRix_WinForms_Annotation();
	}

	/**
	 * Each handler field is null until its add method is first called. add combines the new
	 * handler into the field, and remove takes it back out of the combined value.
	 */
	private MouseEventHandler mouseDownHandlers = (MouseEventHandler) null;

	public void addMouseDown(MouseEventHandler handler) {
		this.mouseDownHandlers = (MouseEventHandler) MouseEventHandler.combine(this.mouseDownHandlers, handler);
	}

	public void removeMouseDown(MouseEventHandler handler) {
		this.mouseDownHandlers = (MouseEventHandler) MouseEventHandler.remove(this.mouseDownHandlers, handler);
	}

	private MouseEventHandler mouseUpHandlers = (MouseEventHandler) null;

	public void addMouseUp(MouseEventHandler handler) {
		this.mouseUpHandlers = (MouseEventHandler) MouseEventHandler.combine(this.mouseUpHandlers, handler);
	}

	public void removeMouseUp(MouseEventHandler handler) {
		this.mouseUpHandlers = (MouseEventHandler) MouseEventHandler.remove(this.mouseUpHandlers, handler);
	}

	private MouseEventHandler mouseMoveHandlers = (MouseEventHandler) null;

	public void addMouseMove(MouseEventHandler handler) {
		this.mouseMoveHandlers = (MouseEventHandler) MouseEventHandler.combine(this.mouseMoveHandlers, handler);
	}

	public void removeMouseMove(MouseEventHandler handler) {
		this.mouseMoveHandlers = (MouseEventHandler) MouseEventHandler.remove(this.mouseMoveHandlers, handler);
	}

	private AnnotationObjectEventHandler objectAddedHandlers = (AnnotationObjectEventHandler) null;

	public void addObjectAdded(AnnotationObjectEventHandler handler) {
		this.objectAddedHandlers = (AnnotationObjectEventHandler) AnnotationObjectEventHandler.combine(this.objectAddedHandlers, handler);
	}

	public void removeObjectAdded(AnnotationObjectEventHandler handler) {
		this.objectAddedHandlers = (AnnotationObjectEventHandler) AnnotationObjectEventHandler.remove(this.objectAddedHandlers, handler);
	}

	private RefreshEventHandler refreshHandlers = (RefreshEventHandler) null;

	public void addRefresh(RefreshEventHandler handler) {
		this.refreshHandlers = (RefreshEventHandler) RefreshEventHandler.combine(this.refreshHandlers, handler);
	}

	public void removeRefresh(RefreshEventHandler handler) {
		this.refreshHandlers = (RefreshEventHandler) RefreshEventHandler.remove(this.refreshHandlers, handler);
	}

	private ModeChangedEventHandler modeChangedHandlers = (ModeChangedEventHandler) null;

	public void addModeChanged(ModeChangedEventHandler handler) {
		this.modeChangedHandlers = (ModeChangedEventHandler) ModeChangedEventHandler.combine(this.modeChangedHandlers, handler);
	}

	public void removeModeChanged(ModeChangedEventHandler handler) {
		this.modeChangedHandlers = (ModeChangedEventHandler) ModeChangedEventHandler.remove(this.modeChangedHandlers, handler);
	}

	private AnnotationObjectEventHandler objectRemovedHandlers = (AnnotationObjectEventHandler) null;

	public void addObjectRemoved(AnnotationObjectEventHandler handler) {
		this.objectRemovedHandlers = (AnnotationObjectEventHandler) AnnotationObjectEventHandler.combine(this.objectRemovedHandlers, handler);
	}

	public void removeObjectRemoved(AnnotationObjectEventHandler handler) {
		this.objectRemovedHandlers = (AnnotationObjectEventHandler) AnnotationObjectEventHandler.remove(this.objectRemovedHandlers, handler);
	}

	private AnnotationCommandEventHandler selectionChangedHandlers = (AnnotationCommandEventHandler) null;

	public void addSelectionChanged(AnnotationCommandEventHandler handler) {
		this.selectionChangedHandlers = (AnnotationCommandEventHandler) AnnotationCommandEventHandler.combine(this.selectionChangedHandlers, handler);
	}

	public void removeSelectionChanged(AnnotationCommandEventHandler handler) {
		this.selectionChangedHandlers = (AnnotationCommandEventHandler) AnnotationCommandEventHandler.remove(this.selectionChangedHandlers, handler);
	}

	private AnnotationCommandEventHandler selectionClearedHandlers = (AnnotationCommandEventHandler) null;

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable while the class
	 * stays compatible.
	 */
	private static final long serialVersionUID = -407951104L;

	public void addSelectionCleared(AnnotationCommandEventHandler handler) {
		this.selectionClearedHandlers = (AnnotationCommandEventHandler) AnnotationCommandEventHandler.combine(this.selectionClearedHandlers, handler);
	}

	public void removeSelectionCleared(AnnotationCommandEventHandler handler) {
		this.selectionClearedHandlers = (AnnotationCommandEventHandler) AnnotationCommandEventHandler.remove(this.selectionClearedHandlers, handler);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// A leading byte 0 is written before the list, commands and strings. chart and the handler
		// fields are not written.
		out.write(0);
		out.writeObject(this.annotationList);
		out.writeObject(this.commands);
		out.writeObject(this.strings);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		int version = 0;
		// The leading byte must be read first so the objects that follow stay aligned with the
		// write order. chart and all handler fields stay null after deserialization until Attach
		// runs and listeners are registered again.
		version = in.readByte();
		this.annotationList = (AnnotationList) in.readObject();
		this.commands = (CommandsUI) in.readObject();
		this.strings = (ResourceSet) in.readObject();
	}
}
