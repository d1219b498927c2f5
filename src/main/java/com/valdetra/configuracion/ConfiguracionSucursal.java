package com.valdetra.configuracion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a branch's settings as a "key=value|" string plus a map, and keeps the branch's list of
 * series. Subclasses decide how a series is removed.
 */
public abstract class ConfiguracionSucursal {

    private int id_Sucursal;

    private int id_Empresa;

    private final String Nombre;

    private String ConfiguracionSucursal;

    /**
     * Null until setSeries or addSerie is called, so callers of getSeries must handle null.
     */
    protected List<Series> series;

    protected HashMap<String, String> configuracionHM;

    public ConfiguracionSucursal(int idS, int idE, String nombre, String confS) {
        this.id_Sucursal = idS;
        this.id_Empresa = idE;
        this.Nombre = nombre;
        this.ConfiguracionSucursal = confS;
        // Parses the settings string right away, so confS must not be null.
        definirHashMap();
    }

    public int getId_Sucursal() {
        return id_Sucursal;
    }

    public void setId_Sucursal(int id_Sucursal) {
        this.id_Sucursal = id_Sucursal;
    }

    public int getId_Empresa() {
        return id_Empresa;
    }

    public void setId_Empresa(int id_Empresa) {
        this.id_Empresa = id_Empresa;
    }

    public String getNombre() {
        return Nombre;
    }

    public String getConfiguracion() {
        // Regenerates the string from the map, so it shows the current settings in HashMap order.
        definirString();
        return ConfiguracionSucursal;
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
        this.configuracionHM.put(nombre, valor);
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
            return configuracionHM.get(nombre);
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
        // Booleans are kept as "S" or "N" to match getConfiguracionB.
        this.configuracionHM.put(nombre, valor ? "S" : "N");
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
            // A missing key or any value other than "S" returns false.
            return configuracionHM.get(nombre).equals("S");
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
        this.configuracionHM.put(nombre, valor + "");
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
            // A missing key reaches parseInt as null and throws NumberFormatException, so missing
            // or non-numeric values both yield 0.
            return Integer.parseInt(configuracionHM.get(nombre));
        } catch (NumberFormatException f) {

        }
        return 0;
    }

    /**
     * Cuando las configuraciones de la sucursal son asignadas por cadena, estas
     * pueden ser asignadas en una tabla hash, la cual facilite la busqueda,
     * insercion y eliminaciones.
     */
    private void definirHashMap() {
        configuracionHM = new HashMap<>();
        // Example: "x=1|y=a=b|z" gives x→"1" and y→"a=b". "z" is skipped. Keys and values are
        // trimmed, and a repeated key keeps its last value.
        String[] configuraciones = ConfiguracionSucursal.split("\\|");
        for (String s : configuraciones) {
            String[] c = s.split("=", 2);
            if (c.length == 2) {
                configuracionHM.put(c[0].trim(), c[1].trim());
            }
        }
    }

    private void definirString() {
        String configString = "";
        if (configuracionHM.entrySet() != null) {
            for (Map.Entry<String, String> val : configuracionHM.entrySet()) {
                // Every pair ends with "|", and an empty map produces "". The constructor's split
                // ignores the trailing empty piece.
                configString += val.getKey() + "=" + val.getValue() + "|";
            }
        }
        ConfiguracionSucursal = configString;
    }

    public List<Series> getSeries() {
        return series;
    }

    public void setSeries(List<Series> series) {
        this.series = series;
    }

    public void addSerie(Series s) {
        // Creates the list on first use, so a series can be added before any list was assigned.
        if (this.series == null) {
            this.series = new ArrayList<>();
        }
        // No duplicate check is made, so the same series can be added twice.
        this.series.add(s);
    }

    public abstract void removeSerie(String serie);
}
