/*
 * Builds and runs a modal, tabbed property dialog, and provides static factories that build
 * controls from keyed resource entries. showDialog takes page objects from an owner that is a
 * ChartEventSource and adds each one as a tab. Each page is initialized with the edited target and
 * the command context, and pageLoaded records which pages count as shown. OK and Apply run a
 * two-pass check-then-commit over the shown pages. When the target is a Chart, that pass also
 * raises a user command whose handler can veto the commit. The static create and apply methods set
 * the reader's current control name, apply only the entries the resources contain, and rescale
 * geometry when the screen is not at 96 dpi.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.UI;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.CommandComboImage;
import com.belnevo.pelvorix.desktop.internal.RenderState;
import com.belnevo.pelvorix.desktop.internal.PropertyBehavior;
import com.belnevo.pelvorix.desktop.internal.CommandListControl;
import com.belnevo.pelvorix.desktop.internal.CommandCallback;
import com.belnevo.pelvorix.desktop.internal.ResourceAccessor;
import com.belnevo.pelvorix.desktop.internal.ChartEventSource;
import com.belnevo.pelvorix.desktop.internal.HitEventArgs2;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.RightToLeft;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.DockStyle;
import com.belnevo.sfxnet.internal.LeftRightAlignment;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.PictureBoxSizeMode;
import com.belnevo.sfxnet.internal.PictureBox;
import com.belnevo.sfxnet.internal.ContentAlignment;
import com.belnevo.sfxnet.internal.Label;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.ObjectAttacher;
import com.belnevo.sfxnet.internal.Container;
import com.belnevo.sfxnet.internal.Form;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.FlatStyle;
import com.belnevo.sfxnet.internal.FormStartPosition;
import com.belnevo.sfxnet.internal.Panel;
import com.belnevo.sfxnet.internal.FormBorderStyle;
import com.belnevo.sfxnet.internal.ScrollBars;
import com.belnevo.sfxnet.internal.ImeMode;
import com.belnevo.sfxnet.internal.AnchorStyle;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.AutoScaleMode;
import com.belnevo.sfxnet.internal.TabAlignment;
import com.belnevo.sfxnet.internal.TabAppearance;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.Button;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Appearance;
import com.belnevo.sfxnet.internal.ComboBoxStyle;
import com.belnevo.sfxnet.internal.UpDownControl;
import com.belnevo.sfxnet.internal.Icon;
import com.belnevo.sfxnet.internal.TabControl;
import com.belnevo.sfxnet.internal.CheckBoxControl;
import com.belnevo.sfxnet.internal.ComboBoxControl;
import com.belnevo.sfxnet.internal.RadioButton;
import com.belnevo.sfxnet.internal.GroupControl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The static factories read and write no instance field, so page code can call them without a
 * PropertyFrame; the instance fields hold one dialog's tabs, pages and edit state.
 */
public final class PropertyFrame extends Form implements
		Serializable {
	/**
	 * Holds one tab per entry of pageBuilders, added in array order by the constructor, so a
	 * selected tab index is used directly as an index into pageBuilders and pageLoaded.
	 */
	private TabControl tabPages;
	private Button btnOk;
	private Button btnCancel;
	private Button btnApply;
	/**
	 * Disposed by dispose only when it is non-null at the time a disposing call arrives.
	 */
	private Container onClose;
	/**
	 * Parallel to pageBuilders and sized to match it. A true entry marks a page as shown, and only
	 * such pages are validated and committed by apply.
	 */
	private com.belnevo.sfxnet.System.Boolean[] pageLoaded;
	/**
	 * The object being edited; it is handed to every page and checked for being a Chart when
	 * changes are committed.
	 */
	private Object target;
	/**
	 * Page objects produced by the ChartEventSource; each is both a tab control and the object
	 * that validates and commits its own values.
	 */
	private PropertyBehavior[] pageBuilders;
	private ResourceSet resources;
	/**
	 * Command context passed to each page; apply also casts it to HitTarget when the target is a
	 * Chart.
	 */
	private CommandCallback context;
	/**
	 * Set from startPage in the constructor and used to select the initial tab.
	 */
	private Int32 selectedIndex;
	
	/**
	 * Order matters here: resources must be set before initComponents, the tab control must exist
	 * before pages are added to it, and pageLoaded must be sized before startPage is marked.
	 */
	public PropertyFrame(Object target, CommandCallback commandContext, ChartEventSource pageSource, ResourceSet resourceManager, Int32 startPage)
	{
		this.tabPages = (TabControl)null;
		this.btnOk = (Button)null;
		this.btnCancel = (Button)null;
		this.btnApply = (Button)null;
		this.onClose = (Container)null;
		this.pageLoaded = null;
		this.target = null;
		this.pageBuilders = null;
		this.resources = (ResourceSet)null;
		this.context = (CommandCallback)null;
		this.selectedIndex = new Int32(0);
		this.onClose = (Container)null;
		// initComponents builds its ResourceAccessor from this field, so this assignment has to
		// come before the call on the next line.
		this.resources = resourceManager;
		this.initComponents();
		// Runs after initComponents, so any AutoScaleBaseSize read from the resources in
		// applyFormProperties is replaced by a fixed 96 x 96 base with DPI scaling.
		this.setAutoScaleDimensions(new SizeF(new Single(96.0F), new Single(96.0F)));
		this.setAutoScaleMode(AutoScaleMode.DPI.mUnderlyingValue);
		// The page source receives this form, so pages can refer back to the dialog that hosts
		// them.
		this.pageBuilders = pageSource.createPages(this);
		this.pageLoaded = com.belnevo.sfxnet.System.Boolean.newArray(new Int32(this.pageBuilders.length));
		this.target = target;
		this.context = commandContext;
		PropertyBehavior[] pages = this.pageBuilders;
		int pageCount = pages.length;
		
		// Each page is added as a tab and initialized with the same target, context and form.
		// Pages other than startPage are not marked loaded here, so tabPages_SelectedIndexChanged
		// calls initialize on them again the first time they are selected.
		for (int index = 0; index < pageCount; ++index)
		{
			PropertyBehavior page = pages[index];
			this.tabPages.getControls().Add(page);
			page.initialize(this.target, this.context, this);
		}
		
		// startPage must lie in 0..pageCount-1, or this Java array access throws
		// ArrayIndexOutOfBoundsException. Marking it true means onLoad does not initialize it a
		// second time, and it takes part in apply even if the user never switches tabs.
		this.pageLoaded[startPage.mValue] = new com.belnevo.sfxnet.System.Boolean(true);
		this.selectedIndex.set(startPage);
		// Replaces any SelectedIndex entry that createTabControl read from the resources with the
		// requested start page.
		this.tabPages.setSelectedIndex(this.selectedIndex);
		// Set last, after every resource-driven form property has been applied.
		this.setFormBorderStyle(FormBorderStyle.FixedDialog.mUnderlyingValue);
	}
	
	/**
	 * Releases onClose only on an explicit disposing call and only when it is non-null, then
	 * always defers to the base form.
	 */
	@Override
	protected void dispose(com.belnevo.sfxnet.System.Boolean disposing)
	{
		if (disposing.mValue && Container.notEqual(this.onClose, (Container)null).mValue)
		{
			this.onClose.dispose();
		}
		
		super.dispose(disposing.copy());
	}
	
	/**
	 * Builds the three buttons and the tab control from resource entries named after each field,
	 * binds their handlers, then applies the form's own "$this" entries and adds the children.
	 */
	private void initComponents()
	{
		// The accessor is tied to this class's type, so the resource lookups below are made for
		// PropertyFrame rather than for the caller.
		ResourceAccessor reader = new ResourceAccessor(this.resources, Type.fromClass(PropertyFrame.class));
		this.suspendLayout();
		// Each factory sets the reader's current name before copying it, so the copy handed to
		// applyControlProperties carries that name and setName gives the control its resource key,
		// here "btnOk".
		this.btnOk = createButton(reader.copy(), new com.belnevo.sfxnet.System.String("btnOk"));
		this.btnCancel = createButton(reader.copy(), new com.belnevo.sfxnet.System.String("btnCancel"));
		this.btnApply = createButton(reader.copy(), new com.belnevo.sfxnet.System.String("btnApply"));
		this.tabPages = createTabControl(reader.copy(), new com.belnevo.sfxnet.System.String("tabPages"));
		// handlers are bound to the methods of this form by name
		this.btnOk.addClick(new EventHandler(this, new com.belnevo.sfxnet.System.String("btnOk_Click")));
		this.btnCancel.addClick(new EventHandler(this, new com.belnevo.sfxnet.System.String("btnCancel_Click")));
		this.btnApply.addClick(new EventHandler(this, new com.belnevo.sfxnet.System.String("btnApply_Click")));
		this.tabPages.addSelectedIndexChanged(new EventHandler(this, new com.belnevo.sfxnet.System.String("tabPages_SelectedIndexChanged")));
		// Comes after the child factories because it switches the reader's current name to
		// "$this"; each later lookup on this reader then reads form entries.
		applyFormProperties(reader.copy(), this);
		// Children are added in the order cancel, OK, apply, then tabs.
		this.getControls().addRange(new RuntimeContext[] { this.btnCancel, this.btnOk, this.btnApply, this.tabPages });
		// These fixed settings come after the resource entries, so no resource key changes them.
		this.setMaximizeBox(new com.belnevo.sfxnet.System.Boolean(false));
		this.setMinimizeBox(new com.belnevo.sfxnet.System.Boolean(false));
		this.setShowInTaskbar(new com.belnevo.sfxnet.System.Boolean(false));
	}
	
	/**
	 * Returns false without building anything when owner is not a ChartEventSource. Otherwise it
	 * shows the frame modally and disposes it, then returns true only when the modal result equals
	 * DialogResult.OK.
	 */
	public static com.belnevo.sfxnet.System.Boolean showDialog(Object owner, Object target, CommandCallback commandContext, Int32 startPage, ResourceSet resourceManager)
	{
		ChartEventSource pageSource = owner instanceof ChartEventSource ? (ChartEventSource)owner
				: (ChartEventSource)null;
		if (Object.equal(pageSource, (ChartEventSource)null).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		else
		{
			PropertyFrame frame = new PropertyFrame(target, commandContext, pageSource, resourceManager, startPage.copy());
			// owner becomes the modal parent only when it is also a RuntimeContext; otherwise a
			// null parent is passed to showModal.
			com.belnevo.sfxnet.System.Boolean result = DialogResult.Underlying.equal(frame.showModal(owner instanceof RuntimeContext ? (RuntimeContext)owner
					: (RuntimeContext)null), DialogResult.OK.mUnderlyingValue).copy();
			// The result is copied out before dispose, so it stays valid after the frame is
			// released.
			frame.dispose();
			return result;
		}
	}
	
	/**
	 * Runs the selection handler once with null arguments, so a selected page that is not yet
	 * marked loaded is initialized before the dialog is first shown.
	 */
	protected void onLoad(EventArgs args)
	{
		this.tabPages_SelectedIndexChanged((Object)null, (EventArgs)null);
	}
	
	/**
	 * Ignores sender and args, which lets onLoad call it with nulls. It reads the current
	 * selection, and when that page is not marked loaded it marks it and calls its initialize with
	 * the same target, context and form as the constructor.
	 */
	public void tabPages_SelectedIndexChanged(Object sender, EventArgs args)
	{
		// This value is used unchanged as an index into both parallel arrays, which relies on tab
		// positions matching pageBuilders order.
		Int32 index = this.tabPages.getSelectedIndex().copy();
		// pages are initialized lazily the first time they are shown
		if (com.belnevo.sfxnet.System.Boolean.not(this.pageLoaded[index.mValue]).mValue)
		{
			this.pageLoaded[index.mValue] = new com.belnevo.sfxnet.System.Boolean(true);
			this.pageBuilders[index.mValue].initialize(this.target, this.context, this);
		}
		
	}
	
	/**
	 * Applies the "$this" resource entries to a form: first the common control entries, including
	 * any dpi rescale, then the form-only keys, each only when present.
	 */
	public static void applyFormProperties(ResourceAccessor reader, Form form)
	{
		Object value = (Object)null;
		reader.setCurrentName(new com.belnevo.sfxnet.System.String("$this"));
		applyControlProperties(reader.copy(), (RuntimeContext)form);
		// A Size entry is converted to SizeF for the auto-scale base. For this dialog the
		// constructor later overrides the base with 96 x 96.
		Object autoScaleBaseSize = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScaleBaseSize"));
		if (Object.notEqual(autoScaleBaseSize, (Object)null).mValue)
		{
			form.setAutoScaleDimensions(Size.toSizeF((Size)autoScaleBaseSize));
		}
		
		Object autoScroll = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScroll"));
		if (Object.notEqual(autoScroll, (Object)null).mValue)
		{
			form.setAutoScroll((com.belnevo.sfxnet.System.Boolean)autoScroll);
		}
		
		Object autoScrollMargin = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScrollMargin"));
		if (Object.notEqual(autoScrollMargin, (Object)null).mValue)
		{
			form.setAutoScrollMargin((Size)autoScrollMargin);
		}
		
		Object autoScrollMinSize = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScrollMinSize"));
		if (Object.notEqual(autoScrollMinSize, (Object)null).mValue)
		{
			form.setAutoScrollMinSize((Size)autoScrollMinSize);
		}
		
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			form.setBackgroundImage((Image)backgroundImage);
		}
		
		// ClientSize, MaximumSize and MinimumSize are set after applyControlProperties has already
		// run its dpi rescale, so that call does not scale them.
		Object clientSize = reader.getObject(new com.belnevo.sfxnet.System.String("ClientSize"));
		if (Object.notEqual(clientSize, (Object)null).mValue)
		{
			form.setClientSize((Size)clientSize);
		}
		
		Object icon = reader.getObject(new com.belnevo.sfxnet.System.String("Icon"));
		if (Object.notEqual(icon, (Object)null).mValue)
		{
			form.setIcon((Icon)(java.lang.Object)icon);
		}
		
		Object maximumSize = reader.getObject(new com.belnevo.sfxnet.System.String("MaximumSize"));
		if (Object.notEqual(maximumSize, (Object)null).mValue)
		{
			form.setMaximumSize((Size)maximumSize);
		}
		
		Object minimumSize = reader.getObject(new com.belnevo.sfxnet.System.String("MinimumSize"));
		if (Object.notEqual(minimumSize, (Object)null).mValue)
		{
			form.setMinimumSize((Size)minimumSize);
		}
		
		Object startPosition = reader.getObject(new com.belnevo.sfxnet.System.String("StartPosition"));
		if (Object.notEqual(startPosition, (Object)null).mValue)
		{
			form.setStartPosition((FormStartPosition.Value)(java.lang.Object)startPosition);
		}
		
	}
	
	/**
	 * Applies the entries shared by every control under the reader's current name. getObject
	 * returning null means the key is absent, in which case the setter is skipped and the control
	 * keeps its own default.
	 */
	public static void applyControlProperties(ResourceAccessor reader, RuntimeContext control)
	{
		Object value = (Object)null;
		// Location and Size are set before the dpi step at the end of this method, so both are
		// rescaled when the screen is not at 96 dpi.
		Object location = reader.getObject(new com.belnevo.sfxnet.System.String("Location"));
		if (Object.notEqual(location, (Object)null).mValue)
		{
			control.setLocation((PointD)location);
		}
		
		Object size = reader.getObject(new com.belnevo.sfxnet.System.String("Size"));
		if (Object.notEqual(size, (Object)null).mValue)
		{
			control.setSize((Size)size);
		}
		
		Object tabIndex = reader.getObject(new com.belnevo.sfxnet.System.String("TabIndex"));
		if (Object.notEqual(tabIndex, (Object)null).mValue)
		{
			control.setTabIndex((Int32)tabIndex);
		}
		
		// Unlike the other keys, both accessible strings are passed to the control even when the
		// lookup returns null.
		control.setAccessibleDescription(reader.getString(new com.belnevo.sfxnet.System.String("AccessibleDescription")));
		control.setAccessibleName(reader.getString(new com.belnevo.sfxnet.System.String("AccessibleName")));
		// Text is set only when an entry exists, so a control keeps any text it already had when
		// the key is missing.
		com.belnevo.sfxnet.System.String text = reader.getString(new com.belnevo.sfxnet.System.String("Text"));
		if (Object.notEqual(text, (Object)null).mValue)
		{
			control.setText(text);
		}
		
		Object anchor = reader.getObject(new com.belnevo.sfxnet.System.String("Anchor"));
		if (Object.notEqual(anchor, (Object)null).mValue)
		{
			control.setAnchor((AnchorStyle.Underlying)(java.lang.Object)anchor);
		}
		
		Object cursor = reader.getObject(new com.belnevo.sfxnet.System.String("Cursor"));
		if (Object.notEqual(cursor, (Object)null).mValue)
		{
			control.setCursor((Cursor)(java.lang.Object)cursor);
		}
		
		Object dock = reader.getObject(new com.belnevo.sfxnet.System.String("Dock"));
		if (Object.notEqual(dock, (Object)null).mValue)
		{
			control.setDock((DockStyle.Underlying)(java.lang.Object)dock);
		}
		
		Object enabled = reader.getObject(new com.belnevo.sfxnet.System.String("Enabled"));
		if (Object.notEqual(enabled, (Object)null).mValue)
		{
			control.setEnabled((com.belnevo.sfxnet.System.Boolean)enabled);
		}
		
		Object font = reader.getObject(new com.belnevo.sfxnet.System.String("Font"));
		if (Object.notEqual(font, (Object)null).mValue)
		{
			control.setFont((Font)font);
		}
		
		Object imeMode = reader.getObject(new com.belnevo.sfxnet.System.String("ImeMode"));
		if (Object.notEqual(imeMode, (Object)null).mValue)
		{
			control.setImeMode((ImeMode.Value)(java.lang.Object)imeMode);
		}
		
		Object rightToLeft = reader.getObject(new com.belnevo.sfxnet.System.String("RightToLeft"));
		if (Object.notEqual(rightToLeft, (Object)null).mValue)
		{
			control.setRightToLeft((RightToLeft.Value)(java.lang.Object)rightToLeft);
		}
		
		Object visible = reader.getObject(new com.belnevo.sfxnet.System.String("Visible"));
		if (Object.notEqual(visible, (Object)null).mValue)
		{
			control.setVisible((com.belnevo.sfxnet.System.Boolean)visible);
		}
		
		// The control's name is the reader's current name, for example "btnOk" for the OK button
		// or "$this" for the form itself.
		control.setName(reader.currentName);
		// resources are laid out for 96 dpi; scale when the screen differs
		if (Int32.notEqual(RenderState.getGlobalScale(), new Int32(96)).mValue)
		{
			// The factor is the screen dpi divided by 96, applied to both axes; for example at 144
			// dpi the factor is 144 / 96 = 1.5, so a location and size read as 96-dpi values grow
			// by half.
			Single factor = Single.fromDouble(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(RenderState.getGlobalScale()), new com.belnevo.sfxnet.System.Double(96.0))).copy();
			control.scale(new SizeF(factor.copy(), factor.copy()).copy());
		}
		
	}
	
	/**
	 * Same result as createPanel with the same arguments.
	 */
	public static GroupControl createGroup(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, RuntimeContext[] controls) { return createPanel(reader, name, controls); }
	
	/**
	 * Creates a GroupControl, applies the common entries and BackgroundImage under name, then
	 * takes the already-built child controls.
	 */
	public static GroupControl createPanel(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, RuntimeContext[] controls)
	{
		GroupControl panel = new GroupControl();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)panel);
		Object value = (Object)null;
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			panel.setBackgroundImage((Image)backgroundImage);
		}
		
		// The group itself is excluded from tab navigation.
		panel.setTabStop(new com.belnevo.sfxnet.System.Boolean(false));
		panel.suspendLayout();
		// Children are added between suspendLayout and resumeLayout, so layout for the whole batch
		// runs once at resumeLayout instead of per child.
		panel.getControls().addRange(controls);
		panel.resumeLayout();
		return panel;
	}
	
	/**
	 * Creates a Label from entries under name. AutoSize is read before the common entries, so it
	 * is already in effect when Location, Size and the dpi rescale are applied.
	 */
	public static Label createLabel(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		Label label = new Label();
		reader.setCurrentName(name);
		Object autoSize = reader.getObject(new com.belnevo.sfxnet.System.String("AutoSize"));
		if (Object.notEqual(autoSize, (Object)null).mValue)
		{
			label.setAutoSize((com.belnevo.sfxnet.System.Boolean)autoSize);
		}
		
		applyControlProperties(reader.copy(), (RuntimeContext)label);
		Object image = reader.getObject(new com.belnevo.sfxnet.System.String("Image"));
		if (Object.notEqual(image, (Object)null).mValue)
		{
			label.setImage((Image)image);
		}
		
		Object imageAlign = reader.getObject(new com.belnevo.sfxnet.System.String("ImageAlign"));
		if (Object.notEqual(imageAlign, (Object)null).mValue)
		{
			label.setImageAlign((ContentAlignment.Underlying)(java.lang.Object)imageAlign);
		}
		
		Object imageIndex = reader.getObject(new com.belnevo.sfxnet.System.String("ImageIndex"));
		if (Object.notEqual(imageIndex, (Object)null).mValue)
		{
			label.setImageIndex((Int32)imageIndex);
		}
		
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			label.setTextAlign((ContentAlignment.Underlying)(java.lang.Object)textAlign);
		}
		
		return label;
	}
	
	/**
	 * Creates a Button from the common entries plus its image, style and alignment entries under
	 * name. No click handler is attached here, so callers bind their own.
	 */
	public static Button createButton(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		Button button = new Button();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)button);
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			button.setBackgroundImage((Image)backgroundImage);
		}
		
		Object flatStyle = reader.getObject(new com.belnevo.sfxnet.System.String("FlatStyle"));
		if (Object.notEqual(flatStyle, (Object)null).mValue)
		{
			button.setFlatStyle((FlatStyle.Value)(java.lang.Object)flatStyle);
		}
		
		Object image = reader.getObject(new com.belnevo.sfxnet.System.String("Image"));
		if (Object.notEqual(image, (Object)null).mValue)
		{
			button.setImage((Image)image);
		}
		
		Object imageAlign = reader.getObject(new com.belnevo.sfxnet.System.String("ImageAlign"));
		if (Object.notEqual(imageAlign, (Object)null).mValue)
		{
			button.setImageAlign((ContentAlignment.Underlying)(java.lang.Object)imageAlign);
		}
		
		Object imageIndex = reader.getObject(new com.belnevo.sfxnet.System.String("ImageIndex"));
		if (Object.notEqual(imageIndex, (Object)null).mValue)
		{
			button.setImageIndex((Int32)imageIndex);
		}
		
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			button.setTextAlign((ContentAlignment.Underlying)(java.lang.Object)textAlign);
		}
		
		return button;
	}
	
	/**
	 * Creates the TabControl from entries under name; a SelectedIndex entry is applied here but
	 * the constructor then selects startPage.
	 */
	private static TabControl createTabControl(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = null;
		TabControl tabControl = new TabControl();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)tabControl);
		Object alignment = reader.getObject(new com.belnevo.sfxnet.System.String("Alignment"));
		if (Object.notEqual(alignment, (Object)null).mValue)
		{
			tabControl.setAlignment((TabAlignment.Value)(java.lang.Object)alignment);
		}
		
		Object appearance = reader.getObject(new com.belnevo.sfxnet.System.String("Appearance"));
		if (Object.notEqual(appearance, (Object)null).mValue)
		{
			tabControl.setAppearance((TabAppearance.Value)(java.lang.Object)appearance);
		}
		
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			tabControl.setBackgroundImage((Image)backgroundImage);
		}
		
		Object itemSize = reader.getObject(new com.belnevo.sfxnet.System.String("ItemSize"));
		if (Object.notEqual(itemSize, (Object)null).mValue)
		{
			tabControl.setItemSize((Size)itemSize);
		}
		
		Object padding = reader.getObject(new com.belnevo.sfxnet.System.String("Padding"));
		if (Object.notEqual(padding, (Object)null).mValue)
		{
			tabControl.setPadding((PointD)padding);
		}
		
		Object selected = reader.getObject(new com.belnevo.sfxnet.System.String("SelectedIndex"));
		if (Object.notEqual(selected, (Object)null).mValue)
		{
			tabControl.setSelectedIndex((Int32)selected);
		}
		
		Object showToolTips = reader.getObject(new com.belnevo.sfxnet.System.String("ShowToolTips"));
		if (Object.notEqual(showToolTips, (Object)null).mValue)
		{
			tabControl.setShowToolTips((com.belnevo.sfxnet.System.Boolean)showToolTips);
		}
		
		return tabControl;
	}
	
	/**
	 * Shared by the plain combo box and CommandListControl factories: applies common and combo
	 * entries under name and then forces the drop-down style.
	 */
	private static void applyComboBoxProperties(ComboBoxControl comboBox, ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = null;
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)comboBox);
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			comboBox.setBackgroundImage((Image)backgroundImage);
		}
		
		Object integralHeight = reader.getObject(new com.belnevo.sfxnet.System.String("IntegralHeight"));
		if (Object.notEqual(integralHeight, (Object)null).mValue)
		{
			comboBox.setIntegralHeight((com.belnevo.sfxnet.System.Boolean)integralHeight);
		}
		
		Object maxLength = reader.getObject(new com.belnevo.sfxnet.System.String("MaxLength"));
		if (Object.notEqual(maxLength, (Object)null).mValue)
		{
			comboBox.setMaxLength((Int32)maxLength);
		}
		
		Object itemHeight = reader.getObject(new com.belnevo.sfxnet.System.String("ItemHeight"));
		if (Object.notEqual(itemHeight, (Object)null).mValue)
		{
			// ItemHeight passes through RenderState.scaleToDpi, unlike the other integer entries read
			// here.
			comboBox.setItemHeight(RenderState.scaleToDpi(((Int32)itemHeight).copy()));
		}
		
		Object maxDropDownItems = reader.getObject(new com.belnevo.sfxnet.System.String("MaxDropDownItems"));
		if (Object.notEqual(maxDropDownItems, (Object)null).mValue)
		{
			comboBox.setMaxDropDownItems((Int32)maxDropDownItems);
		}
		
		// Always applied last, so any style entry in the resources has no effect and the user can
		// only pick listed items, not type free text.
		comboBox.setDropDownStyle(ComboBoxStyle.DROP_DOWN_LIST.mUnderlyingValue);
	}
	
	/**
	 * Returns a new combo box set up by applyComboBoxProperties, with an empty item list.
	 */
	public static ComboBoxControl createComboBox(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		ComboBoxControl comboBox = new ComboBoxControl();
		applyComboBoxProperties(comboBox, reader.copy(), name);
		return comboBox;
	}
	public static CommandListControl createCommandList(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, CommandCollection collection, Int32 commandId, Int32 firstImage, Int32 imageCount) { return createCommandComboBox(reader, name, collection, commandId, firstImage, imageCount); }
	
	/**
	 * Builds a CommandListControl over collection, applies the shared combo entries, then lets the
	 * control choose its selection from commandId and the image range.
	 */
	public static CommandListControl createCommandComboBox(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, CommandCollection collection, Int32 commandId, Int32 firstImage, Int32 imageCount)
	{
		CommandListControl comboBox = new CommandListControl(collection);
		applyComboBoxProperties(comboBox, reader.copy(), name);
		// Runs after the resource entries so that entries such as ItemHeight and MaxDropDownItems
		// are in place when the selection is set.
		comboBox.updateSelection(commandId.copy(), firstImage.copy(), imageCount.copy());
		return comboBox;
	}
	
	/**
	 * Same result as createCommandComboImage with the same arguments.
	 */
	public static CommandComboImage createComboImage(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, CommandCollection collection, Int32 commandId, Int32 imageCount) { return createCommandComboImage(reader, name, collection, commandId, imageCount); }
	
	/**
	 * Unlike the combo box factories, this applies only the common control entries: no combo-only
	 * keys, and no forced drop-down style.
	 */
	public static CommandComboImage createCommandComboImage(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, CommandCollection collection, Int32 commandId, Int32 imageCount)
	{
		CommandComboImage image = new CommandComboImage(collection, commandId.copy(), imageCount.copy());
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)image);
		return image;
	}
	
	/**
	 * Builds a combo box from reader entries under name, then fills it with strings looked up in
	 * resourceManager using keyPrefix followed by consecutive integers from 0.
	 */
	public static ComboBoxControl createComboBoxWithItems(ResourceAccessor reader, com.belnevo.sfxnet.System.String name, ResourceSet resourceManager, com.belnevo.sfxnet.System.String keyPrefix)
	{
		// Control properties come from reader, while item texts come from resourceManager, so the
		// two may be different resource sets.
		ComboBoxControl comboBox = createComboBox(reader.copy(), name);
		Int32 prefixLength = new Int32(0);
		new Int32(0);
		com.belnevo.sfxnet.System.String entry = (com.belnevo.sfxnet.System.String)null;
		ComboBoxControl.ObjectCollection items = comboBox.getItems();
		TextBuilder key = new TextBuilder(keyPrefix);
		prefixLength.set(keyPrefix.length());
		Int32 itemIndex = new Int32(0);
		
		// items are read from the resources as prefix0, prefix1, ... until a key is missing
		while (true)
		{
			while (true)
			{
				// The builder is cut back to the prefix length before each index is appended; with
				// prefix "mode" the keys are "mode0", "mode1", "mode2" and so on.
				key.setLength(prefixLength);
				key.append(itemIndex.copy());
				com.belnevo.sfxnet.System.String itemText = resourceManager.getString(key.toText());
				// The first missing key ends the list: if "mode2" is absent, "mode3" and later are
				// never read, and a missing "mode0" returns an empty combo box.
				if (com.belnevo.sfxnet.System.String.equal(itemText, (com.belnevo.sfxnet.System.String)null).mValue)
				{
					return comboBox;
				}
				
				items.add(itemText);
				Int32.increment(itemIndex);
			}
		}
	}
	
	/**
	 * Creates a CheckBoxControl from the common entries plus appearance, check alignment, style,
	 * image and text alignment entries under name.
	 */
	public static CheckBoxControl createCheckBox(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		CheckBoxControl checkBox = new CheckBoxControl();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)checkBox);
		Object appearance = reader.getObject(new com.belnevo.sfxnet.System.String("Appearance"));
		if (Object.notEqual(appearance, (Object)null).mValue)
		{
			checkBox.setAppearance((Appearance.Value)(java.lang.Object)appearance);
		}
		
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			checkBox.setBackgroundImage((Image)backgroundImage);
		}
		
		Object checkAlign = reader.getObject(new com.belnevo.sfxnet.System.String("CheckAlign"));
		if (Object.notEqual(checkAlign, (Object)null).mValue)
		{
			checkBox.setCheckAlign((ContentAlignment.Underlying)(java.lang.Object)checkAlign);
		}
		
		Object flatStyle = reader.getObject(new com.belnevo.sfxnet.System.String("FlatStyle"));
		if (Object.notEqual(flatStyle, (Object)null).mValue)
		{
			checkBox.setFlatStyle((FlatStyle.Value)(java.lang.Object)flatStyle);
		}
		
		Object image = reader.getObject(new com.belnevo.sfxnet.System.String("Image"));
		if (Object.notEqual(image, (Object)null).mValue)
		{
			checkBox.setImage((Image)image);
		}
		
		Object imageAlign = reader.getObject(new com.belnevo.sfxnet.System.String("ImageAlign"));
		if (Object.notEqual(imageAlign, (Object)null).mValue)
		{
			checkBox.setImageAlign((ContentAlignment.Underlying)(java.lang.Object)imageAlign);
		}
		
		Object imageIndex = reader.getObject(new com.belnevo.sfxnet.System.String("ImageIndex"));
		if (Object.notEqual(imageIndex, (Object)null).mValue)
		{
			checkBox.setImageIndex((Int32)imageIndex);
		}
		
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			checkBox.setTextAlign((ContentAlignment.Underlying)(java.lang.Object)textAlign);
		}
		
		return checkBox;
	}
	
	/**
	 * Reads the same keys as createCheckBox, in the same order, for a RadioButton.
	 */
	public static RadioButton createRadioButton(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		RadioButton radioButton = new RadioButton();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)radioButton);
		Object appearance = reader.getObject(new com.belnevo.sfxnet.System.String("Appearance"));
		if (Object.notEqual(appearance, (Object)null).mValue)
		{
			radioButton.setAppearance((Appearance.Value)(java.lang.Object)appearance);
		}
		
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			radioButton.setBackgroundImage((Image)backgroundImage);
		}
		
		Object checkAlign = reader.getObject(new com.belnevo.sfxnet.System.String("CheckAlign"));
		if (Object.notEqual(checkAlign, (Object)null).mValue)
		{
			radioButton.setCheckAlign((ContentAlignment.Underlying)(java.lang.Object)checkAlign);
		}
		
		Object flatStyle = reader.getObject(new com.belnevo.sfxnet.System.String("FlatStyle"));
		if (Object.notEqual(flatStyle, (Object)null).mValue)
		{
			radioButton.setFlatStyle((FlatStyle.Value)(java.lang.Object)flatStyle);
		}
		
		Object image = reader.getObject(new com.belnevo.sfxnet.System.String("Image"));
		if (Object.notEqual(image, (Object)null).mValue)
		{
			radioButton.setImage((Image)image);
		}
		
		Object imageAlign = reader.getObject(new com.belnevo.sfxnet.System.String("ImageAlign"));
		if (Object.notEqual(imageAlign, (Object)null).mValue)
		{
			radioButton.setImageAlign((ContentAlignment.Underlying)(java.lang.Object)imageAlign);
		}
		
		Object imageIndex = reader.getObject(new com.belnevo.sfxnet.System.String("ImageIndex"));
		if (Object.notEqual(imageIndex, (Object)null).mValue)
		{
			radioButton.setImageIndex((Int32)imageIndex);
		}
		
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			radioButton.setTextAlign((ContentAlignment.Underlying)(java.lang.Object)textAlign);
		}
		
		return radioButton;
	}
	
	/**
	 * Creates an ObjectAttacher text input from entries under name, covering alignment, length,
	 * multiline, masking character, scroll bars and wrapping.
	 */
	public static ObjectAttacher createTextBox(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		ObjectAttacher textBox = new ObjectAttacher();
		reader.setCurrentName(name);
		// AutoSize is applied before the common entries, matching createLabel, so it is already
		// set when Size is applied and rescaled.
		Object autoSize = reader.getObject(new com.belnevo.sfxnet.System.String("AutoSize"));
		if (Object.notEqual(autoSize, (Object)null).mValue)
		{
			textBox.setAutoSize((com.belnevo.sfxnet.System.Boolean)autoSize);
		}
		
		applyControlProperties(reader.copy(), (RuntimeContext)textBox);
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			textBox.setBackgroundImage((Image)backgroundImage);
		}
		
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			textBox.setTextAlign((com.belnevo.sfxnet.internal.HorizontalAlignment.Value)(java.lang.Object)textAlign);
		}
		
		Object maxLength = reader.getObject(new com.belnevo.sfxnet.System.String("MaxLength"));
		if (Object.notEqual(maxLength, (Object)null).mValue)
		{
			textBox.setMaxLength((Int32)maxLength);
		}
		
		Object multiline = reader.getObject(new com.belnevo.sfxnet.System.String("Multiline"));
		if (Object.notEqual(multiline, (Object)null).mValue)
		{
			textBox.setMultiline((com.belnevo.sfxnet.System.Boolean)multiline);
		}
		
		Object passwordChar = reader.getObject(new com.belnevo.sfxnet.System.String("PasswordChar"));
		if (Object.notEqual(passwordChar, (Object)null).mValue)
		{
			// The entry is expected to hold a Char; a value of another type fails at this cast.
			textBox.setPasswordChar((Char)passwordChar);
		}
		
		Object scrollBars = reader.getObject(new com.belnevo.sfxnet.System.String("ScrollBars"));
		if (Object.notEqual(scrollBars, (Object)null).mValue)
		{
			textBox.setScrollBars((ScrollBars.Value)(java.lang.Object)scrollBars);
		}
		
		Object wordWrap = reader.getObject(new com.belnevo.sfxnet.System.String("WordWrap"));
		if (Object.notEqual(wordWrap, (Object)null).mValue)
		{
			textBox.setWordWrap((com.belnevo.sfxnet.System.Boolean)wordWrap);
		}
		
		return textBox;
	}
	
	/**
	 * Creates a Panel whose auto-scroll entries are applied after the common entries; unlike
	 * createPanel it takes no children and leaves TabStop unchanged.
	 */
	public static Panel createScrollPanel(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		Panel panel = new Panel();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)panel);
		
		Object autoScroll = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScroll"));
		if (Object.notEqual(autoScroll, (Object)null).mValue)
		{
			panel.setAutoScroll((com.belnevo.sfxnet.System.Boolean)autoScroll);
		}
		
		Object autoScrollMargin = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScrollMargin"));
		if (Object.notEqual(autoScrollMargin, (Object)null).mValue)
		{
			panel.setAutoScrollMargin((Size)autoScrollMargin);
		}
		
		Object autoScrollMinSize = reader.getObject(new com.belnevo.sfxnet.System.String("AutoScrollMinSize"));
		if (Object.notEqual(autoScrollMinSize, (Object)null).mValue)
		{
			panel.setAutoScrollMinSize((Size)autoScrollMinSize);
		}
		
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			panel.setBackgroundImage((Image)backgroundImage);
		}
		
		return panel;
	}
	
	/**
	 * Same result as createNumericUpDown with the same arguments.
	 */
	public static UpDownControl createUpDown(ResourceAccessor reader, com.belnevo.sfxnet.System.String name) { return createNumericUpDown(reader, name); }
	
	/**
	 * Creates an UpDownControl from the common entries plus text alignment, thousands separator
	 * and spinner placement under name.
	 */
	public static UpDownControl createNumericUpDown(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		UpDownControl upDown = new UpDownControl();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)upDown);
		Object textAlign = reader.getObject(new com.belnevo.sfxnet.System.String("TextAlign"));
		if (Object.notEqual(textAlign, (Object)null).mValue)
		{
			upDown.setTextAlign((com.belnevo.sfxnet.internal.HorizontalAlignment.Value)(java.lang.Object)textAlign);
		}
		
		Object thousandsSeparator = reader.getObject(new com.belnevo.sfxnet.System.String("ThousandsSeparator"));
		if (Object.notEqual(thousandsSeparator, (Object)null).mValue)
		{
			upDown.setThousandsSeparator((com.belnevo.sfxnet.System.Boolean)thousandsSeparator);
		}
		
		Object upDownAlign = reader.getObject(new com.belnevo.sfxnet.System.String("UpDownAlign"));
		if (Object.notEqual(upDownAlign, (Object)null).mValue)
		{
			upDown.setUpDownAlign((LeftRightAlignment.Value)(java.lang.Object)upDownAlign);
		}
		
		return upDown;
	}
	
	/**
	 * Creates a PictureBox from the common entries plus background image, image and size mode
	 * under name.
	 */
	public static PictureBox createPictureBox(ResourceAccessor reader, com.belnevo.sfxnet.System.String name)
	{
		Object value = (Object)null;
		PictureBox pictureBox = new PictureBox();
		reader.setCurrentName(name);
		applyControlProperties(reader.copy(), (RuntimeContext)pictureBox);
		Object backgroundImage = reader.getObject(new com.belnevo.sfxnet.System.String("BackgroundImage"));
		if (Object.notEqual(backgroundImage, (Object)null).mValue)
		{
			pictureBox.setBackgroundImage((Image)backgroundImage);
		}
		
		Object image = reader.getObject(new com.belnevo.sfxnet.System.String("Image"));
		if (Object.notEqual(image, (Object)null).mValue)
		{
			pictureBox.setImage((Image)image);
		}
		
		Object sizeMode = reader.getObject(new com.belnevo.sfxnet.System.String("SizeMode"));
		if (Object.notEqual(sizeMode, (Object)null).mValue)
		{
			pictureBox.setSizeMode((PictureBoxSizeMode.Value)(java.lang.Object)sizeMode);
		}
		
		// Set after the resource entries, so the picture box never takes keyboard focus through
		// tabbing.
		pictureBox.setTabStop(new com.belnevo.sfxnet.System.Boolean(false));
		return pictureBox;
	}
	
	/**
	 * Returns false and commits nothing when any loaded page fails isValid. Otherwise it commits
	 * every loaded page, then for a Chart target raises a user command, which is the only later
	 * step that can make it return false.
	 */
	private com.belnevo.sfxnet.System.Boolean apply()
	{
		Int32 i = new Int32(0);
		Int32 pageCount = new Int32(0);
		pageCount.set(new Int32(this.pageBuilders.length));
		Int32 index = new Int32(0);
		
		// every loaded page must accept its values before any of them is applied
		while (Int32.lessThan(index, pageCount).mValue)
		{
			if (this.pageLoaded[index.mValue].mValue && com.belnevo.sfxnet.System.Boolean.not(this.pageBuilders[index.mValue].isValid()).mValue)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			
			Int32.increment(index);
		}
		

		// Pages never shown (pageLoaded false) are skipped here as in the check pass, so their
		// values are neither validated nor committed.
		Int32 pageIndex;
		for(pageIndex = new Int32(0); Int32.lessThan(pageIndex, pageCount).mValue; Int32.increment(pageIndex))
		{
			if (this.pageLoaded[pageIndex.mValue].mValue)
			{
				this.pageBuilders[pageIndex.mValue].applyChanges();
			}
		}
		
		// Non-Chart targets skip the command step and apply returns true right after the pages
		// commit.
		Chart chart = this.target instanceof Chart ? (Chart)this.target : (Chart)null;
		if (Chart.notEqual(chart, (Chart)null).mValue)
		{
			// context must be a HitTarget when the target is a Chart, or this cast throws
			// ClassCastException.
			HitEventArgs2 command = new HitEventArgs2(new Int32(29696), (com.belnevo.pelvorix.desktop.internal.HitTarget)this.context);
			chart.raiseUserCommand(command);
			// A handler that marks the command selected makes apply return false and skips the
			// default-gallery step, although the pages have already committed their changes at
			// this point.
			if (command.isSelected().mValue)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			
			// Reached only when no handler marked the command selected.
			chart.applyDefaultGallery();
		}
		
		return new com.belnevo.sfxnet.System.Boolean(true);
	}
	
	/**
	 * Closes the dialog only when apply succeeds, so a failed check or a vetoing chart handler
	 * keeps it open for correction.
	 */
	public void btnOk_Click(Object sender, EventArgs args)
	{
		if (apply().mValue)
		{
			close();
		}
	}
	
	/**
	 * Commits without closing and ignores the result, so the dialog stays open either way.
	 */
	public void btnApply_Click(Object sender, EventArgs args)
	{
		apply();
	}
	
	/**
	 * Closes without running apply; changes committed by an earlier Apply remain in place.
	 */
	public void btnCancel_Click(Object sender, EventArgs args)
	{
		close();
	}
	
	/**
	 * Copies field references from source, so both frames then share the same controls, page array
	 * and pageLoaded flags; only selectedIndex is copied into this frame's own Int32.
	 */
	@Override
	public Object copyFrom(Object source)
	{
		super.copyFrom((PropertyFrame)source);
		this.tabPages = ((PropertyFrame)source).tabPages;
		this.btnOk = ((PropertyFrame)source).btnOk;
		this.btnCancel = ((PropertyFrame)source).btnCancel;
		this.btnApply = ((PropertyFrame)source).btnApply;
		this.onClose = ((PropertyFrame)source).onClose;
		this.pageLoaded = ((PropertyFrame)source).pageLoaded;
		this.target = ((PropertyFrame)source).target;
		this.pageBuilders = ((PropertyFrame)source).pageBuilders;
		this.resources = ((PropertyFrame)source).resources;
		this.context = ((PropertyFrame)source).context;
		// set copies the value into this instance's existing Int32 object rather than sharing
		// source's object.
		this.selectedIndex.set(((PropertyFrame)source).selectedIndex);
		return this;
	}
	
	/**
	 * Resets the base state, then replaces selectedIndex with a new default Int32.
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.resetIndex();
	}
	
	/**
	 * Assigns a new Int32 object rather than changing the old one, so any other reference to the
	 * previous object keeps its value.
	 */
	public void resetIndex()
	{
		this.selectedIndex = new Int32();
	}
	
	/**
	 * Returns a new PelvoRix_WinForms instance on every call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	/**
	 * Java serialization checks this value, so changing it makes streams written earlier fail to
	 * read with InvalidClassException.
	 */
	private static final long serialVersionUID = -1760376668L;
	
	/**
	 * Writes one leading byte and then the eleven fields in a fixed order that readObject must
	 * read back in exactly the same sequence.
	 */
	private void writeObject(ObjectOutputStream os) throws IOException
	{
		// A single byte 0 precedes the fields; readObject consumes it with readByte before reading
		// any object.
		os.write(0);
		os.writeObject(this.tabPages);
		os.writeObject(this.btnOk);
		os.writeObject(this.btnCancel);
		os.writeObject(this.btnApply);
		os.writeObject(this.onClose);
		os.writeObject(this.pageLoaded);
		os.writeObject(this.target);
		os.writeObject(this.pageBuilders);
		os.writeObject(this.resources);
		os.writeObject(this.context);
		os.writeObject(this.selectedIndex);
	}
	
	/**
	 * Reads the leading byte, then the fields in the order writeObject wrote them; a type mismatch
	 * at any step throws ClassCastException.
	 */
	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
	{
		int i = 0;
		i = is.readByte();
		// Gives selectedIndex a value before the reads start; the stored value read at the end
		// then replaces it.
		this.resetIndex();
		this.tabPages = (TabControl)is.readObject();
		this.btnOk = (Button)is.readObject();
		this.btnCancel = (Button)is.readObject();
		this.btnApply = (Button)is.readObject();
		this.onClose = (Container)is.readObject();
		this.pageLoaded = (com.belnevo.sfxnet.System.Boolean[])(com.belnevo.sfxnet.System.Boolean[])is.readObject();
		this.target = (Object)is.readObject();
		this.pageBuilders = (PropertyBehavior[])(PropertyBehavior[])is.readObject();
		this.resources = (ResourceSet)is.readObject();
		this.context = (CommandCallback)is.readObject();
		this.selectedIndex = (Int32)is.readObject();
	}
}
