/*
 * Holds one postal code catalog row together with the state, municipality and locality codes it
 * belongs to, all as strings, plus an active flag.
 */
package com.valdetra.bd.catalogo;

public class c_CodigoPostal extends CatalogoObj {

    protected String c_CodigoPostal;
    protected String c_Estado;
    protected String c_Municipio;
    protected String c_Localidad;
    /**
     * A primitive, so it defaults to false, and CatalogoObj.variableValues always reports it as
     * "true" or "false", never null.
     */
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_CodigoPostal() {
        return c_CodigoPostal;
    }

    public void setC_CodigoPostal(String codigoPostal) {
        this.c_CodigoPostal = codigoPostal;
    }

    public String getC_Estado() {
        return c_Estado;
    }

    public void setC_Estado(String c_Estado) {
        this.c_Estado = c_Estado;
    }

    public String getC_Municipio() {
        return c_Municipio;
    }

    public void setC_Municipio(String c_Municipio) {
        this.c_Municipio = c_Municipio;
    }

    public String getC_Localidad() {
        return c_Localidad;
    }

    public void setC_Localidad(String c_Localidad) {
        this.c_Localidad = c_Localidad;
    }

}
