/*
 * Holds one tax regime catalog row: its code, a description, the two flags Fisica and Moral,
 * validity dates as unparsed strings, and an active flag.
 */
package com.valdetra.bd.catalogo;

public class c_RegimenFiscal extends CatalogoObj {

    protected String c_RegimenFiscal;
    protected String Descripcion;
    /**
     * Fisica and Moral are separate primitives, so both, one or neither may be true, and both
     * default to false.
     */
    protected boolean Fisica;
    protected boolean Moral;
    /**
     * Stored exactly as given, with no parsing and no check that FechaInicial comes before
     * FechaFinal.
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

    public String getC_RegimenFiscal() {
        return c_RegimenFiscal;
    }

    public void setC_RegimenFiscal(String regimenFiscal) {
        this.c_RegimenFiscal = regimenFiscal;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

    public boolean isFisica() {
        return Fisica;
    }

    public void setFisica(boolean Fisica) {
        this.Fisica = Fisica;
    }

    public boolean isMoral() {
        return Moral;
    }

    public void setMoral(boolean Moral) {
        this.Moral = Moral;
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
