/*
 * Supplies Portuguese display text as key/value pairs for a resource-bundle base class: license
 * and download status messages, tooltip and legend masks, axis and format names, file-dialog
 * filters and error text. getContents is the entry point; it builds the table through
 * buildContents on the first call and hands back that same table afterwards. The table lives in a
 * static field, so every instance of the class reads one shared array once it has been built.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * This class contains the Portuguese localized strings used
 * by Chart FX.
 *
 */
public class CfxStrings_pt extends ResourceBundleBase
{
    /**
     * Static cache of the key/value table, left null until the first getContents call fills it;
     * being static, it belongs to the class rather than to any one bundle instance.
     */
    private static Object[][] cachedContents;
    
    /**
     * Returns the table of pairs to the base class, building it lazily; the method is synchronized
     * so that calls on one bundle instance cannot interleave the null check with the assignment.
     */
    protected synchronized Object[][] getContents()
    {
        // The null test is the only trigger for a build, so buildContents runs once per class load
        // unless the field is reset; a table that was built stays cached even when later calls
        // arrive.
        if (cachedContents == null)
        {
            // The class loader of the runtime class is passed in; a subclass overriding
            // buildContents receives its own loader here.
            cachedContents = buildContents(getClass().getClassLoader());
        }

        // The cached array itself is returned, not a copy, so a caller that changes a row would
        // change what every later lookup sees.
        return cachedContents;
    }

    /**
     * Produces a fresh array of two-element rows, each a key followed by its text; calling it
     * directly bypasses the cache and builds a new table every time.
     */
    protected Object[][] buildContents(ClassLoader loader)
    {
        // Builds are trial builds, so the BETA message is never used
        boolean isBeta = false;
        // The expiry text is chosen before the table is built and then placed in the row keyed
        // "LicExpired"; because the flag is a constant false, the second message is always the one
        // stored.
        String expired = isBeta ? new String("Chart FX for Java BETA has Expired") :
            new String("Chart FX for Java Trial has Expired");

        // The keys are plain Java string literals, while each value is wrapped in the imported
        // String type. Texts such as {0} and {1} carry numbered slots that must be filled before
        // display, for example "Licença inválida ({0})." in LicError. The Mask rows combine
        // percent codes with \n breaks, and the doubled %% in Mask.Percentage marks a literal
        // percent sign. The filter rows alternate a description with its pattern, split by |, as
        // in "Gráfico (*.cfx)|*.cfx". A few values, such as InvalidFileFormat and the DevStudio
        // rows, are still in English.
        return new Object[][]
        {
            { "NoData", new String("Sem informa\u00e7\u00e3o dispon\u00edvel") },
            { "LicExpired", expired },
            { "LicInvalid", new String("Licen\u00e7a dos gr\u00e1ficos inv\u00e1lida") },
            { "LicMissing", new String("Falta licen\u00e7a") },
            { "LicDownloading", new String("Descarregando licen\u00e7a ...") },
            { "LicFailed", new String("Falha no descarregamento da licen\u00e7a") },
            { "LicError", new String("Licen\u00e7a inv\u00e1lida ({0}).") },
            { "DataDownloading", new String("Descarregando gr\u00e1fico ...") },
            { "DataFailed", new String("Falha no descarregamento do gr\u00e1fico") },
            { "DevStudioMsg", new String("Please contact {0} for additional licensing information.") },
            { "DevStudioUse", new String("Not for production use.") },
            { "DevStudioLink", new String("Please point your browser to {0} for more information.") },
            { "Mask.Percentage", new String("%s\n%l\n%v de %t\n(%p%%)") },
            { "Mask.OHLC", new String("%l\nOpen: %v2\nHigh: %v4  - Low: %v1\nClose: %v3") },
            { "Mask.HLC", new String("%l\nHigh: %v3 - Low: %v1\nClose %v2") },
            { "Mask.HLC_O", new String("%l\nHigh: %v4 - Low: %v1\nClose %v3") },
            { "Mask.Ini", new String("%s\n%l\nDe %i at\u00e9\n%v") },
            { "Mask.XY", new String("%s\n%l\nX: %x, Y: %v") },
            { "Mask.Between", new String("%s\n%l - %l\n%v - %v") },
            { "Mask.Default", new String("%s\n%l\n%v") },
            { "LegMask.Series", new String("S\u00e9rie #{0}") },
            { "LegMask.Values", new String("Valor #{0}") },
            { "CFX61B0", new String("Falha na cria\u00e7\u00e3o de um ficheiro tempor\u00e1rio {0}") },
            { "XAxis", new String("Eixo do X") },
            { "YAxis", new String("Eixo do Y") },
            { "General", new String("Geral") },
            { "Series", new String("S\u00e9rie") },
            { "Chart", new String("\u00c1rea do Gr\u00e1fico") }, 
            { "Draw", new String("\u00c1rea de desenho") },
            { "AllSeries", new String("Todas as s\u00e9ries") },
            { "Auto", new String("Auto")}, 
            { "None", new String("Nenhum")},
            { "Raised", new String("Levantado")}, 
            { "Light", new String("Claro")}, 
            { "Dark", new String("Escuro")}, 
            { "Opposite", new String("Oposto")}, 
            { "Shadow", new String("Sombra")}, 
            { "Number", new String("N\u00famero")},
            { "Currency", new String("Moeda")},
            { "Scientific", new String("Cient\u00edfico")},
            { "Percentage", new String("Percentagem")},
            { "Date", new String("Data curta")},
            { "LongDate", new String("Data longa")},
            { "Time", new String("Hora")},
            { "DateTime", new String("Data-Hora")},
            { "Label0", new String("Horizontal")}, 
            { "Label1", new String("Vertical")}, 
            { "Label2", new String("45 Graus")}, 
            { "Inside", new String("Dentro")}, 
            { "Outside", new String("Fora")}, 
            { "Cross", new String("Ao longo")}, 
            { "ExportFilter", new String("Gr\u00e1fico (*.cfx)|*.cfx|Ficheiro de texto (s\u00f3 dados)|*.txt|Ficheiro XML (s\u00f3 propriedades)|*.xml|Imagem de Bitmap (*.bmp)|*.bmp|Imagem Metafile (*.emf)|*.emf") },
            { "ImportFilter", new String("Gr\u00e1ficos (*.cfx)|*.cfx|Ficheiros de texto (s\u00f3 dados)|*.txt|Ficheiros XML (s\u00f3 propriedades)|*.xml") },
            { "NoPermission", new String("A aplica\u00e7\u00e3o n\u00e3o tem bastante permiss\u00f5es executar esta opera\u00e7\u00e3o.") },
            { "Title", new String("T\u00edtulo") },
            { "InvalidFileFormat", new String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.") },
            { "MinPiePercentage", new String("Outra") },
            { "ErrSerializeClass", new String("N\u00e3o \u00e9 poss\u00edvel criar a classe: {0}") },
			{ "Serial", new String("S\u00e9rie # {0}") },
			{ "ErrGallerySeriesCount", new String("A galeria \u00e9 incompat\u00edvel com o n\u00famero de s\u00e9ries") },
			{ "ErrInvalidSeries", new String("A s\u00e9rie tem que ser acrescentada \u00e0s S\u00e9ries antes de poder chamar este m\u00e9todo") },
            { "ErrRead", new String("Ocorreu um erro a l\u00ear o ficheiro.") },
            { "ErrWrite", new String("Ocorreu um erro a gravar o ficheiro.") },
            { "ErrNoDataSource", new String("Tem que atribuir a origem dos dados antes de chamar este m\u00e9todo") },
            { "ChangeGlobalProp", new String("Se alterar a propriedade {0} para \"Todas as S\u00e9ries\" vai cancelar as altera\u00e7\u00f5es individuais nas defini\u00e7\u00f5es das \ns\u00e9ries e podem ser perdidos alguns atributos do gr\u00e1fico ..\n\nQuer continuar?") },
            { "Warning", new String("Aviso ...") },
            { "ErrAttrCode", new String("S\u00e9rie desconhecida /Point AttributeCode") },
            { "ErrSteps", new String("Os passos devem ser um n\u00famero positivo") },
            { "GalleryInconsistency", new String("O gr\u00e1fico actual da galeria ({0}) \u00e9 inconsistente com o n\u00famero de s\u00e9rie dos seus dados ({1})") }, 
			{ "FrameworkNeeded", new String("[O cliente Chart FX: .NET requer que o Internet Explorer e o.NET Framework 2.0 ou superior estejam instalados no computador cliente.]") },
            { "IENeeded", new String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]") },
            { "StandBy", new String("Descarregando o controlo Chart FX. Por favor aguarde ...") },
            { "Border", new String("Fronteira") },
            { "Line", new String("Linha") },
            { "InvalidFileVersion", new String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).") },
        };
    }
  
}
