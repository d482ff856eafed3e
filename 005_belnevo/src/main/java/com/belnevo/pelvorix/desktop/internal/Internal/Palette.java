/*
 * Holds a chart color scheme: 49 RGB colors, 16 series slots that index into those colors, and 28
 * element codes that pick either a palette color or a system color. Schemes are loaded from binary
 * resources that applyName and parse locate by name, via readBytes, which tries a ".pal" chart
 * resource and then '|'-separated resource paths. When loading goes through a plain resource file,
 * isUser is set, and transfer then persists the three arrays directly instead of only the name.
 * getColor and getColorAt resolve colors from the loaded arrays, so one of those loading paths
 * must run before either is called.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.TypeResolver;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.ResourceLoadException;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceMissingException;
import com.belnevo.sfxnet.internal.SystemColorTable;
import com.belnevo.sfxnet.internal.TextBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final public class Palette extends com.belnevo.sfxnet.System.Object implements IPersistable, Serializable
{
  private static final short SERIES_COUNT;
  private static final Int16 SERIES_COUNT_INT16;
  private static final short COLOR_COUNT;
  private static final Int16 COLOR_COUNT_INT16;
  /**
   * Palette colors, COLOR_COUNT entries after a successful parse; every series value and any
   * element code below COLOR_COUNT indexes into this array.
   */
  private Color[] colors;
  /**
   * SERIES_COUNT indices into colors, each checked by parse to be below COLOR_COUNT.
   */
  private Byte[] series;
  /**
   * Twenty-eight codes indexed by ElementColor value; values below COLOR_COUNT select a palette
   * color, and higher values select system colors in getColor.
   */
  private Byte[] elements;
  private String name;
  /**
   * When true, transfer stores and loads the arrays themselves, because the scheme cannot be
   * rebuilt from its name alone.
   */
  private Boolean isUser;
  public static final String DEFAULT_NAME;
  private static final long serialVersionUID = -2145903815L;

  public Palette()
  {
    this.colors = ((Color[]) null);
    this.series = ((Byte[]) null);
    this.elements = ((Byte[]) null);
    this.name = ((String) null);
    this.isUser = new Boolean(false);
  }

  public Palette(String name)
  {
    this.colors = ((Color[]) null);
    this.series = ((Byte[]) null);
    this.elements = ((Byte[]) null);
    this.name = ((String) null);
    this.isUser = new Boolean(false);
    // Fills colors, series and elements from the named scheme, falling back to DEFAULT_NAME when
    // the name is null or does not parse.
    applyName(name);
  }

  public String getName() {
    return this.name;
  }

  public Color[] getColors() {
    return this.colors;
  }

  public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { transfer(storing, context); }
  /**
   * The "User" flag is exchanged first, because its value decides which of the two layouts
   * follows.
   */
  public void transfer(Boolean resetData, PersistenceContext p)
  {
    PersistenceContext.BoolProperty isUser = new PersistenceContext.BoolProperty(new String("User"), this.isUser, new Boolean(false));

    p.exchangeBoolean(isUser).complete();

    this.isUser.assign(isUser.value);
    if (this.isUser.mValue)
    {
      this.colors = ((Color[])Array.unwrap((Array)p.exchangeArray(new String("Colors"), Array.wrap((Object)this.colors), (String)null, ObjFlags.Array.mUnderlyingValue.toFlags())));

      this.series = ((Byte[])Array.unwrap((Array)p.exchangeArray(new String("Series"), Array.wrap((Object)this.series), (String)null, ObjFlags.Array.mUnderlyingValue.toFlags())));

      this.elements = ((Byte[])Array.unwrap((Array)p.exchangeArray(new String("Elem"), Array.wrap((Object)this.elements), (String)null, ObjFlags.Array.mUnderlyingValue.toFlags())));
    }
    else
    {
      PersistenceContext.StringProperty strongName = new PersistenceContext.StringProperty(new String("Name"), this.name);

      p.exchangeString(strongName).complete();
      this.name = strongName.value;
      // When resetData is true, only the stored name is taken, and the arrays are not rebuilt from
      // resources.
      if (Boolean.not(resetData).mValue)
      {
        // The name is normalized before lookup, so four-part resource paths resolve through
        // TypeResolver.
        this.name = normalizeName(this.name);
        applyName(this.name);
      }
    }
  }

  public Color getColor(ElementColor.Underlying name)
  {
    Byte index = new Byte((short)0);

    // The element's ElementColor value selects one of the 28 element codes, and that code is then
    // resolved below.
    index.assign(this.elements[Int32.fromInt16(Int16.fromValue(ElementColor.Underlying.toValue(name))).mValue]);

    if (Int16.lessThan(Int16.fromByte(index), COLOR_COUNT_INT16).mValue)
    {
      return this.colors[Int32.fromByte(index).mValue];
    }

    // Codes past the palette colors refer to system colors
    switch (index.mValue)
    {
    case 242:
      return ChartDrawingHelper.withAlpha(new Int32(32), SystemColorTable.get(244));
    case 243:
      return SystemColorTable.get(243);
    case 244:
      return SystemColorTable.get(244);
    case 245:
      return SystemColorTable.get(245);
    case 246:
      return SystemColorTable.get(246);
    case 247:
      return SystemColorTable.get(247);
    case 248:
      // In high contrast mode, codes 248 and 249 both return table entry 253.
      if (ChartDrawingHelper.isHighContrast().mValue) {
        return SystemColorTable.get(253);
      }
      return SystemColorTable.get(248);
    case 249:
      if (ChartDrawingHelper.isHighContrast().mValue) {
        return SystemColorTable.get(253);
      }
      return SystemColorTable.get(249);
    case 250:
      return SystemColorTable.get(250);
    case 251:
      return SystemColorTable.get(251);
    case 252:
      return SystemColorTable.get(252);
    case 253:
      return SystemColorTable.get(253);
    case 254:
      return SystemColorTable.get(254);
    case 255:
      return Color.getTransparent();
    default:
      return Color.getDefaultColor();
    }
  }

  /**
   * Cycles through the 16 series slots: index 18 takes 18 % 16 = 2, so it returns
   * colors[series[2]]. A negative index returns Color.EMPTY.
   */
  public Color getColorAt(Int32 index)
  {
    if (Int32.lessThan(index, new Int32(0)).mValue)
    {
      return Color.EMPTY;
    }

    return this.colors[Int32.fromByte(this.series[Int32.modulo(index, Int32.fromInt16(SERIES_COUNT_INT16)).mValue]).mValue];
  }

  /**
   * Returns the raw scheme bytes, or null when no source is found, and writes the section name
   * into tupleSource.section for parse and fillNames to match.
   */
  private Byte[] readBytes(PaletteSource tupleSource)
  {
    String fileName = (String)null;
    Int32 index = new Int32(0);

    // The text splits at its first '.': "Office.Blue" loads "Office.pal" with section "Blue",
    // while a name with no '.' loads "<name>.pal" with a null section.
    index.assign(tupleSource.text.indexOf(new Char('.')));

    if (Int32.equal(index, Int32.negate(new Int32(1))).mValue)
    {
      tupleSource.section = ((String)null);
      fileName = tupleSource.text;
    }
    else
    {
      fileName = tupleSource.text.substring(new Int32(0), index.copy());
      tupleSource.section = tupleSource.text.substring(Int32.add(index, new Int32(1)).copy());
    }

    Byte[] bytes = (Byte[])Array.unwrap((Array)Chart.getResourceObject(String.concat(fileName, new String(".pal")), new Boolean(true)));

    if (Array.areEqual((Object)bytes, (Object)null).mValue)
      try
      {
        // When no ".pal" resource exists, the text is split on '|' and read as a resource path
        // instead.
        String[] list = tupleSource.text.split(new Char[] { new Char('|') });

        if (Int32.greaterOrEqual(new Int32(list.length), new Int32(2)).mValue)
        {
          ResourceSet container = null;

          // Four parts mean assembly | resource base name | resource name | section, read through
          // a ResourceManager with the invariant culture.
          if (Int32.equal(new Int32(list.length), new Int32(4)).mValue)
          {
            Assembly assembly = Assembly.load(list[0]);
            ResourceManager types = new ResourceManager(list[1], assembly, (Type)null);

            container = types.getResourceSet(CultureInfo.getInvariantCulture(), new Boolean(true), new Boolean(true));

            bytes = (Byte[])Array.unwrap((Array)ChartDrawingHelper.readResource(container, list[2], new Boolean(true)));
            tupleSource.section = list[3];
          }

          if (Array.areEqual((Object)bytes, (Object)null).mValue)
          {
            // With two or three parts, list[0] names a resource file, list[1] the resource, and an
            // optional list[2] the section; taking this path marks the palette as a user palette.
            if (Int32.greaterOrEqual(new Int32(list.length), new Int32(3)).mValue)
              tupleSource.section = list[2];
            else
              tupleSource.section = ((String)null);

            container = new ResourceSet(list[0].mValue);
            bytes = (Byte[])Array.unwrap((Array)ChartDrawingHelper.readResource(container, list[1], new Boolean(true)));

            this.isUser = new Boolean(true);
          }

          if (ResourceSet.notEqual(container, null).mValue) {
            container.close();
          }
        }
      }
      catch (ResourceLoadException ignored)
      {
      }
      catch (ResourceMissingException ignored) {
      }
    return bytes;
  }

  private void applyName(String name)
  {
    if (String.equal(name, (String)null).mValue) {
      name = DEFAULT_NAME;
    }
    // If the default scheme also fails to parse, no further fallback is tried.
    if (Boolean.not(parse(name)).mValue)
    {
      parse(DEFAULT_NAME);
    }
  }

  /**
   * Returns false when the data is missing, shorter than 49 * 3 = 147 bytes, has no matching
   * section, is truncated, or holds a series index of 49 or more. this.name is set before any of
   * these checks.
   */
  private Boolean parse(String strongName)
  {
    Int32 colorCount = new Int32(0);
    Int32 dotIndex = new Int32(0);
    String sectionName = (String)null;

    this.name = strongName;

    PaletteSource tupleSource = new PaletteSource(strongName, sectionName);
    Byte[] data = readBytes(tupleSource);

    if (Array.areEqual((Object)data, (Object)null).mValue) {
      return new Boolean(false);
    }
    String section = tupleSource.section;
    if (Int32.lessThan(new Int32(data.length), Int32.multiply(Int32.fromInt16(COLOR_COUNT_INT16), new Int32(3))).mValue) {
      return new Boolean(false);
    }
    this.colors = Color.newArray(Int32.fromInt16(COLOR_COUNT_INT16));

    // The data starts with one RGB triplet per palette color
    Int32 offset = new Int32(0);
    colorCount.assign(offset);
    while (Int32.lessThan(colorCount, Int32.fromInt16(COLOR_COUNT_INT16)).mValue)
    {
      this.colors[colorCount.mValue].assign(Color.fromRgb(Int32.fromByte(data[offset.mValue].copy()), Int32.fromByte(data[Int32.add(offset, new Int32(1)).mValue].copy()), Int32.fromByte(data[Int32.add(offset, new Int32(2)).mValue].copy())));

      offset = Int32.add(offset, new Int32(3));
      Int32.increment(colorCount);
    }

    // Then named sections follow, each with series and element indices
    TextBuilder buff = null;
    Int32 dataLen = new Int32(data.length).copy();
    TextBuilder sb = new TextBuilder(new Int32(20));
    // Each section is one skipped byte, then a name ending at a '.' that is not followed by a
    // digit, then 16 series bytes and 28 element bytes. For example, one section "Std" gives 147 +
    // 1 + 3 + 1 + 44 = 196 bytes: the name starts at 148 and the indices at 152, and 152 + 44 =
    // 196 passes the bounds check.
    while (true)
    {
      sb.setLength(new Int32(0));
      Int32.increment(offset);
      // Running past the end means no section name matched, so parse fails.
      if (Int32.greaterThan(offset, dataLen).mValue) {
        return new Boolean(false);
      }
      while (Int32.lessThan(offset, dataLen).mValue && new Boolean(Char.notEqual(Char.fromByte(data[offset.mValue]), new Char('.')).mValue || new Boolean(Int32.lessThan(Int32.add(offset, new Int32(1)), dataLen).mValue && Char.isDigit(Char.fromByte(data[Int32.add(offset, new Int32(1)).mValue].copy())).mValue).mValue).mValue)
      {
        sb.append(Char.fromByte(data[offset.mValue].copy()));
        Int32.increment(offset);
      }
      Int32.increment(offset);

      // A null section takes the first section; otherwise names are compared ignoring case under
      // the invariant culture.
      if ((String.equal(section, (String)null).mValue) || (Int32.equal(String.compare(sb.toText(), section, new Boolean(true), CultureInfo.getInvariantCulture()), new Int32(0)).mValue)) {
        break;
      }
      // Skips this section's 44 index bytes; the increment at the top of the loop then skips the
      // next section's leading byte.
      offset = Int32.add(offset, Int32.add(Int32.fromInt16(SERIES_COUNT_INT16), new Int32(28)));
    }
    if (Int32.greaterThan(Int32.add(offset, Int32.add(Int32.fromInt16(SERIES_COUNT_INT16), new Int32(28))), dataLen).mValue) {
      return new Boolean(false);
    }
    this.series = Byte.newArray(Int32.fromInt16(SERIES_COUNT_INT16));

    Int32 i = new Int32(0);
    while (Int32.lessThan(i, Int32.fromInt16(SERIES_COUNT_INT16)).mValue)
    {
      // A series byte of COLOR_COUNT or more would index past colors in getColorAt, so the whole
      // scheme is rejected.
      if (Boolean.not(Int16.lessThan(Int16.fromByte(data[offset.mValue]), COLOR_COUNT_INT16)).mValue) {
        return new Boolean(false);
      }
      this.series[i.mValue].assign(data[offset.mValue]);
      Int32.increment(i);
      Int32.increment(offset);
    }

    i = new Int32(28);
    this.elements = Byte.newArray(i);

    Int32 count = new Int32(0);
    while (Int32.lessThan(count, i).mValue)
    {
      this.elements[count.mValue].assign(data[offset.mValue]);
      Int32.increment(count);
      Int32.increment(offset);
    }

    return new Boolean(true);
  }

  public void addScheme(String name, String[] names, Int32[] offsets) { fillNames(name, names, offsets); }

  /**
   * Walks sections in file order, one per entry of offsets, and writes "<name>.<section>" into
   * colors at slot offsets[i]; -1 skips a section. With name "Office" and offsets {0, -1, 1}, slot
   * 0 gets the first section and slot 1 the third.
   */
  public void fillNames(String name, String[] colors, Int32[] offsets)
  {
    String sectionName = (String)null;
    PaletteSource tupleSource = new PaletteSource(name, sectionName);
    Byte[] data = readBytes(tupleSource);

    if (Array.areEqual((Object)data, (Object)null).mValue) {
      return;
    }
    String section = tupleSource.section;

    Int32 dataLen = new Int32(data.length).copy();
    // Starts at byte 147, just past the 49 RGB triplets; the increment below then skips the
    // section's leading byte.
    Int32 offset = Int32.multiply(Int32.fromInt16(COLOR_COUNT_INT16), new Int32(3)).copy();
    TextBuilder sb = new TextBuilder(new Int32(20));
    Int32 index = new Int32(0);
    while (Int32.lessThan(index, new Int32(offsets.length)).mValue)
    {
      sb.setLength(new Int32(0));
      Int32.increment(offset);
      while (Int32.lessThan(offset, dataLen).mValue && new Boolean(Char.notEqual(Char.fromByte(data[offset.mValue]), new Char('.')).mValue || new Boolean(Int32.lessThan(Int32.add(offset, new Int32(1)), dataLen).mValue && Char.isDigit(Char.fromByte(data[Int32.add(offset, new Int32(1)).mValue].copy())).mValue).mValue).mValue)
      {
        sb.append(Char.fromByte(data[offset.mValue].copy()));
        Int32.increment(offset);
      }
      if (Int32.notEqual(offsets[index.mValue], Int32.negate(new Int32(1))).mValue)
      {
        colors[offsets[index.mValue].mValue] = String.format(CultureInfo.getInvariantCulture(), new String("{0}.{1}"), new com.belnevo.sfxnet.System.Object[] { name, sb });
      }

      // offset sits on the '.' here, so adding 16 + 28 + 1 skips the '.' and the 44 index bytes
      // and lands on the next leading byte, the same layout parse reads. As in parse, a '.'
      // followed by a digit stays in the name.
      offset = Int32.add(offset, Int32.add(Int32.add(Int32.fromInt16(SERIES_COUNT_INT16), new Int32(28)), new Int32(1)));

      Int32.increment(index);
    }
  }

  /**
   * Returns null for null input; any other name comes back unchanged unless it matches the
   * four-part case below.
   */
  private static String normalizeName(String source)
  {
    String[] temp = null;

    if (String.equal(source, (String)null).mValue) {
      return null;
    }
    temp = source.split(new Char[] { new Char('|') });
    // Only four-part names containing "PelvoRix." have their assembly and resource-set parts passed
    // through AssemblyNameFormatter.
    if ((Int32.equal(new Int32(temp.length), new Int32(4)).mValue) && (Int32.greaterOrEqual(source.indexOf(new String("PelvoRix.")), new Int32(0)).mValue))
    {
      temp[0] = TypeResolver.normalizeTypeName(temp[0]);
      temp[1] = TypeResolver.normalizeTypeName(temp[1]);

      // The four parts are rejoined with '|' in their original order, so readBytes splits them the
      // same way.
      source = String.format(CultureInfo.getInvariantCulture(), new String("{0}|{1}|{2}|{3}"), (com.belnevo.sfxnet.System.Object[])temp);
    }

    return source;
  }

  /**
   * Compares against DEFAULT_NAME with String.areEqual.
   */
  public static Boolean isDefault(String name)
  {
    return String.areEqual(name, DEFAULT_NAME);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super.copyFrom((Palette)obj);

    this.colors = ((Palette)obj).colors;
    this.series = ((Palette)obj).series;
    this.elements = ((Palette)obj).elements;
    this.name = ((Palette)obj).name;
    this.isUser.assign(((Palette)obj).isUser);

    return this;
  }

  public void reset()
  {
    super.resetFields();
    resetUser();
  }

  /**
   * Replaces isUser with a new Boolean object rather than assigning to the existing one, so
   * objects that still hold the old flag are not changed.
   */
  public void resetUser()
  {
    this.isUser = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  static
  {
    // These sizes fix the data layout: 16 series bytes and 49 RGB triplets per scheme, with the 28
    // element bytes written directly in parse and fillNames.
    SERIES_COUNT = 16;

    SERIES_COUNT_INT16 = new Int16(SERIES_COUNT);

    COLOR_COUNT = 49;

    COLOR_COUNT_INT16 = new Int16(COLOR_COUNT);

    DEFAULT_NAME = new String("Default");
  }

  /**
   * Mutable holder that lets readBytes return the section name alongside the bytes it loads.
   */
  private static class PaletteSource
  {
    public String text = null;
    public String section = null;

    private PaletteSource(String text, String section) {
      this.text = text;
      this.section = section;
    }
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // The leading byte is a format marker; readObject reads this byte first and then the fields in
    // this same order, so the two methods must change together.
    stream.write(0);
    stream.writeObject(this.colors);
    stream.writeObject(this.series);
    stream.writeObject(this.elements);
    stream.writeObject(this.name);
    stream.writeObject(this.isUser);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // The format byte is read but not checked against any value.
    int version = stream.readByte();

    // The new isUser object from resetUser is replaced by the deserialized value a few lines
    // below.
    resetUser();

    this.colors = ((Color[])(Color[])stream.readObject());
    this.series = ((Byte[])(Byte[])stream.readObject());
    this.elements = ((Byte[])(Byte[])stream.readObject());
    this.name = ((String)stream.readObject());
    this.isUser = ((Boolean)stream.readObject());
  }
}
