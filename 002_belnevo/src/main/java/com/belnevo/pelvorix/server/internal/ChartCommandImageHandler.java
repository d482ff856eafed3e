/*
 * Serves chart command images as a registered resource handler, through one lazily created shared
 * instance. registerServlet registers that instance in ServletRegistry under the servlet name.
 * Each request the handler then receives goes through processRequest to registerCommands, which
 * writes the images that ResourceHelper finds for the Chart type under "Tools.Commands". buildUrl
 * and getServletUrl build addresses for the same servlet name. ChartCommandQueue resolves
 * getServletUrl's result into the image handler address it sends to the client.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.ResourceHelper;
import com.belnevo.server.internal.ServletRegistry;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IResourceHandler;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ResourceRequest;

/**
 * Serves the command images under the servlet name "pelvorix8GetCommandImageServlet", through one
 * shared instance held by InstanceHolder.
 */
public final class ChartCommandImageHandler extends com.belnevo.sfxnet.System.Object implements IResourceHandler
{
    /**
     * The methods below pass the same literal again instead of reading this field, so the name
     * appears in several places that have to agree.
     */
    public static final String servletName = "chartfx8GetCommandImageServlet";
    
    public static ChartCommandImageHandler getInstance() {
        return InstanceHolder.getInstance();
    }
    
    public boolean isEnabled() {
        return true;
    }
    
    public String buildUrl(final String name, final String value) {
        return ResourceHelper.getResourceUrl("chartfx8GetCommandImageServlet", name, value);
    }
    
    public String getServletUrl() {
        // No extra arguments are passed, so the address names only the servlet; ChartCommandQueue
        // resolves it against the page before use.
        return ServletRegistry.getUrl("chartfx8GetCommandImageServlet", (IEnumerable)null);
    }
    
    public void registerCommands(final ResourceRequest resourceRequest) {
        // The image set is looked up through the Chart type under the "Tools.Commands" name, and
        // the 16 is passed to ResourceHelper as it stands.
        ResourceHelper.writeResourceImages(resourceRequest, Type.typeOf(Chart.class), "Tools.Commands", 16);
    }
    
    /** Serves a request for the command images (IResourceHandler). */
    public void processRequest(final ResourceRequest resourceRequest) {
        registerCommands(resourceRequest);
    }
    
    public static void registerServlet() {
        ServletRegistry.register("chartfx8GetCommandImageServlet", getInstance());
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
    
    static class InstanceHolder extends com.belnevo.sfxnet.System.Object
    {
        private static ChartCommandImageHandler instance;
        private static com.belnevo.sfxnet.System.Object lock;
        
        public InstanceHolder() {
        }
        
        // Lazily creates the shared handler, guarded by a monitor on the lock object
        public static ChartCommandImageHandler getInstance() {
            // The outer null check skips locking once the instance exists. The inner check, made
            // under the lock, stops two threads that both saw null from each constructing a
            // handler.
            if (InstanceHolder.instance == null) {
                final com.belnevo.sfxnet.System.Object lock = InstanceHolder.lock;
                Monitor.enter(lock);
                try {
                    if (InstanceHolder.instance == null) {
                        InstanceHolder.instance = new ChartCommandImageHandler();
                    }
                }
                finally {
                    // Releasing in finally frees the monitor even when the constructor throws, so
                    // a later caller can try again.
                    Monitor.exit(lock);
                }
            }
            return InstanceHolder.instance;
        }
        
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
        
        static {
            InstanceHolder.instance = null;
            InstanceHolder.lock = null;
            // Class initialization runs before any static getInstance call, so the lock object
            // exists before the first Monitor.enter on it.
            InstanceHolder.lock = new com.belnevo.sfxnet.System.Object();
        }
    }
}
