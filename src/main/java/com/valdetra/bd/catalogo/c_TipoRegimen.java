/*
 * Holds one regime type catalog row: its code, a description, start and end dates as strings, and
 * an active flag.
 */
package com.valdetra.bd.catalogo;

public class c_TipoRegimen extends CatalogoObj {

    /**
     * CatalogoObj.variableNames reports this exact name.
     */
    protected String c_TipoRegimen;
    protected String Descripcion;
    /**
     * Plain strings, with no parsing or range check.
     */
    protected String FechaInicial;
    protected String FechaFinal;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_TipoRegimen() {
        return c_TipoRegimen;
    }

    public void setC_TipoRegimen(String tipoRegimen) {
        this.c_TipoRegimen = tipoRegimen;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

    public String getFechaInicial() {
        return FechaInicial;
    }

    public void setFechaInicial(String FechaInicio) {
        this.FechaInicial = FechaInicio;
    }

    public String getFechaFinal() {
        return FechaFinal;
    }

    public void setFechaFinal(String FechaFinal) {
        this.FechaFinal = FechaFinal;
    }

}
