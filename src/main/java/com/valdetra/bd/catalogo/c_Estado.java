/*
 * Holds one row of the c_Estado catalog in plain fields with getters and setters. CatalogoObj's
 * variableNames and variableValues read these fields by reflection, so their declaration order is
 * the order of the names and values.
 */
package com.valdetra.bd.catalogo;

public class c_Estado extends CatalogoObj {

    protected String c_Estado;
    protected String c_Pais;
    protected String NombreEstado;
    /**
     * Dates are kept as strings; an unset one shows up as null among the reflected values.
     */
    protected String FechaInicial;
    protected String FechaFinal;
    /**
     * Last in the reflected lists; its value comes out as the string "false" or "true".
     */
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_Estado() {
        return c_Estado;
    }

    public void setC_Estado(String estado) {
        this.c_Estado = estado;
    }

    public String getC_Pais() {
        return c_Pais;
    }

    public void setC_Pais(String c_Pais) {
        this.c_Pais = c_Pais;
    }

    public String getNombreEstado() {
        return NombreEstado;
    }

    public void setNombreEstado(String NombreEstado) {
        this.NombreEstado = NombreEstado;
    }

    public String getFechaInicial() {
        return FechaInicial;
    }

    public void setFechaInicial(String FechaInicial) {
        this.FechaInicial = FechaInicial;
    }

    public String getFechaFinal() {
        return FechaFinal;
    }

    public void setFechaFinal(String FechaFinal) {
        this.FechaFinal = FechaFinal;
    }

}
