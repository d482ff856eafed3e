/*
 * Holds a chart's personalization settings: an optional file name, a word of flag bits, an
 * optional personalization key, and a transient template stream. The boolean properties read one
 * bit of the flags with AND and write it through setFlag. persist exchanges the settings with a
 * PersistableContext, either as named flags when the context has the User bit or as one enum value
 * plus the key. loadSettings rebuilds a template from bytes stored under the key and applies it to
 * the chart. saveSettings and tryLoadSettings instead pass a stream through the chart's
 * personalize-action event when the ServerSide bit is set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.pelvorix.server.internal.TextRun;

public class PersonalizeAttributes extends Object implements Updatable, AdornmentBase {

  private Chart chart;
  private String fileName;
  /**
   * getFlags hands out this live instance, but setFlag replaces it with a new one, so a reference
   * taken earlier stops tracking later changes.
   */
  private PersonalizeFlags.Underlying flags;
  /**
   * Set only inside loadSettings and cleared again before it returns; closeTemplate closes it if a
   * run left it set.
   */
  private TextRun templateStream;
  private String personalizationKey;

  private static final char saveCode = 'S';
  private static final Char saveCodeObject = new Char(saveCode);
  private static final char loadCode = 'L';
  private static final Char loadCodeObject = new Char(loadCode);

  public PersonalizeAttributes() {
    chart = (Chart)null;
    fileName = (String)null;
    flags = new PersonalizeFlags.Underlying();
    templateStream = (TextRun)null;
    personalizationKey = (String)null;
    // Copies the Default bits into this instance rather than sharing Default's own object, so
    // later changes leave Default unchanged.
    flags.copyObject(PersonalizeFlags.Default.mUnderlyingValue);
  }

  public PersonalizeAttributes(Chart chart1) {
    this();
    chart = chart1;
  }

  public PersonalizeFlags.Underlying getFlags() {
    return flags;
  }

  public void applyFlags(PersonalizeFlags.Underlying flags1) {
    flags.copyObject(flags1);
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName1) {
    fileName = fileName1;
  }

  public Boolean isAutoLoad() {
    // True when the AutoLoad bit of the flags is set; the other is-getters test their own bit the
    // same way.
    return PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.AutoLoad.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
  }

  public void setAutoLoad(Boolean flag) {
    setFlag(PersonalizeFlags.AutoLoad.mUnderlyingValue.copy(), flag.copy());
  }

  public Boolean isAutoSave() {
    return PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.AutoSave.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
  }

  public void setAutoSave(Boolean flag) {
    setFlag(PersonalizeFlags.AutoSave.mUnderlyingValue.copy(), flag.copy());
  }

  public Boolean isEnableRestore() {
    return PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.EnableRestore.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
  }

  public void setEnableRestore(Boolean flag) {
    setFlag(PersonalizeFlags.EnableRestore.mUnderlyingValue.copy(), flag.copy());
  }

  public Boolean hasPersonalizationKey() {
  	return Boolean.not(String.isNullOrEmpty(personalizationKey));
  }

  public Boolean isEnabled() {
    return PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.EnableLoadSave.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
  }

  public void setEnabled(Boolean flag) {
    setFlag(PersonalizeFlags.EnableLoadSave.mUnderlyingValue.copy(), flag.copy());
  }

  public void persist(Boolean serializing, PersistableContext obj) {
    // The file name is always exchanged under "Name" and read back afterwards, so the context can
    // replace it.
    PersistableContext.NamedText stringProperty = new PersistableContext.NamedText(new String("Name"), fileName);
    obj.addText(stringProperty).copy();
    fileName = stringProperty.value;
    // With the User bit, each flag is exchanged by name, with defaults of false, false, true and
    // true; otherwise the whole word and the key go through unnamed entries.
    if (PersFlags.Underlying.notEqual(PersFlags.Underlying.bitwiseAnd2(obj.getPersFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
      persistFlag(obj, new String("AutoLoad"), PersonalizeFlags.AutoLoad.mUnderlyingValue.copy(), new Boolean(false));
      persistFlag(obj, new String("AutoSave"), PersonalizeFlags.AutoSave.mUnderlyingValue.copy(), new Boolean(false));
      persistFlag(obj, new String("EnableRestore"), PersonalizeFlags.EnableRestore.mUnderlyingValue.copy(), new Boolean(true));
      persistFlag(obj, new String("Enabled"), PersonalizeFlags.EnableLoadSave.mUnderlyingValue.copy(), new Boolean(true));
    }
    else {
      flags.copyObject((PersonalizeFlags.Underlying)obj.addEnum((String)null, flags.copy(), PersonalizeFlags.Default.mUnderlyingValue.copy()));
      PersistableContext.NamedText text = new PersistableContext.NamedText((String)null, personalizationKey);
      obj.addText(text).copy();
      personalizationKey = text.value;
    }
  }

  public void closeTemplate() {
    if (TextRun.areNotEqual(templateStream, (TextRun)null).mValue) {
      templateStream.close();
    }
  }

  private void persistFlag(PersistableContext obj, String name, PersonalizeFlags.Underlying flags1, Boolean flag) {
    // Offers the bit's current state together with its default, then reads the value back from the
    // context and applies it with setFlag, so a load overwrites the bit.
    Boolean enabled = PersonalizeFlags.Underlying.notEqual((PersonalizeFlags.Underlying.bitwiseAnd2(this.flags, flags1)), new PersonalizeFlags.Underlying(0)).copy();
    PersistableContext.NamedFlag bool = new PersistableContext.NamedFlag(name, enabled, flag);
    obj.addFlag(bool).copy();
    enabled.assign(bool.enabled);
    setFlag(flags1.copy(), enabled.copy());
  }

  private void setFlag(PersonalizeFlags.Underlying flags1, Boolean flag) {
    // Setting ORs the mask in; clearing ANDs with its complement: flags 5 with mask 4 cleared
    // gives 5 & ~4 = 1.
    if (flag.mValue)
      flags = PersonalizeFlags.Underlying.bitwiseOr2(flags, flags1);
    else
      flags = PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.Underlying.bitwiseNot(flags1));
  }

  /**
   * Falls back to the chart's default name when none is set, drops one leading slash, turns the
   * remaining slashes into dots and appends ".chf": "/a/b" becomes "a.b.chf".
   */
  private String buildFilePath() {
    String name = fileName;
    if (String.isNullOrEmpty(name).mValue) {
      name = chart.getDefaultName();
    }
    if (Char.areEqual(name.charAt(new Int32(0)), new Char('/')).mValue) {
      name = name.substring(new Int32(1));
    }
    name = name.replace(new String("/"), new String("."));
    name = String.concat((Object)name, (Object)new String(".chf"));
    return name;
  }

  public void setChart(Chart chart1) {
  	chart = chart1;
  }
  
  @Override
  public String getDisplayName() {
    return new String("Personalization Attributes");
  }

  public void loadSettings() {
  	if (Boolean.not(hasPersonalizationKey()).mValue) return;
		// Stops early when there is no key or no bytes are stored for it. Otherwise the bytes are
		// loaded into a scratch chart as Binary, which is exported as a BinaryTemplate into memory
		// and then disposed.
		Byte[] store = chart.toBytes(personalizationKey);
		if (Array.areEqual(store, (Byte[])null).mValue) return;
    Chart newChart = new Chart();
    TextRun newStream = new MemoryStream(store, new Boolean(false));
    newChart.writeFormatted(FileFormat.Binary.mUnderlyingValue.copy(), newStream);
    newStream.close();
    templateStream = new MemoryStream();
    newChart.exportImage(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), templateStream);
    newChart.dispose();
    // The export leaves the stream at its end, so it is rewound before the real chart reads the
    // template from it.
    templateStream.setPosition(new Int64(0L));
    Chart chart1 = chart;
    chart1.writeFormatted(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), templateStream);
    templateStream.close();
    templateStream = (TextRun)null;
    // Clearing the key makes a repeat call return early until ensureKey or persist supplies a key
    // again.
    personalizationKey = (String)null;
  }

  public void ensureKey() {
    // Only a null key is replaced, taken from the chart's name.
    if (String.areEqual(personalizationKey, (String)null).mValue)
      personalizationKey = chart.getChartName();
  }

  public Boolean saveSettings() {
    Boolean result = new Boolean(true);
    // Always returns true; the event fires only when the ServerSide bit is set, with the stream
    // rewound to 0 and left open so the handler reads it from the start.
    if (PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.ServerSide.mUnderlyingValue), new PersonalizeFlags.Underlying(0)).mValue) {
  		MemoryStream memoryStream = new MemoryStream();
  		chart.exportImage(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), memoryStream);
  		memoryStream.setPosition(new Int64(0L));
      chart.firePersonalizeAction(new PersonalizeActionEventArgs(PersonalizeAction.Save.mUnderlyingValue.copy(), memoryStream));
    }
    return result;
  }
  
  public Boolean tryLoadSettings() {
    if (PersonalizeFlags.Underlying.notEqual(PersonalizeFlags.Underlying.bitwiseAnd2(flags, PersonalizeFlags.ServerSide.mUnderlyingValue), new PersonalizeFlags.Underlying(0)).mValue) {
      PersonalizeActionEventArgs e = new PersonalizeActionEventArgs(PersonalizeAction.Load.mUnderlyingValue.copy(), (TextRun)null);
      chart.firePersonalizeAction(e);
      // A handler signals success by setting a stream on the event args; that stream is applied as
      // a template and true is returned, otherwise false.
      if (TextRun.areNotEqual(e.getStream(), (TextRun)null).mValue) {
        chart.writeFormatted(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), e.getStream());
        return new Boolean(true);
      }
    }
    return new Boolean(false);
  }
  
  /**
   * Only the first character counts: 'S' gives Save and any other character, 'L' included, gives
   * Load, returned as the shared constant instance.
   */
  public static PersonalizeAction.Underlying parseAction(String txt) {
    switch (txt.charAt(new Int32(0)).mValue) {
    case saveCode: {
      return PersonalizeAction.Save.mUnderlyingValue;
    }
    default: {
      return PersonalizeAction.Load.mUnderlyingValue;
    }
    }
  }

  // COPYOBJECT
  @Override
  public Object copyObject(Object object) {
    // The chart and template stream are shared by reference, while the flags are copied into this
    // object's own instance.
    super.copyObject((PersonalizeAttributes)object);
    chart = ((PersonalizeAttributes)object).chart;
    fileName = ((PersonalizeAttributes)object).fileName;
    flags.copyObject(((PersonalizeAttributes)object).flags);
    templateStream = ((PersonalizeAttributes)object).templateStream;
    personalizationKey = ((PersonalizeAttributes)object).personalizationKey;
    return this;
  }

  // INITNEWOBJECT
  @Override
  public void initNewObject() {
    super.initNewObject();
    // Gives a fresh flags instance without the Default bits that the constructor applies.
    flags = new PersonalizeFlags.Underlying();
  }

  // Assembly
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }

}
