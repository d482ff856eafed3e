/*
 * Stores a custom legend entry whose look and text live in a PointAttributes object, with most
 * getters and setters delegating to it. Color maps to the alternate color, fill color to the main
 * color and border width to the marker shape. Attributes, ShowLine and Parent are kept in a
 * PropertyManager keyed by LegendPropertyKeys, which handles stream reads and writes, change
 * snapshots and traversal. The owning collection and the index, supplied through attach and
 * setIndex, let setText update the collection's label and let child entries find their parent's
 * position.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemWithAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.BaseAdornment;

public final class CustomLegendItem extends BaseAdornment implements ILabelAwareCollectionItem, ILegendItem, ILegendItemWithAttributes, IRequiresAmbient, IRequiresIndex, IPersistable, IPropertyManagerContainer, Disposable {

	/**
	 * Created in every constructor, so the getters that delegate to it assume it is set.
	 */
	private PointAttributes attributes = null;
	private ILegendItemCollection legendCollection = null;
	/**
	 * Position in the owning collection, used as the label slot in setText and as the parent
	 * position in getLegendStyle.
	 */
	private int m_index = 0;
	private CustomLegendItem parent = null;
	private boolean showLine = false;
	private PropertyManager persistence = new PropertyManager();

	private static String[] persistNames =
	  new String[] {
		"Attributes",
		"ShowLine",
		"Parent" };

	public CustomLegendItem() {
	   this((IAmbient)null);
	}

	public CustomLegendItem(IAmbient ambient) {
		persistence.register(persistNames, new int[0]);
	   // The attributes receive the ambient at construction and are stored through the manager so
	   // they take part in snapshots.
	   this.attributes = (PointAttributes)persistence.store(new PointAttributes(ambient), LegendPropertyKeys.Attributes);
	}

	/**
	 * Chains to the ambient-less constructor, then records the owning collection.
	 */
	public CustomLegendItem(ILegendItemCollection legendCollection) {
		this((IAmbient)null);
		this.legendCollection = legendCollection;
	}

	public Color getColor() {
		return this.attributes.getAlternateColor();
	}

	public void setColor(Color value) {
		this.attributes.setAlternateColor(value);
	}

	public PointAttributes getAttributes() {
		return this.attributes;
	}

	public void setAttributes(PointAttributes value) {
		this.attributes = (PointAttributes)persistence.store(value, LegendPropertyKeys.Attributes);
		markChanged();
	}

	public LabelStyle getLabelStyle() {
		return this.attributes.getLabelStyle();
	}

	public ILegendItemCollection getLegendItemCollection() {
		return this.legendCollection;
	}

	public boolean isLegendVisible() {
		// Always reports false, whatever the attributes hold.
		return false;
	}

	public int getIndex() {
		return this.m_index;
	}

	public String getLegendText() {
		return null;
	}

	public String getLegendTitle() {
		return this.getText();
	}

	public LegendStyle getLegendStyle() {
		// Only a child entry gets a style, built from the collection and the parent's index; a
		// top-level entry returns null.
		return this.parent != null ? new LegendStyle(this.legendCollection, this.parent.m_index) : null;
	}

	public PointAttributes getInternalAttributes() {
		return this.attributes;
	}

	public Color getFillColor() {
		return this.attributes.getColor();
	}

	public void setFillColor(Color value) {
		this.attributes.setColor(value);
	}

	public Link getLink() {
		return this.attributes.getLink();
	}

	public int getBorderWidth() {
		// Border width is stored as the attributes' marker shape, so setImage overwrites it.
		return this.attributes.getMarkerShape();
	}

	public void setBorderWidth(int value) {
		this.attributes.setMarkerShape(value);
	}

	public CustomLegendItem getParent() {
		return this.parent;
	}

	public void setParent(CustomLegendItem value) {
		this.parent = (CustomLegendItem)persistence.store(value, LegendPropertyKeys.Parent);
	}

	public int getFillModeValue() {
		return this.attributes.getFillModeValue();
	}

	/**
	 * -1 selects fill mode 0 and any other value selects fill mode 2; the raw value is stored as
	 * well.
	 */
	public void setFillModeValue(int value) {
		this.attributes.setFillModeValue(value);
		if (value == -1) {
			this.attributes.setFillMode(0);
		}
		else {
			this.attributes.setFillMode(2);
		}
	}

	public Image getImage() {
		return this.attributes.getImage();
	}

	public void setImage(Image value) {
		this.attributes.setImage(value);
		// Also forces marker shape 11, which replaces any border width set earlier, because that
		// property shares the marker shape.
		this.attributes.setMarkerShape(11);
	}

	public boolean isShowLine() {
		return this.showLine;
	}

	public void setShowLine(boolean value) {
		// Stored through the manager so the value is tracked, then the attributes are invalidated.
		this.showLine = ((Boolean)persistence.store(Boolean.valueOf(value), LegendPropertyKeys.SHOWLINE)).booleanValue();
		markChanged();
	}

	public String getText() {
		return this.attributes.getText();
	}

	/**
	 * When the owning collection tracks labels it is updated at m_index first, so setIndex must
	 * already hold the right position.
	 */
	public void setText(String value) {
		ILabelAwareCollection labelCollection = this.legendCollection instanceof ILabelAwareCollection ? (ILabelAwareCollection)this.legendCollection : null;
		if (labelCollection != null) {
			labelCollection.setLabel(this.m_index, value);
		}
		this.attributes.setText(value);
	}

	public void attach(ILabelAwareCollection collection) {
		this.legendCollection = (ILegendItemCollection)collection;
	}

	public ElementAttributes createLegendEntry(ChartRenderer renderer) {
		return this.getAttributes().createLegendEntry(renderer);
	}

	public boolean isEntryVisible(ElementAttributes entry) {
		// Ignores the entry and depends only on showLine.
		return this.showLine;
	}

	public void setAmbient(IAmbient ambient) {
		AmbientUtils.applyAmbient(this.attributes, ambient);
	}

	public void setIndex(int value) {
		this.m_index = value;
	}

	private PropertyManager.PropertyState createState() {
		// The snapshot covers Attributes and Parent; ShowLine is not part of it.
		PropertyManager.PropertyState state = new PropertyManager.PropertyState(2);
		state.add(this.attributes, LegendPropertyKeys.Attributes);
		state.add(this.parent, LegendPropertyKeys.Parent);
		return state;
	}

	/**
	 * Reads each property in key order; resetChanged is cleared between them so that only a
	 * property missing from this stream falls back in reset mode.
	 */
	private void readProperties(IPersistReader reader) {
		persistence.beginRead(reader);
		boolean reread = (reader.getStyle() & 2) != 0;
		// when bit 1 is clear, properties missing from the stream are reset to their defaults
		boolean resetMode = (reader.getStyle() & 1) == 0;
		boolean resetChanged = false;
		if (persistence.isRead(reader, LegendPropertyKeys.Attributes)) {
			boolean value_TEMP_3 = resetChanged;
			IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Attributes", this.attributes, Type.forClass(PointAttributes.class), value_TEMP_3);
			com.belnevo.sfxnet.System.Object object = reader.readObject(property);
			resetChanged = property.found;
			PointAttributes value = (PointAttributes)object;
			if (resetChanged) {
				this.attributes = (PointAttributes)persistence.store(value, LegendPropertyKeys.Attributes);
			}
		}
		if (resetMode && !resetChanged) {
			// In reset mode missing attributes fall back to the manager's default, or null when it
			// has none.
			this.attributes = (PointAttributes)persistence.defaultValue(LegendPropertyKeys.Attributes, null);
		}
		resetChanged = false;
		if (persistence.isRead(reader, LegendPropertyKeys.SHOWLINE)) {
			boolean value_TEMP_5 = false;
			IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("ShowLine", value_TEMP_5);
			resetChanged = reader.readBoolean(property);
			boolean value = property.value;
			if (resetChanged) {
				this.showLine = ((Boolean)persistence.store(Boolean.valueOf(value), LegendPropertyKeys.SHOWLINE)).booleanValue();
			}
		}
		if (resetMode && !resetChanged) {
			// Goes through resetShowLine, so this path also invalidates the attributes.
			resetShowLine();
		}
		resetChanged = false;
		if (persistence.isRead(reader, LegendPropertyKeys.Parent)) {
			boolean value_TEMP_7 = resetChanged;
			IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Parent", this.parent, Type.forClass(CustomLegendItem.class), value_TEMP_7);
			com.belnevo.sfxnet.System.Object object = reader.readObject(property);
			resetChanged = property.found;
			CustomLegendItem value = (CustomLegendItem)object;
			if (resetChanged) {
				this.parent = (CustomLegendItem)persistence.store(value, LegendPropertyKeys.Parent);
			}
		}
		if (resetMode && !resetChanged) {
			this.parent = (CustomLegendItem)persistence.defaultValue(LegendPropertyKeys.Parent, null);
		}
	}

	private void captureState() {
		PropertyManager.PropertyState state = this.createState();
		state.writeTo(persistence);
	}

	private void markChanged() {
		// Flag 512 is the only invalidation used by this class, after Attributes or ShowLine
		// changes.
		this.attributes.invalidate(512);
	}

	private void applyState() {
		PropertyManager.PropertyState state = this.createState();
		state.readFrom(persistence);
	}

	public void resetShowLine() {
		// Uses the manager's default for ShowLine, or false when none is stored.
		this.showLine = ((Boolean)persistence.defaultValue(LegendPropertyKeys.SHOWLINE, Boolean.valueOf(false))).booleanValue();
		markChanged();
	}

	/**
	 * Both flags are cleared before the batch visit starts at key 0, so the results reflect only
	 * this item's properties.
	 */
	private void traverseState(PersistState visit) {
		persistence.enter(visit.node, visit.level, visit.index);
		visit.dirty = false;
		visit.changed = visit.dirty;
		PropertyManager.PropertyState.PropertyBatchVisit visitState = new PropertyManager.PropertyState.PropertyBatchVisit(persistence, visit.node, visit.level + 1, 0, visit.reuse, visit.changed, visit.dirty);
		PropertyManager.PropertyState state = this.createState();
		state.visit(visitState);
		visit.changed = visitState.changed;
		visit.dirty = visitState.dirty;
	}

	private void visitChild(ChartItem child, int level, int index, boolean reuse) {
		persistence.enter(child, level, index);
		PropertyManager.PropertyState state = this.createState();
		// Visits the properties from key 0 one level below this item.
		state.visitChild(persistence, child, level + 1, 0, reuse);
	}

	/**
	 * Each property is written only when the manager reports it should be.
	 */
	private void writeProperties(IPersistWriter writer) {
		persistence.beginWrite(writer);
		boolean saveMode = (writer.getStyle() & 2) != 0;
		if (persistence.isWritten(writer, LegendPropertyKeys.Attributes)) {
			writer.writeObject("Attributes", this.attributes, Type.forClass(PointAttributes.class));
		}
		if (persistence.isWritten(writer, LegendPropertyKeys.SHOWLINE)) {
			writer.writeBoolean("ShowLine", this.showLine);
		}
		if (persistence.isWritten(writer, LegendPropertyKeys.Parent)) {
			writer.writeObject("Parent", this.parent, Type.forClass(CustomLegendItem.class));
		}
	}

	private boolean hasShowLineValue() {
		// Reports whether ShowLine has a value held by the manager.
		return persistence.isSet(LegendPropertyKeys.SHOWLINE);
	}

	public void loadProperties(IPersistReader reader) {
		this.readProperties(reader);
	}

	public void saveProperties(IPersistWriter writer) {
		this.writeProperties(writer);
	}

	public void onSaveState() {
		this.captureState();
	}

	public void onLoadState() {
		this.applyState();
	}

	public void traverseProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
		// Wraps the arguments, traverses, then copies the changed and dirty results back into
		// args.
		PersistState state = new PersistState(args.node, args.level, args.index, args.reuse, args.changed, args.dirty);
		this.traverseState(state);
		args.changed = state.changed;
		args.dirty = state.dirty;
	}

	public void traverseChildren(ChartItem child, int level, int index, boolean reuse) {
		this.visitChild(child, level, index, reuse);
	}

	public void dispose() {
		((Disposable)this.attributes).dispose();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// Copies each field by reference, so both items share the same attributes and parent, plus
		// the property manager's state.
		super._shallowCopyFrom((CustomLegendItem)source);
		this.attributes = ((CustomLegendItem)source).attributes;
		this.legendCollection = ((CustomLegendItem)source).legendCollection;
		this.m_index = ((CustomLegendItem)source).m_index;
		this.parent = ((CustomLegendItem)source).parent;
		this.showLine = ((CustomLegendItem)source).showLine;
		this.persistence.copyFrom(((CustomLegendItem)source).persistence);
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
	  super._initializeValueTypeFields();
	   this.initPersistence();
	}

	public void initPersistence() {
		// Replaces the property manager with a new one, dropping any stored values.
		persistence = new PropertyManager();
	}

	/**
	 * Property keys in the same order as persistNames: 0 is Attributes, 1 is ShowLine and 2 is
	 * Parent.
	 */
	static final class LegendPropertyKeys extends com.belnevo.sfxnet.System.Object {

		public static final int Attributes = 0;
		public static final int SHOWLINE = 1;
		public static final int Parent = 2;

		private LegendPropertyKeys(){}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Carries the traversal position and flags into traverseState and returns the changed and
	 * dirty results.
	 */
	static class PersistState {

	   public DataItem node = null;
	   public int level = 0;
	   public int index = 0;
	   public boolean reuse = false;
	   public boolean changed = false;
	   public boolean dirty = false;

		private PersistState(DataItem node, int level, int index, boolean reuse, boolean changed, boolean dirty) {
			this.node = node;
			this.level = level;
			this.index = index;
			this.reuse = reuse;
			this.changed = changed;
			this.dirty = dirty;
		}

		public boolean isChanged() {
			return this.changed;
		}

		public boolean isDirty() {
			return this.dirty;
		}
	}

	public static Assembly GetAssembly() {
	  return new PelvoRix_WebForms_8();
	}
}
