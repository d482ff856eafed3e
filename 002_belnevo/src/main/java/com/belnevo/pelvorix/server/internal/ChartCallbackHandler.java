/*
 * Serves chart callback requests published under one servlet name. Each request rebuilds a Chart
 * from the posted id and view state. It then renders a command form's markup, runs a form's logic
 * on posted control states, or applies a named action through applyCommandChecked, and writes the
 * chart's result string. Parameters come from the JSON values when there are any and otherwise
 * from the query string. Holder creates one handler lazily behind a lock; register() publishes it
 * with CallbackRegistry under the same name that getCallbackUrl builds its URL from.
 */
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
    /**
     * register() and getCallbackUrl both use this name, so the URL that getCallbackUrl produces
     * leads to the handler that register() publishes.
     */
    private static final String callbackServletName = "chartfx8CallBackServlet";

    /**
     * Holder.getInstance creates the single handler on first use.
     */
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
        // JSON values are used only when present and non-empty; otherwise every parameter,
        // including form, logic, target, states and originator, comes from the query string.
        boolean isJson = ((context.getJsonValues() != null) && (context.getJsonValues().getCount() != 0));
        String id = isJson ? context.getJsonValues().get( "id" ) : context.getQueryValues().get( "id" );
        // The view state key is "viewState" in JSON but "viewstate" in the query string.
        String state = isJson ? context.getJsonValues().get( "viewState" ) : context.getQueryValues().get( "viewstate" );
        String action = isJson ? context.getJsonValues().get( "action" ) : context.getQueryValues().get( "action" );
        // The chart is rebuilt for each request, and its ID is set before the posted view state is
        // loaded into it.
        Chart chart = new Chart( null );
        chart.setID( id );
        chart.loadViewState( com.belnevo.sfxnet.System.String.wrap( state ) );
        // A command form: "form" (its virtual path) asks for the form's markup for the target element;
        // "logic" (the key the form's script names) runs the form's logic on the posted control states
        String form = isJson ? context.getJsonValues().get( "form" ) : context.getQueryValues().get( "form" );
        String logic = isJson ? context.getJsonValues().get( "logic" ) : context.getQueryValues().get( "logic" );
        String target = isJson ? context.getJsonValues().get( "target" ) : context.getQueryValues().get( "target" );
        // A form request wins over logic and action: it writes only the form markup as text/html
        // and returns before the chart's result string is written.
        if( form != null )
        {
            response.setContentType( "text/html" );
            response.write( renderForm( chart, form, target ) );
            return;
        }
        // Without a form, logic wins over action; both paths end by writing the chart's result
        // string, and no content type is set here.
        if( logic != null )
            applyLogic( chart, logic, target, isJson ? context.getJsonValues().get( "states" ) : context.getQueryValues().get( "states" ), isJson ? context.getJsonValues().get( "originator" ) : context.getQueryValues().get( "originator" ) );
        else
            chart.applyCommandChecked( action );
        response.write( chart.getResultString() );
    }

    /**
     * The element a target key names ("T,0" a title, "X,0" an axis, "D,30" the legend box, ...), the chart
     * itself when none; a scale's key (ScaleSection.getHotSpotKey: "c,&lt;is X axis&gt;,&lt;pane&gt;,&lt;axis&gt;,&lt;scale&gt;")
     * names that scale of the axis.
     */
    private static com.belnevo.sfxnet.System.Object resolveTarget( Chart chart, String target )
    {
        // A five-part key starting with "c" is a scale key: "c,true,0,1,2" resolves axis "X,1" and
        // takes its scale 2, while "c,false,0,1,2" resolves "Y,0,1". Any other non-empty key goes
        // to resolveElement, and a null, empty or unresolved key gives the chart.
        // Boolean.parseBoolean is true only for "true" in any letter case, and a non-numeric scale
        // index throws NumberFormatException.
        String[] scale = target == null ? new String[0] : target.split( "," );
        if( scale.length == 5 && scale[0].equals( "c" ) )
            return (com.belnevo.sfxnet.System.Object) ((Axis) chart.resolveElement( Boolean.parseBoolean( scale[1] ) ? "X," + scale[3] : "Y," + scale[2] + "," + scale[3] )).getScales().getItem( Integer.parseInt( scale[4] ) );
        ChartElement3 element = com.belnevo.sfxnet.System.String.isNullOrEmpty( target ) ? null : chart.resolveElement( target );
        return element != null ? (com.belnevo.sfxnet.System.Object) element : chart;
    }

    /**
     * The markup of a command form (its scripts included) bound to the target element: the form is the
     * control compiled from its markup file, named after the file's application-relative virtual path
     * as ASP.NET names it ("~/CommandForms/3DOptions/WebForms/3DOptionsForm.WebForms.ascx" is
     * asp.commandforms_3doptions_webforms_3doptionsform_webforms_ascx).
     */
    public static String renderForm( Chart chart, String virtualPath, String target )
    {
        // A leading "~/" or "/" is dropped, then the path is lower-cased with '/' and '.' turned
        // into '_': "~/Forms/Opt.ascx" becomes "forms_opt_ascx", which is looked up under
        // com.belnevo.server.internal.asp.
        String name = virtualPath.replaceFirst( "^~?/", "" ).toLowerCase().replace( '/', '_' ).replace( '.', '_' );
        com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm form;
        try
        {
            form = (com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm) Class.forName( "com.belnevo.server.internal.asp." + name ).getDeclaredConstructor().newInstance();
        }
        catch( ReflectiveOperationException | ClassCastException e )
        {
            // A missing class, a class without a usable no-argument constructor, or a class that
            // is not a DropDownMenuForm all surface as IllegalArgumentException with the cause
            // attached.
            throw new IllegalArgumentException( "No command form " + virtualPath, e );
        }
        // The form's ID is the chart's ID plus "_form", and the chart becomes its context before
        // binding.
        form.setID( chart.getID() + "_form" );
        form.setContext( chart );
        // getControls is called before bindData; its return value is not used.
        form.getControls();
        form.bindData( resolveTarget( chart, target ) );
        // The form renders into a CultureWriter, whose text becomes the returned markup.
        com.belnevo.sfxnet.internal.CultureWriter text = new com.belnevo.sfxnet.internal.CultureWriter();
        form.render( new com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter( text ) );
        return text.toString();
    }

    /**
     * Runs a command form's logic (the class its key names, as DropDownMenuForm.getLogicKey encodes
     * it) on the control states the page posted ("id=value" pairs joined by '&', URL-encoded), on the
     * chart and the target element.
     */
    public static void applyLogic( Chart chart, String logicKey, String target, String states, String originator )
    {
        com.belnevo.server.internal.Internal.IGuiActionLogic logic;
        try
        {
            // A Page's encoder decodes the key into a class name; setAccessible lets a non-public
            // no-argument constructor be used.
            java.lang.reflect.Constructor<?> constructor = Class.forName( new com.belnevo.sfxnet.internal.Page().getEncoder().decode( logicKey ) ).getDeclaredConstructor();
            constructor.setAccessible( true );
            logic = (com.belnevo.server.internal.Internal.IGuiActionLogic) constructor.newInstance();
        }
        catch( ReflectiveOperationException | ClassCastException e )
        {
            // Lookup, construction and cast failures all become IllegalArgumentException.
            throw new IllegalArgumentException( "No form logic " + logicKey, e );
        }
        com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState> values = new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState>();
        // A null or empty states string gives an empty dictionary. Otherwise "a=1&b%20c=x%26y"
        // yields "a" with "1" and "b c" with "x&y", because the pairs are split first and then
        // decoded as UTF-8, so an encoded '&' or '=' stays inside its value.
        for( String pair : states == null || states.isEmpty() ? new String[0] : states.split( "&" ) )
        {
            // A pair without '=' uses the whole pair as its id and gets an empty value; only the
            // first '=' splits, so "k=a=b" gives the value "a=b".
            int equals = pair.indexOf( '=' );
            String id = java.net.URLDecoder.decode( equals < 0 ? pair : pair.substring( 0, equals ), java.nio.charset.StandardCharsets.UTF_8 );
            String value = equals < 0 ? "" : java.net.URLDecoder.decode( pair.substring( equals + 1 ), java.nio.charset.StandardCharsets.UTF_8 );
            // The second argument is true only for the state whose id equals originator, and a
            // null originator marks none.
            values.set( id, new com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState( value, id.equals( originator ), true ) );
        }
        // The logic runs against the chart and the resolved target, with -1 and null passed as
        // they stand.
        logic.execute( values, new com.belnevo.server.internal.ActionContext( chart, resolveTarget( chart, target ), -1, originator, null ) );
    }

    public static void register()
    {
        // Publishes the singleton under the same name that getCallbackUrl uses.
        CallbackRegistry.register( callbackServletName, getInstance() );
    }

    //region Type system
    static class Holder extends com.belnevo.sfxnet.System.Object
    {
        private static ChartCallbackHandler instance = null;

        public static ChartCallbackHandler getInstance()
        {
            // The unlocked check skips the monitor once the instance exists; the check repeated
            // inside the lock keeps two racing threads from both constructing a handler.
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
        /**
         * The static block runs after the null initializer above it, so lock is set before any
         * call can reach Monitor.enter.
         */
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
