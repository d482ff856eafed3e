/*
 * A drop-down button that shows a default color and opens a color picker served as a dynamic
 * resource. In onLoad, outside design mode, prepareResources builds two ColorPickerResource URLs
 * from the palette and the effective color: one for the picker image and one for its image map.
 * renderClientScript then writes JavaScript that builds the client-side picker from those URLs, so
 * prepareResources must run first.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.UI.DropDownButtonBase;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HtmlDivControl;

public class ColorPickerButton extends DropDownButtonBase
{
  /**
   * Sent as the fourth comma-separated field of both resource URLs, where ColorPickerResource
   * takes the palette strip colors from it.
   */
  private String palette = null;
  /**
   * Both colors are changed in place through set, so these instances stay with the button until
   * resetColors replaces them.
   */
  private Color defaultColor = new Color();
  private Color overrideColor = new Color();
  private String imageUrl = null;
  private String mapUrl = null;

  public ColorPickerButton()
  {
    super.setDropDownMode(3);
  }

  public Color getEffectiveColor()
  {
    // An override counts only when it is not the empty color, so setting an empty override brings
    // back the default color.
    return this.overrideColor.isEmptyColor() ? getDefaultColor() : this.overrideColor;
  }

  public void setOverrideColor(Color color)
  {
    this.overrideColor.set(color);
  }

  public String getPalette()
  {
    return this.palette;
  }

  public void setPalette(String palette)
  {
    this.palette = palette;
  }

  public Color getDefaultColor()
  {
    return this.defaultColor;
  }

  public void setDefaultColor(Color color)
  {
    this.defaultColor.set(color);
  }

  protected void applyColorStyle(HtmlDivControl htmldivcontrol)
  {
    // Uses the default color, not the effective one, and keeps only the first six characters of
    // the hex text.
    String colorHex = ColorPickerControl.toHexString(getDefaultColor().copyColor());
    htmldivcontrol.getStyle().put(0, com.belnevo.sfxnet.System.String.substring(colorHex, 0, 6));
  }

  @Override
  public void prepareResources()
  {
    super.prepareResources();
    WebResourceManager webresourcemanager = new WebResourceManager();
    WebResourceManager.DynamicResource resource = new WebResourceManager.DynamicResource(Type.fromClass(ColorPickerResource.class), "ColorPicker");

    webresourcemanager.getResources().addResource(resource);
    // "I" requests the picker image, "M" its HTML image map
    resource.setParameters(com.belnevo.sfxnet.System.String.concatJava("000000,P,I,", getPalette(), ",", ColorPickerControl.toHexString(getEffectiveColor().copyColor())));
    // Each URL is read right after its setParameters call, so it is taken while its own parameter
    // string is in place.
    this.imageUrl = resource.getUrl(getPage());
    resource.setParameters(com.belnevo.sfxnet.System.String.concatJava("000000,P,M,", getPalette(), ",", ColorPickerControl.toHexString(getEffectiveColor().copyColor())));
    this.mapUrl = resource.getUrl(getPage());
  }

  @Override
  protected void onLoad(EventArgs eventargs)
  {
    super.onLoad(eventargs);
    // Design mode skips this step, so imageUrl and mapUrl keep their old values, which are null on
    // a new button.
    if (!super.isDesignMode())
      prepareResources();
  }

  protected void renderClientScript(HtmlTextWriter htmltextwriter, String containerId, String dropDownId)
  {
    // The client variable is the client ID followed by "picker", and the set_enabled statement
    // refers to it by that same name. Argument order is container, client ID, server ID, drop-down
    // ID, default color hex, image URL, map URL and drop-down mode.
    htmltextwriter.write(com.belnevo.sfxnet.System.String.Format("var {1}picker = BelneVo.Ajax.ColorPickerButton.createColorPickerButton('{0}', '{1}','{2}','{3}', '{4}', '{5}', '{6}', {7});\n", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(containerId), com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(dropDownId), com.belnevo.sfxnet.System.String.box(ColorPickerControl.toHexString(getDefaultColor().copyColor())), com.belnevo.sfxnet.System.String.box(this.imageUrl), com.belnevo.sfxnet.System.String.box(this.mapUrl), Int32.box(super.getDropDownMode()) }));
    // The boolean text is lower-cased so it is written as a JavaScript literal.
    htmltextwriter.write(com.belnevo.sfxnet.System.String.Format("{0}picker.set_enabled({1});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.valueOf(isEnabled()).ToString())) }));
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((ColorPickerButton)obj);
    // Colors are set into this instance's own Color objects. The strings share their references.
    this.palette = ((ColorPickerButton)obj).palette;
    this.defaultColor.set(((ColorPickerButton)obj).defaultColor);
    this.overrideColor.set(((ColorPickerButton)obj).overrideColor);
    this.mapUrl = ((ColorPickerButton)obj).mapUrl;
    this.imageUrl = ((ColorPickerButton)obj).imageUrl;
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetColors();
  }

  public void resetColors()
  {
    // Makes new instances instead of clearing the old ones, so Color objects that getDefaultColor
    // returned earlier are no longer linked to this button.
    this.defaultColor = new Color();
    this.overrideColor = new Color();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /** The forms' names of setOverrideColor: the colour the button shows as chosen. */
  public void setColor(Color color) { setOverrideColor(color); }

  public void setSelectedColor(Color color) { setOverrideColor(color); }
}
