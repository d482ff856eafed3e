/*
 * Supplies border template text, either from a preset number or from literal text, building on
 * TemplateValue. For a preset, lookupTemplate reads the Res.BorderTemplates resource set for the
 * current culture and returns the string keyed by VectorBorder plus the VectorBorderType name for
 * that number. Static helpers return preset 1 and empty text for a null template and wrap the
 * constructors.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.ResourceLoader;
import com.belnevo.server.internal.Internal.Vector.TemplateValue;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;

public class VectorBorderTemplate extends TemplateValue<Integer>
{
  /**
   * The default is preset 1, the same preset that presetOf reports for null and that
   * VectorBorder.ensureTemplate loads.
   */
  public VectorBorderTemplate()
  {
    super.setPresetValue(1);
  }

  public VectorBorderTemplate(int paramInt) {
    super.setPreset(paramInt);
  }

  public VectorBorderTemplate(String paramString) {
    super.setTemplate(paramString);
  }

  /**
   * The preset number is mapped through VectorBorderType.Underlying.fromValue to a name, and the
   * resource key is VectorBorder followed by that name.
   */
  protected String lookupTemplate(Integer paramInteger) {
    ResourceManager localResourceLocator = ResourceLoader.createLocator("Res.BorderTemplates");
    ResourceSet localResourceSet = localResourceLocator.getResourceSet(CultureInfo.getCurrentCulture(), true, true);
    Object localObject = null;
    return (String)(localResourceLocator != null ? localResourceSet.getString(com.belnevo.sfxnet.System.String.format("VectorBorder{0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(VectorBorderType.Underlying.fromValue(paramInteger.intValue()).ToString()) })) : "");
  }

  protected String lookupTemplateValue(Object paramObject)
  {
    return lookupTemplate((Integer)paramObject);
  }

  public static int presetOf(VectorBorderTemplate paramVectorBorderTemplate)
  {
    // A null template counts as preset 1, matching the default constructor.
    return (int)(paramVectorBorderTemplate == null ? 1 : ((Integer)paramVectorBorderTemplate.getPreset()).intValue());
  }

  public static String templateOf(VectorBorderTemplate paramVectorBorderTemplate)
  {
    Object localObject = null;
    // A null template yields an empty string rather than null.
    return (String)(paramVectorBorderTemplate == null ? "" : paramVectorBorderTemplate.getTemplate());
  }

  public static VectorBorderTemplate ofPreset(int paramInt)
  {
    return new VectorBorderTemplate(paramInt);
  }

  public static VectorBorderTemplate ofTemplate(String paramString)
  {
    return new VectorBorderTemplate(paramString);
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
