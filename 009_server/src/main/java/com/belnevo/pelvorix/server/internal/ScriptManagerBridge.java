/*
 * Registers client scripts, hidden fields and array declarations for a chart component through one
 * of two interchangeable registrars. The first public call resolves a single shared registrar. If
 * the ScriptManager type can be loaded, a reflective registrar invokes that type's static methods;
 * otherwise calls go to the script manager of the component's page context. Each public static
 * method resolves first and then delegates, so callers need no setup order. The registrar is
 * chosen once and never reset.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.Page;

public final class ScriptManagerBridge extends Object {

  public ScriptManagerBridge() {
  }

  /**
   * lockObject guards the one-time creation of registrar, which stays null until resolveRegistrar
   * runs.
   */
  private static Object lockObject = null;
  private static ScriptRegistrarBase registrar = (ScriptRegistrarBase)null;

  static {
    lockObject = new Object();
    registrar = (ScriptRegistrarBase)null;
  }

  // Uses the ScriptManager through reflection when its type can be loaded, otherwise the page's own script registration.
  private static void resolveRegistrar() {
    // The unlocked check skips locking once a registrar exists. The second check under the lock
    // stops two threads that both saw null from each creating one.
    if (ScriptRegistrarBase.equal(registrar, (ScriptRegistrarBase)null).mValue) {
      Monitor.s(lockObject);
      try {
        if (ScriptRegistrarBase.equal(registrar, (ScriptRegistrarBase)null).mValue) {
          Type scriptType = null;
          // The type is looked up by its assembly-qualified name; a null result selects the
          // page-based fallback.
          scriptType = Type.a(new String("Microsoft.Web.UI.ScriptManager, Microsoft.Web.Extensions, Version=1.0.61025.0, Culture=neutral, PublicKeyToken=31bf3856ad364e35"), new Boolean(false));
          if (Type.notEqual(scriptType, (Type)null).mValue)
            registrar = new ScriptManagerBridge.ScriptManagerRegistrar(scriptType);
          else
            registrar = new ScriptManagerBridge.PageScriptRegistrar();
        }
      } finally {
        // This call sits in finally so it runs even when building a registrar throws, pairing with
        // the call on lockObject above.
        Monitor.t(lockObject);
      }
    }
  }

  /**
   * Like the other register methods, this resolves the registrar first, so it also works as the
   * very first call.
   */
  public static void registerHiddenField(ChartComponent e, String key, String value) {
    resolveRegistrar();
    registrar.registerHiddenField(e, key, value);
  }

  public static void registerClientScriptBlock(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
    resolveRegistrar();
    registrar.registerClientScriptBlock(e, type, key, script, addScriptTag.copyBoolean());
  }

  public static void registerClientScriptResource(ChartComponent e, Type type, String resourceName) {
    resolveRegistrar();
    registrar.registerClientScriptResource(e, type, resourceName);
  }

  public static void registerStartupScript(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
    resolveRegistrar();
    registrar.registerStartupScript(e, type, key, script, addScriptTag.copyBoolean());
  }

  public static void registerArrayDeclaration(ChartComponent e, String arrayName, String arrayValue) {
    resolveRegistrar();
    registrar.registerArrayDeclaration(e, arrayName, arrayValue);
  }

  /**
   * Always false under the page fallback. With the reflective registrar, it is true when
   * GetCurrent returns a non-null manager for the page.
   */
  public static Boolean isScriptManagerActive(Page page) {
    resolveRegistrar();
    return registrar.isScriptManagerActive(page);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }

  /**
   * Forwards each call to the script manager of the component's page context. The component itself
   * is dropped from the arguments, and addScriptTag is passed as a copy.
   */
  private static class PageScriptRegistrar extends ScriptRegistrarBase {

    public PageScriptRegistrar() {
    }

    @Override
    public void registerHiddenField(ChartComponent e, String key, String value) {
      e.getPageContext().getScriptManager().registerHiddenField(key, value);
    }

    @Override
    public void registerClientScriptBlock(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
      e.getPageContext().getScriptManager().registerClientScriptBlock(type, key, script, addScriptTag.copyBoolean());
    }

    @Override
    public void registerClientScriptResource(ChartComponent e, Type type, String resourceName) {
      e.getPageContext().getScriptManager().registerClientScriptResource(type, resourceName);
    }

    @Override
    public void registerStartupScript(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
      e.getPageContext().getScriptManager().registerStartupScript(type, key, script, addScriptTag.copyBoolean());
    }

    @Override
    public void registerArrayDeclaration(ChartComponent e, String arrayName, String arrayValue) {
      e.getPageContext().getScriptManager().registerArrayDeclaration(arrayName, arrayValue);
    }

    /**
     * Reports false without consulting the page.
     */
    @Override
    public Boolean isScriptManagerActive(Page page) {
      return new Boolean(false);
    }
  }

  /**
   * Calls the loaded type's methods by reflection with a null target. The component is passed
   * first, followed by the caller's arguments unchanged.
   */
  private static class ScriptManagerRegistrar extends ScriptRegistrarBase {

    /**
     * Fills all six MethodInfo fields from the type by method name. Because resolveRegistrar
     * builds only one registrar, these are reused by every later call.
     */
    public ScriptManagerRegistrar(Type type) {
      registerHiddenFieldMethod = type.by(new String("RegisterHiddenField"));
      clientScriptBlockMethod = type.by(new String("RegisterClientScriptBlock"));
      clientScriptResourceMethod = type.by(new String("RegisterClientScriptResource"));
      startupScriptMethod = type.by(new String("RegisterStartupScript"));
      arrayDeclarationMethod = type.by(new String("RegisterArrayDeclaration"));
      getCurrentMethod = type.by(new String("GetCurrent"));
    }

    private MethodInfo registerHiddenFieldMethod = (MethodInfo)null;
    private MethodInfo clientScriptBlockMethod = (MethodInfo)null;
    private MethodInfo clientScriptResourceMethod = (MethodInfo)null;
    private MethodInfo startupScriptMethod = (MethodInfo)null;
    private MethodInfo arrayDeclarationMethod = (MethodInfo)null;
    private MethodInfo getCurrentMethod = (MethodInfo)null;

    @Override
    public void registerHiddenField(ChartComponent e, String key, String value) {
      registerHiddenFieldMethod.invoke((Object)null, new Object[] { e, key, value });
    }

    @Override
    public void registerClientScriptBlock(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
      clientScriptBlockMethod.invoke((Object)null, new Object[] { e, type, key, script, addScriptTag });
    }

    @Override
    public void registerClientScriptResource(ChartComponent e, Type type, String resourceName) {
      clientScriptResourceMethod.invoke((Object)null, new Object[] { e, type, resourceName });
    }

    @Override
    public void registerStartupScript(ChartComponent e, Type type, String key, String script, Boolean addScriptTag) {
      startupScriptMethod.invoke((Object)null, new Object[] { e, type, key, script, addScriptTag });
    }

    @Override
    public void registerArrayDeclaration(ChartComponent e, String arrayName, String arrayValue) {
      arrayDeclarationMethod.invoke((Object)null, new Object[] { e, arrayName, arrayValue });
    }

    @Override
    public Boolean isScriptManagerActive(Page page) {
      return Object.notEqual(getCurrentMethod.invoke((Object)null, new Object[] { page }), (Object)null);
    }

    /**
     * Copies the base state, then shares the six MethodInfo references with other, which must be a
     * ScriptManagerRegistrar; returns this.
     */
    @Override
    public Object copyFrom(Object other) {
      super.copyFrom((ScriptManagerBridge.ScriptManagerRegistrar)other);
      ScriptManagerBridge.ScriptManagerRegistrar src = (ScriptManagerBridge.ScriptManagerRegistrar)other;
      registerHiddenFieldMethod = src.registerHiddenFieldMethod;
      clientScriptBlockMethod = src.clientScriptBlockMethod;
      clientScriptResourceMethod = src.clientScriptResourceMethod;
      startupScriptMethod = src.startupScriptMethod;
      arrayDeclarationMethod = src.arrayDeclarationMethod;
      getCurrentMethod = src.getCurrentMethod;
      return this;
    }
  }

  /**
   * Defines the six operations that both registrars implement, mirroring the public static methods
   * of the bridge.
   */
  private abstract static class ScriptRegistrarBase extends Object {

    protected ScriptRegistrarBase() {
    }

    public abstract void registerHiddenField(ChartComponent e, String key, String value);

    public abstract void registerClientScriptBlock(ChartComponent e, Type type, String key, String script, Boolean addScriptTag);

    public abstract void registerClientScriptResource(ChartComponent e, Type type, String resourceName);

    public abstract void registerStartupScript(ChartComponent e, Type type, String key, String script, Boolean addScriptTag);

    public abstract void registerArrayDeclaration(ChartComponent e, String arrayName, String arrayValue);

    public abstract Boolean isScriptManagerActive(Page page);
  }

}
