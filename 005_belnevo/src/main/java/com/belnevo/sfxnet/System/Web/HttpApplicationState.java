/*
 * Name-keyed collection built on NameObjectCollectionBase that keeps the ServletContext passed at
 * construction, plus a static lookup that builds a new System_Web assembly object.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.servlet.ServletContext;

public class HttpApplicationState extends NameObjectCollectionBase {
    private ServletContext servletContext;

    public HttpApplicationState(ServletContext context) {
        this.servletContext=context;
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }
}
