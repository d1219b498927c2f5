/*
 * Holds one series record: two ids, the ClaveComprobante and Serie strings fixed at construction,
 * and a Consecutivo counter that only setConsecutivo changes after construction.
 * ConfiguracionSucursal keeps these records in its series list, filled through addSerie or
 * setSeries.
 */
package com.valdetra.configuracion;

public class Series {

    private int id_Serie;

    private int id_Sucursal;

    private final String ClaveComprobante;

    private final String Serie;

    private int Consecutivo;

    public Series(int idSer, int idSuc, String clave, String serie, int consecutivo) {
        this.id_Serie = idSer;
        this.id_Sucursal = idSuc;
        this.ClaveComprobante = clave;
        this.Serie = serie;
        this.Consecutivo = consecutivo;
    }

    public int getId_Serie() {
        return id_Serie;
    }

    public void setId_Serie(int id_Serie) {
        this.id_Serie = id_Serie;
    }

    public int getId_Sucursal() {
        return id_Sucursal;
    }

    public void setId_Sucursal(int id_Sucursal) {
        this.id_Sucursal = id_Sucursal;
    }

    public String getClaveComprobante() {
        return ClaveComprobante;
    }

    public String getSerie() {
        return Serie;
    }

    public int getConsecutivo() {
        return Consecutivo;
    }

    /**
     * The new value replaces the old one as given, with no check that it is positive or larger
     * than the current one.
     */
    public void setConsecutivo(int Consecutivo) {
        this.Consecutivo = Consecutivo;
    }
}
