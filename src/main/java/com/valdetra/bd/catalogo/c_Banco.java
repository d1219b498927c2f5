/*
 * Holds one bank catalog row: its code, description, business name and an active flag, through
 * plain getters and setters.
 */
package com.valdetra.bd.catalogo;

public class c_Banco extends CatalogoObj {

    /**
     * These field names are what CatalogoObj.variableNames reports, so renaming a field changes
     * those names.
     */
    protected String c_Banco;
    protected String Descripcion;
    protected String RazonSocial;
    protected boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getC_Banco() {
        return c_Banco;
    }

    public void setC_Banco(String banco) {
        this.c_Banco = banco;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

    public String getRazonSocial() {
        return RazonSocial;
    }

    public void setRazonSocial(String RazonSocial) {
        this.RazonSocial = RazonSocial;
    }

}
