/*
 * Server control for a client-side color picker. render writes only an empty tag that carries the
 * client ID, and writeInitScript emits the script call that sets the picker up. registerScripts
 * must run before writeInitScript, because it fills innerScript and markerScript with the two
 * resource URLs that the init call passes along. Colors travel as eight-character strings in red,
 * green, blue, alpha order; toHexString produces them and parseHexColor reads them back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class ColorPickerControl extends WebControlBase implements IClientScriptControl
{
    private Color selectedColor = new Color();
    private int swatchCount = 0;
    private String palette = null;
    private Color defaultColor = new Color();
    private String markerScript = null;
    private String innerScript = null;

    /**
     * The default swatch count of 3 is what writeInitScript sends as its last argument unless a
     * caller changes it.
     */
    public ColorPickerControl()
    {
        selectedColor = new Color();
        swatchCount = 0;
        palette = null;
        defaultColor = new Color();
        markerScript = null;
        innerScript = null;
        setSwatchCount(3);
    }

    public Color getSelectedColor()
    {
        return selectedColor;
    }

    public void setSelectedColor(Color val)
    {
        selectedColor.assign(val);
    }

    public int getSwatchCount()
    {
        return swatchCount;
    }

    public void setSwatchCount(int val)
    {
        swatchCount = val;
    }

    public String getPalette()
    {
        return palette;
    }

    public void setPalette(String val)
    {
        palette = val;
    }

    public Color getDefaultColor()
    {
        return defaultColor;
    }

    public void setDefaultColor(Color val)
    {
        defaultColor.assign(val);
    }

    /**
     * Splits the string at offsets 0, 2, 4 and 6 into four two-character pieces, read as red,
     * green, blue and alpha, the order toHexString writes. For example, "FF8000C0" splits into
     * "FF", "80", "00" and "C0". The input needs at least eight characters.
     */
    public static Color parseHexColor(String hex)
    {
        String red = com.belnevo.sfxnet.System.String.substring(hex, 0, 2);
        String grn = com.belnevo.sfxnet.System.String.substring(hex, 2, 2);
        String blu = com.belnevo.sfxnet.System.String.substring(hex, 4, 2);
        String alf = com.belnevo.sfxnet.System.String.substring(hex, 6, 2);
        return Color.fromRgba(
                Int32.parse(red, 515),
                Int32.parse(grn, 515),
                Int32.parse(blu, 515),
                Int32.parse(alf, 515));
    }
    
    public void registerScripts(Page factory)
    {
        WebResourceManager resourceManager = new WebResourceManager();
        WebResourceManager.DynamicResource session = new WebResourceManager.DynamicResource(Type.fromClass(ColorPickerResource.class), "ColorPicker");
        resourceManager.getResources().add(session);
        session.setParameters(com.belnevo.sfxnet.System.String.concat("000000,P,I,", this.getPalette(), ",", toHexString(this.getDefaultColor().toColor())));
        this.innerScript = session.getUrl(getPage());
        session.setParameters(com.belnevo.sfxnet.System.String.concat("000000,P,M,", this.getPalette(), ",", toHexString(this.getDefaultColor().toColor())));
        this.markerScript = session.getUrl(getPage());
    }

    /**
     * The tag is written empty; its client ID is the second argument of the script call in
     * writeInitScript.
     */
    @Override
    public void render(HtmlTextWriter html)
    {
        html.addAttribute(17, this.getClientID());
        html.renderBeginTag(25);
        html.renderEndTag();
    }

    private int layoutMode = 0;

    /** The layout mode the client script reads. */
    public int getLayoutMode() { return layoutMode; }

    public void setLayoutMode(int mode) { layoutMode = mode; }

    /**
     * Nothing is written while the control is invisible. The client ID fills {1} twice: once in
     * the variable name (client ID followed by "picker") and once as the second argument. The
     * swatch count in {7} is the only unquoted argument, and {5} and {6} carry the URLs set by
     * registerScripts.
     */
    public void writeInitScript(HtmlTextWriter html, String uid, String varName)
    {
        if (isVisible())
        {
            html.write(com.belnevo.sfxnet.System.String.format("var {1}picker = BelneVo.Ajax.ColorPicker.createColorPicker('{0}', '{1}','{2}','{3}', '{4}', '{5}', '{6}', {7});\n", new com.belnevo.sfxnet.System.Object[]
            {
                com.belnevo.sfxnet.System.String.box(uid),
                com.belnevo.sfxnet.System.String.box(this.getClientID()),
                com.belnevo.sfxnet.System.String.box(this.getID()),
                com.belnevo.sfxnet.System.String.box(varName),
                com.belnevo.sfxnet.System.String.box(toHexString(this.getDefaultColor().toColor())),
                com.belnevo.sfxnet.System.String.box(this.innerScript),
                com.belnevo.sfxnet.System.String.box(this.markerScript),
                Int32.box(this.getSwatchCount())
            }));
        }
    }

    /**
     * Each channel becomes two uppercase hex digits, red first and alpha last. Opaque red gives
     * "FF0000FF" and fully transparent black gives "00000000".
     */
    public static String toHexString(Color color)
    {
        return com.belnevo.sfxnet.System.String.format("{0:X2}{1:X2}{2:X2}{3:X2}", new com.belnevo.sfxnet.System.Object[]
        {
            com.belnevo.sfxnet.System.Byte.box(color.getRed()),
            com.belnevo.sfxnet.System.Byte.box(color.getGreen()),
            com.belnevo.sfxnet.System.Byte.box(color.getBlue()),
            com.belnevo.sfxnet.System.Byte.box(color.getAlpha())
        });
    }

    /**
     * Colors go through assign into this control's own Color objects. The palette and both script
     * URLs are shared strings, so a copy made after registerScripts carries the same URLs into its
     * init script.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj)
    {
        super._shallowCopyFrom((ColorPickerControl) srcObj);
        this.selectedColor.assign(((ColorPickerControl) srcObj).selectedColor);
        this.swatchCount = ((ColorPickerControl) srcObj).swatchCount;
        this.palette = ((ColorPickerControl) srcObj).palette;
        this.defaultColor.assign(((ColorPickerControl) srcObj).defaultColor);
        this.markerScript = ((ColorPickerControl) srcObj).markerScript;
        this.innerScript = ((ColorPickerControl) srcObj).innerScript;
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initColors();
    }

    /**
     * Called by _initializeValueTypeFields after the base step; it replaces both colors with new
     * Color objects.
     */
    public void initColors()
    {
        this.selectedColor = new Color();
        this.defaultColor = new Color();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
