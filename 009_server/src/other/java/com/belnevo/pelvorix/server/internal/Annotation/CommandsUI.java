/*
 * Builds the annotation command toolbar and its command collection, and routes chart and toolbar
 * commands to the annotation list. The constructor calls initComponents, which creates the
 * commands, registers handlers by method name and fills the toolbar with ids. attach connects a
 * ChartContext and updateView refreshes it. detach and dispose undo this, and restoreState rebinds
 * the toolbar after persistence. OnCommand, OnDrawItem and OnMeasureItem receive callbacks and
 * switch on AnnCommandID values. pendingCommandId links addCommand, attach, detach and
 * OnChartCommand: addCommand sets it, the others use it, and detach clears it to zero.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandStyles;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.server.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.server.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.MenuHost;
import com.belnevo.pelvorix.server.internal.ItemFormatter;
import com.belnevo.pelvorix.server.internal.DockablePanel;
import com.belnevo.pelvorix.server.internal.AxisElement;
import com.belnevo.pelvorix.server.internal.InternalCommandEvent;
import com.belnevo.pelvorix.server.internal.IChartCommandState;
import com.belnevo.pelvorix.server.internal.BarElement;
import com.belnevo.pelvorix.server.internal.ChartContext;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker;
import com.belnevo.pelvorix.server.internal.DrawItemEventArgs;
import com.belnevo.pelvorix.server.internal.PersistableContext;
import com.belnevo.pelvorix.server.internal.EventMethodInvoker;
import com.belnevo.pelvorix.server.internal.KeyInvoker;
import com.belnevo.pelvorix.server.internal.IChartElement;
import com.belnevo.pelvorix.server.internal.CommandClickArgs;
import com.belnevo.pelvorix.server.internal.ItemMeasure;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ac;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.bo;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.el;
import com.belnevo.sfxnet.internal.ge;
import com.belnevo.sfxnet.internal.gn;
import com.belnevo.sfxnet.internal.kt;
import com.belnevo.sfxnet.internal.nf;

/**
 * Every handler is registered by its method name, so renaming OnCommand, OnDrawItem,
 * OnMeasureItem, OnChartCommand or OnToolBarVisibleChanged breaks dispatch unless the registration
 * strings change too.
 */
public class CommandsUI extends com.belnevo.sfxnet.System.Object
{
	private ToolBar toolBar;

	/**
	 * The collection whose items the toolbar shows. It is replaced in restoreState when the
	 * restored toolbar brings its own collection.
	 */
	private CommandCollection commands;

	private Annotations annotations;

	/**
	 * Null until attach and again after detach, so layoutItem during construction receives a null
	 * formatter.
	 */
	private ChartContext hostControl;

	/**
	 * The id of the toolbar-visibility command added to the host's collection by addCommand. Zero
	 * means no such command is registered.
	 */
	private Int32 pendingCommandId;

	/**
	 * Indexed by the lastValue of command 25856. Slot 0 holds null, and slots 1 to 8 follow the
	 * listed annotation classes.
	 */
	private Type[] annotationTypes;

	/** Function to create an instance of CommandsUI
	*/
	public CommandsUI(final Annotations annotations)
	{
		this.toolBar = (ToolBar)null;
		this.commands = (CommandCollection)null;
		this.annotations = (Annotations)null;
		this.hostControl = (ChartContext)null;
		this.pendingCommandId = new Int32(0);
		this.annotationTypes = (Type[])null;
		this.annotationTypes = new Type[] {
			(Type)null,
			Type.b(AnnotationRectangle.class),
			Type.b(AnnotationCircle.class),
			Type.b(AnnotationArrow.class),
			Type.b(AnnotationArc.class),
			Type.b(AnnotationPicture.class),
			Type.b(AnnotationText.class),
			Type.b(AnnotationBalloon.class),
			Type.b(AnnotationPolygon.class)
		};
		// annotations must be assigned before initComponents, because initCommandHandlers loads
		// its "Commands" strings from it.
		this.annotations = annotations;
		initComponents();
		this.pendingCommandId = new Int32(0);
		return;
	}

	public ToolBar getToolBar()
	{
		return this.toolBar;
	}

	public CommandCollection getCommands()
	{
		return this.commands;
	}

	/**
	 * Runs for both directions of persistence: the toolbar reference is always passed through
	 * resolveObject, and the remaining steps run only when the storing and non-null tests pass.
	 */
	public void restoreState(final com.belnevo.sfxnet.System.Boolean storing, final PersistableContext context)
	{
		this.toolBar = (ToolBar)context.resolveObject(new com.belnevo.sfxnet.System.String("ToolBar"), this.toolBar, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.copy());
		if (com.belnevo.sfxnet.System.Boolean.q(storing).mValue && ToolBar.b(this.toolBar, (ToolBar)null).mValue)
		{
			if (com.belnevo.sfxnet.System.Boolean.q(((IChartElement)(this.toolBar)).isActive()).mValue)
			{
				// Keeps the previous collection so the condition below can tell whether the
				// restored toolbar brought a different one.
				CommandCollection c = this.commands;
				this.commands = this.toolBar.getCommandCollection();
				// Handlers are reinstalled when the KeepOldValues bit of the context's flags
				// passes its test against zero, or when the old and new collections compare as the
				// b test requires.
				if (CommandCollection.b(this.commands, (CommandCollection)null).mValue && new com.belnevo.sfxnet.System.Boolean(PersFlags.Underlying.i(PersFlags.Underlying.d(context.getPersFlags(), PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue || CommandCollection.b(c, this.commands).mValue).mValue)
				{
					initCommandHandlers();
				}
				// Runs whether or not handlers were reinstalled, so the restored toolbar always
				// gets the id layout from applyCommandIds.
				applyCommandIds();
			}
			// Registers the visibility handler again on the resolved toolbar, which may be a
			// different object from the one initComponents hooked.
			this.toolBar.addChangeHandler(new BarElement.ChangeHandler(this, new com.belnevo.sfxnet.System.String("OnToolBarVisibleChanged")));
		}
	}

	public void dispose()
	{
		// Detaching first lets detach reach the host's collection and remove the pending command
		// before this object's own commands are released by l().
		detach();
		if (CommandCollection.b(this.commands, (CommandCollection)null).mValue)
		{
			this.commands.l();
		}
	}

	private void initComponents()
	{
		// Order matters: the commands must exist and be wired before the toolbar is bound to them
		// with setCurrentItem, and ids are applied only after that binding.
		this.commands = new CommandCollection();
		initCommandHandlers();
		this.toolBar = new ToolBar();
		((IChartElement)this.toolBar).setCurrentItem(this.commands);
		applyCommandIds();
		// The toolbar starts hidden. Showing it later through OnChartCommand triggers
		// OnToolBarVisibleChanged.
		this.toolBar.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
		this.toolBar.addChangeHandler(new BarElement.ChangeHandler(this, new com.belnevo.sfxnet.System.String("OnToolBarVisibleChanged")));
	}

	public void OnToolBarVisibleChanged(final com.belnevo.sfxnet.System.Object sender, final BarElement.ChangedArgs args)
	{
		// Only a visible toolbar enables annotations. Hiding it leaves the enabled state as it
		// was.
		if (this.toolBar.isVisible().mValue)
		{
			this.annotations.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));
		}
	}

	private void initCommandHandlers()
	{
		((MenuHost)this.commands).addFrame(new KeyInvoker(this, new com.belnevo.sfxnet.System.String("OnCommand")));
		el ni = this.annotations.loadStrings(new com.belnevo.sfxnet.System.String("Commands"), (Type)null);
		MenuHost mh = this.commands;
		// Lays out the loaded strings with fixed numeric arguments. 25856 is also the first id in
		// applyCommandIds and the first case in OnCommand.
		mh.layoutItem(ni, new Int32(16), new Int32(25856), new Int32(26112), new Int32(26111), this.hostControl instanceof ItemFormatter ? (ItemFormatter)(this.hostControl) : (ItemFormatter)null);
		mh.addGroup(new EventMethodInvoker(this, new com.belnevo.sfxnet.System.String("OnDrawItem")));
		mh.addTrigger(new ReflectiveInvoker(this, new com.belnevo.sfxnet.System.String("OnMeasureItem")));
		// The handlers are attached first and the collection is disabled afterwards.
		mh.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
		return;
	}

	/** Fills the toolbar with its command ids; -1 stands for a separator.
	*/
	private void applyCommandIds()
	{
		// Holds 23 entries: nine ids from 25856 to 25864, then pairs 25865–25866, 25870–25871 and
		// 25872–25873, then 25874 to 25877, with four separators between the groups. Ids
		// 25867–25869 and 25879 onward are handled in OnCommand but are not placed on the toolbar
		// here.
		Int32[] indices = new Int32[] {
			new Int32(25856),
			new Int32(25857),
			new Int32(25858),
			new Int32(25859),
			new Int32(25860),
			new Int32(25861),
			new Int32(25862),
			new Int32(25863),
			new Int32(25864),
			Int32.aq(new Int32(1)),
			new Int32(25865),
			new Int32(25866),
			Int32.aq(new Int32(1)),
			new Int32(25870),
			new Int32(25871),
			Int32.aq(new Int32(1)),
			new Int32(25872),
			new Int32(25873),
			Int32.aq(new Int32(1)),
			new Int32(25874),
			new Int32(25875),
			new Int32(25876),
			new Int32(25877)
		};
		((IChartElement)this.toolBar).setIndices(indices);
		return;
	}

	/**
	 * Adds a two-state command that mirrors toolbar visibility to a host collection. It files the
	 * command under item 29478 and hooks OnChartCommand so clicks on it reach this object.
	 */
	public void addCommand(final CommandCollection commands)
	{
		MenuHost mh = (MenuHost)commands;
		// The new id comes from indexOfItem(1) on the target collection. It is stored in the
		// existing pendingCommandId through an rather than by replacing the field.
		this.pendingCommandId.an(mh.indexOfItem(new Int32(1)));
		Command cmd = new Command(this.pendingCommandId.eI());
		commands.Add(cmd);
		cmd.setText(this.annotations.getString(new com.belnevo.sfxnet.System.String("Toolbar")));
		cmd.setStyle(CommandStyles.TwoState.mUnderlyingValue);
		cmd.setImageIndex(Int32.aq(new Int32(1)));
		// The check state is taken from the toolbar at the moment of adding, and attach refreshes
		// it later.
		cmd.setChecked(this.toolBar.isVisible());
		commands.getItemCommand(new Int32(29478)).getSubCommands().Add(this.pendingCommandId.eI());
		mh.addFrame(new KeyInvoker(this, new com.belnevo.sfxnet.System.String("OnChartCommand")));
	}

	public void attach(final ChartContext hostControl)
	{
		// When applyVisibility(true) passes, the toolbar is told that its client changed before
		// the new host is stored.
		if (((MenuHost)(this.commands)).applyVisibility(new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			((DockablePanel)(this.toolBar)).handleBarEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)null);
		}
		this.hostControl = hostControl;
		this.hostControl.applyBorder(this.toolBar, new com.belnevo.sfxnet.System.Boolean(false));
		// Only when addCommand has set a pending id does the host's matching command get its check
		// state synced to the toolbar.
		if (Int32.s(this.pendingCommandId, new Int32(0)).mValue)
		{
			hostControl.getCommandCollection().getItemCommand(this.pendingCommandId.eI()).setChecked(this.toolBar.isVisible());
		}
		updateView();
	}

	public void detach()
	{
		// Detaching twice, or before any attach, returns here without touching anything.
		if (com.belnevo.sfxnet.System.Object.a(this.hostControl, (ChartContext)null).mValue)
		{
			return;
		}
		CommandCollection commands = this.hostControl.getCommandCollection();
		MenuHost mh = commands;
		// The collection's visibility is saved and forced to true while the sub-command list is
		// edited, then restored on 239.
		com.belnevo.sfxnet.System.Boolean visible = mh.isVisible().hd();
		mh.setVisible(new com.belnevo.sfxnet.System.Boolean(true));
		Command cmd = commands.getItemCommand(new Int32(29478));
		// Looks up the pending id among item 29478's sub-commands and removes it only when indexOf
		// returns a position that passes the zero test.
		Int32 i = cmd.getSubCommands().indexOf(this.pendingCommandId.eI()).eI();
		if (Int32.D(i, new Int32(0)).mValue)
		{
			cmd.getSubCommands().removeAt(i.eI());
		}
		this.hostControl.setBorder(this.toolBar);
		mh.setVisible(visible);
		// hostControl is cleared and pendingCommandId reset to zero, so a later attach does not
		// sync a stale id.
		this.hostControl = (ChartContext)null;
		mh.removeFrame(new KeyInvoker(this, new com.belnevo.sfxnet.System.String("OnChartCommand")));
		this.pendingCommandId = new Int32(0);
		return;
	}

	public void OnChartCommand(final com.belnevo.sfxnet.System.Object sender, final CommandClickArgs args)
	{
		// Reacts only to Click notifications for the pending id, so other commands sharing this
		// frame pass through.
		if (CommandEventNotify.Underlying.i(args.notifyState, CommandEventNotify.Click.mUnderlyingValue).mValue && Int32.B(args.firstValue, this.pendingCommandId).mValue)
		{
			this.toolBar.setVisible(com.belnevo.sfxnet.System.Boolean.q(this.toolBar.isVisible()));
		}
		return;
	}

	/**
	 * Turns a click into an InternalCommandEvent. Non-click notifications return true at once.
	 * Otherwise the event id is built from firstValue, combined with lastValue when that passes
	 * its zero test, so a combo entry yields a distinct id.
	 */
	private com.belnevo.sfxnet.System.Boolean processCommand(final CommandClickArgs arg)
	{
		if (CommandEventNotify.Underlying.j(arg.notifyState, CommandEventNotify.Click.mUnderlyingValue).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		Int32 id = arg.firstValue.eI();
		if (Int32.C(arg.lastValue, new Int32(0)).mValue)
		{
			id = Int32.i(id, arg.lastValue);
		}
		InternalCommandEvent cmdEv = new InternalCommandEvent(id.eI());
		// Depending on how firstValue compares with 25856, either raiseAdded fires and a cancelled
		// event makes the result false, or raiseRemoved fires and the result is always false.
		if (Int32.D(arg.firstValue, new Int32(25856)).mValue)
		{
			this.annotations.raiseAdded(cmdEv);
			return cmdEv.cancel.mValue ? new com.belnevo.sfxnet.System.Boolean(false) : new com.belnevo.sfxnet.System.Boolean(true);
		}
		this.annotations.raiseRemoved(cmdEv);
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public void OnCommand(final com.belnevo.sfxnet.System.Object sender, final CommandClickArgs args)
	{
		// A non-null sender whose processCommand result passes the q test stops here, so listeners
		// reached through raiseAdded can block the built-in handling below.
		if (com.belnevo.sfxnet.System.Object.b(sender, (com.belnevo.sfxnet.System.Object)null).mValue && com.belnevo.sfxnet.System.Boolean.q(processCommand(args)).mValue)
		{
			return;
		}
		switch (AnnCommandID.Underlying.fromInt32(args.firstValue).mValue)
		{
			case 25856 :
				// the selected list entry is an index into the annotation types
				this.annotations.getAnnotationList().newObjectType = this.annotationTypes[args.lastValue.mValue];
				break;
			case 25865 :
			case 25866 :
				// Only notifyState 0 applies the color. The boolean passed to setColor is true for
				// 25865 and false for 25866, so one call serves both color commands.
				switch (args.notifyState.mValue)
				{
					case 0 :
					{
						this.annotations.getAnnotationList().setColor(args.lastValue.eI(), Int32.B(args.firstValue, new Int32(25865)).hd());
						break;
					}
					default :
						break;
				}
				break;
			case 25867 :
			{
				// Copies the selection before deleting it, then raises hide and refreshes the
				// view.
				this.annotations.getAnnotationList().copySelection();
				this.annotations.getAnnotationList().deleteSelection();
				this.annotations.raiseHide(EventArgs.V);
				updateView();
				break;
			}
			case 25868 :
			{
				this.annotations.getAnnotationList().copySelection();
				updateView();
				isAnnotationPending();
				break;
			}
			case 25869 :
				if (isAnnotationPending().mValue)
				{
					this.annotations.getAnnotationList().paste();
					this.annotations.raiseShow(EventArgs.V);
					updateView();
				}
				break;
			case 25870 :
				this.annotations.getAnnotationList().bringToFront();
				break;
			case 25871 :
				this.annotations.getAnnotationList().sendToBack();
				break;
			case 25872 :
				this.annotations.getAnnotationList().groupSelection();
				this.annotations.raiseShow(EventArgs.V);
				updateView();
				break;
			case 25873 :
				this.annotations.getAnnotationList().ungroupSelection();
				this.annotations.raiseShow(EventArgs.V);
				updateView();
				break;
			case 25874 :
				// Each reordering command brackets moveOrder with setUpdating(true) and
				// setUpdating(false). The four commands differ only in the direction flag and in a
				// step of -1 versus ae.U.ak().
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
				this.annotations.getAnnotationList().selection.moveOrder(new com.belnevo.sfxnet.System.Boolean(false), Int32.aq(new Int32(1)).eI());
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));
				break;
			case 25875 :
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
				this.annotations.getAnnotationList().selection.moveOrder(new com.belnevo.sfxnet.System.Boolean(true), Int32.aq(new Int32(1)).eI());
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));
				break;
			case 25876 :
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
				this.annotations.getAnnotationList().selection.moveOrder(new com.belnevo.sfxnet.System.Boolean(true), ae.U.ak());
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));
				break;
			case 25877 :
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
				this.annotations.getAnnotationList().selection.moveOrder(new com.belnevo.sfxnet.System.Boolean(false), ae.U.ak());
				this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(false));
				break;
			case 25879 :
				// The attach mode is obtained by applying Int32.i to zero and the selected
				// lastValue, then converting the result to AttachMode.
				this.annotations.getAnnotationList().selection.setAttachMode(AttachMode.Underlying.fromInt32(Int32.i(new Int32(0), args.lastValue).eI()));
				break;
			case 25882 :
			{
				// A checked 25882 command enables Modify only. Otherwise Modify and Move are
				// combined through Underlying.e and set on the selection.
				EnableAttrEnum.Underlying v = (this.commands.getItemCommand(new Int32(25882)).isChecked().mValue ? EnableAttrEnum.Modify.mUnderlyingValue : EnableAttrEnum.Underlying.e(EnableAttrEnum.Modify.mUnderlyingValue, EnableAttrEnum.Move.mUnderlyingValue)).copy();
				this.annotations.getAnnotationList().selection.setAttribute(StdAttr.Enable.mUnderlyingValue.copy(), new Int32(0), v.copy());
				updateView();
				break;
			}
			case 25883 :
			{
				this.annotations.getAnnotationList().deleteSelection();
				this.annotations.raiseHide(EventArgs.V);
				updateView();
				break;
			}
			case 25885 :
				switch (args.notifyState.mValue)
				{
					case 0 :
						// Width is derived from lastValue and 1 through Int32.i. drawBorderItem
						// derives its sample pen width from the offset the same way, so the list
						// preview matches the applied width.
						this.annotations.getAnnotationList().selection.setAttribute(StdAttr.BorderWidth.mUnderlyingValue.copy(), new Int32(0), Int32.i(args.lastValue, new Int32(1)).eI());
						this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
						break;
					case 1 :
						// notifyState 1 supplies the list range, the same (5, 1) for both border
						// combos.
						args.eventData.setRange(new Int32(5), new Int32(1));
						break;
					default :
						break;
				}
				break;
			case 25886 :
				switch (args.notifyState.mValue)
				{
					case 0 :
						this.annotations.getAnnotationList().selection.setAttribute(StdAttr.BorderStyle.mUnderlyingValue.copy(), new Int32(0), DashStyle.a.bn(args.lastValue).hA());
						this.annotations.getAnnotationList().setUpdating(new com.belnevo.sfxnet.System.Boolean(true));
						break;
					case 1 :
						args.eventData.setRange(new Int32(5), new Int32(1));
						break;
					default :
						break;
				}
				break;
			// Works on selection item 0 as text. Font and color are applied and refreshed only
			// when the dialog result matches ac.qe, and kt exceptions leave the text unchanged.
			case 25887 :
				try
				{
					AnnotationText text = (AnnotationText)null;
					text = (AnnotationText)(this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0)));
					cj fontDialog = new cj();
					fontDialog.c(new com.belnevo.sfxnet.System.Boolean(true));
					fontDialog.a(text.getTextFont());
					fontDialog.a(text.getTextColor());
					if (ac.a.i(fontDialog.iN(), ac.qe.mUnderlyingValue).mValue)
					{
						text.setTextFont(fontDialog.cm());
						text.setTextColor(fontDialog.cn());
						text.refresh();
					}
				}
				catch (kt ignored)
				{
				}
				break;
			case 25888 :
				try
				{
					AnnotationPicture picture = (AnnotationPicture)null;
					picture = (AnnotationPicture)(this.annotations.getAnnotationList().selection.getItemAnnotationObject(new Int32(0)));
					bo fileDialog = new bo();
					fileDialog.r(this.annotations.getString(new com.belnevo.sfxnet.System.String("PictureFilter")));
					// The picture is refreshed before and after the image change. Only Original
					// image mode resizes its bounds to the new image.
					if (ac.a.i(fileDialog.iN(), ac.qe.mUnderlyingValue).mValue)
					{
						picture.refresh();
						picture.setImage(fileDialog.bP());
						if (AnnImageMode.Underlying.i(picture.getImageMode(), AnnImageMode.Original.mUnderlyingValue).mValue)
						{
							picture.updateBounds();
						}
						picture.refresh();
					}
				}
				catch (kt ignored)
				{
				}
				break;
			default :
				break;
		}
		return;
	}

	public void OnMeasureItem(final com.belnevo.sfxnet.System.Object sender, final ItemMeasure tag)
	{
		switch (AnnCommandID.Underlying.fromInt32(tag.getIndex()).copy().mValue)
		{
			case 25885 :
			case 25886 :
				// Both border combos get a fixed width of 90, and every other item keeps its
				// default measure.
				tag.setWidth(new Int32(90));
				break;
			default :
				break;
		}
		return;
	}

	public void OnDrawItem(final com.belnevo.sfxnet.System.Object sender, final DrawItemEventArgs args)
	{
		// Only the color and border combos are owner-drawn here. Every other id falls through
		// without drawing.
		AnnCommandID.Underlying id = AnnCommandID.Underlying.fromInt32(args.getIndex()).copy();
		switch (id.mValue)
		{
			case 25865 :
			case 25866 :
				drawColorItem(args, id.copy());
				break;
			case 25885 :
			case 25886 :
				drawBorderItem(args, id.copy());
				break;
			default :
				break;
		}
		return;
	}

	public void drawColorItem(final DrawItemEventArgs args, final AnnCommandID.Underlying id)
	{
		dw r = args.getState().dF();
		Int32 co = args.getOffsetX().eI();
		// The offset selects the palette entry, and index 0 is used whenever Int32.E holds for the
		// offset and zero.
		Color c = this.hostControl.getPalette()[(Int32.E(co, new Int32(0)).mValue ? new Int32(0) : co).mValue].fz();
		r.ab(r.aB());
		// Outside combo-box edit mode the rectangle is adjusted by fixed amounts of 2, 5 and 4.
		// Otherwise it is inset by -3 on both axes.
		if (DrawItemCmdState.Underlying.j(DrawItemCmdState.Underlying.d(args.getCmdState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue)
		{
			r.k(Int32.i(r.ai(), new Int32(2)));
			r.l(Int32.k(r.at(), new Int32(5)));
			r.ab(Int32.k(r.aG(), new Int32(4)));
			r.aa(new Int32(5));
		}
		else
		{
			r.e(Int32.aq(new Int32(3)).eI(), Int32.aq(new Int32(3)).eI());
		}
		// The brush fills the swatch, the nf.lb() outline is drawn over it, and l() then releases
		// the brush.
		gn b = new SolidBrush(c.fz());
		args.getSource().a(b, r.dF());
		args.getSource().a(nf.lb(), r.dF());
		b.l();
		return;
	}

	public void drawBorderItem(final DrawItemEventArgs args, final AnnCommandID.Underlying id)
	{
		// Stops when Int32.E holds for the offset and zero, so no sample line is drawn in that
		// case.
		if (Int32.E(args.getOffsetX(), new Int32(0)).mValue)
		{
			return;
		}
		dw lr = args.getState().dF();
		if (DrawItemCmdState.Underlying.j(DrawItemCmdState.Underlying.d(args.getCmdState(), DrawItemCmdState.ComboBoxEdit.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue)
		{
			lr.ab(lr.aB());
		}
		ge p = (ge)null;
		// A width item draws a solid line whose pen width comes from the offset. A style item uses
		// a fixed width of 2 and applies the dash style selected by the offset.
		if (AnnCommandID.Underlying.i(id, AnnCommandID.BorderWidth.mUnderlyingValue).mValue)
		{
			p = new ge(Color.id().fz(), Single.bW(Int32.i(args.getOffsetX(), new Int32(1)).eI()));
		}
		else
		{
			p = new ge(Color.id().fz(), new Single((float)2.0));
			p.a(DashStyle.a.bn(args.getOffsetX()));
		}
		// The same value i is passed as both y coordinates, so the sample is a horizontal line
		// between inset x positions.
		Int32 i = Int32.m(Int32.i(lr.aj(), lr.at()), new Int32(2)).eI();
		args.getSource().b(p, Int32.i(lr.ai(), new Int32(2)).eI(), i.eI(), Int32.k(lr.av(), new Int32(2)).eI(), i.eI());
		p.l();
		return;
	}

	private com.belnevo.sfxnet.System.Boolean isAnnotationPending()
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public void updateView()
	{
	}

	public void trackPopupMenu(final ae location, final TrackPopMenuEnum.Underlying tag)
	{
		updateView();
		((MenuHost)(this.commands)).insertItem((IChartCommandState)null, Int32.k(AnnCommandID.Underlying.toInt32(AnnCommandID.Object.mUnderlyingValue), AnnCommandID.Underlying.toInt32(AnnCommandID.FirstCommand.mUnderlyingValue)).eI(), this.hostControl.getTag(), location.ak(), (KeyInvoker)null, new CommandMenuFlags.Underlying(0), (AxisElement)null);
		return;
	}

	/** Copies the state of the given object into this instance.
	* @param prototype The object to copy from.
	*@return This instance.
	*/
	@Override
	public com.belnevo.sfxnet.System.Object b(final com.belnevo.sfxnet.System.Object prototype)
	{
		super.b((CommandsUI)prototype);
		// The references are shared with the prototype. Only pendingCommandId is written into this
		// instance's own Int32 through an.
		this.toolBar = ((CommandsUI)prototype).toolBar;
		this.commands = ((CommandsUI)prototype).commands;
		this.annotations = ((CommandsUI)prototype).annotations;
		this.hostControl = ((CommandsUI)prototype).hostControl;
		this.pendingCommandId.an(((CommandsUI)prototype).pendingCommandId);
		this.annotationTypes = ((CommandsUI)prototype).annotationTypes;
		return this;
	}

	/** Reinitializes the fields of the object to default values.
	*/
	@Override
	public void bS()
	{
		super.bS();
		// Resets the pending id to a fresh default Int32 after the base reset.
		this.pendingCommandId = new Int32();
	}

	/** Returns the assembly this class belongs to.
	*/
	public static Assembly GetAssembly()
	{
		// Each call returns a new PelvoRix_WebForms_Annotation instance.
		Assembly _assembly = (Assembly)new PelvoRix_WebForms_Annotation();
		return _assembly;
	}
}
