/*
 * Builds an annotation tool bar and its command collection, and routes their commands to an
 * Annotations object. The constructor fills the type table, then creates the collection, registers
 * the command and owner-draw handlers, and attaches the collection as the model of a hidden tool
 * bar. restoreState can swap in a stored tool bar and its collection. addToolBarCommand,
 * attachChart and detach manage a menu entry on a chart that toggles the tool bar. OnCommand
 * dispatches by command id, after checkCommand raises a query the listeners can cancel. OnDrawItem
 * and OnMeasureItem paint the color swatches and line samples.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Bindings;
import com.belnevo.pelvorix.server.internal.ChartContext;
import com.belnevo.pelvorix.server.internal.ChartFontEventArgs;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandBar;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandHandler;
import com.belnevo.pelvorix.server.internal.CommandQuery;
import com.belnevo.pelvorix.server.internal.ControlBase;
import com.belnevo.pelvorix.server.internal.DrawHandler;
import com.belnevo.pelvorix.server.internal.EventTypes;
import com.belnevo.pelvorix.server.internal.GalleryView;
import com.belnevo.pelvorix.server.internal.ImageItemArgs;
import com.belnevo.pelvorix.server.internal.ItemEventArgs;
import com.belnevo.pelvorix.server.internal.MeasureItemHandler;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.FontDialog;
import com.belnevo.sfxnet.internal.InternalException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Pens;
import com.belnevo.sfxnet.internal.PictureDialog;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Resources;

public class CommandsUI extends com.belnevo.sfxnet.System.Object
{
	private ToolBar toolBar = null;
	private CommandCollection commandCollection = null;
	private Annotations annotations = null;
	/**
	 * Set only by attachChart and cleared by detach. drawColorSwatch and addDashStyleItem read it
	 * without a null check, so they need a chart to be attached.
	 */
	private GalleryView chart = null;
	/**
	 * 0 means no toggle command is in a chart menu. addToolBarCommand sets it and detach resets
	 * it.
	 */
	private int toolBarCommandId = 0;
	/**
	 * Indexed by args.height when command 25856 fires. Slot 0 is null, and slots 1 to 8 are the
	 * annotation classes, so heights outside 0..8 go past the array.
	 */
	private com.belnevo.sfxnet.System.Type[] annotationTypes = null;

	public CommandsUI(Annotations annotations)
	{
		annotationTypes = new com.belnevo.sfxnet.System.Type[] 
		{
			null,
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationText.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon.class),
			com.belnevo.sfxnet.System.Type.typeOf(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon.class)
		};

		// Must be assigned before initialize, because initCommands calls
		// annotations.loadResources.
		this.annotations = annotations;
		initialize();
		toolBarCommandId = 0;
	}

	//--- Properties --------------------------------------------------------------------------------------------------

	public ToolBar getToolBar()
	{
		return this.toolBar;
	}

	public CommandCollection getCommandCollection()
	{
		return this.commandCollection;
	}

	//--- Apis --------------------------------------------------------------------------------------------------------

	public void restoreState(boolean suppressed, ChartPropertyBag propertyBag)
	{
		// The tool bar is replaced by whatever the property bag resolves for "ToolBar", and that
		// can be null. The check below covers that case.
		toolBar = (ToolBar)propertyBag.resolveValue("ToolBar", toolBar, null, 0);

		if (!suppressed && toolBar != null)
		{
			if (!((CommandBar)toolBar).isLoaded())
			{
				CommandCollection previous = commandCollection;
				// The restored tool bar's collection replaces the one this object built. previous
				// keeps the old reference so the two can be compared.
				commandCollection = toolBar.getCommandCollection();

				// run initialization only if the model is new
				if (commandCollection != null && ((((propertyBag.getFlags()) & (1))) == 0 || previous != commandCollection))
					initCommands();

				setItemIds();
			}

			// Subscribes the restored tool bar, which may be a different object from the one
			// initialize subscribed.
			toolBar.addVisibilityChangedHandler(new EventTypes.VisibilityChangedHandler(this, "OnToolBarVisibleChanged"));
		}
	}

	public void release()
	{
		// Detach comes first, while chart is still set, so the menu entry is removed before the
		// collection is disposed.
		detach();

		if (commandCollection != null)
			commandCollection.dispose();
	}

	//--- Init --------------------------------------------------------------------------------------------------------

	private void initialize()
	{
		commandCollection = new CommandCollection();
		// The collection is filled before the tool bar exists, and setItemIds needs the tool bar,
		// so these steps must stay in this order.
		initCommands();

		// tool bar
		toolBar = new ToolBar();
		((CommandBar)toolBar).setModel(commandCollection);
		setItemIds();
		toolBar.setVisible(false);
		toolBar.addVisibilityChangedHandler(new EventTypes.VisibilityChangedHandler(this, "OnToolBarVisibleChanged"));
	}

	public void OnToolBarVisibleChanged(com.belnevo.sfxnet.System.Object sender, EventTypes.VisibilityEventArgs args)
	{
		// Showing the tool bar turns the annotation UI on. Hiding it does not turn the UI off.
		if (toolBar.isVisible())
			annotations.setEnableUI(true); // activate annotation features
	}

	//--- Commands ----------------------------------------------------------------------------------------------------

	private void initCommands()
	{
		// CommandCollection is a ChartContext subtype, as the uncast assignment in
		// addToolBarCommand shows, so this cast always succeeds.
		final ChartContext chartContext = (ChartContext)commandCollection;

		// events
		chartContext.addHandler(new CommandHandler(this, "OnCommand"));

		// commands
		Resources resources = annotations.loadResources("Commands", null);
		// When initialize runs this, chart is still null, so the last argument is null.
		chartContext.paintSeries(resources, 16, 
			25856, 26112, 26111,
			((chart instanceof Bindings) ? ((Bindings)chart) : null));

		// owner-drawn items
		chartContext.addTool(new DrawHandler(this, "OnDrawItem"));
		chartContext.addLayer(new MeasureItemHandler(this, "OnMeasureItem"));
		chartContext.setInteractive(false);
	}

	private void setItemIds()
	{
		// command ids shown on the tool bar, -1 is a separator
		int[] indices = new int[]
		{
			25856,
			25857,
			25858,
			25859,
			25860,
			25861,
			25862,
			25863,
			25864,
			-1,
			25865,
			25866, 
			-1, 
			25870,
			25871, 
			-1,
			25872,
			25873,
			-1,
			25874,
			25875,
			25876,
			25877
		};

		((CommandBar)toolBar).updateIndices(indices);
	}

	public void addToolBarCommand(CommandCollection collection)
	{
		ChartContext commands = collection;

		// Reserves a fresh id from the given collection and keeps it, so OnChartCommand can
		// recognise it and detach can remove it.
		toolBarCommandId = commands.getPointOffset(1);
		Command command = new Command(toolBarCommandId);
		collection.Add(command);

		// toolbar
		command.setDisplayText(annotations.getString("Toolbar"));
		command.setStyle(1);
		command.setImageIndex(-1);
		// The check mark mirrors visibility only at this moment. attachChart resyncs it later.
		command.setChecked(toolBar.isVisible());
		// The entry goes under command 29478. detach removes it from chart.getCommandCollection(),
		// so the collection passed here must be the chart's own for removal to work.
		collection.getItemCommand(29478).getOrCreateSubCommands().Add(toolBarCommandId);
		commands.addHandler(new CommandHandler(this, "OnChartCommand"));
	}

	public void attachChart(GalleryView chart)
	{
		ChartContext context = (ChartContext)commandCollection;

		if (context.applyVisibility(true))
		{
			((ControlBase)toolBar).lookup(2, null);
		}

		this.chart = chart;
		this.chart.setHighlighted(toolBar, false);

		// sync toggle menu command
		if (toolBarCommandId != 0)
			chart.getCommandCollection().getItemCommand(toolBarCommandId).setChecked(toolBar.isVisible());

		updateUI();
	}

	public void detach()
	{
		if (chart == null)
			return;

		CommandCollection collection = chart.getCommandCollection();
		ChartContext context = (ChartContext)collection;
		boolean enabled = context.isEnabled();

		// Enables the context so the menu and UI changes apply, then restores the earlier enabled
		// state afterwards.
		context.setEnabled(true);

		// remove from menu
		Command itemCommand = collection.getItemCommand(29478);
		int index = itemCommand.getOrCreateSubCommands().indexOf(toolBarCommandId);

		// indexOf returns -1 when the entry is already gone, so the removal is skipped.
		if (index >= 0)
			itemCommand.getOrCreateSubCommands().removeAt(index);

		// remove from UI
		chart.selectItem(toolBar);
		context.setEnabled(enabled);

		// release
		chart = null;
		context.removeHandler(new CommandHandler(this, "OnChartCommand"));
		// Reset so a later attachChart does not sync a check mark on a stale id.
		toolBarCommandId = 0;
	}

	public void OnChartCommand(com.belnevo.sfxnet.System.Object sender, ImageItemArgs args)
	{
		if (args.kind == 0)
		{
			// Only kind 0 toggles. args.width carries the command id here.
			if (args.width == toolBarCommandId)
				toolBar.setVisible(!toolBar.isVisible());
		}
	}

	//--- Commands ----------------------------------------------------------------------------------------------------

	private boolean checkCommand(ImageItemArgs args)
	{
		// Non-zero kinds pass without raising a query.
		if (args.kind != 0)
			return true;

		int id = args.width;

		if (args.height > 0)
			id += args.height;

		CommandQuery args2 = new CommandQuery(id);

		// Ids from 25856 upward raise the added query, and a listener can veto by setting
		// cancelled. Lower ids raise the removed query and are always refused.
		if (args.width >= 25856)
		{
			annotations.raiseAdded(args2);
			if (args2.cancelled)
				return false;

			return true;
		}

		annotations.raiseRemoved(args2);
		return false;
	}

	public void OnCommand(com.belnevo.sfxnet.System.Object sender, ImageItemArgs args)
	{
		// A null sender skips the query, so internal calls run unchecked.
		if (sender != null)
		{
			boolean allowed = checkCommand(args);

			if (!allowed)
				return;
		}

		switch (args.width)
		{
			case 25856:
				annotations.getAnnotationList().annotationType = annotationTypes[args.height];
				break;

			case 25865:
			case 25866:
				switch (args.kind)
				{
					case 0:
						// Only for kind 0. 25865 passes true and 25866 false, with height used as
						// the item index.
						annotations.getAnnotationList().setItemFlag(args.height, args.width == 25865);
						break;
				}
				break;

			case 25867:
				annotations.getAnnotationList().clearSelection();
				annotations.getAnnotationList().applyChanges();
				annotations.raiseDefaultAction();
				updateUI();
				break;

			case 25868:
				annotations.getAnnotationList().clearSelection();
				updateUI();
				canApply();
				break;

			case 25869:
				if (canApply())
				{
					annotations.getAnnotationList().commit();
					annotations.raiseDefaultStateChanged();
					updateUI();
				}
				break;

			case 25870:
				annotations.getAnnotationList().bringToFront();
				break;

			case 25871:
				annotations.getAnnotationList().sendToBack();
				break;

			case 25872:
				annotations.getAnnotationList().moveUp();
				annotations.raiseDefaultStateChanged();
				updateUI();
				break;

			case 25873:
				annotations.getAnnotationList().moveDown();
				annotations.raiseDefaultStateChanged();
				updateUI();
				break;

			case 25874:
				// Suspension wraps each editor change, so the list is resumed afterwards.
				annotations.getAnnotationList().setSuspended(true);
				annotations.getAnnotationList().editor.changeSize(false, -1);
				annotations.getAnnotationList().setSuspended(false);
				break;

			case 25875:
				annotations.getAnnotationList().setSuspended(true);
				annotations.getAnnotationList().editor.changeSize(true, -1);
				annotations.getAnnotationList().setSuspended(false);
				break;

			case 25876:
				annotations.getAnnotationList().setSuspended(true);
				annotations.getAnnotationList().editor.setFontStyle(true, Point2.Empty.Clone());
				annotations.getAnnotationList().setSuspended(false);
				break;

			case 25877:
				annotations.getAnnotationList().setSuspended(true);
				annotations.getAnnotationList().editor.setFontStyle(false, Point2.Empty.Clone());
				annotations.getAnnotationList().setSuspended(false);
				break;

			case 25879:
				annotations.getAnnotationList().editor.setIndex(0 + args.height);
				break;

			case 25882:
			{
				// Reads the check state of 25882 itself: 2 when checked, 3 otherwise.
				int m = commandCollection.getItemCommand(25882).getChecked() ? 2 : 3;
				annotations.getAnnotationList().editor.setAttribute(6, 0, EnableAttrEnum.Underlying.create(m));
				updateUI();
				break;
			}

			case 25883:
				annotations.getAnnotationList().applyChanges();
				annotations.raiseDefaultAction();
				updateUI();
				break;

			case 25885:
				switch (args.kind)
				{
					case 0:
						// Width is height + 1, so sub-item 0 gives width 1, the same as
						// drawLineSample draws. Kind 1 only sets a layout value.
						annotations.getAnnotationList().editor.setAttribute(3, 0, Int32.valueOf(args.height + 1));
						annotations.getAnnotationList().setSuspended(true);
						break;
					case 1:
						args.layout.setValue(5, 1);
						break;
				}
				break;

			case 25886:
				switch (args.kind)
				{
					case 0:
						// The sub-item index is used directly as the dash style value.
						annotations.getAnnotationList().editor.setAttribute(4, 0, DashStyle.Underlying.create(args.height));
						annotations.getAnnotationList().setSuspended(true);
						break;
					case 1:
						args.layout.setValue(5, 1);
						break;
				}
				break;

			case 25887:
			{
				try
				{
					Object selection = null;
					AnnotationText itemObject = (AnnotationText)annotations.getAnnotationList().editor.getItemAnnotationObject(0);

					FontDialog dialog = new FontDialog();
					dialog.setShowColor(true);
					dialog.setColor(itemObject.getTextColor());
					dialog.setFont(itemObject.getFont());

					// Font and color are applied only when showDialog returns 1. InternalException
					// from the editor or the dialog is swallowed, so the command then does
					// nothing.
					if (dialog.showDialog() == 1)
					{
						itemObject.setFont(dialog.getFont());
						itemObject.setTextColor(dialog.getColor());
						itemObject.refresh();
					}
				}
				catch (InternalException args3)
				{
				}
				break;
			}

			case 25888:
			{
				try
				{
					Object selection = null;
					AnnotationPicture itemObject = (AnnotationPicture)annotations.getAnnotationList().editor.getItemAnnotationObject(0);

					PictureDialog dialog = new PictureDialog();
					dialog.setFilter(annotations.getString("PictureFilter"));

					if (dialog.showDialog() == 1)
					{
						(itemObject).refresh();
						itemObject.setImage(dialog.getPicture());

						// The layout is invalidated only when the picture's mode is 0, between two
						// refreshes.
						if (itemObject.getMode() == 0)
							(itemObject).invalidateLayout();

						(itemObject).refresh();
					}
				}
				catch (InternalException args3)
				{
				}
				break;
			}
		}
	}

	//--- UI ----------------------------------------------------------------------------------------------------------

	public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, ChartFontEventArgs args)
	{
		switch (args.getIndex())
		{
			case 25885:
			case 25886:
				// The two line-sample commands get 90. Every other id keeps its default.
				args.setHitIndex(90);
				break;
		}
	}

	public void OnDrawItem(com.belnevo.sfxnet.System.Object sender, ItemEventArgs args)
	{
		int id = args.getIndex();

		switch (id)
		{
			case 25865:
			case 25866:
				drawColorSwatch(args, id);
				break;

			case 25885:
			case 25886:
				drawLineSample(args, id);
				break;
		}
	}

	public void drawColorSwatch(ItemEventArgs args, int id)
	{
		// color
		ChartBounds rectangle = args.getSelection().Clone();
		int d = args.getDepth();
		// A negative depth falls back to color 0. The palette comes from the attached chart.
		Color color = chart.getColors()[d < 0 ? 0 : d].Clone();

		// over image area
		rectangle.setWidth(rectangle.getHeight());

		// With state bit 0x1000, the swatch becomes a 5-pixel bar inset 2 on each side. A height
		// of 20 gives width 20 - 4 = 16, starting 2 further right.
		if ((args.getState() & 0x1000) != 0)
		{
			// small color bar at the bottom
			rectangle.setX(rectangle.getX() + 2);
			rectangle.setBottom(rectangle.getBottom() - 5);
			rectangle.setWidth(rectangle.getWidth() - 4);
			rectangle.setHeight(5);
		}
		else
		{
			rectangle.offset(-3, -3);
		}

		Brush brush = new SolidBrush(color.Clone());
		args.getSeries().fillRectangle(brush, rectangle.Clone());
		args.getSeries().drawRectangle(Pens.getDefault(), rectangle.Clone());
		// The brush is created for each item and disposed after drawing.
		brush.dispose();
	}

	public void drawLineSample(ItemEventArgs args, int id)
	{
		// Negative depth draws nothing, unlike drawColorSwatch, which clamps it to 0.
		if (args.getDepth() < 0)
			return;

		ChartBounds rectangle = args.getSelection().Clone();

		if ((args.getState() & 0x1000) != 0)
			rectangle.setWidth(rectangle.getHeight());

		Pen pen = null;
		if (id == 25885)
		{
			// 25885 draws depth + 1 pixels wide. 25886 keeps width 2 and varies the dash offset by
			// depth.
			pen = new Pen(Color.getDefault().Clone(), args.getDepth() + 1);
		}
		else
		{
			pen = new Pen(Color.getDefault().Clone(), 2.0F);
			pen.setDashOffset(args.getDepth());
		}

		// vertical center of the item
		int y = (rectangle.getY() + rectangle.getBottom()) / 2;

		args.getSeries().drawLine(pen, rectangle.getX() + 2, y, rectangle.getRight() - 2, y);
		pen.dispose();
	}

	private boolean canApply()
	{
		return false;
	}

	public void updateUI()
	{
	}

	public void addDashStyleItem(Point2 point, int id)
	{
		updateUI();

		ChartContext context = (ChartContext)commandCollection;
		// Sends event 28 with the chart's tag and a copy of the point, so chart must be attached.
		context.dispatchEvent(null, 28, chart.getTag(), point.Clone(), null, 0, null);
	}

	//--- Base class overrides ---------------------------------------------------------------------------------------------------

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object)
	{
		// Copies references, not contents: both objects then share the tool bar, collection, chart
		// and type table.
		super.assign((CommandsUI)object);
		final CommandsUI other = (CommandsUI)object;
		this.toolBar = other.toolBar;
		this.commandCollection = other.commandCollection;
		this.annotations = other.annotations;
		this.chart = other.chart;
		this.toolBarCommandId = other.toolBarCommandId;
		this.annotationTypes = other.annotationTypes;

		return this;
	}

	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new PelvoRix_WebForms_Annotation();
	}
}
