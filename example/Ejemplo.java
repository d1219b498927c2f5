/*
 * Exercises the library from a settings JSON and a stamped CFDI in four steps that share only the
 * settings. It runs a connection test that only prints its outcome, and fills a catalog object and
 * lists it by reflection. It reads a number from a company settings string, then uploads the CFDI
 * and finds the archived copy by its content.
 */
import com.valdetra.bd.BD;
import com.valdetra.bd.catalogo.CatalogoFactory;
import com.valdetra.bd.catalogo.c_TipoPercepcion;
import com.valdetra.clouding.DropBox;
import com.valdetra.configuracion.Configuracion;
import com.valdetra.configuracion.ConfiguracionEmpresa;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The library as its caller uses it; example/run starts it beside the Dropbox stand-in.
 * Arguments: a settings JSON file (host, motor, base, usuario, password, rfc) and a stamped CFDI.
 */
public class Ejemplo {

    /**
     * Where example/run has the Dropbox stand-in keep the files.
     */
    private static final Path DROPBOX = Path.of("target/dropbox");

    static class Ajustes extends Configuracion {

        Ajustes(File json) throws Exception {
            super(json);
        }

        /**
         * Passes the name to getConfiguracion, so host, motor, base, usuario, password and rfc all
         * come from the JSON file given first.
         */
        String get(String nombre) {
            return getConfiguracion(nombre);
        }
    }

    public static void main(String[] args) throws Exception {
        Ajustes ajustes = new Ajustes(new File(args[0]));
        File cfdi = new File(args[1]);

        // A failed connection is printed, not thrown, so the catalog, settings and upload steps
        // still run without a database.
        try {
            BD.testConnection(ajustes.get("host"), ajustes.get("motor"), ajustes.get("base"),
                    ajustes.get("usuario"), ajustes.get("password"));
            System.out.println("Conexión: correcta");
        } catch (Exception e) {
            System.out.println("Conexión: " + e);
        }

        // The factory picks the class by its simple name; an unknown name gives null, so the cast
        // holds only for a listed name.
        c_TipoPercepcion percepcion = (c_TipoPercepcion) CatalogoFactory.getInstance().createCatalogoObj("c_TipoPercepcion");
        percepcion.setC_TipoPercepcion("001");
        percepcion.setDescripcion("Sueldos, Salarios  Rayas y Jornales");
        percepcion.setActivo(true);
        // Names and values follow the declared fields in order: c_TipoPercepcion, Descripcion,
        // FechaInicial, FechaFinal, activo, with the unset dates as null and activo as "true".
        System.out.println("Catálogo: " + percepcion.variableNames(percepcion));
        System.out.println("Valores: " + percepcion.variableValues(percepcion));

        // The empty braces make an anonymous subclass; the settings string holds name=value pairs
        // split on '|'.
        ConfiguracionEmpresa empresa = new ConfiguracionEmpresa(1, ajustes.get("rfc"), "Empresa de ejemplo",
                "timbrar=S|diasPeriodo=15") {
        };
        // "diasPeriodo=15" comes back as the int 15.
        System.out.println("Días del periodo: " + empresa.getConfiguracionI("diasPeriodo"));

        new DropBox(ajustes.get("rfc")).uploadXMLemitido(cfdi);
        // Walks everything under target/dropbox rather than building the archive path. Any regular
        // file whose bytes equal the CFDI's (mismatch gives -1) is printed.
        for (Path p : (Iterable<Path>) Files.walk(DROPBOX)::iterator) {
            if (Files.isRegularFile(p) && Files.mismatch(p, cfdi.toPath()) == -1) {
                System.out.println("Archivado: " + p);
            }
        }
    }
}
