package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.CallbackRegistry;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.WebRequest;
import com.belnevo.sfxnet.internal.ICallbackHandler;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.ResourceResponse;

public final class ChartCallbackHandler extends com.belnevo.sfxnet.System.Object implements ICallbackHandler
{
    private static final String callbackServletName = "chartfx8CallBackServlet";

    public static ChartCallbackHandler getInstance()
    {
        return ChartCallbackHandler.Holder.getInstance();
    }

    public boolean isCallbackEnabled()
    {
        return true;
    }

    public static String getCallbackUrl( boolean https )
    {
        return CallbackRegistry.getUrl( callbackServletName, null, https );
    }

    public void handleRequest( ResourceRequest request )
    {
        WebRequest context = request.getRequest();
        ResourceResponse response = request.getResponse();
        boolean isJson = ((context.getJsonValues() != null) && (context.getJsonValues().getCount() != 0));
        String id = isJson ? context.getJsonValues().get( "id" ) : context.getQueryValues().get( "id" );
        String state = isJson ? context.getJsonValues().get( "viewState" ) : context.getQueryValues().get( "viewstate" );
        String action = isJson ? context.getJsonValues().get( "action" ) : context.getQueryValues().get( "action" );
        Chart chart = new Chart( null );
        chart.setID( id );
        chart.loadViewState( com.belnevo.sfxnet.System.String.wrap( state ) );
        chart.applyCommandChecked( action );
        response.write( chart.getResultString() );
    }

    public static void register()
    {
        CallbackRegistry.register( callbackServletName, getInstance() );
    }

    //region Type system
    static class Holder extends com.belnevo.sfxnet.System.Object
    {
        private static ChartCallbackHandler instance = null;

        public static ChartCallbackHandler getInstance()
        {
            if( instance == null )
            {
                com.belnevo.sfxnet.System.Object obj = lock;
                Monitor.enter( obj );
                try
                {
                    if( instance == null )
                    {
                        instance = new ChartCallbackHandler();
                    }
                }
                finally
                {
                    Monitor.exit( obj );
                }
            }
            return instance;
        }

        private static com.belnevo.sfxnet.System.Object lock = null;
        static
        {
            lock = new com.belnevo.sfxnet.System.Object();
        }

        //region Type system
        public Holder()
        {
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
        //endregion Type system
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    //endregion Type system
}
