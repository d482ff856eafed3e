/*
 * Links a chart's command collection to the chart's state. attach must run first: it stores the
 * chart, which also serves as the host, and registers handlers for command, measure and render
 * events. updateCommands reads chart settings and sets the checked and enabled marks on buttons,
 * for the groups selected by the operations mask. Incoming commands go first through
 * handleCommand, which fires the select events. They then go to the clicked frame or to the
 * central switch, which changes chart attributes. Command ids map to button indexes by subtracting
 * 29440.
 */
package com.belnevo.pelvorix.server.internal;

public class CommandsUI extends com.belnevo.sfxnet.System.Object
{
	// Constants
	public static final int CMD_EVENT_A=29951;
	public static final int CMD_EVENT_B=29952;

	/**
	 * Change applied to a 3D view angle by each rotate command.
	 */
	private static final int ANGLE_STEP=15;

	// Fields
	private Chart chart=null;
	private ChartHost chartHost=null;

	/**
	 * Compaction thresholds shared by two paths: updateCommands checks button 119 plus an index
	 * into this array, and command 29559 uses its value as an index here, where 0 means no
	 * compaction.
	 */
	private double[] compactionIntervals=null;

	// Constructors
	public CommandsUI()
	{
		compactionIntervals=new double[]{0, 1, 7, 30, 90, 365};
	}

	private boolean isReversed()
	{
		// Always false, so the angle commands below always take the increasing branch.
		return false;
	}

	// Base
	public void attach(Chart chart)
	{
		this.chart=chart;
		this.chartHost=chart;

		CommandCollection commands=this.chart.getCommands();
		commands.addHandler(new CommandHandler(this, "OnCommandEvent"));
		commands.addLayer(new MeasureItemHandler(this, "OnMeasureItem"));
		registerRenderHandler(commands);
	}

	// Commands
	public void updateAxisCommands(CommandCollection commands, boolean y)
	{
		Axis axis=null;
		int cmdFirst=0;
		if(y)
		{
			axis=this.chart.getDefaultAxisY();
			cmdFirst=29523;
		}
		else
		{
			axis=this.chart.getDefaultAxisX();
			cmdFirst=29529;
		}

		boolean transposed=false;
		transposed=y;
		if(this.chartHost.getScaleInfo().isSelectable)
		{
			transposed=!transposed;
		}

		boolean allowFlagOn=false;
		// Every axis row is enabled only while gallery flag 0x1000 (axes) is set.
		allowFlagOn|=(this.chartHost.getStyleAttributes().extraFlags&0x1000L)!=0;
		Command command=null;

		int i=cmdFirst;
		command=commands.getButtonCommand(i-29440);
		command.setChecked(axis.getGrids().getMajor().isVisible());
		command.setEnabled(allowFlagOn);
		i++;

		command=commands.getButtonCommand(i-29440);
		command.setChecked(axis.getGrids().getInterlaced());
		command.setEnabled(allowFlagOn);
		i++;

		command=commands.getButtonCommand(i-29440);
		command.setChecked(axis.isVisible());
		command.setEnabled(allowFlagOn);
		i++;

		command=commands.getButtonCommand(i-29440);
		command.setChecked((axis.getStyle()&1)==0);
		command.setEnabled(allowFlagOn);
		i++;

		command=commands.getButtonCommand(i-29440);
		command.setChecked(axis.getLabelAngle()!=0);
		command.setEnabled(allowFlagOn);
		i++;

		command=commands.getButtonCommand(i-29440);
		command.setChecked((axis.getStyle()&4)!=0);
		command.setEnabled(allowFlagOn);
		i++;
	}
	/**
	 * Checks the button by the GalleryHelper.isHidden result for the component and returns that
	 * result. Callers pass null when the matching ShouldSerialize test is false. For example, id
	 * 29454 maps to button 14.
	 */
	public static boolean updateCommandChecked(CommandCollection commands, ChartElement component, int commandId)
	{
		Command command=commands.getButtonCommand(commandId-29440);
		boolean visible=GalleryHelper.isHidden(component);
		command.setChecked(visible);
		return visible;
	}
	public void updateCommands(int operations)
	{
		if(this.chart.ShouldSerializeCommands()==false)
		{
			return;
		}

			CommandCollection commands=this.chart.getCommands();
			CommandCollection commandsInner=commands;
			Command command=null;

			boolean allowFlagOn=false;

			// The loop body runs once and ends at the break.
			while(true)
			{
				// Gallery
				if((operations&0x20000)!=0)
				{
					int pointIndex=this.chartHost.getStyleAttributes().gallery;
					// Gallery values up to 20 map to buttons directly. Larger values are looked
					// up, and an index of -1 leaves every gallery button unchecked.
					if(pointIndex<=20)
					{
						command=GalleryHelper.getCommandAt(commandsInner, pointIndex);
					}
					else
					{
						pointIndex=commandsInner.getPointIndex(this.chartHost.getStyleAttributes().gallery);
						command=(pointIndex!=-1)?commandsInner.getButtonCommand(pointIndex):null;
					}
					if(command!=null)
					{
						command.setChecked(true);
					}
				}

				allowFlagOn=false;
				// Recomputed here, so the general and zoom sections see the axes flag whether or
				// not the gallery section ran.
				allowFlagOn|=(this.chartHost.getStyleAttributes().extraFlags&0x1000L)!=0;

				// General
				if((operations&0x10000)!=0)
				{
					command=commandsInner.getButtonCommand(25);
					command.setEnabled(this.chart.hasAllowFlag(128));

					command=commandsInner.getButtonCommand(17);
					command.setEnabled(this.chart.hasAllowFlag(1024));

					boolean groupEnabled=this.chart.hasAllowFlag(256);
					command=commandsInner.getButtonCommand(2);
					command.setEnabled(groupEnabled);

					command=commandsInner.getButtonCommand(3);
					command.setEnabled(groupEnabled);

					command=commandsInner.getButtonCommand(104);
					command.setEnabled(groupEnabled);

					command=commandsInner.getButtonCommand(4);
					command.setEnabled(groupEnabled);

					// Radio-style groups whose button is the base plus the current value; stacked
					// mode 2, for example, checks button 63.
					commands.getButtonCommand(61+this.chart.getGlobalAttributes().getStacked()).setChecked(true);
					commands.getButtonCommand(64+this.chart.getSelectedPaneIndex()).setChecked(true);
					commands.getButtonCommand(68+this.chartHost.getStyleAttributes().stacked).setChecked(true);

					commands.getButtonCommand(77).setChecked(this.chart.hasCustomAntialias());
					commands.getButtonCommand(82).setEnabled(allowFlagOn);
					commands.getButtonCommand(95).setEnabled(allowFlagOn);
					commands.getButtonCommand(26).setChecked(this.chartHost.getStyleAttributes().labelAttributes.visible);

					ChartElement dockable=null;
					dockable=(this.chart.ShouldSerializeToolBar())?this.chart.getToolBar():null;
					updateCommandChecked(commands, dockable, 29454);
					dockable=(this.chart.ShouldSerializeMenuBar())?this.chart.getSecondToolBar():null;
					updateCommandChecked(commands, dockable, 29455);
					dockable=(this.chart.ShouldSerializeDataGrid())?this.chart.getDataGrid():null;
					updateCommandChecked(commands, dockable, 29453);
					dockable=(this.chart.ShouldSerializeLegendBox())?this.chart.getLegendBox():null;
					updateCommandChecked(commands, dockable, 29456);

					command=commands.getButtonCommand(10);
					// The title command needs allow flag 64 and either no titles or a first title
					// with dock 0.
					command.setEnabled((this.chart.hasAllowFlag(64))&&(this.chart.getTitles().getCount()==0||this.chart.getTitles().getItemTitleDockable(0).getDock()==0));

					((MenuItem)commands.getButtonCommand(97)).setState(6);

					((MenuItem)commands.getButtonCommand(98)).setState(6);
				}

				// Axis
				if((operations&0x80000)!=0)
				{
					updateAxisCommands(commands, true);
					updateAxisCommands(commands, false);

					// Format
					if(this.chart.getDefaultAxisX().getFormat().isDateTime())
					{
						double compactedBy=this.chart.getDataValues().getCompactedBy();
						int checkMark=0;
						// Picks the first threshold not below the current compaction: compactedBy
						// 10 stops at 30 (index 3) and checks button 122. A value above 365 leaves
						// index 0 and checks button 119.
						for(int i=0; i<compactionIntervals.length; i++)
						{
							if(compactionIntervals[i]>=compactedBy)
							{
								checkMark=i;
								break;
							}
						}
						command=commands.getButtonCommand(119+checkMark);
						command.setChecked(true);
					}
				}

				// 3D
				if((operations&0x40000)!=0)
				{
					boolean attribute3DOn=this.chart.getAttributes3D().isEnabled();
					command=commands.getButtonCommand(5);
					command.setChecked(attribute3DOn);
					command.setEnabled(((this.chartHost.getStyleAttributes().extraFlags&0x2000L)==0)&&this.chart.hasAllowFlag(16));

					// Rotation needs 3D on, allow flag 512, and both gallery bits 0x2000 and
					// 0x4000 clear.
					boolean rotateOn=(attribute3DOn)&&(this.chart.hasAllowFlag(512))&&((this.chartHost.getStyleAttributes().extraFlags&0x6000L)==0);
					command=commands.getButtonCommand(81);
					command.setEnabled(rotateOn);
					command.setChecked(this.chart.getAttributes3D().isRotated());

					// Buttons 80 and 79 also need the chart to be rotated already.
					rotateOn=(this.chart.getAttributes3D().isRotated())&&(rotateOn);
					commands.getButtonCommand(80).setEnabled(rotateOn);
					commands.getButtonCommand(79).setEnabled(rotateOn);

					command=commands.getButtonCommand(7);
					command.setChecked(this.chart.getAttributes3D().isCluster());
					command.setEnabled((attribute3DOn)&&((this.chartHost.getStyleAttributes().extraFlags&0x800008L)==0));
				}

				// Zoom
				if((operations&0x50000)!=0)
				{
					command=commands.getButtonCommand(8);
					// Zoom is enabled by the axes flag or flag 0x2000000, but never while the
					// chart is rotated.
					command.setEnabled((allowFlagOn||(this.chartHost.getStyleAttributes().extraFlags&0x2000000L)!=0)&&(this.chart.getAttributes3D().isRotated()==false));
					command.setChecked(this.chart.isZoomed());
				}

				break;
			}
	}
	/**
	 * A true result tells the caller to stop. args.width carries the command id. A non-zero kind
	 * returns false at once, without firing events or refreshing. Ids below 29440 fire AfterSelect
	 * and stop. Ids from 29440 to 30207 fire BeforeSelect and stop only if a listener handled it.
	 * All other cases refresh the settings and continue.
	 */
	public boolean handleCommand(CommandState state)
	{
		state.handled=true;
		if(state.args.kind!=0)
		{
			state.handled=false;
			return false;
		}

		if(state.args.width<=30207)
		{
			CommandUIArgs uiArgs=new CommandUIArgs(state.args.width, state.args.height, state.args.frame);
			if(state.args.width<29440)
			{
				this.chart.fireAfterSelect(uiArgs);
				return true;
			}
			else
			{
				this.chart.fireBeforeSelect(uiArgs);
				if(uiArgs.isHandled())
				{
					return true;
				}
			}
		}

		this.chart.refreshSettings();
		return false;
	}

	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, ImageItemArgs args)
	{
		ChartElement3 frame=args.frame;

		CommandState state=new CommandState(args, false);
		// handleCommand resets state.handled, so it reads true unless a non-zero kind cleared it.
		boolean dirty=handleCommand(state);
		boolean handled=state.handled;

		if(dirty)
		{
			return;
		}

		CommandEvent ce=null;

		// Notify the frame
		if(frame!=null&&frame!=this.chart.getDefaultSource())
		{
			args.dirty=false;
			ChartElement3.CommandArgs interaction=new ChartElement3.CommandArgs(sender, args, handled);
			frame.handleCommand(interaction);
			handled=interaction.handled;
			if(args.dirty)
			{
				ce=new CommandEvent(sender, args, handled);
				OnCommandEvent(ce);
				handled=ce.handled;
			}
		}
		else
		{
			ce=new CommandEvent(sender, args, handled);
			OnCommandEvent(ce);
			handled=ce.handled;
		}
		// Whatever ends up handled, whether the frame's result or the switch's, triggers
		// addDefaultElement.
		if(handled)
		{
			this.chart.addDefaultElement();
		}
	}
	/**
	 * args.width holds the command id and args.height its value. Toggle commands invert the
	 * current state.
	 */
	public void OnCommandEvent(CommandEvent ce)
	{
		int command=ce.args.width;
		int value=ce.args.height;
		switch(command)
		{
			case 29445:
				this.chart.getAttributes3D().setEnabled(this.chart.getAttributes3D().isEnabled()==false);
				break;

			case 29447:
				this.chart.getAttributes3D().setCluster(this.chart.getAttributes3D().isCluster()==false);
				break;

			case 29448:
				this.chart.setZoom(this.chart.isZoomed()==false);
				break;

			case 29453:
				this.chart.getDataGrid().setVisible(this.chart.getDataGrid().isVisible()==false);
				break;
			case 29454:
				this.chart.getToolBar().setVisible(this.chart.getToolBar().isVisible()==false);
				break;
			case 29455:
				this.chart.getSecondToolBar().setVisible(this.chart.getSecondToolBar().isVisible()==false);
				break;
			case 29456:
				this.chart.getLegendBox().setVisible(this.chart.getLegendBox().isVisible()==false);
				break;

			case 29466:
				this.chart.getGlobalAttributes().getPointLabels().setVisible(this.chart.getGlobalAttributes().getPointLabels().isVisible()==false);
				break;

			case 29467:
				if(ce.args.kind==0)
				{
					this.chart.setSeriesAttribute(-1, value);
				}
				break;

			case 29468:
				switch(ce.args.kind)
				{
					case 0:
					{
						this.chart.setBackground(this.chartHost.getPaletteColor(value));
					}
					break;

					default:
						break;
				}
				break;

			case 29481:
				// Passes the command id plus the value, so value 2 sets 29483.
				this.chart.setSeriesAttribute(-1, 29481+value);
				break;

			case 29501:
				this.chart.getGlobalAttributes().setStacked(value);
				break;

			case 29504:
				this.chart.setSelectedPaneIndex(value);
				break;

			case 29508:
				this.chart.getGlobalAttributes().setFillMode(value);
				break;

			case 29514:
				this.chart.getPersonalizeAttributes().restoreState();
				break;
			case 29515:
				this.chart.getPersonalizeAttributes().saveState();
				// Cleared so that the caller skips addDefaultElement after a save.
				ce.handled=false;
				break;
			case 29516:
				this.chart.getPersonalizeAttributes().loadState();
				break;

			case 29517:
				this.chart.setAntialiasing(this.chart.hasCustomAntialias()==false);
				break;

			case 29518:
				GalleryView gallery=(GalleryView)this.chart;
				String[] paletteNames=gallery.getLabels();
				// Kind 0 applies the palette at index value, which must be within the name array.
				// Kind 1 sizes the layout to count by 1, and kind 2 returns the count through
				// args.height.
				switch(ce.args.kind)
				{
					case 0:
					{
						this.chart.setPalette(paletteNames[value]);
					}
					break;

					case 1:
					{
						ce.args.layout.setSize(paletteNames.length, 1);
					}
					break;

					case 2:
					{
						ce.args.height=paletteNames.length;
					}
					break;

					default:
						break;
				}
				break;

			case 29519:
				int angle=this.chart.getAttributes3D().getAngleY();
				angle=(this.isReversed())?(angle-ANGLE_STEP):(angle+ANGLE_STEP);
				this.chart.getAttributes3D().setAngleY(angle);
				break;

			case 29520:
				angle=this.chart.getAttributes3D().getAngleX();
				// Going forward, 90 jumps to 270, so the X angle steps 75, 90, 270, 285.
				angle=(this.isReversed())?(angle==270?90:angle-ANGLE_STEP):(angle==90?270:angle+ANGLE_STEP);
				this.chart.getAttributes3D().setAngleX(angle);
				break;

			case 29521:
				this.chart.getAttributes3D().setRotated(this.chart.getAttributes3D().isRotated()==false);
				break;

			// Y axis commands
			case 29523:
			case 29524:
			case 29525:
			case 29526:
			case 29527:
			case 29528:
			{
				ChartElement3.CommandArgs interaction=new ChartElement3.CommandArgs(ce.sender, ce.args, ce.handled);
				((ChartElement3)this.chart.getDefaultAxisY()).handleCommand(interaction);
				ce.handled=interaction.handled;
			}
			break;

			// X axis commands, mapped onto the Y axis command ids
			case 29529:
			case 29530:
			case 29531:
			case 29532:
			case 29533:
			case 29534:
			{
				// For example, 29531 becomes 29525. The change is written into the shared args, so
				// the caller sees the Y id afterwards.
				ce.args.width=29523+(command-29529);
				ChartElement3.CommandArgs interaction=new ChartElement3.CommandArgs(ce.sender, ce.args, ce.handled);
				((ChartElement3)this.chart.getDefaultAxisX()).handleCommand(interaction);
				ce.handled=interaction.handled;
			}
			break;

			case 29554:
				this.chart.setZoom(false);
				break;
			case 29555:
				// Evaluates to 150.
				this.chart.zoomBy(200*3/4);
				break;
			case 29556:
				this.chart.zoomBy(200);
				break;
			case 29557:
				this.chart.zoomBy(400);
				break;
			case 29559:
				// Value 0 resets compaction; any other value indexes the thresholds, such as 2 for
				// 7, and must not exceed 5.
				if(value!=0)
				{
					this.chart.getDataValues().applyCompaction(compactionIntervals[value]);
				}
				else
				{
					this.chart.getDataValues().resetCompaction();
				}
				break;

			default:
				break;
		}
	}
	public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, ChartFontEventArgs args)
	{
		// Only the palette command 29518 gets a size, 90 by 20 scaled for DPI; every other item
		// keeps its defaults.
		int id=args.getIndex();
		switch(id)
		{
			case 29518:
			{
				args.setHitIndex(LayoutElement.scaleByDpi(90));
				args.setHitSubIndex(LayoutElement.scaleByDpi(20));
			}
			break;

			default:
				break;
		}
	}
	private void registerRenderHandler(CommandCollection commands)
	{
		commands.addBinding(new RenderItemHandler(this, "OnRenderItem"));
	}
	static private void discard(PendingCommand value)
	{
	}
	public void OnRenderItem(com.belnevo.sfxnet.System.Object sender, ItemImage item)
	{
		int id=item.getIndex();
		switch(id)
		{
			case 29459:
			case 29468:
			case 29469:
			case 29512:
			{
				int paletteIndex=item.getPaletteIndex();
				// A negative palette index falls back to palette entry 0.
				paletteIndex=(paletteIndex<0)?0:paletteIndex;
				com.belnevo.sfxnet.System.Drawing.Color pc=this.chartHost.getPaletteColor(paletteIndex).getColor();
				// Masking off the alpha byte leaves six hex digits for bgcolor. The doubled braces
				// produce a literal {0} in the HTML.
				String foreColor=com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), "<table width=\"100%\" height=\"100%\"><tr><td bgcolor=\"#{0:x6}\" class=\"SFXTdColorCell\"><img src=\"{{0}}\"/></td></tr></table>", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.Int32.valueOf(pc.toArgb().mValue&0xffffff)});
				item.setHtml(foreColor);
				item.setImageUrl("spacer.gif");
			}
			break;
			default:
				break;
		}
	}

	// Pending
	private static class PendingCommand
	{
		private PendingCommand(ImageItemArgs args, boolean handled)
		{
			this.args=args;
			this.handled=handled;
		};
		public ImageItemArgs args=null;
		public boolean handled=false;
	};
	/**
	 * Carries the handled flag out of handleCommand to OnCommandEvent.
	 */
	public static class CommandState
	{
		public CommandState(ImageItemArgs args, boolean handled)
		{
			this.args=args;
			this.handled=handled;
		};

		public ImageItemArgs args=null;
		public boolean handled=false;
	}

	// Event args
	public static class CommandEvent
	{
		public CommandEvent(com.belnevo.sfxnet.System.Object sender, ImageItemArgs args, boolean handled)
		{
			this.sender=sender;
			this.args=args;
			this.handled=handled;
		};

		public com.belnevo.sfxnet.System.Object sender=null;
		public ImageItemArgs args=null;
		public boolean handled=false;
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object rightValue)
	{
		super.assign((CommandsUI)rightValue);
		this.chart=((CommandsUI)rightValue).chart;
		this.chartHost=((CommandsUI)rightValue).chartHost;
		this.compactionIntervals=((CommandsUI)rightValue).compactionIntervals;
		return this;
	}
}
