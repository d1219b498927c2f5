/*
 * Holds one payment periodicity catalog row: its code, a description, start and end dates kept as
 * unparsed strings, and an active flag.
 */
package com.valdetra.bd.catalogo;

public class c_PeriodicidadPago extends CatalogoObj {

    protected String c_PeriodicidadPago;
    protected String Descripcion;
    protected String FechaInicial;
    protected String FechaFinal;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    /**
     * The accessor pair is named C_Periodicidad while the field is c_PeriodicidadPago, so
     * bean-style property names and the reflective field names differ.
     */
    public String getC_Periodicidad() {
        return c_PeriodicidadPago;
    }

    public void setC_Periodicidad(String c_Periodicidad) {
        this.c_PeriodicidadPago = c_Periodicidad;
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

    /**
     * Returns only the description, which is null while Descripcion is unset.
     */
    @Override
    public String toString() {
        return getDescripcion();
    }

}
