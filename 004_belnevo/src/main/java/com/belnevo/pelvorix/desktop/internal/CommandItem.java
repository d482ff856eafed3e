/*
 * Builds owner-drawn menu entries for the items of a command's host list and routes their drawing,
 * measuring and clicks back to a command model. createItems lays the list out as a grid, resolves
 * each cell to a target command and index, and adds one CommandItem per cell to the owner menu,
 * all sharing one CommandRecord. The constructor recurses into createItems whenever the resolved
 * command has sub-items, so nested menus are built eagerly. Drawing and measuring go through the
 * model's frame, and a click either calls the record's menuBar delegate or hit-tests the model.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Menu;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.MeasureItemEventArgs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CommandItem extends com.belnevo.sfxnet.internal.OwnerDrawMenuItem implements Serializable {

	/**
	 * Carries the command and index out of resolveTarget, since Java has no out parameters.
	 */
	private static class Target {

		private Target(CommandItem2 item, Int32 index) {
			this.item = item;
			this.index = index;
		}

		public CommandItem2 item = (CommandItem2) null;
		public com.belnevo.sfxnet.System.Int32 index = new com.belnevo.sfxnet.System.Int32(0);
	}

	private CommandItem2 command = (CommandItem2) null;
	/**
	 * Entry index within the command; -1 marks an item without a list entry, which has no command.
	 */
	private com.belnevo.sfxnet.System.Int32 itemIndex = new com.belnevo.sfxnet.System.Int32(0);
	/**
	 * Shared by every sibling created in the same createItems call.
	 */
	private CommandRecord context = (CommandRecord) null;
	/**
	 * Nonzero adds IndentText to the paint flags for both drawing and measuring.
	 */
	private com.belnevo.sfxnet.System.Int32 indented = new com.belnevo.sfxnet.System.Int32(0);
	private static final long serialVersionUID = -380071978L;

	/**
	 * With PreferImage the popup handler is first asked for a grid size through a
	 * GetSelectorLayout event, and AngleMath.computeSizeBounds on the item count is the fallback
	 * when the handler leaves the size empty; each grid row then starts with a bar break. Without
	 * it the items form a single row. The loop visits columns times rows cells, and cells whose
	 * list index exceeds the item count get -1.
	 */
	public static void createItems(
		CommandHost cmdHost,
		CommandItem2 command,
		Menu owner,
		MethodInvoker2 menuClickHandler,
		com.belnevo.sfxnet.System.Boolean asColumns,
		MethodInvoker2 menuPopupHandler,
		HitTestable hitTestHandler) {
		Menu.MenuItemCollection items = owner.getMenuItems();
		CommandItem item = (CommandItem) null;
		com.belnevo.sfxnet.System.Int32 child = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 columns = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 rows = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Boolean isCellDrawBy = new com.belnevo.sfxnet.System.Boolean(false);
		com.belnevo.sfxnet.System.Boolean isTransposed = new com.belnevo.sfxnet.System.Boolean(false);
		com.belnevo.sfxnet.System.Int32 targetIndex = new com.belnevo.sfxnet.System.Int32(0);
		Command targetCommand = (Command) null;
		CommandRecord context = new CommandRecord(
			cmdHost,
			command,
			menuClickHandler,
			asColumns.copyBoolean(),
			menuPopupHandler,
			hitTestHandler);
		com.belnevo.sfxnet.System.Int32 indented = new com.belnevo.sfxnet.System.Int32(0);
		IIndexedList cmdHost2 = context.item.getHost();
		Int32 ls = cmdHost2.getCount().copy();
		isTransposed.setBool(
			CommandStyles.Underlying.isNotEqual(
				CommandStyles.Underlying.intersect(
					context.styles,
					CommandStyles.Transposed.mUnderlyingValue),
				new CommandStyles.Underlying(0)));

		if (CommandStyles.Underlying.isNotEqual(
			CommandStyles.Underlying.intersect(
				context.styles,
				CommandStyles.PreferImage.mUnderlyingValue),
			new CommandStyles.Underlying(0)).mValue) {
			CommandEventArgs arg = new CommandEventArgs(
				context.item.getIndex().copy(),
				com.belnevo.sfxnet.System.Int32
					.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1))
					.copy());
			arg.notify
				.assign(CommandEventNotify.GetSelectorLayout.mUnderlyingValue);

			if (MethodInvoker2.notEqual(
				menuPopupHandler,
				(MethodInvoker2) null).mValue) {
				menuPopupHandler.invoke(new Object[] {
					(com.belnevo.sfxnet.System.Object) null,
					arg });
			}

			if (arg.state.isEmpty().mValue) {
				AngleMath.SizeBounds sb = new AngleMath.SizeBounds(
					ls,
					columns,
					rows);
				AngleMath.computeSizeBounds(sb);
				columns.assign(sb.width);
				rows.assign(sb.height);
			} else {
				columns.assign(arg.state.getWidth());
				rows.assign(arg.state.getHeight());
			}

			isCellDrawBy = new com.belnevo.sfxnet.System.Boolean(true);
		} else {
			isCellDrawBy = new com.belnevo.sfxnet.System.Boolean(false);
			columns.assign(ls);
			rows = new com.belnevo.sfxnet.System.Int32(1);
		}

		com.belnevo.sfxnet.System.Int32 atc = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 row = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 itemCount = com.belnevo.sfxnet.System.Int32
			.opMultiply(columns, rows).copy();
		com.belnevo.sfxnet.System.Int32 j = new com.belnevo.sfxnet.System.Int32(0);

		while (com.belnevo.sfxnet.System.Int32.less(j, itemCount).mValue) {
			// Transposed grids are numbered down the columns: with 3 columns and 2 rows, j = 0 to
			// 5 reads list indexes 0, 2, 4, 1, 3, 5.
			com.belnevo.sfxnet.System.Int32 listIndex = (isTransposed.mValue ? com.belnevo.sfxnet.System.Int32
				.opAddition(
					com.belnevo.sfxnet.System.Int32.opMultiply(
						atc,
						rows),
					row) : j)
				.copy();
			com.belnevo.sfxnet.System.Int32 userIndex = (com.belnevo.sfxnet.System.Int32.lessOrEqual(
				listIndex,
				ls).mValue ? cmdHost2.getItemInt32(listIndex.copy())
					: com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)))
					.copy();

			// Only real entries of non-virtual lists are mapped to an item index and command. A
			// SmartList command with exactly one sub-command collapses to that sub-command's index
			// and a null command, which makes the constructor look the child's command up from the
			// index.
			if (com.belnevo.sfxnet.System.Int32.notEqual(
				userIndex,
				com.belnevo.sfxnet.System.Int32
					.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)))
				.mValue
				&& CommandStyles.Underlying.isEqual(
					CommandStyles.Underlying.intersect(
						context.styles,
						CommandStyles.VirtualList.mUnderlyingValue),
					new CommandStyles.Underlying(0))
					.mValue) {
				targetIndex.assign(
					cmdHost.findItemIndex(userIndex.copy()));
				targetCommand = cmdHost.findCommand(
					targetIndex.copy());

				if (CommandStyles.Underlying.isNotEqual(
					CommandStyles.Underlying.intersect(
						targetCommand.getStyles(),
						CommandStyles.SmartList.mUnderlyingValue),
					new CommandStyles.Underlying(0)).mValue
					&& com.belnevo.sfxnet.System.Int32.equal(
						targetCommand.getOrCreateSubCommands().getCount(),
						new com.belnevo.sfxnet.System.Int32(1))
						.mValue) {
					targetIndex.assign(
						targetCommand
							.getOrCreateSubCommands()
							.getItemInt32(new com.belnevo.sfxnet.System.Int32(0)));
					targetCommand = (Command) null;
				}
			} else {
				// Virtual lists and empty cells keep the raw value, including -1, and no command.
				targetCommand = (Command) null;
				targetIndex.assign(userIndex);
			}

			// targetIndex is reused across cells and changed in place by assign, so the item is
			// given a copy().
			CommandItem item2 = new CommandItem(
				cmdHost,
				context,
				targetCommand,
				targetIndex.copy());
			item2.indented.assign(indented);

			if (isCellDrawBy.mValue
				&& com.belnevo.sfxnet.System.Int32.equal(
					atc,
					new com.belnevo.sfxnet.System.Int32(0))
					.mValue) {
				item2.setBarBreak(new com.belnevo.sfxnet.System.Boolean(true));
			}

			items.add(item2);
			com.belnevo.sfxnet.System.Int32.increment(atc);

			// atc wraps to 0 after columns cells and row advances, which drives the transposed
			// numbering.
			if (com.belnevo.sfxnet.System.Int32.equal(
				atc,
				columns).mValue) {
				atc = new com.belnevo.sfxnet.System.Int32(0);
				com.belnevo.sfxnet.System.Int32.increment(row);
			}

			com.belnevo.sfxnet.System.Int32.increment(j);
		}

	}

	/**
	 * Resolves the command in one of three ways: index -1 gives an unchecked item without command,
	 * a VirtualList record keeps the index and uses the record's own item, and otherwise the
	 * command is the given one or is looked up through cmdHost by index. In that last case the
	 * lookup must yield a command, since its selection and host are read right away, and a
	 * non-empty host gets its sub-entries built at once with this item as owner menu.
	 */
	public CommandItem(
		CommandHost cmdHost,
		CommandRecord context,
		CommandItem2 command,
		com.belnevo.sfxnet.System.Int32 index) {
		this.context = context;
		this.setOwnerDraw(
			new com.belnevo.sfxnet.System.Boolean(true));

		if (com.belnevo.sfxnet.System.Int32.equal(
			index,
			com.belnevo.sfxnet.System.Int32
				.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1))).mValue) {
			this.itemIndex
				.assign(com.belnevo.sfxnet.System.Int32
					.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)));
			this.setChecked(
				new com.belnevo.sfxnet.System.Boolean(false));
		} else if (CommandStyles.Underlying.isNotEqual(
			CommandStyles.Underlying.intersect(
				context.styles,
				CommandStyles.VirtualList.mUnderlyingValue),
			new CommandStyles.Underlying(0))
			.mValue) {
			this.itemIndex.assign(index);
			this.command = context.item;
		} else {
			if (com.belnevo.sfxnet.System.Object.equal(
				command,
				(CommandItem2) null).mValue) {
				this.itemIndex.assign(cmdHost.findItemIndex(index.copy()));
				this.command = cmdHost.findCommand(
					this.itemIndex.copy());
			} else {
				this.itemIndex.assign(index);
				this.command = command;
			}

			this.setChecked(this.command.isSelected());
			IIndexedList cmdHost2 = this.command.getHost();

			if (com.belnevo.sfxnet.System.Object.notEqual(
				cmdHost2,
				(IIndexedList) null).mValue
				&& com.belnevo.sfxnet.System.Int32.notEqual(
					cmdHost2.getCount(),
					new com.belnevo.sfxnet.System.Int32(0))
					.mValue) {
				createItems(
					cmdHost,
					this.command,
					this,
					context.menuBar,
					context.selected.copyBoolean(),
					context.parentMenu,
					context.handler);
			}

		}
	}

	public final static void refresh(CommandHost cmdHost, CommandStyles.Underlying changes) {
		cmdHost.getFrame()
			.refresh(
				new com.belnevo.sfxnet.System.Boolean(true),
				changes.copy());
	}

	/**
	 * Paints through the model's frame using the record's paint flags plus IndentText when
	 * indented, with paint arguments built from the draw event, a null font and this item's index.
	 */
	protected final void onDrawItem(com.belnevo.sfxnet.internal.DrawItemArgs gs) {
		CommandPaintFlags.Underlying pf = this.context.paintFlags.copy();

		if (com.belnevo.sfxnet.System.Int32.notEqual(
			this.indented,
			new com.belnevo.sfxnet.System.Int32(0))
			.mValue) {
			pf = CommandPaintFlags.Underlying
				.union(pf, CommandPaintFlags.IndentText.mUnderlyingValue);
		}

		this.context.model
			.getFrame()
			.paintCommandWith(
				this.context.model,
				AttributeUtils
					.createPaintArgs(
						gs,
						(Font) null,
						this.itemIndex.copy()),
				pf.copy(),
				this.command,
				this.itemIndex.copy());
	}

	/**
	 * With the record's ownerDraw flag set, the record's own item and index stand in for this
	 * entry's command and index.
	 */
	private void resolveTarget(Target target) {
		if (this.context.ownerDraw.mValue) {
			target.item = this.context.item;
			target.index.assign(this.context.index);
		} else {
			target.item = this.command;
			target.index.assign(this.itemIndex);
		}

	}

	/**
	 * Measures by handing TextMeasureEventArgs to the frame's paintCommand for the target from
	 * resolveTarget; the IndentText rule matches onDrawItem so the measured size covers what is
	 * drawn.
	 */
	protected final void onMeasureItem(MeasureItemEventArgs textMeasure) {
		CommandItem2 command = (CommandItem2) null;
		com.belnevo.sfxnet.System.Int32 index = new com.belnevo.sfxnet.System.Int32(0);
		Target info = new Target(command, index);
		this.resolveTarget(info);
		command = info.item;
		index.assign(info.index);
		TextMeasureEventArgs args = AttributeUtils.createMeasureArgs(
			textMeasure,
			(Font) null,
			index.copy(),
			textMeasure.gt().copy());
		CommandPaintFlags.Underlying pf = this.context.paintFlags
			.copy();

		if (com.belnevo.sfxnet.System.Int32.notEqual(
			this.indented,
			new com.belnevo.sfxnet.System.Int32(0))
			.mValue) {
			pf = CommandPaintFlags.Underlying
				.union(pf, CommandPaintFlags.IndentText.mUnderlyingValue);
		}

		this.context.model
			.getFrame()
			.paintCommand(
				this.context.model,
				args,
				pf.copy(),
				command,
				index.copy());
		// The sizes written into args by paintCommand are handed back as the entry's minimum and
		// maximum.
		textMeasure.setItemHeight(args.getMinSize());
		textMeasure.setItemWidth(args.getMaxSize());
	}

	/**
	 * For virtual lists the index is sent negated, e.g. itemIndex 4 goes out as -4; the event
	 * built when the record's selected flag is off still carries the unnegated itemIndex.
	 */
	protected final void onClick(EventArgs e) {
		com.belnevo.sfxnet.System.Int32 tmi = this.itemIndex.copy();

		if (CommandStyles.Underlying.isNotEqual(
			CommandStyles.Underlying.intersect(
				this.context.styles,
				CommandStyles.VirtualList.mUnderlyingValue),
			new CommandStyles.Underlying(0))
			.mValue) {
			tmi.assign(
				com.belnevo.sfxnet.System.Int32.opUnaryNegation(
					this.itemIndex));
		}

		// Without a menuBar delegate the click goes to the model's hitTest with the possibly
		// negated index, the command and the record's handler.
		if (MethodInvoker2.notEqual(
			this.context.menuBar,
			(MethodInvoker2) null).mValue) {
			CommandEventArgs arg = (CommandEventArgs) null;
			com.belnevo.sfxnet.System.Object sndr = (com.belnevo.sfxnet.System.Object) null;

			// With the selected flag set, locateEntry resolves the entry and fills extent. A
			// command without sub-items reports the resolved index with extent, one with sub-items
			// its own index with the resolved one, and the sender is the control the context menu
			// was opened on.
			if (this.context.selected.mValue) {
				com.belnevo.sfxnet.System.Int32 extent = new com.belnevo.sfxnet.System.Int32(0);
				CommandHost.ItemEntry inf = new CommandHost.ItemEntry(
					this,
					tmi,
					this.command,
					extent);
				com.belnevo.sfxnet.System.Int32 resolved = this.context.model
					.locateEntry(inf)
					.copy();
				extent.assign(inf.extent);
				com.belnevo.sfxnet.System.Int32 commandIndex = resolved.copy();
				IIndexedList cmdHost = this.command.getHost();

				if (com.belnevo.sfxnet.System.Object.equal(
					cmdHost,
					(IIndexedList) null).mValue
					|| com.belnevo.sfxnet.System.Int32.equal(
						cmdHost.getCount(),
						new com.belnevo.sfxnet.System.Int32(0))
						.mValue) {
					arg = new CommandEventArgs(
						commandIndex.copy(),
						extent.copy());
				} else {
					arg = new CommandEventArgs(
						this.command.getIndex().copy(),
						commandIndex.copy());
				}

				sndr = this.getContextMenu().getSourceControl();
			} else {
				// Otherwise the event carries the command's index and this item's index, -1 for
				// the last two values, and no sender.
				arg = new CommandEventArgs(
					(com.belnevo.sfxnet.System.Object) null,
					this.command.getIndex().copy(),
					this.itemIndex.copy(),
					com.belnevo.sfxnet.System.Int32
						.opUnaryNegation(
							new com.belnevo.sfxnet.System.Int32(1))
						.copy(),
					com.belnevo.sfxnet.System.Int32
						.opUnaryNegation(
							new com.belnevo.sfxnet.System.Int32(1))
						.copy());
				sndr = (com.belnevo.sfxnet.System.Object) null;
			}

			// The record's handler travels in the event's target field to the delegate.
			arg.target = this.context.handler;
			this.context.menuBar.invoke(new Object[] {
				(com.belnevo.sfxnet.System.Object) sndr,
				arg });
		} else {
			this.context.model
				.hitTest(
					(com.belnevo.sfxnet.System.Object) null,
					tmi.copy(),
					this.command,
					new com.belnevo.sfxnet.System.Boolean(true),
					this.context.handler);
		}

	}

	/**
	 * command and context end up shared with the source, while the Int32 fields take its values by
	 * assign into this item's own instances.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source) {
		super.a((CommandItem) source);
		CommandItem src = (CommandItem) source;
		this.command = src.command;
		this.itemIndex.assign(src.itemIndex);
		this.context = src.context;
		this.indented.assign(src.indented);
		return this;
	}

	@Override
	public void gk() {
		super.gk();
		this.reset();
	}

	public void reset() {
		this.itemIndex = new com.belnevo.sfxnet.System.Int32();
		this.indented = new com.belnevo.sfxnet.System.Int32();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	/**
	 * A zero byte precedes the fields; readObject skips it, runs reset, then reads the fields in
	 * this same order.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.write(0);
		oos.writeObject(this.command);
		oos.writeObject(this.itemIndex);
		oos.writeObject(this.context);
		oos.writeObject(this.indented);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		int unusedVersion = ois.readByte();
		this.reset();
		this.command = (CommandItem2) ois.readObject();
		this.itemIndex = (com.belnevo.sfxnet.System.Int32) ois
			.readObject();
		this.context = (CommandRecord) ois.readObject();
		this.indented = (com.belnevo.sfxnet.System.Int32) ois
			.readObject();
	}

}
