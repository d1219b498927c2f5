package com.valdetra.configuracion;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a company's settings both as a "key=value|key=value" string and as a map. The map is the
 * working copy, and the string is rebuilt from it on request.
 */
public abstract class ConfiguracionEmpresa {

    private int id_Empresa;

    private String Rfc;

    private String Nombre;

    private String ConfiguracionGeneral;

    private HashMap<String, String> configuracion;

    public ConfiguracionEmpresa(int id, String rfc, String nombre, String confG) {
        this.id_Empresa = id;
        this.Rfc = rfc;
        this.Nombre = nombre;
        this.ConfiguracionGeneral = confG;
        // The settings string is parsed immediately, so confG must not be null because split is
        // called on it.
        definirHashMap();
    }

    public int getId_Empresa() {
        return id_Empresa;
    }

    public void setId_Empresa(int id_Empresa) {
        this.id_Empresa = id_Empresa;
    }

    public void setRfc(String Rfc) {
        this.Rfc = Rfc;
    }

    public String getRfc() {
        return Rfc;
    }

    public void setNombre(String Nombre) {
        this.Nombre = Nombre;
    }

    public String getNombre() {
        return Nombre;
    }

    public String getConfiguracionGeneral() {
        // Rebuilds the string from the map so it reflects every change since construction. Entry
        // order follows HashMap iteration, not the original text.
        definirString();
        return ConfiguracionGeneral;
    }

    /**
     * Agrega una nueva configuración al conjunto establecido, la cual podrá ser
     * recuperada a partir del nombre especificado.
     *
     * @param nombre es el identificador bajo el cual estará disponible la
     * configuración.
     * @param valor es el texto que contendrá a la configuración nueva.
     */
    public void agregarConfiguracion(String nombre, String valor) {
        this.configuracion.put(nombre, valor);
    }

    /**
     * Dado un nombre "identificador" de alguna configuracion buscar su valor
     * correspondiente dentro de esta clase.
     *
     * @param nombre es la clave bajo la cual se mantiene el valor deseado.
     * @return el valor buscado.
     */
    public String getConfiguracion(String nombre) {
        try {
            return configuracion.get(nombre);
        } catch (Exception t) {

        }
        return "";
    }

    /**
     * Crea o actualiza una configuración booleana.
     *
     * @param nombre es la clave donde será localizado el valor deseado.
     * @param valor el valor true o false que se guardara.
     */
    public void agregarConfiguracion(String nombre, boolean valor) {
        // Booleans are stored as "S" or "N". getConfiguracionB reads only "S" as true.
        this.configuracion.put(nombre, valor ? "S" : "N");
    }

    /**
     * Dado un nombre "identificador" de alguna configuracion buscar su valor
     * correspondiente dentro de esta clase.
     *
     * @param nombre es la clave bajo la cual se mantiene el valor deseado.
     * @return el valor buscado.
     */
    public boolean getConfiguracionB(String nombre) {
        try {
            // An absent key or any value other than exactly "S" yields false.
            return configuracion.get(nombre).equals("S");
        } catch (Exception t) {

        }
        return false;
    }

    /**
     * Agrega una configuración al conjunto establecido, la cual podrá ser
     * recuperada a partir del nombre especificado.
     *
     * @param nombre es el identificador bajo el cual estará disponible la
     * configuración.
     * @param valor es el texto que contendrá a la configuración nueva.
     */
    public void agregarConfiguracion(String nombre, int valor) {
        this.configuracion.put(nombre, valor + "");
    }

    /**
     * Dado un nombre "identificador" de alguna configuracion buscar su valor
     * correspondiente dentro de esta clase.
     *
     * @param nombre es la clave bajo la cual se mantiene el valor deseado.
     * @return el valor buscado.
     */
    public int getConfiguracionI(String nombre) {
        try {
            // An absent key makes parseInt receive null, which throws NumberFormatException, so
            // both missing and non-numeric values yield 0.
            return Integer.parseInt(configuracion.get(nombre));
        } catch (NumberFormatException f) {

        }
        return 0;
    }

    /**
     * Cuando las configuraciones de la compañia son asignadas por cadena, estas
     * pueden ser asignadas en una tabla hash, la cual facilite la busqueda,
     * insercion y eliminaciones.
     */
    private void definirHashMap() {
        configuracion = new HashMap<>();
        // Example: "a=1| b = x=y |c" gives a→"1" and b→"x=y". "c" has no '=' and is skipped. For a
        // repeated key, the last occurrence wins.
        String[] configuraciones = ConfiguracionGeneral.split("\\|");
        for (String s : configuraciones) {
            // The limit of 2 splits only at the first '=', so a value may itself contain '='.
            String[] c = s.split("=", 2);
            if (c.length == 2 && c[0] != null && c[1] != null) {
                configuracion.put(c[0].trim(), c[1].trim());
            }
        }
    }

    private void definirString() {
        String configString = "";
        if (configuracion.entrySet() != null) {
            for (Map.Entry<String, String> val : configuracion.entrySet()) {
                // Every entry, including the last, ends with "|", e.g. "a=1|b=2|". An empty map
                // gives "". Parsing drops the trailing empty piece, so the string round-trips.
                configString += val.getKey() + "=" + val.getValue() + "|";
            }
        }
        ConfiguracionGeneral = configString;
    }
}
