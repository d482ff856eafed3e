/*
 * Holds a chart's personalization settings (a name, a bit-flag word and a state key) and moves
 * chart state in and out through them. handleChange exchanges these values with a
 * ChartPropertyBag, either as separate named booleans or as one packed enum value. loadState
 * applies state decoded from the key once and then clears the key. saveState and restoreState
 * raise Save (0) and Load (1) action events on the chart, but only while flag bit 8 is set. The
 * chart must be supplied through the constructor, setChart or assign before any method that
 * reaches it runs.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.pelvorix.server.internal.ShortBuffer;

public class PersonalizeAttributes extends com.belnevo.sfxnet.System.Object implements ChangeListener, com.belnevo.sfxnet.internal.Layoutable 
{
	private Chart chart = null;
	private String m_name = null;
	private int m_flags = 0;
	private DataStream buffer = null;
	private String stateKey = null;
	
	public PersonalizeAttributes() {
		// 0x14 sets bits 4 and 16 (EnableRestore and Enabled). That equals
		// PersonalizeFlags.Default (20) and matches the true defaults handleChange gives those two
		// names.
		m_flags = 0x14;
	}
	
	public PersonalizeAttributes(Chart chart) {
		this();
		this.chart = chart;
	}
	
	public int getFlags() {
		return m_flags;
	}
	public void setFlags(int value) {
		m_flags = value;
	}
	
	public String getName() {
		return m_name;
	}
	public void setName(String value) {
		m_name = value;
	}
	
	public boolean isAutoLoad() {
		return (m_flags & 1) != 0;
	}
	public void setAutoLoad(boolean value) {
		setFlagBit(1, value);
	}
	
	public boolean isAutoSave() {
		return (m_flags & 2) != 0;
	}
	public void setAutoSave(boolean value) {
		setFlagBit(2, value);
	}

	public boolean isEnableRestore() {
		return (m_flags & 4) != 0;
	}
	public void setEnableRestore(boolean value) {
		setFlagBit(4, value);
	}

	/**
	 * A key that is null or empty counts as absent, so loadState returns at once for it.
	 */
	public boolean hasStateKey() {
		return !com.belnevo.sfxnet.System.String.isNullOrEmpty(stateKey);
	}
	
	public boolean isEnabled() {
		return (m_flags & 0x10) != 0;
	}
	
	public void setEnabled(boolean value) {
		setFlagBit(0x10, value);
	}

	public void handleChange(boolean input, ChartPropertyBag bag)
	{
		// The property is built with the current name and read back after the bag call, so the bag
		// can take the name or replace it.
		ChartPropertyBag.StringProperty nameProp = new ChartPropertyBag.StringProperty("Name", m_name);
		bag.setStringProperty(nameProp);
		m_name = nameProp.value;
		// With bag flag bit 2, each known bit travels as a named boolean. Bit 8 has no named entry
		// here and keeps its value.
		if ( (bag.getFlags() & 2) != 0 )
		{
			serializeFlag(bag, "AutoLoad", 1, false);
			serializeFlag(bag, "AutoSave", 2, false);
			serializeFlag(bag, "EnableRestore", 4, true);
			serializeFlag(bag, "Enabled", 16, true);
		}
		else
		{
			// Otherwise the whole word travels as one PersonalizeFlags value with 20 as its
			// default, and the state key follows as an unnamed string property.
			m_flags = PersonalizeFlags.Underlying.getEnumValue(bag.resolveEnum(null, PersonalizeFlags.Underlying.fromValue(m_flags), PersonalizeFlags.Underlying.fromValue(20 /*Default*/)));
			ChartPropertyBag.StringProperty keyProp = new ChartPropertyBag.StringProperty(null, stateKey);
			bag.setStringProperty(keyProp);
			stateKey = keyProp.value;
		}
	}
	
	public void dispose() { release(); }

	public void release() {
		if (buffer != null) {
			buffer.close();
		}
	}
	
	private static final char SAVE_CODE = 'S';
	private static final char LOAD_CODE = 'L';
	
	private void serializeFlag(ChartPropertyBag bag, String name, int value, boolean default1)
	{
		// Offers the bit's current value and its default, then writes back whatever the property
		// holds after the bag call, setting or clearing only that bit.
		boolean bit = (m_flags & value) != 0;
		ChartPropertyBag.BooleanProperty prop = new ChartPropertyBag.BooleanProperty(name, bit, default1);
		bag.setBooleanProperty(prop);
		setFlagBit(value, prop.value);
	}
	
	private void setFlagBit(int flag, boolean value)
	{
		if ( value )
			m_flags |= flag;
		else
			m_flags &= ~flag;
	}

	/**
	 * Falls back to the chart ID when no name is set, drops one leading slash and turns the
	 * remaining slashes into dots, so "/a/b" becomes "a.b.chf".
	 */
	private String getFileName()
	{
		String name = m_name;
		if ( com.belnevo.sfxnet.System.String.isNullOrEmpty(name) )
			name = chart.getID();
		if (com.belnevo.sfxnet.System.String.charAt(name, 0) == '/')
			name = com.belnevo.sfxnet.System.String.substring(name, 1);
		return com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.replace(name, "/", "."), ".chf");
	}
	
	public void setChart(Chart chart)
	{
		if (this.chart != chart)
		{
			this.chart = chart;
		}
	}

	public String getDescription()
	{
		return "Personalization Attributes";
	}
	
	// Passes the stored state through a temporary chart before applying it to this chart.
	public void loadState()
	{
		if (!hasStateKey())
			return;
		
		// When the key decodes to null, nothing is applied and the key is kept.
		short[] state = chart.decodeState(stateKey);
		if (state == null)
			return;
		
		Chart tempChart = new Chart();
		
		DataStream sink = new ShortBuffer(state, false);
		tempChart.writeFormatted(0, sink);
		sink.close();
		buffer = new ShortBuffer();
		tempChart.exportImage(1, buffer);
		
		tempChart.dispose();
		
		// Rewinds the exported data so the chart reads it from the start. The buffer and key are
		// then cleared, so a second call stops at the hasStateKey check.
		buffer.setPosition(0L);
		chart.writeFormatted(1, buffer);
		buffer.close();
		buffer = null;
		stateKey = null;
	}
	
	public void ensureStateKey()
	{
		// Only a null key is replaced; an existing key stays, even an empty one.
		if (stateKey == null)
		{
			stateKey = chart.getSessionKey();
		}
	}
	
	public boolean saveState()
	{
		boolean ok = true;
		
		// Bit 8 is PersonalizeFlags.ServerSide; without it no event is raised. The result is true
		// either way.
		if ((m_flags & 8) != 0)
		{
			ShortBuffer buffer = new ShortBuffer();

			chart.exportImage(1, buffer);

			// Rewinds the buffer so event handlers see the exported data from its first position.
			buffer.setPosition(0L);
			chart.raiseAction(new ActionEventArgs(0 /* PersonalizeAction.Save */, buffer));
		}
		
		return ok;
	}
	
	public boolean restoreState()
	{
		if ((m_flags & 8) != 0)
		{
			// Data starts null, so a handler of the Load event must supply it. Otherwise the chart
			// is left as is and false is returned.
			ActionEventArgs args = new ActionEventArgs(1 /* PersonalizeAction.Load */, null);
			chart.raiseAction(args);
			
			if ( args.getData() != null )
			{
				chart.writeFormatted(1, args.getData());
				return true;
			}
		}
		return false;
	}
	
	public static int parseAction(String actionValue)
	{
		// Only the first character counts: "Save" gives 0 (Save), and anything else, including
		// "Load", gives 1 (Load).
		switch (com.belnevo.sfxnet.System.String.charAt(actionValue, 0))
		{
			case SAVE_CODE:
				return 0/* Save */;

			default:
				return 1/* Load */;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object) {
		super.assign((PersonalizeAttributes)object);
		
		chart = ((PersonalizeAttributes)object).chart;
		m_name = ((PersonalizeAttributes)object).m_name;
		m_flags = ((PersonalizeAttributes)object).m_flags;
		// The buffer reference is shared, not copied, so release on either object closes the same
		// stream.
		buffer = ((PersonalizeAttributes)object).buffer;
		stateKey = ((PersonalizeAttributes)object).stateKey;
		
		return this;
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
