/*
 * Supplies a resource-bundle base class with a fixed table of user-facing texts keyed by short
 * names. The table covers status and error messages, display masks, option labels and file-dialog
 * filters. getContents builds the table once through buildContents and caches it in a static
 * field, so every instance and every later call get the same array. Keys are plain Java strings
 * and values are sfxnet String objects. Several values contain positional placeholders such as {0}
 * and embedded line breaks, which are left for the code that formats and shows them.
 */
package com.belnevo.pelvorix.desktop.internal;

/**
 * A subclass can override buildContents, but the static cache keeps whichever table was built
 * first for any instance.
 */
public class CfxStrings extends com.belnevo.sfxnet.internal.ResourceBundleBase
{
    /**
     * Shared by all instances, and null until the first getContents call.
     */
    private static Object[][] contents;

    /**
     * The null check and the build run while holding this instance's lock. The cached array is
     * never cleared here, so the texts cannot change after first use.
     */
    protected synchronized Object[][] getContents()
    {
        // Checked on every call; once the cache is filled, no later call rebuilds the table.
        if ( contents == null )
        {
            // The builder receives the class loader of the runtime class, which may be a subclass.
            contents = buildContents( this.getClass().getClassLoader() );
        }
        // Returns the cached array itself, so a caller that changes a row changes it for every
        // later caller.
        return contents;
    }

    /**
     * Builds the key and text pairs of this resource.
     */
    protected Object[][] buildContents( ClassLoader classLoader )
    {
        // Each row of the result is a two-element array holding the key first, then the text.
        Object[][] result;
        // Starts at 0 and is not changed before the check below, so that branch always runs.
        int index = 0;
        // First text for the LicExpired entry; the branch below replaces it.
        com.belnevo.sfxnet.System.String TrialText = new com.belnevo.sfxnet.System.String( "Chart FX for Java BETA has Expired" );
        if ( index == 0 )
        {
            // Because index is 0, this is the text stored under LicExpired.
            TrialText = new com.belnevo.sfxnet.System.String( "Chart FX for Java Trial has Expired" );
        }
        // Texts containing {0} expect one argument from the caller. The Mask entries are templates
        // of %-codes and line breaks that the code showing them reads. The two filter texts are
        // description and pattern pairs joined by '|', five pairs for export and three for import.
        // ChangeGlobalProp and InvalidFileVersion are each joined from several literals with
        // embedded line breaks.
        result = new Object[][]{
                {"NoData", new com.belnevo.sfxnet.System.String( "No Data Available" )},
                {"LicExpired", TrialText},
                {"LicInvalid", new com.belnevo.sfxnet.System.String( "Invalid PelvoRix License {0}" )},
                {"LicMissing", new com.belnevo.sfxnet.System.String( "Missing License Tag" )},
                {"LicDownloading", new com.belnevo.sfxnet.System.String( "Downloading License ..." )},
                {"LicFailed", new com.belnevo.sfxnet.System.String( "Failed to download License\n{0}" )},
                {"LicError", new com.belnevo.sfxnet.System.String( "Invalid License ({0}). Please contact Brightline Labs Support" )},
                {"DataDownloading", new com.belnevo.sfxnet.System.String( "Downloading Chart ..." )},
                {"DataFailed", new com.belnevo.sfxnet.System.String( "Failed to download Chart\n{0}" )},
                {"DevStudioMsg", new com.belnevo.sfxnet.System.String( "Please contact {0} for additional licensing information." )},
                {"DevStudioUse", new com.belnevo.sfxnet.System.String( "Not for production use." )},
                {"DevStudioLink", new com.belnevo.sfxnet.System.String( "Please point your browser to {0} for more information." )},
                {"Mask.Percentage", new com.belnevo.sfxnet.System.String( "%s\n%l\n%v out of %t\n(%p%%)" )},
                {"Mask.OHLC", new com.belnevo.sfxnet.System.String( "%l\nOpen: %v2\nHigh: %v4  - Low: %v1\nClose: %v3" )},
                {"Mask.HLC", new com.belnevo.sfxnet.System.String( "%l\nHigh: %v3 - Low: %v1\nClose %v2" )},
                {"Mask.HLC_O", new com.belnevo.sfxnet.System.String( "%l\nHigh: %v4 - Low: %v1\nClose %v3" )},
                {"Mask.Ini", new com.belnevo.sfxnet.System.String( "%s\n%l\nFrom %i to\n%v" )},
                {"Mask.XY", new com.belnevo.sfxnet.System.String( "%s\n%l\nX: %x, Y: %v" )},
                {"Mask.Between", new com.belnevo.sfxnet.System.String( "%s\n%l - %l\n%v - %v" )},
                {"Mask.Default", new com.belnevo.sfxnet.System.String( "%s\n%l\n%v" )},
                {"LegMask.Series", new com.belnevo.sfxnet.System.String( "Series {0}" )},
                {"LegMask.Values", new com.belnevo.sfxnet.System.String( "Value {0}" )},
                {"CFX61B0", new com.belnevo.sfxnet.System.String( "Error creating temporary file." )},
                {"XAxis", new com.belnevo.sfxnet.System.String( "X Axis" )},
                {"YAxis", new com.belnevo.sfxnet.System.String( "Y Axis" )},
                {"General", new com.belnevo.sfxnet.System.String( "General" )},
                {"Series", new com.belnevo.sfxnet.System.String( "Series" )},
                {"Chart", new com.belnevo.sfxnet.System.String( "Chart Area" )},
                {"Draw", new com.belnevo.sfxnet.System.String( "Drawing Area" )},
                {"AllSeries", new com.belnevo.sfxnet.System.String( "All Series" )},
                {"Auto", new com.belnevo.sfxnet.System.String( "Auto" )},
                {"None", new com.belnevo.sfxnet.System.String( "None" )},
                {"Raised", new com.belnevo.sfxnet.System.String( "Raised" )},
                {"Light", new com.belnevo.sfxnet.System.String( "Light" )},
                {"Dark", new com.belnevo.sfxnet.System.String( "Dark" )},
                {"Opposite", new com.belnevo.sfxnet.System.String( "Opposite" )},
                {"Shadow", new com.belnevo.sfxnet.System.String( "Shadow" )},
                {"Number", new com.belnevo.sfxnet.System.String( "Number" )},
                {"Currency", new com.belnevo.sfxnet.System.String( "Currency" )},
                {"Scientific", new com.belnevo.sfxnet.System.String( "Scientific" )},
                {"Percentage", new com.belnevo.sfxnet.System.String( "Percentage" )},
                {"Date", new com.belnevo.sfxnet.System.String( "Short Date" )},
                {"LongDate", new com.belnevo.sfxnet.System.String( "Long Date" )},
                {"Time", new com.belnevo.sfxnet.System.String( "Time" )},
                {"DateTime", new com.belnevo.sfxnet.System.String( "Date-Time" )},
                {"Label0", new com.belnevo.sfxnet.System.String( "Horizontal" )},
                {"Label1", new com.belnevo.sfxnet.System.String( "Vertical" )},
                {"Label2", new com.belnevo.sfxnet.System.String( "45 Degrees" )},
                {"Inside", new com.belnevo.sfxnet.System.String( "Inside" )},
                {"Outside", new com.belnevo.sfxnet.System.String( "Outside" )},
                {"Cross", new com.belnevo.sfxnet.System.String( "Across" )},
                {"ExportFilter", new com.belnevo.sfxnet.System.String( "PelvoRix File (*.cfx)|*.cfx|Text File (data only)|*.txt|XML File (properties only)|*.xml|Bitmap Image (*.bmp)|*.bmp|Metafile Picture (*.emf)|*.emf" )},
                {"ImportFilter", new com.belnevo.sfxnet.System.String( "PelvoRix Files (*.cfx)|*.cfx|Text Files (data only)|*.txt|XML Files(properties only)|*.xml" )},
                {"NoPermission", new com.belnevo.sfxnet.System.String( "The application does not have enough permissions to execute this operation." )},
                {"Title", new com.belnevo.sfxnet.System.String( "Title" )},
                {"InvalidFileFormat", new com.belnevo.sfxnet.System.String( "Invalid File Format. The file you are trying to import is not a valid Chart FX file." )},
                {"MinPiePercentage", new com.belnevo.sfxnet.System.String( "Other" )},
                {"ErrSerializeClass", new com.belnevo.sfxnet.System.String( "Can't create serialized class: {0}" )},
                {"Serial", new com.belnevo.sfxnet.System.String( "Serial # {0}" )},
                {"ErrGallerySeriesCount", new com.belnevo.sfxnet.System.String( "Gallery is incompatible with number of series" )},
                {"ErrInvalidSeries", new com.belnevo.sfxnet.System.String( "The series needs to be added to the Series collection before this method can be called" )},
                {"ErrRead", new com.belnevo.sfxnet.System.String( "An error occurred reading the file." )},
                {"ErrWrite", new com.belnevo.sfxnet.System.String( "An error occurred writing the file." )},
                {"ErrNoDataSource", new com.belnevo.sfxnet.System.String( "A DataSource must be assigned before calling this method" )},
                {"ChangeGlobalProp",
                        new com.belnevo.sfxnet.System.String( "Changing the {0} property for \"All Series\" will reset individual \n" +
                                "series settings and some chart attributes could be lost.\n" +
                                "\n" +
                                "Would you like to proceed?" )},
                {"Warning", new com.belnevo.sfxnet.System.String( "Warning ..." )},
                {"ErrAttrCode", new com.belnevo.sfxnet.System.String( "Unknown Series/Point AttributeCode" )},
                {"ErrSteps", new com.belnevo.sfxnet.System.String( "Steps should be a positive number" )},
                {"GalleryInconsistency",
                        new com.belnevo.sfxnet.System.String( "The current chart gallery settings is inconsistent with the number of series in your data. Some gallery types require a specific number of series." )},
                {"FrameworkNeeded",
                        new com.belnevo.sfxnet.System.String( "[Chart FX: .NET Active client requires Internet Explorer and .NET Framework 2.0 or greater installed on the client computer.]" )},
                {"IENeeded", new com.belnevo.sfxnet.System.String( "[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]" )},
                {"StandBy", new com.belnevo.sfxnet.System.String( "Downloading Chart FX control please wait ..." )},
                {"Border", new com.belnevo.sfxnet.System.String( "Border" )},
                {"Line", new com.belnevo.sfxnet.System.String( "Line" )},
                {"InvalidFileVersion",
                        new com.belnevo.sfxnet.System.String( "Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\n" +
                                "A possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client)." )},
        };
        // A new array is built on every call; getContents is what keeps only the first one.
        return result;
    }
}
