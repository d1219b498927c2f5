package com.valdetra.configuracion;

import com.valdetra.core.Util;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Clase Configuracion es la clase que mantiene una tabla hash dinamica para almacenar configuraciones personalizadas
 * dentro de la aplicación. Esta clase es abstracta, solo puede ser extendida
 */
public abstract class Configuracion {

    /**
     * verbose logging.
     */
    private static final Logger logger = Logger.getLogger(Configuracion.class);

    /**
     * Referencia HashMap a las configuraciones especificadas en el JSON.
     */
    private final HashMap<String, String> confs;

    /**
     * Constructor de la clase
     *
     * @param json Archivo JSON de donde se leen las configuraciones.
     * @throws Exception Anomalias ocurridas durante el i/o de la data.
     */
    public Configuracion(File json) throws Exception {
        // A null or nonexistent file leaves the map empty instead of failing. Parse errors, or a
        // top-level value that is not a JSON object, propagate as exceptions.
        confs = new HashMap<>();
        if (json != null && json.exists()) {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject;
            try (FileReader reader = new FileReader(json)) {
                jsonObject = (JSONObject) parser.parse(reader);
            }
            Iterator iterator = jsonObject.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Each value is stored through toString, so numbers, booleans and nested objects
                // all become text. Only string values come back unchanged.
                confs.put(key, Objects.toString(jsonObject.get(key), null));
            }
        }
    }

    /**
     * Escribe las configuraciones dentro del JSON configurado.
     *
     * @param location Archivo destino para almacenar las configuraciones.
     * @throws Exception Excepcion ocurrida durante el i/o de la data.
     */
    public void writeJSON(File location) throws Exception {
        JSONObject jsonObject = new JSONObject();
        // A bare file name has no parent, so directory creation is skipped in that case.
        File parent = location.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Every value is written as a JSON string. A number read in earlier is therefore saved
        // back quoted.
        confs.entrySet().forEach(pair -> {
            jsonObject.put(pair.getKey(), pair.getValue());
        });
        Util.writeFile(location, jsonObject.toJSONString());
    }

    /**
     * Agrega una configuración al HashMap.
     *
     * @param nombre El nombre de la configuración
     * @param valor El valor de la configuración
     */
    protected void agregarConfiguracion(String nombre, String valor) {
        confs.put(nombre, valor);
    }

    /**
     * getConfiguracion es el metodo para extraer una configuración.
     *
     * @param nombre nombre mediante el cual es almacenado o buscado.
     * @return Una cadena que contiene el valor almacenado en formato String.
     */
    protected String getConfiguracion(String nombre) {
        try {
            // An absent key returns null here, not an empty string.
            return confs.get(nombre);
        } catch (Exception t) {
            return "";
        }
    }

    /**
     * Recupera la cantidad de configuraciones cargadas en la aplicación.
     *
     * @return La cantidad de registros dentro de la tabla de dispersión.
     */
    protected int getSizeConf() {
        return confs.size();
    }
}
