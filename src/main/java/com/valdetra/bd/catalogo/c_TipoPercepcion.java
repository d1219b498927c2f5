/*
 * Holds one row of the c_TipoPercepcion catalog in plain fields with getters and setters.
 * CatalogoObj reads them by reflection, so the declared order below is the order of its names and
 * values.
 */
package com.valdetra.bd.catalogo;

public class c_TipoPercepcion extends CatalogoObj {

    protected String c_TipoPercepcion;
    protected String Descripcion;
    protected String FechaInicial;
    protected String FechaFinal;
    /**
     * Reflected last, as the string "true" or "false".
     */
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_TipoPercepcion() {
        return c_TipoPercepcion;
    }

    public void setC_TipoPercepcion(String tipoPercepcion) {
        this.c_TipoPercepcion = tipoPercepcion;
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
