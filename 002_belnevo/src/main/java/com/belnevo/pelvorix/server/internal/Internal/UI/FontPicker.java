/*
 * Builds a font chooser from a family drop-down, a size drop-down, bold/underline/italic toggle
 * buttons and a color picker, each wrapped in an absolutely positioned div inside one container
 * div whose sizes follow the compact or full layout flag. createControls creates that container
 * and then runs the three build steps, each of which places its pieces through positionControl.
 * render and writeInitScript read the container and the built controls, so createControls must
 * have run first; onLoad calls it only when the control is standalone. The static
 * fromString/fromJson and toJson convert between a TextStyle2 and the serialized FontProperties
 * form using the same style bits.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.ListItem;
import com.belnevo.sfxnet.internal.TableControl;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableRow;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class FontPicker extends WebControlBase implements com.belnevo.server.internal.Internal.IClientScriptControl
{
  /**
   * Passed unquoted as the last argument of the client-side create call in writeInitScript; the
   * constructor sets it to 3.
   */
  private int layoutMode = 0;
  /**
   * The three button fields and both lists stay null until createControls runs the build steps.
   */
  private HtmlDivControl boldButton = null;
  private Chart chart = null;
  /**
   * Created in the constructor rather than in createControls, so setChart can reach it before any
   * controls are built.
   */
  private ColorPickerButton colorPicker = null;
  private HtmlDivControl container = null;
  /**
   * Both colors are updated in place through assign rather than replaced, so their getters return
   * the object the picker itself holds.
   */
  private Color selectedColor = new Color();
  /**
   * Chooses the compact or full member of every width/height/left/top pair in positionControl and
   * the container size in createControls; the constructor sets it to true.
   */
  private boolean compactLayout = false;
  /**
   * Filled once by the static initializer and read only by buildSizeAndColorControls.
   */
  private static float[] fontSizes = null;
  private DropDownList fontList = null;
  private HtmlDivControl italicButton = null;
  private Color defaultColor = new Color();
  private Font selectedFont = null;
  private DropDownList sizeList = null;
  private HtmlDivControl underlineButton = null;
  
  /**
   * Defaults are compact layout, black as default color, a 12-point Times New Roman font and
   * layout mode 3.
   */
  public FontPicker()
  {
    this.compactLayout = true;
    this.colorPicker = new ColorPickerButton();
    setDefaultColor(com.belnevo.sfxnet.System.Drawing.Color.Black);
    setSelectedFont(new Font("Times New Roman", 12.0F, 4, 3));
    setLayoutMode(3);
  }
  
  public Chart getChart()
  {
    return this.chart;
  }
  
  /**
   * value must be non-null, since its palette is read at once. The color picker ID is built from
   * the current getID(), so the ID should be set first; an ID of "fp1" gives "fp1_colorPicker".
   */
  public void setChart(Chart value)
  {
    this.chart = value;
    this.colorPicker.setPalette(this.chart.getPalette());
    
    this.colorPicker.setID(com.belnevo.sfxnet.System.String.concat((Object)getID(), (Object)"_colorPicker"));
  }
  
  public Color getSelectedColor()
  {
    return this.selectedColor;
  }
  
  public void setSelectedColor(Color value)
  {
    this.selectedColor.assign(value);
  }

  /** The forms' name of setSelectedColor. */
  public void setColor(Color value) { setSelectedColor(value); }
  
  public boolean isCompactLayout()
  {
    return this.compactLayout;
  }
  
  public void setCompactLayout(boolean value)
  {
    this.compactLayout = value;
  }
  
  public int getLayoutMode()
  {
    return this.layoutMode;
  }
  
  public void setLayoutMode(int value)
  {
    this.layoutMode = value;
  }
  
  public Color getDefaultColor()
  {
    return this.defaultColor;
  }
  
  public void setDefaultColor(Color value)
  {
    this.defaultColor.assign(value);
  }
  
  public Font getSelectedFont()
  {
    return this.selectedFont;
  }
  
  /**
   * Only stores the reference; the build steps read it when they run, so a font set after
   * createControls does not change lists or buttons already built.
   */
  public void setSelectedFont(Font value)
  {
    this.selectedFont = value;
  }
  
  /**
   * Adds the "Font:" label, then a list of the families from getInstalledFonts in their
   * enumeration order, and preselects the entry whose text equals the selected font's family name.
   */
  private void buildFontList()
  {
    LabelControl fontLabel = new LabelControl();
    fontLabel.setText(getLabel("font"));
    positionControl(fontLabel, "27px", "31px", "13px", "13px", "0px", "0px", "3px", "3px");
    
    this.fontList = new DropDownList();
    this.fontList.setID("font");
    List<FontFamily> installedFonts = getInstalledFonts();
    {
      IEnumerator localIterator = IEnumerator.fromEnumerator(installedFonts.getEnumerator());
      while (localIterator.moveNext())
      {
        FontFamily fontFamily = (FontFamily)localIterator.getCurrent();
        this.fontList.getItems().Add(new ListItem(fontFamily.getName().toString()));
      }
    }
    this.fontList.selectValue(getSelectedFont().getFontFamily().getName().toString());
    
    positionControl(this.fontList, "142px", "137px", "21px", "21px", "45px", "35px", "1px", "1px");
  }
  
  /**
   * Adds the size label and list, then the color label and the color picker, all through
   * positionControl.
   */
  private void buildSizeAndColorControls()
  {
    LabelControl label1 = new LabelControl();
    label1.setText(getLabel("size"));
    
    positionControl(label1, "26px", "30px", "13px", "13px", "0px", "0px", "36px", "56px");
    
    this.sizeList = new DropDownList();
    this.sizeList.setID("size");
    float[] arrayOfFloat1;
    // Walks the static table, so the list always has the same 16 entries.
    int i = (arrayOfFloat1 = fontSizes).length;
    for (int j = 0; j < i; j++)
    {
      float fontSize = arrayOfFloat1[j];
      this.sizeList.getItems().Add(new ListItem(Single.box(fontSize).ToString()));
    }
    // Selection is by the string form of the selected font's size, matched against the entries'
    // text.
    this.sizeList.selectValue(getSelectedFont().getSize().ToString());
    this.sizeList.setWidth(new Unit(45.0D, 1));
    positionControl(this.sizeList, "47px", "47px", "21px", "21px", "45px", "35px", "33px", "53px");
    
    LabelControl label2 = new LabelControl();
    label2.setText(getLabel("color"));
    positionControl(label2, "30px", "34px", "13px", "13px", "153px", "92px", "36px", "56px");
    
    // The picker receives the colors as they are at build time and registers its client script
    // before it is placed.
    this.colorPicker.setSelectedColor(getSelectedColor());
    this.colorPicker.setDefaultColor(getDefaultColor());
    this.colorPicker.registerClientScript();
    
    positionControl(this.colorPicker, "59px", "44px", "24px", "24px", "189px", "128px", "33px", "53px");
  }
  
  private void buildStyleButtons()
  {
    TableControl table = new TableControl();
    table.setCellPadding(0);
    table.setCellSpacing(0);
    table.setBorder(1);
    
    TableRow row = new TableRow();
    
    TableCell cell = new TableCell();
    cell.getStyle().add(13, "15px");
    row.getCells().add(cell);
    
    cell = new TableCell();
    cell.getStyle().add(13, "15px");
    row.getCells().add(cell);
    
    cell = new TableCell();
    cell.getStyle().add(13, "15px");
    row.getCells().add(cell);
    
    cell = new TableCell();
    cell.getStyle().add(13, "15px");
    // Each button's initial pressed state comes from the matching flag of the selected font.
    this.boldButton = createStyleButton('B', getSelectedFont().isBold().mValue);
    this.boldButton.setID("bold");
    cell.getControls().Add(this.boldButton);
    row.getCells().add(cell);
    
    cell = new TableCell();
    cell.getStyle().add(13, "15px");
    this.underlineButton = createStyleButton('U', getSelectedFont().isUnderline().mValue);
    this.underlineButton.setID("underline");
    cell.getControls().Add(this.underlineButton);
    row.getCells().add(cell);
    
    cell = new TableCell();
    cell.getStyle().add(13, "15px");
    this.italicButton = createStyleButton('I', getSelectedFont().isItalic().mValue);
    this.italicButton.setID("italic");
    cell.getControls().Add(this.italicButton);
    row.getCells().add(cell);
    
    table.getRows().add(row);
    
    positionControl(table, "58px", "58px", "20px", "20px", "190px", "35px", "2px", "28px");
  }
  
  /**
   * Wraps control in a new absolute div and appends it to container, so container must already
   * exist. For example, the font list in compact layout gets width 137px, height 21px, left 35px
   * and top 1px; in full layout it gets 142px, 21px, 45px and 1px.
   */
  private HtmlDivControl positionControl(ClientPanel control, String fullLayoutWidth, String compactLayoutWidth, String fullLayoutHeight, String compactLayoutHeight, String fullLayoutLeft, String compactLayoutLeft, String fullLayoutTop, String compactLayoutTop)
  {
    HtmlDivControl div = new HtmlDivControl("div");
    div.getControls().Add(control);
    String width = this.compactLayout ? compactLayoutWidth : fullLayoutWidth;
    String height = this.compactLayout ? compactLayoutHeight : fullLayoutHeight;
    String left = this.compactLayout ? compactLayoutLeft : fullLayoutLeft;
    String top = this.compactLayout ? compactLayoutTop : fullLayoutTop;
    // style keys: 35 position, 13 width, 11 height, 21 left, 39 top
    div.getStyle().add(35, "absolute");
    div.getStyle().add(13, width);
    div.getStyle().add(11, height);
    div.getStyle().add(21, left);
    div.getStyle().add(39, top);
    // A WebControlBase also gets its own width and height, parsed from the same strings, so it
    // matches its div.
    if ((control instanceof WebControlBase))
    {
      WebControlBase wc = (WebControlBase)((control instanceof WebControlBase) ? control : null);
      wc.setWidth(Unit.parse(width));
      wc.setHeight(Unit.parse(height));
    }
    this.container.getControls().Add(div);
    return div;
  }
  
  /**
   * Keeps, in enumeration order, each family for which both isStyleAvailable(7) and
   * isStyleAvailable(0) are true; if none pass, the result is an empty list.
   */
  private List<FontFamily> getInstalledFonts()
  {
    List<FontFamily> availableFonts = new List();
    FontFamily[] allFontFamily = FontFamily.getFamilies();
    for (int i = 0; i < allFontFamily.length; i++)
    {
      FontFamily fontFamily = allFontFamily[i];
      if ((fontFamily.isStyleAvailable(7)) && (fontFamily.isStyleAvailable(0))) {
        availableFonts.add(fontFamily);
      }
    }
    return availableFonts;
  }
  
  /**
   * Deserializes the string into FontProperties and builds a TextStyle2 from it. For example, bold
   * and underline set with italic clear give style 1|4 = 5.
   */
  public static TextStyle2 fromString(String styleString)
  {
    com.belnevo.sfxnet.internal.ScriptEncoder se = new com.belnevo.sfxnet.internal.ScriptEncoder();
    FontPicker.FontProperties fontProperties = (FontPicker.FontProperties)se.deserialize(styleString, FontPicker.FontProperties.class);
    // style bits: 1 bold, 2 italic, 4 underline
    int fontStyle = 0;
    if (fontProperties.bold) {
      fontStyle |= 0x1;
    }
    if (fontProperties.italic) {
      fontStyle |= 0x2;
    }
    if (fontProperties.underline) {
      fontStyle |= 0x4;
    }
    TextStyle2 result = new TextStyle2();
    
    // The family name, the integer size, the combined style bits and a fixed final argument of 3
    // make up the new font.
    result.font = new Font(fontProperties.family, fontProperties.size, fontStyle, 3);
    // Parses the hex color string in the form toJson writes.
    result.color.assign(ColorPickerControl.parseHexColor(fontProperties.color));
    return result;
  }
  
  /** The dialogs' name of fromString (the reverse of toJson). */
  public static TextStyle2 fromJson(String styleString) { return fromString(styleString); }

  /**
   * Mirrors fromString: the color becomes six uppercase hex digits, so R=255, G=128, B=0 gives
   * "FF8000", and the style bits are split back into three booleans.
   */
  public static String toJson(TextStyle2 style)
  {
    FontPicker.FontProperties fp = new FontPicker.FontProperties();
    fp.color = com.belnevo.sfxnet.System.String.format("{0:X2}{1:X2}{2:X2}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Byte.box(style.color.getR()), com.belnevo.sfxnet.System.Byte.box(style.color.getG()), com.belnevo.sfxnet.System.Byte.box(style.color.getB()) });
    
    fp.family = style.font.getFontFamily().getName().toString();
    fp.bold = ((style.font.getStyle().mValue & 0x1) != 0);
    fp.italic = ((style.font.getStyle().mValue & 0x2) != 0);
    fp.underline = ((style.font.getStyle().mValue & 0x4) != 0);
    // The int cast truncates, so a 10.5-point font is written as size 10.
    fp.size = ((int)style.font.getSizeInPoints());
    return new com.belnevo.sfxnet.internal.ScriptEncoder().serialize(fp);
  }
  
  /**
   * Maps the three keys to their label text; any other key, null included, yields "String not
   * found".
   */
  private String getLabel(String label)
  {
    String obj = null;
    if (label != null)
    {
      if (com.belnevo.sfxnet.System.String.isEqual(label, "font")) {
        obj = "Font:";
      } else if (com.belnevo.sfxnet.System.String.isEqual(label, "size")) {
        obj = "Size:";
      } else if (com.belnevo.sfxnet.System.String.isEqual(label, "color")) {
        obj = "Color:";
      }
    }
    if (obj == null) {
      obj = "String not found";
    }
    return obj;
  }
  
  /**
   * The container is 192x80 px in compact layout and 252x56 px otherwise. The build order sets the
   * order of the child divs: font list, style buttons, then size and color. Each call makes a new
   * container and adds it again.
   */
  public void createControls()
  {
    this.container = new HtmlDivControl("div");
    this.container.getStyle().add(35, "relative");
    this.container.getStyle().add(13, this.compactLayout ? "192px" : "252px");
    this.container.getStyle().add(11, this.compactLayout ? "80px" : "56px");
    this.container.setID(com.belnevo.sfxnet.System.String.concat((Object)getID(), (Object)"_container"));
    this.container.getAttributes().add("class", "SFXRoot SFXContextMenuSubItem");
    
    buildFontList();
    buildStyleButtons();
    buildSizeAndColorControls();
    
    getControls().Add(this.container);
  }
  
  private HtmlDivControl createStyleButton(char text, boolean isSet)
  {
    HtmlDivControl button = new HtmlDivControl("div");
    button.getAttributes().add("set", com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.box(isSet).ToString()));
    button.getAttributes().add("class", isSet ? "SFXRoot SFXFontPickerStyleButtonSelected" : "SFXRoot SFXFontPickerStyleButton");
    if (text == 'B')
    {
      button.getStyle().add(10, "bold");
      button.setInnerText(com.belnevo.sfxnet.System.Char.box(text).ToString());
    }
    else if (text == 'I')
    {
      button.getStyle().add(9, "italic");
      button.setInnerText(com.belnevo.sfxnet.System.Char.box(text).ToString());
    }
    else if (text == 'U')
    {
      button.getStyle().add(12, "underline");
      button.setInnerText(com.belnevo.sfxnet.System.Char.box(text).ToString());
    }
    return button;
  }
  
  /**
   * The controls are built here only in standalone mode.
   */
  @Override
  protected void onLoad(com.belnevo.sfxnet.System.EventArgs e)
  {
    super.onLoad(e);
    if (super.isStandalone()) {
      createControls();
    }
  }
  
  /**
   * Outside standalone mode, the container's client ID is written as its "id" attribute before the
   * base class renders.
   */
  @Override
  public void render(HtmlTextWriter writer)
  {
    if (!super.isStandalone()) {
      this.container.getAttributes().add("id", this.container.getClientID());
    }
    super.render(writer);
  }
  
  /**
   * Writes the color picker's init script first, then one statement that creates the client-side
   * font picker from the element client IDs, then one that sets its enabled state.
   */
  public void writeInitScript(HtmlTextWriter writer, String id, String path)
  {
    ((com.belnevo.server.internal.Internal.IClientScriptControl)this.colorPicker).writeInitScript(writer, id, path);
    // The suffix is lowercase "picker", so a color picker client ID of "fp1_colorPicker" yields
    // "fp1_colorPickerpicker". It is inserted unquoted as {4} in the create call.
    String colorPickerVar = com.belnevo.sfxnet.System.String.concat((Object)this.colorPicker.getClientID(), (Object)"picker");
    // The variable name comes from the server ID, not a client ID: an ID of "fp1" writes "var
    // fp1Picker = ...".
    writer.writeLine(com.belnevo.sfxnet.System.String.format("var {2}Picker = BelneVo.Ajax.FontPicker.create(\"{0}\", \"{1}\", \"{2}\", \"{3}\", {4}, \"{5}\", \"{6}\", \"{7}\", \"{8}\", \"{9}\", {10});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(this.container.getClientID()), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(path), com.belnevo.sfxnet.System.String.box(colorPickerVar), com.belnevo.sfxnet.System.String.box(this.boldButton.getClientID()), com.belnevo.sfxnet.System.String.box(this.italicButton.getClientID()), com.belnevo.sfxnet.System.String.box(this.underlineButton.getClientID()), com.belnevo.sfxnet.System.String.box(this.fontList.getClientID()), com.belnevo.sfxnet.System.String.box(this.sizeList.getClientID()), Int32.box(getLayoutMode()) }));
    
    // Writes "true" or "false" in lower case, for example "fp1Picker.set_enabled(true);".
    writer.writeLine(com.belnevo.sfxnet.System.String.format("{0}Picker.set_enabled({1});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.box(isEnabled()).ToString())) }));
  }
  
  /**
   * Plain data carrier that the script encoder maps to and from a string: color as a hex string,
   * size as whole points, three style flags and a family name.
   */
  public static final class FontProperties
    extends com.belnevo.sfxnet.System.Object
  {
    public boolean bold = false;
    public String color = null;
    
    public FontProperties() {}
    
    public String family = null;
    public boolean italic = false;
    public int size = 0;
    public boolean underline = false;
    
    /**
     * Copies all six fields from ms, which must be a FontProperties.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ms)
    {
      super._shallowCopyFrom((FontProperties)ms);
      this.bold = ((FontProperties)ms).bold;
      this.color = ((FontProperties)ms).color;
      this.family = ((FontProperties)ms).family;
      this.italic = ((FontProperties)ms).italic;
      this.size = ((FontProperties)ms).size;
      this.underline = ((FontProperties)ms).underline;
      return this;
    }
    
    /**
     * Returns a new PelvoRix_WebForms_8 on each call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
  
  /**
   * Control, chart and font references are shared with ms, while both colors are assigned into
   * this picker's own Color objects; the static size table is not involved.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ms)
  {
    super._shallowCopyFrom((FontPicker)ms);
    this.layoutMode = ((FontPicker)ms).layoutMode;
    this.boldButton = ((FontPicker)ms).boldButton;
    this.chart = ((FontPicker)ms).chart;
    this.colorPicker = ((FontPicker)ms).colorPicker;
    this.container = ((FontPicker)ms).container;
    this.selectedColor.assign(((FontPicker)ms).selectedColor);
    this.compactLayout = ((FontPicker)ms).compactLayout;
    this.fontList = ((FontPicker)ms).fontList;
    this.italicButton = ((FontPicker)ms).italicButton;
    this.defaultColor.assign(((FontPicker)ms).defaultColor);
    this.selectedFont = ((FontPicker)ms).selectedFont;
    this.sizeList = ((FontPicker)ms).sizeList;
    this.underlineButton = ((FontPicker)ms).underlineButton;
    return this;
  }
  
  /**
   * Runs the base initialization, then gives both colors fresh objects.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetColors();
  }
  
  /**
   * Replaces both Color objects, so references obtained earlier through the getters are no longer
   * the picker's own.
   */
  public void resetColors()
  {
    this.selectedColor = new Color();
    this.defaultColor = new Color();
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
  
  /**
   * Sixteen sizes, from 8 to 72 points.
   */
  static
  {
    fontSizes = new float[] { 8.0F, 9.0F, 10.0F, 11.0F, 12.0F, 14.0F, 16.0F, 18.0F, 20.0F, 22.0F, 24.0F, 26.0F, 28.0F, 36.0F, 48.0F, 72.0F };
  }
}
